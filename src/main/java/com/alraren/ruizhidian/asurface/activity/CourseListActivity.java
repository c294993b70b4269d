/*
 * Shows the courses of one course package. newIntent puts the package id in the intent, and
 * onCreate reads it back before calling retryOnNetwork. loadData, an override of the base page
 * hook, shows a spinner and asks a CourseListPresenter for page 1. The presenter answers through
 * onCourseListLoaded, which fills the top tip and the adapter, or onCourseListError, which shows
 * the failure view only while the list is empty.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseListAdapter;
import com.alraren.ruizhidian.asurface.iview.CourseListView;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseListPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.ArrayList;

/**
 * 课程目录页面
 */
public class CourseListActivity extends BaseActivity implements CourseListView {

    /**
     * The package id is the only extra; it is later sent to the presenter and to the statistics.
     */
    public static Intent newIntent(Context context, String coursePackageId) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("coursePackageId", coursePackageId);
        return intent;
    }

    private String coursePackageId;
    private MagicLayout topLayout;
    private TextView tipsText;
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        titleLayout.setTvTitle("课程列表");
        coursePackageId = getIntent().getStringExtra("coursePackageId");
        initViews();
        retryOnNetwork();
    }

    @Override
    public String getPageTag() {
        return "syllabusPage";
    }

    private void initViews() {
        topLayout = findViewById(R.id.topLayout);
        tipsText = findViewById(R.id.tvTopTips);
        RecyclerView recyclerView = findViewById(R.id.recycleView);

        adapter = new CourseListAdapter(CourseListActivity.this, new ArrayList<>());
        // 16dp of vertical spacing, converted to pixels for this device.
        recyclerView.addItemDecoration(new VerticalItemDecoration(DeviceUtils.dpToPx(this, 16f)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * An empty response only hides the spinner. The tip bar is hidden when desc is empty, and the
     * adapter is replaced only when the nested list is non-empty, so an empty result keeps the
     * earlier rows.
     */
    @Override
    public void onCourseListLoaded(CourseListResponse response) {
        dismissLoading();
        if (EmptyUtils.isEmpty(response)) {
            return;
        }
        tipsText.setText(response.getDesc());
        topLayout.setVisibility(EmptyUtils.isEmpty(response.getDesc()) ? View.GONE : View.VISIBLE);
        if (EmptyUtils.isNotEmpty(response.getCourseList()) && EmptyUtils.isNotEmpty(response.getCourseList().getList())) {
            adapter.setData(response.getCourseList().getList());
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        // A new presenter is made for each load, and page 1 is always requested, so only the first
        // page is shown.
        new CourseListPresenter(this, this).loadCourseList(coursePackageId, 1);
    }

    @Override
    public void onCourseListError(String code) {
        dismissLoading();
        updateEmptyState();
    }

    /**
     * Adds the package id as goods id and the goods type "2" to the base statistics.
     */
    @Override
    public StatisticsDataBean getStatisticsData() {
        StatisticsDataBean statisticsData = super.getStatisticsData();
        statisticsData.setGoodsId(coursePackageId);
        statisticsData.setGoodsType(String.valueOf(2));
        return statisticsData;
    }

    /**
     * The failure view shows only when the adapter has no rows, so a failed reload after a
     * successful one keeps the old list on screen.
     */
    private void updateEmptyState() {
        boolean empty = adapter.getItemCount() <= 0;
        toggleFailView(empty);
    }
}
