/*
 * Shows course categories in a four-column grid and hides the grid when nothing comes back.
 * onCreate builds the RecyclerView and a CourseTypePresenter, then calls retryOnNetwork; loadData
 * shows the loading dialog and asks the presenter for the grid, which reports back through the
 * HomeGridView callbacks onGridLoaded or onGridError.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.HomeGridAdapter;
import com.alraren.ruizhidian.asurface.iview.HomeGridView;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseTypePresenter;

/**
 * 课程分类
 */
public class CourseTypeActivity extends BaseActivity implements HomeGridView {
    private HomeGridAdapter adapter = null;
    private CourseTypePresenter presenter = null;
    private LinearLayout gridContainer;

    public static Intent newIntent(Context context) {
        return new Intent(context, CourseTypeActivity.class);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        presenter.loadHomeGrid();
    }

    @Override
    public void onGridLoaded(HomeGridResponse featuredBean) {
        dismissLoading();
        // A null response, null info or empty list hides the container; otherwise the list is
        // passed to replaceItems with true.
        if (featuredBean == null || featuredBean.getInfo() == null || featuredBean.getInfo().isEmpty()) {
            gridContainer.setVisibility(View.GONE);
        } else {
            gridContainer.setVisibility(View.VISIBLE);
            adapter.replaceItems(featuredBean.getInfo(), true);
        }
    }

    @Override
    public void onGridError(String errorCode) {
        // Only the dialog is closed; the container keeps whatever visibility and items it already
        // had.
        dismissLoading();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_course_type);
        titleLayout.setTvTitle("全类目");
        gridContainer = findViewById(R.id.grid_container);
        RecyclerView gridView = findViewById(R.id.grid_view);
        // The span count 4 is also passed to HomeGridAdapter below.
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new HomeGridAdapter(this, 4);
        gridView.setAdapter(adapter);

        // The presenter must exist before loadData runs, because loadData calls it without a null
        // check.
        presenter = new CourseTypePresenter(this, this);
        retryOnNetwork();
    }
}
