/*
 * Shows shopping cart goods rows with a cover, a title, a price area, a sale status, a selection
 * icon and an optional nested list of gift goods, and passes row and icon taps to one listener by
 * adapter position. bind picks the title tag and price layout from the goods type, the status
 * label from the goods status, and the selection icon from both the status and editState. Each
 * gift list's expansion lives on its ShopBusBean: onExpandClick writes it into items and bind
 * reads it back.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.tagTextView.TextViewExKt;
import com.alraren.ruizhidian.tagTextView.config.TagConfig;
import com.alraren.ruizhidian.tagTextView.config.Type;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.view.font.NumTextView;

import org.jetbrains.annotations.NotNull;

public class ShopBusAdapter extends BaseRecyclerAdapter<ShopBusBean> {
    /**
     * When true, every row shows a checked or unchecked icon whatever its status. When false, only
     * rows with goods status 0 can show one.
     */
    private boolean editState;
    private OnItemClickListener itemClickListener;

    public ShopBusAdapter(Context context) {
        super(context);
    }

    /**
     * 取消PK商品（类型10）的选中状态
     */
    public void uncheckPkGoods() {
        // Changes only the beans in items, so rows show the cleared flags once they are bound
        // again. Goods of any other type keep their checked state.
        for (ShopBusBean goodsBean : items) {
            if (goodsBean.getGoodsType() == 10) {
                goodsBean.setChecked(false);
            }
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new ViewHolder(inflater.inflate(R.layout.item_bus, viewGroup,false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseRecyclerViewHolder, ShopBusBean item, int i) {
        ViewHolder viewHolder = (ViewHolder) baseRecyclerViewHolder;
        viewHolder.bind(item, i);
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener ,
            OrderGoodsGiftAdapter.OnExpendClickListener{
        ShopBusBean bean;

        ConstraintLayout container;
        ImageView logoView;
        ImageView selectView;
        TextView sellStateView;
        TextView nameView;
        NumTextView presentPriceView;
        NumTextView originalPriceView;
        NumTextView pkOriginPrice;
        NumTextView pkMemberPrice;
        ConstraintLayout priceParent;
        ConstraintLayout pkPriceParent;

        RecyclerView giftView;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.item_container);
            pkPriceParent = view.findViewById(R.id.pk_price_parent);
            priceParent = view.findViewById(R.id.price_parent_view);
            logoView = view.findViewById(R.id.logo_view);
            selectView = view.findViewById(R.id.goods_select);
            sellStateView = view.findViewById(R.id.sell_state_view);


            nameView = view.findViewById(R.id.name_view);
            presentPriceView = view.findViewById(R.id.present_price_view);
            originalPriceView = view.findViewById(R.id.original_price_view);
            pkOriginPrice= view.findViewById(R.id.pk_origin_price);
            pkMemberPrice= view.findViewById(R.id.pk_member_price);
            giftView = view.findViewById(R.id.gift_view);
        }

        public void bind(ShopBusBean item, int position) {
            bean = item;

            GlideUtil.loadImage(bean.getCoverImgUrl(), logoView , R.mipmap.default_10_9);
            // A new TagConfig is built on every bind, but it is applied only for goods types 10
            // and 11.
            TagConfig tagConfig = new TagConfig(Type.TEXT);
            // Types 10 and 11 get the same tag text with dp-based sizes and the same background
            // colour. Type 10 then switches to the PK price area, which shows the original price
            // and the PK member price. Type 11 and every other type use the normal price area
            // filled by PriceUtil.
            if (item.getGoodsType() == 10) {
                nameView.setText(bean.getGoodsTitle());
                tagConfig.setText("齐购PK");
                tagConfig.setTextSize(DeviceUtils.dpToPxRounded(context, 12));
                tagConfig.setRadius(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setLeftPadding(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setRightPadding(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setTopPadding(DeviceUtils.dpToPxRounded(context, 2));
                tagConfig.setBottomPadding(DeviceUtils.dpToPxRounded(context, 2));
                tagConfig.setMarginRight(DeviceUtils.dpToPxRounded(context, 5));
                tagConfig.setBackgroundColor(Color.parseColor("#ff5871"));
                TextViewExKt.addTag(nameView,tagConfig);
                // INVISIBLE rather than GONE keeps the normal price area's space in the layout
                // while the PK prices are shown.
                priceParent.setVisibility(View.INVISIBLE);
                pkPriceParent.setVisibility(View.VISIBLE);
                pkOriginPrice.setText(FontSpanUtil.buildYuanSpan(bean.getOrgPrice()));
                pkMemberPrice.setText(FontSpanUtil.buildYuanSpan(bean.getPkMemberPrice()));
            }else if (item.getGoodsType() == 11) {
                nameView.setText(bean.getGoodsTitle());
                tagConfig.setText("齐购PK");
                tagConfig.setTextSize(DeviceUtils.dpToPxRounded(context, 12));
                tagConfig.setRadius(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setLeftPadding(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setRightPadding(DeviceUtils.dpToPxRounded(context, 4));
                tagConfig.setTopPadding(DeviceUtils.dpToPxRounded(context, 2));
                tagConfig.setBottomPadding(DeviceUtils.dpToPxRounded(context, 2));
                tagConfig.setMarginRight(DeviceUtils.dpToPxRounded(context, 5));
                tagConfig.setBackgroundColor(Color.parseColor("#ff5871"));
                TextViewExKt.addTag(nameView, tagConfig);
                priceParent.setVisibility(View.VISIBLE);
                pkPriceParent.setVisibility(View.GONE);
                PriceUtil.setPriceViews(context, presentPriceView, item.getGoodsPrice(), originalPriceView, item.getOrgPrice());
            } else {
                nameView.setText(bean.getGoodsTitle());
                priceParent.setVisibility(View.VISIBLE);
                pkPriceParent.setVisibility(View.GONE);

                PriceUtil.setPriceViews(context, presentPriceView, item.getGoodsPrice(), originalPriceView, item.getOrgPrice());
            }

            // The goods status sets the label and the selected state of the title and present
            // price. Statuses 0 and 3 are selected, while 1, 4, 5 and any other value are not.
            // Status 0 and unknown values get an empty label. Each branch sets all three views so
            // that a reused row carries nothing over.
            if (item.getGoodsStatus() == 0) {
                sellStateView.setText("");
                nameView.setSelected(true);
                presentPriceView.setSelected(true);
            }else if (item.getGoodsStatus() == 3) {
                sellStateView.setText("已购买");
                nameView.setSelected(true);
                presentPriceView.setSelected(true);
            }else if (item.getGoodsStatus() == 1) {
                sellStateView.setText("已下架");
                nameView.setSelected(false);
                presentPriceView.setSelected(false);
            } else if (item.getGoodsStatus() == 4) {
                sellStateView.setText("已停售");
                nameView.setSelected(false);
                presentPriceView.setSelected(false);
            } else if (item.getGoodsStatus() == 5) {
                sellStateView.setText("暂不售卖");
                nameView.setSelected(false);
                presentPriceView.setSelected(false);
            } else {
                sellStateView.setText("");
                nameView.setSelected(false);
                presentPriceView.setSelected(false);
            }

            // A null gift list and an empty one both hide the nested list.
            if (item.getGiftGoodsList() == null || item.getGiftGoodsList().isEmpty()) {
                giftView.setVisibility(View.GONE);
            } else {
                giftView.setVisibility(View.VISIBLE);
                // A new layout manager and gift adapter are built on every bind that has gifts, so
                // the nested list never keeps the adapter of a row this holder showed before.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                giftView.setLayoutManager(linearLayoutManager);
                OrderGoodsGiftAdapter orderGoodsGiftAdapter = new OrderGoodsGiftAdapter(context);
                orderGoodsGiftAdapter.setOnExpandClickListener(this);
                orderGoodsGiftAdapter.setCanExpand(true);
                orderGoodsGiftAdapter.setItemClickable(true);
                // onExpandClick uses its managerPosition to index items, and the row position is
                // set here for that lookup.
                orderGoodsGiftAdapter.setManagerPosition(position);
                // Restores the expansion stored on the bean, so a reused holder shows this row's
                // state rather than the previous row's.
                orderGoodsGiftAdapter.setExpanded(item.isExpend());
                orderGoodsGiftAdapter.setManager(3);
                giftView.setAdapter(orderGoodsGiftAdapter);
                orderGoodsGiftAdapter.replaceItems(item.getGiftGoodsList(), false);
            }

            // The row container and the selection icon share this holder's onClick, which tells
            // them apart by view id.
            container.setOnClickListener(this);
            selectView.setOnClickListener(this);

            // Worked cases: editState true and checked gives state_selected whatever the status.
            // editState false with status 1 gives goods_disable_bg even if checked. editState
            // false, status 0 and unchecked gives state_no_selected.
            if (editState) {
                if (item.isChecked()) {
                    selectView.setImageResource(R.mipmap.state_selected);
                }else {
                    selectView.setImageResource(R.mipmap.state_no_selected);
                }
            }else {
                if (item.getGoodsStatus() == 0) {
                    if (item.isChecked()) {
                        selectView.setImageResource(R.mipmap.state_selected);
                    }else {
                        selectView.setImageResource(R.mipmap.state_no_selected);
                    }
                } else {
                    selectView.setImageResource(R.mipmap.goods_disable_bg);
                }
            }
        }

        @Override
        public void onExpandClick(boolean isExpend, int managerPosition) {
            // Only records the flag on the bean and redraws nothing here. bind later reads it back
            // through isExpend.
            ShopBusBean orderGoodsBean = items.get(managerPosition);
            orderGoodsBean.setExpend(isExpend);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing while no listener is set.
            if (itemClickListener == null) return;
            if (v.getId()==R.id.item_container) {
                // getAdapterPosition is read at tap time, so it reflects moves since bind.
                // RecyclerView returns NO_POSITION (-1) when the holder has no current position.
                itemClickListener.onItemClick(getAdapterPosition());
            } else if (v.getId() == R.id.goods_select) {
                itemClickListener.onSelectClick(getAdapterPosition());
            }
        }

    }

    /**
     * Only bind reads editState, so the new value shows on rows as they are bound.
     */
    public void setEditState(boolean status) {
        this.editState = status;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClick is for taps on the row container and onSelectClick for taps on the selection
     * icon. Both receive the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick (int position);
        void onSelectClick (int position);
    }
}
