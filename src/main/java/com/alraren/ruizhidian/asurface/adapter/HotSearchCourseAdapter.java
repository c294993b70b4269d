/*
 * Renders search-result goods in one row layout and wires the row click to a detail screen chosen
 * by goods type. Each row shows a cover, title, description, lecture-count tag, a price or
 * purchased label, and a zone badge. convert runs for each bound row and reads the bean from the
 * base class's data list by position. It sets every view it touches in all cases, so recycled rows
 * do not keep old state. The context passed in serves image loading, colour lookups and starting
 * activities.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.ZoneDetailActivity;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CourseSearchBean;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.Utils;
import com.alraren.ruizhidian.view.TagLinearLayout;

import java.util.List;

public class HotSearchCourseAdapter extends BaseRecyclerAdapter<CourseSearchBean> {


    public HotSearchCourseAdapter(Context context, List<CourseSearchBean> mData) {
        super(mData);
        this.context = context;
    }

    /**
     * Assigned once in the constructor and used by convert and every open method.
     */
    private final Context context;

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        ImageView ivGoodsIcon = holder.getView(R.id.ivGoodsIcon);
        TextView ivGoodsTitle = holder.getView(R.id.ivGoodsTitle);
        TextView ivGoodsDesc = holder.getView(R.id.ivGoodsDesc);
        TagLinearLayout llGoodsTag = holder.getView(R.id.llGoodsTag);
        TextView tvGoodsPrice = holder.getView(R.id.tvGoodsPrice);
        TextView tvZoneTag = holder.getView(R.id.tv_zone_tag);
        CourseSearchBean itemData = data.get(position);
        GlideUtil.loadImageWithContext(context, itemData.getGoodsCoverUrl(), ivGoodsIcon, R.mipmap.default_133_100);
        ivGoodsTitle.setText(itemData.getGoodsName());
        ivGoodsDesc.setText(itemData.getGoodsPlain());
        llGoodsTag.setTag(itemData.getLectureNumDesc(), R.color.rgbff9025, R.drawable.stff9025ra10w1);
        // A hasBuy of 1 shows a grey purchased label at 12sp; any other value shows the price
        // built by FontSpanUtil at 16sp in the base colour, and text, colour and size are set in
        // both branches so reused rows match their item.
        if (itemData.getHasBuy() == 1) {
            tvGoodsPrice.setText("已购买");
            tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8));
            tvGoodsPrice.setTextSize(12);
        } else {
            tvGoodsPrice.setText(FontSpanUtil.buildYuanSpan(itemData.getGoodsPrice()));
            tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.color0));
            tvGoodsPrice.setTextSize(16);
        }
        boolean hasBuy = itemData.getHasBuy() == 1;
        // Whether the price shows at all is decided separately by Utils.isShowPrice from the
        // purchase flag, sale type and price; INVISIBLE keeps the price's space in the layout,
        // unlike GONE.
        if(!Utils.isShowPrice(hasBuy,itemData.getSaleType(),itemData.getGoodsPrice())){
            tvGoodsPrice.setVisibility(View.INVISIBLE);
        } else {
            tvGoodsPrice.setVisibility(View.VISIBLE);
        }
        // Goods type picks the destination: 1 and 50 open the course detail, 2 the package detail
        // and 40 the zone detail, while any other type clears the listener so a recycled row
        // cannot open the previous item's screen.
        if (itemData.getGoodsType() == 1) {
            holder.itemView.setOnClickListener(v -> openCourseDetail(itemData, v));
        } else if (itemData.getGoodsType() == 2) {
            holder.itemView.setOnClickListener(v -> openCoursePackageDetail(itemData, v));
        } else if (itemData.getGoodsType() == 40) {
            holder.itemView.setOnClickListener(v -> openZoneDetail(itemData, v));
        } else if (itemData.getGoodsType() == 50) {
            holder.itemView.setOnClickListener(v -> openSpecialCourseDetail(itemData, v));
        }else {
            holder.itemView.setOnClickListener(null);
        }

        // Only zone goods, type 40, show the zone badge; it is hidden for every other type so
        // reused rows lose it.
        if (itemData.getGoodsType() == 40) {
            tvZoneTag.setVisibility(View.VISIBLE);
        } else {
            tvZoneTag.setVisibility(View.GONE);
        }

    }

    private void openCourseDetail(CourseSearchBean goodsInfo, View v) {
        // Opens the course detail for this goods id, passing empty strings and false for the
        // remaining arguments.
        context.startActivity(CourseDetailActivity.newIntent(context, goodsInfo.getGoodsId(),"",false,""));
    }

    private void openCoursePackageDetail(CourseSearchBean goodsInfo, View v) {
        context.startActivity(CoursePackageDetailActivity.newIntent(context, goodsInfo.getGoodsId()));
    }

    private void openZoneDetail(CourseSearchBean goodsInfo, View v) {
        // The zone screen is started through its companion helper with the goods id instead of an
        // intent built here.
        ZoneDetailActivity.Companion.start(context, goodsInfo.getGoodsId());
    }

    private void openSpecialCourseDetail(CourseSearchBean goodsInfo, View v) {
        // Type 50 goods open the same course detail screen with the same extra arguments as type
        // 1.
        context.startActivity(CourseDetailActivity.newIntent(context, goodsInfo.getGoodsId(), "", false, ""));
    }

    private void updateLiveState(LinearLayout llGoodsState, ImageView ivLiveIcon, TextView tvGoodsState, CourseSearchBean itemData) {

        if (itemData.getGoodsType() == 1 ||
                itemData.getGoodsType() == 2) {
            if (itemData.getLiveStatus() == -1) {
                llGoodsState.setVisibility(View.VISIBLE);
                ivLiveIcon.setVisibility(View.GONE);
                tvGoodsState.setText("直播伴学");
            } else if (itemData.getLiveStatus() == 10) {
                llGoodsState.setVisibility(View.VISIBLE);
                ivLiveIcon.setVisibility(View.VISIBLE);
                tvGoodsState.setText("直播中");
                Glide.with(ivLiveIcon.getContext()).load(R.mipmap.icon_live).into(ivLiveIcon);
            } else {
                llGoodsState.setVisibility(View.GONE);
            }
        } else {
            llGoodsState.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_hot_search_course;
    }

    @Override
    public int getItemType(int position) {
        // Every position reports type 0, so getItemLayoutId always supplies the single hot-search
        // row layout.
        return 0;
    }
}
