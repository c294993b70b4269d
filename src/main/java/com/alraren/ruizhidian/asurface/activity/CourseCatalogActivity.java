/*
 * Shows a course's catalogue and lets the user flip its order. onCreate reads the course id from
 * the Intent built by createIntent, wires up the list, the back-to-top button and the order toggle
 * in the title bar, and creates the presenter. Results come back through onCatalogLoaded or
 * onBelongingError. The loaded list is kept in catalogList and is shared by the adapter and
 * toggleOrder, which reverses it in place.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseCatalogAdapter;
import com.alraren.ruizhidian.asurface.iview.CourseCatalogView;
import com.alraren.ruizhidian.bean.CourseCatalogInfoBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CourseCatalogPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.util.Collections;
import java.util.List;

/**
 * 课程目录
 */
public class CourseCatalogActivity extends BaseActivity implements CourseCatalogView {


    /**
     * Null until the first non-empty load. toggleOrder reverses it in place rather than copying
     * it.
     */
    private List<CourseCatalogInfoBean> catalogList;
    private CourseCatalogPresenter presenter;
    private CourseCatalogAdapter catalogAdapter;
    private TextView lectureInfoView;
    /**
     * Drives only the title-bar label and icon; the data is never sorted, only reversed.
     */
    private boolean ascending = true;
    private RecyclerView recyclerView;
    private String courseId;

    private void updateEmptyState() {
        toggleFailView(catalogAdapter.getItemCount() <= 0);
    }

    public static Intent createIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseCatalogActivity.class);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog);
        titleLayout.setTvTitle("课程目录");
        titleLayout.setTvRightTitleColor(R.color.rgb6a6c70);
        // Sets the label and icon for the starting ascending state before any data arrives.
        updateOrderTitle();
        courseId = getIntent().getStringExtra("courseId");
        lectureInfoView = (TextView) findViewById(R.id.count_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        MagicLayout backTop = findViewById(R.id.include_back_top);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(catalogAdapter = new CourseCatalogAdapter(this));
        presenter = new CourseCatalogPresenter(this, this);
        // Runs after the adapter and presenter exist, since the result callbacks use
        // catalogAdapter and the views found above.
        retryOnNetwork();
        backTop.setOnClickListener(this::scrollToTop);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any downward scroll shows the button at once. On an upward or zero-dy scroll it
                // hides only when the first visible position is 0 or -1, so scrolling back to the
                // top hides it.
                if (dy > 0) {
                    backTop.setVisibility(View.VISIBLE);
                } else {
                    backTop.setVisibility(layoutManager.findFirstVisibleItemPosition() <= 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        titleLayout.setTvRightTitleClickListener(this::toggleOrder);
    }

    private void scrollToTop(View view) {
        RecyclerViewScrollHelper.scrollToPosition(recyclerView, 0);
    }

    private void toggleOrder(View view) {
        // Taps are ignored until a non-empty list has loaded, so the label cannot flip while there
        // is nothing to reverse.
        if (EmptyUtils.isEmpty(catalogList)) {
            return;
        }
        ascending = !ascending;
        updateOrderTitle();
        // Reversal swaps the order either way. For example, [a,b,c] becomes [c,b,a], and a second
        // tap restores [a,b,c].
        Collections.reverse(catalogList);
        catalogAdapter.replaceItems(catalogList, true);
    }

    private void updateOrderTitle() {
        titleLayout.setTvRightTitle(ascending ? "正序" : "倒序");
        titleLayout.setTvRightTitleDrawable(ascending ? R.mipmap.icon_positive : R.mipmap.icon_reverse);
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
    }

    @Override
    public void onBelongingError(String message) {
        dismissLoading();
        ToastUtils.show(message);
        updateEmptyState();
        // Hides the order toggle so the user cannot reverse a list that failed to load.
        titleLayout.setTvRightTitleVisibility(View.GONE);
    }

    @Override
    public void onCatalogLoaded(CourseCatalogResponse data) {
        dismissLoading();
        // A null response, a null info list or an empty one takes the else branch. That branch
        // hides the list, the lecture info and the order toggle, and does not call
        // updateEmptyState.
        if (data != null && data.getInfo() != null && !data.getInfo().isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            lectureInfoView.setVisibility(View.VISIBLE);
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
            // Stored so that toggleOrder can reverse it later and hand it back to the adapter.
            catalogList = data.getInfo();
            lectureInfoView.setText(data.getLectureInfo());
            catalogAdapter.replaceItems(catalogList, true);
        } else {
            recyclerView.setVisibility(View.GONE);
            lectureInfoView.setVisibility(View.GONE);
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
    }
}
