/*
 * Binds the goods rows of the pay screen from ShopBusBean items. goodsType chooses one of three
 * title/price layouts, and goodsStatus adds a status label and moves the PK price block. Optional
 * parts follow: zone tag, camp time, a nested gift list and a precondition hint. Each ViewHolder
 * builds its own OrderGoodsGiftAdapter and forwards that adapter's expand clicks to the
 * adapter-level OnExpendClickListener. bind reads preconditionList directly, so a list set after
 * rows are bound only takes effect when they bind again.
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
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PayAdapter extends BaseRecyclerAdapter<ShopBusBean> {

    /**
     * Goods ids that should show the precondition hint; while null, no row shows it.
     */
    ArrayList<String> preconditionList;
    /**
     * Optional; onExpandClick checks for null before forwarding.
     */
    private OnExpendClickListener expendClickListener;

    public PayAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Uses the inflater supplied by the base adapter; every row uses the same layout
        // regardless of viewType.
        return new ViewHolder(inflater.inflate(R.layout.item_pay_goods, parent, false));
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, ShopBusBean itemBean, int position) {
        ((ViewHolder) baseHolder).bind(itemBean);
    }


    public class ViewHolder extends BaseRecyclerViewHolder implements OrderGoodsGiftAdapter.OnExpendClickListener {

        ShopBusBean bean;
        ConstraintLayout container;
        ImageView logoView;
        TextView nameView;
        NumTextView presentPriceView;
        NumTextView originalPriceView;
        RecyclerView giftView;
        TextView sellStateView;
        TextView preconditionView;
        TextView campTimeView;

        NumTextView pkOriginPriceView;
        NumTextView pkMemberPriceView;
        ConstraintLayout pkPriceParent;
        TextView originalPriceSymbolView;

        TextView taokeTagView;
        RecyclerView levelView;

        TextView zoneTagView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            logoView = itemView.findViewById(R.id.goods_logo);
            nameView = itemView.findViewById(R.id.goods_name);
            presentPriceView = itemView.findViewById(R.id.present_price_view);
            originalPriceView = itemView.findViewById(R.id.original_price_view);
            giftView = itemView.findViewById(R.id.gift_view);
            sellStateView = itemView.findViewById(R.id.sell_state_view);
            preconditionView = itemView.findViewById(R.id.allPurchase_precondition_view);
            pkOriginPriceView = itemView.findViewById(R.id.pk_origin_price);
            pkMemberPriceView = itemView.findViewById(R.id.pk_member_price);
            pkPriceParent = itemView.findViewById(R.id.pk_price_parent);
            originalPriceSymbolView = itemView.findViewById(R.id.original_price_symbol_view);
            campTimeView = itemView.findViewById(R.id.camp_time_view);
            taokeTagView = itemView.findViewById(R.id.tv_taoke_tag);
            levelView = itemView.findViewById(R.id.level_view);
            zoneTagView = itemView.findViewById(R.id.tv_zone_tag);
        }

        /**
         * Holders are reused, so each branch sets the visibility of every view it governs. For
         * example, the PK branch hides the normal price views that the default branch shows.
         */
        public void bind(ShopBusBean data) {
            this.bean = data;
            GlideUtil.loadImage(data.getCoverImgUrl(), logoView, R.mipmap.default_10_9);
            // Only the PK branch uses this tag config.
            TagConfig tagConfig = new TagConfig(Type.TEXT);
            // goodsType 10 or 11 gets the PK layout: a tag is added to the title, and the PK price
            // block shows orgPrice and pkMemberPrice.
            if (data.getGoodsType() == 10 || data.getGoodsType() == 11) {
                taokeTagView.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);
                nameView.setText(data.getGoodsTitle());
                tagConfig.setText("齐购PK");
                tagConfig.setTextSize(DeviceUtils.dpToPxInt(context, 12));
                tagConfig.setRadius(DeviceUtils.dpToPxInt(context, 4));
                tagConfig.setLeftPadding(DeviceUtils.dpToPxInt(context, 4));
                tagConfig.setRightPadding(DeviceUtils.dpToPxInt(context, 4));
                tagConfig.setTopPadding(DeviceUtils.dpToPxInt(context, 2));
                tagConfig.setBottomPadding(DeviceUtils.dpToPxInt(context, 2));
                tagConfig.setMarginRight(DeviceUtils.dpToPxInt(context, 5));
                tagConfig.setBackgroundColor(Color.parseColor("#ff5871"));
                TextViewExKt.addTag(nameView, tagConfig);

                // INVISIBLE rather than GONE keeps these views' space in the layout.
                presentPriceView.setVisibility(View.INVISIBLE);
                originalPriceView.setVisibility(View.INVISIBLE);
                originalPriceSymbolView.setVisibility(View.INVISIBLE);
                pkPriceParent.setVisibility(View.VISIBLE);
                pkOriginPriceView.setText(FontSpanUtil.buildYuanSpan(data.getOrgPrice()));
                pkMemberPriceView.setText(FontSpanUtil.buildYuanSpan(data.getPkMemberPrice()));
            } else {
                //目前仅显示淘客的标签
                if (data.getGoodsType() == 30){
                    // goodsType 30 shows its tag and level list and hides both price blocks.
                    taokeTagView.setVisibility(View.VISIBLE);
                    levelView.setVisibility(View.VISIBLE);

                    presentPriceView.setVisibility(View.INVISIBLE);
                    originalPriceView.setVisibility(View.INVISIBLE);
                    originalPriceSymbolView.setVisibility(View.INVISIBLE);
                    pkPriceParent.setVisibility(View.GONE);
                    nameView.setText(data.getGoodsTitle());
                    // A new level adapter is built on each bind, and any existing decoration at
                    // index 0 is removed first so spacing does not accumulate on reused holders. A
                    // null or empty level list hides the view instead.
                    if(EmptyUtils.isNotEmpty(data.getGoodsLevelList())){
                        OrderTaoKeLevelAdapter levelAdapter = new OrderTaoKeLevelAdapter(context,data.getGoodsLevelList());
                        if(levelView.getItemDecorationCount()>0){
                            levelView.removeItemDecorationAt(0);
                        }
                        levelView.addItemDecoration(new VerticalItemDecoration2(0,8,0));
                        levelView.setAdapter(levelAdapter);
                    }else{
                        levelView.setVisibility(View.GONE);
                    }
                }else{
                    // Every other goodsType uses the normal price views, with orgPrice written
                    // directly as text.
                    nameView.setText(data.getGoodsTitle());
                    taokeTagView.setVisibility(View.GONE);
                    levelView.setVisibility(View.GONE);

                    presentPriceView.setVisibility(View.VISIBLE);
                    originalPriceView.setVisibility(View.VISIBLE);
                    originalPriceSymbolView.setVisibility(View.VISIBLE);
                    pkPriceParent.setVisibility(View.GONE);
                    originalPriceView.setText(data.getOrgPrice());
                }
            }
            //商品类型为40时显示专区标签
            if (data.getGoodsType() == 40){
                // This check is separate from the layout branches, so goodsType 40 gets the
                // default price layout plus this tag.
                zoneTagView.setVisibility(View.VISIBLE);
            } else {
                zoneTagView.setVisibility(View.GONE);
            }
            // Camp time appears only when non-empty, formatted into the text_camp_time string
            // resource.
            if (!EmptyUtils.isEmpty(data.getCampTime())){
                campTimeView.setVisibility(View.VISIBLE);
                campTimeView.setText( String.format(context.getResources().getString(R.string.text_camp_time),data.getCampTime()));
            } else {
                campTimeView.setVisibility(View.GONE);
            }
            // A null or empty gift list hides the nested view. Otherwise a new layout manager and
            // gift adapter are created on each bind, with this holder registered as its expand
            // listener before the items are supplied.
            if (data.getGiftGoodsList() == null || data.getGiftGoodsList().isEmpty()) {
                giftView.setVisibility(View.GONE);
            } else {
                giftView.setVisibility(View.VISIBLE);
                LinearLayoutManager giftLayoutManager = new LinearLayoutManager(context);
                giftView.setLayoutManager(giftLayoutManager);
                OrderGoodsGiftAdapter adapter = new OrderGoodsGiftAdapter(context);
                adapter.setOnExpandClickListener(this);
                adapter.setCanExpand(true);
                adapter.setItemClickable(false);
                adapter.setManager(4);
                giftView.setAdapter(adapter);
                adapter.replaceItems(data.getGiftGoodsList(), true);
            }

            // These params are changed in place. With no status label the PK price block is
            // anchored to the logo's bottom; with a label it sits below the name.
            ConstraintLayout.LayoutParams pkPriceParentParams = (ConstraintLayout.LayoutParams) pkPriceParent.getLayoutParams();
            // goodsStatus 0 selects the container with no label. Status 3 selects it and shows a
            // label. Statuses 1, 4 and 5 deselect it and show a label. Any other value deselects
            // it with no label.
            if (data.getGoodsStatus() == 0) {
                sellStateView.setText("");
                sellStateView.setVisibility(View.GONE);
                container.setSelected(true);
                pkPriceParentParams.bottomToBottom = R.id.goods_logo;
                pkPriceParentParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            } else if (data.getGoodsStatus() == 3) {
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setText("已购买");
                container.setSelected(true);
                pkPriceParentParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                pkPriceParentParams.topToBottom = R.id.goods_name;
            } else if (data.getGoodsStatus() == 1) {
                sellStateView.setVisibility(View.VISIBLE);
                sellStateView.setText("已下架");
                container.setSelected(false);
                pkPriceParentParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                pkPriceParentParams.topToBottom = R.id.goods_name;
            } else if (data.getGoodsStatus() == 4) {
                sellStateView.setText("已停售");
                sellStateView.setVisibility(View.VISIBLE);
                container.setSelected(false);
                pkPriceParentParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                pkPriceParentParams.topToBottom = R.id.goods_name;
            } else if (data.getGoodsStatus() == 5) {
                sellStateView.setText("暂不售卖");
                sellStateView.setVisibility(View.VISIBLE);
                container.setSelected(false);
                pkPriceParentParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                pkPriceParentParams.topToBottom = R.id.goods_name;
            } else {
                sellStateView.setText("");
                sellStateView.setVisibility(View.GONE);
                container.setSelected(false);
                pkPriceParentParams.bottomToBottom = R.id.goods_logo;
                pkPriceParentParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            }

            // Must run after the status block because it reads the label's visibility. The hint
            // shows only when the list is non-null, contains this goodsId and no status label is
            // visible. For example, a listed id with status 0 shows the hint, while the same id
            // with status 1 hides it.
            if (preconditionList != null) {
                if (preconditionList.contains(data.getGoodsId())) {
                    if (sellStateView.getVisibility() == View.VISIBLE) {
                        preconditionView.setVisibility(View.GONE);
                    } else {
                        preconditionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    preconditionView.setVisibility(View.GONE);
                }
            } else {
                preconditionView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onExpandClick(boolean isExpend, int managerPosition) {
            if (expendClickListener != null) {
                expendClickListener.onExpendChanged(isExpend, managerPosition);
            }
        }
    }

    /**
     * Stores the caller's list reference, so later changes to that list affect subsequent binds.
     */
    public void setPreconditionList(ArrayList<String> preconditionList) {
        this.preconditionList = preconditionList;
    }

    public void setOnExpendClickListener(OnExpendClickListener onExpendClickListener) {
        this.expendClickListener = onExpendClickListener;
    }

    public interface OnExpendClickListener {
        void onExpendChanged(boolean isExpend, int managerPosition);
    }
}
