/*
 * Binds the recommended courses of a study project into item_course_belonging_list: cover, title,
 * description, tags set by content type, and a price or status line. Rows of content type "3", or
 * with goods status 4, get muted colors and lose their click listener. Every other row shows
 * either the original price or "已购买", and a tap opens the page that navigateToContent picks from
 * the content type.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CoursePackageAndGoodsBean;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;

import java.util.ArrayList;

/**
 * 学习项目嵌套的未购买课程列表item
 */
public class StudyProjectNotPurchasedAdapter extends BaseRecyclerAdapter<CoursePackageAndGoodsBean> {

    public StudyProjectNotPurchasedAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        //封面
        ImageView ivCoverUrl = holder.getView(R.id.ivPackageIcon);
        TextView ivCoverTitle = holder.getView(R.id.ivPackageTitle);

        TextView ivCourseDesc = holder.getView(R.id.ivPackageDesc);

        TextView ivCoursePrice = holder.getView(R.id.ivCoursePrice);

        TextView tvTaoKeTag = holder.getView(R.id.tv_taoke_tag);

        TextView tvZoneTag = holder.getView(R.id.tv_zone_tag);

        CoursePackageAndGoodsBean coursePackageAndGoodsBean =
                data.get(position);

        // The context comes from the description view. default_10_9 is the placeholder image.
        GlideUtil.loadImageWithContext(ivCourseDesc.getContext(), coursePackageAndGoodsBean.getCoverImgUrl(), ivCoverUrl
                , R.mipmap.default_10_9);

        //标题
        ivCoverTitle.setText(coursePackageAndGoodsBean.getContentTitle());

        //描述
        ivCourseDesc.setText(coursePackageAndGoodsBean.getContentDesc());

        //1-课程、3-课程套餐、30-淘客、40-专区
        String contentType = coursePackageAndGoodsBean.getContentType();

        //4-已下架
        int goodsStatus = coursePackageAndGoodsBean.getGoodsStatus();

        // Content type is a string, so it is compared with "30". A null type matches neither tag,
        // and both tags stay hidden.
        if (TextUtils.equals(contentType, String.valueOf(30))) {
            tvTaoKeTag.setVisibility(View.VISIBLE);
        } else {
            tvTaoKeTag.setVisibility(View.GONE);
        }

        if (TextUtils.equals(contentType, String.valueOf(40))) {
            tvZoneTag.setVisibility(View.VISIBLE);
        } else {
            tvZoneTag.setVisibility(View.GONE);
        }

        // Clearing the listener matters because a recycled holder would otherwise keep the click
        // handler from the row it showed before.
        if (TextUtils.equals(contentType, "3") || goodsStatus == 4) {

            ivCoverTitle.setTextColor(ContextCompat.getColor(ivCoverTitle.getContext(), R.color.rgb9da0a8));
            holder.itemView.setOnClickListener(null);

            // Status 4 shows "已下架" at 14sp and mutes the description too. A type "3" row that is
            // still listed shows an empty price and keeps the description in rgb333333.
            if (goodsStatus == 4) {
                ivCoursePrice.setText("已下架");
                ivCoursePrice.setTextSize(14);
                ivCoursePrice.setTextColor(ContextCompat.getColor(ivCoursePrice.getContext(), R.color.rgb9da0a8));
                ivCourseDesc.setTextColor(ContextCompat.getColor(ivCourseDesc.getContext(), R.color.rgb9da0a8));
            } else {
                ivCoursePrice.setText("");
                ivCourseDesc.setTextColor(ContextCompat.getColor(ivCourseDesc.getContext(), R.color.rgb333333));
            }

        } else {
            // Colors are set again on every bind because recycled holders may still carry the
            // muted colors.
            ivCoverTitle.setTextColor(ContextCompat.getColor(ivCoverTitle.getContext(), R.color.rgb333333));
            ivCourseDesc.setTextColor(ContextCompat.getColor(ivCourseDesc.getContext(), R.color.rgb9da0a8));

            // hasBuy 0 shows the original price through FontSpanUtil at 16sp; any other value
            // shows "已购买" at 14sp.
            if (coursePackageAndGoodsBean.getHasBuy() == 0) {
                ivCoursePrice.setTextColor(ContextCompat.getColor(ivCoursePrice.getContext(), R.color.rgbff5871));
                ivCoursePrice.setText(FontSpanUtil.buildYuanSpan(coursePackageAndGoodsBean.getOrgPrice()));
                ivCoursePrice.setTextSize(16);
            } else {
                ivCoursePrice.setTextColor(ContextCompat.getColor(ivCoursePrice.getContext(), R.color.rgb9da0a8));
                ivCoursePrice.setText("已购买");
                ivCoursePrice.setTextSize(14);
            }

            // The lambda captures the content type and bean of this bind, so a tap opens the item
            // that row currently shows.
            holder.itemView.setOnClickListener(v -> {
                navigateToContent(contentType, coursePackageAndGoodsBean, v);
            });
        }
    }

    /**
     * Maps "1" to courseDetail, "40" to zoneCourse and "30" to setCourse; any other type falls
     * back to coursePackageDetail. Type "3" rows never get a listener, so they never reach this
     * method. The contentId and title are passed as the last two launch arguments, and the other
     * arguments are empty strings.
     */
    private static void navigateToContent(String contentType, CoursePackageAndGoodsBean packageAndGoodsBean, View v) {
        String name = TextUtils.equals("1", contentType) ? HomeLauncher.courseDetail : TextUtils.equals(contentType, String.valueOf(40)) ? HomeLauncher.zoneCourse : (TextUtils.equals(contentType, String.valueOf(30)) ? HomeLauncher.setCourse : HomeLauncher.coursePackageDetail);
        HomeLauncher.launch(v.getContext(), "", "", name, "",
                packageAndGoodsBean.getContentId(), packageAndGoodsBean.getContentTitle());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_course_belonging_list;
    }
}
