/*
 * Shows a paged list of course packages for an entrance and category, with an optional advert
 * banner as a list header. onCreateView reads the arguments and builds the views once, then reuses
 * that root view on later calls after detaching it from its old parent. Refresh, retry and login
 * events all go through requestData, which restarts at page 1, while load-more advances pageIndex.
 * The presenter callbacks end the refresh and loading states and add or replace rows depending on
 * pageIndex. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CustomizeListAdapter;
import com.alraren.ruizhidian.asurface.iview.AdvertView;
import com.alraren.ruizhidian.asurface.iview.CoursePackageListView;
import com.alraren.ruizhidian.bean.AdvertInfoBean;
import com.alraren.ruizhidian.bean.AdvertItemBean;
import com.alraren.ruizhidian.bean.AdvertResponse;
import com.alraren.ruizhidian.bean.CoursePackageBean;
import com.alraren.ruizhidian.bean.CoursePackageListResponse;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.BannerPresenter;
import com.alraren.ruizhidian.presenter.CoursePackageListPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.NetErrorView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.xbanner.XBanner;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeListFragment extends Fragment implements OnRefreshLoadMoreListener,
        CoursePackageListView, AdvertView, NetErrorView.OnNetErrorListener {
    private View rootView;
    private BaseActivity activity;
    private RecyclerView recyclerView;
    private CustomSmartRefreshLayout refreshLayout;
    private CustomizeListAdapter adapter;
    private CoursePackageListPresenter packagePresenter;
    private BannerPresenter bannerPresenter;
    /**
     * One-based page number, shared by the requests and onPackagesLoaded, which uses it to choose
     * between replacing and appending rows.
     */
    private int pageIndex = 1;
    private String entranceType;
    private String entranceId;
    private String categoryId;
    private XBanner bannerView;
    private View bannerContainer;
    private boolean showType;
    private boolean showBanner;
    private NetErrorView errorView;

    /**
     * Swaps the list for the error view when the adapter holds no items, which lets the error
     * view's retry reload.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private View createBannerView() {
        // Inflated against the RecyclerView without attaching, so it gets RecyclerView layout
        // params and can be added as an adapter header.
        View bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_default_banner, recyclerView, false);
        // Stores the inner XBanner in the field; the local variable of the same name is the
        // container that gets returned.
        this.bannerView = bannerView.findViewById(R.id.bannerView);
        this.bannerView.setOnItemClickListener((banner, model, view, position) ->
                onBannerItemClick(banner, model, view, position));
        this.bannerView.loadImage((banner, model, view, position) ->
                loadBannerImage(banner, model, view, position));
        return bannerView;
    }

    private void onBannerItemClick(XBanner banner, Object model, View view, int position) {
        // The banner data set in onAdvertLoaded is a list of AdvertItemBean, so each model is cast
        // back to that type.
        AdvertItemBean info = (AdvertItemBean) model;
        HomeLauncher.launch(activity, entranceType, entranceId, info.getLandingCode(), info.getTargetUrl(), info.getTargetId(), info.getAdvertTitle());
    }

    private void loadBannerImage(XBanner banner, Object model, View view, int position) {
        AdvertItemBean bean = (AdvertItemBean) model;
        ImageView imageView = view.findViewById(R.id.ivBanner);
        // Uses a default image as the placeholder.
        GlideUtil.loadImageWithContext(activity, bean.getCoverImgUrl(), imageView, R.mipmap.default_335_144);
    }

    private void requestData() {
        // The banner presenter exists only when isShowBanner was set, so the banner is reloaded
        // only then.
        if (bannerPresenter != null) {
            bannerPresenter.loadAdverts(HomeLauncher.content, "0", "0");
        }
        if (packagePresenter != null) {
            // Resetting to 1 makes onPackagesLoaded replace the rows instead of appending them.
            pageIndex = 1;
            packagePresenter.loadPackages(entranceType, entranceId, categoryId, pageIndex);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onRetry() {
        // The loading dialog is dismissed in the load and error callbacks.
        activity.showLoadingDialog();
        requestData();
    }

    @Override
    public void onAdvertError(String msg) {
        // Ends the loading and refresh states only; the banner header is left as it is.
        activity.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (packagePresenter != null) {
            // Advanced before the request; onPackagesLoaded steps it back when a later page comes
            // back empty or null.
            pageIndex++;
            packagePresenter.loadPackages(entranceType, entranceId, categoryId, pageIndex);
        }
    }

    @Override
    public void onListError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        activity.dismissLoading();
        ToastUtils.showToast(msg);
        // The list is kept when rows already exist, and the error view appears only when the
        // adapter is empty.
        updateEmptyState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other host makes this cast throw.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = this.rootView;
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_package_list, container, false);
            this.rootView = rootView;
            // Requires arguments; a fragment created without them fails here.
            entranceType = getArguments().getString("entranceType");
            entranceId = getArguments().getString("entranceId");
            categoryId = getArguments().getString("categoryId");
            showType = getArguments().getBoolean("isShowType", false);
            showBanner = getArguments().getBoolean("isShowBanner", false);
            errorView = rootView.findViewById(R.id.errow_view);
            errorView.setOnNetErrorListener(this);
            recyclerView = rootView.findViewById(R.id.recycleView);
            refreshLayout = rootView.findViewById(R.id.refreshLayout);
            refreshLayout.setOnRefreshLoadMoreListener(this);

            adapter = new CustomizeListAdapter(getContext(), new ArrayList<>());
            recyclerView.setAdapter(adapter);

            activity.showLoadingDialog();
            packagePresenter = new CoursePackageListPresenter(getContext(), this, null);
            // Loads page 1 straight away, since pageIndex starts at 1.
            packagePresenter.loadPackages(entranceType, entranceId, categoryId, pageIndex);
            if (showBanner) {
                bannerContainer = createBannerView();
                // The header is added before any banner data arrives, and onAdvertLoaded removes
                // it when no content banner comes back.
                adapter.addHeader(bannerContainer);
                //获取banner数据
                bannerPresenter = new BannerPresenter(getContext(), this);
                //加载banner
                bannerPresenter.loadAdverts(HomeLauncher.content, "0", "0");

            }
        } else {
            // A view can have only one parent, so the cached root is removed from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        // Paired with the unregister in onDestroyView, since each onCreateView registers once.
        EventBus.getDefault().register(this);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录事件，重新加载数据
     *
     * @param loginEvent 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        requestData();
    }

    @Override
    public void onPackagesLoaded(CoursePackageListResponse response, int code) {
        activity.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        if (response != null && response.getList() != null) {
            List<CoursePackageBean> packageBeans = response.getList();
            if (!packageBeans.isEmpty()) {
                // Every item on the page gets type 2 before it reaches the adapter.
                for (int i = 0; i < packageBeans.size(); i++) {
                    //统一设置类型为2
                    packageBeans.get(i).setType(2);
                }
                // Page 1 replaces the rows and later pages append to them.
                if (pageIndex == 1) {
                    adapter.setData(packageBeans);
                } else {
                    adapter.addData(packageBeans);
                }
                // Compares the adapter's item count with the server total; for example, a total of
                // 20 and 20 items turns load-more off.
                refreshLayout.setNoMoreData(adapter.getItemCount() >= response.getTotal());
            } else {
                // An empty later page steps the index back, so the next load-more asks for the
                // same page again; for example, an empty page 3 leaves pageIndex at 2. An empty
                // first page clears the list and shows the error view.
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    adapter.setData(packageBeans);
                    updateEmptyState();
                }
                refreshLayout.setNoMoreData(true);
            }
        }  else {
            // A null response steps back only on later pages; on page 1 the current rows stay.
            if (pageIndex > 1) {
                pageIndex--;
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onAdvertLoaded(AdvertResponse advertResponse) {
        activity.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (advertResponse != null && advertResponse.getInfo() != null
                && !advertResponse.getInfo().isEmpty()) {
            AdvertInfoBean bannerInfo = null;
            // Scans every entry and keeps the last one whose position code is CONTENT_BANNER.
            for (int i = 0; i < advertResponse.getInfo().size(); i++) {
                AdvertInfoBean infoBean = advertResponse.getInfo().get(i);
                if (EmptyUtils.isNotEmpty(infoBean)) {
                    if (TextUtils.equals(infoBean.getPositionCode(), "CONTENT_BANNER")) {
                        bannerInfo = infoBean;
                    }
                }
            }
            // Without a content banner, or with an empty advert list, the header is removed.
            if (EmptyUtils.isEmpty(bannerInfo)) {
                adapter.removeHeader();
                return;
            } else {
                List<AdvertItemBean> lists = bannerInfo.getAdverts();
                if (lists.isEmpty()) {
                    adapter.removeHeader();
                    return;
                }
                // Builds the container here if none exists yet, then adds it as the header.
                if(EmptyUtils.isEmpty(bannerContainer)){
                    bannerContainer = createBannerView();
                }
                adapter.addHeader(bannerContainer);
                // Auto-play is on only when there is more than one advert.
                bannerView.setAutoPlayAble(lists.size() > 1);
                bannerView.setBannerData(lists);
            }
        } else {
            adapter.removeHeader();
        }
    }
}
