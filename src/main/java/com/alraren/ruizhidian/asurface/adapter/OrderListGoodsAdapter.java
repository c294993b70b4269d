/*
 * Binds the goods rows of one order in an order list. Each row shows a cover image and a name, and
 * then one of three things picked by the goods type: a PK price pair, a level list, or the
 * ordinary price. It can also show a camp time line and a nested gift list. The row's sale status,
 * read together with the order type, picks a status label, the row container's selected state and
 * the view the PK price container is anchored to. The adapter is built once per order with the
 * order number, which is passed to each nested gift adapter, and the order's outer position, which
 * is what a row click reports.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

import org.jetbrains.annotations.NotNull;

public class OrderListGoodsAdapter extends BaseRecyclerAdapter<OrderGoodsBean> {
    /**
     * Order number passed to each nested gift adapter created in bindData; the constructor is the
     * only place that sets it.
     */
    private String orderNum;
    /**
     * Position of the owning order in the outer list, not of a goods row. Every row of this
     * adapter reports the same value on click: for example, both goods of the order at position 3
     * report 3.
     */
    private int orderPosition;
    /**
     * Null until setOnGoodsItemClickListener is called; clicks before that are dropped by the null
     * check in onClick.
     */
    private OnGoodsItemClickListener onGoodsItemClickListener;

    /**
     * Compared only against 2 in bindData, where it picks which status table drives the label and
     * the price anchor.
     */
    private int orderType;

    public OrderListGoodsAdapter(Context context,String orderNum,int orderPosition,int orderType) {
        super(context);
        this.orderNum = orderNum;
        this.orderPosition = orderPosition;
        this.orderType = orderType;
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, OrderGoodsBean itemBean, int position) {
        // The cast holds because onCreateViewHolder always creates this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bindData(itemBean);
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener onGoodsItemClickListener) {
        this.onGoodsItemClickListener = onGoodsItemClickListener;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(inflater.inflate(R.layout.item_order_goods, viewGroup,false));
    }

    /**
     * Looks up the row's views once per inflation and acts as the click listener for the row
     * container.
     */
    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        ConstraintLayout itemContainer;
        RCImageView logoView;
        TextView nameView;
        NumTextView originalPriceView;
        NumTextView presentPriceView;
        TextView campTimeView;
        View topView;
        View bottomView;
        TextView sellStateView;
        RecyclerView giftView;
        RecyclerView levelView;


        NumTextView pkOriginPrice;
        NumTextView pkMemberPrice;

        ConstraintLayout pkPriceParent;

        TextView originalPriceSymbolView;
        TextView taokeTagView;

        TextView zoneTagView;

        OrderGoodsBean goodsBean;
        public ViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_container);
            logoView = itemView.findViewById(R.id.logo_view);
            nameView = itemView.findViewById(R.id.name_view);
            presentPriceView = itemView.findViewById(R.id.present_price_view);
            originalPriceView = itemView.findViewById(R.id.original_price_view);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
            sellStateView = itemView.findViewById(R.id.sell_state_view);
            giftView = itemView.findViewById(R.id.gift_view);

            pkOriginPrice = itemView.findViewById(R.id.pk_origin_price);
            pkMemberPrice = itemView.findViewById(R.id.pk_member_price);
            pkPriceParent = itemView.findViewById(R.id.pk_price_parent);
            originalPriceSymbolView = itemView.findViewById(R.id.original_price_symbol_view);
            campTimeView = itemView.findViewById(R.id.camp_time_view);

            taokeTagView = itemView.findViewById(R.id.tv_taoke_tag);
            levelView = itemView.findViewById(R.id.level_view);

            zoneTagView = itemView.findViewById(R.id.tv_zone_tag);
        }

        public void bindData(OrderGoodsBean data) {
            goodsBean = data;
            GlideUtil.loadImage(data.getGoodsCoverUrl(), logoView,R.mipmap.default_10_9);

            // One tag config is built per bind; only the type 10 branch fills it and attaches it
            // to the name.
            TagConfig config = new TagConfig(Type.TEXT);
            // goods type 10: PK goods, shown with a tag in front of the name
            if (data.getGoodsType() == 10){
                taokeTagView.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);

                nameView.setText(data.getGoodsName());
                config.setText("齐购PK");
                // Sizes are converted from dp to whole pixels so the tag keeps its physical size
                // on any screen density; for example, 12 dp at density 2.0 becomes 24 px.
                config.setTextSize(DeviceUtils.dpToPxRounded(context,12));
                config.setRadius(DeviceUtils.dpToPxRounded(context,4));
                config.setLeftPadding(DeviceUtils.dpToPxRounded(context,4));
                config.setRightPadding(DeviceUtils.dpToPxRounded(context,4));
                config.setTopPadding(DeviceUtils.dpToPxRounded(context,2));
                config.setBottomPadding(DeviceUtils.dpToPxRounded(context,2));
                config.setMarginRight(DeviceUtils.dpToPxRounded(context,5));
                config.setBackgroundColor(Color.parseColor("#ff5871"));
                TextViewExKt.addTag(nameView,config);
                // PK goods hide the ordinary price views with INVISIBLE, so those views keep their
                // space in the layout. Both prices are shown inside the PK container instead, each
                // built as a yuan span.
                presentPriceView.setVisibility(View.INVISIBLE);
                originalPriceView.setVisibility(View.INVISIBLE);
                originalPriceSymbolView.setVisibility(View.INVISIBLE);
                pkPriceParent.setVisibility(View.VISIBLE);
                pkOriginPrice.setText(FontSpanUtil.buildYuanSpan(data.getGoodsPrice()));
                pkMemberPrice.setText( FontSpanUtil.buildYuanSpan(data.getPkMemberPrice()));
            }else if (data.getGoodsType() == 30){
                taokeTagView.setVisibility(View.VISIBLE);
                levelView.setVisibility(View.VISIBLE);

                presentPriceView.setVisibility(View.INVISIBLE);
                originalPriceView.setVisibility(View.INVISIBLE);
                originalPriceSymbolView.setVisibility(View.INVISIBLE);
                pkPriceParent.setVisibility(View.GONE);
                nameView.setText(data.getGoodsName());
                // Without levels the list is hidden again, which overrides the VISIBLE set a few
                // lines above.
                if (EmptyUtils.isNotEmpty(data.getGoodsLevelList())){
                    OrderTaoKeLevelAdapter adapter = new OrderTaoKeLevelAdapter(context,data.getGoodsLevelList());
                    // A recycled holder may still carry the decoration added on an earlier bind.
                    // Removing the first one before adding a new one keeps the spacing from
                    // stacking on each rebind.
                    if (levelView.getItemDecorationCount() > 0){
                        levelView.removeItemDecorationAt(0);
                    }

                    levelView.addItemDecoration(new VerticalItemDecoration2(0,8,0));
                    // A new adapter is created on every bind, so the level list never shows items
                    // from the goods bound before.
                    levelView.setAdapter(adapter);
                }else {
                    levelView.setVisibility(View.GONE);
                }
            }else {
                taokeTagView.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);

                nameView.setText(data.getGoodsName());
                presentPriceView.setVisibility(View.VISIBLE);
                originalPriceView.setVisibility(View.VISIBLE);
                originalPriceSymbolView.setVisibility(View.VISIBLE);
                pkPriceParent.setVisibility(View.GONE);
                originalPriceView.setText(data.getGoodsPrice());
            }

            // Checked apart from the branch above: type 40 takes the ordinary price path and also
            // shows the zone tag, while every other type hides it.
            if (data.getGoodsType() == 40){
                zoneTagView.setVisibility(View.VISIBLE);
            }else {
                zoneTagView.setVisibility(View.GONE);
            }

            // An empty camp time hides the line; otherwise the time is formatted into the
            // text_camp_time string resource.
            if (EmptyUtils.isEmpty(data.getCampTime())){
                campTimeView.setVisibility(View.GONE);
            }else {
                campTimeView.setVisibility(View.VISIBLE);
                campTimeView.setText(String.format(context.getResources().getString(R.string.text_camp_time),data.getCampTime()));
            }

            // Gifts come from the physical list, and a null or empty list hides the nested list.
            // Each bind sets a fresh layout manager and gift adapter, configured before
            // replaceItems hands over the list.
            if (null != data.getPhysicalList() && !data.getPhysicalList().isEmpty()){
                giftView.setVisibility(View.VISIBLE);
                giftView.setLayoutManager(new LinearLayoutManager(context));

                OrderGoodsGiftAdapter giftAdapter = new OrderGoodsGiftAdapter(context);
                giftAdapter.setCanExpand(false);
                giftAdapter.setItemClickable(true);
                giftAdapter.setManager(1);
                giftAdapter.setOrderNum(orderNum);
                giftView.setAdapter(giftAdapter);
                giftAdapter.replaceItems(data.getPhysicalList(),true);
            }else {
                giftView.setVisibility(View.GONE);
            }
            // These params belong to the PK price container; the branches below edit its vertical
            // constraints in place.
            ConstraintLayout.LayoutParams sellStateParams = (ConstraintLayout.LayoutParams) pkPriceParent.getLayoutParams();
            // There are two status tables, one for orderType 2 and one for every other order type,
            // and they differ only on status 3. In both, -1 equals
            // ConstraintLayout.LayoutParams.UNSET and clears one anchor. The container is
            // therefore either bottom-aligned with the logo or placed below the name, never both.
            if (orderType == 2){
                // Status 0: no label, the row is marked selected and the price container is
                // aligned to the logo bottom.
                if (data.getGoodsStatus() == 0){
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(true);
                    sellStateParams.bottomToBottom = R.id.logo_view ;
                    sellStateParams.topToBottom = -1;
                }else if (data.getGoodsStatus() == 3){
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(true);
                    sellStateParams.bottomToBottom = R.id.logo_view ;
                    sellStateParams.topToBottom = -1;
                }else if (data.getGoodsStatus() == 1){
                    sellStateView.setText("已下架");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else if (data.getGoodsStatus() == 4){
                    sellStateView.setText("已停售");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else if (data.getGoodsStatus() == 5){
                    sellStateView.setText("暂不售卖");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else{
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = R.id.logo_view ;
                    sellStateParams.topToBottom = -1;
                }
            }else {
                if (data.getGoodsStatus() == 0){
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(true);
                    sellStateParams.bottomToBottom = R.id.logo_view ;
                    sellStateParams.topToBottom = -1;
                }else if (data.getGoodsStatus() == 3){
                    sellStateView.setText("已购买");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(true);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else if (data.getGoodsStatus() == 1){
                    sellStateView.setText("已下架");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else if (data.getGoodsStatus() == 4){
                    sellStateView.setText("已停售");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else if (data.getGoodsStatus() == 5){
                    sellStateView.setText("暂不售卖");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = -1;
                    sellStateParams.topToBottom = R.id.name_view ;
                }else{
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(false);
                    sellStateParams.bottomToBottom = R.id.logo_view ;
                    sellStateParams.topToBottom = -1;
                }
            }
            // Set on every bind, replacing the earlier listener; since the listener is the holder
            // itself, repeat binds change nothing.
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the row container is registered with this listener, so the id check passes for
            // every click it gets. The reported value is the order position, not the adapter
            // position of the goods row.
            if (view.getId() == R.id.item_container){
                if (null != onGoodsItemClickListener){
                    onGoodsItemClickListener.onItemClick(orderPosition);
                }
            }
        }
    }

    public interface OnGoodsItemClickListener {
        /**
         * Receives the owning order's position in the outer list.
         */
        void onItemClick(int position);
    }
}
