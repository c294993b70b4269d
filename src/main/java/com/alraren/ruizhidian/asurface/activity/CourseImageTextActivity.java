/*
 * Shows one image-and-text lecture of a course, lets the learner move through the course catalog,
 * and reports study time and study records. onCreate takes the routed lecture id and asks
 * StudyRecordPresenter for the lecture and catalog, and the presenter answers through the view
 * callbacks, which fill the detail view, bottom bar and title. Goods ids, goods type and the
 * goods-detail flag live in the shared CourseStudyDataManage singleton, which start() fills before
 * navigating. Picking another image lecture reloads this page; other lecture types open their own
 * page and finish this one. EventBus events, registered from onCreate to onDestroy, drive record
 * uploads, buy-state reloads and sort changes.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.ICatalogByCourseListView;
import com.alraren.ruizhidian.asurface.iview.ICourseDetailView;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AddRecordFailEvent;
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.CloseStudyActivityEvent;
import com.alraren.ruizhidian.bean.event.CourseListSortEvent;
import com.alraren.ruizhidian.bean.event.CourseNotTryLearnAuthorityEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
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
import com.alraren.ruizhidian.view.DetailImageAndTestView;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.StudyPageBottomLayout;
import com.alraren.ruizhidian.view.widget.dialog.CourseListDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This route path is repeated as a literal in start(), so a change here must also be made there.
 */
@Route(path = "/dkzs/imageText")
public class CourseImageTextActivity extends BaseActivity implements ICourseDetailView, ICatalogByCourseListView, IStudyCenterPager {

    /**
     * Stores the catalog bean and origin flag in the shared manager before navigating, because
     * onCreate and the click and upload handlers read them from there. Only the lecture id travels
     * as an extra, so lecture_name and trial_lecture_code keep their defaults on this path.
     */
    public static void start(final StudyCatalogBean catalogBean, boolean isFromGoodsDetail) {
        CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
        CourseStudyDataManage.getInstance().setFromGoodsDetail(isFromGoodsDetail);
        ARouter.getInstance().build("/dkzs/imageText")
                .withString("lectureId", catalogBean.getLectureId())
                .navigation();
    }

    /**
     * Set at injection, then overwritten whenever a lecture loads or the catalog switches to
     * another image lecture; it names the current lecture for record uploads, sharing, duration
     * reports and the answer request.
     */
    @Autowired(name = "lectureId")
    public String lectureId;
    @Autowired(name = "lecture_name")
    public String lectureName;
    /**
     * Passed with lectureId to the presenter's load and play calls; it stays null when the page is
     * opened through start() until a lecture loads.
     */
    @Autowired(name = "trial_lecture_code")
    public String trialLectureCode;
    private StudyRecordPresenter studyRecordPresenter;
    private MainPresenter mainPresenter;

    /**
     * Set only by bindCatalogResponse, from the network catalog or from the offline cache.
     */
    private List<StudyCatalogBean> catalogList;
    private DetailImageAndTestView detailView;
    private StudyPageBottomLayout bottomLayout;
    private ImageView buyNowImage;

    /**
     * Set each time a lecture is shown or the page resumes. reportStudyDuration measures from here
     * to now.
     */
    private long startTime;
    /**
     * Catalog order from the server or from a CourseListSortEvent; the catalog dialog gets
     * positive order only when it equals 1.
     */
    private int sortType;
    private String lectureInfo;
    /**
     * Target of the outer-course button; it is updated only when a lecture has app-link data, so
     * otherwise it keeps the value from an earlier lecture.
     */
    private String h5Url;
    // 0：进入答题页，非0：进入评论详情页
    private int questionNextStep;
    /**
     * questionNextStep 非0时用于打开评论详情页
     */
    private String studyPaperCommentId;
    /**
     * Goods type of the loaded lecture; it only decides how the goods ids are placed in the answer
     * request.
     */
    private int goodsType;

    @Override
    public String getPageTag() {
        return "imtextCoursePage";
    }

    /**
     * The outer-course button shows only when app-link data exists and its access flag is the
     * string "1". The answer button shows when hasQuestion is 1, and its tip follows
     * showQuestionScore == 1.
     */
    private void updateBottomVisibility(StudyCatalogBean studyCatalogBean) {
        AppLinkLgResultBean appLinkLgResult = studyCatalogBean.getAppLinkLgResultBean();
        if (EmptyUtils.isNotEmpty(appLinkLgResult)) {
            String hasAccess = appLinkLgResult.getLgHasAccess();
            //判断授权
            bottomLayout.setOuterCourseVisibility(TextUtils.equals(hasAccess, "1") ? View.VISIBLE : View.GONE);
            h5Url = appLinkLgResult.getH5Url();
        } else {
            bottomLayout.setOuterCourseVisibility(View.GONE);
        }

        if (studyCatalogBean.getHasQuestion() == 1) {
            bottomLayout.setAnswerSubjectVisibility(View.VISIBLE);
            bottomLayout.setTipsShow(studyCatalogBean.getShowQuestionScore() == 1);
        } else {
            bottomLayout.setAnswerSubjectVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        setContentView(R.layout.activity_course_image_text);
        // Posted before this page registers with EventBus at the end of onCreate.
        EventBus.getDefault().post(new CloseStudyActivityEvent(2));
        bottomLayout = findViewById(R.id.layout_study_page_bottom);
        detailView = findViewById(R.id.image_text);
        buyNowImage = findViewById(R.id.iv_buy_now);
        // The watermark is drawn only when config enables it and the user's watermark text is
        // non-empty.
        if (ConfigDataHelper.isWatermarkEnabled() && EmptyUtils.isNotEmpty(UserInformation.getInstance().getHrlContent())) {
            WatermarkUtil.getInstance().showWatermark(this, UserInformation.getInstance().getHrlContent(),
                    ConfigDataHelper.getWatermarkColor(), DeviceUtils.dpToPxRounded(this, ConfigDataHelper.getWatermarkTextSize()));
        }
        studyRecordPresenter = new StudyRecordPresenter(this, this, this);
        mainPresenter = new MainPresenter(this);
        // Starts loading the lecture for lectureId and trialLectureCode; results come back through
        // the view callbacks below.
        studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
        studyRecordPresenter.loadCatalogByMode();
        checkGoodsAuthority();
        initBottomLayout();

        // 停止课程播放
        stopService(new Intent(this, AudioPlayerService.class));
        EventBus.getDefault().register(this);

        initShareButton();
    }

    /**
     * From goods detail, the buy state is queried only when saleType and saleStatus are both 1,
     * which needs the package detail to be non-null. Otherwise the study course is loaded
     * instead.
     */
    private void checkGoodsAuthority() {
        if (CourseStudyDataManage.getInstance().isFromGoodsDetail()) {
            CoursePackageDetailResponse coursePackageDetail = CourseStudyDataManage.getInstance().getPackageDetail();
            if (coursePackageDetail.getSaleType() == 1
                    && coursePackageDetail.getSaleStatus() == 1) {
                observeGoodsBuyState();
            }
        } else {
            studyRecordPresenter.loadStudyCourse();
        }
    }

    private void initBottomLayout() {
        bottomLayout.setCourseCatalogueVisibility(View.VISIBLE);

        // The bar takes a Kotlin function, so onBottomButtonClick returns Unit, as null from Java.
        bottomLayout.setButtonListener((buttonId) -> onBottomButtonClick(buttonId));
    }

    /**
     * Builds the catalog dialog from the last catalog data, passing lectureId and the section
     * info; a picked row goes to onCatalogItemClick.
     */
    private void showCourseListDialog() {
        new CourseListDialog.Builder()
                .addCatalogList(catalogList)
                .setPositiveSequence(sortType == 1)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(CourseImageTextActivity.this)
                .setItemClickListener((itemView, position, catalog) -> {
                    onCatalogItemClick(itemView, position, catalog);
                })
                .build(CourseImageTextActivity.this)
                .show();
    }

    /**
     * Uses the course goods id only when it is non-empty and the goods type is COURSE_PACKAGE or
     * TAO_KE_TYPE; otherwise it falls back to the plain goods id. Example: COURSE_PACKAGE with an
     * empty course goods id returns getGoodsId().
     */
    private String getGoodsId() {
        String goodsId;
        if (!EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId())
                && (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE
                || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE)) {
            goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            goodsId = CourseStudyDataManage.getInstance().getGoodsId();
        }
        return goodsId;
    }

    /**
     * Handles ids 0 (catalog dialog), 1 (outer course web page) and 3 (answer page or comment
     * details); any other id does nothing. After id 3 the tip is cleared whichever page opened.
     */
    private Unit onBottomButtonClick(Integer buttonId) {
        if (buttonId == 0) {
            showCourseListDialog();
        } else if (buttonId == 1) {
            WebViewLauncher.create(CourseImageTextActivity.this)
                    .setUrl(h5Url)
                    .setActivityClass(WebActivity.class)
                    .start();
        } else if (buttonId == 3) {
            if (questionNextStep == 0) {
                String goodsId;
                String goodsIdNormal;
                // For a plain course, the goods id fills the goodsId slot and goodsIdNormal is
                // empty. For other types, goodsIdNormal takes the goods id and goodsId takes the
                // course goods id.
                if (goodsType == GoodsTypeConstans.COURSE) {
                    goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    goodsIdNormal = "";
                } else {
                    goodsIdNormal = CourseStudyDataManage.getInstance().getGoodsId();
                    goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
                }

                RequestAnswerQuestionBean request = new RequestAnswerQuestionBean(goodsIdNormal, goodsId, CourseStudyDataManage.getInstance().getCourseId(), lectureId, CourseStudyDataManage.getInstance().getCoursePackageId());
                AnswerQuestionActivity.Companion.start(CourseImageTextActivity.this, request, true, false);
            } else {
                CommentDetailsActivity.Companion.start(CourseImageTextActivity.this, studyPaperCommentId);
            }
            bottomLayout.setTipsShow(false);
        }
        return null;
    }

    /**
     * Locked lectures are blocked only on goods-detail visits. Otherwise the lecture is looked up
     * again in catalogList by id, and its type picks the next step: an image lecture reloads here,
     * and every other type opens its own page and finishes this one.
     */
    private void onCatalogItemClick(View itemView, int position, StudyCatalogBean catalog) {
        // 课程异常处理
        if (CourseStudyDataManage.getInstance().isFromGoodsDetail() && catalog.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTips(this);
            return;
        }

        int index = CourseDataUtils.getLectureIndex(catalogList, catalog.getLectureId());
        // The type checks use this catalogList entry, while the PPT, live and audio/video jumps
        // read their ids and names from the clicked catalog object.
        StudyCatalogBean nextCatalogBean = catalogList.get(index);

        // 如果是当前item不跳转
        if (TextUtils.equals(nextCatalogBean.getLectureId(), lectureId)) {
            return;
        }
        String goodsId = getGoodsId();
        if (nextCatalogBean.getLectureType() == LectureType.IMAGE.getValue()) {
            // Duration is reported for the lecture being left before lectureId changes;
            // onCatalogBeanLoaded then restarts the timer.
            reportStudyDuration();
            CourseDataUtils.markPlaying(catalogList, index);
            lectureId = nextCatalogBean.getLectureId();
            lectureName = nextCatalogBean.getLectureName();
            trialLectureCode = nextCatalogBean.getTrialLectureCode();
            studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
        } else if (nextCatalogBean.getLectureType() == LectureType.PPT.getValue()) {
            CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/coursePPT", catalog.getLectureId(), catalog.getTrialLectureCode(), catalog.getLectureName());
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.PPT_WEBVIEW.getValue()) {
            CourseStudyJumpHelper.navigateToTrialLecture("/dkzs/courseWebPPT", catalog.getLectureId(), catalog.getTrialLectureCode(), catalog.getLectureName());
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.CHINESE_READING.getValue()) {
            // The shared catalog bean is pointed at the new lecture before the jump; if none is
            // stored, the jump still happens.
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(nextCatalogBean.getLectureId());
                studyCatalogBean.setLectureType(nextCatalogBean.getLectureType());
                studyCatalogBean.setLectureName(nextCatalogBean.getLectureName());
            }
            // Only the Chinese reading branch also writes the goods id into the catalog entry.
            nextCatalogBean.setGoodsId(goodsId);
            CRDetailActivity.Companion.start(this, goodsId, nextCatalogBean.getLectureId());
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.AI_MATH.getValue()) {
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(nextCatalogBean.getLectureId());
                studyCatalogBean.setLectureType(nextCatalogBean.getLectureType());
                studyCatalogBean.setLectureName(nextCatalogBean.getLectureName());
            }
            AiMathActivity.Companion.start(this, goodsId, nextCatalogBean.getLectureId());
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.LIVE.getValue()) {
            // A live lecture with no live data stops here with a toast, and this page stays open.
            if (catalog.getLiveLectureResult() == null) {
                ToastUtils.show("该直播不存在");
                return;
            }
            String liveUrl = null;
            // The with-playback status opens the H5 url; any other status opens the play url.
            if (catalog.getLiveLectureResult().getNewLiveStatus() == LiveStatusLayout.Status.WITH_PLAYBACK.getValue()) {
                liveUrl = catalog.getLiveLectureResult().getLiveH5Url();
            } else {
                liveUrl = catalog.getLiveLectureResult().getPlayUrl();
            }
            WebViewLauncher.create(this)
                    .setTitle("直播间")
                    .setActivityClass(LiveWebViewActivity.class)
                    .setUrl(liveUrl)
                    .start();
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(nextCatalogBean.getLectureId());
                studyCatalogBean.setLectureType(nextCatalogBean.getLectureType());
                studyCatalogBean.setLectureName(nextCatalogBean.getLectureName());
            }
            BigChineseActivity.Companion.start(this, goodsId, nextCatalogBean.getLectureId());
            finish();
        } else if (nextCatalogBean.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            StudyCatalogBean studyCatalogBean = CourseStudyDataManage.getInstance().getCatalogBean();
            if (studyCatalogBean != null) {
                studyCatalogBean.setLectureId(nextCatalogBean.getLectureId());
                studyCatalogBean.setLectureType(nextCatalogBean.getLectureType());
                studyCatalogBean.setLectureName(nextCatalogBean.getLectureName());
            }
            AiMathPreviewActivity.Companion.start(this, goodsId, nextCatalogBean.getLectureId());
            finish();
        } else {
            // The remaining types are routed by type: AUDIO goes to the audio player and every
            // other type goes to the video page.
            CourseStudyJumpHelper.navigateToTrialLecture(nextCatalogBean.getLectureType() == LectureType.AUDIO.getValue() ?
                            "/dkzs/courseAudioPlay" : "/dkzs/courseVideo",
                    catalog.getLectureId(), catalog.getTrialLectureCode(), catalog.getLectureName());
            finish();
        }
    }

    @Override
    public void onFlowResponse(ResponseBean<StudyFlowBean> responseBean) {

    }

    @Override
    public void onFlowLoaded(StudyFlowBean flowBean) {

    }

    /**
     * Makes a lecture current. It copies the lecture's ids and question data into fields, fills
     * and scrolls the view, restarts the duration timer, dispatches play, updates the bottom bar,
     * and publishes the section to the section manager and EventBus. Outside goods detail it also
     * queues the lecture as last studied in the offline cache.
     */
    @Override
    public void onCatalogBeanLoaded(StudyCatalogBean studyCatalogBean) {
        dismissLoading();
        lectureId = studyCatalogBean.getLectureId();
        lectureName = studyCatalogBean.getLectureName();
        trialLectureCode = studyCatalogBean.getTrialLectureCode();
        questionNextStep = studyCatalogBean.getQuestionNextStep();
        studyPaperCommentId = studyCatalogBean.getStudyPaperCommentId();
        titleLayout.setTvTitle(studyCatalogBean.getLectureName());
        goodsType = studyCatalogBean.getGoodsType();

        detailView.setData(studyCatalogBean.getLectureMediaDetail());
        detailView.scrollToTop();

        // The timer starts after the content is set, so the next switch or pause measures from
        // here.
        startTime = System.currentTimeMillis();
        loadStudyRecord();
        updateBottomVisibility(studyCatalogBean);

        CourseStudySectionDataManage.getInstance().setCatalogBean(studyCatalogBean);
        EventBus.getDefault().post(new MediaPlaySectionChangedEvent(studyCatalogBean));
        // Goods-detail visits are not stored as the last studied lecture.
        if (!CourseStudyDataManage.getInstance().isFromGoodsDetail()) {
            OfflineCacheManager.getInstance()
                    .queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(),
                            CourseStudyDataManage.getInstance().getCourseGoodsId(), lectureId);
        }
    }

    /**
     * Clears the detail view with an empty string and hides both optional buttons; the title and
     * the lecture fields keep their earlier values.
     */
    @Override
    public void onCatalogResponse(ResponseBean<StudyCatalogBean> responseBean) {
        dismissLoading();
        detailView.setData("");
        bottomLayout.setOuterCourseVisibility(View.GONE);
        bottomLayout.setAnswerSubjectVisibility(View.GONE);
    }

    /**
     * Success and failure of adding a record both lead to the same upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyRecordSuccess(AddRecordSuccessEvent event) {
        uploadStudyRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyRecordFail(AddRecordFailEvent event) {
        uploadStudyRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restarts the timer so time spent paused is not counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    /**
     * Duration is reported on every pause, measured from the last lecture load or resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportStudyDuration();
    }

    /**
     * Reloads the buy state after payment, passing true where the first check passes false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessEvent(OrderPaySuccessEvent event) {
        studyRecordPresenter.loadGoodsBuyState(true);
    }

    /**
     * Sends the raw start and end times in milliseconds with the current lectureId, not a length.
     * Example: a startTime of 1000 and a current time of 61000 cover 60 seconds.
     */
    private void reportStudyDuration() {
        CourseStudyBuryPointHelper.trackStudyDuration(this, "imtextCoursePage",
                "durationImtextTime", startTime, System.currentTimeMillis(), lectureId);
    }

    /**
     * Skipped while the page is finishing and on goods-detail visits. The goodsId argument is the
     * course goods id only for COURSE_PACKAGE or TAO_KE_TYPE goods and empty otherwise, while the
     * plain goods id is sent separately along with 0L and the current time formatted by DateUtil.
     * Both result callbacks are empty.
     */
    public void uploadStudyRecord() {
        if (isFinishing()) {
            return;
        }
        if (CourseStudyDataManage.getInstance().isFromGoodsDetail()) {
            return;
        }
        String goodsId = "";
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE
                || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        }
        mainPresenter.addRecordAt(CourseStudyDataManage.getInstance().getCoursePackageId(), 0L, goodsId, lectureId,
                CourseStudyDataManage.getInstance().getGoodsType(), CourseStudyDataManage.getInstance().getGoodsId(),
                DateUtil.formatTimestamp(Calendar.getInstance().getTimeInMillis()),
                new BaseObserver<AddRecordResponse>() {
                    @Override
                    public void onSuccess(AddRecordResponse response) {

                    }

                    @Override
                    public void onFailure(Throwable error, ResponseBean<AddRecordResponse> bean) {

                    }
                });
    }

    /**
     * Asks the presenter to dispatch play for the current lecture; onCatalogBeanLoaded calls it
     * after each lecture loads.
     */
    public void loadStudyRecord() {
        studyRecordPresenter.dispatchPlay(lectureId, trialLectureCode, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseNotTryLearnAuthorityEvent(CourseNotTryLearnAuthorityEvent event) {
        HandleCourseExceptionHelper.showCourseTips(this);
    }

    /**
     * Static, so it takes the context from the clicked view and the package detail from the shared
     * manager, not from this activity.
     */
    private static void onBuyNowClick(View view) {
        CourseGoodsBuyHelper.buyCoursePackage(view.getContext(), CourseStudyDataManage.getInstance().getPackageDetail(), 2L);
    }

    /**
     * The observer is bound to this activity's lifecycle and is set only when the goods-detail
     * sale checks pass.
     */
    private void observeGoodsBuyState() {
        studyRecordPresenter.loadGoodsBuyState(false);
        studyRecordPresenter.goodsBuyStateLiveData.observe(this, (goodsBuyStateResponse) -> {
            handleGoodsBuyState(goodsBuyStateResponse);
        });
    }

    /**
     * Any status other than 3 shows the buy button. Status 3 marks the course as bought and hides the
     * button, and on a successful buy hands off to the exception handler.
     */
    private void handleGoodsBuyState(GoodsBuyStateResponse goodsBuyStateResponse) {
        if (goodsBuyStateResponse.getGoodsStatus() != 3) {
            buyNowImage.setVisibility(View.VISIBLE);
            buyNowImage.setOnClickListener(view -> {
                onBuyNowClick(view);
            });
        } else {
            CourseStudyDataManage.getInstance().setBuy(true);
            buyNowImage.setVisibility(View.GONE);
            if (goodsBuyStateResponse.isBuySuccess()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            }
        }
    }

    /**
     * The ShareHelper is created on the first tap and kept in the listener. Each tap shares the
     * lectureName and lectureId current at that moment, so a switched lecture is shared correctly.
     */
    private void initShareButton() {
        titleLayout.setIvRightIconVisibility(View.VISIBLE);
        titleLayout.setIvRightIconClickListener(new View.OnClickListener() {
            private ShareHelper shareHelper;

            @Override
            public void onClick(View view) {
                if (EmptyUtils.isEmpty(shareHelper)) {
                    shareHelper = new ShareHelper(CourseImageTextActivity.this);
                }
                shareHelper.shareLecture(lectureName, lectureId);
            }
        });
    }

    @Override
    public void onCatalogsLoaded(StudyCatalogResponse response) {
        bindCatalogResponse(response);
    }

    /**
     * Used by both the network path and the offline-cache path; a null response leaves all catalog
     * fields unchanged. The title is reset from the catalog entry that matches lectureId.
     */
    private void bindCatalogResponse(StudyCatalogResponse response) {
        if (response == null) {
            return;
        }
        catalogList = response.getLectureResultList();
        sortType = response.getSortType();
        lectureInfo = response.getLectureInfo();
        titleLayout.setTvTitle(CourseDataUtils.getLectureName(catalogList, lectureId));
    }

    /**
     * Falls back to the offline cache, choosing the goods id like getGoodsId but without its
     * emptiness check. Example: COURSE_PACKAGE goods use the course goods id even when it is
     * empty.
     */
    @Override
    public void onCatalogError(String code) {
        String catalogGoodsId;
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE
                || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            catalogGoodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            catalogGoodsId = CourseStudyDataManage.getInstance().getGoodsId();
        }
        OfflineCacheManager.getInstance().queryLectureList(catalogGoodsId, (studyCatalogResponse -> {
            bindCatalogResponse(studyCatalogResponse);
        }));
    }

    /**
     * Events that arrive before any catalog has loaded are dropped. Otherwise only the stored sort
     * changes, and the next dialog uses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListState(CourseListSortEvent event) {
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        sortType = event.getSortType();
    }
}
