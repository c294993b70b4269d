/*
 * Lists order goods in a popup, each row showing a cover, a name, a price and a sale status label.
 * bindItem casts the holder and binds the element of items at position i. bind loads the cover
 * through GlideUtil with a default image and shows the price after the renminbi string resource.
 * It sets the label and the container's selected state from the goods status.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public class StopSellPopuAdapter extends BaseRecyclerAdapter<OrderGoodsBean> {

    public StopSellPopuAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.popu_item_stop_sell, viewGroup,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseRecyclerViewHolder, OrderGoodsBean itemBean, int i) {
        ViewHolder viewHolder = (ViewHolder) baseRecyclerViewHolder;
        viewHolder.bind(items.get(i), i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder {
        /**
         * The bean last bound to this holder; every bind replaces it.
         */
        OrderGoodsBean bean;

        ConstraintLayout container;
        RCImageView logoView;
        TextView nameView;
        NumTextView presentPriceView;
        NumTextView originalPriceView;
        TextView sellStateView;

        RecyclerView giftView;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.item_container);
            logoView = view.findViewById(R.id.logo_view);
            nameView = view.findViewById(R.id.name_view);
            presentPriceView = view.findViewById(R.id.present_price_view);
            originalPriceView = view.findViewById(R.id.original_price_view);
            sellStateView = view.findViewById(R.id.sell_state_view);
            giftView = view.findViewById(R.id.gift_view);
        }

        public void bind(OrderGoodsBean item, int position) {
            bean = item;

            GlideUtil.loadImage(bean.getGoodsCoverUrl(), logoView , R.mipmap.default_10_9);


            nameView.setText(item.getGoodsName());
            // Plain concatenation: a price of 99 shows as the renminbi string followed by 99, and
            // no number formatting is applied here.
            presentPriceView.setText(context.getResources().getString(R.string.renminbi)+item.getGoodsPrice());

            // Only status 0 selects the container and hides the label. Statuses 3, 1, 4 and 5 show
            // a label and clear the selection, and any other status hides the label and clears the
            // selection. Every branch sets both visibility and selection because holders are
            // reused.
            if (item.getGoodsStatus() == 0) {
                sellStateView.setVisibility(View.GONE);
                container.setSelected(true);
            }else if (item.getGoodsStatus() == 3) {
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setText("已购买");
                container.setSelected(false);
            }else if (item.getGoodsStatus() == 1) {
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setText("已下架");
                container.setSelected(false);
            } else if (item.getGoodsStatus() == 4) {
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setText("已停售");
                container.setSelected(false);
            } else if (item.getGoodsStatus() == 5) {
                sellStateView.setText("暂不售卖");
                sellStateView.setVisibility(View.VISIBLE);
                container.setSelected(false);
            } else {
                sellStateView.setVisibility(View.GONE);
                container.setSelected(false);
            }
        }
    }
}
