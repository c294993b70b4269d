/*
 * Renders mixed search results in one layout: cover, name, description, a lecture-count tag, a
 * price or purchased label, a zone tag and a live-state badge. The goods type decides both the
 * click target and which badges appear. Types 1 and 50 open course detail, 2 opens package detail,
 * 40 opens zone detail and shows the zone tag, and other types get no click handler. Whether the
 * price shows at all is decided by Utils.shouldShowPrice after the price text is set.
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

public class CourseSearchResultAdapter extends BaseRecyclerAdapter<CourseSearchBean> {

    private final Context context;

    public CourseSearchResultAdapter(Context context, List<CourseSearchBean> mData) {
        super(mData);

        this.context = context;
    }

    /**
     * Only the goods id comes from the item; the remaining course detail arguments are fixed empty
     * strings and false.
     */
    private void openCourseDetail(CourseSearchBean itemData, View v) {
        context.startActivity(CourseDetailActivity.newIntent(context, itemData.getGoodsId(), "", false, ""));
    }

    private void openPackageDetail(CourseSearchBean itemData, View v) {
        context.startActivity(CoursePackageDetailActivity.newIntent(context, itemData.getGoodsId()));
    }

    private void openZoneDetail(CourseSearchBean itemData, View v) {
        // Zone detail is started through the activity's companion start helper, not through an
        // intent built here.
        ZoneDetailActivity.Companion.start(context, itemData.getGoodsId());
    }


    /**
     * Used for goods type 50; it builds the same course detail intent as openCourseDetail.
     */
    private void openCourseDetailByType(CourseSearchBean itemData, View v) {
        context.startActivity(CourseDetailActivity.newIntent(context, itemData.getGoodsId(), "", false, ""));
    }

    private void bindGoodsState(LinearLayout llGoodsState, ImageView ivLiveIcon, TextView tvGoodsState, CourseSearchBean itemData) {
        // The badge only applies to types 1 and 2. Live status -1 shows "直播伴学" (live study
        // companion) without the icon. Status 10 shows "直播中" (live now) with the icon loaded
        // through Glide. Any other status or type hides the whole badge.
        if(itemData.getGoodsType() == 1 || itemData.getGoodsType() == 2){

            if (itemData.getLiveStatus() == -1){
                llGoodsState.setVisibility(View.VISIBLE);
                ivLiveIcon.setVisibility(View.GONE);
                tvGoodsState.setText("直播伴学");
            }else if(itemData.getLiveStatus() == 10) {
                llGoodsState.setVisibility(View.VISIBLE);
                // The icon's visibility is set in both visible branches, so a recycled row does
                // not keep the icon from a previous item.
                ivLiveIcon.setVisibility(View.VISIBLE);
                tvGoodsState.setText("直播中");
                Glide.with(ivLiveIcon.getContext())
                        .load(R.mipmap.icon_live)
                        .into(ivLiveIcon);
            }else{
                llGoodsState.setVisibility(View.GONE);
            }
        }else {
            llGoodsState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        ImageView ivGoodsIcon = (ImageView) holder.getView(R.id.ivGoodsIcon);
        TextView ivGoodsTitle = (TextView) holder.getView(R.id.ivGoodsTitle);
        TextView ivGoodsDesc = (TextView) holder.getView(R.id.ivGoodsDesc);
        TagLinearLayout llGoodsTag = (TagLinearLayout) holder.getView(R.id.llGoodsTag);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tvGoodsPrice);
        LinearLayout llGoodsState = (LinearLayout) holder.getView(R.id.llGoodsState);
        ImageView ivLiveIcon = (ImageView) holder.getView(R.id.ivLiveIcon);
        TextView tvGoodsState = (TextView) holder.getView(R.id.tvGoodsState);
        TextView mTvZoneTag = (TextView) holder.getView(R.id.tv_zone_tag);
        CourseSearchBean itemData = data.get(position);

        GlideUtil.loadImageWithContext(context, itemData.getGoodsCoverUrl(), ivGoodsIcon, R.mipmap.default_133_100);

        ivGoodsTitle.setText(itemData.getGoodsName());

        ivGoodsDesc.setText(itemData.getGoodsPlain());

        // The tag is reset on every bind with the lecture-count text in orange, drawn with an
        // orange outline.
        llGoodsTag.setTag(itemData.getLectureNumDesc(), R.color.rgbff9025, R.drawable.stff9025ra10w1);

        // hasBuy 1 shows "已购买" (purchased) in grey at 12sp; otherwise the price span shows at
        // 17sp. Visibility is decided afterwards from the bought flag, sale type and price. A
        // hidden price uses INVISIBLE, so the row keeps its height.
        if (itemData.getHasBuy() == 1) {
            tvGoodsPrice.setText("已购买");
            tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8));
            tvGoodsPrice.setTextSize(12);
        } else {

            tvGoodsPrice.setText(FontSpanUtil.buildYuanSpan(itemData.getGoodsPrice()));
            tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.color0));
            tvGoodsPrice.setTextSize(17);
        }

        // 设置销售金额显示
        tvGoodsPrice.setVisibility(Utils.shouldShowPrice(itemData.getHasBuy() == 1,
                itemData.getSaleType(),
                itemData.getGoodsPrice()) ? View.VISIBLE : View.INVISIBLE);

        // The final branch sets a null listener, so a recycled row of an unhandled type does not
        // open the item it showed before.
        if (itemData.getGoodsType() == 1) {
            holder.itemView.setOnClickListener(v -> openCourseDetail(itemData, v));
        } else if (itemData.getGoodsType() == 2) {
            holder.itemView.setOnClickListener(v -> openPackageDetail(itemData, v));
        } else if (itemData.getGoodsType() == 40) {
            holder.itemView.setOnClickListener(v -> openZoneDetail(itemData, v));
        }else if (itemData.getGoodsType() == 50) {
            holder.itemView.setOnClickListener(v -> openCourseDetailByType(itemData, v));
        } else {
            holder.itemView.setOnClickListener(null);
        }

        // Only zone results (type 40) show the zone tag; every other type hides it again on
        // rebind.
        if (itemData.getGoodsType() == 40) {
            mTvZoneTag.setVisibility(View.VISIBLE);
        }else {
            mTvZoneTag.setVisibility(View.GONE);
        }

        // Called last; it sets the badge and icon visibility from this item's type and live
        // status.
        bindGoodsState(llGoodsState, ivLiveIcon, tvGoodsState, itemData);

    }

    @Override
    public int getItemType(int position) {
        // Always 0, so every result uses the single layout from getItemLayoutId, whatever its
        // goods type.
        return 0;
    }

    @Override
    public int getItemLayoutId(int itemType) {

        return R.layout.item_course_search_result;
    }
}
