/*
 * Drives the home page: section data cached in shared preferences is shown at once, then
 * HomePagerPresenter reloads it from the network. Every load passes through onHomeLoaded, which
 * fills HomePagerAdapter and adds a no-data footer. Grid entries titled "智能体" are stripped when
 * AuditUtil reports Huawei, or whenever refreshAdapter is called. A floating live card comes from
 * an activity-scoped FloatLiveViewModel: its LiveData is observed from onViewCreated, and fetches
 * happen on resume or show only for a logged-in user who has not closed the card. EventBus
 * domain-change and login events start a reload.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity;
import com.alraren.ruizhidian.asurface.adapter.home.HomePagerAdapter;
import com.alraren.ruizhidian.asurface.iview.IHomeView;
import com.alraren.ruizhidian.bean.HomeBaseBean;
import com.alraren.ruizhidian.bean.HomeDeserializer;
import com.alraren.ruizhidian.bean.HomeGridItemBean;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.bean.event.DomainChangeEvent;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.live.bean.FloatLiveInfo;
import com.alraren.ruizhidian.live.view.LiveFloatingLayout;
import com.alraren.ruizhidian.math.AiMathPreviewActivity;
import com.alraren.ruizhidian.presenter.HomePagerPresenter;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.AuditUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;
import com.alraren.ruizhidian.viewModel.home.FloatLiveViewModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseLoadFragment implements IHomeView, MainFragmentManageUtils.MainFragmentVisibleListener {
    private ImageView searchButton;
    private RoundTextView testButton;
    private CustomSmartRefreshLayout refreshLayout;
    private FailView homeFailView;
    private HomePagerAdapter adapter;
    private HomePagerPresenter presenter;
    private View emptyFooter;
    private LiveFloatingLayout floatingLayout;
    private FloatLiveViewModel floatLiveViewModel;

    /**
     * Returns Unit.INSTANCE so it fits the Kotlin lambda passed to setCloseListener. After a
     * close, loadFloatLive skips fetching for the rest of this fragment instance.
     */
    private Unit onFloatLiveClosed() {
        floatLiveDismissed = true;
        return Unit.INSTANCE;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public String getPageTag() {
        return "homePage";
    }

    /**
     * The fetched info reaches showFloatLive through the LiveData observer. floatLiveViewModel
     * stays null until onViewCreated, which is why the null check is needed.
     */
    private void loadFloatLive() {
        // 未登录 → 不加载
        if (!isLoggedIn()) {
            return;
        }
        // 用户点击过X → 不显示
        if (floatLiveDismissed) {
            return;
        }
        if (floatLiveViewModel == null) {
            return;
        }
        floatLiveViewModel.fetchFloatLiveInfo();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshAdapter() {
        try {
            List<HomeBaseBean> datas = adapter.getData();
            if (EmptyUtils.isEmpty(datas)) {
                return;
            }
            removeAgentEntries(datas);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        EventBus.getDefault().register(this);
        //首先获取缓存的数据进行展示
        String homeInfo = SharedPreferenceUtil.getString("HOME_DATA_INFO");
        if (EmptyUtils.isNotEmpty(homeInfo)) {
            GsonBuilder builder = new GsonBuilder();
            // Registering HomeDeserializer for HomeBaseBean makes Gson build each list element
            // through it.
            builder.registerTypeAdapter(HomeBaseBean.class, new HomeDeserializer());
            Gson gson = builder.create();
            // The anonymous TypeToken subclass keeps the generic List<HomeBaseBean> type, so Gson
            // knows the element type.
            Type baseType = new TypeToken<List<HomeBaseBean>>() {
            }.getType();
            List<HomeBaseBean> lists = gson.fromJson(homeInfo, baseType);
            onHomeLoaded(lists);
        }
        presenter = new HomePagerPresenter(this, this);
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
    }

    private void loadHomeData() {
        presenter.loadHomeData();
    }
    @Override
    public void onHomeLoaded(List<HomeBaseBean> homeBaseBeans) {
        // A null or empty result shows a network-error toast and keeps whatever is already
        // displayed.
        if (EmptyUtils.isEmpty(homeBaseBeans)) {
            ToastUtils.showToast(hostContext.getString(R.string.net_error));
            return;
        }
        //移除应用市场展示
        if (AuditUtil.INSTANCE.isHuawei()) {
            // Only the Huawei audit case strips these entries here.
            removeAgentEntries(homeBaseBeans);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        homeFailView.hideAll();
        // setData replaces the list, and the footer is then added after it.
        adapter.setData(homeBaseBeans);
        adapter.addFooter(emptyFooter);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        presenter.loadHomeData();
    }

    @Override
    public void initView(View view) {
        searchButton = view.findViewById(R.id.homeSearch);
        searchButton.setOnClickListener(this);
        homeFailView = view.findViewById(R.id.homeFailView);
        refreshLayout = view.findViewById(R.id.homeRefresh);
        testButton = view.findViewById(R.id.rtv_test);
        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AiMathPreviewActivity.Companion.start(getContext(), "", "");
            }
        });
        RecyclerView homeRecyclerView = view.findViewById(R.id.homeRecyclerView);
        floatingLayout = (LiveFloatingLayout) view.findViewById(R.id.live_floating_layout);
        floatingLayout.setCloseListener(() -> onFloatLiveClosed());
        adapter = new HomePagerAdapter(hostContext, new ArrayList<>());
        emptyFooter = LayoutInflater.from(hostContext).inflate(R.layout.layout_footer_no_data, homeRecyclerView, false);
        homeRecyclerView.setAdapter(adapter);
        TextView homeTitleTv = view.findViewById(R.id.homeTitleTv);
        // On the huawei channel, the title is replaced with the app name.
        if (TextUtils.equals(AppUtils.getChannelName(getContext()), "huawei")) {
            homeTitleTv.setText(getResources().getString(R.string.app_name));
        }
        int statusHeight = DeviceUtils.getStatusBarHeightFromRes();
        // For this exact brand, model and Android release, the status bar spacer gets zero height.
        if (TextUtils.equals("samsung", Build.BRAND) && TextUtils.equals("SM-G9910", Build.MODEL) && TextUtils.equals("12", Build.VERSION.RELEASE)) {
            statusHeight = 0;
        }
        View statusBarView = view.findViewById(R.id.statusBarView);
        statusBarView.setBackgroundColor(getResources().getColor(R.color.white));
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        // Runs last because initData uses refreshLayout, homeFailView and adapter, which are bound
        // above.
        initData();
    }

    @Override
    public void onHomeStart() {
        // This only ends the pull-to-refresh animation.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHomeComplete() {
        // Hides the list and shows the network-error view, whose retry calls loadHomeData.
        refreshLayout.setVisibility(View.GONE);
        homeFailView.showNetworkError(() -> loadHomeData());
    }

    private void openSearch() {
        Intent intent = new Intent(getContext(), SearchCourseActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == searchButton) {
            openSearch();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDomainChangeEvent(DomainChangeEvent domainChangeEvent) {
        // Events that arrive before initView has bound the refresh layout are ignored.
        if (EmptyUtils.isEmpty(refreshLayout)) {
            return;
        }
        // A new presenter replaces the old one before the automatic refresh starts.
        presenter = new HomePagerPresenter(this, this);
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // The only case that skips the reload is a non-null event with code NOTLOGIN and state
        // LOGOUT. For example, a null event still reloads.
        if (loginEvent == null || loginEvent.getCode() != ResponseBean.NOTLOGIN
                || !LoginEvent.LOGOUT.equals(loginEvent.getLoginState())) {
            //刷新首页数据
            presenter.loadHomeData();
        }
    }

    // 移除宫格中标题为“智能体”的入口
    private void removeAgentEntries(List<HomeBaseBean> dataList) {
        try {
            for (HomeBaseBean baseBean : dataList) {
                // Only homeType 2 entries that are HomeGridResponse are checked. Iterator.remove
                // edits each grid's list in place, so the adapter's own data changes.
                if (baseBean.getHomeType() == 2 && baseBean instanceof HomeGridResponse) {

                    HomeGridResponse gridResponse = (HomeGridResponse) baseBean;

                    List<HomeGridItemBean> data = gridResponse.getInfo();

                    if (EmptyUtils.isNotEmpty(data)) {

                        Iterator<HomeGridItemBean> iterator = data.iterator();

                        while (iterator.hasNext()) {

                            HomeGridItemBean item = iterator.next();

                            // The title must match exactly; any other title is kept.
                            if ("智能体".equals(item.getVajraTitle())) {
                                iterator.remove();
                            }

                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean floatLiveDismissed = false;

    private void observeFloatLive() {
        // 1. 先创建 ViewModel
        floatLiveViewModel = new ViewModelProvider(getActivity()).get(FloatLiveViewModel.class);

        // Tied to the view lifecycle, so updates stop when the view is destroyed and the observer
        // is not added twice on recreation.
        floatLiveViewModel.getLiveInfo().observe(
                getViewLifecycleOwner(),
                liveInfo -> {
                    showFloatLive(liveInfo);
                }
        );
    }
    private void showFloatLive(FloatLiveInfo liveInfo) {
        floatingLayout.bindLiveInfo(liveInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up floatLiveViewModel before onResume calls loadFloatLive, and after the view
        // lifecycle owner exists.
        observeFloatLive();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFloatLive();
    }

    @Override
    public void onShow() {
        // Becoming visible in the main pager retries the fetch, with the same login and dismissal
        // checks as onResume.
        loadFloatLive();
    }

    @Override
    public void onHide() {

    }
}
