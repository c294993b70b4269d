/*
 * Shows the course packages that one course belongs to. createIntent packs the course id and name,
 * onCreate reads them back and builds the list, and loadData shows a loading dialog and asks a new
 * CourseBelongingPresenter for the data; both result callbacks dismiss the dialog and then toggle
 * the failure view from the adapter's item count.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseBelongingAdapter;
import com.alraren.ruizhidian.asurface.iview.CourseBelongingView;
import com.alraren.ruizhidian.bean.CourseBelongingResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseBelongingPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration;

import java.util.ArrayList;

/**
 * 课程所属课程包
 */
public class CourseBelongingActivity extends BaseActivity implements CourseBelongingView {

    /**
     * Read from the "courseName" extra and used only in the top tip text, so a missing extra shows
     * "null" inside the brackets.
     */
    private String courseName;
    private String courseId;
    private CourseBelongingAdapter belongingAdapter;

    /**
     * Shows the failure view whenever the adapter is empty, so a failed load and an empty result
     * look the same.
     */
    private void updateEmptyState() {
        toggleFailView(belongingAdapter.getItemCount() <= 0);
    }

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static Intent createIntent(Context context, String courseId, String courseName) {
        Intent intent = new Intent(context, CourseBelongingActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        initViews();
        // Runs after initViews because both result callbacks use belongingAdapter, which initViews
        // creates.
        retryOnNetwork();
    }

    private void initViews() {
        titleLayout.setTvTitle("课程包");
        ((TextView) findViewById(R.id.tvTopTips)).setText("《" + courseName + "》课程的所属课程包");
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.addItemDecoration(new VerticalItemDecoration(DeviceUtils.dp2px(this, 16.0F)));
        recycleView.setAdapter(belongingAdapter = new CourseBelongingAdapter(this, new ArrayList<>()));
    }


    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        CourseBelongingPresenter presenter = new CourseBelongingPresenter(this, this);
        // A fresh presenter is made on each load, and the second argument is fixed at 1.
        presenter.loadBelonging(courseId, 1);
    }

    @Override
    public void onBelongingError(String message) {
        dismissLoading();
        updateEmptyState();
    }

    @Override
    public void onBelongingLoaded(CourseBelongingResponse data) {
        dismissLoading();
        // An empty list leaves the adapter's earlier items in place, and updateEmptyState then
        // decides from whatever it still holds.
        if (EmptyUtils.isNotEmpty(data.getList())) {
            belongingAdapter.setData(data.getList());
        }
        updateEmptyState();
    }
}
