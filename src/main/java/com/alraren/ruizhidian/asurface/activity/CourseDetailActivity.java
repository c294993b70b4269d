/*
 * Shows one course's detail page: the header, a tab strip with swipeable pages, and a bottom buy
 * bar, with live updates driven by EventBus events. onCreate reads the intent extras, builds the
 * views, listeners and presenters, then registers for events. The package-detail presenter calls
 * back onDetailLoaded or onDetailError. A successful load fills the header, bottom bar and title,
 * then rebuilds the tab titles and the pager fragments from the same response, so the two lists
 * stay aligned. Events for stopped sales, login and payment reload only the detail, while course
 * exception events rerun the full loadData.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.alraren.ruizhidian.asurface.fragment.CourseBelongingPackageListFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseCatalogListFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseLiveLearnListFragment;
import com.alraren.ruizhidian.asurface.iview.CourseBelongingView;
import com.alraren.ruizhidian.asurface.iview.CourseCatalogView;
import com.alraren.ruizhidian.asurface.iview.CoursePackageDetailView;
import com.alraren.ruizhidian.bean.CourseBelongingResponse;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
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
import com.alraren.ruizhidian.http.response.ResponseBean;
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
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters. It gets the bottom bar's cart animation callback and
 * handles the gift button's clicks through onClick.
 */
public class CourseDetailActivity extends CourseMentorActivity implements CoursePackageDetailView, DetailBottomView.OnAddShopBusAnimListener, CourseCatalogView, CourseBelongingView, View.OnClickListener {

    private CoursePackageDetailHeadView headView;
    private DetailBottomView bottomView;
    private ImageView busAnimationView;

    private String goodsId;
    private boolean isGiftBean;
    private String coursePackageGoodsId;
    private String channelId = "";
    private CoursePackageDetailResponse coursePackageGoodsInfo;
    private CoursePackageDetailPresenter packageDetailPresenter;
    private AppBarLayout appBarLayout;
    private AiPkAssociateFragment aiPkFragment;
    private ViewPager2 viewPager;
    private List<String> tabTitles;
    private ViewPager2PagerAdapter pagerAdapter;
    /**
     * Pixel distance over which the title bar fades from transparent to opaque; 0 until
     * initTitleBar runs on the first successful load.
     */
    private int scrollRange;
    private TabNavigatorAdapter tabNavigatorAdapter;
    /**
     * Last detail response from onDetailLoaded; null until then, so the gift click and share read
     * null before the first load.
     */
    private CoursePackageDetailResponse packageDetailResponse;
    private CourseCatalogListFragment catalogFragment;
    private MyCommonNavigator commonNavigator;
    private CourseDetailFragment detailFragment;
    private CourseBelongingPackageListFragment belongingFragment;
    private CourseDetailPresenter courseDetailPresenter;
    private GoodsShareHelper goodsShareHelper;
    private CourseEvaluateFragment evaluateFragment;
    private List<Fragment> fragments;
    private MagicIndicator magicIndicator;
    /**
     * Goods type from the last response; 0 before any load, so isCourseOnlyType is false until a
     * response with type 50 arrives.
     */
    private int goodsType;

    // 显示停售提示时底部留出更大的空间
    private void adjustBottomMargin() {
        // The halt-sales container's visibility is read as it stands after bottomView.setInfoData
        // in onDetailLoaded, so the margin tracks the latest data.
        if (bottomView.getHaltSalesRemindContainer().getVisibility() == View.VISIBLE) {
            setBottomMargin(76);
        } else {
            setBottomMargin(61);
        }
    }

    private boolean isCourseOnlyType() {
        // Goods type 50 selects the single-tab layout in both setupTabTitles and setupFragments;
        // any other value gets the full tab set.
        return goodsType == 50;
    }

    private static void handleResponseError(ResponseBean response) {
        int mFailedTag = response.mFailedTag;
    }

    private void showEnjoyLearning(EnjoyLearningBean bean) {
        headView.setEnjoyLearningLayout(bean);
    }

    private void onPackageBuyClick(CoursePackageDetailResponse info, View v) {
        // A logged-out user goes to the login route instead. When logged in, more than one bundle
        // option opens a chooser dialog and exactly one opens directly; an empty list does nothing
        // here, though updatePackBuyInfo shows no button in that case.
        if (isLoggedIn()) {
            if (info.getPackBuyGoodsResult().getPackBuyInfoList().size() > 1) {
                AppUtils.showPackBuyDialog(info.getPackBuyGoodsResult(), info.getPackBuyGoodsResult().getPackBuyInfoList(), getSupportFragmentManager());
            } else if (info.getPackBuyGoodsResult().getPackBuyInfoList().size() == 1) {
                AppUtils.openPackBuy(CourseDetailActivity.this, info.getPackBuyGoodsResult().getPackBuyInfoList().get(0));
            }
        } else {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        }
    }

    private void onShareIconClick(View v) {
        showShareDialog();
    }

    private void loadPackageDetail() {
        // Does nothing when the presenter is not yet created, which guards event handlers that
        // fire before onCreate builds it.
        if (EmptyUtils.isNotEmpty(packageDetailPresenter)) {
            packageDetailPresenter.loadDetail(goodsId);
        }
    }

    private void initListeners() {
        headView.getTvSendFriends().setOnClickListener(this);
        bottomView.setOnAddShopBusAnimListener(this);

        titleLayout.setIvRightIconClickListener(this::onShareIconClick);

        // Forwards every pager scroll state, offset and selection to the indicator so the tab
        // highlight follows swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade ratio is the collapsed distance over scrollRange. For example, with
                // scrollRange 100 px and an offset of -40 the alpha is 0.4; at -150 it is 1.5 and
                // the else branch pins it to 1. Before initTitleBar sets scrollRange the division
                // gives Infinity or NaN, both of which fall to the else branch.
                float alpha = Math.abs((float) verticalOffset / scrollRange);
                if (alpha >= 0 && alpha < 1) {
                    titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(alpha, getResources().getColor(R.color.white)));
                    titleLayout.setTvTitleAlpha(alpha);
                } else {
                    titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(1, getResources().getColor(R.color.white)));
                    titleLayout.setTvTitleAlpha(1);
                }
            }
        });
    }

    private void initTitleBar() {
        // Fade distance is 50 dp converted to pixels for this device; the bar and title start
        // fully transparent and become opaque through the offset listener.
        scrollRange = DeviceUtils.dpToPx(this, 50);
        titleLayout.setBackgroundColor(ScrollUtils.applyAlpha(0.0f, getResources().getColor(R.color.white)));
        titleLayout.setIvRightIconVisibility(View.VISIBLE);
        titleLayout.setTvTitleAlpha(0.0f);
    }

    private void updateGiveButtonVisibility() {
        // The gift button shows only when hasGive is 1, goodsStatus is not 1 and saleStatus is not
        // 0; a null response hides it.
        if (packageDetailResponse != null && packageDetailResponse.getHasGive() == 1
                && packageDetailResponse.getGoodsStatus() != 1 && packageDetailResponse.getSaleStatus() != 0
        ) {
            headView.getTvSendFriends().setVisibility(View.VISIBLE);
        } else {
            headView.getTvSendFriends().setVisibility(View.GONE);
        }
    }

    private void initView() {

        // Views must be found here before initListeners, and viewPager before the tab adapter is
        // built in onCreate, since both use these references.
        magicIndicator = findViewById(R.id.courseDetailTab);
        appBarLayout = findViewById(R.id.appbar);
        viewPager = findViewById(R.id.courseDetailViewPager);
        busAnimationView = findViewById(R.id.bus_animation_view);
        bottomView = findViewById(R.id.bottom_view);
        headView = findViewById(R.id.info_view);
        BusItemDecoration itemDecoration = new BusItemDecoration(DeviceUtils.dpToPx(CourseDetailActivity.this, 10), DeviceUtils.dpToPx(CourseDetailActivity.this, 10));
        itemDecoration.setShowItemTop(true);
        itemDecoration.setShowFirstTop(true);
    }

    public static Intent newIntent(Context context, String goodsId, String courseId, boolean isGiftBean, String coursePackageGoodsId) {
        // Passes null package info, so the catalog fragment gets no package context.
        return newIntentWithPackageInfo(context, goodsId, courseId, isGiftBean, coursePackageGoodsId, null);
    }

    public static Intent newIntentWithPackageInfo(Context context, String goodsId, String courseId, boolean isGiftBean, String coursePackageGoodsId, CoursePackageDetailResponse coursePackageGoodsInfo) {
        // The extra keys must match those read in onCreate and onNewIntent.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isGiftBean", isGiftBean);
        intent.putExtra("coursePackageGoodsId", coursePackageGoodsId);
        intent.putExtra("course_package_goods_info", coursePackageGoodsInfo);
        return intent;
    }

    public static Intent newIntentWithChannel(String channelId, Context context, String goodsId, String courseId, boolean isGiftBean, String coursePackageGoodsId) {
        // Puts no package info extra, so onCreate reads null for it; this is the only factory that
        // sets channelId.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isGiftBean", isGiftBean);
        intent.putExtra("coursePackageGoodsId", coursePackageGoodsId);
        intent.putExtra("channelId", channelId);
        return intent;
    }


    /**
     * Fragment order and conditions must mirror setupTabTitles so each title matches its page. For
     * example, hasRelatedAiPk 1, liveStatus 0 and hasPackage 1 give catalog, detail, AI, evaluate
     * and belonging, five pages for five titles.
     */
    public void setupFragments(CoursePackageDetailResponse detailResponse, String desc, boolean isBelong) {
        fragments.clear();
        // A new adapter is built on every load, replacing the previous pages when the detail
        // reloads after events or a new intent.
        pagerAdapter = new ViewPager2PagerAdapter(this, fragments, getSupportFragmentManager());
        pagerAdapter.clearFragments();
        detailFragment = CourseDetailFragment.newInstance(desc);
        if (isCourseOnlyType()) {
            fragments.add(detailFragment);
        } else {
            catalogFragment = CourseCatalogListFragment.newInstance(detailResponse, coursePackageGoodsId, coursePackageGoodsInfo);
            fragments.add(catalogFragment);
            fragments.add(detailFragment);

            if (detailResponse.getHasRelatedAiPk() == 1) {
                aiPkFragment = AiPkAssociateFragment.Companion.newInstance(goodsId);
                fragments.add(aiPkFragment);
            }

            if (detailResponse.getLiveStatus() == -1) {
                fragments.add(CourseLiveLearnListFragment.Companion.newInstance(detailResponse.getGoodsId()));
            }

            // 课程评价
            evaluateFragment = CourseEvaluateFragment.Companion.newInstance(goodsId);
            fragments.add(evaluateFragment);

            addBelongingFragment(isBelong);

        }
        pagerAdapter.setFragments(fragments);
        // Offscreen limit equals the page count, so every page is kept alive once created rather
        // than being rebuilt on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

    public void setupTabTitles(boolean isBelong) {
        // Reads packageDetailResponse, so onDetailLoaded must assign it before calling here; the
        // AI, live and package conditions are the same ones setupFragments checks.
        tabTitles.clear();
        if (isCourseOnlyType()) {
            tabTitles.add("课程详情");
        } else {
            tabTitles.add("课程目录");
            tabTitles.add("课程详情");

            if (packageDetailResponse.getHasRelatedAiPk() == 1) {
                tabTitles.add("AI教学");
            }

            if (packageDetailResponse.getLiveStatus() == -1) {
                tabTitles.add("直播伴学");
            }

            tabTitles.add("课程评价");

            if (isBelong) {
                tabTitles.add("所属课程包");
            }
        }

        // Titles are written into the list the adapter was built with in onCreate, then the
        // navigator is told to redraw.
        tabNavigatorAdapter.setTitles(tabTitles);
        tabNavigatorAdapter.notifyDataSetChanged();
    }


    public void updatePackBuyInfo(CoursePackageDetailResponse info) {
        // The bundle button shows only when the response, its bundle result and a non-empty option
        // list all exist; otherwise it is hidden with no listener.
        if (EmptyUtils.isNotEmpty(info)//套餐包购买按钮
                && EmptyUtils.isNotEmpty(info.getPackBuyGoodsResult())
                && EmptyUtils.isNotEmpty(info.getPackBuyGoodsResult().getPackBuyInfoList())
                && !info.getPackBuyGoodsResult().getPackBuyInfoList().isEmpty()) {
            headView.showActiveButton(
                    info.getPackBuyGoodsResult().getIntoText(),
                    true,
                    v -> onPackageBuyClick(info, v));
        } else {
            headView.showActiveButton("", false, null);
        }
    }

    public void addBelongingFragment(boolean isBelong) {
        // Appends last, so the belonging page is always the final tab, matching the last title
        // added in setupTabTitles.
        if (isBelong) {
            belongingFragment = CourseBelongingPackageListFragment.newInstance(goodsId);
            fragments.add(belongingFragment);
        }
    }


    public void showShareDialog() {
        // The share helper is created on first use and reused; each share sends the current detail
        // response, which may be null before the first load.
        if (EmptyUtils.isEmpty(goodsShareHelper)) {
            goodsShareHelper = new GoodsShareHelper(this);
        }
        goodsShareHelper.requestShare(packageDetailResponse);
    }


    @Override
    public void loadData() {
        // Full reload path: parent loading first, then a loading dialog, the detail request and
        // the header's service list. Course exception events also use this path.
        super.loadData();

        showLoadingDialog();
        loadPackageDetail();
        headView.loadServiceList(goodsId);
    }


    @Override
    public void onBelongingError(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDetailError(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        // Network errors show the retry view, code 410 shows the stop-sell empty state with the
        // share icon hidden, and any other code refreshes the content.
        if (code == CustomException.NETWORK_ERROR) {
            toggleFailView(true);
        } else if (code == 410) {//课程已下架
            titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
            titleLayout.setIvRightIconVisibility(View.GONE);
            showFailWithIcon(R.mipmap.empty_stop_sell,
                    "抱歉，此课程已下架~");
        } else {
            refreshContent();
        }

        // For every error the bottom margin is cleared and touch is disabled, undoing the layout
        // that a successful load sets.
        setBottomMargin(0);
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture,
                CourseStudySectionDataManage.getInstance().isPlaying());
        setTouchAllowed(false);
    }


    @Override
    public void setStatusBarColor(int intColor) {
        // Ignores the requested colour and always paints the status bar white, matching the title
        // bar's opaque colour.
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onBelongingLoaded(CourseBelongingResponse info) {
        dismissLoading();
        if (info != null && info.getList() != null && info.getList().size() > 1) {
            info.getList();
        }
    }


    @Override
    public StatisticsDataBean getStatisticsData() {
        // Adds this page's goods id and type to the parent's statistics; the type is 0 before the
        // first load.
        StatisticsDataBean bean = super.getStatisticsData();
        bean.setGoodsId(goodsId);
        bean.setGoodsType(String.valueOf(goodsType));
        return bean;
    }

    @Override
    public void onDetailLoaded(CoursePackageDetailResponse bean) {
        // A null response is dropped without dismissing the loading dialog or changing the views.
        if (bean == null) {
            return;
        }

        // The enjoy-learning tag is requested only after a detail response arrives.
        if (EmptyUtils.isNotEmpty(courseDetailPresenter)) {
            courseDetailPresenter.loadEnjoyLearning(goodsId, coursePackageGoodsId);
        }

        // Caches the course's cover, name and lecture info for offline use on every successful
        // load.
        OfflineCacheManager.getInstance().saveCourseGoods(
                bean.getGoodsId(),
                "",
                bean.getCoverUrl(),
                bean.getGoodsName(),
                bean.getLectureInfo());

        dismissLoading();
        // Stored before the title, give button and tab steps below, which read this field and not
        // the parameter.
        packageDetailResponse = bean;

        // Hides any failure view from an earlier onDetailError, then re-enables touch further
        // down.
        toggleFailView(false);

        initTitleBar();//标题栏
        headView.setInfoData(bean);//顶部信息
        updatePackBuyInfo(bean);
        bottomView.setInfoData(bean);//底部信息

        if (!TextUtils.isEmpty(bean.getGoodsDetail())) {
            new Handler().postDelayed(() -> showGoodsDetailDelayed(), 50);
        }

        titleLayout.setTvTitle(bean.getGoodsName());//标题

        // Set before setupTabTitles and setupFragments, since isCourseOnlyType reads it to choose
        // between one tab and the full set.
        goodsType = bean.getGoodsType();
        //按钮区显示
        updateGiveButtonVisibility();

        adjustBottomMargin();

        setTouchAllowed(true);
        updateBottomPlayer(AudioPlayerService.hasPlayingLecture, CourseStudySectionDataManage.getInstance().isPlaying());

        // Titles and fragments are built from the same response and the same hasPackage flag, so
        // the tabs and pages line up.
        setupTabTitles(bean.getHasPackage() == 1);
        setupFragments(bean, bean.getGoodsDetail(), bean.getHasPackage() == 1);

        //小剧场
        headView.setSmallTheaterLayout(packageDetailResponse.getTheatreH5Url());
    }

    private static void showGoodsDetailDelayed() {

    }


    @NonNull
    @Override
    public String getMentorKey() {
        // The goods id is used as the key that identifies this course to the parent activity.
        return goodsId;
    }


    @Override
    public void onCatalogLoaded(CourseCatalogResponse response) {

        dismissLoading();
        // A null or empty catalog leaves the section count unchanged; otherwise the count is the
        // number of top-level catalog entries.
        if (response == null) {
        } else if (response.getInfo() == null || response.getInfo().isEmpty()) {
        } else {
            List<CourseCatalogInfoBean> info = response.getInfo();
            bottomView.setSectionNum(info.size());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecordSuccessEvent(AddRecordSuccessEvent event) {
        // Only the multi-tab layout creates the catalog fragment, so for course-only goods this
        // event does nothing. The fragment is refreshed with the stored response and package
        // context.
        if (EmptyUtils.isNotEmpty(catalogFragment)) {
            catalogFragment.updatePackageData(packageDetailResponse, coursePackageGoodsId, coursePackageGoodsInfo);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_send_friends:
                CourseDetailBuryPointHelper.trackGoodsClick(v.getContext(), goodsId, "courseGiveClick");
                // An empty user id or a detail that has not loaded sends the user to login.
                // Otherwise a one-item list carrying the discount price, original price and gift
                // list is passed to the gift payment screen.
                if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId()) || packageDetailResponse == null) {
                    ARouter.getInstance().build("/dkzs/loginSelect").navigation();
                } else {
                    ArrayList<ShopBusBean> mList = new ArrayList<>();
                    ShopBusBean bean = new ShopBusBean();
                    bean.setGoodsId(packageDetailResponse.getGoodsId());
                    bean.setCoverImgUrl(packageDetailResponse.getCoverUrl());
                    bean.setGoodsTitle(packageDetailResponse.getGoodsName());
                    bean.setGoodsType(packageDetailResponse.getGoodsType());
                    bean.setGoodsPrice(packageDetailResponse.getDiscountPrice()); //优惠价
                    bean.setOrgPrice(packageDetailResponse.getPrice()); //原价

                    bean.setGiftGoodsList(packageDetailResponse.getGiftGoodsList());//赠送的商品数组
                    mList.add(bean);

                    Intent intent = PayGiftActivity.newIntent(this, mList, true);

                    startActivity(intent);

                }
                break;
            default:
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseExceptionEvent(CourseExceptionEvent event) {
        // Reruns the full loadData rather than only the detail request, so the service list and
        // parent data reload too.
        loadData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The player and float container are enabled before setContentView, and the intent extras
        // are read before the views and presenters are set up.
        super.onCreate(savedInstanceState);

        enablePlayer();
        enableFloatContainer();
        setContentView(R.layout.activity_course_detail);
        floatContainer.setBackgroundResource(R.color.white);


        goodsId = getIntent().getStringExtra("goodsId");
        isGiftBean = getIntent().getBooleanExtra("isGiftBean", false);
        coursePackageGoodsId = getIntent().getStringExtra("coursePackageGoodsId");
        channelId = getIntent().getStringExtra("channelId");
        coursePackageGoodsInfo = (CoursePackageDetailResponse) getIntent().getSerializableExtra("course_package_goods_info");


        initView();
        initListeners();


        // The bottom bar needs the ids before any load so its actions target this goods and
        // channel.
        bottomView.setGoodsId(goodsId);
        bottomView.setChannelId(channelId);
        bottomView.setCoursePackageGoodsId(coursePackageGoodsId);


        packageDetailPresenter = new CoursePackageDetailPresenter(this,
                this);

        courseDetailPresenter = new CourseDetailPresenter(this);

        // Registered only after the presenters exist, because the event handlers call
        // loadPackageDetail.
        EventBus.getDefault().register(this);


        retryOnNetwork();


        courseDetailPresenter.detailLiveData.observe(this, CourseDetailActivity::handleResponseError);

        // The lists are created once here and reused; setupTabTitles and setupFragments clear and
        // refill them on every load.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        commonNavigator = new MyCommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setCenter(true);
        // The adapter holds the same tabTitles list that setupTabTitles later fills, and the
        // navigator is attached to the indicator that the page callback drives.
        tabNavigatorAdapter = new TabNavigatorAdapter(this, tabTitles, viewPager);
        commonNavigator.setAdapter(tabNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // The enjoy-learning data that onDetailLoaded requests arrives here and is shown in the
        // header.
        courseDetailPresenter.enjoyLearningLiveData.observe(this, this::showEnjoyLearning);


        loadMentors();
    }


    @Override
    public void onDestroy() {
        // Unregisters both the bottom bar and this activity before the parent teardown, so no
        // event reaches destroyed views.
        bottomView.unregisterEventBus();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //停售
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        loadPackageDetail();
    }

    //登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadPackageDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the goods id, the package id and the package info are re-read. channelId and
        // isGiftBean keep their values from onCreate, and the page then reloads as in loadData
        // without the parent's step.
        goodsId = intent.getStringExtra("goodsId");
        coursePackageGoodsId = intent.getStringExtra("coursePackageGoodsId");
        coursePackageGoodsInfo = (CoursePackageDetailResponse) intent.getSerializableExtra("course_package_goods_info");

        bottomView.setGoodsId(goodsId);
        bottomView.setCoursePackageGoodsId(coursePackageGoodsId);

        showLoadingDialog();
        loadPackageDetail();
        headView.loadServiceList(goodsId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        loadPackageDetail();
    }


    @Override
    public void onAnimationReady(BusAnimation animation) {
        // A null animation is ignored; otherwise it plays on the overlay image view found in
        // initView.
        if (animation != null) {
            animation.playBusAnimation(busAnimationView);
        }
    }

    @Override
    public String getPageTag() {
        // Fixed tag naming this page for the parent's tracking.
        return "courseDetPage";
    }
}
