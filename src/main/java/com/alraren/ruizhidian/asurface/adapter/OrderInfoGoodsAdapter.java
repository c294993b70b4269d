/*
 * Turns each goods entry of an order into a row of the item_order_info_goods layout, and opens a
 * detail screen when the row is tapped. onCreateViewHolder inflates the row and bindItem hands the
 * bean and position to ViewHolder.bind. bind picks which validity, camp time, level, gift, price
 * and status views show, based on the goods type, the goods status and the adapter-wide orderType.
 * bind reads orderType on every call, so setOrderType must be called before the rows are bound for
 * their status labels to follow it. The holder keeps the last bound bean so that onClick can route
 * the tap by goods type and id.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CampDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.TaoKeDetailActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity;
import com.alraren.ruizhidian.bean.OrderGoodsBean;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

import org.jetbrains.annotations.NotNull;

public class OrderInfoGoodsAdapter extends BaseRecyclerAdapter<OrderGoodsBean> {
    /**
     * Order kind shared by all rows, read in bind. Only the value 2 changes anything: with it,
     * goods status 3 shows an empty status label instead of "已购买". The default 0 takes the same
     * branch as every value other than 2.
     */
    private int orderType;
    public OrderInfoGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseRecyclerViewHolder baseHolder, OrderGoodsBean itemBean, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        holder.bind(itemBean, position);
    }

    /**
     * Only stores the value and does not refresh anything itself, so rows already on screen keep
     * their old status labels until they are bound again.
     */
    public void setOrderType(int type) {
        orderType = type;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout params for inflation.
        return new ViewHolder(inflater.inflate(R.layout.item_order_info_goods, parent, false));
    }

    public class ViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        ConstraintLayout itemContainer;
        RCImageView logoView;
        TextView nameView;
        NumTextView originalPriceView;
        NumTextView presentPriceView;
        View topView;
        View bottomView;
        TextView sellStateView;
        RecyclerView giftView;
        TextView courseValidTimeView;
        LinearLayout courseValidLayout;
        TextView pkValidTimeView;
        TextView campTimeView;
        TextView taokeTagView;
        TextView originalPriceSymbolView;
        RecyclerView levelView;
        TextView zoneTagView;

        /**
         * Replaced on every bind, so a recycled holder routes its clicks for the row it currently
         * shows rather than an earlier one.
         */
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
            courseValidTimeView = itemView.findViewById(R.id.tv_course_valid_time);
            courseValidLayout = itemView.findViewById(R.id.ll_course_valid);
            pkValidTimeView = itemView.findViewById(R.id.tv_pk_valid_time);
            campTimeView = itemView.findViewById(R.id.camp_time_view);
            taokeTagView = itemView.findViewById(R.id.tv_taoke_tag);
            levelView = itemView.findViewById(R.id.level_view);
            originalPriceSymbolView = itemView.findViewById(R.id.original_price_symbol_view);
            zoneTagView = itemView.findViewById(R.id.tv_zone_tag);
        }

        /**
         * Branches set visibility in both directions because holders are recycled; a view hidden
         * for one row would otherwise stay hidden for the next.
         */
        public void bind(OrderGoodsBean data, int position) {
            goodsBean = data;

            GlideUtil.loadImage(data.getGoodsCoverUrl(), logoView, R.mipmap.default_10_9);
            nameView.setText(data.getGoodsName());
            originalPriceView.setText(data.getGoodsPrice());

            // An empty end time hides both validity lines. Otherwise type 10 shows the end time in
            // pkValidTimeView and every other type shows it in the course validity row. Type 30
            // then hides both again further down, whatever happened here.
            if (EmptyUtils.isEmpty(data.getValidTimeEnd())) {
                courseValidLayout.setVisibility(View.GONE);
                pkValidTimeView.setVisibility(View.GONE);
            } else {
                if (data.getGoodsType() == 10) {
                    courseValidLayout.setVisibility(View.GONE);
                    pkValidTimeView.setVisibility(View.VISIBLE);
                    pkValidTimeView.setText(data.getValidTimeEnd());
                } else {
                    courseValidLayout.setVisibility(View.VISIBLE);
                    pkValidTimeView.setVisibility(View.GONE);
                    courseValidTimeView.setText(data.getValidTimeEnd());
                }

            }

            if (EmptyUtils.isEmpty(data.getCampTime())) {
                campTimeView.setVisibility(View.GONE);
            } else {
                campTimeView.setVisibility(View.VISIBLE);
                // The camp time is the single argument substituted into the text_camp_time format
                // string.
                campTimeView.setText(String.format(context.getResources().getString(R.string.text_camp_time), data.getCampTime()));
            }
            // Type 30 replaces the price display with a level list and a tag. The price views
            // become INVISIBLE rather than GONE, so they still take up their space in the layout.
            if (data.getGoodsType() == 30) {
                levelView.setVisibility(View.VISIBLE);
                taokeTagView.setVisibility(View.VISIBLE);
                courseValidLayout.setVisibility(View.GONE);
                pkValidTimeView.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.INVISIBLE);
                presentPriceView.setVisibility(View.INVISIBLE);
                originalPriceSymbolView.setVisibility(View.INVISIBLE);

                // An empty level list hides levelView even for type 30, although it was just made
                // visible above.
                if (EmptyUtils.isNotEmpty(data.getGoodsLevelList())) {
                    OrderTaoKeLevelAdapter adapter = new OrderTaoKeLevelAdapter(context, data.getGoodsLevelList());
                    // Removing the previous decoration before adding a new one keeps at most one
                    // VerticalItemDecoration2 on the list. Without this, each rebind of a recycled
                    // holder would stack another decoration and the spacing would grow.
                    if (levelView.getItemDecorationCount() > 0) {
                        levelView.removeItemDecorationAt(0);
                    }
                    levelView.addItemDecoration(new VerticalItemDecoration2(0,8, 0));
                    levelView.setAdapter(adapter);
                } else {
                    levelView.setVisibility(View.GONE);
                }
            } else {
                levelView.setVisibility(View.GONE);
                taokeTagView.setVisibility(View.GONE);
                originalPriceView.setVisibility(View.VISIBLE);
                presentPriceView.setVisibility(View.VISIBLE);
                originalPriceSymbolView.setVisibility(View.VISIBLE);
            }

            if (data.getGoodsType() == 40) {
                zoneTagView.setVisibility(View.VISIBLE);
            } else {
                zoneTagView.setVisibility(View.GONE);
            }

            // The gift list is rebuilt on each bind with a new layout manager and adapter, set to
            // expandable with item clicks turned off, and filled from the physical list. A null or
            // empty list hides it.
            if (data.getPhysicalList() != null && !data.getPhysicalList().isEmpty()) {
                giftView.setVisibility(View.VISIBLE);
                giftView.setLayoutManager(new LinearLayoutManager(context));
                OrderGoodsGiftAdapter adapter = new OrderGoodsGiftAdapter(context);
                adapter.setCanExpand(true);
                adapter.setItemClickable(false);
                adapter.setManager(2);
                giftView.setAdapter(adapter);
                adapter.replaceItems(data.getPhysicalList(), true);
            } else {
                giftView.setVisibility(View.GONE);
            }

            // Statuses 0 and 3 mark the container selected. Statuses 1, 4 and 5 show their label
            // and clear the selection. Any other status hides the label and clears the selection.
            // The two branches differ only at status 3, where orderType 2 shows the label view
            // with no text.
            if (orderType == 2) {
                if (data.getGoodsStatus() == 0) {
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(true);
                } else if (data.getGoodsStatus() == 3) {
                    sellStateView.setVisibility(View.VISIBLE);
                    sellStateView.setText("");
                    itemContainer.setSelected(true);
                } else if (data.getGoodsStatus() == 1) {
                    sellStateView.setText("已下架");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                } else if (data.getGoodsStatus() == 4) {
                    sellStateView.setText("已停售");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                } else if (data.getGoodsStatus() == 5) {
                    sellStateView.setText("暂不售卖");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                } else {
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(false);
                }
            } else {
                if (data.getGoodsStatus() == 0) {
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(true);
                } else if (data.getGoodsStatus() == 3) {
                    sellStateView.setVisibility(View.VISIBLE);
                    sellStateView.setText("已购买");
                    itemContainer.setSelected(true);
                } else if (data.getGoodsStatus() == 1) {
                    sellStateView.setVisibility(View.VISIBLE);
                    sellStateView.setText("已下架");
                    itemContainer.setSelected(false);
                } else if (data.getGoodsStatus() == 4) {
                    sellStateView.setText("已停售");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                } else if (data.getGoodsStatus() == 5) {
                    sellStateView.setText("暂不售卖");
                    sellStateView.setVisibility(View.VISIBLE);
                    itemContainer.setSelected(false);
                } else {
                    sellStateView.setText("");
                    sellStateView.setVisibility(View.GONE);
                    itemContainer.setSelected(false);
                }
            }

            // The bottom divider is hidden only on the last row: with three items, position 2
            // hides it and positions 0 and 1 show it. The test uses the position passed at bind
            // time, so a row that stops being last keeps its hidden divider until it is bound
            // again.
            if (position == getItemCount() - 1) {
                bottomView.setVisibility(View.GONE);
            } else {
                bottomView.setVisibility(View.VISIBLE);
            }

            // The holder is its own listener, and onClick reads goodsBean at click time rather
            // than at bind time.
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Routes by goods type. Types 1 and 50 open CourseDetailActivity with the id and empty
            // or false extras. Type 2 opens CoursePackageDetailActivity. Types 10 and 20 parse the
            // id with Long.parseLong, which throws NumberFormatException for a non-numeric id.
            // Types 30 and 40 pass the string id. Type 4 and any type not listed do nothing.
            if (view.getId() == R.id.item_container) {
                // 课程
                if (goodsBean.getGoodsType() == 1) {
                    context.startActivity(CourseDetailActivity.newIntent(context, goodsBean.getGoodsId(), "", false, ""));
                    // 课程包
                } else if (goodsBean.getGoodsType() == 2) {
                    context.startActivity(CoursePackageDetailActivity.newIntent(context, goodsBean.getGoodsId()));
                } else if (goodsBean.getGoodsType() == 4) {
                    // 类型 4 不跳转
                } else if (goodsBean.getGoodsType() == 10) {
                    AllpurchasePkDetailActivity.Companion.start(context, Long.parseLong(goodsBean.getGoodsId()));
                } else if (goodsBean.getGoodsType() == 20) {
                    CampDetailActivity.Companion.start(context, Long.parseLong(goodsBean.getGoodsId()));
                } else if (goodsBean.getGoodsType() == 30) {
                    TaoKeDetailActivity.Companion.start(context, goodsBean.getGoodsId());
                } else if (goodsBean.getGoodsType() == 40) {
                    ZoneDetailActivity.Companion.start(context, goodsBean.getGoodsId());
                } else if (goodsBean.getGoodsType() == 50) {
                    context.startActivity(CourseDetailActivity.newIntent(context, goodsBean.getGoodsId(), "", false, ""));
                }
            }
        }
    }

}
