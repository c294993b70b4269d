/*
 * Lists the questions of one help-center menu, whose id and name arrive in the extras set by
 * createIntent. loadData asks FeedBackMenuListPresenter for that menu's list. onMenuListLoaded
 * fills the adapter or shows the empty container, and onMenuListError turns on the fail view only
 * for a network error while nothing is listed yet.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.FeedBackMenuListAdapter;
import com.alraren.ruizhidian.asurface.iview.FeedBackMenuListView;
import com.alraren.ruizhidian.bean.FeedBackMenuListResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.FeedBackMenuListPresenter;
import com.alraren.ruizhidian.utils.ToastUtils;

public class FeedBackMenuListActivity extends BaseActivity implements FeedBackMenuListView {
    private String menuId;
    private RecyclerView recyclerView;
    private FeedBackMenuListAdapter adapter;
    private LinearLayout emptyContainer;


    private FeedBackMenuListPresenter presenter;


    /**
     * onCreate reads both extras back: menuId is used for the request and the statistics, and
     * menuName becomes the title.
     */
    public static Intent createIntent(Context context, String id, String menuName) {
        Intent intent = new Intent(context, FeedBackMenuListActivity.class);
        intent.putExtra("menuId", id);
        intent.putExtra("menuName", menuName);
        return intent;
    }

    @Override
    public void onMenuListLoaded(FeedBackMenuListResponse menuListResponse) {
        dismissLoading();
        toggleFailView(false);
        // A null response, a null question list or an empty one all show the empty container, and
        // in each of these cases the adapter keeps its previous items.
        if (menuListResponse == null || menuListResponse.getAppQuestionList() == null || menuListResponse.getAppQuestionList().isEmpty()) {
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceItems(menuListResponse.getAppQuestionList(), true);
        }
    }

    @Override
    public void onMenuListError(int errorCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
        if (errorCode == CustomException.NETWORK_ERROR) {
            // On a network error, items already shown stay visible; the fail view is turned on
            // only when nothing is listed.
            if (adapter.getItemCount() == 0) {
                toggleFailView(true);
            }
        } else {
            // Any other error hides the list and shows the empty container, even when items were
            // loaded before.
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        showLoadingDialog();
        presenter.loadMenuList(menuId);
    }

    @Override
    public String getPageTag() {
        return "problemList";
    }

    @Override
    public StatisticsDataBean getStatisticsData() {
        // Adds the menu id to the base statistics; menuId is null if the intent lacked that extra.
        StatisticsDataBean bean = super.getStatisticsData();
        bean.setProblemListId(menuId);
        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_menu_list);
        // The extras are read first; loadData later sends menuId to the presenter.
        menuId = getIntent().getStringExtra("menuId");
        String menuName = getIntent().getStringExtra("menuName");
        titleLayout.setTvTitle(menuName);
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FeedBackMenuListAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new FeedBackMenuListPresenter(this, this);
        retryOnNetwork();
    }
}
