/*
 * Shows the study page for one course package: a head card built from the routed studyCenterBean,
 * a "last studied" row, new-course tips, outer-course and enjoy-learning entries, and a ViewPager2
 * of tabs. onCreate binds the views and builds the default tabs from a null response. It then
 * starts presenter loads whose observers rebuild the tabs, show the tips and toggle the entries.
 * The showNoEvaluate flag is shared by the studyCourse observer, the page-change callback and the
 * evaluate-commit EventBus event. Taps open either a lecture screen chosen by lecture type or the
 * "/dkzs/studyCatalog" route.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.AiPkAssociateFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment;
import com.alraren.ruizhidian.asurface.fragment.StudyCourseFragment;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.bean.event.CommitCourseEvaluateEvent;
import com.alraren.ruizhidian.bigChinese.BigChineseActivity;
import com.alraren.ruizhidian.chinesereading.CRDetailActivity;
import com.alraren.ruizhidian.constant.LectureType;
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.math.AiMathActivity;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.CourseNewCourseTipsLayout;
import com.alraren.ruizhidian.view.MyCommonNavigator;
import com.alraren.ruizhidian.view.StudyCourseHeadLayout;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.widget.popu.InvoiceAndContractPop;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.alraren.ruizhidian.weblive.LiveWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/dkzs/studyCourse")
public class StudyCourseActivity extends CourseMentorActivity implements IStudyCenterPager {

    // 是否显示未评价提示图标
    private boolean showNoEvaluate = false;
    private StudyCourseHeadLayout headLayout;
    /**
     * Row for the last studied lecture; setLastCourse makes it visible once it gets a non-empty
     * bean.
     */
    private MagicLayout lastLayout;
    /**
     * Divider that setLastCourse hides when it shows the last-studied row.
     */
    private View lineView;
    private TextView titleView;
    private TextView sectionNameView;
    private TextView commitEvaluateView;
    private TextView outerCourseView;
    private TextView enjoyLearningView;
    private CourseNewCourseTipsLayout newCourseTipsLayout;
    private ImageView noEvaluateImage;
    /**
     * Written directly by the generated injector, hence public. onCreate and the head binding read
     * it without a null check, so it has to be present when the activity starts.
     */
    @Autowired(name = "study_center_bean")
    public StudyCenterBean studyCenterBean;
    private StudyCenterPresenter presenter;
    /**
     * Bean behind the last-studied row; onLastLayoutClick replays it through jumpToLecture.
     */
    private StudyCourseBean lastBean;
    private ViewPager2 viewPager;
    private MagicIndicator magicIndicator;
    private MyCommonNavigator commonNavigator;
    private TabNavigatorAdapter tabNavigatorAdapter;
    private ViewPager2PagerAdapter pagerAdapter;
    /**
     * Kept in the same order as tabTitles: index i of one matches index i of the other. The
     * evaluation page is always last, and onPageSelected relies on that.
     */
    private List<Fragment> pageFragments;
    private List<String> tabTitles;
    /**
     * These fragment fields are reassigned on every setupTabs call; aiPkFragment is only assigned
     * when the response has a related AI PK.
     */
    private StudyCourseFragment studyCourseFragment;
    private CourseEvaluateFragment courseEvaluateFragment;
    private AiPkAssociateFragment aiPkFragment;

    private void observeCourseInfo() {
        // Every courseInfo value posted by the presenter opens the catalog for that course; the
        // observer is registered with this activity as owner.
        this.presenter.courseInfo.observe(this, (courseInfoResponse) -> this.openCatalog(courseInfoResponse));
    }

    /**
     * Merges the package-level fields of studyCenterBean with the lecture fields of data into a
     * StudyCatalogBean, publishes it through CourseStudyDataManage, then picks a target screen by
     * lecture type.
     */
    private void jumpToLecture(StudyCourseBean data) {
        // A null or empty bean (for example, no last course set yet) opens nothing.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        StudyCatalogBean bean = new StudyCatalogBean();
        // Package fields are copied only when the package bean exists; the lecture fields below
        // are always copied.
        if (EmptyUtils.isNotEmpty(this.studyCenterBean)) {
            bean.setCoursePackageId(this.studyCenterBean.getRecordId());
            bean.setGoodsType(this.studyCenterBean.getGoodsType());
            bean.setGoodsId(this.studyCenterBean.getGoodsId());
            bean.setCourseGoodsImage(this.studyCenterBean.getGoodsCoverImage());
            bean.setGoodsCourseName(this.studyCenterBean.getCourseName());
            bean.setGoodsName(this.studyCenterBean.getGoodsName());
        }
        bean.setCourseId(data.getCourseId());
        bean.setLectureId(data.getLectureId());
        bean.setCourseGoodsId(data.getGoodsId());
        bean.setGoodsCoverImage(data.getGoodsCoverImage());
        bean.setSectionNum(data.getSectionNum());
        // Lecture types that fromValue cannot match resolve with LectureType.IMAGE given as the
        // fallback; the route path is only used by the final branch.
        String routePath = LectureType.fromValue(data.getLectureType(), LectureType.IMAGE).getRoutePath();
        // Stored before any screen starts, so the opened screen can read the current catalog bean.
        CourseStudyDataManage.getInstance().setCatalogBean(bean);
        // Chinese reading, AI math, big Chinese and AI math preview each start their own activity
        // with the goods and lecture ids; live opens a web view titled 直播间.
        if (data.getLectureType() == LectureType.CHINESE_READING.getValue()) {
            //语文阅读
            CRDetailActivity.Companion.start(this, data.getGoodsId(), data.getLectureId());
        } else if (data.getLectureType() == LectureType.AI_MATH.getValue()) {
            //AI数学
            AiMathActivity.Companion.start(this, data.getGoodsId(), data.getLectureId());
        } else if (data.getLectureType() == LectureType.BIG_CHINESE.getValue()) {
            //大语文
            BigChineseActivity.Companion.start(this, data.getGoodsId(), data.getLectureId());
        } else if (data.getLectureType() == LectureType.AI_MATH_PREVIEW.getValue()) {
            //AI数学预习
            AiMathPreviewActivity.Companion.start(this, data.getGoodsId(), data.getLectureId());
        } else if (data.getLectureType() == LectureType.LIVE.getValue()) {
            //直播间
            WebViewLauncher.create(this).setTitle("直播间").setActivityClass(
                    LiveWebViewActivity.class).setUrl("").setLectureAndGoodsIds(data.getLectureId(),
                    this.studyCenterBean.getRecordId(), "", data.getGoodsId(),
                    data.getCourseId()).start();
        } else {
            // Every other lecture type navigates by the resolved route path and passes only the
            // lecture id.
            CourseStudyJumpHelper.navigateToLecture(routePath, bean.getLectureId());
        }
    }

    private void bindHeadView() {
        this.headLayout.setIvIcon(this.studyCenterBean.getGoodsCoverImage());
        this.headLayout.setTitleViewText(this.studyCenterBean.getGoodsName());
        this.headLayout.setCourseDetailViewText(this.studyCenterBean.getLectureInfo());
        this.headLayout.setTvCount(0);
        // The new-course tag shows only when isNewCourse is exactly 1; any other value hides it.
        this.headLayout.setTvNewCourseTag(
                this.studyCenterBean.getIsNewCourse() == 1 ? View.VISIBLE : View.GONE);
        // An empty end time hides the validity row instead of showing a blank date.
        if (EmptyUtils.isEmpty(this.studyCenterBean.getValidTimeEnd())) {
            this.headLayout.setCourseValidVisible(false);
        } else {
            this.headLayout.setCourseValidVisible(true);
            this.headLayout.setCourseValidTime(this.studyCenterBean.getValidTimeEnd());
        }
        // The title bar's invoice/contract entry is refreshed as part of head binding.
        updateInvoiceEntry();
    }

    /**
     * Called once from onCreate with null and again for each studyCourse response, so it tears
     * down the previous tabs before building new ones.
     */
    private void setupTabs(StudyCourseResponse studyCourseResponse) {
        // Skips building fragments when a response arrives for an activity that is already
        // finishing.
        if (this.isFinishing()) {
            return;
        }
        if (this.tabTitles != null) {
            this.tabTitles.clear();
        }
        if (this.pageFragments != null) {
            this.pageFragments.clear();
        }

        if (this.pagerAdapter != null) {
            // The adapter's old fragments are cleared before a new adapter replaces it.
            this.pagerAdapter.clearFragments();
        }

        // With null or hasRelatedAiPk other than 1 this yields ["课程列表", "课程评价"]; with 1 it yields
        // ["课程列表", "AI教学", "课程评价"].
        this.tabTitles = new ArrayList<>();
        this.tabTitles.add("课程列表");
        if (studyCourseResponse != null && studyCourseResponse.getHasRelatedAiPk() == 1) {

            this.tabTitles.add("AI教学");
        }
        this.tabTitles.add("课程评价");

        this.pageFragments = new ArrayList<Fragment>();
        this.studyCourseFragment = StudyCourseFragment.newInstance(this.studyCenterBean);
        this.pageFragments.add(this.studyCourseFragment);
        // This condition has to match the title condition above, or titles and pages would be
        // misaligned.
        if (studyCourseResponse != null && studyCourseResponse.getHasRelatedAiPk() == 1) {
            this.aiPkFragment = AiPkAssociateFragment.Companion.newInstance(this.studyCenterBean.getGoodsId());
            this.pageFragments.add(this.aiPkFragment);
        }
        this.courseEvaluateFragment = CourseEvaluateFragment.Companion.newInstance(this.studyCenterBean.getGoodsId());
        this.pageFragments.add(this.courseEvaluateFragment);
        this.pagerAdapter = new ViewPager2PagerAdapter(this, this.pageFragments,
                this.getSupportFragmentManager());

        this.commonNavigator = new MyCommonNavigator(this);
        // Adjust mode makes the tab titles share the indicator width.
        this.commonNavigator.setAdjustMode(true);
        this.tabNavigatorAdapter = new TabNavigatorAdapter(this, this.tabTitles, this.viewPager);

        this.commonNavigator.setAdapter(this.tabNavigatorAdapter);
        // The indicator only draws the tabs; scroll and selection updates reach it from the
        // callback in registerPageListener.
        this.magicIndicator.setNavigator(this.commonNavigator);
        // The offscreen limit equals the page count, so every tab stays alive (for example, 3 with
        // the AI tab).
        this.viewPager.setOffscreenPageLimit(this.pageFragments.size());
        this.viewPager.setAdapter(this.pagerAdapter);
    }

    /**
     * An effect value of 0 enables an entry. Both flags at 1 hide the right title; both at 0 show
     * a combined pop-up; only invoice at 0 opens the invoice page; only contract at 0 opens the
     * contract screen. Any other mix, such as 2 and 1, hides it.
     */
    private void updateInvoiceEntry() {
        // Both config lookups are dereferenced directly below.
        ConfigBean invoice = UserConfigInfoManager.getInstance().getConfig("STUDY_INVOICE_LINK");
        ConfigBean wait_contract = UserConfigInfoManager.getInstance().getConfig("WAIT_SIGN_CONTRACT_SWITCH");
        if (invoice.getEffect() == 1 && wait_contract.getEffect() == 1) {
            titleLayout.setTvRightTitleVisibility(View.GONE);
        } else if (invoice.getEffect() == 0 && wait_contract.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_and_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            // The pop-up receives only the invoice config.
            titleLayout.setTvRightTitleClickListener(view -> showInvoiceAndContractPop(invoice, view));
        } else if (invoice.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_request));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(view -> openInvoiceRequest(invoice, view));
        } else if (wait_contract.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_wait_sign_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(view -> openWaitSignContract(view));
        } else {
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds a StudyCourseBean from the course info, then opens the catalog route with the
     * package bean and course bean as parcelable extras; an empty response opens nothing.
     */
    private void openCatalog(CourseInfoResponse response) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }
        StudyCourseBean bean = new StudyCourseBean();
        bean.setGoodsId(response.getCourseGoodsId());
        bean.setGoodsCoverImage(response.getCourseCoverUrl());
        bean.setCourseId(response.getCourseId());
        bean.setGoodsName(response.getCourseName());
        bean.setSectionNum(response.getSectionNum());
        bean.setLectureId(response.getLectureId());
        bean.setLectureName(response.getLectureName());
        //课程类型
        bean.setLectureType(response.getLectureType());
        bean.setAppLinkLgResult(response.getAppLinkLgResultBean());

        // Unlike onNewCourseTipClick, no activity_from extra is sent here.
        ARouter.getInstance().build("/dkzs/studyCatalog").withParcelable(
                "study_center_bean", this.studyCenterBean).withParcelable(
                "study_course_bean", bean).navigation();
    }

    /**
     * Updates studyCenterBean in place: course fields come from the CourseStudyDataManage
     * singleton and only the lecture id comes from the given bean. Without a package bean it does
     * nothing.
     */
    public void syncStudyCenterBean(StudyCatalogBean bean) {
        if (this.studyCenterBean == null) {
            return;
        }
        this.studyCenterBean.setCourseCoverUrl(CourseStudyDataManage.getInstance().getCoverImage());
        this.studyCenterBean.setCourseName(CourseStudyDataManage.getInstance().getGoodsCourseName());
        this.studyCenterBean.setCourseGoodsId(CourseStudyDataManage.getInstance().getCourseGoodsId());
        this.studyCenterBean.setCourseId(CourseStudyDataManage.getInstance().getCourseId());
        this.studyCenterBean.setLectureId(bean.getLectureId());
    }

    /**
     * The commit button and the no-evaluate badge both open the same commit screen for the
     * package's goods id.
     */
    private void onEvaluateClick(View v) {
        // 跳转activity
        CommitCourseEvaluateActivity.Companion.start(this, this.studyCenterBean.getGoodsId());
    }

    private void onNoEvaluateClick(View v) {
        // 跳转activity
        CommitCourseEvaluateActivity.Companion.start(this, this.studyCenterBean.getGoodsId());
    }

    // 上次学到 区域的内容
    public void setLastCourse(StudyCourseBean lastBean) {
        // An empty bean still replaces lastBean but leaves the views untouched, so a row shown
        // earlier stays visible; clicking it then reaches jumpToLecture with an empty bean, which
        // does nothing.
        this.lastBean = lastBean;
        if (EmptyUtils.isNotEmpty(this.lastBean)) {
            lineView.setVisibility(View.GONE);
            lastLayout.setVisibility(View.VISIBLE);
            // 设置数据显示
            titleView.setText(this.lastBean.getGoodsName());
            sectionNameView.setText(this.lastBean.getLectureName());
        }
    }

    private void onLastLayoutClick(View view) {
        this.jumpToLecture(this.lastBean);
    }

    /**
     * Removes the tapped tip, then looks for the course among those the list fragment already
     * holds, matched by goods id as a string.
     */
    private void onNewCourseTipClick(StudyNewCourseTipsBean bean) {
        this.presenter.removeNewCourseTips(bean.getPromptRecordId(), true);
        StudyCourseBean existingCourse = this.studyCourseFragment.findCourseByGoodsId(
                String.valueOf(bean.getGoodsId()));
        // A course found locally opens the catalog directly and tags activity_from with this
        // class's simple name. Otherwise course info is requested by goods id and package goods
        // id.
        if (EmptyUtils.isNotEmpty(existingCourse)) {
            ARouter.getInstance().build("/dkzs/studyCatalog").withParcelable(
                    "study_center_bean", this.studyCenterBean).withParcelable(
                    "study_course_bean", existingCourse).withString(
                    "activity_from", StudyCourseActivity.class.getSimpleName()).navigation();
        } else {
            this.presenter.loadCourseInfoWithJump(String.valueOf(bean.getGoodsId()),
                    String.valueOf(bean.getPackageGoodsId()), 0);
        }
    }

    @Override
    @NotNull
    public String getMentorKey() {
        // Supplies the package's goods id as the mentor key; it reads studyCenterBean without a
        // null check.
        return this.studyCenterBean.getGoodsId();
    }

    private void openInvoiceRequest(ConfigBean bean, View view) {
        // 跳转activity
        WebViewLauncher.create(this).setUrl(bean.getConfigValue()).start();

    }

    private void openWaitSignContract(View view) {
        //跳转activity
        WaitSignContractActivity.Companion.start(this);
    }

    private void showInvoiceAndContractPop(ConfigBean bean, View view) {
        InvoiceAndContractPop pop =
                new InvoiceAndContractPop(this, bean);
        // Anchored to the title bar's right title view, found by its id.
        pop.showAtAnchor(findViewById(R.id.tv_right_title));
    }

    // 本节新学到课程 的相关
    private void showNewCourseTips(List data) {
        // A null or empty list returns early and leaves the tips layout as it is.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        this.newCourseTipsLayout.setVisibility(View.VISIBLE);
        this.newCourseTipsLayout.setNewCourseList(data);
    }

    /**
     * hasEvaluation equal to 0 sets showNoEvaluate and shows the badge; any other value clears
     * both. An empty response only hides the badge and keeps the tabs built in onCreate.
     */
    private void updateEvaluateState(StudyCourseResponse studyCenterResponse) {
        if (EmptyUtils.isEmpty(studyCenterResponse)) {
            this.noEvaluateImage.setVisibility(View.GONE);
            return;
        }

        if (studyCenterResponse.getHasEvaluation() == 0) {
            showNoEvaluate = true;
            this.noEvaluateImage.setVisibility(View.VISIBLE);
        } else {
            showNoEvaluate = false;
            this.noEvaluateImage.setVisibility(View.GONE);
        }
        // Rebuilding tabs with the real response is what adds the AI tab when the package has one.
        this.setupTabs(studyCenterResponse);
    }

    /**
     * Static, so it uses the clicked view's context and holds no reference to the activity.
     */
    private static void openEnjoyLearningWeb(EnjoyLearningBean data, View view) {
        WebViewLauncher.create(view.getContext()).setUrl(
                data.getGameLinkHomeUrl()).setShowAudioControlView(
                true).setAllowLongPressSavePicture(true).setActivityClass(
                WebActivity.class).start();
    }

    /**
     * The entry is hidden when the bean is empty or its game URL is empty; otherwise it is shown
     * and its click opens that URL.
     */
    private void updateEnjoyLearningEntry(EnjoyLearningBean data) {
        if (EmptyUtils.isEmpty(data)) {
            this.enjoyLearningView.setVisibility(View.GONE);
        } else if (EmptyUtils.isEmpty(data.getGameLinkHomeUrl())) {
            //gameLinkHomeUrl  为空也是不展示的
            this.enjoyLearningView.setVisibility(View.GONE);
        } else {
            this.enjoyLearningView.setVisibility(View.VISIBLE);
            this.enjoyLearningView.setOnClickListener(
                    view -> StudyCourseActivity.openEnjoyLearningWeb(data, view));
        }
    }

    // 外部课程 网页
    private static void openOuterCourseWeb(AppLinkLgResultBean data, View view) {
        WebViewLauncher.create(view.getContext()).setUrl(
                data.getH5Url()).setShowAudioControlView(
                true).setAllowLongPressSavePicture(true).setActivityClass(
                WebActivity.class).start();
    }

    private void loadEnjoyLearning() {
        // Requests data for the package's goods id with an empty first argument, then binds
        // whatever the presenter posts to the entry.
        this.presenter.loadEnjoyLearning("", this.studyCenterBean.getGoodsId());
        this.presenter.enjoyLearning.observe(this,
                (enjoyLearningBean) -> this.updateEnjoyLearningEntry(enjoyLearningBean));
    }

    /**
     * Delivered on the main thread while the activity is registered (from onCreate to onDestroy);
     * clearing the flag keeps the badge hidden on later page switches too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitCourseEvaluateEvent(CommitCourseEvaluateEvent evaluateEvent) {
        this.noEvaluateImage.setVisibility(View.GONE);
        showNoEvaluate = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enablePlayer();
        // initView has to run after the layout is set, and bindHeadView and setupTabs after
        // initView, because each uses the views found there.
        this.setContentView(R.layout.activity_study_course);
        this.titleLayout.setTvTitle("课程列表");
        this.initView();
        this.bindHeadView();
        // Starts with the two-tab layout until the studyCourse response rebuilds it.
        this.setupTabs(null);
        this.registerPageListener();


        // The presenter is created before any call or observer below uses it.
        this.presenter = new StudyCenterPresenter(this);
        this.presenter.loadNewCourseTips(studyCenterBean.getGoodsId());

        EventBus.getDefault().register(this);
        this.presenter.newCourseTips.observe(this,
                (data) -> this.showNewCourseTips(data));

        this.observeCourseInfo();
        this.updateOuterCourseEntry();
        this.loadEnjoyLearning();
        this.presenter.studyCourse.observe(this, data -> this.updateEvaluateState(data));

        // The routed bean is saved to the offline cache before the course list is loaded.
        if (this.studyCenterBean != null) {
            OfflineCacheManager.getInstance().saveStudyCenterBean(this.studyCenterBean);
        }
        this.presenter.loadStudyCourse(studyCenterBean.getRecordId(),
                studyCenterBean.getGoodsId());

        // Mentor loading comes last; it is keyed by getMentorKey.
        loadMentors();
    }

    /**
     * 外部课程入口
     */
    private void updateOuterCourseEntry() {
        // The entry appears only when the package carries link data and lgHasAccess equals "1".
        // TextUtils.equals treats a null value as not equal, so otherwise the view keeps its
        // layout visibility.
        AppLinkLgResultBean data = studyCenterBean.getAppLinkLgResultBean();
        //联合布课数据为空
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        // 仅当 lgHasAccess 为 1 时显示
        if (!TextUtils.equals(data.getLgHasAccess(), "1")) {
            return;
        }

        this.outerCourseView.setVisibility(View.VISIBLE);
        this.outerCourseView.setOnClickListener(
                view -> StudyCourseActivity.openOuterCourseWeb(data, view));
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        this.noEvaluateImage = this.findViewById(R.id.iv_no_evaluate);
        this.headLayout = this.findViewById(R.id.schl_layout);
        this.lastLayout = this.findViewById(R.id.last_layout);
        this.lineView = this.findViewById(R.id.view_line);
        this.titleView = this.findViewById(R.id.tv_title);
        this.sectionNameView = this.findViewById(R.id.tv_section_name);
        this.newCourseTipsLayout = this.findViewById(R.id.new_course_tips);
        this.outerCourseView = this.findViewById(R.id.tv_outer_course);
        this.enjoyLearningView = this.findViewById(R.id.tv_enjoy_learning);
        this.viewPager = this.findViewById(R.id.vp_content);
        this.magicIndicator = this.findViewById(R.id.courseDetailTab);

        this.commitEvaluateView = this.findViewById(R.id.commit_evaluate);
        // The commit button and the badge share one target; see onEvaluateClick.
        this.commitEvaluateView.setOnClickListener(this::onEvaluateClick);
        this.noEvaluateImage.setOnClickListener(this::onNoEvaluateClick);
        this.headLayout.setCanShowBigImg(true);
        CoordinatorLayout parentLayout = this.findViewById(R.id.parent_coordicatorlayout);
        // Clips the children to the coordinator layout's outline.
        parentLayout.setClipToOutline(true);
        this.lastLayout.setOnClickListener(this::onLastLayoutClick);
        this.newCourseTipsLayout.setOnItemClickListener(this::onNewCourseTipClick);
    }

    /**
     * Forwards ViewPager2 scroll events to the magic indicator and toggles the evaluate controls
     * by page.
     */
    private void registerPageListener() {
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                StudyCourseActivity.this.magicIndicator.onPageScrollStateChanged(state);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                StudyCourseActivity.this.magicIndicator.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                StudyCourseActivity.this.magicIndicator.onPageSelected(position);
                // Compares against the current pageFragments size, so after a rebuild the last
                // page is still the evaluation page, for example position 2 of 3. There the commit
                // button shows and the badge hides.
                if (position == StudyCourseActivity.this.pageFragments.size() - 1) {
                    StudyCourseActivity.this.commitEvaluateView.setVisibility(View.VISIBLE);
                    StudyCourseActivity.this.noEvaluateImage.setVisibility(View.GONE);
                } else {
                    StudyCourseActivity.this.commitEvaluateView.setVisibility(View.GONE);
                    // On the other pages the badge comes back only while showNoEvaluate holds.
                    if (StudyCourseActivity.this.showNoEvaluate) {
                        StudyCourseActivity.this.noEvaluateImage.setVisibility(View.VISIBLE);
                    } else {
                        StudyCourseActivity.this.noEvaluateImage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
