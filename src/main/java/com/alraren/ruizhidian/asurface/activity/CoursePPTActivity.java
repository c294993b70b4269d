/*
 * Shows a PPT lecture as a row of page images, taken from the img tags of the lecture's media
 * detail and fetched on background threads. The page also drives a bottom bar with entries for the
 * catalog dialog, an outer H5 course, and questions or a comment. The goods ids, trial flag and
 * package detail come from the CourseStudyDataManage singleton, which start fills before routing;
 * the lecture ids arrive as route extras. StudyRecordPresenter returns the lecture through
 * onCatalogBeanLoaded and the catalog through onCatalogsLoaded, and onCatalogError falls back to
 * the offline cache. Picking another PPT lecture in the catalog reloads this page, while other
 * lecture types open their own page and finish this one. Study time runs from each lecture's load
 * until a switch or onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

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
import com.alraren.ruizhidian.bean.event.AddRecordSuccessEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.databinding.ActivityCoursePptBinding;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.MainPresenter;
import com.alraren.ruizhidian.presenter.StudyRecordPresenter;
import com.alraren.ruizhidian.service.AudioPlayerService;
import com.alraren.ruizhidian.utils.BitmapUtil;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseGoodsBuyHelper;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage;
import com.alraren.ruizhidian.utils.DateUtil;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HandleCourseExceptionHelper;
import com.alraren.ruizhidian.utils.ShareHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.buryPoint.CourseStudyBuryPointHelper;
import com.alraren.ruizhidian.view.LiveStatusLayout;
import com.alraren.ruizhidian.view.ppt.util.PageFactory;
import com.alraren.ruizhidian.view.widget.dialog.CourseVideoListDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PPT 课节页：翻页展示课节，记录学习进度和用时，底部可打开目录、外部课程和答题
 */
@Route(path = "/dkzs/coursePPT")
public class CoursePPTActivity extends BaseActivity implements ICourseDetailView, ICatalogByCourseListView, IStudyCenterPager {

    /**
     * Each of the three fields keeps its "" default when the intent lacks the key; start passes
     * only lectureId.
     */
    @Autowired(name = "lectureId")
    String lectureId = "";

    @Autowired(name = "lecture_name")
    String lectureName = "";

    @Autowired(name = "trial_lecture_code")
    String trialLectureCode = "";

    private ActivityCoursePptBinding binding;
    private MainPresenter mainPresenter;
    private StudyRecordPresenter studyRecordPresenter;
    /**
     * Filled by applyCatalogResponse, from the network or the offline cache, and null until then.
     */
    private List<StudyCatalogBean> catalogList;
    /**
     * Passed to the catalog dialog as its section info.
     */
    private String lectureInfo;
    /**
     * The catalog dialog lists in positive order only when this is 1.
     */
    private int sortType = 0;
    /**
     * 0 sends the question entry to answering; any other value opens the teacher's comment
     * instead.
     */
    private int questionNextStep = 0;
    private String studyPaperCommentId;
    /**
     * GoodsTypeConstans.COURSE decides which goods id plays which role in the question request.
     */
    private int goodsType = 0;
    /**
     * Replaced only when the lecture has an app link, so a lecture without one keeps the previous
     * URL.
     */
    private String outerH5Url;
    /**
     * Stays 0 until the first lecture loads, and is reset on each load so each duration covers one
     * lecture.
     */
    private long startTime;
    /**
     * Holds the current lecture's pages; entries stay null until their download ends, and a new
     * lecture gets a new array.
     */
    private Bitmap[] pageBitmaps = new Bitmap[0];
    /**
     * Always 0 for an empty array, else in 0..length-1.
     */
    private int pageIndex;

    /**
     * The catalog bean and the goods-detail flag go into CourseStudyDataManage before navigating;
     * only lectureId travels as an extra.
     */
    public static void start(StudyCatalogBean catalogBean, boolean isFromGoodsDetail) {
        // These must be set before navigation, because the new page reads the singleton in
        // onCreate.
        CourseStudyDataManage.getInstance().setCatalogBean(catalogBean);
        CourseStudyDataManage.getInstance().setFromGoodsDetail(isFromGoodsDetail);
        ARouter.getInstance().build("/dkzs/coursePPT")
                .withString("lectureId", catalogBean.getLectureId())
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overridden setContentView creates binding, so every binding access must come after
        // this call.
        setContentView(R.layout.activity_course_ppt);
        titleLayout.setVisibility(View.GONE);
        // When the page is opened through start this is still "", and onCatalogBeanLoaded sets the
        // real title.
        binding.tvTitle.setText(lectureName);
        binding.ivControlBack.setOnClickListener(v -> finish());
        binding.layoutStudyPageHorizontalBottom.setCourseCatalogueVisibility(View.VISIBLE);
        binding.layoutStudyPageHorizontalBottom.setButtonListener(this::onBottomButtonClick);
        binding.llSmallShare.setOnClickListener(v ->
                new ShareHelper(this).shareLectureWithScreenMode(lectureName, lectureId, false));
        mainPresenter = new MainPresenter(this);
        studyRecordPresenter = new StudyRecordPresenter(this, this, this);
        // The lecture and the catalog load separately and come back through onCatalogBeanLoaded
        // and onCatalogsLoaded.
        studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
        studyRecordPresenter.loadCatalogByMode();
        requestBuyState();
        // 关闭音频播放服务
        stopService(new Intent(this, AudioPlayerService.class));
        // Registered last and unregistered in onDestroy, so record events reach only a live page.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Only a page whose lecture loaded reports a duration.
        if (startTime > 0) {
            recordPageDuration();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The layout goes into the base container, so the binding is made from the child that
     * setContentView added there.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The float container is checked first; if neither container has a child, binding stays
        // null.
        if (floatContainer.getChildCount() != 0) {
            binding = ActivityCoursePptBinding.bind(floatContainer.getChildAt(0));
        } else if (verticalContainer.getChildCount() != 0) {
            binding = ActivityCoursePptBinding.bind(verticalContainer.getChildAt(0));
        }
    }

    /**
     * 上报当前课节的学习进度
     */
    public void updateStudyProgress() {
        studyRecordPresenter.dispatchPlay(lectureId, trialLectureCode, true);
    }

    public void setDialogBgVisibility(int visibility) {
        binding.viewDialogBg.setVisibility(visibility);
    }

    /**
     * Trial users observe the buy state when the goods is on sale; others load the study course.
     */
    private void requestBuyState() {
        // Trial users see the buy flow only when the package detail has saleType 1 and saleStatus
        // 1; other users load the study course instead.
        if (CourseStudyDataManage.getInstance().isTryLearn()) {
            CoursePackageDetailResponse detail = CourseStudyDataManage.getInstance().getPackageDetail();
            if (detail != null && detail.getSaleType() == 1 && detail.getSaleStatus() == 1) {
                studyRecordPresenter.loadGoodsBuyState(false);
                // The LiveData observer is bound to this page's lifecycle, so no callbacks arrive
                // after it is destroyed.
                studyRecordPresenter.goodsBuyStateLiveData.observe(this, this::handleBuyState);
            }
        } else {
            studyRecordPresenter.loadStudyCourse();
        }
    }

    private void handleBuyState(GoodsBuyStateResponse response) {
        // Any status other than 3 shows the buy button. Status 3 hides it and marks the course
        // bought in CourseStudyDataManage, and shows the course tip when isBuySuccess is true.
        if (response.getGoodsStatus() != 3) {
            binding.ivBuyNow.setVisibility(View.VISIBLE);
            binding.ivBuyNow.setOnClickListener(v -> CourseGoodsBuyHelper.buyCoursePackage(v.getContext(),
                    CourseStudyDataManage.getInstance().getPackageDetail(), 2L));
        } else {
            CourseStudyDataManage.getInstance().setBuy(true);
            binding.ivBuyNow.setVisibility(View.GONE);
            if (response.isBuySuccess()) {
                HandleCourseExceptionHelper.showCourseTips(this);
            }
        }
    }

    /**
     * 0 opens the catalog, 1 the outer course, 3 the questions or the teacher's comment.
     */
    private Unit onBottomButtonClick(Integer viewId) {
        // Each comparison unboxes viewId; ids other than 0, 1 and 3 do nothing.
        if (viewId == 0) {
            showCatalogDialog();
        } else if (viewId == 1) {
            WebViewLauncher.create(this).setUrl(outerH5Url).setActivityClass(WebActivity.class).start();
        } else if (viewId == 3) {
            if (questionNextStep == 0) {
                String goodsId;
                String courseGoodsId;
                // For a plain course, the goods id goes as goodsId with an empty courseGoodsId.
                // Otherwise the roles swap: the package's goods id becomes courseGoodsId and the
                // course goods id becomes goodsId.
                if (goodsType == GoodsTypeConstans.COURSE) {
                    goodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    courseGoodsId = "";
                } else {
                    courseGoodsId = CourseStudyDataManage.getInstance().getGoodsId();
                    goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
                }
                RequestAnswerQuestionBean bean = new RequestAnswerQuestionBean(courseGoodsId, goodsId,
                        CourseStudyDataManage.getInstance().getCourseId(), lectureId,
                        CourseStudyDataManage.getInstance().getCoursePackageId());
                AnswerQuestionActivity.Companion.start(this, bean, true, false);
            } else {
                CommentDetailsActivity.Companion.start(this, studyPaperCommentId);
            }
            // Either branch hides the question tip.
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectTipsVisibility(false);
        }
        return null;
    }

    private void showCatalogDialog() {
        CourseVideoListDialog dialog = new CourseVideoListDialog.Builder()
                .setCatalogs(catalogList)
                .setPositiveSequence(sortType == 1)
                .setLectureId(lectureId)
                .setSectionInfo(lectureInfo)
                .setActivity(this)
                .setItemClickListener(this::onCatalogItemClick)
                .build(this);
        // The dim background is shown before the dialog and hidden on any dismiss.
        dialog.setOnDismissListener(d -> binding.viewDialogBg.setVisibility(View.GONE));
        binding.viewDialogBg.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * A PPT lecture reloads in place; any other type opens its own page and closes this one.
     */
    private void onCatalogItemClick(View view, int position, StudyCatalogBean data) {
        // A locked lecture in trial mode shows the course tip and changes nothing.
        if (CourseStudyDataManage.getInstance().isTryLearn() && data.getHasLock() == 1) {
            HandleCourseExceptionHelper.showCourseTips(this);
            return;
        }
        // The lecture is read back by the index that setPlayingByLectureId returns; choosing the
        // current lecture does nothing.
        int index = CourseDataUtils.setPlayingByLectureId(catalogList, data.getLectureId());
        StudyCatalogBean lecture = catalogList.get(index);
        if (TextUtils.equals(lecture.getLectureId(), lectureId)) {
            return;
        }
        if (lecture.getLectureType() == LectureType.PPT.getValue()) {
            // The old duration must be recorded before lectureId changes, because
            // recordPageDuration reads lectureId and startTime. onCatalogBeanLoaded then restarts
            // the timer for the new lecture.
            PageFactory.pageStatus = PageFactory.Status.OPENING;
            recordPageDuration();
            lectureId = lecture.getLectureId();
            lectureName = lecture.getLectureName();
            trialLectureCode = lecture.getTrialLectureCode();
            studyRecordPresenter.loadCatalogOrTrial(lectureId, trialLectureCode);
            return;
        }
        // The course goods id is used when it is non-empty and the goods type is COURSE_PACKAGE or
        // TAO_KE_TYPE; in any other case the goods id is used.
        String courseGoodsId = !EmptyUtils.isEmpty(CourseStudyDataManage.getInstance().getCourseGoodsId())
                && (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE)
                ? CourseStudyDataManage.getInstance().getCourseGoodsId() : CourseStudyDataManage.getInstance().getGoodsId();
        int type = lecture.getLectureType();
        // Image and PPT_WEBVIEW lectures use their own route path, and types with no branch go to
        // the audio or the video page.
        if (type == LectureType.IMAGE.getValue() || type == LectureType.PPT_WEBVIEW.getValue()) {
            CourseStudyJumpHelper.navigateToTrialLecture(LectureType.fromValue(type).getRoutePath(),
                    data.getLectureId(), data.getTrialLectureCode(), data.getLectureName());
        } else if (type == LectureType.LIVE.getValue()) {
            // Without live data a toast is shown and this page stays open.
            if (data.getLiveLectureResult() == null) {
                ToastUtils.showToast("该直播不存在");
                return;
            }
            // A lecture whose live status is WITH_PLAYBACK opens its playUrl; any other status
            // opens the live H5 URL.
            String webUrl = data.getLiveLectureResult().getNewLiveStatus() == LiveStatusLayout.Status.WITH_PLAYBACK.getValue()
                    ? data.getLiveLectureResult().getPlayUrl() : data.getLiveLectureResult().getLiveH5Url();
            WebViewLauncher.create(this).setTitle("直播间").setActivityClass(LiveWebViewActivity.class).setUrl(webUrl).start();
        } else if (type == LectureType.CHINESE_READING.getValue()) {
            CRDetailActivity.Companion.start(this, courseGoodsId, lecture.getLectureId());
        } else if (type == LectureType.AI_MATH.getValue()) {
            AiMathActivity.Companion.start(this, courseGoodsId, lecture.getLectureId());
        } else if (type == LectureType.BIG_CHINESE.getValue()) {
            BigChineseActivity.Companion.start(this, courseGoodsId, lecture.getLectureId());
        } else if (type == LectureType.AI_MATH_PREVIEW.getValue()) {
            AiMathPreviewActivity.Companion.start(this, courseGoodsId, lecture.getLectureId());
        } else {
            CourseStudyJumpHelper.navigateToTrialLecture(type == LectureType.AUDIO.getValue() ? "/dkzs/courseAudioPlay" : "/dkzs/courseVideo",
                    data.getLectureId(), data.getTrialLectureCode(), data.getLectureName());
        }
        // Reached by each non-PPT branch except a missing live lecture, so this page closes behind
        // the one just opened.
        finish();
    }

    private void recordPageDuration() {
        // Reports the time from startTime to now for the current lectureId.
        CourseStudyBuryPointHelper.trackStudyDuration(this, "imtextCoursePage",
                "durationImtextTime", startTime, System.currentTimeMillis(), lectureId);
    }

    /**
     * 提交学习记录（体验用户不提交）
     */
    private void submitStudyRecord() {
        // Trial users and a finishing page submit nothing.
        if (isFinishing() || CourseStudyDataManage.getInstance().isTryLearn()) {
            return;
        }
        String productId = "";
        // productId stays "" unless the goods is a package or a TAO_KE goods.
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            productId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        }
        // Both outcomes are ignored, so a failed submit is not retried here.
        mainPresenter.addRecordAt(CourseStudyDataManage.getInstance().getCoursePackageId(), 0L, productId,
                lectureId, CourseStudyDataManage.getInstance().getGoodsType(), CourseStudyDataManage.getInstance().getGoodsId(),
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyRecordSuccess(AddRecordSuccessEvent event) {
        // Each AddRecordSuccessEvent, delivered on the main thread, sends one more record.
        submitStudyRecord();
    }

    @Override
    public void onFlowLoaded(StudyFlowBean studyFlow) {
    }

    @Override
    public void onFlowResponse(ResponseBean<StudyFlowBean> response) {
    }

    @Override
    public void onCatalogBeanLoaded(StudyCatalogBean catalogBean) {
        dismissLoading();
        // FINISH clears the OPENING state that a catalog switch set.
        PageFactory.pageStatus = PageFactory.Status.FINISH;
        lectureId = catalogBean.getLectureId();
        lectureName = catalogBean.getLectureName();
        trialLectureCode = catalogBean.getTrialLectureCode();
        questionNextStep = catalogBean.getQuestionNextStep();
        studyPaperCommentId = catalogBean.getStudyPaperCommentId();
        goodsType = catalogBean.getGoodsType();
        // Timing starts when the lecture data arrives, not when its page images finish loading.
        startTime = System.currentTimeMillis();
        binding.tvTitle.setText(lectureName);
        showPages(catalogBean.getLectureMediaDetail());
        updateBottomEntries(catalogBean);
        // The lecture fields above are set first, so the progress report and the posted event
        // carry the new lecture.
        updateStudyProgress();
        CourseStudySectionDataManage.getInstance().setCatalogBean(catalogBean);
        EventBus.getDefault().post(new MediaPlaySectionChangedEvent(catalogBean));
        // Only non-trial study is queued as the last lecture in the offline cache.
        if (!CourseStudyDataManage.getInstance().isTryLearn()) {
            OfflineCacheManager.getInstance().queueLastStudyLecture(CourseStudyDataManage.getInstance().getGoodsId(),
                    CourseStudyDataManage.getInstance().getCourseGoodsId(), lectureId);
        }
    }

    @Override
    public void onCatalogResponse(ResponseBean<StudyCatalogBean> response) {
        // On this callback the outer-course and question entries are hidden, and the lecture
        // fields keep their values.
        dismissLoading();
        PageFactory.pageStatus = PageFactory.Status.FINISH;
        binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(View.GONE);
        binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.GONE);
    }

    /**
     * The PPT's pages are the pictures of the lecture's media detail, in their order: each is fetched off the main
     * thread and the page view shows one page at a time, with its number; turning a page moves to the next or the
     * previous one.
     */
    private void showPages(String mediaDetail) {
        List<String> urls = new ArrayList<>();
        // Captures the double-quoted src of each img tag in order. For example, <img class="a"
        // src="p1.png"><img src="p2.png"> gives [p1.png, p2.png]; a null detail gives no pages.
        Matcher matcher = Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(mediaDetail == null ? "" : mediaDetail);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        // The lambdas capture this local array; pageBitmaps points to it only until the next
        // lecture replaces it.
        Bitmap[] pages = new Bitmap[urls.size()];
        pageBitmaps = pages;
        pageIndex = 0;
        binding.pptPage.setOnPageTurnListener(next -> {
            // Clamps the index to the page range. With 3 pages at index 2, next stays at 2; at
            // index 0, previous stays at 0; with no pages, the result is 0 and showPage returns
            // early.
            pageIndex = Math.max(0, Math.min(pages.length - 1, pageIndex + (next ? 1 : -1)));
            showPage();
        });
        // The first page is shown at once, with a null bitmap until its download ends.
        showPage();
        for (int i = 0; i < urls.size(); i++) {
            int index = i;
            String url = urls.get(i);
            // Starts one thread per page URL, with no limit on their number.
            new Thread(() -> {
                Bitmap page = BitmapUtil.getBitmap(url);
                // The array and the view are written only on the UI thread.
                runOnUiThread(() -> {
                    pages[index] = page;
                    // Downloads for a replaced lecture still fill their old array but do not
                    // redraw the page.
                    if (pageBitmaps == pages) {
                        showPage();
                    }
                });
            }).start();
        }
    }

    private void showPage() {
        if (pageBitmaps.length == 0) {
            binding.pptPage.setBitmaps(null, null);
            return;
        }
        // Passes the current page and the next one, which is null on the last page; with 3 pages
        // at index 2, the bitmaps are pages[2] and null.
        binding.pptPage.setBitmaps(pageBitmaps[pageIndex], pageIndex + 1 < pageBitmaps.length ? pageBitmaps[pageIndex + 1] : null);
        binding.pptProgressV.setCurrentPage(pageIndex, pageBitmaps.length);
        binding.layoutStudyPageHorizontalBottom.updateProgress(pageIndex, pageBitmaps.length);
    }

    /**
     * The outer course entry shows when lgHasAccess is "1"; the question entry when hasQuestion is
     * 1, with its tip when showQuestionScore is 1.
     */
    private void updateBottomEntries(StudyCatalogBean response) {
        AppLinkLgResultBean appLink = response.getAppLinkLgResultBean();
        // The outer entry is visible only when lgHasAccess equals "1", but the H5 URL is stored
        // whenever an app link exists.
        if (EmptyUtils.isNotEmpty(appLink)) {
            binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(
                    TextUtils.equals(appLink.getLgHasAccess(), "1") ? View.VISIBLE : View.GONE);
            outerH5Url = appLink.getH5Url();
        } else {
            binding.layoutStudyPageHorizontalBottom.setOuterCourseVisibility(View.GONE);
        }
        if (response.getHasQuestion() == 1) {
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.VISIBLE);
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectTipsVisibility(response.getShowQuestionScore() == 1);
        } else {
            binding.layoutStudyPageHorizontalBottom.setAnswerSubjectVisibility(View.GONE);
        }
    }

    @Override
    public void onCatalogsLoaded(StudyCatalogResponse response) {
        applyCatalogResponse(response);
    }

    /**
     * The offline catalog stands in when the network one fails.
     */
    @Override
    public void onCatalogError(String message) {
        String goodsId;
        // Uses the same goods-id rule as submitStudyRecord to pick which offline lecture list to
        // read.
        if (CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            goodsId = CourseStudyDataManage.getInstance().getCourseGoodsId();
        } else {
            goodsId = CourseStudyDataManage.getInstance().getGoodsId();
        }
        OfflineCacheManager.getInstance().queryLectureList(goodsId, this::applyCatalogResponse);
    }

    private void applyCatalogResponse(StudyCatalogResponse response) {
        // A null result leaves the previous catalog, sort type and lecture info in place.
        if (response == null) {
            return;
        }
        catalogList = response.getLectureResultList();
        sortType = response.getSortType();
        lectureInfo = response.getLectureInfo();
    }
}
