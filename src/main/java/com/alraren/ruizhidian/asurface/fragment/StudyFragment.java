/*
 * Study-center page that switches between not-logged-in, loading, empty/refresh, network-error and
 * content states, and builds a tabbed pager of course lists. loadData starts three presenter
 * loads; a non-empty study-center result then requests the first-level categories, whose arrival
 * builds the pages, selects the "全部" tab and fetches new-course tips. Tapping a tip removes it and
 * runs a contract check. The result either shows the contract dialog, reuses a course already in
 * the all-course tab, or loads course info and routes to the study course or catalog screen.
 * EventBus events from other screens reload data, switch tabs or drop tips; the registration made
 * in initView is undone in onDestroy.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.adapter.CourseIndicatorAdapter;
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.SkinBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.StudyCourseBean;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.bean.event.AddTaskSuccessEvent;
import com.alraren.ruizhidian.bean.event.AllCourseEmptyEvent;
import com.alraren.ruizhidian.bean.event.AllCourseRefreshEvent;
import com.alraren.ruizhidian.bean.event.CategoryChangeEvent;
import com.alraren.ruizhidian.bean.event.CourseExceptionEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.OrderPaySuccessEvent;
import com.alraren.ruizhidian.bean.event.RemoveNewCourseTipsEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.NewCourseTipsLayout;
import com.alraren.ruizhidian.view.NotLoginLayout;
import com.alraren.ruizhidian.view.StudyCenterTitleLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习中心
 */
public class StudyFragment extends BaseLoadFragment implements OnRefreshListener, FailView.OnNetErrorClickListener {

    // 分类标签
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Visible only in the refresh state, where an empty study center is shown with
     * pull-to-refresh.
     */
    private CustomSmartRefreshLayout refreshLayout;
    private LinearLayout titleLayout;
    private StudyCenterTitleLayout studyCenterTitle;
    private NotLoginLayout notLoginLayout;
    private FailView netFailView;
    private NewCourseTipsLayout newCourseTips;
    /**
     * tab
     */
    private MagicIndicator magicIndicator;
    private ViewPager2 viewPager;
    private StudyCenterPresenter presenter;
    private CourseIndicatorAdapter indicatorAdapter;
    /**
     * Weak reference to the "全部" page, used by onContractChecked to look up courses; if the page
     * is gone, that path simply stops.
     */
    private WeakReference<AllCourseListFragment> allCourseFragmentRef;
    /**
     * The tip tapped last; read later, when the asynchronous contract-check result arrives.
     */
    private StudyNewCourseTipsBean selectedNewCourseTip;

    /**
     * An empty study-center list ends the chain: categories are not requested and the refresh
     * state is shown. Otherwise the loading indicator stays up until setupTabs dismisses it.
     */
    private void onStudyCenterLoaded(StudyCenterResponse response) {
        hideRefreshLayout();
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getList())) {
            showRefreshState();
            dismissLoading();
            return;
        }
        presenter.loadFirstCategories();
    }

    /**
     * The second study-center load only decides whether the history entry is shown.
     */
    private void updateHistoryVisibility(StudyCenterResponse response) {
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getList())) {
            studyCenterTitle.setTvHistoryVisibility(false);
            return;
        }
        studyCenterTitle.setTvHistoryVisibility(true);
    }

    private void showCourseTab() {
        // Index 1 is always the "全部" page, because setupTabs puts the task bar at 0 and all
        // courses at 1.
        viewPager.setCurrentItem(1);
    }

    /**
     * Rebuilds every page from scratch. Titles are cleared first so that a reload does not append
     * duplicates. The raw list's elements are cast to StudyCenterFirstCategoryBean. For example,
     * categories A and B give the titles 任务栏, 全部, A, B, with four pages in the same order.
     */
    private void setupTabs(List list) {
        dismissLoading();
        showContentState();

        tabTitles.clear();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TaskbarFragment.Companion.newInstance());
        tabTitles.add("任务栏");
        AllCourseListFragment fragment = AllCourseListFragment.newInstance();
        allCourseFragmentRef = new WeakReference<>(fragment);
        fragments.add(fragment);
        tabTitles.add("全部");
        if (EmptyUtils.isNotEmpty(list)) {
            for (int i = 0, size = list.size(); i < size; i++) {
                StudyCenterFirstCategoryBean bean = (StudyCenterFirstCategoryBean) list.get(i);
                fragments.add(ProjectTeamFragment.newInstance(bean.getCategoryId()));
                tabTitles.add(bean.getCategoryName());
            }
        }
        indicatorAdapter.setTitles(tabTitles);
        ViewPager2PagerAdapter adapter = new ViewPager2PagerAdapter(getActivity(), fragments, getChildFragmentManager());
        // A new adapter replaces all earlier pages, including the all-course fragment held in
        // allCourseFragmentRef.
        viewPager.setAdapter(adapter);
        // The switch to the "全部" tab is posted 500 ms after the adapter is set, not made directly.
        viewPager.postDelayed(() -> {
            showCourseTab();
        }, 500);
        // showContentState above hides the tips strip; this request shows it again if tips exist.
        presenter.loadNewCourseTips(null);
    }

    private void updateNewCourseTips(List list) {
        // An empty or null tip list hides the strip.
        if (EmptyUtils.isEmpty(list)) {
            newCourseTips.setVisibility(View.GONE);
            return;
        }
        newCourseTips.setVisibility(View.VISIBLE);
        newCourseTips.setNewCourseList(list);
    }

    /**
     * Kept so that a click on the outer-course entry can read the H5 URL. It is only set by a
     * non-empty result.
     */
    private AppLinkLgResultBean outerCourseLgResult;

    private void updateOuterCourseVisibility(AppLinkLgResultBean v) {
        if (EmptyUtils.isEmpty(v)) {
            studyCenterTitle.setOuterCourseVisibility(View.GONE);
            return;
        }
        outerCourseLgResult = v;
        String lgHasAccess = v.getLgHasAccess();
        // The entry is shown only when the access flag equals "1".
        studyCenterTitle.setOuterCourseVisibility(TextUtils.equals(lgHasAccess, "1") ? View.VISIBLE : View.GONE);
    }

    private void onCourseLoadFailed(ResponseBean bean) {
        hideRefreshLayout();
        dismissLoading();
        // Only failure tag 1 switches to the network-error view. Other failures just stop the
        // spinners and leave the current state.
        if (bean.mFailedTag == 1) {
            showNetErrorState();
        }
    }

    private void openOuterCourseH5(View view) {
        WebViewLauncher.create(getContext())
                .setUrl(outerCourseLgResult.getH5Url())
                .setShowAudioControlView(true)
                .setAllowLongPressSavePicture(true)
                .setActivityClass(WebActivity.class)
                .start();
    }

    private void hideNewCourseTips() {
        newCourseTips.setVisibility(View.GONE);
    }

    /**
     * Removal of the tip is requested before the contract check, so the tip is removed whatever
     * the check returns.
     */
    private void onNewCourseTipClick(View view, int position, StudyNewCourseTipsBean bean) {

        selectedNewCourseTip = bean;
        presenter.removeNewCourseTips(bean.getPromptRecordId(), false);
        try {
            presenter.loadContractCheck(Long.parseLong(bean.getStudyRecordId()));
        } catch (Exception e) {
            // a non-numeric study record id skips the contract check
        }
    }

    /**
     * Every presenter LiveData is tied to this fragment's lifecycle. The tips, history, app-link
     * and error observers can update views at any time after initView.
     */
    private void observeViewModel() {
        presenter.studyCenter.observe(this, studyCenterResponse -> {
            onStudyCenterLoaded(studyCenterResponse);
        });
        presenter.studyCenterSecond.observe(this, studyCenterResponse -> {
            updateHistoryVisibility(studyCenterResponse);
        });
        presenter.firstCategories.observe(this, list -> {
            setupTabs(list);
        });
        presenter.newCourseTips.observe(this, list -> {
            updateNewCourseTips(list);
        });
        presenter.appLinkResult.observe(this, v -> {
            updateOuterCourseVisibility(v);
        });
        presenter.errorResult.observe(this, bean -> {
            onCourseLoadFailed(bean);
        });
        observeContractCheck();
        observeCourseInfo();
    }

    private void setListeners() {
        studyCenterTitle.setOuterCourseLayoutListener(view -> {
            openOuterCourseH5(view);
        });
        // Forwards each pager callback to the MagicIndicator, so its highlight follows swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // The tips strip's refresh callback only hides the strip.
        newCourseTips.setOnRefreshListListener(() -> {
            hideNewCourseTips();
        });
        newCourseTips.setOnItemClickListener((view, position, bean) -> {
            onNewCourseTipClick(view, position, bean);
        });
    }

    /**
     * Does nothing without a context. The host must be a FragmentActivity, because its fragment
     * manager shows the dialog. The left button adds no action; the right one opens the contract
     * route.
     */
    private void showContractDialog() {
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        new CommonTipsDialog.Builder()
                .setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同")
                .setLeftButtonText("稍后签署")
                .setRightButtonText("立即签署")
                .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View view, CommonTipsDialog dialog) {

                    }

                    @Override
                    public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                        ARouter.getInstance().build("/dkzs/contract").navigation();
                    }
                }).build().show(((FragmentActivity) getContext()).getSupportFragmentManager(), StudyFragment.class.getSimpleName());
    }

    private void hideRefreshLayout() {
        // finishRefresh is called only while the spinner is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    private void observeContractCheck() {
        presenter.contractCheck.observe(this, bean -> {
            onContractChecked(bean);
        });
    }

    private void observeCourseInfo() {
        presenter.courseInfo.observe(this, bean -> {
            navigateToCourse(bean);
        });
    }

    /**
     * Continues the tip flow started in onNewCourseTipClick. An info value below 3 lets the course
     * open (for example 2 proceeds, 3 shows the dialog); a null bean ends the flow.
     */
    private void onContractChecked(ContractCheckBean bean) {
        if (EmptyUtils.isEmpty(bean)) {
            return;
        }
        if (bean.getInfo() < 3) {
            AllCourseListFragment fragment = allCourseFragmentRef.get();
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }
            // The tip's getStudyRecordId() is looked up with findCourseByRecordId. On a hit the course
            // is inserted into the all-course list and no request is sent.
            StudyCenterBean studyCenterBean = fragment.findCourseByRecordId(selectedNewCourseTip.getStudyRecordId());
            // On a hit, the course is inserted into the all-course list and no request is sent.
            if (EmptyUtils.isNotEmpty(studyCenterBean)) {
                fragment.insertCourse(studyCenterBean);
                return;
            }
            // Ids equal to 0 are sent as empty strings; for example goodId 0 with packageGoodsId
            // 88 sends "" and "88".
            String goodsId = "";
            if (selectedNewCourseTip.getGoodId() != 0) {
                goodsId = String.valueOf(selectedNewCourseTip.getGoodId());
            }
            String packageGoodsId = "";
            if (selectedNewCourseTip.getPackageGoodsId() != 0) {
                packageGoodsId = String.valueOf(selectedNewCourseTip.getPackageGoodsId());
            }
            presenter.loadCourseInfoWithJump(goodsId, packageGoodsId, selectedNewCourseTip.getJumType());
        } else {
            showContractDialog();
        }
    }

    /**
     * Static, because it uses only its argument. A jumpType of 2 builds a full record and opens
     * the study course screen. Any other value builds a smaller record plus a StudyCourseBean and
     * opens the catalog.
     */
    private static void navigateToCourse(CourseInfoResponse courseInfoResponse) {

        if (EmptyUtils.isEmpty(courseInfoResponse)) {
            return;
        }
        StudyCenterBean record = new StudyCenterBean();
        int jumpType = courseInfoResponse.getJumpType();
        if (jumpType == 2) {


            record.setGoodsName(courseInfoResponse.getGoodsName());
            record.setGoodsId(courseInfoResponse.getGoodsId());
            record.setGoodsType(courseInfoResponse.getGoodsType());
            record.setGoodsCoverImage(courseInfoResponse.getGoodsCoverImage());
            record.setSectionNum(courseInfoResponse.getSectionNum());
            record.setCourseName(courseInfoResponse.getCourseName());
            record.setCourseNum(courseInfoResponse.getCourseNum());
            record.setCourseId(courseInfoResponse.getCourseId());
            record.setCourseCoverUrl(courseInfoResponse.getCourseCoverUrl());
            record.setCourseSectionNum(courseInfoResponse.getCourseSectionNum());
            record.setLectureId(courseInfoResponse.getLectureId());
            record.setLectureName(courseInfoResponse.getLectureName());
            record.setLectureType(courseInfoResponse.getLectureType());
            record.setRecordId(courseInfoResponse.getRecordId());
            record.setCourseGoodsId(courseInfoResponse.getCourseGoodsId());
            record.setLectureInfo(courseInfoResponse.getLectureInfo());
            record.setIsNewCourse(courseInfoResponse.getIsNewCourse());
            record.setAppLinkLgResult(courseInfoResponse.getAppLinkLgResultBean());
            ARouter.getInstance().build("/dkzs/studyCourse")
                    .withParcelable("study_center_bean", record)
                    .navigation();
        } else {
            record.setRecordId(courseInfoResponse.getRecordId());
            record.setGoodsId(courseInfoResponse.getGoodsId());
            record.setGoodsType(courseInfoResponse.getGoodsType());
            record.setLectureId(courseInfoResponse.getLectureId());

            StudyCourseBean courseBean = new StudyCourseBean();
            courseBean.setGoodsId(courseInfoResponse.getCourseGoodsId());
            // Course cover and name fall back to the goods cover and name when empty. For example,
            // an empty course cover with goods cover X gives X.
            courseBean.setGoodsCoverImage(EmptyUtils.isNotEmpty(courseInfoResponse.getCourseCoverUrl()) ? courseInfoResponse.getCourseCoverUrl() : courseInfoResponse.getGoodsCoverImage());
            courseBean.setCourseId(courseInfoResponse.getCourseId());
            courseBean.setGoodsName(EmptyUtils.isNotEmpty(courseInfoResponse.getCourseName()) ? courseInfoResponse.getCourseName() : courseInfoResponse.getGoodsName());
            courseBean.setSectionNum(courseInfoResponse.getSectionNum());
            courseBean.setLectureId(courseInfoResponse.getLectureId());
            courseBean.setLectureName(courseInfoResponse.getLectureName());
            courseBean.setLectureType(courseInfoResponse.getLectureType());
            courseBean.setAppLinkLgResult(courseInfoResponse.getAppLinkLgResultBean());
            record.setLectureInfo(courseInfoResponse.getLectureInfo());
            record.setAppLinkLgResult(courseInfoResponse.getAppLinkLgResultBean());
            ARouter.getInstance().build("/dkzs/studyCatalog")
                    .withParcelable("study_center_bean", record)
                    .withParcelable("study_course_bean", courseBean)
                    .navigation();
        }
    }

    private void autoRefresh() {
        // Triggers onRefresh, which calls loadData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void initView(View view) {
        View statusBarView = view.findViewById(R.id.statusBarView);
        titleLayout = view.findViewById(R.id.ll_title);
        studyCenterTitle = view.findViewById(R.id.sctl_layout);
        newCourseTips = view.findViewById(R.id.nctl_layout);
        magicIndicator = view.findViewById(R.id.mi_course);
        viewPager = view.findViewById(R.id.vp2_course);
        notLoginLayout = view.findViewById(R.id.layout_not_login);
        refreshLayout = view.findViewById(R.id.csrl_layout);
        netFailView = view.findViewById(R.id.layout_net_fail);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        refreshLayout.setOnRefreshListener(this);

        // Height of the status-bar spacer. It is set to 0 for a single brand, model and Android
        // release combination.
        int height = DeviceUtils.getStatusBarHeightFromRes();

        if (TextUtils.equals("samsung", Build.BRAND) && TextUtils.equals("SM-G9910", Build.MODEL) && TextUtils.equals("12", Build.VERSION.RELEASE)) {
            height = 0;
        }
        statusBarView.setBackgroundColor(Color.parseColor(new SkinBean().getContentColor()));
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        // hostContext comes from the base class; the presenter must exist before loadData, which
        // checks for it.
        presenter = new StudyCenterPresenter(hostContext);
        indicatorAdapter = new CourseIndicatorAdapter(new ArrayList<>(), viewPager, null);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        setListeners();
        observeViewModel();
        EventBus.getDefault().register(this);
    }


    /**
     * The four show*State methods each set the same group of views. Only the content state shows
     * the indicator and pager with a white title; the other states use a transparent title.
     */
    public void showContentState() {
        notLoginLayout.setVisibility(View.GONE);
        netFailView.setVisibility(View.GONE);
        newCourseTips.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void showNetErrorState() {
        notLoginLayout.setVisibility(View.GONE);
        netFailView.setVisibility(View.VISIBLE);
        newCourseTips.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        studyCenterTitle.setTvHistoryVisibility(false);
        netFailView.showNetworkError(this);
    }

    public void showRefreshState() {
        notLoginLayout.setVisibility(View.GONE);
        netFailView.setVisibility(View.GONE);
        newCourseTips.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        studyCenterTitle.setTvHistoryVisibility(false);
    }

    public void showNotLoginState() {
        notLoginLayout.setVisibility(View.VISIBLE);
        netFailView.setVisibility(View.GONE);
        newCourseTips.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        studyCenterTitle.setTvHistoryVisibility(false);
        studyCenterTitle.setOuterCourseVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void onLoadingInit() {
        // When not logged in, nothing is loaded until a LoginEvent arrives.
        if (isLoggedIn()) {
            notLoginLayout.setVisibility(View.GONE);
            loadData();
        } else {
            notLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTaskSuccess(AddTaskSuccessEvent addTaskSuccessEvent) {
        // After a task is added, the pager jumps to the task-bar page at index 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllCourseEmptyEvent(AllCourseEmptyEvent event) {
        showRefreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllCourseRefreshEvent(AllCourseRefreshEvent event) {
        // Reloads history, tips and the app link but not the categories, so the existing pages
        // stay.
        presenter.loadSecondStudyCenter();
        presenter.loadNewCourseTips(null);
        presenter.loadAppLink();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChangeEvent(CategoryChangeEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseExceptionEvent(CourseExceptionEvent event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        // Unregistered in onDestroy rather than onDestroyView, so events can still arrive after
        // the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        netFailView.setVisibility(View.GONE);
        // Any state other than LOGIN shows the not-logged-in layout.
        if (TextUtils.equals(LoginEvent.LOGIN, loginEvent.getLoginState())) {
            notLoginLayout.setVisibility(View.GONE);
            loadData();
        } else {
            showNotLoginState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OrderPaySuccessEvent payLoginEvent) {
        if (EmptyUtils.isNotEmpty(refreshLayout)) {
            // Waits one second after payment before the auto-refresh, which in turn calls
            // loadData.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                autoRefresh();
            }, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveNewCourseTipsEvent(RemoveNewCourseTipsEvent event) {
        // Drops the tip with this prompt record id from the strip.
        newCourseTips.removeByPromptRecordId(event.getPromptRecordId());
    }

    public void loadData() {
        // Does nothing before initView has created the presenter. The study-center request uses
        // the argument 1.
        if (EmptyUtils.isNotEmpty(presenter)) {
            showLoading();
            presenter.loadStudyCenter(1);
            presenter.loadSecondStudyCenter();
            presenter.loadAppLink();
        }
    }

    @Override
    public String getPageTag() {
        return "learnCenterPage";
    }
}
