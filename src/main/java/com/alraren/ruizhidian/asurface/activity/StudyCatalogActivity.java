/*
 * Shows a course's study details: a header with cover, name and validity date, a "last studied"
 * lecture row, and a tab pager of catalog, detail, optional AI teaching and evaluation pages.
 * onCreate takes the routed beans, derives goodsId and mainGoodsId from the goods type, saves the
 * course for offline use and asks StudyCatalogPresenter for the cached catalog. The
 * StudyCatalogView callbacks then build the tabs and hide the loading dialog, while observers on
 * presenter fields drive the enjoy-learning entry, the add-to-task dialog and lecture download
 * enqueueing. The teacher comment summary is fetched in onResume while dataRequested is 0. An
 * EventBus subscription hides the no-evaluation badge once an evaluation is committed.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.source.VidAuth;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.TabNavigatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.asurface.fragment.AiPkAssociateFragment;
import com.alraren.ruizhidian.asurface.fragment.CourseDetailFragment2;
import com.alraren.ruizhidian.asurface.fragment.CourseEvaluateFragment;
import com.alraren.ruizhidian.asurface.fragment.StudyCatalogFragment;
import com.alraren.ruizhidian.asurface.iview.IStudyCenterPager;
import com.alraren.ruizhidian.asurface.iview.StudyCatalogView;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.CatalogCommentBean;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean;
import com.alraren.ruizhidian.bean.event.CommitCourseEvaluateEvent;
import com.alraren.ruizhidian.courseMentor.CourseMentorActivity;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.presenter.StudyCatalogPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.utils.download.CourseDownloadDataHandleHelper;
import com.alraren.ruizhidian.utils.download.CourseDownloadManager;
import com.alraren.ruizhidian.view.CommentLayout;
import com.alraren.ruizhidian.view.MyCommonNavigator;
import com.alraren.ruizhidian.view.StudyCourseHeadLayout;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.widget.dialog.AddTaskDialog;
import com.alraren.ruizhidian.view.widget.popu.InvoiceAndContractPop;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/dkzs/studyCatalog")
public class StudyCatalogActivity extends CourseMentorActivity implements StudyCatalogView, IStudyCenterPager {

    /**
     * These three fields are filled under these keys by StudyCatalogActivity$$ARouter$$Autowired
     * when it runs, which is why they are public; onCreate dereferences both beans directly.
     */
    @Autowired(name = "study_center_bean")
    public StudyCenterBean studyCenterBean;
    @Autowired(name = "study_course_bean")
    public StudyCourseBean studyCourseBean;
    /**
     * Compared with StudyCourseActivity's simple name: a match hides the validity row and skips
     * updateRightTitle.
     */
    @Autowired(name = "activity_from")
    public String activityFrom;

    private StudyCourseHeadLayout courseHeadLayout;
    private TextView sectionNameView;
    private TextView titleView;
    private MagicLayout lastLayout;

    private View lineView;
    private MagicLayout backTopLayout;
    private TextView outerCourseView;

    //当前学习的讲座
    private StudyCatalogBean currentLecture;
    /**
     * For COURSE_PACKAGE or TAO_KE_TYPE goods, goodsId is the inner course's goods id and
     * mainGoodsId the outer one; otherwise mainGoodsId is "" and goodsId is the center bean's id.
     */
    private String goodsId;
    private String mainGoodsId;
    private CommentLayout commentLayout;
    private TextView commitEvaluateView;
    private TextView smallTheaterView;
    /**
     * Set by showCatalog; an empty value keeps the small theater entry hidden.
     */
    private String theatreH5Url;
    private ViewPager2 detailPager;
    private MagicIndicator detailTab;
    private CourseDetailFragment2 detailFragment;
    private StudyCatalogFragment catalogFragment;
    private CourseEvaluateFragment evaluateFragment;
    /**
     * Order matters: the evaluation page is always added last, and onPageSelected relies on that.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private ViewPager2PagerAdapter pagerAdapter;
    private MyCommonNavigator navigator;
    private TabNavigatorAdapter tabAdapter;
    private TextView enjoyLearningView;
    private ImageView noEvaluateView;
    private AiPkAssociateFragment aiPkFragment;

    private AppBarLayout appBarLayout;

    /**
     * The lecture list from the latest showCatalog; scrollToCurrentLecture looks up currentLecture
     * in it.
     */
    private List<StudyCatalogBean> lectureList;
    private StudyCatalogPresenter presenter;

    /**
     * 0 means onResume should fetch the teacher comment summary; onResume sets it to 1 and
     * openCommentList resets it.
     */
    private int dataRequested = 0;
    /**
     * Whether the no-evaluation badge shows on pages other than the evaluation page.
     */
    private boolean evaluateVisible = false;

    /**
     * Fills the header from the course and center beans. The validity row is hidden when the end
     * time is empty or the screen was opened from StudyCourseActivity. In that second case the
     * right title also stays as onCreate left it, hidden.
     */
    private void initHeaderView() {
        courseHeadLayout.setIvIcon(studyCourseBean.getGoodsCoverImage());
        courseHeadLayout.setTitleViewText(studyCourseBean.getGoodsName());

        if (EmptyUtils.isEmpty(studyCenterBean.getValidTimeEnd())
                || StudyCourseActivity.class.getSimpleName().equals(activityFrom)) {
            courseHeadLayout.setCourseValidVisible(false);
        } else {
            courseHeadLayout.setCourseValidVisible(true);
            courseHeadLayout.setCourseValidTime(studyCenterBean.getValidTimeEnd());
        }
        if (!StudyCourseActivity.class.getSimpleName().equals(activityFrom)) {
            updateRightTitle();
        }
    }

    /**
     * Rebuilds all pages from scratch. A null catalog, which is the onError path, yields catalog,
     * an empty detail page and evaluation. With hasRelatedAiPk == 1 it yields four pages, with
     * evaluation at index 3.
     */
    private void setupTabs(StudyCatalogResponse catalog) {
        // Catalog callbacks can arrive after the activity has begun finishing; no fragments are
        // built then.
        if (isFinishing()) {
            return;
        }
        // 清空旧数据
        if (tabTitles != null) {
            tabTitles.clear();
        }
        if (fragments != null) {
            fragments.clear();
        }
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }

        // 初始化数据
        tabTitles = new ArrayList<>();
        tabTitles.add("课程目录");
        tabTitles.add("课程详情");
        // This check must match the one for the pages below, so that titles and pages line up one
        // to one.
        if (catalog != null && catalog.getHasRelatedAiPk() == 1) {
            tabTitles.add("AI教学");
        }
        tabTitles.add("课程评价");

        fragments = new ArrayList<>();
        catalogFragment = StudyCatalogFragment.newInstance(studyCenterBean, studyCourseBean);
        if (catalog == null) {
            detailFragment = CourseDetailFragment2.newInstance("");
        } else {
            detailFragment = CourseDetailFragment2.newInstance(catalog.getGoodsDetail());
        }
        evaluateFragment = CourseEvaluateFragment.Companion.newInstance(goodsId);

        fragments.add(catalogFragment);
        fragments.add(detailFragment);
        if (catalog != null && catalog.getHasRelatedAiPk() == 1) {
            aiPkFragment = AiPkAssociateFragment.Companion.newInstance(goodsId);
            fragments.add(aiPkFragment);
        }
        fragments.add(evaluateFragment);

        pagerAdapter = new ViewPager2PagerAdapter(this, fragments, getSupportFragmentManager());
        navigator = new MyCommonNavigator(this);
        navigator.setAdjustMode(true);
        tabAdapter = new TabNavigatorAdapter(this, tabTitles, detailPager);
        navigator.setAdapter(tabAdapter);
        detailTab.setNavigator(navigator);

        // The limit equals the page count, so every page stays created while the user switches
        // tabs.
        detailPager.setOffscreenPageLimit(fragments.size());
        detailPager.setAdapter(pagerAdapter);
    }

    /**
     * Picks the right-title action from two config switches, where an effect of 0 enables an
     * entry. 0 and 0 gives a combined popup. Invoice 0 with contract 1 opens the invoice web page,
     * and the reverse opens the wait-sign screen. Both 1, or any other mix, hides the title. A
     * visible title replaces the add-to-task listener set in onCreate.
     */
    private void updateRightTitle() {
        ConfigBean invoiceConfig = UserConfigInfoManager.getInstance().getConfig("STUDY_INVOICE_LINK");
        ConfigBean waitSignContractConfig = UserConfigInfoManager.getInstance().getConfig("WAIT_SIGN_CONTRACT_SWITCH");
        if (invoiceConfig.getEffect() == 1 && waitSignContractConfig.getEffect() == 1) {
            titleLayout.setTvRightTitleVisibility(View.GONE);
        } else if (invoiceConfig.getEffect() == 0 && waitSignContractConfig.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_and_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(view -> showInvoiceAndContractPop(invoiceConfig, view));
        } else if (invoiceConfig.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_invoice_request));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(view -> openInvoiceRequest(invoiceConfig, view));
        } else if (waitSignContractConfig.getEffect() == 0) {
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            titleLayout.setTvRightTitle(getResources().getString(R.string.text_wait_sign_contract));
            titleLayout.setTvRightTitleDrawable(R.mipmap.icon_fapiao_black);
            titleLayout.setTvRightTitleClickListener(this::openWaitSignContract);
        } else {
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
    }

    /**
     * Makes the chosen lecture the current one and updates the "last studied" header row.
     */
    public void selectLecture(StudyCatalogBean studyCatalogBean, int position) {
        currentLecture = studyCatalogBean;
        // A null lecture leaves the header row unchanged, since updateLectureSection ignores it.
        updateLectureSection(studyCatalogBean);
    }

    /**
     * Marks only the first lecture whose id matches the course bean as playing. If none matches,
     * the current lecture stays as it was and the header row is left unchanged.
     */
    public void showCatalog(StudyCatalogResponse studyCatalogRes) {
        courseHeadLayout.setCourseDetailViewText(studyCatalogRes.getLectureInfo());
        lectureList = studyCatalogRes.getLectureResultList();
        StudyCatalogBean studyCatalogBean = null;
        //重新根据lectureList，刷新position
        for (int i = 0, count = studyCatalogRes.getLectureResultList().size(); i < count; i++) {
            StudyCatalogBean item = lectureList.get(i);
            if (TextUtils.equals(studyCourseBean.getLectureId(), item.getLectureId())) {
                item.setPlaying(true);
                currentLecture = item;
                studyCatalogBean = item;
                break;
            }
        }
        updateLectureSection(studyCatalogBean);
        theatreH5Url = studyCatalogRes.getTheatreH5Url();
        // An empty theatre URL hides the entry; openTheatre reads the same field.
        smallTheaterView.setVisibility(EmptyUtils.isEmpty(theatreH5Url) ? View.GONE : View.VISIBLE);
    }

    /**
     * The comment row is shown only when hasComment is exactly 1, with the message count set only
     * when present. A null bean leaves visibility as it was.
     */
    public void showTeacherComment(CatalogCommentBean catalogCommentBean) {
        if (EmptyUtils.isNotEmpty(catalogCommentBean)) {
            if (EmptyUtils.isNotEmpty(catalogCommentBean.getHasComment()) && catalogCommentBean.getHasComment() == 1) {
                commentLayout.setVisibility(View.VISIBLE);
                commentLayout.setCommentType(0);
                if (EmptyUtils.isNotEmpty(catalogCommentBean.getNewCommentNum())) {
                    commentLayout.setMsgCount(catalogCommentBean.getNewCommentNum());
                }
            } else {
                commentLayout.setVisibility(View.GONE);
            }
        }

        // The click listener is attached on every call, even when the row stays hidden.
        commentLayout.setOnClickListener(this::openCommentList);
    }

    /**
     * Resetting the flag makes onResume fetch the comment summary again when the user comes back
     * from the list.
     */
    private void openCommentList(View view) {
        dataRequested = 0;
        CommentListActivity.Companion.start(this, goodsId);
    }

    private void openWaitSignContract(View view) {
        WaitSignContractActivity.Companion.start(this);
    }

    private void showInvoiceAndContractPop(ConfigBean invoiceConfig, View view) {
        // The popup is anchored to the right-title view looked up by id, not to the clicked view.
        new InvoiceAndContractPop(this, invoiceConfig).showAtAnchor(findViewById(R.id.tv_right_title));
    }

    private void openInvoiceRequest(ConfigBean configBean, View view) {
        // The URL is the config value of STUDY_INVOICE_LINK, passed in from updateRightTitle.
        WebViewLauncher.create(this).setUrl(configBean.getConfigValue()).start();
    }

    private void addCourseToTask(View view) {
        // The result comes back through presenter.taskbarConfigs, which onCreate wires to
        // showAddTaskDialog.
        presenter.loadTaskbarConfigs();
    }

    private void showAddTaskDialog(List<TaskbarConfigDataBean> dataList) {
        AddTaskDialog.Builder builder = new AddTaskDialog.Builder();
        builder.setConfigDataList(dataList).setCourseId(goodsId).setLectureId(studyCourseBean.getCourseId());
        AddTaskDialog addTaskDialog = builder.build();
        addTaskDialog.show(getSupportFragmentManager(), StudyCatalogActivity.class.getSimpleName());
    }

    /**
     * 课程目录列表获取失败
     *
     * @param msg 错误信息
     */
    @Override
    public void onError(String msg) {
        dismissLoading();
        setupTabs(null);
    }

    @Override
    public void onCommentError(String errMsg) {
        commentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCommentLoaded(CatalogCommentBean model) {
        if (EmptyUtils.isNotEmpty(model)) {
            showTeacherComment(model);
        }
    }

    @Override
    public void onCatalogLoaded(StudyCatalogResponse catalogResponse) {
    }

    /**
     * Tabs are rebuilt first, then the badge is set. A hasEvaluation of 0 shows it and records
     * that in evaluateVisible, so page changes keep showing it.
     */
    @Override
    public void onCatalogRefreshed(StudyCatalogResponse catalogResponse) {
        dismissLoading();
        setupTabs(catalogResponse);

        if (catalogResponse.getHasEvaluation() == 0) {
            evaluateVisible = true;
            noEvaluateView.setVisibility(View.VISIBLE);
        } else {
            evaluateVisible = false;
            noEvaluateView.setVisibility(View.GONE);
        }
    }

    private static void openGameLink(EnjoyLearningBean enjoyLearningBean, View view) {
        WebViewLauncher.create(view.getContext())
                .setUrl(enjoyLearningBean.getGameLinkHomeUrl())
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();

    }

    /**
     * Uses the center bean's goods id, which is the outer id for packages, and a fixed goods type
     * of "1".
     */
    @Override
    public StatisticsDataBean getStatisticsData() {
        StatisticsDataBean data = super.getStatisticsData();
        data.setGoodsId(studyCenterBean.getGoodsId());
        data.setGoodsType(String.valueOf(1));
        return data;
    }

    /**
     * The entry is hidden for a null bean or an empty game URL. Otherwise it opens that URL in
     * WebActivity.
     */
    private void updateEnjoyLearning(EnjoyLearningBean enjoyLearningBean) {
        if (EmptyUtils.isEmpty(enjoyLearningBean)) {
            enjoyLearningView.setVisibility(View.GONE);
            return;
        }

        if (EmptyUtils.isEmpty(enjoyLearningBean.getGameLinkHomeUrl())) {
            enjoyLearningView.setVisibility(View.GONE);
            return;
        }
        enjoyLearningView.setVisibility(View.VISIBLE);
        enjoyLearningView.setOnClickListener(view -> openGameLink(enjoyLearningBean, view));
    }

    private void onCommitEvaluateClick(View view) {
        CommitCourseEvaluateActivity.Companion.start(this, goodsId);
    }

    private void onNoEvaluateClick(View view) {
        CommitCourseEvaluateActivity.Companion.start(this, goodsId);
    }

    /**
     * The current lecture is looked up in the list as it is now ordered (a sort reverses it in
     * place); -1, before a lecture has been matched or selected, is passed on unchanged.
     */
    private void scrollToCurrentLecture(View view) {
        // catalogFragment exists only after setupTabs has run.
        if (catalogFragment == null) {
            return;
        }

        catalogFragment.openLecture(lectureList.indexOf(currentLecture));
    }

    private void expandAppBar(View view) {
        appBarLayout.setExpanded(true);
    }

    /**
     * A null or empty list is ignored. Each item becomes a VidAuth from its vid and play auth,
     * then is enqueued under the center bean's record id and this screen's goodsId.
     */
    private void startLectureDownloads(List<LectureDownloadBean> downloads) {
        if (EmptyUtils.isEmpty(downloads)) {
            return;
        }

        for (int i = 0; i < downloads.size(); i++) {
            LectureDownloadBean bean = downloads.get(i);
            VidAuth vidAuth = CourseDownloadDataHandleHelper.createVidAuth(bean.getVid(), bean.getPlayAuth());
            CourseDownloadManager.getInstance(getApplicationContext()).enqueue(vidAuth, studyCenterBean.getRecordId(),
                    goodsId, bean.getLectureId(), bean.getSourceId(), bean.getLectureType());
        }
    }

    private static void openH5Link(AppLinkLgResultBean appLinkLgResultBean, View view) {
        WebViewLauncher.create(view.getContext())
                .setUrl(appLinkLgResultBean.getH5Url())
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();
    }

    /**
     * theatreH5Url comes from the last showCatalog. The entry is visible only when it is
     * non-empty.
     */
    private void openTheatre(View view) {
        WebViewLauncher.create(view.getContext())
                .setUrl(theatreH5Url)
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();
    }

    /**
     * The load is requested first. Its result reaches updateEnjoyLearning through the observer
     * registered next, which uses goodsId and mainGoodsId, so they must already be set.
     */
    private void observePresenterData() {
        presenter.loadEnjoyLearning(goodsId, mainGoodsId);
        presenter.enjoyLearning.observe(this, enjoyLearningBean -> updateEnjoyLearning(enjoyLearningBean));
    }

    /**
     * A null lecture leaves the row untouched. Otherwise the "last studied" layout replaces the
     * divider and title, showing the lecture name.
     */
    private void updateLectureSection(StudyCatalogBean studyCatalogBean) {
        if (EmptyUtils.isNotEmpty(studyCatalogBean)) {
            lineView.setVisibility(View.GONE);
            lastLayout.setVisibility(View.VISIBLE);
            sectionNameView.setText(studyCatalogBean.getLectureName());
            titleView.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        commitEvaluateView.setOnClickListener(this::onCommitEvaluateClick);
        noEvaluateView.setOnClickListener(this::onNoEvaluateClick);
        lastLayout.setOnClickListener(this::scrollToCurrentLecture);
        detailPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                detailTab.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                detailTab.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                detailTab.onPageSelected(position);
                // The evaluation page is the last index, e.g. 2 with three pages. There the commit
                // button shows and the badge hides; elsewhere the badge follows evaluateVisible.
                if (position == fragments.size() - 1) {
                    commitEvaluateView.setVisibility(View.VISIBLE);
                    noEvaluateView.setVisibility(View.GONE);
                } else {
                    commitEvaluateView.setVisibility(View.GONE);
                    if (evaluateVisible) {
                        noEvaluateView.setVisibility(View.VISIBLE);
                    } else {
                        noEvaluateView.setVisibility(View.GONE);
                    }
                }
            }
        });

        backTopLayout.setOnClickListener(this::expandAppBar);
        // This relies on the presenter being created in onCreate before initView calls this
        // method.
        presenter.lectureDownloads.observe(this, this::startLectureDownloads);
    }

    /**
     * Packages and TAO_KE goods take the link from the course bean, and other goods from the
     * center bean. The entry becomes visible only when the link exists and lgHasAccess equals "1";
     * otherwise the view keeps its layout state.
     */
    private void setupOuterCourse() {
        AppLinkLgResultBean appLinkLgResultBean;
        if (studyCenterBean.getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || studyCenterBean.getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            appLinkLgResultBean = studyCourseBean.getAppLinkLgResultBean();
        } else {
            appLinkLgResultBean = studyCenterBean.getAppLinkLgResultBean();
        }
        if (EmptyUtils.isEmpty(appLinkLgResultBean)) {
            return;
        }

        if (!TextUtils.equals(appLinkLgResultBean.getLgHasAccess(), "1")) {
            return;
        }

        outerCourseView.setVisibility(View.VISIBLE);
        outerCourseView.setOnClickListener(view -> openH5Link(appLinkLgResultBean, view));
    }

    private void bindSmallTheater() {
        smallTheaterView.setOnClickListener(this::openTheatre);
    }

    /**
     * Must run after setContentView so that findViewById finds these views. It ends by binding
     * listeners once all views are assigned.
     */
    private void initView() {
        courseHeadLayout = findViewById(R.id.schl_layout);
        lineView = findViewById(R.id.view_line);
        lastLayout = findViewById(R.id.last_layout);
        titleView = findViewById(R.id.tv_title);
        sectionNameView = findViewById(R.id.tv_section_name);
        backTopLayout = findViewById(R.id.include_back_top);
        outerCourseView = findViewById(R.id.tv_outer_course);
        commentLayout = findViewById(R.id.teacher_comment);
        enjoyLearningView = findViewById(R.id.tv_enjoy_learning);
        smallTheaterView = findViewById(R.id.tv_small_theater);
        detailPager = findViewById(R.id.courseDetailViewPager);
        detailTab = findViewById(R.id.courseDetailTab);
        appBarLayout = findViewById(R.id.appbar);
        commitEvaluateView = findViewById(R.id.commit_evaluate);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.parent_coordicatorlayout);
        coordinatorLayout.setClipToOutline(true);
        courseHeadLayout.setCanShowBigImg(true);
        noEvaluateView = findViewById(R.id.iv_no_evaluate);

        bindListeners();
    }

    /**
     * The order matters: the layout comes before the view lookups, and the presenter before
     * initView because bindListeners observes it. goodsId is set before setupOuterCourse,
     * observePresenterData, the offline save and the catalog request, all of which use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enablePlayer();
        setContentView(R.layout.activity_study_catalog);

        titleLayout.setTvTitle("学习详情");
        titleLayout.setTvRightTitle("添加至任务栏");
        titleLayout.setTvRightTitleVisibility(View.GONE);
        // The "add to task" title starts hidden. updateRightTitle may later reuse the same title
        // view with another label and listener.
        titleLayout.setTvRightTitleClickListener(this::addCourseToTask);

        presenter = new StudyCatalogPresenter(this, this);

        initView();
        initHeaderView();

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this); //订阅事件

        if (studyCenterBean.getGoodsType() == GoodsTypeConstans.COURSE_PACKAGE || studyCenterBean.getGoodsType() == GoodsTypeConstans.TAO_KE_TYPE) {
            mainGoodsId = studyCenterBean.getGoodsId();
            goodsId = studyCourseBean.getGoodsId();
        } else {
            mainGoodsId = "";
            goodsId = studyCenterBean.getGoodsId();
        }

        setupOuterCourse();
        observePresenterData();
        bindSmallTheater();

        presenter.taskbarConfigs.observe(this, this::showAddTaskDialog);

        showLoadingDialog();

        // Null fields are stored as "" so that the offline cache gets a full record.
        OfflineCacheManager.getInstance().saveCourseGoods(goodsId,
                (studyCourseBean == null || studyCourseBean.getCourseId() == null) ? "" : studyCourseBean.getCourseId(),
                (studyCourseBean == null || studyCourseBean.getGoodsCoverImage() == null) ? "" : studyCourseBean.getGoodsCoverImage(),
                (studyCourseBean == null || studyCourseBean.getGoodsName() == null) ? "" : studyCourseBean.getGoodsName(),
                (studyCenterBean == null || studyCenterBean.getLectureInfo() == null) ? "" : studyCenterBean.getLectureInfo());

        // The loading dialog shown above is dismissed in onCatalogRefreshed or onError.
        presenter.loadCachedStudyCatalog(studyCourseBean.getCourseId(), studyCenterBean.getRecordId(), mainGoodsId, goodsId);

        // getMentorKey returns goodsId, which is assigned above.
        loadMentors();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Clearing evaluateVisible keeps later page changes from showing the
     * badge again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitCourseEvaluateEvent(CommitCourseEvaluateEvent event) {
        noEvaluateView.setVisibility(View.GONE);
        evaluateVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // dataRequested starts at 0, so the first resume fetches the comment summary. Later
        // resumes skip it until openCommentList resets the flag.
        if (dataRequested == 0) {
            dataRequested = 1;
            presenter.loadCatalogComment(goodsId);
        }
    }

    @NonNull
    @Override
    public String getMentorKey() {
        // For packages this is the inner course's goods id, not the outer package's.
        return goodsId;
    }

    @Override
    public String getPageTag() {
        return "courseCatalogPage";
    }
}
