/*
 * Binds each recommended item's video, meaning cover image, optional duration and title, into a
 * fixed-width row in a horizontal list, and opens the video list screen for that video when the
 * row is tapped. Row width is recomputed on every bind from the current screen width, so each row
 * is a fraction of the screen.
 */
package com.alraren.ruizhidian.asurface.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.HomeMasterItemBean;
import com.alraren.ruizhidian.bean.HomeVideoBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.ScreenUtils;

import java.util.List;

/**
 * 推荐超宝的适配器
 */
public class HomeSuperBabyAdapter extends BaseRecyclerAdapter<HomeMasterItemBean> {

    /**
     * Used for image loading, the tablet check and dp-to-pixel conversion on every bind.
     */
    private final Context context;

    public HomeSuperBabyAdapter(Context context, List<HomeMasterItemBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_super_baby;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        // Views come from a recycled holder, so every branch below must reset each view it might
        // have changed for an earlier item.
        ConstraintLayout clSuperBaby = holder.getView(R.id.clSuperBaby);
        ImageView ivSuperBabyIcon = holder.getView(R.id.ivSuperBabyIcon);
        TextView tvSuperBabyVideoTime = holder.getView(R.id.tvSuperBabyVideoTime);
        TextView tvSuperBabyTitle = holder.getView(R.id.tvSuperBabyTitle);
        HomeMasterItemBean bean = data.get(position);
        HomeVideoBean videoResult = bean.getVideoResult();
        // An item without a video result has its row cleared and gets nothing bound below.
        if (EmptyUtils.isEmpty(videoResult)) {
            // Drops any listener left from a previously bound item that had a video.
            clSuperBaby.setOnClickListener(null);
            ivSuperBabyIcon.setImageResource(R.mipmap.default_133_100);
            tvSuperBabyVideoTime.setVisibility(View.GONE);
            tvSuperBabyTitle.setText("");
            return;
        }
        GlideUtil.loadImageWithContext(
                context,
                videoResult.getVideoCoverImgUrl(),
                ivSuperBabyIcon,
                R.mipmap.default_133_100
        );
        // The duration text is set even when empty; visibility is decided separately just below.
        tvSuperBabyVideoTime.setText(videoResult.getVideoDuration());
        int timeVisible = EmptyUtils.isNotEmpty(videoResult.getVideoDuration()) ?
                View.VISIBLE : View.GONE;
        tvSuperBabyVideoTime.setVisibility(timeVisible);
        tvSuperBabyTitle.setText(videoResult.getVideoName());
        RecyclerView.LayoutParams clParams = (RecyclerView.LayoutParams) clSuperBaby.getLayoutParams();
        // Phones fit about two and a half rows across the usable width; tablets fit about five and
        // a half.
        double showWidth = DeviceUtils.isTablet(context) ? 5.6 : 2.5;
        // Usable width is the screen width minus 20dp on each side. For example, a 1080px screen
        // where 40dp is 120px gives (1080 - 120) / 2.5 = 384px. The cast truncates the fraction.
        clParams.width = (int) ((ScreenUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 20 * 2)) / showWidth);
        clSuperBaby.setLayoutParams(clParams);
        // The lambda captures this bind's video, so a later rebind replaces it with the new item's
        // listener.
        clSuperBaby.setOnClickListener(v -> openVideoList(videoResult, v));
    }

    /**
     * 打开视频列表
     */
    private static void openVideoList(HomeVideoBean bean, View view) {
        // Passes only the video id to the routed screen.
        ARouter.getInstance()
                .build("/dkzs/videoList")
                .withString("video_id", bean.getVideoId())
                .navigation();
    }
}
