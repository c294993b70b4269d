/*
 * Shows one course package: it loads the package detail by goods id, then fills the header, bottom
 * purchase bar, title bar and a tabbed pager of fragments from that response. The presenter
 * reports back through onDetailLoaded or onDetailError, and EventBus events for login, payment,
 * goods stop and course errors trigger the same reload paths. Tab titles and pager fragments are
 * rebuilt together from the same response flags, so the tab at each index matches the page at that
 * index. Collapsing the app bar fades the white title bar in over the first 50 dp of scroll.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.AiPkAssociateFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseListFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseLiveLearnListFragment;
import com.alraren.ruizhidian.asurface.iview.CoursePackageDetailView;
import com.alraren.ruizhidian.asurface.iview.ICourseInfoView;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.CourseExceptionEvent;
import com.alraren.ruizhidian.bean.event.CourseNotTryLearnAuthorityEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.presenter.CoursePackageDetailPresenter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GoodsShareHelper;
import com.alraren.ruizhidian.utils.ScrollUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseDetailBuryPointHelper;
import com.alraren.ruizhidian.view.AppBarStateChangeListener;
import com.alraren.ruizhidian.view.CoursePackageDetailHeadView;
import com.alraren.ruizhidian.view.DetailBottomView;
import com.alraren.ruizhidian.view.MyCommonNavigator;
import com.alraren.ruizhidian.view.anim.BusAnimation;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the package page: it acts as the package-detail view for its presenter, as the bottom
 * bar's cart-animation listener, and as the click handler for the header's send-to-friends view.
 */
public class CoursePackageDetailActivity extends CourseMentorActivity implements CoursePackageDetailView, ICourseInfoView, DetailBottomView.OnAddShopBusAnimListener, View.OnClickListener {


    private CoursePackageDetailHeadView headView;
    private DetailBottomView bottomView;
    private CoursePackageDetailPresenter packagePresenter;
    private CourseDetailPresenter detailPresenter;
    private ImageView busAnimationView;
    /**
     * Current package id; onNewIntent replaces it, and getMentorKey, the bottom bar and every
     * detail request read it.
     */
    private String goodsId;
    /**
     * Last successful detail response; null until onDetailLoaded runs, and reused by tabs,
     * sharing, gifting and the course list refresh.
     */
    private CoursePackageDetailResponse packageDetail;
    /**
     * Stays 0 until the first detail loads, so statistics sent earlier report goods type "0".
     */
    private int goodsType;

    private MagicIndicator tabIndicator;

    private ViewPager2 viewPager;
    private List<String> tabTitles;
    private ViewPager2PagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private CourseListFragment courseListFragment;
    private CourseDetailFragment courseDetailFragment;
    private CourseEvaluateFragment courseEvaluateFragment;
    private MyCommonNavigator commonNavigator;
    private TabNavigatorAdapter tabAdapter;
    private AppBarLayout appBarLayout;
    private GoodsShareHelper shareHelper;
    /**
     * Pixel distance of app bar scroll over which the title bar fades in; stays 0 until initTopBar
     * sets it.
     */
    private int scrollThreshold;
    private AiPkAssociateFragment aiPkFragment;

    /**
     * getStringExtra returns null when the extra is absent, so after onCreate this can be null
     * rather than empty.
     */
    private String channelId = "";


    /**
     * The "goodsId" extra key here must match the key read in onCreate and onNewIntent.
     */
    public static Intent newIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, CoursePackageDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Adds the same "channelId" key that onCreate and onNewIntent pass on to the bottom bar and
     * the gift purchase.
     */
    public static Intent newIntentWithChannel(Context context, String goodsId, String channelId) {
        Intent intent = new Intent(context, CoursePackageDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("channelId", channelId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up before listeners are attached, and both presenters exist before
        // EventBus registration and the network retry, because event handlers and
        // requestPackageDetail use them. The tab adapter keeps a reference to the tabTitles list,
        // which refreshTabs later fills in place.
        super.onCreate(savedInstanceState);
        enablePlayer();
        enableFloatContainer();
        setContentView(R.layout.activity_course_package_detail);
        floatContainer.setBackgroundResource(R.color.white);
        goodsId = getIntent().getStringExtra("goodsId");
        channelId = getIntent().getStringExtra("channelId");
        initView();
        initListeners();
        bottomView.setGoodsId(goodsId);
        bottomView.setChannelId(channelId);
        bottomView.setCoursePackagePage(true);
        packagePresenter = new CoursePackageDetailPresenter(this, this);
        detailPresenter = new CourseDetailPresenter(this);
        EventBus.getDefault().register(this);
        retryOnNetwork();
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        tabAdapter = new TabNavigatorAdapter(this, tabTitles, viewPager);
        commonNavigator.setAdapter(tabAdapter);
        tabIndicator.setNavigator(commonNavigator);
        // Tied to this activity's lifecycle, so enjoy-learning results reach the header only while
        // the page is active.
        detailPresenter.enjoyLearningLiveData.observe(this, this::showEnjoyLearning);
        loadMentors();
    }

    @Override
    public String getPageTag() {
        return "courseDetPage";
    }

    private void initView() {
        tabIndicator = findViewById(R.id.courseDetailTab);
        appBarLayout = findViewById(R.id.appbar);
        viewPager = findViewById(R.id.courseDetailViewPager);
        busAnimationView = findViewById(R.id.bus_animation_view);
        bottomView = findViewById(R.id.bottom_view);
        headView = findViewById(R.id.info_view);
    }

    @Override
    public void onInfoLoaded(CourseInfoResponse response) {

    }

    @Override
    public void onInfoError(String errorMsg) {

    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        requestPackageDetail();
        headView.loadServiceList(goodsId);
    }

    @Override
    public void onAnimationReady(BusAnimation busAnimation) {
        if (busAnimation != null) {
            busAnimation.playBusAnimation(busAnimationView);
        }
    }

    /**
     * The presenter check guards calls that arrive before onCreate has created it.
     */
    private void requestPackageDetail() {
        if (EmptyUtils.isNotEmpty(packagePresenter)) {
            packagePresenter.loadDetail(goodsId);
        }
    }

    private void initListeners() {
        bottomView.setOnAddShopBusAnimListener(this);
        headView.getTvSendFriends().setOnClickListener(this);
        titleLayout.setIvRightIconClickListener(this::onShareClick);
        // Forwards pager scroll, state and selection to the MagicIndicator so the tab highlight
        // follows swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabIndicator.onPageSelected(position);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int offset) {
                float progress = Math.abs((float) offset / scrollThreshold);
                if (progress < 1.0f && progress >= 0) {
                    titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(progress, getResources().getColor(R.color.white)));
                    titleLayout.setTvTitleAlpha(progress);
                } else {
                    titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(1.0f, getResources().getColor(R.color.white)));
                    titleLayout.setTvTitleAlpha(1.0f);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        });
    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    /**
     * Ignores the requested color and always paints the status bar white to match the title bar.
     */
    @Override
    public void setStatusBarColor(int color) {
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDetailError(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
        if (code == CustomException.NETWORK_ERROR) {
            toggleFailView(true);
        } else if (code == 410) {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
            titleLayout.setIvRightIconVisibility(View.GONE);
            showFailWithIcon(R.mipmap.empty_stop_sell, "抱歉，此课程已下架~");
        } else {
            refreshContent();
        }
        setBottomMargin(0);
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture, CourseStudySectionDataManage.getInstance().isPlaying());
        setTouchAllowed(false);
    }

    @Override
    public void onDetailLoaded(CoursePackageDetailResponse response) {
        if (response == null) {
            return;
        }
        if (EmptyUtils.isNotEmpty(detailPresenter)) {
            detailPresenter.loadEnjoyLearning("", goodsId);
        }
        packageDetail = response;
        OfflineCacheManager.getInstance().savePackageDetail(packageDetail);
        toggleFailView(false);
        initTopBar();
        titleLayout.setTvTitle(response.getGoodsName());
        goodsType = response.getGoodsType();
        updateGiveButton();
        headView.setInfoData(response);
        updatePackBuyEntry(response);
        bottomView.setInfoData(response);
        if (response.getSaleType() == 1) {
            if (response.getGoodsStatus() == 0) {
                updateBottomBar();
            } else if (response.getGoodsStatus() == 3) {
                updateBottomBar();
            } else if (response.getGoodsStatus() == 2) {
                updateBottomBar();
            } else if (response.getSaleStatus() == 0) {
                updateBottomBar();
            } else {
                updateBottomBar();
            }
        } else {
            setBottomMargin(0);
        }
        setTouchAllowed(true);
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture, CourseStudySectionDataManage.getInstance().isPlaying());
        dismissLoading();
        // Tabs are rebuilt before the pager gets its new fragments; both follow the same flags so
        // their order lines up.
        refreshTabs();
        initFragments(response, response.getGoodsDetail());
        headView.setSmallTheaterLayout(response.getTheatreH5Url());
    }

    private void updateGiveButton() {
        // The send-to-friends view shows only when hasGive is 1, goodsStatus is not 1 and
        // saleStatus is not 0; before the first load it stays hidden.
        if (packageDetail != null && packageDetail.getHasGive() == 1 && packageDetail.getGoodsStatus() != 1 && packageDetail.getSaleStatus() != 0) {
            headView.getTvSendFriends().setVisibility(View.VISIBLE);
        } else {
            headView.getTvSendFriends().setVisibility(View.GONE);
        }
    }

    private void initTopBar() {
        // Sets the fade distance used by the app bar listener and starts the title bar fully
        // transparent with the share icon visible.
        scrollThreshold = DeviceUtils.dpToPx(this, 50.0f);
        titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(0.0f, getResources().getColor(R.color.white)));
        titleLayout.setIvRightIconVisibility(View.VISIBLE);
        titleLayout.setTvTitleAlpha(0.0f);
    }


    @Override
    @NonNull
    public String getMentorKey() {
        return goodsId;
    }

    private void updateBottomBar() {
        // The margin is 76 when the halt-sales remind container is visible and 61 otherwise.
        if (bottomView.getHaltSalesRemindContainer().getVisibility() == View.VISIBLE) {
            setBottomMargin(76);
        } else {
            setBottomMargin(61);
        }
    }

    private void showEnjoyLearning(EnjoyLearningBean bean) {
        headView.setEnjoyLearningLayout(bean);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goodsId = intent.getStringExtra("goodsId");
        channelId = intent.getStringExtra("channelId");
        bottomView.setGoodsId(goodsId);
        bottomView.setChannelId(channelId);
        showLoadingDialog();
        requestPackageDetail();
        headView.loadServiceList(goodsId);
    }

    @Override
    public void onDestroy() {
        // Both the bottom bar's own subscription and this activity's are removed before the base
        // teardown.
        bottomView.unregisterEventBus();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecordSuccessEvent(AddRecordSuccessEvent event) {
        // Hands the cached response back to the course list without a new request, so the list
        // refreshes from the last loaded detail.
        if (EmptyUtils.isNotEmpty(courseListFragment)) {
            courseListFragment.setGoodsResponse(packageDetail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseExceptionEvent(CourseExceptionEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        requestPackageDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        requestPackageDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        requestPackageDetail();
    }

    public void initFragments(CoursePackageDetailResponse packageDetailResponse, String rich) {
        // Builds a fresh adapter each time, so a reload replaces every page. Pages are course
        // list, detail (rich text) and evaluation, with an AI page when hasRelatedAiPk is 1 and a
        // live-learning page when liveStatus is -1, inserted before evaluation. With both flags
        // set there are five pages. The offscreen limit equals the page count, so every page stays
        // created.
        fragments.clear();
        courseListFragment = CourseListFragment.newInstance(packageDetailResponse);
        courseDetailFragment = CourseDetailFragment.newInstance(rich);
        pagerAdapter = new ViewPager2PagerAdapter(this, fragments, getSupportFragmentManager());
        pagerAdapter.clearFragments();
        fragments.add(courseListFragment);
        fragments.add(courseDetailFragment);
        if (packageDetailResponse.getHasRelatedAiPk() == 1) {
            aiPkFragment = AiPkAssociateFragment.Companion.newInstance(goodsId);
            fragments.add(aiPkFragment);
        }
        if (packageDetailResponse.getLiveStatus() == -1) {
            fragments.add(CourseLiveLearnListFragment.Companion.newInstance(packageDetailResponse.getGoodsId()));
        }
        courseEvaluateFragment = CourseEvaluateFragment.Companion.newInstance(goodsId);
        fragments.add(courseEvaluateFragment);
        pagerAdapter.setFragments(fragments);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

    public void refreshTabs() {
        // Must use the same conditions and order as initFragments; with hasRelatedAiPk 1 and
        // liveStatus 0 this yields four titles, the AI title at index 2 and the evaluation title
        // at index 3.
        tabTitles.clear();
        tabTitles.add("课程列表");
        tabTitles.add("课程详情");
        if (packageDetail.getHasRelatedAiPk() == 1) {
            tabTitles.add("AI教学");
        }
        if (packageDetail.getLiveStatus() == -1) {
            tabTitles.add("直播伴学");
        }
        tabTitles.add("课程评价");
        tabAdapter.setTitles(tabTitles);
        tabAdapter.notifyDataSetChanged();
    }


    /**
     * 显示选择弹窗
     */
    private void showPackBuyDialog(CoursePackageDetailResponse response, View view) {
        // More than one pack-buy entry opens a chooser dialog, exactly one opens that entry
        // directly, and an empty list does nothing. Users who are not logged in are sent to the
        // login selection route instead.
        if (isLoggedIn()) {
            if (response.getPackBuyGoodsResult().getPackBuyInfoList().size() > 1) {
                AppUtils.showPackBuyDialog(response.getPackBuyGoodsResult(), response.getPackBuyGoodsResult().getPackBuyInfoList(), getSupportFragmentManager());
            } else if (response.getPackBuyGoodsResult().getPackBuyInfoList().size() == 1) {
                AppUtils.openPackBuy(this, response.getPackBuyGoodsResult().getPackBuyInfoList().get(0));
            }
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }
    }


    public void updatePackBuyEntry(CoursePackageDetailResponse response) {
        // The header button shows the result's intoText only when the pack-buy list exists and has
        // at least one entry; otherwise it is hidden with no click handler.
        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.getPackBuyGoodsResult())
                && EmptyUtils.isNotEmpty(response.getPackBuyGoodsResult().getPackBuyInfoList())
                && !response.getPackBuyGoodsResult().getPackBuyInfoList().isEmpty()) {
            headView.showActiveButton(response.getPackBuyGoodsResult().getIntoText(), true, view -> {
                showPackBuyDialog(response, view);
            });
        } else {
            headView.showActiveButton("", false, null);
        }
    }

    @Override
    public StatisticsDataBean getStatisticsData() {
        // Adds the page's goods id and goods type, as a string, to the base statistics.
        StatisticsDataBean dataBean = super.getStatisticsData();
        dataBean.setGoodsId(goodsId);
        dataBean.setGoodsType(String.valueOf(goodsType));
        return dataBean;

    }

    public void showShareDialog() {
        // The share helper is created on first use and reused for later shares.
        if (EmptyUtils.isEmpty(shareHelper)) {
            shareHelper = new GoodsShareHelper(this);
        }
        shareHelper.requestShare(packageDetail);
    }

    @Override
    public void onClick(View v) {
        // The click is tracked before the login check, so it is recorded even when the user is
        // sent to log in.
        CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(), goodsId, "coursePackageGiveClick");
        // Gifting needs a logged-in user and a loaded detail; it wraps the package as a single
        // cart item with price, original price and gift goods, then opens the gift payment page
        // with the current channel id. Otherwise it routes to login selection.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId()) && packageDetail != null) {
            ArrayList<ShopBusBean> listTwo = new ArrayList<>();
            ShopBusBean shopBus = new ShopBusBean();
            shopBus.setGoodsId(packageDetail.getGoodsId());
            shopBus.setCoverImgUrl(packageDetail.getCoverUrl());
            shopBus.setGoodsTitle(packageDetail.getGoodsName());
            shopBus.setGoodsType(packageDetail.getGoodsType());
            shopBus.setGoodsPrice(packageDetail.getDiscountPrice());
            shopBus.setOrgPrice(packageDetail.getPrice());
            shopBus.setGiftGoodsList(packageDetail.getGiftGoodsList());
            listTwo.add(shopBus);
            startActivity(PayGiftActivity.newIntentForChannel(channelId, this, listTwo, true));
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }
    }
}
