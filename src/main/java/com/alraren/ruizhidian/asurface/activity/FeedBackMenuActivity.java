/*
 * Shows help-center menu categories in a two-column grid, loaded through FeedBackMenuPresenter on
 * create, on pull-to-refresh and on a tap of the network error layout. onMenusLoaded and
 * onMenuError switch between the error layout, the empty container and the list. Tapping a
 * category opens FeedBackMenuListActivity with that category's id and name. The feedback button is
 * visible only when the FEEDBACK_BUTTON_HIDDEN config value is "0"; it sends signed-out users to
 * the login route and everyone else to the configured feedback web page.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.FeedBackMenuAdapter;
import com.alraren.ruizhidian.asurface.iview.FeedBackMenuView;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.FeedBackMenuBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.presenter.FeedBackMenuPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.UserConfigInfoManager;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.web.WebViewLauncher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FeedBackMenuActivity extends BaseActivity implements FeedBackMenuView, FeedBackMenuAdapter.OnFeedBackMenuClickListener, OnRefreshLoadMoreListener {
    private LinearLayout networkErrorLayout;
    private CustomSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout emptyContainer;
    private FeedBackMenuAdapter adapter;
    private TextView feedButton;

    private FeedBackMenuPresenter presenter;

    private void initView() {
        networkErrorLayout = findViewById(R.id.llNetWorkErrorLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyContainer = findViewById(R.id.empty_container);
        feedButton = findViewById(R.id.feed_view);

        // Two columns, with the decoration adding 5 dp of left and right spacing to each item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        BusItemDecoration decoration = new BusItemDecoration();
        decoration.setVertical(false);
        decoration.setGridLeftSpace(DeviceUtils.dpToPx(this, 5.0F));
        decoration.setGridRightSpace(DeviceUtils.dpToPx(this, 5.0F));
        recyclerView.addItemDecoration(decoration);
        adapter = new FeedBackMenuAdapter(this);
        adapter.setMenuClickListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        ConfigBean configBean = UserConfigInfoManager.getInstance().getConfig("FEEDBACK_BUTTON_HIDDEN");
        // The button shows only for the exact value "0"; any other value hides it.
        feedButton.setVisibility(TextUtils.equals(configBean.getConfigValue(), "0") ? View.VISIBLE : View.GONE);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedBackMenuActivity.class);
    }

    private void onFeedBackClick(View v) {
        // An empty id from getDkaUserId counts as signed out and routes to the login selection
        // page; otherwise the URL stored under OPINION_FEEDBACK_LINK opens in a web view.
        if (TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            ARouter.getInstance().build("/dkzs/loginSelect").navigation();
        } else {
            ConfigBean configBean = UserConfigInfoManager.getInstance().getConfig("OPINION_FEEDBACK_LINK");
            WebViewLauncher.create(this).setUrl(configBean.getConfigValue()).start();
        }
    }

    private void onNetworkRetryClick(View v) {
        // Unlike onRefresh, this retry path shows the loading dialog, which the result callbacks
        // then dismiss.
        showLoadingDialog();
        presenter.loadMenu();
    }

    private void bindListeners() {
        feedButton.setOnClickListener(v -> {
            onFeedBackClick(v);
        });
        networkErrorLayout.setOnClickListener(v -> {
            onNetworkRetryClick(v);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMenu();
    }

    /**
     * Load-more does nothing, because each successful load replaces the whole list.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onMenuClick(int position) {
        // position is an adapter position, so the item is read from the adapter's current data.
        FeedBackMenuBean itemBean = adapter.getItem(position);
        startActivity(FeedBackMenuListActivity.createIntent(this, itemBean.getQuestionMenuId(), itemBean.getQuestionMenuName()));
    }

    @Override
    public void onMenusLoaded(List<FeedBackMenuBean> menuList) {
        // Both the refresh and the load-more indicators are finished, whichever one started the
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        dismissLoading();
        networkErrorLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // A null or empty list clears the adapter and shows the empty container; otherwise the new
        // list replaces the adapter's items.
        if (menuList != null && !menuList.isEmpty()) {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceItems(menuList, true);
        } else {
            adapter.clearItems(true);
            emptyContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuError(int errorCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A network error hides the whole refresh area behind the error layout, and tapping that
        // layout retries. Other errors keep any items already shown and fall back to the empty
        // container when the adapter has none.
        if (errorCode == CustomException.NETWORK_ERROR) {
            networkErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            networkErrorLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (adapter.getItemCount() > 0) {
                emptyContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getPageTag() {
        return "helpAndFeedback";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_menu);
        titleLayout.setTvTitle("帮助中心");
        initView();
        bindListeners();
        presenter = new FeedBackMenuPresenter(this, this);
        // Without a network, no request is sent and the error layout shows at once; tapping it
        // calls loadMenu.
        if (NetUtils.isNetworkAvailable(this)) {
            showLoadingDialog();
            presenter.loadMenu();
        } else {
            networkErrorLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }
}
