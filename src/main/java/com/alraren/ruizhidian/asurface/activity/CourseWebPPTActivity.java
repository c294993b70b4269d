/*
 * Shows one lecture as a web page in a full-screen WebView, with overlay controls for the catalog,
 * an outside course link, questions, sharing and buying. onCreate sets the content view, whose
 * override binds the view binding before initViews touches it. It then creates the presenters,
 * asks StudyRecordPresenter for the lecture and its catalog, checks buy state and registers with
 * EventBus. The presenter's results return through the view-interface callbacks: catalog callbacks
 * fill catalogList, sortType and lectureInfo, and onCatalogBeanLoaded stores the current lecture,
 * goes full screen and loads its pptH5Url. The page script reaches the activity through
 * "injectedObject", and a catalog click either reloads a PPT lecture in place or starts another
 * screen and finishes this one.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.iview.ICatalogByCourseListView;
import com.alraren.ruizhidian.asurface.iview.ICourseDetailView;
import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.LiveIdBean;
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.databinding.ActivityCourseWebPptBinding;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.MainPresenter;
import com.alraren.ruizhidian.presenter.StudyRecordPresenter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.ConfigDataHelper;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.ShareHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.WatermarkUtil;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.ppt.util.PageFactory;
import com.alraren.ruizhidian.view.widget.dialog.CourseVideoListDialog;
import com.alraren.ruizhidian.web.IWebViewCallBack;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;
import com.alraren.ruizhidian.weblive.action.NativeCommonAction;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 以webview展示ppt网页的Activity
 */
@Route(path = "/dkzs/courseWebPPT")
public class CourseWebPPTActivity extends BaseActivity
        implements ICourseDetailView, ICatalogByCourseListView, IWebViewCallBack {
    public static final String TAG = "CourseWebPPTActivity";
    //获取大纲接口 需要
    @Autowired(name = "lectureId")
    String lectureId = "";

    /**
     * Filled from the "lecture_name" extra by the generated injector, then overwritten by each
     * loaded lecture and by in-place PPT switches.
     */
    @Autowired(name = "lecture_name")
    String lectureName = "";

    /**
     * Always sent together with lectureId to loadCatalogOrTrial and dispatchPlay.
     */
    @Autowired(name = "trial_lecture_code")
    String trialLectureCode = "";

    /**
     * Used here only for addRecordAt in submitStudyRecord.
     */
    private MainPresenter mainPresenter;
    /**
     * Receives this activity three times, once for each view interface it reports to: course
     * detail, catalog list and the web callbacks.
     */
    private StudyRecordPresenter studyRecordPresenter;
    /**
     * Null until applyCatalogResponse runs, and replaced whole on every catalog result, whether
     * from the network or the offline cache.
     */
    private List<StudyCatalogBean> catalogList;
    private String lectureInfo;
    /**
     * A value of 1 opens the catalog dialog in positive sequence; any other value opens it
     * reversed.
     */
    private int sortType = 0;
    private ActivityCourseWebPptBinding binding;
    /**
     * 0 sends the questions button to AnswerQuestionActivity; any other value opens the comment
     * details for studyPaperCommentId.
     */
    private int questionNextStep = 0;
    private String studyPaperCommentId;
    /**
     * Taken from the loaded lecture; only a value equal to GoodsTypeConstans.COURSE keeps the
     * stored ids in their own roles for the questions request.
     */
    private int goodsType = 0;

    /**
     * One instance per activity, so the back button posts the same runnable each time.
     */
    private ExitRunnable exitRunnable = new ExitRunnable(CourseWebPPTActivity.this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overridden setContentView binds `binding`, which initViews below already needs.
        setContentView(R.layout.activity_course_web_ppt);
        initViews();
        initPresenters();
        // The lecture detail and the catalog list come back through the ICourseDetailView and
        // ICatalogByCourseListView callbacks below.
        studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
        studyRecordPresenter.loadCatalogByMode();
        //请求购买状态
        requestBuyState();
        //关闭音频播放服务
        stopService(new Intent(this, AudioPlayerService.class));
        /**
         * 使用 EventBus 之前，你需要在类中注册事件订阅者
         */
        EventBus.getDefault().register(CourseWebPPTActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * 观测是否购买成功
     */
    private void observeBuyState() {
        // The request is issued first, then handleBuyState runs for each LiveData value delivered
        // while this activity's lifecycle is active.
        studyRecordPresenter.loadGoodsBuyState(false);
        studyRecordPresenter.goodsBuyStateLiveData.observe(
                this,
                this::handleBuyState
        );
    }

    /**
     * 延迟关闭页面，弱引用持有Activity
     */
    static class ExitRunnable implements Runnable {
        /**
         * A weak reference, so a pending postDelayed does not keep a closed activity reachable.
         */
        WeakReference<CourseWebPPTActivity> activityRef;

        ExitRunnable(CourseWebPPTActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Does nothing if the activity has already been collected.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }
        }
    }

    /**
     * 点击大纲列表逻辑
     */
    private void onCatalogItemClick(View view, int position, StudyCatalogBean data) {
        // In trial mode a locked lecture (hasLock 1) only shows the course tips and changes
        // nothing.
        if (CourseStudyDataManage.getInstance().isTryLearn() && data.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTips(this);
            return;
        }
        // The returned index points at the clicked lecture in catalogList; clicking the lecture
        // already shown returns with no effect.
        int currentIndex = CourseDataUtils.setPlayingByLectureId(catalogList, data.getLectureId());
        StudyCatalogBean currentLecture = catalogList.get(currentIndex);
        if (TextUtils.equals(currentLecture.getLectureId(), lectureId)) {
            return;
        }
        // Chosen once here and passed to the reading, math and big-Chinese screens below.
        String courseGoodsId = resolveStudySource();

        // A PPT lecture is reloaded in this activity without finishing.
        if (currentLecture.getLectureType() == LectureType.PPT.getValue()) {
            // 刷新当前页面（PPT页面），清理当前的播放状态
            PageFactory.pageStatus = PageFactory.Status.OPENING;
            // Must run before lectureId changes, so the elapsed time is logged against the
            // outgoing lecture; startTime resets when the new detail arrives.
            recordPageDuration();
            CourseDataUtils.markPlaying(catalogList, currentIndex);
            lectureId = currentLecture.getLectureId();
            lectureName = currentLecture.getLectureName();
            trialLectureCode = currentLecture.getTrialLectureCode();
            studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
            return;
        } else if (currentLecture.getLectureType() == LectureType.IMAGE.getValue()) {
            // This and the next branches start another screen and then fall through to finish() at
            // the end.
            CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/imageText",
                    data.getLectureId(), data.getTrialLectureCode(),
                    data.getLectureName());
        } else if (currentLecture.getLectureType() == LectureType.PPT_WEBVIEW.getValue()) {
            // Opens a fresh instance of this same route for the new lecture while this one
            // finishes.
            CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseWebPPT",
                    data.getLectureId(), data.getTrialLectureCode(),
                    data.getLectureName());
        } else if (currentLecture.getLectureType() == LectureType.LIVE.getValue()) {
            // A live lecture without live data shows a toast and leaves this page open.
            if (data.getLiveLectureResult() == null) {
                ToastUtils.showToast("该直播不存在");
                return;
            }
            int liveStatus = data.getLiveLectureResult().getNewLiveStatus();
            String webUrl;
            // Finished lives with playback use playUrl; every other status uses the H5 live URL.
            if (liveStatus == LiveStatusLayout.Status.WITH_PLAYBACK.getValue()) {
                //用回放地址
                webUrl = data.getLiveLectureResult().getPlayUrl();
            } else {
                //用H5地址
                webUrl = data.getLiveLectureResult().getLiveH5Url();
            }
            WebViewLauncher.create(this)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl(webUrl)
                    .start();
        } else if (currentLecture.getLectureType() == LectureType.CHINESE_READING.getValue()) {
            // Copies the chosen lecture's id, type and name into the shared catalog bean, when one
            // is held, before starting the reading screen.
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(currentLecture.getLectureId());
                studyCatalogBean.setLectureType(currentLecture.getLectureType());
                studyCatalogBean.setLectureName(currentLecture.getLectureName());
            }
            CRDetailActivity.Companion.start(this, courseGoodsId, currentLecture.getLectureId());
        } else if (currentLecture.getLectureType() == LectureType.AI_MATH.getValue()) {
            // Same shared-bean update as the reading branch, before starting the AI math screen.
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(currentLecture.getLectureId());
                studyCatalogBean.setLectureType(currentLecture.getLectureType());
                studyCatalogBean.setLectureName(currentLecture.getLectureName());
            }
            AiMathActivity.Companion.start(this, courseGoodsId, currentLecture.getLectureId());

        } else if (currentLecture.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(currentLecture.getLectureId());
                studyCatalogBean.setLectureType(currentLecture.getLectureType());
                studyCatalogBean.setLectureName(currentLecture.getLectureName());
            }
            BigChineseActivity.Companion.start(this, courseGoodsId, currentLecture.getLectureId());
        } else if (currentLecture.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(currentLecture.getLectureId());
                studyCatalogBean.setLectureType(currentLecture.getLectureType());
                studyCatalogBean.setLectureName(currentLecture.getLectureName());
            }
            AiMathPreviewActivity.Companion.start(this, courseGoodsId, currentLecture.getLectureId());
        } else {
            // AUDIO goes to the audio route; every type not matched above goes to the video route.
            CourseStudyJumpHelper.navigateToTrialLecture(
                    currentLecture.getLectureType() ==
                            LectureType.AUDIO.getValue() ? "/dkzs/courseAudioPlay" :
                            "/dkzs/courseVideo", data.getLectureId(), data.getTrialLectureCode(),
                    data.getLectureName());
        }
        // Reached only by branches that launched another screen. The same-lecture, locked, PPT and
        // missing-live cases returned earlier.
        finish();
    }

    /**
     * 商品类型为2或30且有课程商品id时用课程商品id，否则用商品id
     */
    private String resolveStudySource() {
        // For example, a COURSE_PACKAGE with course goods id "c1" gives "c1". The same package
        // with an empty course goods id, or any other goods type, gives getGoodsId().
        return !EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId())
                && (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE
                || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE)
                ? CourseStudyDataManage.getInstance().getCourseGoodsId()
                : CourseStudyDataManage.getInstance().getGoodsId();
    }

    /**
     * 展示课节详情
     */
    private void showLectureDetail(StudyCatalogBean response) {
        // The detail can arrive after the user has left, and then the views are left untouched.
        if (isFinishing()) {
            return;
        }
        statusBarView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        setFullScreen();
        // Runs on each lecture load, so the outer-course and question entries follow the current
        // lecture.
        updateOuterCourseViews(response);
    }

    /**
     * 全屏沉浸式显示
     */
    public void setFullScreen() {
        // FLAG_FULLSCREEN hides the status bar. The UI flags also hide navigation, and
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Shared by the network result and the offline-cache fallback; a null response keeps the
     * previous catalog.
     */
    private void applyCatalogResponse(StudyCatalogResponse response) {
        if (response == null) {
            return;
        }

        catalogList = response.getLectureResultList();
        sortType = response.getSortType();
        lectureInfo = response.getLectureInfo();
        // The title is looked up in the new list by the current lectureId.
        titleLayout.setTvTitle(CourseDataUtils.getLectureName(catalogList, lectureId));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //设置水印
        if (ConfigDataHelper.isWatermarkEnabled() && EmptyUtils.isNotEmpty(UserInformation.getInstance().getHrlContent())) {
            // Drawn only when the config enables it and the user has watermark text; the
            // configured dp size is converted to pixels.
            WatermarkUtil.getInstance().showWatermark(this, UserInformation.getInstance().getHrlContent(), ConfigDataHelper.getFontColor(), DeviceUtils.dpToPxRounded(this, ConfigDataHelper.getFontSize()));
        }
        titleLayout.setVisibility(View.GONE);
        initWebView();
        initCatalogButton();
        initShareButton();
        bindBackButton();
    }

    /**
     * 绑定返回按钮事件
     */
    private void bindBackButton() {
        binding.ivControlBack.setOnClickListener(this::onBackClick);
    }

    /**
     * 初始化课程目录
     */
    private void initCatalogButton() {
        // INVISIBLE hides the progress while keeping its space in the bottom bar.
        binding.layoutStudyPageHorizontalBottom.setProgressVisible(View.INVISIBLE);
        binding.layoutStudyPageHorizontalBottom.setCourseCatalogueVisibility(View.VISIBLE);
        // The bottom bar reports a view id through a Kotlin function, adapted by
        // onCatalogButtonClick.
        binding.layoutStudyPageHorizontalBottom.setButtonListener(this::onCatalogButtonClick);
    }

    /**
     * 初始化presenters
     */
    private void initPresenters() {
        mainPresenter = new MainPresenter(this);
        studyRecordPresenter = new StudyRecordPresenter(this, this, this);
    }

    /**
     * 初始化分享控件
     */
    private void initShareButton() {
        binding.llSmallShare.setOnClickListener(
                new View.OnClickListener() {
                    private ShareHelper shareHelper;

                    @Override
                    public void onClick(View view) {
                        // The helper is created on the first click and reused afterwards.
                        if (EmptyUtils.isEmpty(shareHelper)) {
                            shareHelper = new ShareHelper(CourseWebPPTActivity.this);
                        }
                        // Reads lectureName and lectureId at click time, so after an in-place
                        // switch it shares the new lecture.
                        shareHelper.shareLectureWithScreenMode(lectureName, lectureId, false);
                    }
                });
    }

    /**
     * 初始化webview控件
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Passes the activity, which implements IWebViewCallBack, whose methods below handle page
        // start, finish, errors, permissions and link interception.
        binding.wbPpt.initWebView(this);
        // The page's own methods and the common ones share the one name "injectedObject": a second
        // object under it would replace the first, so jsInterface extends NativeCommonAction.
        binding.wbPpt.addJavascriptInterface(jsInterface, "injectedObject");
    }

    /**
     * 处理 JavaScript 接口回调
     */
    private Object jsInterface = new NativeCommonAction(this) {
        // Field initializers run when the activity is constructed, before onCreate, so this object
        // already exists when initWebView registers it.
        @JavascriptInterface
        public void closePage() {
            // Lets the page close the activity itself, for example in answer to the closePage()
            // call sent on back.
            finish();
        }

        // Called on the page's script thread; the layer's views change on the UI thread.
        @JavascriptInterface
        public void showOrHidePptFloatLayer(boolean show) {
            runOnUiThread(() -> setFloatLayerVisible(show));
        }
    };

    /**
     * 立即购买
     */
    private static void onBuyClick(View v) {
        // Buys the package held by CourseStudyDataManage, using the clicked view's context.
        CourseGoodsBuyHelper.buyCoursePackage(v.getContext(), CourseStudyDataManage.getInstance().getPackageDetail(), 2L);
    }

    /**
     * 监听到购买成功后提示用户
     */
    private void handleBuyState(GoodsBuyStateResponse goodsBuyStateResponse) {
        // Goods status 3 counts as bought; any other status shows the buy button.
        if (goodsBuyStateResponse.getGoodsStatus() != 3) {
            binding.ivBuyNow.setVisibility(View.VISIBLE);
            binding.ivBuyNow.setOnClickListener(CourseWebPPTActivity::onBuyClick);
        } else {
            // Stores the bought flag in the shared study state for other screens.
            CourseStudyDataManage.getInstance().setBuy(true);
            binding.ivBuyNow.setVisibility(View.GONE);
            // Tips are shown only for a purchase just completed. Landscape gets a dialog, and
            // other orientations get the plain course tips.
            if (goodsBuyStateResponse.isBuySuccess()) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    HandleCourseExceptionHelper.showCourseTipsDialog(this, false);
                } else {
                    HandleCourseExceptionHelper.showCourseTips(this);
                }
            }
        }
    }

    /**
     * 点击了back按钮
     */
    private void onBackClick(View view) {
        // Asks the page to run its own closePage first.
        binding.wbPpt.evaluateJavascript("javascript:closePage()", null);
        // If the page does not close the activity, the runnable finishes it after 1000 ms.
        binding.getRoot().postDelayed(exitRunnable, 1000);
    }

    /**
     * 底部按钮点击回调
     */
    private Unit onCatalogButtonClick(Integer integer) {
        // Adapts the Kotlin callback to onBottomButtonClick.
        onBottomButtonClick(integer);
        return null;
    }

    private void retryLoadUrl(String url) {
        loadUrl(url);
    }

    private void retryLoadPptUrl() {
        // Reads pptH5Url at retry time, so it reloads the lecture currently shown.
        loadUrl(pptH5Url);
    }

    private void onCatalogItemSelected(View view, int position, StudyCatalogBean data) {
        onCatalogItemClick(view, position, data);
    }

    private void onSortChanged(boolean isForward) {
        postSortEvent(isForward);
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // Removes the dim background that showCatalogDialog made visible.
        binding.viewDialogBg.setVisibility(View.GONE);
    }

    private void loadUrl(String url) {
        // The fail view is hidden before each attempt.
        setFailViewVisible(false);
        if (isHttpUrl(url)) {
            binding.wbPpt.loadUrl(url);
        } else {
            // A non-http address is not loaded; the retry repeats this same check, so "" keeps
            // landing here.
            setNetErrorListener(() -> retryLoadUrl(url));
        }
    }

    /**
     * 发送目录排序事件
     * @param isForward
     */
    private void postSortEvent(boolean isForward) {
        // Forward is sent as 1, otherwise 0.
        EventBus.getDefault().post(new CourseListSortEvent(isForward ? 1 : 0));
    }

    /**
     * 请求购买状态
     */
    private void requestBuyState() {
        // In trial mode the package detail is dereferenced directly, so it must already be set.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            CoursePackageDetailResponse coursePackageDetailResponse =
                    CourseStudyDataManage.getInstance().getPackageDetail();
            // Buy state is watched only when both saleType and saleStatus equal 1.
            if (coursePackageDetailResponse.getSaleType() == 1) {
                if (coursePackageDetailResponse.getSaleStatus() == 1) {
                    observeBuyState();
                }
            }
        } else {
            // Non-trial users load their study course instead of watching buy state.
            studyRecordPresenter.loadStudyCourse();
        }
    }

    /**
     * 更新外部课程和作业入口
     */
    private void updateOuterCourseViews(StudyCatalogBean response) {
        AppLinkLgResultBean appLinkLgResultBean = response.getAppLinkLgResultBean();
        if (EmptyUtils.isNotEmpty(appLinkLgResultBean)) {
            String lgHasAccess = appLinkLgResultBean.getLgHasAccess();
            // The outer course entry appears only when lgHasAccess is exactly "1".
            binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(
                    TextUtils.equals(lgHasAccess, "1") ? View.VISIBLE : View.GONE);
            // Kept for the button with view id 1; it is left unchanged when the lecture has no
            // link bean.
            outerH5Url = appLinkLgResultBean.getH5Url();
        } else {
            binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(View.GONE);
        }
        // The questions entry shows only for hasQuestion 1, and its red tip only for
        // showQuestionScore 1.
        if (response.getHasQuestion() == 1) {
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.VISIBLE);
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectTipsVisibility(
                    response.getShowQuestionScore() == 1);
        } else {
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.GONE);
        }
    }

    /**
     * 显示课程目录
     */
    private void showCatalogDialog() {
        // Uses catalogList, sortType and lectureInfo from the latest catalog result and the
        // current lectureId.
        CourseVideoListDialog.Builder dialogBuilder = new CourseVideoListDialog.Builder()
                .setCatalogs(catalogList)
                .setPositiveSequence(sortType == 1)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(CourseWebPPTActivity.this)
                .setItemClickListener(this::onCatalogItemSelected)
                .setSortClickListener(this::onSortChanged);

        CourseVideoListDialog dialog = dialogBuilder.build(CourseWebPPTActivity.this);
        dialog.setOnDismissListener(this::onDialogDismissed);
        // The dim background is shown before the dialog opens and hidden by onDialogDismissed.
        binding.viewDialogBg.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * 下面按钮点击逻辑
     *
     * @param viewId
     */
    private void onBottomButtonClick(int viewId) {
        // Handles view ids 0 (catalog), 1 (outer course page) and 3 (questions); any other id does
        // nothing.
        if (viewId == 0) {
            showCatalogDialog();
        } else if (viewId == 1) {
            WebViewLauncher.create(this)
                    .setUrl(outerH5Url)
                    .setActivityClass(WebActivity.class)
                    .start();
        } else if (viewId == 3) {
            if (questionNextStep == 0) {
                String goodsId, courseGoodsId;
                // For a COURSE, the stored goods id is sent as goodsId with an empty
                // courseGoodsId. Otherwise the stored goods id is sent as courseGoodsId and the
                // stored course goods id as goodsId.
                if (goodsType == GoodsTypeConstans.COURSE) {
                    goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    courseGoodsId = "";
                } else {
                    courseGoodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
                }
                // Argument order is courseGoodsId, goodsId, courseId, lectureId, coursePackageId.
                RequestAnswerQuestionBean bean = new RequestAnswerQuestionBean(courseGoodsId, goodsId,
                        CourseStudyDataManage.getInstance().getCourseId(), lectureId,
                        CourseStudyDataManage.getInstance().getCoursePackageId());
                AnswerQuestionActivity.Companion.start(this, bean, true, false);
            } else {
                CommentDetailsActivity.Companion.start(this, studyPaperCommentId);
            }
            //点击后将提示小红点隐藏
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectTipsVisibility(false);
        }
    }

    //设置浮动层的显示和隐藏（标题布局、分享按钮和底部布局）
    private void setFloatLayerVisible(boolean show) {
        // GONE also frees the layout space of the title, share button and bottom bar.
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.llTitleLayout.setVisibility(visibility);
        binding.llSmallShare.setVisibility(visibility);
        binding.layoutStudyPageHorizontalBottom.setVisibility(visibility);
    }

    /**
     * 记录页面用时
     */
    private long startTime;

    private void recordPageDuration() {
        // The duration runs from startTime, set when the lecture detail loaded, to now, and is
        // tagged with the current lectureId.
        CourseStudyBuryPointHelper.trackStudyDuration(this, "imtextCoursePage",
                "durationImtextTime", startTime, System.currentTimeMillis(), lectureId);
    }

    /**
     * 使用 ViewBinding 来处理布局。
     * ViewBinding 是一个工具，它会自动生成类来绑定你的布局文件，
     * 使得你可以更安全、更方便地访问布局中的视图，
     * 而不需要手动查找视图。
     */
    private void bindBinding() {
        // Binds the first child of floatContainer when it has one, else that of verticalContainer;
        // with both empty, binding stays unset.
        if (floatContainer.getChildCount() != 0) {
            binding = ActivityCourseWebPptBinding.bind(floatContainer.getChildAt(0));
        } else if (verticalContainer.getChildCount() != 0) {
            binding = ActivityCourseWebPptBinding.bind(verticalContainer.getChildAt(0));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every later call to setContentView rebinds `binding` as well.
        bindBinding();
    }

    /**
     * Starts empty, so a retry before any lecture loads goes to the error path in loadUrl.
     */
    private String pptH5Url = "";
    private String outerH5Url;

    /**
     * 提交学习记录（体验用户不提交）
     */
    public void submitStudyRecord() {
        // Nothing is sent while finishing or in trial mode.
        if (isFinishing()) {
            return;
        }

        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }

        // productId is the course goods id only for COURSE_PACKAGE and TAO_KE_TYPE, and is empty
        // otherwise.
        String productId = "";
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            productId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        }

        // The record carries the current lectureId and the present time; both the success and
        // failure results are ignored.
        mainPresenter.addRecordAt(CourseStudyDataManage.getInstance().getCoursePackageId(),
                0L, productId,
                lectureId, CourseStudyDataManage.getInstance().getGoodsType(), CourseStudyDataManage.getInstance()
                        .getGoodsId(),
                DateUtil.formatTimestamp(Calendar.getInstance().getTimeInMillis()),
                new BaseObserver<AddRecordResponse>() {

                    @Override
                    public void onFailure(Throwable e, ResponseBean<AddRecordResponse> responseModel) {
                    }

                    @Override
                    public void onSuccess(AddRecordResponse response) {
                    }
                });
    }

    // ------接口回调
    @Override
    public void onFlowResponse(ResponseBean<StudyFlowBean> model) {
        //处理直播的流程接口 不用
    }

    @Override
    public void onFlowLoaded(StudyFlowBean response) {

    }

    @Override
    public void onCatalogError(String getOfflineResponese) {
        //离线同步列表
        String goodsId;
        // On a catalog error the cached list is looked up under the same package-or-goods id
        // choice used elsewhere.
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            goodsId = CourseStudyDataManage.getInstance().getGoodsId();
        }
        // The cached result goes through applyCatalogResponse, which ignores null.
        OfflineCacheManager.getInstance().queryLectureList(goodsId, this::applyCatalogResponse);
    }

    @Override
    public void onCatalogsLoaded(StudyCatalogResponse response) {
        applyCatalogResponse(response);
    }

    @Override
    public void onCatalogResponse(ResponseBean<StudyCatalogBean> model) {
        // Clears the OPENING page status set by an in-place PPT switch, and hides both the
        // outer-course and question entries.
        dismissLoading();
        PageFactory.pageStatus = PageFactory.Status.FINISH;
        binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(View.GONE);
        binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.GONE);
    }

    /**
     * 课节详情加载成功
     *
     * @param catalogBean 目录Bean
     */
    @Override
    public void onCatalogBeanLoaded(StudyCatalogBean catalogBean) {
        dismissLoading();
        // The loaded lecture replaces the current ids, so later record, share and questions calls
        // use it.
        lectureId = catalogBean.getLectureId();
        lectureName = catalogBean.getLectureName();
        trialLectureCode = catalogBean.getTrialLectureCode();
        questionNextStep = catalogBean.getQuestionNextStep();
        studyPaperCommentId = catalogBean.getStudyPaperCommentId();
        titleLayout.setTvTitle(catalogBean.getLectureName());
        goodsType = catalogBean.getGoodsType();
        // Restarts the timer that recordPageDuration reads when the user leaves this lecture.
        startTime = System.currentTimeMillis();
        showLectureDetail(catalogBean);
        refreshStudyProgress();
        CourseStudySectionDataManage.getInstance().setCatalogBean(catalogBean);
        // Announces the new section to other subscribers of MediaPlaySectionChangedEvent.
        EventBus.getDefault().post(new MediaPlaySectionChangedEvent(catalogBean));
        //只有非体验用户才存储当前学习课节
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            // Stores the last studied lecture under the goods and course goods ids.
            OfflineCacheManager.getInstance().queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(), CourseStudyDataManage.getInstance().getCourseGoodsId(), lectureId);
        }

        new StringBuilder().append("onCourseDetailSuccess: ").append(catalogBean.getPptH5url());
        // Kept so retryLoadPptUrl can reload this page after a load error.
        pptH5Url = catalogBean.getPptH5url();
        binding.wbPpt.loadUrl(pptH5Url);
    }

    public void refreshStudyProgress() {
        // Requests play progress for the current lecture.
        studyRecordPresenter.dispatchPlay(lectureId, trialLectureCode, true);
    }

    @Override
    public void onPageStarted() {
        // Shown when a page starts and dismissed in onPageFinished.
        showLoadingDialog();
    }

    @Override
    public void onLoadError() {
        // A failed load offers a retry of the current lecture page.
        setNetErrorListener(this::retryLoadPptUrl);
    }

    //添加记录 接口回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyRecordSuccess(AddRecordSuccessEvent event) {
        // Runs on the main thread for each AddRecordSuccessEvent received.
        submitStudyRecord();
    }

    @Override
    public void handlePermissionRequest(PermissionRequest permissionRequest, WebChromeClient webChromeClient) {
        // The web page's permission request waits for the app's permission flow.
        requestLianmaiPermission(new PermissionResultListenerImp(this) {
            @Override
            public void showPermissionMissingDialog() {
                super.showPermissionMissingDialog();
            }

            @Override
            public void onPermissionGranted() {
                // Once granted, every resource the page asked for is granted, but only when a
                // chrome client was passed.
                if (webChromeClient != null) {
                    permissionRequest.grant(permissionRequest.getResources());
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        dismissLoading();
    }

    public void setDialogBgVisibility(int appearance) {
        // Lets other code toggle the dim background behind dialogs.
        binding.viewDialogBg.setVisibility(appearance);
    }

    /**
     * 拦截网页中的商品详情链接
     *
     * @param view
     * @param uri
     * @return 是否已处理
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, Uri uri) {
        // A true result means the link was handled here.
        return isShouldOverrideUrl(view, uri);
    }

    /**
     * 商品详情链接则跳转到对应商品详情页
     *
     * @param view
     * @param uri
     * @return 是否已处理
     */
    public boolean isShouldOverrideUrl(WebView view, Uri uri) {
        if (EmptyUtils.isNotEmpty(uri) && EmptyUtils.isNotEmpty(uri.toString())) {
            String promoteInfo = uri.toString();
            // Only links containing all of "#/detail", goodsId, goodsType and channelId are taken
            // over; any other link returns false.
            if (promoteInfo.contains("#/detail") && promoteInfo.contains("goodsId") && promoteInfo.contains("goodsType") && promoteInfo.contains("channelId")) {
                String channelId = uri.getQueryParameter("channelId");
                // The fragment is prefixed with a fixed host so its query can be parsed. For
                // example, "/detail?goodsId=5&goodsType=1" gives goodsId "5" and goodsType "1",
                // while channelId comes from the query before '#'.
                Uri fragmentUri = Uri.parse("http://www.baidu.com" + uri.getFragment());
                String goodsId = fragmentUri.getQueryParameter("goodsId");
                String goodsType = fragmentUri.getQueryParameter("goodsType");
                openLiveGoods(channelId, goodsId, goodsType);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取直播id
     *
     * @param channelId
     * @param goodsId
     * @param goodsType
     */
    @SuppressLint("CheckResult")
    public void openLiveGoods(String channelId, String goodsId, String goodsType) {
        // Looks up the live id for channelId. bindToLifecycle ties the request to this activity's
        // lifecycle.
        NetWorkManager.getInstance().getService(ServerApi.class).getLiveInfo(channelId)
                .compose(ResponseTransformer.transformer())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<LiveIdBean>() {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<LiveIdBean> responseModel) {
                        // Shows the server message only when a response model came back.
                        if (EmptyUtils.isNotEmpty(responseModel)) {
                            ToastUtils.showToast(responseModel.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(LiveIdBean response) {
                        if (EmptyUtils.isNotEmpty(response)) {
                            // goodsId and goodsType come from the intercepted link, and the live
                            // id from the response.
                            openGoodsDetail(response, goodsId, goodsType);
                        }
                    }
                });
    }

    /**
     * 跳转课程详情和课程专辑详情
     * @param response
     * @param goodsId
     * @param goodsType
     */
    public void openGoodsDetail(LiveIdBean response, String goodsId, String goodsType) {
        // "1" opens course detail, "2" opens package detail, and any other value opens nothing.
        if (TextUtils.equals(goodsType, "1")) {
            //课程
            startActivity(CourseDetailActivity.newIntentWithChannel(response.getLiveId(), this, goodsId, "", false, ""));
        } else if (TextUtils.equals(goodsType, "2")) {
            //课程专辑
            startActivity(CoursePackageDetailActivity.newIntentWithChannel(this, goodsId, response.getLiveId()));
        }
    }
}
