/*
 * Fills the home screen's RecyclerView from a mixed list of section beans, each reporting its own
 * type code through getHomeType. getItemLayoutId maps that code (1 to 9) to a layout, and convert
 * sends the same code to a bind method, so a new section type needs a case in both switches. Each
 * binder casts the bean at the position to the response class expected for that type, fills the
 * holder's views, and hides the section when its data is empty. Clicks on banners, adverts and
 * module title bars go through HomeLauncher or ARouter with the item's landing code and target
 * fields.
 */
package com.alraren.ruizhidian.asurface.adapter.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.AdvertInfoBean;
import com.alraren.ruizhidian.bean.AdvertItemBean;
import com.alraren.ruizhidian.bean.AdvertResponse;
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse;
import com.alraren.ruizhidian.bean.HomeBaseBean;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.bean.MasterModuleBean;
import com.alraren.ruizhidian.utils.AuditUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.view.AllPurchasedEntranceLayout;
import com.alraren.ruizhidian.view.TaoKeAllPurchasedEntranceLayout;
import com.alraren.ruizhidian.view.ZoneAllPurchasedEntranceLayout;
import com.alraren.ruizhidian.view.decoration.GridDividerItemDecoration;
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration;
import com.alraren.ruizhidian.view.xbanner.XBanner;

import java.util.List;

/**
 * Positions index straight into the data list held by the base adapter, and every binder reads its
 * bean from there.
 */
public class HomePagerAdapter extends BaseRecyclerAdapter<HomeBaseBean> {

    /**
     * Used for Glide loads, dp conversions, colour lookups and launching navigation, and kept for
     * the adapter's lifetime.
     */
    private final Context context;

    public HomePagerAdapter(Context context, List<HomeBaseBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // A type code with no case returns 0, so each code that getHomeType can produce needs a
        // case here and a matching case in convert.
        int result = 0;
        switch (viewType) {
            case 2: {
                result = R.layout.layout_home_category;
            }
            break;
            case 3: {
                result = R.layout.layout_home_recommend;
            }
            break;
            case 4: {
                result = R.layout.layout_home_super_baby;
            }
            break;
            case 5: {
                result = R.layout.layout_home_other_flow;
            }
            break;
            case 1: {
                result = R.layout.layout_default_banner;
            }
            break;
            case 6: {
                result = R.layout.layout_banner_adverts;
            }
            break;
            case 7: {
                result = R.layout.layout_all_purchased_entrance;
            }
            break;
            case 8: {
                result = R.layout.layout_taoke_all_purchase_entrance;
            }
            break;
            case 9: {
                result = R.layout.layout_zone_all_purchase_entrance;
            }
            break;
        }
        return result;
    }

    @Override
    public int getItemType(int position) {
        // The bean decides its own view type, so a bean's concrete class must match the cast done
        // by the binder for that type, or convert fails with a ClassCastException.
        return data.get(position).getHomeType();
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        // Uses the same codes as getItemLayoutId; for example type 6 inflates
        // layout_banner_adverts and is filled by bindBannerAdverts. A type with no case binds
        // nothing.
        switch (itemType) {
            case 2: {
                // 分类
                bindCategory(holder, position);
            }
            break;
            case 3: {
                // 推荐
                bindRecommend(holder, position);
            }
            break;
            case 4: {
                // 明星宝贝
                bindSuperBaby(holder, position);
            }
            break;
            case 5: {
                // 流
                bindFlow(holder, position);
            }
            break;
            case 1: {
                // 轮播配置
                bindBanner(holder, position);
            }
            break;
            case 6: {
                bindBannerAdverts(holder, position);
            }
            break;
            case 7: {
                bindAllPurchasedEntrance(holder, position);
            }
            break;
            case 8: {
                // 淘客
                bindTaoKeEntrance(holder, position);
            }
            break;
            case 9: {
                // 专区
                bindZoneEntrance(holder, position);
            }
        }
    }

    /**
     * Types 7, 8 and 9 all cast to HomeAllPurchasedGoodsListResponse and look up the same view id.
     * They differ only in the entrance layout class that each layout file places under that id.
     */
    private void bindAllPurchasedEntrance(BaseViewHolder holder, int position) {
        AllPurchasedEntranceLayout layout = holder.getView(R.id.all_purchased_entrance_layout);
        HomeBaseBean homeBaseBean = data.get(position);
        layout.setData((HomeAllPurchasedGoodsListResponse) homeBaseBean);
    }

    private void bindTaoKeEntrance(BaseViewHolder holder, int position) {
        TaoKeAllPurchasedEntranceLayout layout = holder.getView(R.id.all_purchased_entrance_layout);
        HomeBaseBean homeBaseBean = data.get(position);
        layout.setData((HomeAllPurchasedGoodsListResponse) homeBaseBean);
    }

    private void bindZoneEntrance(BaseViewHolder holder, int position) {
        ZoneAllPurchasedEntranceLayout layout = holder.getView(R.id.all_purchased_entrance_layout);
        HomeBaseBean homeBaseBean = data.get(position);
        layout.setData((HomeAllPurchasedGoodsListResponse) homeBaseBean);
    }

    /**
     * Besides GONE, the params are shrunk to 0x0 with no margins so the row takes no space in the
     * list. Holders are reused, so any bind that shows the row again must restore both visibility
     * and params, as bindBannerAdverts does.
     */
    private void hideItem(BaseViewHolder holder) {
        holder.itemView.setVisibility(View.GONE);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(0, 0);
        layoutParams.setMargins(0, 0, 0, 0);
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Shows a single advert image from the "HOME_BANNER" position group. The whole row is hidden
     * when info is empty, when no group matches, or when the group's advert list is empty after
     * filtering.
     */
    private void bindBannerAdverts(BaseViewHolder holder, int position) {
        FrameLayout bannerContainer = holder.getView(R.id.fl_banner_adverts);
        List<AdvertInfoBean> info = ((AdvertResponse) data.get(position)).getInfo();
        if (EmptyUtils.isEmpty(info)) {
            hideItem(holder);
            return;
        }

        AdvertInfoBean adverts = null;
        // The loop does not break, so if several groups share the position code, the last match
        // wins.
        for (int i = 0; i < info.size(); i++) {
            AdvertInfoBean bean = info.get(i);
            if (EmptyUtils.isNotEmpty(bean) && TextUtils.equals(bean.getPositionCode(), "HOME_BANNER")) {
                adverts = bean;
            }
        }

        if (EmptyUtils.isEmpty(adverts)) {
            hideItem(holder);
            return;
        }

        List<AdvertItemBean> advertList = adverts.getAdverts();
        // On Huawei, as reported by AuditUtil, adverts whose landing code is LIVE_LIST are
        // dropped. The loop runs backward so that remove(i) does not shift indices still to be
        // visited; with size 3 and matches at 0 and 1, it removes 1 and then 0, leaving the
        // original element 2.
        if (AuditUtil.INSTANCE.isHuawei()) {
            for (int i = advertList.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(advertList.get(i).getLandingCode(), "LIVE_LIST")) {
                    advertList.remove(i);
                }
            }
        }
        // This check comes after filtering, so a group holding only LIVE_LIST adverts also hides
        // the row on Huawei.
        if (advertList.isEmpty()) {
            hideItem(holder);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);

        // Restores full width and wrap-content height with 16dp side margins and an 18dp top
        // margin, undoing any 0x0 params that hideItem left on this recycled holder.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DeviceUtils.dpToPx(context, 16);
        layoutParams.setMargins(margin,
                DeviceUtils.dpToPx(context, 18),
                margin, 0);
        holder.itemView.setLayoutParams(layoutParams);
        // Only the first advert is displayed; the rest of the list is ignored.
        AdvertItemBean item = advertList.get(0);
        String coverImgUrl = item.getCoverImgUrl();
        // The same default image serves as placeholder and error drawable. The custom target sets
        // the loaded drawable as the container's background rather than into an ImageView.
        Glide.with(context).load(GlideUtil.toGlideUrl(coverImgUrl))
                .error(R.mipmap.default_335_144)
                .placeholder(R.mipmap.default_335_144)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        bannerContainer.setBackground(resource);
                        // For bitmap results the container height is scaled to keep the image's
                        // aspect ratio. For example, a 670x288 image gives w ≈ 2.326, so a
                        // 335px-wide container becomes 144px high.
                        if (resource instanceof BitmapDrawable) {
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            float w = (float)intrinsicWidth / intrinsicHeight;

                            int height = (int) (bannerContainer.getWidth() / w);
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) bannerContainer.getLayoutParams();
                            params.height = height;
                            bannerContainer.setLayoutParams(params);
                        }
                    }
                });
        // The listener captures the advert chosen on this bind and is replaced on every rebind.
        bannerContainer.setOnClickListener(v -> {
            onAdvertClick(item, v);
        });
    }

    private void onAdvertClick(AdvertItemBean item, View v) {
        // Advert clicks pass "1" as the kind and the target id in two argument positions, the same
        // as onBannerItemClick; module title clicks pass "2" instead.
        HomeLauncher.launch(context, "1", item.getTargetId(), item.getLandingCode(), item.getTargetUrl(), item.getTargetId(), item.getAdvertTitle());
    }

    /**
     * Carousel built from the "HOME_LB" position group. Unlike bindBannerAdverts, hiding here only
     * sets the banner view GONE without touching the row's params, and no Huawei filtering is
     * applied.
     */
    private void bindBanner(BaseViewHolder holder, int position) {
        XBanner banner = (XBanner) holder.getView(R.id.bannerView);
        List<AdvertInfoBean> info = ((AdvertResponse) data.get(position)).getInfo();
        if (EmptyUtils.isEmpty(info)) {
            banner.setVisibility(View.GONE);
            return;
        }

        AdvertInfoBean adverts = null;
        for (int i = 0; i < info.size(); i++) {
            AdvertInfoBean bean = info.get(i);
            if (EmptyUtils.isNotEmpty(bean) && TextUtils.equals(bean.getPositionCode(), "HOME_LB")) {
                adverts = bean;
            }
        }

        if (EmptyUtils.isEmpty(adverts)) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<AdvertItemBean> advertList = adverts.getAdverts();
        if (advertList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        //设置图片加载器
        banner.loadImage(this::loadBannerImage);
        banner.setOnItemClickListener(this::onBannerItemClick);
        // Auto-play runs only with more than one advert, so a single slide stays still.
        banner.setAutoPlayAble(advertList.size() > 1);
        banner.setBannerData(advertList);
    }

    /**
     * XBanner加载图片 回调
     */
    private void loadBannerImage(XBanner banner, Object model, View view, int position) {
        // XBanner calls this for each slide. The model is an element of the list passed to
        // setBannerData, which is why the cast to AdvertItemBean holds.
        ImageView imageView = view.findViewById(R.id.ivBanner);
        AdvertItemBean item = (AdvertItemBean) model;
        GlideUtil.loadImageWithContext(context, item.getCoverImgUrl(), imageView, R.mipmap.default_335_144);
    }

    /**
     * XBanner点击事件
     */
    private void onBannerItemClick(XBanner banner, Object model, View view, int position) {
        AdvertItemBean item = (AdvertItemBean) model;
        HomeLauncher.launch(context, "1", item.getTargetId(), item.getLandingCode(), item.getTargetUrl(), item.getTargetId(), item.getAdvertTitle());
    }

    /**
     * Lays out the category entries in a four-column grid, creating a new HomeCategoryAdapter on
     * every bind.
     */
    private void bindCategory(BaseViewHolder holder, int position) {
        HomeGridResponse response = (HomeGridResponse) data.get(position);
        RecyclerView categoryRecyclerView = holder.getView(R.id.categoryRecyclerView);
        categoryRecyclerView.setNestedScrollingEnabled(false);
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        categoryRecyclerView.setAdapter(new HomeCategoryAdapter(context, response.getInfo()));
        // The recycled RecyclerView keeps its decorations across binds. Adding one only when none
        // exist stops spacing from stacking each time the row is rebound.
        int itemDecorationCount = categoryRecyclerView.getItemDecorationCount();
        if (itemDecorationCount <= 0) {
            categoryRecyclerView.addItemDecoration(new GridDividerItemDecoration(DeviceUtils.dpToPx(context, 20), DeviceUtils.dpToPx(context, 0), context.getResources().getColor(R.color.white), true));
        }
    }

    /**
     * Shows the module title bar and a paged list of contents, or hides both when the module has
     * no contents.
     */
    private void bindRecommend(BaseViewHolder holder, int position) {
        LinearLayout layoutItemTitleBar = holder.getView(R.id.layoutItemTitleBar);
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        TextView tvItemMoreTitle = holder.getView(R.id.tvItemMoreTitle);
        ViewPager viewPager = holder.getView(R.id.recommendViewPager);
        MasterModuleBean item = (MasterModuleBean) data.get(position);
        if (EmptyUtils.isEmpty(item.getContents())) {
            layoutItemTitleBar.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            layoutItemTitleBar.setVisibility(View.VISIBLE);
            tvItemTitle.setText(item.getModuleTitle());
            tvItemMoreTitle.setText(item.getMoreTitle());
            // The "more" label appears only when the module has a non-empty moreTitle.
            tvItemMoreTitle.setVisibility(!EmptyUtils.isEmpty(item.getMoreTitle()) ? View.VISIBLE : View.GONE);
            layoutItemTitleBar.setOnClickListener(v -> {
                onModuleTitleClick(item, v);
            });
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setPageMargin(DeviceUtils.dpToPx(context, 10));
            viewPager.setAdapter(new HomeRecommendPagerAdapter(context, item.getContents(), item.getModuleId()));
            // The ViewPager's tag holds the last selected page, written by the listener below, and
            // restores that page after a fresh adapter is attached. The tag lives on the reused
            // view, not on the data item.
            if (EmptyUtils.isNotEmpty(viewPager.getTag())) {
                viewPager.setCurrentItem((int) viewPager.getTag());
            }
            // setOnPageChangeListener replaces any earlier listener, so listeners do not pile up
            // across binds.
            viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    viewPager.setTag(position);
                }
            });
        }

        // This runs whether or not the contents were empty, fixing the pager height at 115dp on
        // tablets.
        if (DeviceUtils.isTablet(context)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.height = DeviceUtils.dpToPxRounded(context, 115);
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * Two-column grid of module contents with a 15dp margin and 10dp spacing. A title bar click
     * goes to onModuleContentClick.
     */
    private void bindFlow(BaseViewHolder holder, int position) {
        LinearLayout layoutItemTitleBar = holder.getView(R.id.layoutItemTitleBar);
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        TextView tvItemMoreTitle = holder.getView(R.id.tvItemMoreTitle);
        RecyclerView flowRecyclerView = holder.getView(R.id.flowRecyclerView);
        MasterModuleBean item = (MasterModuleBean) data.get(position);
        if (EmptyUtils.isEmpty(item.getContents())) {
            layoutItemTitleBar.setVisibility(View.GONE);
            flowRecyclerView.setVisibility(View.GONE);
        } else {
            layoutItemTitleBar.setVisibility(View.VISIBLE);
            tvItemTitle.setText(item.getModuleTitle());
            tvItemMoreTitle.setText(item.getMoreTitle());
            tvItemMoreTitle.setVisibility(!EmptyUtils.isEmpty(item.getMoreTitle()) ? View.VISIBLE : View.GONE);
            layoutItemTitleBar.setOnClickListener(v -> {
                onModuleContentClick(item, v);
            });
            flowRecyclerView.setVisibility(View.VISIBLE);
            flowRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // The decoration is added only on the first bind of this view, for the same stacking
            // reason as in bindCategory.
            int itemDecorationCount = flowRecyclerView.getItemDecorationCount();
            int margin = DeviceUtils.dpToPx(context, 15);
            int verticalAndHorizontal = DeviceUtils.dpToPx(context, 10);
            if (itemDecorationCount <= 0) {
                flowRecyclerView.addItemDecoration(new GridDividerItemDecoration(margin, verticalAndHorizontal, context.getResources().getColor(R.color.white), true));
            }
            flowRecyclerView.setNestedScrollingEnabled(false);
            flowRecyclerView.setAdapter(new HomeFlowAdapter(context, item.getContents(), item.getModuleId()));
        }
    }

    /**
     * Horizontal list of module contents with 16dp edge spacing and 10dp gaps between items. The
     * title bar opens the video album page instead of HomeLauncher.
     */
    private void bindSuperBaby(BaseViewHolder holder, int position) {
        LinearLayout layoutItemTitleBar = holder.getView(R.id.layoutItemTitleBar);
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        TextView tvItemMoreTitle = holder.getView(R.id.tvItemMoreTitle);
        RecyclerView superBabyRecyclerView = holder.getView(R.id.superBabyRecyclerView);
        MasterModuleBean item = (MasterModuleBean) data.get(position);
        if (EmptyUtils.isEmpty(item.getContents())) {
            layoutItemTitleBar.setVisibility(View.GONE);
            superBabyRecyclerView.setVisibility(View.GONE);
        } else {
            layoutItemTitleBar.setVisibility(View.VISIBLE);
            tvItemTitle.setText(item.getModuleTitle());
            tvItemMoreTitle.setText(item.getMoreTitle());
            tvItemMoreTitle.setVisibility(!EmptyUtils.isEmpty(item.getMoreTitle()) ? View.VISIBLE : View.GONE);
            layoutItemTitleBar.setOnClickListener(v -> {
                openVideoAlbum(item, v);
            });
            superBabyRecyclerView.setVisibility(View.VISIBLE);
            superBabyRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            int itemDecorationCount = superBabyRecyclerView.getItemDecorationCount();
            int leftAndRight = DeviceUtils.dpToPx(context, 16);
            int itemWith = DeviceUtils.dpToPx(context, 10);
            // The guard keeps a reused RecyclerView from collecting a second
            // HorizontalItemDecoration.
            if (itemDecorationCount <= 0) {
                superBabyRecyclerView.addItemDecoration(new HorizontalItemDecoration(leftAndRight, itemWith));
            }
            superBabyRecyclerView.setAdapter(new HomeSuperBabyAdapter(context, item.getContents()));
        }
    }

    /**
     * Static because it needs only the global ARouter instance and the item's fields. It passes
     * the target id and module title as the album_id and album_title extras.
     */
    private static void openVideoAlbum(MasterModuleBean item, View v) {
        ARouter.getInstance().build("/dkzs/videoAlbumList")
                .withString("album_id", item.getTargetId())
                .withString("album_title", item.getModuleTitle())
                .navigation();
    }

    /**
     * Passes kind "2" with the module id in the slot where advert clicks pass the target id.
     */
    private void onModuleTitleClick(MasterModuleBean item, View v) {

        HomeLauncher.launch(context, "2", item.getModuleId(), item.getLandingCode(), item.getContentUrl(), item.getTargetId(), item.getModuleTitle());
    }

    /**
     * Builds exactly the same launch as onModuleTitleClick; it is used by the flow section's title
     * bar.
     */
    private void onModuleContentClick(MasterModuleBean item, View v) {

        HomeLauncher.launch(context, "2", item.getModuleId(), item.getLandingCode(), item.getContentUrl(), item.getTargetId(), item.getModuleTitle());
    }

}
