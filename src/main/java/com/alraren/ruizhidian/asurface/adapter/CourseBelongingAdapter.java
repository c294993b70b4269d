/*
 * Renders course package rows: a cover loaded through GlideUtil with a placeholder, the name, a
 * description, and a price slot that shows either a purchased label or a formatted price depending
 * on goods status. Tapping a row opens the package detail screen for that item's goods id, using
 * the context given to the constructor.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CourseBelongingBean;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.util.List;

public class CourseBelongingAdapter extends BaseRecyclerAdapter<CourseBelongingBean> {

    /**
     * Used to load images, look up colors and start the detail activity.
     */
    private final Context context;

    public CourseBelongingAdapter(Context context, List<CourseBelongingBean> mData) {
        super(mData);

        this.context = context;
    }

    /**
     * Only the goods id from the item is passed to the detail screen.
     */
    private void openDetail(CourseBelongingBean itemData, View v) {
        context.startActivity(CoursePackageDetailActivity.newIntent(context, itemData.getGoodsId()));
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        ImageView ivPackageIcon = (ImageView) holder.getView(R.id.ivPackageIcon);
        TextView ivPackageTitle = (TextView) holder.getView(R.id.ivPackageTitle);
        TextView ivPackageDesc = (TextView) holder.getView(R.id.ivPackageDesc);
        TextView ivCoursePrice = (TextView) holder.getView(R.id.ivCoursePrice);

        CourseBelongingBean itemData = data.get(position);

        GlideUtil.loadImageWithContext(context, itemData.getGoodsCoverUrl(), ivPackageIcon, R.mipmap.default_10_9);

        ivPackageTitle.setText(itemData.getGoodsName());

        ivPackageDesc.setText(itemData.getGoodsPlain());

        // Status 3 shows "已购买" (purchased) in grey at 14sp. Any other status shows the price from
        // FontSpanUtil in the accent color at 16sp. Each branch sets the text, color and size, so
        // a recycled row never keeps the other branch's styling.
        if (itemData.getGoodsStatus() == 3) {

            ivCoursePrice.setText("已购买");
            ivCoursePrice.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8));
            ivCoursePrice.setTextSize(14);
        } else {
            ivCoursePrice.setText(FontSpanUtil.buildYuanSpan(itemData.getPrice()));
            ivCoursePrice.setTextColor(ContextCompat.getColor(context, R.color.rgbff5871));
            ivCoursePrice.setTextSize(16);
        }

        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows and not the one it showed before.
        holder.itemView.setOnClickListener(v -> openDetail(itemData, v));
    }

    @Override
    public int getItemLayoutId(int itemType) {
        return R.layout.item_course_belonging_list;
    }

}
