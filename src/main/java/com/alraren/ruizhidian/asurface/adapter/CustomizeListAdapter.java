/*
 * Shows a custom-course list mixing two kinds of row: goods rows for course packages and video
 * rows for a package's video. getItemType returns the bean's has-video value directly, and both
 * convert and getItemLayoutId treat 1 as a goods row and any other value as a video row. Goods
 * rows bind cover, title, description, tags, price, a zone tag, a bundle-purchase label and a
 * live-status badge. Video rows bind the nested video bean. Row taps open the item through
 * HomeLauncher with the package's landing code, and the bundle label starts a purchase flow that
 * first requires login.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CoursePackageBean;
import com.alraren.ruizhidian.bean.HomeVideoBean;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.Utils;
import com.alraren.ruizhidian.view.TagLinearLayout;

import java.util.List;

/**
 * 定制课列表
 */
public class CustomizeListAdapter extends BaseRecyclerAdapter<CoursePackageBean> {
    /**
     * Used for image loading, colours and launching. When several bundle options exist, it also
     * serves as the FragmentActivity whose fragment manager hosts the dialog.
     */
    private final Context context;
    /**
     * The has-video value that marks a package (goods) row.
     */
    private final int typeGoods = 1;
    private final int typeVideo = 2;

    public CustomizeListAdapter(Context context, List<CoursePackageBean> mData) {
        super(mData);
        this.context = context;
    }

    /**
     * The returned value serves as both item type and view type, so goods rows must return the
     * same value as typeGoods.
     */
    @Override
    public int getItemType(int position) {

        return data.get(position).getHasVideo();
    }

    /**
     * Goods rows open by landing code and the package's target id; the other arguments are empty
     * strings.
     */
    private void onGoodsClick(CoursePackageBean bean, View view) {
        HomeLauncher.launch(context, "", "", bean.getLandingCode(), "",
                bean.getTargetId(), "");
    }

    /**
     * Logged-out users are sent to the login selection route. When logged in, more than one bundle
     * option opens a chooser dialog, exactly one opens that option's purchase directly, and a
     * missing result or empty list does nothing.
     */
    private void onBuyClick(CoursePackageBean bean, View view) {
        if (AppUtils.isLogin()) {
            PackBuyGoodsResultBean packBuyGoodsResultBean = bean.getPackBuyGoodsResult();
            if (EmptyUtils.isNotEmpty(packBuyGoodsResultBean) && EmptyUtils.isNotEmpty(packBuyGoodsResultBean.getPackBuyInfoList())) {
                if (packBuyGoodsResultBean.getPackBuyInfoList().size() > 1) {
                    // The cast requires this adapter to have been built with a FragmentActivity as
                    // its context.
                    AppUtils.showPackBuyDialog(packBuyGoodsResultBean, packBuyGoodsResultBean.getPackBuyInfoList(),
                            ((FragmentActivity) (context)).getSupportFragmentManager());
                } else if (packBuyGoodsResultBean.getPackBuyInfoList().size() == 1) {
                    AppUtils.openPackBuy(context,
                            packBuyGoodsResultBean.getPackBuyInfoList().get(0));
                }
            }
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }

    }

    /**
     * Uses the landing code of the enclosing package but the id of its video, whereas goods rows
     * use the package's target id.
     */
    private void onVideoClick(int position, HomeVideoBean bean, View view) {
        HomeLauncher.launch(context, "", "", data.get(position).getLandingCode(), "",
                bean.getVideoId(), "");
    }

    /**
     * 更新直播状态显示
     *
     * @param llGoodsState 状态整体布局
     * @param ivLiveIcon   直播Icon
     * @param tvGoodsState 状态文字展示
     */
    private void updateLiveState(LinearLayout llGoodsState, ImageView ivLiveIcon, TextView tvGoodsState, CoursePackageBean itemData) {
        // Only content types 1 and 2 can show the badge; every other type hides it. For those two,
        // live status -1 shows the badge text without an icon, 10 shows the icon with the live
        // label, and any other status hides the whole badge.
        if ((itemData.getContentType() == 1) || (itemData.getContentType() == 2)) {
            if (itemData.getLiveStatus() == -1) {
                llGoodsState.setVisibility(View.VISIBLE);
                ivLiveIcon.setVisibility(View.GONE);
                tvGoodsState.setText("直播伴学");
            } else if (itemData.getLiveStatus() == 10) {  //直播中
                llGoodsState.setVisibility(View.VISIBLE);
                ivLiveIcon.setVisibility(View.VISIBLE);
                tvGoodsState.setText("直播中");
                // The icon is loaded again on every bind of a live row, so a recycled view always
                // ends up with this icon.
                Glide.with(ivLiveIcon.getContext())
                        .load(R.mipmap.icon_live)
                        .into(ivLiveIcon);

            } else {
                llGoodsState.setVisibility(View.GONE);
            }
        } else {
            llGoodsState.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        if (typeGoods == itemType) {
            android.widget.ImageView ivGoodsIcon = (android.widget.ImageView) holder.getView(R.id.ivGoodsIcon);
            android.widget.TextView ivGoodsTitle = (android.widget.TextView) holder.getView(R.id.ivGoodsTitle);
            android.widget.TextView ivGoodsDesc = (android.widget.TextView) holder.getView(R.id.ivGoodsDesc);
            TagLinearLayout llGoodsTag = (TagLinearLayout) holder.getView(R.id.llGoodsTag);
            android.widget.TextView tvGoodsPrice = (android.widget.TextView) holder.getView(R.id.tvGoodsPrice);
            android.widget.TextView active = (android.widget.TextView) holder.getView(R.id.active);
            LinearLayout llGoodsState = (LinearLayout) holder.getView(R.id.llGoodsState);
            ImageView ivLiveIcon = (ImageView) holder.getView(R.id.ivLiveIcon);
            TextView tvGoodsState = (TextView) holder.getView(R.id.tvGoodsState);
            TextView tvZoneTag = (TextView) holder.getView(R.id.tv_zone_tag);

            CoursePackageBean bean = data.get(position);
            // Loads the cover with a fixed placeholder resource.
            GlideUtil.loadImageWithContext(context, bean.getCoverImgUrl(), ivGoodsIcon, R.mipmap.default_133_100);
            ivGoodsTitle.setText(bean.getContentTitle());
            ivGoodsDesc.setText(bean.getContentDesc());
            List<String> contentAttr = bean.getContentAttr();
            // Goods tags use one fixed colour and outline pair; video rows use a different pair.
            llGoodsTag.setTags(contentAttr, R.color.rgbff9025, R.drawable.stff9025ra10w1);
            if (bean.getContentType() == 40) {//专区
                tvZoneTag.setVisibility(View.VISIBLE);
            } else {
                tvZoneTag.setVisibility(View.GONE);
            }
            // Goods status 3 shows the purchased label in smaller muted text; any other status
            // shows the original price as a yuan-formatted span at size 17.
            if (bean.getGoodsStatus() == 3) {
                tvGoodsPrice.setText("已购买");
                tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8));
                tvGoodsPrice.setTextSize(12);
            } else {
                tvGoodsPrice.setText(FontSpanUtil.buildYuanSpan(bean.getOrgPrice()));
                tvGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.color0));

                tvGoodsPrice.setTextSize(17);
            }
            // 价格隐藏逻辑
            if (!Utils.shouldShowPrice(
                    bean.getGoodsStatus() == 3,
                    bean.getSaleType(),
                    bean.getOrgPrice()
            )) {
                // INVISIBLE rather than GONE keeps the price's space, so the row layout doesn't
                // shift. The decision depends on the purchased flag, the sale type and the
                // original price.
                tvGoodsPrice.setVisibility(View.INVISIBLE);
            } else {
                tvGoodsPrice.setVisibility(View.VISIBLE);
            }
            // Set on every bind so a recycled row opens the package it now shows.
            holder.itemView.setOnClickListener(
                    view -> onGoodsClick(bean, view));
            // The bundle label needs a non-null result with intro text and at least one option.
            // The click listener below is attached either way, but a hidden label can't be tapped.
            if (bean.getPackBuyGoodsResult() != null && EmptyUtils.isNotEmpty(bean.getPackBuyGoodsResult().getIntoText())
                    && EmptyUtils.isNotEmpty(bean.getPackBuyGoodsResult().getPackBuyInfoList())
                    && !bean.getPackBuyGoodsResult().getPackBuyInfoList().isEmpty()) {
                active.setVisibility(View.VISIBLE);
                active.setText(bean.getPackBuyGoodsResult().getIntoText());
            } else {
                active.setVisibility(View.GONE);
            }

            active.setOnClickListener(
                    view -> onBuyClick(bean, view));
            updateLiveState(llGoodsState, ivLiveIcon, tvGoodsState, bean);

        } else {
            android.widget.ImageView ivVideoIcon = (android.widget.ImageView) holder.getView(R.id.ivVideoIcon);
            android.widget.TextView ivVideoTitle = (android.widget.TextView) holder.getView(R.id.ivVideoTitle);
            android.widget.TextView ivVideoDesc = (android.widget.TextView) holder.getView(R.id.ivVideoDesc);
            TagLinearLayout llVideoTag = (TagLinearLayout) holder.getView(R.id.llVideoTag);
            android.widget.TextView tvVideoTime = (android.widget.TextView) holder.getView(R.id.tvVideoTime);

            // Video rows read everything from the nested video result, so these rows need it to be
            // present.
            HomeVideoBean bean = data.get(position).getVideoResult();
            GlideUtil.loadImageWithContext(context, bean.getVideoCoverImgUrl(), ivVideoIcon, R.mipmap.default_133_100);
            ivVideoTitle.setText(bean.getVideoName());
            ivVideoDesc.setText(bean.getVideoDesc());
            llVideoTag.setTags(bean.getTagStrList(), R.color.rgbff5871, R.drawable.stff5871ra10w1);
            // An empty duration hides the time label instead of showing a blank one.
            if (EmptyUtils.isEmpty(bean.getVideoDuration())) {
                tvVideoTime.setVisibility(View.GONE);
            } else {
                tvVideoTime.setVisibility(View.VISIBLE);
                tvVideoTime.setText(bean.getVideoDuration());
            }
            // The position captured at bind time picks the package whose landing code is used.
            holder.itemView.setOnClickListener(
                    view -> onVideoClick(position, bean, view));

        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any view type other than goods gets the video layout.
        return viewType == typeGoods ? R.layout.item_course_package_goods :  R.layout.item_course_package_video;
    }
}
