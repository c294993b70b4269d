/*
 * Binds one refunded goods item: the cover image, the name and the price with a currency prefix. A
 * refund amount line is shown as a negative value only when the refund price parses to a non-zero
 * number.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.RefundGoodsBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public class OrderRefundGoodsAdapter extends BaseRecyclerAdapter<RefundGoodsBean> {

    public OrderRefundGoodsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_refund_goods, viewGroup,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, RefundGoodsBean itemBean, int position) {
        // The cast holds because onCreateViewHolder always returns this class's ViewHolder.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bindData(itemBean);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        RCImageView logoView;
        TextView titleView;
        NumTextView priceView;
        TextView refundPriceView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.goods_logo_view);
            titleView = itemView.findViewById(R.id.goods_title_view);
            priceView = itemView.findViewById(R.id.goods_price_view);
            refundPriceView = itemView.findViewById(R.id.tv_refund_price);
        }

        public void bindData(RefundGoodsBean data){
            GlideUtil.loadImage(data.getGoodsCoverUrl(), logoView,R.mipmap.default_10_9);
            titleView.setText(data.getGoodsName());

            String price = context.getResources().getString(R.string.renminbi) + data.getGoodsPrice();
            priceView.setText(price);

            // Stays 0 when parsing fails, which hides the line. A null refund price throws
            // NullPointerException and text such as "abc" throws NumberFormatException; both are
            // swallowed below.
            float refundPrice = 0;
            try {
                refundPrice = Float.parseFloat(data.getRefundPrice());
            }catch (Exception ignored){

            }

            // Both tests are needed: the text must be non-empty and its parsed value non-zero. For
            // example, "0.00" hides the line while "12.5" shows it. The shown text is the original
            // string rather than the parsed float, so its format is kept.
            if (EmptyUtils.isNotEmpty(data.getRefundPrice()) && refundPrice != 0){
                refundPriceView.setVisibility(View.VISIBLE);
                price = "-" + context.getResources().getString(R.string.renminbi) + data.getRefundPrice();
                refundPriceView.setText(price);
            }else{
                refundPriceView.setVisibility(View.GONE);
            }

        }

    }


}
