/*
 * Lists past study courses page by page, with pull-to-refresh and load-more. pageNum is the shared
 * cursor: refresh resets it to 1 and load-more increments it before each request. Results go to
 * onHistoryLoaded, which replaces the list on page 1 and appends on later pages. Errors go to
 * onLoadFailed, which steps the cursor back. Both paths end the refresh and load-more animations
 * and dismiss the loading dialog.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.StudyHistoryAdapter;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/dkzs/studyHistory")
public class StudyHistoryActivity extends BaseActivity {

    private CustomSmartRefreshLayout refreshLayout;
    private TextView noDataView;
    private StudyHistoryAdapter historyAdapter;
    private StudyCenterPresenter presenter;
    /**
     * Page last requested, starting at 1; the first argument to loadStudyCenterPage is always 1 in
     * this class.
     */
    private int pageNum = 1;

    /**
     * Undoes the load-more increment so the next load-more asks for the same page again, and never
     * goes below 1. For example, if page 3 fails, pageNum drops to 2 and the next load-more
     * requests 3 again.
     */
    private void revertPageAndFinishRefresh() {
        if (this.pageNum > 1) {
            this.pageNum -= 1;
        }
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.dismissLoading();
    }

    /**
     * A null or empty page steps the counter back. On page 1 it shows the no-data view in place of
     * the list; on later pages the items already shown stay.
     */
    private void onHistoryLoaded(StudyCenterResponse response) {
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
        this.dismissLoading();
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            if (this.pageNum > 1) {
                this.pageNum -= 1;
                return;
            }
            this.noDataView.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
            return;
        }
        this.noDataView.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.VISIBLE);
        List<StudyCenterBean> data = response.getList();
        if (this.pageNum == 1) {
            this.historyAdapter.setData(data);
        } else {
            this.historyAdapter.addData(data);
        }
        // 已加载条数等于总数时，全部加载完毕
        if (response.getTotal() == this.historyAdapter.getItemCount()) {
            this.refreshLayout.setNoMoreData(true);
        }
    }

    private void onLoadFailed(ResponseBean bean) {
        this.revertPageAndFinishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_study_history);
        this.titleLayout.setTvTitle("往期学习课程");
        this.refreshLayout = this.findViewById(R.id.csr_layout);
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        this.noDataView = this.findViewById(R.id.tv_no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.historyAdapter = new StudyHistoryAdapter(this);
        recyclerView.setAdapter(this.historyAdapter);
        // The dialog shown here is dismissed by either the success path or the failure path.
        this.showLoadingDialog();
        this.presenter = new StudyCenterPresenter(this);
        this.presenter.loadStudyCenterPage(1, this.pageNum);
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the result replace the list instead of appending to it.
                StudyHistoryActivity.this.pageNum = 1;
                StudyHistoryActivity.this.presenter.loadStudyCenterPage(1, pageNum);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; failure or an empty page undoes it.
                StudyHistoryActivity.this.pageNum++;
                StudyHistoryActivity.this.presenter.loadStudyCenterPage(1, pageNum);
            }
        });
        this.presenter.studyCenter.observe(this,
                (studyCenterResponse) -> this.onHistoryLoaded(studyCenterResponse));
        // Failed requests revert the page cursor in the same way as empty later pages.
        this.presenter.errorResult.observe(this, (bean) -> this.onLoadFailed(bean));
    }

}
