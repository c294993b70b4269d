/*
 * Shows the study records of one category in a pull-to-refresh list. newInstance stores the
 * category id and group flag as arguments. onLoadingInit reads them and, for a logged-in user,
 * starts the presenter load; refresh and retry repeat the same request. It uses the presenter that
 * initView creates and whose LiveData initView observes, so initView has to run first. Results
 * drive onCategoryRecordLoaded and onLoadFailed, which switch between the list, the empty text and
 * the network error view. Over EventBus the fragment posts category and icon changes, and it
 * listens for media-play changes to update the matching row in place.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.StudyCenterAdapter;
import com.alraren.ruizhidian.asurface.adapter.StudyProjectCourseAdapter;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterGoodsAndRecords;
import com.alraren.ruizhidian.bean.StudyCoursePackingBean;
import com.alraren.ruizhidian.bean.event.FirstCategoryChangeEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.bean.event.ProjectIconChangeEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectCourseFragment extends BaseLoadFragment implements OnRefreshListener, FailView.OnNetErrorClickListener {

    private CustomSmartRefreshLayout refreshLayout;

    private RecyclerView courseList;

    private TextView noDataView;

    private FailView netFailView;

    /**
     * Set only in onLoadingInit, so it stays null until then; refresh and retry reuse it.
     */
    private String categoryId;

    private boolean hasGroup;

    private StudyCenterPresenter presenter;

    private StudyProjectCourseAdapter adapter;


    /**
     * Results also arrive for loads started by showLoading, not only by pull-to-refresh, so
     * finishRefresh is called only while a refresh is active.
     */
    private void finishRefreshing(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 更新正在播放的课程信息
     *
     * @param studyCatalogBean 播放的课程信息
     */
    private void updateRecordLecture(StudyCatalogBean studyCatalogBean) {
        // The nested course adapter may not exist yet before any data has been set, so there is
        // nothing to update.
        if (EmptyUtils.isEmpty(adapter) || EmptyUtils.isEmpty(adapter.getStudyCourseAdapter())) {
            return;
        }
        StudyCenterAdapter centerAdapter = adapter.getStudyCourseAdapter();
        List<StudyCenterBean> studyCenterBeans = centerAdapter.getData();
        for (int i = 0; i < studyCenterBeans.size(); i++) {
            StudyCenterBean studyCenterBean = studyCenterBeans.get(i);
            // A row matches when its record id equals the lecture id held by
            // CourseStudyDataManage. Only the first match is updated, and notifyItemChanged
            // redraws just that row.
            if (TextUtils.equals(studyCenterBean.getRecordId(), CourseStudyDataManage.getInstance().getLectureId())) {
                studyCenterBean.setLectureId(studyCatalogBean.getLectureId());
                studyCenterBean.setLectureName(studyCatalogBean.getLectureName());
                studyCenterBean.setLectureType(studyCatalogBean.getLectureType());
                studyCenterBean.setCourseCoverUrl(CourseStudyDataManage.getInstance().getCoverImage());
                studyCenterBean.setCourseName(CourseStudyDataManage.getInstance().getGoodsCourseName());
                studyCenterBean.setCourseGoodsId(CourseStudyDataManage.getInstance().getCourseGoodsId());
                studyCenterBean.setCourseId(CourseStudyDataManage.getInstance().getCourseId());
                centerAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 滚动到列表第二项
     *
     * @param v 视图
     */
    private void scrollToTopSection(View v) {
        // Position 1 exists only when the list has at least two entries; onCategoryRecordLoaded
        // always supplies exactly two.
        if(adapter.getItemCount() > 1){
            RecyclerViewScrollHelper.scrollToPosition(courseList, 1);
        }
    }

    private void onCategoryRecordLoaded(StudyCategoryRecordBean recordBean){
        dismissLoading();
        finishRefreshing();
        // An empty result shows the empty text only when the list has no rows yet; rows that are
        // already shown stay visible.
        if(EmptyUtils.isEmpty(recordBean)){
            if(adapter.getItemCount() == 0){
                noDataView.setVisibility(View.VISIBLE);
            }
            return;
        }

        // A category with second-level categories is not rendered here; the event carrying this
        // categoryId lets the receiver rebuild its views.
        if(EmptyUtils.isNotEmpty(recordBean.getCategories())){
            //有二级分类，回调出去刷新视图
            EventBus.getDefault().post(new FirstCategoryChangeEvent(categoryId));
            return;
        }

        StudyCenterGoodsAndRecords goodsAndRecords = recordBean.getGoodsAndRecords();
        if(EmptyUtils.isEmpty(goodsAndRecords) && adapter.getItemCount() == 0){
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        netFailView.hideAll();
        noDataView.setVisibility(View.GONE);
        courseList.setVisibility(View.VISIBLE);
        showNetFailView();
        List<StudyCoursePackingBean> packings = new ArrayList<>();
        // Two entries with types 1 and 2 share the same goodsAndRecords, and the adapter decides
        // the layout per type.
        for (int i = 0; i < 2; i++) {
            StudyCoursePackingBean coursePackingBean = new StudyCoursePackingBean();
            coursePackingBean.setType(i + 1);
            coursePackingBean.setGoodsAndRecords(goodsAndRecords);
            packings.add(coursePackingBean);
        }
        adapter.setHasGroup(hasGroup);
        adapter.setData(packings);
        String iconImageUrl = recordBean.getIconImageUrl();
        if(EmptyUtils.isNotEmpty(iconImageUrl)){
            //更新分类项目图标
            EventBus.getDefault().post(new ProjectIconChangeEvent(categoryId, iconImageUrl));
        }
    }

    private void onLoadFailed(ResponseBean responseBean){
        dismissLoading();
        finishRefreshing();
        // When rows are already shown, a failure only stops the indicators and keeps the existing
        // content instead of showing the error view.
        if(adapter.getItemCount() > 0){
            return;
        }
        netFailView.showNetworkError(this);
        courseList.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
    }

    public static ProjectCourseFragment newInstance(String categoryId, boolean hasGroup){
        ProjectCourseFragment fragment = new ProjectCourseFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadingInit.
        bundle.putString("category_id", categoryId);
        bundle.putBoolean("has_group", hasGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 观察数据
     */
    private void observeViewModel() {
        // The fragment is the lifecycle owner, so results are delivered only while it is active
        // and observers are removed when it is destroyed.
        presenter.categoryRecords.observe(this, this::onCategoryRecordLoaded);
        presenter.errorResult.observe(this, this::onLoadFailed);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadCategoryRecords(categoryId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_course;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.csrl_layout);
        courseList = view.findViewById(R.id.rv_course_list);
        noDataView = view.findViewById(R.id.tv_no_data);
        netFailView = view.findViewById(R.id.layout_net_fail);

        refreshLayout.setOnRefreshListener(this);
        adapter = new StudyProjectCourseAdapter();
        courseList.addItemDecoration(new TopBottomItemDecoration(10, 10));
        courseList.setAdapter(adapter);

        presenter = new StudyCenterPresenter(hostContext);

        adapter.setSeeCourseClickListener(this::scrollToTopSection);

        observeViewModel();

        // Registered here and unregistered in onDestroy, which keeps the subscription tied to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLoadingInit() {
        // Without a login nothing loads and categoryId stays null.
        if(!isLoggedIn()){
            return;
        }
        if(EmptyUtils.isNotEmpty(getArguments())){
            categoryId = getArguments().getString("category_id");
            hasGroup = getArguments().getBoolean("has_group");
            showLoading();
            presenter.loadCategoryRecords(categoryId);
        }
    }

    @Override
    public void onRetry() {
        showLoading();
        presenter.loadCategoryRecords(categoryId);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 媒体播放课程事件回调
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent event) {
        // MAIN thread mode puts the adapter update on the UI thread, whichever thread posted the
        // event.
        updateRecordLecture(event.getStudyCatalogBean());
    }
}
