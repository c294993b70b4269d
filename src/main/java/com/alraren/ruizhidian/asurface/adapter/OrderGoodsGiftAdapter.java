/*
 * Lists an order's gift goods, showing only the first gift while collapsed and all of them when
 * expanded. The first row carries an expand arrow when expansion is allowed and there is more than
 * one gift. Tapping the arrow flips the adapter-wide expanded flag and refreshes the list. It then
 * reports the new state and the stored manager position to the listener. The setters do not
 * refresh rows, so their values only take effect on the next bind.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.GiftBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class OrderGoodsGiftAdapter extends BaseRecyclerAdapter<GiftBean> {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    private boolean expanded;
    private OnExpendClickListener expandListener;

    private int manager;
    private int managerPosition;
    private boolean canExpand;
    private String orderNum;
    private boolean itemClickable;

    public OrderGoodsGiftAdapter(Context context) {
        super(context);
    }

    /**
     * Expanded shows every gift; collapsed shows exactly one row when there is at least one gift,
     * and an empty list gives zero rows either way.
     */
    @Override
    public int getItemCount() {
        if (expanded) {
            return items.size();
        }

        if (!items.isEmpty()) {
            return 1;
        }

        return items.size();
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_goods_gift, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder holder, GiftBean itemBean, int position) {
        ((ViewHolder) holder).bind(itemBean, position);
    }

    public void setCanExpand(boolean canExpend) {
        this.canExpand = canExpend;
    }

    /**
     * Does not notify the list, so the row count and arrow rotation change only on the next
     * refresh.
     */
    public void setExpanded(boolean expend) {
        this.expanded = expend;
    }

    public void setItemClickable(boolean itemCanClick) {
        this.itemClickable = itemCanClick;
    }

    public void setOnExpandClickListener(OnExpendClickListener listener) {
        this.expandListener = listener;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    /**
     * Stored only to be handed back unchanged in onExpandClick, letting the receiver tell which
     * list was toggled.
     */
    public void setManagerPosition(int managerPosition) {
        this.managerPosition = managerPosition;
    }

    public interface OnExpendClickListener {
        void onExpandClick(boolean isExpend, int managerPosition);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        ConstraintLayout container;
        ImageView logoView;
        TextView nameView;
        ImageView expandView;
        View topView, bottomView;
        GiftBean gift;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            logoView = itemView.findViewById(R.id.logo_view);
            nameView = itemView.findViewById(R.id.name_view);
            expandView = itemView.findViewById(R.id.expend_view);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }

        public void bind(GiftBean item, int position) {
            this.gift = item;

            GlideUtil.loadImage(item.getCoverImgUrl(), logoView, R.mipmap.default_10_9);

            nameView.setText(item.getGoodsTitle());

            // Only the first row of a list holding more than one gift can show the arrow, rotated
            // 180 degrees when expanded and 0 when collapsed; every branch sets visibility so
            // recycled rows do not keep it.
            if(position == 0 && items.size() != 1){
                if (canExpand) {
                    expandView.setVisibility(View.VISIBLE);
                    expandView.setImageResource(R.mipmap.expend_bottom_bg);
                    expandView.setRotation(expanded ? 180f : 0f);
                }
                else{
                    expandView.setVisibility(View.GONE);
                }
            }
            else{
                expandView.setVisibility(View.GONE);
            }

            // The bottom divider hides on the last shown row, which follows getItemCount:
            // collapsed, row 0 is last; expanded with three gifts, only row 2 hides it.
            if(position == getItemCount() -1){
                bottomView.setVisibility(View.GONE);
            }
            else{
                bottomView.setVisibility(View.VISIBLE);
            }

            // Only the arrow gets this listener, even on rows where it stays hidden.
            expandView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_container) {
            } else if (v.getId() == R.id.expend_view) {
                // Flips the shared flag rather than a per-row one and rebinds all rows, so the row
                // count and arrow rotation update before the listener hears the new state.
                expanded = !expanded;
                notifyDataSetChanged();
                //整体展开折叠
                if (expandListener != null) {
                    expandListener.onExpandClick(expanded, managerPosition);
                }
            }
        }

    }

}
