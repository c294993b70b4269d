/*
 * Shows a course's lecture catalog, with data pushed in from outside. setCourseList copies the
 * data into the fragment's own courseList, reverses it in one case, refills the adapter and
 * scrolls to the lecture matching the given id. scrollToLecture reuses that same list to move to
 * another lecture. Taps on rows are forwarded to an outside listener, and then the whole list is
 * redrawn. The views and the adapter exist only after initView, so the setters check for them
 * before touching them.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.StudyCatalogListAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.comm.BaseFragment;
import com.alraren.ruizhidian.utils.CourseDataUtils;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper;
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * 课程目录fragment
 * </p>
 */
public class CourseCatalogFragment extends BaseFragment {

    private RecyclerView catalogRecyclerView;
    private StudyCatalogListAdapter catalogAdapter;
    /**
     * The fragment's own copy, kept in display order after any reversal. getCourseList returns
     * this same object, so callers see later replacements.
     */
    private final List<StudyCatalogBean> courseList = new ArrayList<>();
    private TextView emptyView;
    private BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener;

    /**
     * 处理课程点击事件
     *
     * @param view     所点击的View
     * @param position 所点击的位置
     * @param bean     目录数据
     */
    private void onCatalogItemClick(View view, int position, StudyCatalogBean bean) {
        // The outside listener runs first, so the full redraw afterwards shows any item state it
        // changed.
        if (EmptyUtils.isNotEmpty(itemClickListener)) {
            this.itemClickListener.onItemClick(view, position, bean);
        }
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(View view) {
        catalogRecyclerView = view.findViewById(R.id.rv_course_catalog);
        emptyView = view.findViewById(R.id.tv_no_data);
        // 设置线性布局
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        catalogRecyclerView.setLayoutManager(layoutManager);
        // 设置分隔线
        catalogRecyclerView.addItemDecoration(new TopBottomItemDecoration(0, 31));
        // A change duration of 0 lets notifyDataSetChanged redraw rows without the default change
        // animation.
        if (EmptyUtils.isNotEmpty(catalogRecyclerView.getItemAnimator())) {
            catalogRecyclerView.getItemAnimator().setChangeDuration(0L);
        }
        // 初始化adapter并设置监听事件
        catalogAdapter = new StudyCatalogListAdapter(true);
        catalogAdapter.setOnItemClickListener(this::onCatalogItemClick);
        catalogRecyclerView.setAdapter(catalogAdapter);
    }

    public StudyCatalogListAdapter getAdapter() {
        return catalogAdapter;
    }


    public List<StudyCatalogBean> getCourseList() {
        return courseList;
    }


    public RecyclerView getRecyclerView() {
        return catalogRecyclerView;
    }


    public int getScrollRange() {
        // Returns 0 before initView has found the RecyclerView.
        return EmptyUtils.isEmpty(catalogRecyclerView) ? 0 : catalogRecyclerView.computeVerticalScrollRange();
    }

    /**
     * 滑动到讲的位置
     *
     * @param lectureId 讲id
     */
    public void scrollToLecture(String lectureId) {
        if (EmptyUtils.isEmpty(catalogRecyclerView) || EmptyUtils.isEmpty(catalogAdapter)) {
            return;
        }
        // 获取播放position
        int playingPosition = CourseDataUtils.setPlayingByLectureId(courseList, lectureId);
        // 滑动到指定位置
        RecyclerViewScrollHelper.scrollToPosition(catalogRecyclerView, playingPosition);
        catalogAdapter.notifyDataSetChanged();
    }

    /**
     * 设置课程数据
     *
     * @param courseList 学习中心课程列表数据
     * @param currentTab 当前tab页
     * @param lectureId  讲Id
     */
    public void setCourseList(List<StudyCatalogBean> courseList, int currentTab, String lectureId) {
        // For a null or empty list, shows the empty view and clears both the stored list and the
        // adapter. The views are toggled only once initView has found them.
        if (EmptyUtils.isEmpty(courseList) || courseList.isEmpty()) {
            // 如果没有数据
            if (EmptyUtils.isNotEmpty(emptyView) && EmptyUtils.isNotEmpty(catalogRecyclerView)) {
                emptyView.setVisibility(View.VISIBLE);
                catalogRecyclerView.setVisibility(View.GONE);
            }
            this.courseList.clear();
            if (EmptyUtils.isNotEmpty(catalogAdapter)) {
                catalogAdapter.clearData();
            }
            return;
        }
        if (EmptyUtils.isNotEmpty(emptyView) && EmptyUtils.isNotEmpty(catalogRecyclerView)) {
            emptyView.setVisibility(View.GONE);
            catalogRecyclerView.setVisibility(View.VISIBLE);
        }
        // 初始化数据
        this.courseList.clear();
        // 添加数据
        this.courseList.addAll(courseList);
        // 当前tab为0且不是试看
        if (currentTab == 0 && !CourseStudyDataManage.getInstance().isTryLearn()) {
            // 反转数据
            Collections.reverse(this.courseList);
        }
        // 刷新数据
        if (EmptyUtils.isNotEmpty(catalogAdapter)) {
            catalogAdapter.clearData();
            // The adapter receives the list after any reversal, so adapter positions and
            // courseList indices match.
            catalogAdapter.addData(this.courseList);
        }
        // 判断列表是否为空、滑动到指定的教学目录
        if (EmptyUtils.isNotEmpty(catalogRecyclerView)) {
            // 获取播放position
            int playingPosition = CourseDataUtils.setPlayingByLectureId(this.courseList, lectureId);
            // The position is looked up after the reversal, so it points at the same lecture in
            // the displayed order.
            catalogRecyclerView.scrollToPosition(playingPosition);
        }
    }

    /**
     * 设置列表项监听
     *
     * @param itemClickListener listener
     */
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener<StudyCatalogBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Redraws every row after a configuration change, such as a rotation.
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }
}
