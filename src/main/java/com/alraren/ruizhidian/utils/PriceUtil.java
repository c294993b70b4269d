/*
 * Computes cart and order totals from price strings on goods beans and formats prices for display.
 * The three sum methods parse each bean's price with Double.valueOf and add up price times count
 * through DoubleUtils.multiply2 and add2, returning 0 for a null or empty list. buildPriceSpan
 * renders a total as styled text, using trimTrailingZeros to drop a redundant fractional part.
 * setPriceViews fills a current-price and a reference-price TextView from two price strings.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.bean.ShopBusBean;

import java.util.List;

public class PriceUtil {
    /**
     * Each order line counts once because the quantity is fixed at 1, so goods priced "5", "2.5"
     * and "10" total 17.5. A null or non-numeric price string makes Double.valueOf throw.
     */
    public static double sumGoodsPrice(List<OrderGoodsBean> goodsBeans){
        double total = 0;
        if(goodsBeans == null || goodsBeans.isEmpty()){
            return total;
        }
        for(int i=0;i<goodsBeans.size();i++){
            OrderGoodsBean goodsBean = goodsBeans.get(i);
            Double goodsCount = 1.0D;
            Double goodsPrice = Double.valueOf(goodsBean.getGoodsPrice());;
            total = DoubleUtils.add2(total,(DoubleUtils.multiply2(goodsPrice,goodsCount)));
        }
        return total;
    }

    /**
     * Only beans that are checked and have goods status 0 contribute. The unit price falls back
     * from goodsPrice to orgPrice, and to 0 when both are empty; for example goodsPrice "",
     * orgPrice "8" and count 3 add 24.
     */
    public static double sumCheckedPrice(List<ShopBusBean> goodsBeans){
        double total = 0;
        if(goodsBeans == null || goodsBeans.isEmpty()){
            return total;
        }
        for(int i=0;i<goodsBeans.size();i++){
            ShopBusBean goodsBean = goodsBeans.get(i);
            if(goodsBean.isChecked() && goodsBean.getGoodsStatus() == 0){
                Double goodsCount = Double.valueOf(goodsBean.getGoodsCount());;
                Double goodsPrice = 0D;
                if(!TextUtils.isEmpty(goodsBean.getGoodsPrice())){
                    goodsPrice = Double.valueOf(goodsBean.getGoodsPrice());
                }else if(!TextUtils.isEmpty(goodsBean.getOrgPrice())){
                    goodsPrice = Double.valueOf(goodsBean.getOrgPrice());
                }
                total = DoubleUtils.add2(total,(DoubleUtils.multiply2(goodsPrice,goodsCount)));
            }
        }
        return total;
    }

    /**
     * Uses the same price fallback as sumCheckedPrice but covers every bean, whatever its checked
     * state or goods status.
     */
    public static double sumPrice(List<ShopBusBean> goodsBeans){
        double total = 0;
        if(goodsBeans == null || goodsBeans.isEmpty()){
            return total;
        }
        for(int i=0;i<goodsBeans.size();i++){
            ShopBusBean goodsBean = goodsBeans.get(i);
            Double goodsCount = Double.valueOf(goodsBean.getGoodsCount());;
            Double goodsPrice = 0D;
            if(!TextUtils.isEmpty(goodsBean.getGoodsPrice())){
                goodsPrice = Double.valueOf(goodsBean.getGoodsPrice());
            }else if(!TextUtils.isEmpty(goodsBean.getOrgPrice())){
                goodsPrice = Double.valueOf(goodsBean.getOrgPrice());
            }
            total = DoubleUtils.add2(total,(DoubleUtils.multiply2(goodsPrice,goodsCount)));
        }
        return total;
    }

    /**
     * Delegates to buildPriceSpan with the bus_total_title string resource as the prefix.
     */
    public static SpannableStringBuilder buildBusTotal(Context context,int color, int prefixSize, double total, int amountSize) {
        return buildPriceSpan(context,context.getResources().getString(R.string.bus_total_title), prefixSize, total, amountSize);
    }

    /**
     * Builds prefix + renminbi string + amount; a total of 12.50 prints as "12.5". The prefix is
     * drawn at prefixSize dp, the symbol and amount at amountSize dp in the rgbff565f color.
     */
    public static SpannableStringBuilder buildPriceSpan(Context context,String prefix, int prefixSize, double total, int amountSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is laid out as prefix, then the renminbi string, then the trimmed amount, so
        // the spans below split it at prefix.length().
        builder.append(prefix).append(context.getResources().getString(R.string.renminbi))
                .append(trimTrailingZeros(String.valueOf(total)));
        //总价
        AbsoluteSizeSpan prefixSizeSpan = new AbsoluteSizeSpan(prefixSize, true);
        // The boolean true gives the size in dp rather than pixels; this span covers only the
        // prefix.
        builder.setSpan(prefixSizeSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan amountSizeSpan = new AbsoluteSizeSpan(amountSize, true);
        // The range from prefix.length() to the end covers both the currency symbol and the
        // amount, so they share this size and the color below.
        builder.setSpan(amountSizeSpan, prefix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.rgbff565f));
        builder.setSpan(colorSpan, prefix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Strips trailing zeros only when a dot appears after the first character: "12.50" becomes
     * "12.5", and "12.0" becomes "12." and then "12". "100" has no dot and is left intact. Null is
     * returned as is.
     */
    public static String trimTrailingZeros(String number) {
        if (number == null) {
            return number;
        }
        if (number.indexOf(".") > 0) {
            // Because the pattern is anchored at the end, the lazy quantifier still has to take
            // every trailing zero.
            number = number.replaceAll("0+?$", "");// 去掉多余的0
            number = number.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return number;
    }

    /**
     * When rulePrice is larger than price, tvNowPrice shows price and tvPrice shows rulePrice
     * struck through, e.g. price "80" and rulePrice "100". When rulePrice is equal or smaller,
     * only tvPrice is set. With only one of the two present, that one goes to tvNowPrice; with
     * neither, tvNowPrice is emptied.
     */
    public static void setPriceViews(Context context, TextView tvNowPrice, String price, TextView tvPrice,String rulePrice) {
        String renminbi = context.getResources().getString(R.string.renminbi);
        // Strike-through is cleared first; otherwise the flag set by an earlier call on the same
        // view would remain.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (!TextUtils.isEmpty(price)) {
            double priceDouble = Double.valueOf(price);
            if (!TextUtils.isEmpty(rulePrice)) {
                double rulePriceDouble = Double.valueOf(rulePrice);
                if (rulePriceDouble > priceDouble) {
                    tvNowPrice.setText(renminbi + price);
                    tvPrice.setText(renminbi + rulePrice);
                    tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                } else if (rulePriceDouble == priceDouble) {
                    tvPrice.setText(renminbi + rulePrice);
                } else {
                    tvPrice.setText(renminbi + rulePrice);
                }
            } else {
                tvNowPrice.setText(renminbi + price);
            }
        } else if (!TextUtils.isEmpty(rulePrice)) {
            tvNowPrice.setText(renminbi + rulePrice);
        } else {
            tvNowPrice.setText("");
        }
    }
}
