/*
 * Supplies the pages of the home recommend module; HomePagerAdapter's bindRecommend creates it
 * with the module's contents and module id. Each page inflates an item view, fills the cover,
 * title, description and price or purchased label, then adds itself to the container. The view
 * doubles as the page key, so isViewFromObject and destroyItem work on it directly. Page clicks
 * pick the id, title and url by content type and launch through HomeLauncher with the module id.
 * Pages are narrower than the pager so that the neighbouring page shows.
 */
package com.alraren.ruizhidian.asurface.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.HomeMasterItemBean;
import com.alraren.ruizhidian.bean.HomeVideoBean;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;

import java.util.List;

public class HomeRecommendPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<HomeMasterItemBean> items;

    /**
     * Passed unchanged as the launcher's third argument on every page click.
     */
    private final String moduleId;

    public HomeRecommendPagerAdapter(Context context, List<HomeMasterItemBean> items, String moduleId) {
        this.context = context;
        this.items = items;
        this.moduleId = moduleId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself, so identity comparison is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not recycled; a destroyed page's view is simply removed, and a later visit
        // inflates a new one.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so it takes the container's layout params; it is added
        // explicitly just before it is returned.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_recommend, container, false);
        ConstraintLayout clLayout = view.findViewById(R.id.clRecommendLayout);
        ImageView ivIcon = view.findViewById(R.id.ivRecommendIcon);
        TextView tvTitle = view.findViewById(R.id.tvRecommendTitle);
        TextView tvDesc = view.findViewById(R.id.tvRecommendDesc);
        TextView tvActual = view.findViewById(R.id.tvRecommendActual);
        TextView tvOriginal = view.findViewById(R.id.tvRecommendOriginal);
        HomeMasterItemBean item = items.get(position);
        GlideUtil.loadImageWithContext(context, item.getCoverImg(), ivIcon, R.mipmap.default_10_9);
        tvTitle.setText(item.getContentTitle());
        tvDesc.setText(item.getContentDesc());
        // Goods status 3 shows a grey 12sp "已购买" label in place of the price. Any other status
        // shows the price formatted by FontSpanUtil at 14sp in the default colour.
        if (item.getGoodsStatus() == 3) {
            tvActual.setText("已购买");
            tvActual.setTextColor(ContextCompat.getColor(context, R.color.rgb9da0a8));
            tvActual.setTextSize(12);
        } else {
            tvActual.setText(FontSpanUtil.buildYuanSpan(item.getPrice()));
            tvActual.setTextColor(ContextCompat.getColor(context, R.color.color0));
            tvActual.setTextSize(14);
        }

        // 处理平板适配问题
        if (DeviceUtils.isTablet(context)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivIcon.getLayoutParams();
            layoutParams.width = DeviceUtils.dpToPxRounded(context, 100);
            layoutParams.height = DeviceUtils.dpToPxRounded(context, 90);
            ivIcon.setLayoutParams(layoutParams);
        }

        clLayout.setOnClickListener(v -> {
            onItemClick(item, v);
        });
        container.addView(view);
        return view;
    }

    private void onItemClick(HomeMasterItemBean item, View v) {
        // An unmatched content type leaves all three values null, and so does type 2 without a
        // video result. Only types 3 to 5 carry a URL.
        String contentId = null;
        String contentTitle = null;
        String url = null;
        // 0：类型等于1
        if (item.getContentType() == 1) {
            contentId = item.getContentId();
            contentTitle = item.getContentTitle();
        } else if (item.getContentType() == 2) {
            // 1：类型等于2获取视频返回数据
            HomeVideoBean videoBean = item.getVideoResult();
            if (videoBean != null) {
                contentId = videoBean.getVideoId();
                contentTitle = videoBean.getVideoName();
            }
        }
        // 2：类型等于3，取contentUrl
        else if (item.getContentType() == 3) {
            contentId = item.getContentId();
            contentTitle = item.getContentTitle();
            url = item.getContentUrl();
        }
        // 3：类型等于4，取contentUrl
        else if (item.getContentType() == 4) {
            contentId = item.getContentId();
            contentTitle = item.getContentTitle();
            url = item.getContentUrl();
        }
        // 4：类型等于5，取contentUrl
        else if (item.getContentType() == 5) {
            contentId = item.getContentId();
            contentTitle = item.getContentTitle();
            url = item.getContentUrl();
        }
        // The kind argument is empty here, unlike the "1" and "2" used by HomePagerAdapter's
        // launches.
        HomeLauncher.launch(context, "", moduleId, item.getLandingCode(), url, contentId, contentTitle);
    }

    @Override
    public float getPageWidth(int position) {
        // This is the fraction of the pager width given to each page. On phones 0.9 leaves a strip
        // of the next page visible. On tablets two pages at 0.43 take 0.86 of the width, with the
        // 10dp page margin between them.
        return DeviceUtils.isTablet(context) ? .43f : .9f;
    }
}
