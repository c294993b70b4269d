/*
 * Shows a course package's catalog: the list of courses, an optional description line and a "last
 * studied" row. The package detail comes from the fragment arguments or from one of the public
 * setters, and each of these stores it and asks CourseDetailPresenter to load the course list. The
 * presenter's LiveData then drives onCourseListLoaded, which fills the adapter, the description
 * and the last-study row, and caches the list and progress offline. A click on the last-study row
 * first runs a contract check, whose result either launches the lecture or asks the user to sign.
 * A trial click loads the trial lecture and jumps once the presenter posts the transit result.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.adapter.CourseListAdapter;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.CourseBean;
import com.alraren.ruizhidian.bean.CourseListBean;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.bean.TrialLearnInfoBean;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.presenter.CourseDetailPresenter;
import com.alraren.ruizhidian.utils.CourseStudyJumpHelper;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.course.CourseLauncher;
import com.alraren.ruizhidian.view.LastStudyLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseLoadFragment {

    private LastStudyLayout lastStudyLayout;
    private CourseListAdapter courseListAdapter;
    /**
     * Package detail from the arguments or the setters; its goods id feeds the course list load,
     * the course detail intent, the offline progress cache and the trial jump.
     */
    private CoursePackageDetailResponse goodsResponse;
    private CourseDetailPresenter courseDetailPresenter;
    private String courseGoodsId;
    //存储当前的课程列表
    private List<CourseBean> courseList;
    /**
     * Last-studied lecture taken from the latest course list response, read by the last-study row,
     * the contract check launch and the offline cache.
     */
    private StudyCenterBean historyLecture;
    private TextView tv_course_info;
    /**
     * Created on the first trial click and reused afterwards; it holds the trial info and course
     * of the most recent click.
     */
    private TransitBeanObserveImpl transitObserver;
    private boolean pendingSync = false;

    @Override
    public void initView(View view) {
        RecyclerView rvCourseCatalogList = view.findViewById(R.id.rv_course_catalog_list);
        lastStudyLayout = view.findViewById(R.id.last_layout);
        lastStudyLayout.setMagicLayoutBg(R.color.white);
        tv_course_info = view.findViewById(R.id.tv_course_info);
        courseListAdapter = new CourseListAdapter(view.getContext(), new ArrayList<>());
        rvCourseCatalogList.setAdapter(courseListAdapter);

        // The presenter must exist before setGoodsResponse runs below, since every setter returns
        // early while it is null.
        courseDetailPresenter = new CourseDetailPresenter(view.getContext());
        Bundle bundle = getArguments();
        if (EmptyUtils.isNotEmpty(bundle)) {
            goodsResponse = (CoursePackageDetailResponse) bundle.getSerializable("course_package_detail_response");
            // Bundle.getBoolean gives false when the key is absent, which is the case for the
            // one-argument newInstance.
            courseListAdapter.setDismissBtn(bundle.getBoolean("dismissTryAndShareButton"));
            setGoodsResponse(goodsResponse);
        }
        observeLiveData();
        bindListeners();
    }

    //设置课程信息
    private void setCourseInfoText(String info) {
        // Returns if the view has not been bound yet.
        if (EmptyUtils.isEmpty(tv_course_info)) {
            return;
        }

        if (EmptyUtils.isEmpty(info)) {
            tv_course_info.setVisibility(View.GONE);
        } else {
            tv_course_info.setVisibility(View.VISIBLE);
            tv_course_info.setText(info);
        }
    }

    private void refreshLastStudy() {
        // The row is hidden both when there is no history and when the history has no lecture id.
        if (EmptyUtils.isEmpty(historyLecture) || EmptyUtils.isEmpty(historyLecture.getLectureId())) {
            lastStudyLayout.setVisibility(View.GONE);
            return;
        }
        lastStudyLayout.setVisibility(View.VISIBLE);
        lastStudyLayout.setTitleText(historyLecture.getCourseName());
        lastStudyLayout.setSectionName(historyLecture.getLectureName());
    }


    /**
     * Copies the history entry into a StudyCatalogBean for CourseLauncher; note that the package
     * id comes from the record id, and the two cover images are taken crosswise from the course
     * cover and the goods cover.
     */
    private void launchStudyCourse(StudyCenterBean response) {
        if (EmptyUtils.isEmpty(response)) {
            return;
        }
        StudyCatalogBean study = new StudyCatalogBean();
        study.setCoursePackageId(response.getRecordId());
        study.setCourseId(response.getCourseId());
        study.setGoodsId(response.getGoodsId());
        study.setLectureType(response.getLectureType());
        study.setLectureId(response.getLectureId());
        study.setLectureName(response.getLectureName());
        study.setGoodsCoverImage(response.getCourseCoverUrl());
        study.setCourseGoodsImage(response.getGoodsCoverImage());
        study.setGoodsName(response.getGoodsName());
        study.setGoodsCourseName(response.getCourseName());
        if (response.getGoodsType() == 1) {
            //goodsType 为 1 时，CourseGoodsId 取课程包的商品id
            study.setCourseGoodsId(goodsResponse.getGoodsId());
        } else {
            study.setCourseGoodsId(response.getCourseGoodsId());
        }
        study.setGoodsType(response.getGoodsType());
        CourseLauncher.launch(hostContext, study, true);
    }

    /**
     * Called for every value posted to courseListLiveData; if the response has no course list
     * bean, the earlier rows, description and history stay as they were.
     */
    private void onCourseListLoaded(CourseListResponse courseListResponse) {
        CourseListBean courseListBean = courseListResponse.getCourseList();
        if (EmptyUtils.isEmpty(courseListBean)) {
            return;
        }

        courseList = courseListBean.getList();
        historyLecture = courseListResponse.getHistoryLecture();
        // An empty list clears the adapter's previous rows.
        courseListAdapter.setData(EmptyUtils.isNotEmpty(courseList) ? courseList : new ArrayList<CourseBean>());
        setCourseInfoText(courseListResponse.getDesc());
        refreshLastStudy();
        // Runs after the UI update, using the historyLecture field just set above.
        cacheCourseData(courseListBean);
    }

    /**
     * Uses the contract status in info: values below 3 launch the history lecture straight away,
     * and 3 or above show the signing dialog. For example, 2 launches and 3 shows the dialog.
     */
    private void handleContractCheck(ContractCheckBean info) {
        if (EmptyUtils.isEmpty(info) || EmptyUtils.isEmpty(getContext())) {
            return;
        }
        if (info.getInfo() < 3) {
            launchStudyCourse(historyLecture);
        } else {//显示强制学习电子合同的对话框
            // The dialog is shown through the host activity's fragment manager, so the context is
            // expected to be a FragmentActivity; the left button's listener is empty.
            new CommonTipsDialog.Builder().setTitleText("为了保障您的课程服务权益，学习该课程需要您先签署电子合同").setLeftButtonText("稍后签署").setRightButtonText("立即签署").setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                @Override
                public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                    // Opens the contract signing page through the ARouter route.
                    ARouter.getInstance().build("/dkzs/contract").navigation();
                }

                @Override
                public void onLeftButtonClick(View view, CommonTipsDialog dialog) {

                }
            }).build().show(((FragmentActivity) getContext()).getSupportFragmentManager(), StudyFragment.class.getSimpleName());
        }
    }

    private void onTrialClick(View view, TrialLearnInfoBean bean, boolean isChecking, CourseBean courseBean) {
        // With isChecking set, only the share dialog is shown, and only when the host is
        // CoursePackageDetailActivity; nothing is loaded.
        if (isChecking) {
            Context ctx = getContext();
            if (ctx instanceof CoursePackageDetailActivity) {
                ((CoursePackageDetailActivity) ctx).showShareDialog();
            }
        } else {
            if (EmptyUtils.isEmpty(transitObserver)) {
                transitObserver = new TransitBeanObserveImpl(this);
            }

            //保存试学信息和课程，转码结果返回后用于跳转
            transitObserver.setTrialInfo(bean);
            transitObserver.setCourseBean(courseBean);
            // LiveData ignores a second observe of the same observer with the same owner, so
            // repeated clicks keep one registration and only the stored trial info changes.
            courseDetailPresenter.transitLiveData.observe(this, transitObserver);
            // The transit result for this code arrives later in TransitBeanObserveImpl.onChanged.
            courseDetailPresenter.loadTrialLecture(bean.getTrialLectureCode());
        }
    }

    /**
     * 课程的点击事件
     *
     * @param view     被点击的视图
     * @param position 位置
     * @param course   课程详情
     */
    private void onCourseItemClick(View view, int position, CourseBean course) {
        // 状态为PK已经结束
        if(getActivity() instanceof AllpurchasePkDetailActivity){
            // An ended PK package makes the click do nothing.
            if(((AllpurchasePkDetailActivity) getActivity()).isPkGoodsEndedCheck()){
                return;
            }
        }
        // Stays an empty string when no package detail has arrived.
        String courseGoodsId = "";
        if(goodsResponse != null){
            courseGoodsId = goodsResponse.getGoodsId();
        }
        // Opens the course detail with the clicked course's goods and course ids plus the package
        // goods id and detail.
        view.getContext().startActivity(CourseDetailActivity.newIntentWithPackageInfo(view.getContext(), course.getGoodsId(), course.getCourseId(), false, courseGoodsId, goodsResponse));
    }

    private void onLastStudyClick(View view) {
        // 状态为PK已经结束
        if(getActivity() instanceof AllpurchasePkDetailActivity){
            if(((AllpurchasePkDetailActivity) getActivity()).isPkGoodsEndedCheck()){
                return;
            }
        }
        // The record id must parse as a long; if it does not, or there is no history, the
        // exception is caught and the click does nothing. The result arrives in
        // handleContractCheck.
        try {
            courseDetailPresenter.loadContractCheck(Long.parseLong(historyLecture.getRecordId()));
        } catch (Exception e) {

        }
    }

    /**
     * Leaves out the dismiss flag, so initView reads it as false.
     */
    public static CourseListFragment newInstance(CoursePackageDetailResponse response) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_package_detail_response", response);
        fragment.setArguments(bundle);
        return fragment;
    }

    //dismissTryAndShareButton false 不消失  true  消失
    public static CourseListFragment newInstance(CoursePackageDetailResponse response, boolean dismissTryAndShareButton) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("course_package_detail_response", response);
        bundle.putBoolean("dismissTryAndShareButton",dismissTryAndShareButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalog_list;
    }

    private void observeLiveData() {
        // Both observers are bound to this fragment's lifecycle, so results stop arriving once it
        // is destroyed.
        courseDetailPresenter.courseListLiveData.observe(this, response -> onCourseListLoaded(response));
        courseDetailPresenter.contractCheckLiveData.observe(this, bean -> handleContractCheck(bean));
    }

    //缓存数据
    private void cacheCourseData(CourseListBean courseBean) {
        // Lecture progress is queued only when there is history, and it is tagged with the
        // package's goods type.
        if (EmptyUtils.isNotEmpty(historyLecture)) {
            OfflineCacheManager.getInstance().queueLectureProgress(historyLecture.getRecordId(), historyLecture.getLectureId()
                    , historyLecture.getGoodsId(), historyLecture.getCourseGoodsId(), goodsResponse.getGoodsType());
        }

        //缓存 课程列表数据 和 上次学习进度
        OfflineCacheManager.getInstance().saveCourseList(courseBean);
        OfflineCacheManager.getInstance().saveStudyCenterCache(historyLecture);
    }

    /**
     * Ignored before initView or for an empty id; otherwise it updates the button flag and loads
     * through loadCourseListPage rather than loadCourseList.
     */
    public void setCourseGoodsId(String courseGoodsId, boolean dismissTryAndShareButton){
        if(EmptyUtils.isEmpty(courseDetailPresenter) || EmptyUtils.isEmpty(courseGoodsId)){
            return;
        }
        this.courseGoodsId = courseGoodsId;
        courseListAdapter.setDismissBtn(dismissTryAndShareButton);
        courseDetailPresenter.loadCourseListPage(courseGoodsId);
    }

    /**
     * Ignored before initView or for a null response; initView also calls it with the argument
     * detail.
     */
    public void setGoodsResponse(CoursePackageDetailResponse response) {
        if (EmptyUtils.isEmpty(courseDetailPresenter) || EmptyUtils.isEmpty(response)) {
            return;
        }
        goodsResponse = response;
        courseListAdapter.setGoodsPackageType(response.getGoodsPackageType());
        courseDetailPresenter.loadCourseList(goodsResponse.getGoodsId());
    }


    /**
     * Same as setGoodsResponse, but it also updates the try and share button flag.
     */
    public void setPackageDetail(CoursePackageDetailResponse response, boolean dismissTryAndShareButton){
        if(EmptyUtils.isEmpty(courseDetailPresenter) || EmptyUtils.isEmpty(response)){
            return;
        }
        goodsResponse = response;
        courseListAdapter.setGoodsPackageType(response.getGoodsPackageType());
        courseListAdapter.setDismissBtn(dismissTryAndShareButton);
        courseDetailPresenter.loadCourseList(goodsResponse.getGoodsId());
    }


    private void bindListeners() {
        courseListAdapter.setTryLearnClickListener((view, bean, isChecking,courseBean) -> onTrialClick(view, bean, isChecking,courseBean));
        courseListAdapter.setOnItemClickListener((view, position, course) -> onCourseItemClick(view, position, course));
        lastStudyLayout.setOnClickListener(view -> onLastStudyClick(view));
    }

    /**
     * Static and holding only a weak reference, so the observer kept by LiveData does not keep the
     * fragment itself reachable.
     */
    private static class TransitBeanObserveImpl implements Observer<TransitBean> {

        private final WeakReference<CourseListFragment> weakReference;
        private TrialLearnInfoBean trialInfo;
        private CourseBean courseBean;

        public TransitBeanObserveImpl(CourseListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onChanged(TransitBean bean) {
            CourseListFragment fragment = weakReference.get();
            // Returns if the fragment has already been collected.
            if (EmptyUtils.isEmpty(fragment)) {
                return;
            }
            // The transit result supplies the lecture media type; the trial jump then uses the
            // package detail, the package goods id and the clicked course's goods id.
            trialInfo.setLectureMediaType(bean.getLectureType());
            CourseStudyJumpHelper.startTrialLearn(trialInfo, fragment.goodsResponse,fragment.goodsResponse.getGoodsId(),courseBean.getGoodsId());
        }

        public void setCourseBean(CourseBean courseBean) {
            this.courseBean = courseBean;
        }

        public void setTrialInfo(TrialLearnInfoBean trialInfo) {
            this.trialInfo = trialInfo;
        }
    }
}
