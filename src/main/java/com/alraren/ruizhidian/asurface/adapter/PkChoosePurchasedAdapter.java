/*
 * Lists purchasable goods as cards showing a name, a cover image and a checked or unchecked style.
 * The style comes from each bean's isChecked flag. The adapter never changes that flag itself, so
 * a new selection appears only after the caller updates the bean and the row is rebound. A tap on
 * a card reaches the listener as onItemClick with the holder's current adapter position.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class PkChoosePurchasedAdapter extends BaseRecyclerAdapter<PKDiscountsGoodsBean> {

    /**
     * May be null; onClick then returns without doing anything.
     */
    private OnItemClickListener listener;

    public PkChoosePurchasedAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_choose_buy, parent, false));

    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, PKDiscountsGoodsBean data, int position) {
        ((ViewHolder) holder).bind(data, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

        void onItemSelect(int position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        ImageView logoView, selectView;

        TextView sellStateView, nameView, priceView;

        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.logo_view);
            selectView = itemView.findViewById(R.id.goods_select);
            sellStateView = itemView.findViewById(R.id.sell_state_view);
            nameView = itemView.findViewById(R.id.name_view);
            priceView = itemView.findViewById(R.id.goods_price);
            parentLayout = itemView.findViewById(R.id.choose_buy_parent);
        }

        /**
         * 填充数据
         */
        public void bind(PKDiscountsGoodsBean data, int position) {
            nameView.setText(data.getGoodsName());
            GlideUtil.loadImage(data.getGoodsCoverUrl(), logoView, R.mipmap.default_10_9);

            // The price and sell-state views are hidden and the sell-state view is re-enabled on
            // every bind, so a recycled row does not keep those states from an earlier item.
            priceView.setVisibility(View.GONE);
            sellStateView.setVisibility(View.GONE);
            sellStateView.setEnabled(true);

            // The background and the check icon change together, so any new state must set both.
            if (data.isChecked()) {
                parentLayout.setBackgroundResource(R.drawable.bg_select_ff5871);
                selectView.setImageResource(R.mipmap.state_selected);
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_normal_9da0a8);
                selectView.setImageResource(R.mipmap.state_no_selected);
            }

            // The holder itself is the click listener, and onClick tells views apart by id.
            parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }

            if (v.getId() == R.id.choose_buy_parent) {
                // getAdapterPosition is read at click time, so the index follows the row even if
                // items moved after binding; RecyclerView returns NO_POSITION (-1) while a row is
                // being removed.
                listener.onItemClick(getAdapterPosition());
            }

        }
    }

}
