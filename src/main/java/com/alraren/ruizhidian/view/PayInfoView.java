/*
 * Compound view for an order's price summary. setTotalPrice and setExpressAmount store and show
 * the goods total and delivery fee, and setCoupon stores the chosen coupon and labels it.
 * getTotalPrice combines these into the payable amount, which never goes below zero. Tapping the
 * coupon row opens a coupon-choosing route through ARouter for a result, so the Context must be an
 * Activity, and the result is delivered to that Activity, not to this view.
 */
package com.alraren.ruizhidian.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.utils.DoubleUtils;
import com.alraren.ruizhidian.view.font.NumTextView;

public class PayInfoView extends LinearLayout implements View.OnClickListener {
    private NumTextView totalView;
    private TextView deliveryDescView;
    private NumTextView deliveryView;
    private NumTextView couponView;
    /**
     * Null means no coupon, and getTotalPrice then applies no discount.
     */
    private CouponBean couponBean;
    private Context context;
    private double totalPrice;
    private double expressAmount;
    /**
     * 商品IDs
     */
    private String goodsIds;

    public PayInfoView(Context context) {
        this(context, null);
    }

    public PayInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pay_info_view, this);

        totalView = view.findViewById(R.id.total_view);

        deliveryDescView = view.findViewById(R.id.delivery_desc_view);

        deliveryView = view.findViewById(R.id.delivery_view);

        couponView = view.findViewById(R.id.coupon_view);

        LinearLayout couponContainer = view.findViewById(R.id.coupon_container);
        couponContainer.setOnClickListener(this);
    }

    //获取优惠券
    public CouponBean getCouponBean() {
        // Creates and keeps an empty CouponBean when none is set, so callers never get null. After
        // this call getTotalPrice takes the coupon branch with that bean.
        if (couponBean == null) {
            couponBean = new CouponBean();
        }
        return couponBean;
    }

    //总价格(含优惠)
    public double getTotalPrice() {
        double productPrice = DoubleUtils.add2(totalPrice, expressAmount);
        // A combined price that is not positive returns 0 before the coupon is read.
        if (productPrice <= 0) {
            return 0;
        }
        try {
            if (couponBean != null) {
                double couponPrice = couponBean.getCouponAmount();
                // A coupon at least as large as the price gives 0 rather than a negative amount.
                if (DoubleUtils.subtract2(productPrice, couponPrice) <= 0) {
                    return 0;
                } else {
                    return DoubleUtils.subtract2(productPrice, couponPrice);
                }
            }
        } catch (Exception ignore) {
        }
        return productPrice;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_container) {
            // With no coupon an empty id is sent, so the chooser gets no current selection.
            String couponRecordId = couponBean == null ? "" : String.valueOf(couponBean.getCouponRecordId());
            ARouter.getInstance().build("/dkzs/couponChoose")
                    .withString("chooseCouponId", couponRecordId)
                    .withString("goodsIds", goodsIds)
                    .navigation((Activity) context, 1);
        }
    }

    /**
     * The bean is stored before its label is chosen, so getTotalPrice uses it even when the label
     * says no coupon is in use. A positive amount shows a minus sign, the currency string and the
     * amount text. A zero or negative amount, or an exception, shows the no-coupon text; null
     * shows the none-available text.
     */
    public void setCoupon(CouponBean couponBean) {
        this.couponBean = couponBean;
        if (couponBean != null) {
            try {
                if (couponBean.getCouponAmount() > 0) {
                    couponView.setText("-" + context.getResources().getString(R.string.renminbi) + couponBean.getCouponAmountStr());
                } else {
                    couponView.setText("不使用优惠券");
                }
            } catch (Exception e) {
                couponView.setText("不使用优惠券");
            }
        } else {
            couponView.setText("暂无可用");
        }
    }

    //设置快递费
    public void setExpressAmount(int expressAmount) {
        // The int fee is widened into the double field that getTotalPrice adds to the goods total.
        this.expressAmount = expressAmount;
        String expressAmountStr = this.context.getResources().getString(R.string.renminbi) + expressAmount;
        deliveryView.setText(expressAmountStr);
        // INVISIBLE hides the description but keeps its space, so the row layout does not shift.
        deliveryDescView.setVisibility(INVISIBLE);
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    //设置原始总价(不含优惠)
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
        // Java's double formatting is used, so 99 becomes the currency string followed by 99.0.
        String totalPriceStr = context.getResources().getString(R.string.renminbi) + totalPrice;
        totalView.setText(totalPriceStr.trim());
    }

}
