/*
 * Lists purchasable courses with cover, name, optional activity price and selection state, and
 * passes row taps to a listener. onCreateViewHolder creates the inner ViewHolder and bindItem
 * hands each bean to its bindData. A goodsStatus of 0 shows a selectable row styled by isChecked;
 * any other status shows a disabled row with a status label. Clicks are read from the row layout
 * and reported by adapter position.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AllPurchasedCourseInfoBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class ChoosePurchasedAdapter extends BaseRecyclerAdapter<AllPurchasedCourseInfoBean> {

    private OnItemClickListener itemClickListener;

    public ChoosePurchasedAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the RecyclerView adds it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_choose_buy,
                viewGroup,
                false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseRecyclerViewHolder, AllPurchasedCourseInfoBean allPurchasedCourseInfoBean, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        holder.bindData(allPurchasedCourseInfoBean, position);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        ImageView logoView;
        TextView nameView;
        TextView priceView;
        ImageView selectView;
        TextView sellStateView;
        RelativeLayout parentLayout;

        public ViewHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.logo_view);
            selectView = view.findViewById(R.id.goods_select);
            sellStateView = view.findViewById(R.id.sell_state_view);
            nameView = view.findViewById(R.id.name_view);
            priceView = view.findViewById(R.id.goods_price);
            parentLayout = view.findViewById(R.id.choose_buy_parent);
        }

        public void bindData(AllPurchasedCourseInfoBean data, int position) {
            nameView.setText(data.getGoodsName());
            GlideUtil.loadImage(data.getGoodsCoverUrl(), logoView, R.mipmap.default_10_9);
            // With an empty activity price the price view is hidden; otherwise it reads as the
            // yuan sign plus the price.
            if (EmptyUtils.isNotEmpty(data.getActivityPrice())) {
                priceView.setVisibility(View.VISIBLE);
                priceView.setText("¥" + data.getActivityPrice());
            } else {
                priceView.setVisibility(View.GONE);
            }

            // Status 0 is the only selectable case; isChecked picks the selected or normal
            // background and icon.
            if (data.getGoodsStatus() == 0) {
                sellStateView.setVisibility(View.GONE);
                sellStateView.setEnabled(true);
                if (data.isChecked()) {
                    parentLayout
                            .setBackgroundResource(R.drawable.bg_select_ff5871);
                    selectView.setImageResource(R.mipmap.state_selected);
                } else {
                    parentLayout
                            .setBackgroundResource(R.drawable.bg_normal_9da0a8);
                    selectView.setImageResource(R.mipmap.state_no_selected);
                }
            } else {
                // Any nonzero status shows the label with the disabled icon and neutral
                // background, whatever isChecked says.
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setEnabled(false);
                selectView.setImageResource(R.mipmap.goods_disable_bg);
                parentLayout
                        .setBackgroundResource(R.drawable.bg_normal_9da0a8);
                // Statuses 1, 2 and 3 pick text_has_buy, text_has_halt_sales and
                // text_has_offshelf; any other nonzero value leaves the label text as it was.
                if (data.getGoodsStatus() == 1) {
                    sellStateView
                            .setText(context.getResources().getString(R.string.text_has_buy));
                } else if (data.getGoodsStatus() == 2) {
                    sellStateView
                            .setText(context.getResources().getString(R.string.text_has_halt_sales));
                } else if (data.getGoodsStatus() == 3) {
                    sellStateView
                            .setText(context.getResources().getString(R.string.text_has_offshelf));
                }
            }
            // Set on every bind, so taps on disabled rows also reach the listener, which has to
            // check the status itself.
            parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener taps are dropped.
            if (itemClickListener == null) {
                return;
            }
            if (v.getId() == R.id.choose_buy_parent) {
                // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
                // while the row is being removed or laid out.
                itemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemTap(int position);
    }

    /**
     * Holders read the field when tapped, so it can be set before or after binding.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
