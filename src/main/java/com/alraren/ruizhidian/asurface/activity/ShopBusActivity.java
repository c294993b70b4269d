/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list and lets them check goods,
 * delete them in an edit mode, or settle them into a pre-order page. Selection lives in each
 * adapter item's checked flag. Outside edit mode only goods with status 0 can be checked; in edit
 * mode any row can be. Settlement is a chain of asynchronous steps: createOrder, settleSelected,
 * checkPkSettlement, then for PK goods a grade check, buy-condition dialogs and
 * requestPkPreCourses, then requestPreCourses, handlePreCourses and goToPay. Each step collects
 * goods into selectedGoodsMap for the pay page. EventBus events and a local broadcast keep the
 * rows' statuses and checks in step with other screens.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.ShopBusAdapter;
import com.alraren.ruizhidian.asurface.impl.PerCourseViewImpl;
import com.alraren.ruizhidian.asurface.impl.PkPerCourseViewImpl;
import com.alraren.ruizhidian.asurface.iview.BusManagerVew;
import com.alraren.ruizhidian.bean.BusResponse;
import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.GoodsTypeConstans;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderQuestionBean;
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean;
import com.alraren.ruizhidian.bean.PkBuyConditionBean;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.ShopcartGoodsRelatItem;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.GoodsRemoveBusEvent;
import com.alraren.ruizhidian.bean.event.GoodsStopEvent;
import com.alraren.ruizhidian.bean.event.OrderCreateEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.exception.CustomException;
import com.alraren.ruizhidian.pay.alipay.presenter.OrderCreatePresenter;
import com.alraren.ruizhidian.pay.alipay.view.OrderCreateView;
import com.alraren.ruizhidian.presenter.BusPresenter;
import com.alraren.ruizhidian.presenter.PkPreCoursePresenter;
import com.alraren.ruizhidian.presenter.PreCoursePresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.PkMakeupBuyConditionHelper;
import com.alraren.ruizhidian.utils.PkOpenCourseHelper;
import com.alraren.ruizhidian.utils.PriceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.decoration.BusItemDecoration;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.view.widget.dialog.PkConditionTipsDialog;
import com.alraren.ruizhidian.viewModel.AiPkBuyConditionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives list and delete results from BusPresenter, row taps from ShopBusAdapter, bottom-bar
 * clicks, and refresh or load-more from the refresh layout. It registers on the default EventBus
 * and a local broadcast receiver in onCreate and unregisters both in onDestroy.
 */
@Route(path = "/dkzs/bus")
public class ShopBusActivity extends BaseActivity implements BusManagerVew, ShopBusAdapter.OnItemClickListener, View.OnClickListener, OnRefreshLoadMoreListener {

    private CustomSmartRefreshLayout refreshLayout;
    private ShopBusAdapter adapter;
    private NumTextView totalPriceView;
    private TextView totalView;
    private TextView deleteView;
    private LinearLayout allSelectContainer;

    private TextView emptyView;
    private LinearLayout emptyContainer;
    private ConstraintLayout bottomContainer;

    private BusPresenter presenter;
    /**
     * Goods ids from the "goodsId" extra, possibly several joined by "|". They are checked on the
     * first page loaded, then reset to "" so later refreshes do not check them again.
     */
    private String preSelectedGoodsId;

    /**
     * 1-based page requested last. It is incremented before a load-more request and stepped back
     * when that page fails or comes back empty, so the next load-more asks for the same page
     * again.
     */
    private int pageIndex = 1;//页码
    /**
     * When true, any row can be checked for deletion whatever its status. When false, only rows
     * with goods status 0 respond to checking and count toward the total.
     */
    private boolean editMode;
    /**
     * Goods ids that were checked when the last refresh started. They are re-applied to reloaded
     * pages so a refresh does not drop the user's checks.
     */
    private Set<String> checkedGoodsIds = new HashSet<>();
    /**
     * Goods handed to the pay page, keyed by goods id. It is cleared at the start of each
     * checkPkSettlement and filled by the later settlement steps. Putting an id again replaces its
     * value but keeps its first position, because LinkedHashMap keeps insertion order.
     */
    LinkedHashMap<String, ShopBusBean> selectedGoodsMap = new LinkedHashMap<>();

    // PK购买条件
    private AiPkBuyConditionViewModel buyConditionViewModel;
    private PkMakeupBuyConditionHelper buyConditionHelper;
    private PkOpenCourseHelper openCourseHelper;

    /**
     * The goodsId argument may hold several ids joined by "|"; each one found on the first page is
     * pre-checked.
     */
    public static Intent createIntent(Context context,String goodsId) {
        Intent intent = new Intent(context, ShopBusActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * initView must run before bindListeners, which uses the adapter and views it assigns. The
     * ViewModel observers are attached before any settlement can fetch buy conditions, and the
     * total starts at 0.0 until a page is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus);
        titleLayout.setTvTitle("购物车");
        titleLayout.setTvRightTitle(getString(R.string.bus_right_edit));
        titleLayout.setTvRightTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        initView();
        bindListeners();
        buyConditionViewModel = new ViewModelProvider(this).get(AiPkBuyConditionViewModel.class);
        buyConditionHelper = new PkMakeupBuyConditionHelper(getSupportFragmentManager(), LifecycleOwnerKt.getLifecycleScope(this));
        openCourseHelper = new PkOpenCourseHelper(getSupportFragmentManager());
        observeViewModel();
        preSelectedGoodsId = getIntent().getStringExtra("goodsId");
        totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, 0.0, 18));
        presenter = new BusPresenter(this, null, this);
        initLocalBroadcast();
        EventBus.getDefault().register(this);
        retryOnNetwork();
    }

    /**
     * Loads only for a logged-in user. The loading dialog shown here is dismissed by
     * onBusListLoaded or onListError once the first page answers.
     */
    @Override
    public void loadData() {
        super.loadData();
        if (isLoggedIn()) {
            showLoadingDialog();
            onRefresh(refreshLayout);
        }
    }

    private void initView() {
        allSelectContainer = findViewById(R.id.all_select_container);

        totalPriceView = findViewById(R.id.total_price_view);
        totalView = findViewById(R.id.total_view);
        deleteView = findViewById(R.id.delete_view);
        emptyContainer = findViewById(R.id.empty_container);
        emptyView = findViewById(R.id.empty_view);
        bottomContainer = findViewById(R.id.bottom_container);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Rows are spaced 10dp apart and 10dp from the sides, with extra space before the first
        // row and after the last one.
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        BusItemDecoration headItemDecoration = new BusItemDecoration();
        headItemDecoration.setShowFirstSpace(true);
        headItemDecoration.setShowLastSpace(true);
        headItemDecoration.setSpace(DeviceUtils.dpToPx(this, 10.0F));
        headItemDecoration.setSideSpace(DeviceUtils.dpToPx(this, 10.0F));
        recyclerView.addItemDecoration(headItemDecoration);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off change animations makes a checkbox toggle redraw its row in place instead of
        // cross-fading it.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        adapter = new ShopBusAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageTag() {
        return "courseShopcarPage";
    }

    private void bindListeners() {
        adapter.setItemClickListener(this);
        allSelectContainer.setOnClickListener(this);
        totalView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        titleLayout.setTvRightTitleClickListener(v -> toggleEditMode(v));
    }

    /**
     * 切换编辑状态
     *
     * @param view
     */
    private void toggleEditMode(View view) {
        if (editMode) {
            titleLayout.setTvRightTitle(getString(R.string.bus_right_edit));
            totalPriceView.setVisibility(View.VISIBLE);
            totalView.setVisibility(View.VISIBLE);

            deleteView.setVisibility(View.GONE);
        } else {
            titleLayout.setTvRightTitle(getString(R.string.bus_right_complete));
            totalPriceView.setVisibility(View.INVISIBLE);
            totalView.setVisibility(View.GONE);

            deleteView.setVisibility(View.VISIBLE);
            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            statisticsDataBean.setClickTag("shopCarEditClick");
            StatisticsRoomManager.getInstance(view.getContext()).recordClickEvent(statisticsDataBean);
        }
        // The flag flips only after the title and views are swapped. The adapter must get the new
        // state before notifyDataSetChanged so every row redraws in the right mode.
        editMode = !editMode;
        adapter.setEditState(editMode);
        adapter.notifyDataSetChanged();

        totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
        // isAllSelected follows editMode, so it must be evaluated after the flip. For example, an
        // unchecked off-shelf row makes it false in edit mode but is ignored outside it.
        allSelectContainer.setSelected(isAllSelected());
    }

    @Override
    public void onItemClick(int position) {
        ShopBusBean busBean = adapter.getItem(position);
        if (busBean.getGoodsStatus() == 0) {
            int goodsType = busBean.getGoodsType();
            switch (goodsType) {
                case GoodsTypeConstans.COURSE:
                    startActivity(CourseDetailActivity.newIntent(ShopBusActivity.this, busBean.getGoodsId(), "", false, ""));
                    break;
                case GoodsTypeConstans.COURSE_PACKAGE:
                    startActivity(CoursePackageDetailActivity.newIntent(ShopBusActivity.this, busBean.getGoodsId()));
                    break;
                case GoodsTypeConstans.PK_GOODS_TYPE_1:
                    AllpurchasePkDetailActivity.Companion.start(this, Long.parseLong(busBean.getGoodsId()));
                    break;
                case GoodsTypeConstans.PK_GOODS_TYPE:
                    AllpurchasePkDetailActivity.Companion.start(this, Long.parseLong(busBean.getGoodsId()));
                    break;
                case GoodsTypeConstans.PK_GOODS_DEPOSIT:
                    startActivity(CourseDetailActivity.newIntent(ShopBusActivity.this, busBean.getGoodsId(), "", false, ""));
                    break;

            }
        } else if (busBean.getGoodsStatus() == 1) {//商品已下架
            ToastUtils.showToast("商品已下架");
        } else if (busBean.getGoodsStatus() == 4) {//商品已停售
            ToastUtils.showToast("商品已停售");
        }
    }


    @Override
    public void onSelectClick(int position) {
        ShopBusBean busBean = adapter.getItem(position);
        if (editMode) {
            busBean.setChecked(!busBean.isChecked());
            adapter.notifyItemChanged(position);
            allSelectContainer.setSelected(isAllSelected());
        } else if (busBean.getGoodsStatus() == 0) {
            busBean.setChecked(!busBean.isChecked());
            adapter.notifyItemChanged(position);
            // 重新计算价格
            totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
            allSelectContainer.setSelected(isAllSelected());
        } else if (busBean.getGoodsStatus() == 3) {//商品已购买
            ToastUtils.showToast("商品已购买");
        } else if (busBean.getGoodsStatus() == 1) {//商品已下架
            ToastUtils.showToast("商品已下架");
        } else if (busBean.getGoodsStatus() == 4) {//商品已停售
            ToastUtils.showToast("商品已停售");
        }

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only checked rows at positions below IApiConfig.retryCount are remembered. For instance,
        // if that value were 10, a checked row at index 12 would come back unchecked after the
        // reload.
        checkedGoodsIds.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked() && i < IApiConfig.retryCount) {
                checkedGoodsIds.add(shopBusBean.getGoodsId());
            }
        }
        // A refresh always restarts from page 1, and onBusListLoaded then replaces the whole list.
        pageIndex = 1;
        presenter.loadBusList(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment requests the next page. onBusListLoaded and onListError undo the increment
        // when that page brings nothing.
        presenter.loadBusList(++pageIndex);
    }

    @Override
    public void onBusListLoaded(BusResponse result) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null answer on a later page steps the page back and leaves load-more enabled so the
        // user can retry. On page 1 the list is cleared.
        if (result == null || result.getList() == null) {
            if (pageIndex > 1) {
                pageIndex-=1;
                refreshLayout.setNoMoreData(false);
            } else {
                adapter.clearItems(false);
            }
            updateEmptyState();
            return;
        }
        List<ShopBusBean> goodsList = result.getList();

        // An empty page means the end of the cart. A later page steps the page back and page 1
        // clears the list. Either way, further load-more is disabled.
        if (goodsList.isEmpty()) {
            if (pageIndex > 1) {
                pageIndex-=1;
            } else {
                adapter.clearItems(false);
            }
            refreshLayout.setNoMoreData(true);
        } else {
            if (!TextUtils.isEmpty(preSelectedGoodsId) && pageIndex == 1) {
                for (int i = 0; i < goodsList.size(); i++) {
                    // Only the goods whose id equals one of the "|"-joined ids in preSelectedGoodsId is checked.
                    if (Arrays.asList(preSelectedGoodsId.split("\\|")).contains(goodsList.get(i).getGoodsId())) {
                        goodsList.get(i).setChecked(true);
                    }
                }
            }
            // The remembered checks are applied to appended pages as well, since the set is
            // cleared only at the next refresh.
            if (checkedGoodsIds != null && !checkedGoodsIds.isEmpty()) {
                for (int i = 0; i < goodsList.size(); i++) {
                    if (checkedGoodsIds.contains(goodsList.get(i).getGoodsId())) {
                        goodsList.get(i).setChecked(true);
                    }
                }
            }
            // Page 1 replaces the list and later pages append. When pre-selected or remembered
            // checks were applied, the total and all-select box are recomputed from the new rows.
            if (pageIndex == 1) {
                adapter.replaceItems(goodsList, true);
                if (!TextUtils.isEmpty(preSelectedGoodsId)) {
                    allSelectContainer.setSelected(isAllSelected());
                    totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
                    // Cleared so the extra's ids are applied only once, not on every later
                    // refresh.
                    preSelectedGoodsId = "";
                }
                if (checkedGoodsIds != null && !checkedGoodsIds.isEmpty()) {
                    allSelectContainer.setSelected(isAllSelected());
                    totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
                }
            } else {
                adapter.addItems(goodsList, true);
            }
            // A page shorter than IApiConfig.retryCount is taken as the last one. For example,
            // with a value of 10, a page of 7 rows ends load-more and a page of 10 keeps it
            // enabled.
            boolean noMoreData = goodsList.size() < IApiConfig.retryCount;
            refreshLayout.setNoMoreData(noMoreData);
        }
        updateEmptyState();
        allSelectContainer.setSelected(isAllSelected());
    }

    @Override
    public void onListError(int code, String msg) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (pageIndex > 1) {
            pageIndex--;
        }

        if (code == CustomException.NETWORK_ERROR) {
            if (adapter.getItemCount() == 0) {
                toggleFailView(true);
            }
        } else {
            updateEmptyState();
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDeleteError(String message) {
        dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        updateEmptyState();
    }

    @Override
    public void onListEmpty() {
        dismissLoading();

        ToastUtils.showToast("删除成功");
        ArrayList<String> stringList = new ArrayList<>();
        // Walks backwards so removing index i does not shift rows still to be visited. For
        // example, with rows 1 and 3 of 5 checked, row 3 goes first and row 1 is still at index 1.
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked()) {
                stringList.add(shopBusBean.getGoodsId());
                adapter.removeItem(i, false);
            }
        }
        // Rows were removed with notification turned off, so one full refresh redraws them all at
        // once.
        adapter.notifyDataSetChanged();
        allSelectContainer.setSelected(isAllSelected());
        // If the deletion emptied the list, page 1 is reloaded; this also brings back the empty
        // layout when nothing is left.
        if (adapter.getItemCount() == 0) {
            onRefresh(refreshLayout);
        }

        // Tells other screens which goods ids left the cart and how many.
        GoodsRemoveBusEvent event = new GoodsRemoveBusEvent();
        event.setCount(stringList.size());
        event.setGoodsIds(stringList);
        EventBus.getDefault().post(event);
    }


    @Override
    public void onClick(View v) {
        // When everything is selected, a tap clears the selection and sets the total straight to
        // 0.0. Otherwise it selects all only in edit mode or when some row has status 0, so a cart
        // with no sellable goods stays unselected outside edit mode.
        if (v.getId() == R.id.all_select_container) {
            if (isAllSelected()) {
                allSelectContainer.setSelected(false);
                selectAllItems(false);
                totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, 0.0, 18));
            } else if (editMode || hasSelectableItem()) {
                allSelectContainer.setSelected(true);
                selectAllItems(true);
                totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.total_view) {
            // Builds a "|"-terminated list of checked, status-0 goods that are not of either PK
            // type, for example "11|12|". PK goods are left out, and this string is only used for
            // the check in createOrder.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ShopBusBean busBean = adapter.getItem(i);
                if (busBean.isChecked() && busBean.getGoodsStatus() == 0 && busBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE && busBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE_1) {
                    stringBuilder.append(busBean.getGoodsId());
                    stringBuilder.append("|");

                }
                if (busBean.isChecked() && busBean.getGoodsStatus() == 0 && (busBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE || busBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE_1)) {
                    busBean.getGoodsId();
                }
            }
            createOrder(stringBuilder.toString());
        } else if (v.getId() == R.id.delete_view) {
            // The statistic is recorded on every delete tap, even when nothing is checked.
            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            statisticsDataBean.setClickTag("shopCarDeleteClick");
            StatisticsRoomManager.getInstance(v.getContext()).recordClickEvent(statisticsDataBean);
            if (hasCheckedItem()) {
                // Deletion is sent by cart relation id (getShopcartGoodsRelatId), not by goods id.
                // In edit mode any checked row counts, whatever its status.
                List<String> goodsIds = new ArrayList<>();
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    ShopBusBean busBean = adapter.getItem(i);
                    if (busBean.isChecked()) {
                        goodsIds.add(busBean.getShopcartGoodsRelatId());
                    }
                }

                showDeleteConfirm(goodsIds);
            } else {
                ToastUtils.showToast("请选择要删除的商品");
            }
        } else if (v.getId() == R.id.empty_view) {
            // Goes to the main screen with tab index 0 so the user can look for goods.
            ARouter.getInstance().build("/dkzs/main").withInt("current_index", 0).navigation();
        }
    }


    /**
     * In edit mode any checked row counts. Otherwise a row counts only when it is checked and has
     * status 0, so a checked off-shelf row alone gives false.
     */
    private boolean hasCheckedItem() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean busBean = adapter.getItem(i);
            if (editMode) {
                if (adapter.getItem(i).isChecked()) return true;
            } else if (busBean.isChecked() && busBean.getGoodsStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false in edit mode. Outside it, true as soon as one row has status 0.
     */
    private boolean hasSelectableItem() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean busBean = adapter.getItem(i);
            if (!editMode && busBean.getGoodsStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on an empty list. In edit mode every row must be checked. Otherwise there must
     * be at least one status-0 row and all of them must be checked, while rows with other statuses
     * are ignored.
     */
    private boolean isAllSelected() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean busBean = adapter.getItem(i);
            if (editMode) {
                if (!adapter.getItem(i).isChecked()) return false;
            } else {
                if (!hasSelectableItem()) return false;
                if (!adapter.getItem(i).isChecked() && busBean.getGoodsStatus() == 0) return false;
            }
        }
        return true;
    }

    /**
     * Outside edit mode only status-0 rows change, so goods that are purchased, off-shelf or not
     * sellable keep their check state.
     */
    private void selectAllItems(boolean checked) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean busBean = adapter.getItem(i);
            if (editMode) {
                busBean.setChecked(checked);
            } else if (busBean.getGoodsStatus() == 0) {
                busBean.setChecked(checked);
            }
        }
    }

    /**
     * The title shows how many kinds of goods will be deleted. Only the left "确定" button has a
     * listener, and it starts the deletion.
     */
    private void showDeleteConfirm(List<String> shopcartGoodsRelatIds) {
        new CommonTipsDialog.Builder()
                .setTitleText("确定要删除这" + shopcartGoodsRelatIds.size() + "种商品吗？")
                .setLeftButtonText("确定").setRightButtonText("再想想")
                .setLeftButtonListener((v, dialog) -> deleteGoods(shopcartGoodsRelatIds, v, dialog))
                .build()
                .show(getSupportFragmentManager(), ShopBusActivity.class.getSimpleName());

    }

    /**
     * Joins the relation ids with "," and no trailing separator, for example ["7","9"] becomes
     * "7,9". The loading dialog stays up until onListEmpty or onDeleteError dismisses it.
     */
    private void deleteGoods(List<String> shopcartGoodsRelatIds, View v, CommonTipsDialog dialog) {
        showLoadingDialog();
        StringBuilder goodsIds = new StringBuilder();
        for (int i = 0; i < shopcartGoodsRelatIds.size(); i++) {
            goodsIds.append(shopcartGoodsRelatIds.get(i));
            if (i != shopcartGoodsRelatIds.size() - 1) {
                goodsIds.append(",");
            }
        }
        showLoadingDialog();
        presenter.removeFromCart(goodsIds.toString().trim());
    }


    /**
     * Observed once for the activity's lifetime. The buy-condition list arrives only after
     * checkPkSettlement calls fetchShopCarPkBuyCondition.
     */
    private void observeViewModel() {
        // PK购买条件
        buyConditionViewModel.getPkBuyConditions().observe(this, this::handleBuyConditions);

        // 展示返回的提示信息
        buyConditionViewModel.getBuyConditionResponse().observe(this, res -> {
            ToastUtils.showToast(res.getMsg());
        });
    }

    /**
     * A missing or empty condition list lets settlement go on. Null entries are skipped, and only
     * conditions whose buyAlertState is not 3 are shown to the user. For example, states [3, 1, 3]
     * give one dialog.
     */
    private void handleBuyConditions(List<? extends PkBuyConditionBean> res) {
        if (res == null || res.isEmpty()) {
            requestPkPreCourses();
            return;
        }
        List<PkBuyConditionBean> notSatisfied = new ArrayList<>();
        for (PkBuyConditionBean b : res) {
            if (b == null) continue;
            if (b.getBuyAlertState() != 3) notSatisfied.add(b);
        }
        if (notSatisfied.isEmpty()) {
            requestPkPreCourses();
        } else {
            showBuyConditionDialog(notSatisfied, 0);
        }
    }

    /**
     * 顺序弹出每个 PkBuyConditionBean 的购买条件弹窗；
     * "继续结算" → 推进下一个，全部弹完后继续结算；
     * "暂不下单" → 重置购物车选中状态
     */
    private void showBuyConditionDialog(List<PkBuyConditionBean> list, int index) {
        // Once the index passes the last condition, every dialog was accepted and settlement goes
        // on.
        if (list == null || index >= list.size()) {
            requestPkPreCourses();
            return;
        }
        PkBuyConditionBean item = list.get(index);
        new PkConditionTipsDialog.Builder()
                .setTitleText("温馨提示")
                .setContentText(item.getBuyAlertContent())
                .setDiscountsBean(item.getPkDiscountLackGoodsGroupList())
                .setLeftButtonText("继续结算")
                .setRightButtonText("暂不下单")
                .setLeftButtonListener(new IOnDialogLeftButtonListener<PkConditionTipsDialog>() {
                    @Override
                    public void onLeftButtonClick(View view, PkConditionTipsDialog dialog) {
                        // Each accepted dialog shows the next one, so the dialogs appear one after
                        // another rather than all at once.
                        showBuyConditionDialog(list, index + 1);
                    }
                })
                .setRightButtonListener(new IOnDialogRightButtonListener<PkConditionTipsDialog>() {
                    @Override
                    public void onRightButtonClick(View view, PkConditionTipsDialog dialog) {
                        clearSelectionAndRefresh();
                    }
                })
                .build().show(getSupportFragmentManager(), "PkConditionDialog_" + index);
    }

    /**
     * 购物车清空选中状态 & 刷新列表
     */
    private void clearSelectionAndRefresh() {
        // After the adapter changes its checks, the total and the all-select box are recomputed
        // from its items.
        adapter.uncheckPkGoods();
        adapter.notifyDataSetChanged();
        totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
        allSelectContainer.setSelected(isAllSelected());
    }

    /**
     * 结算选中商品：有关联的齐购PK商品时先经 openCourseHelper 校验，再进入预下单页
     *
     * @param arrayListSelect
     */
    private void goToPay(ArrayList<ShopBusBean> arrayListSelect) {
        // Scans the adapter's rows, not the argument, and uses only checked rows with status 0.
        // PK_GOODS_TYPE_1 rows with relation type 0 become single relation items, other
        // PK_GOODS_TYPE_1 rows go to pkSelect, and PK_GOODS_TYPE rows join neither list. The
        // parseInt calls need numeric goods ids.
        List<ShopcartGoodsRelatItem> pkSelect = new ArrayList<>();
        StringBuilder commonBuilder = new StringBuilder();
        List<Object> singlePkRelList = new ArrayList<>();
        for (ShopBusBean shopBusBean : adapter.getItems()) {
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0) {
                if (shopBusBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE_1) {
                    if (shopBusBean.getRelatType() == 0) {
                        singlePkRelList.add(openCourseHelper.buildSingleRelatItem(Integer.parseInt(shopBusBean.getGoodsId()), shopBusBean.getRelatType(), shopBusBean.getRelatId(), shopBusBean.getVersionId()));
                    } else {
                        pkSelect.add(new ShopcartGoodsRelatItem(Integer.parseInt(shopBusBean.getGoodsId()), shopBusBean.getRelatType(), shopBusBean.getRelatId(), shopBusBean.getVersionId(), "", ""));
                    }
                }
                // Non-PK goods ids are joined with "|" and no trailing separator, for example
                // "11|12".
                if (shopBusBean.getGoodsType() != GoodsTypeConstans.PK_GOODS_TYPE && shopBusBean.getGoodsType() != GoodsTypeConstans.PK_GOODS_TYPE_1) {
                    if (commonBuilder.length() != 0) {
                        commonBuilder.append("|");
                    }
                    commonBuilder.append(shopBusBean.getGoodsId());
                }
            }
        }
        // Without related PK goods the pay page opens at once. The single relation items are
        // passed as JSON, or as "" when there are none.
        if (EmptyUtils.isEmpty(pkSelect)) {
            Intent intent = PayNotGiftActivity.buildIntentWithRelat(this, arrayListSelect,
                    EmptyUtils.isNotEmpty(singlePkRelList) ? JsonUtils.toJson(singlePkRelList) : "");
            startActivity(intent);
        } else {
            // With related PK goods, openCourseHelper checks them first and its callback opens the
            // pay page with any gift items added.
            openCourseHelper.checkShopBusOpenCourse(
                    pkSelect,
                    commonBuilder.toString(),
                    (giftItems) -> navigateToPayAfterGift(singlePkRelList, arrayListSelect, giftItems)
            );
        }
    }

    /**
     * Returns kotlin.Unit because it is passed to the Kotlin helper as a lambda. The gift items
     * are appended to the list built in goToPay, so the JSON carries both kinds of relation items.
     */
    private kotlin.Unit navigateToPayAfterGift(
            List<Object> singlePkRel,
            ArrayList<ShopBusBean> selectList,
            List<?> giftItems) {
        if (EmptyUtils.isNotEmpty(giftItems)) {
            singlePkRel.addAll(giftItems);
        }
        startActivity(PayNotGiftActivity.buildIntentWithRelat(ShopBusActivity.this, selectList,
                EmptyUtils.isNotEmpty(singlePkRel) ? JsonUtils.toJson(singlePkRel) : ""));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * 校验选中的常规商品，通过后再结算
     *
     * @param goodsIdStr 以|分隔的常规商品id
     */
    private void createOrder(String goodsIdStr) {
        // Of these callbacks, only showLoading and onMessage act. showLoading starts settlement
        // directly. onMessage first asks the user, and its right button, "直接结算", resumes the same
        // settlement.
        OrderCreateView view = new OrderCreateView() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onQuestion(OrderQuestionBean data) {

            }

            @Override
            public void onOrderCreated(OrderCreateResponse response) {

            }

            @Override
            public void onContractError(int code, String message) {

            }

            @Override
            public void onContractChecked(ContractValidBean contractValidBean, boolean isPayRequest) {

            }

            @Override
            public void onShopBusList(int dataType, String source, List<ShopBusBean> list) {

            }

            @Override
            public void showLoading() {
                settleSelected();
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onMessage(String message) {
                // The left button, "我再想想", has no listener, so choosing it does not settle.
                new CommonTipsDialog.Builder()
                        .setTitleText("温馨提示")
                        .setContentText(message)
                        .setLeftButtonText("我再想想")
                        .setRightButtonText("直接结算")
                        .setRightButtonListener((v, dialog) -> onContinueClick(v, dialog))
                        .build()
                        .show(getSupportFragmentManager(), "ShopBusActivity");
            }

            private void onContinueClick(View v, CommonTipsDialog dialog) {
                settleSelected();
            }

            @Override
            public void onOrderCreateError(int code, String message) {

            }
        };
        // checkSmallPackGoods receives the "|"-terminated non-PK id string built in onClick.
        OrderCreatePresenter orderCreatePresenter = new OrderCreatePresenter(this, view);
        orderCreatePresenter.checkSmallPackGoods(goodsIdStr);
    }

    private void settleSelected() {
        // The statistic is recorded on each settlement attempt, including ones stopped by the
        // toast below.
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag("shopCarSettlementClick");
        StatisticsRoomManager.getInstance(this).recordClickEvent(statisticsDataBean);
        if (hasCheckedItem()) {
            // hasCheckedItem follows the current mode. Outside edit mode it needs a checked row
            // with status 0.
            checkPkSettlement();
        } else {
            ToastUtils.showToast("您还没有选择商品");
        }
    }

    private void checkPkSettlement() {
        // Splits checked status-0 goods into non-PK and PK ids, each joined with "|" and no
        // trailing separator. For example, rows 11 (course), 21 (PK) and 12 (course) give "11|12"
        // and "21".
        StringBuilder commonBuilder = new StringBuilder();
        StringBuilder pkBuilder = new StringBuilder();
        ShopBusBean shopBusBean;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0 && shopBusBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE && shopBusBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE_1) {
                if (commonBuilder.length() != 0) {
                    commonBuilder.append("|");
                }
                commonBuilder.append(shopBusBean.getGoodsId());
            }
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0 && (shopBusBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE || shopBusBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE_1)) {
                if (pkBuilder.length() != 0) {
                    pkBuilder.append("|");
                }
                pkBuilder.append(shopBusBean.getGoodsId());
            }
        }
        // Each settlement starts with an empty map, so goods from an earlier attempt are not
        // carried over.
        selectedGoodsMap.clear();
        // Without PK goods the grade and buy-condition checks are skipped.
        if (EmptyUtils.isEmpty(pkBuilder.toString())) {
            requestPreCourses();
        } else {
            // PK goods need a grade on the user profile. The left button opens main tab 1 and the
            // right button unchecks the PK goods through clearSelectionAndRefresh.
            if (EmptyUtils.isEmpty(UserInformation.getInstance().getPkGrade())) {
                new CommonTipsDialog.Builder()
                        .setTitleText("您当前还未确认年级！")
                        .setContentText("购买齐购PK需先确认年级，否则无法购买齐购PK。<br>请前往APP齐购PK首页确认年级！")
                        .setLeftButtonText("齐购PK首页")
                        .setRightButtonText("暂不下单")
                        .setLeftRightButtonListener(new IOnDialogLeftRightButtonListener<CommonTipsDialog>() {
                            @Override
                            public void onLeftButtonClick(View view, CommonTipsDialog dialog) {
                                ARouter.getInstance()
                                        .build("/dkzs/main")
                                        .withInt("current_index", 1)
                                        .navigation();
                            }

                            @Override
                            public void onRightButtonClick(View view, CommonTipsDialog dialog) {
                                clearSelectionAndRefresh();
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), "noGradeDialog");
            } else {
                // The helper checks the non-PK ids. Its callback adds the grade-limit goods it
                // returns to the map and then fetches the buy conditions, which reach
                // handleBuyConditions through the ViewModel observer.
                buyConditionHelper.check(commonBuilder.toString(), new Function1<List<PKDiscountsGoodsBean>, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(List<PKDiscountsGoodsBean> gradeLimitGoodsBeans) {
                        for (PKDiscountsGoodsBean bean : gradeLimitGoodsBeans) {
                            ShopBusBean busBean = new ShopBusBean();
                            busBean.setGoodsId(bean.getGoodsId());
                            busBean.setGoodsTitle(bean.getGoodsName());
                            busBean.setGoodsType(bean.getGoodsType());
                            selectedGoodsMap.put(busBean.getGoodsId(), busBean);
                        }
                        buyConditionViewModel.fetchShopCarPkBuyCondition(commonBuilder.toString(), pkBuilder.toString());
                        return null;
                    }
                });
            }
        }

    }

    private void requestPkPreCourses() {
        // Both strings hold checked status-0 ids with a trailing "|", non-PK ids in one and PK ids
        // in the other.
        StringBuilder pkBuilder = new StringBuilder();
        StringBuilder notPkBuilder = new StringBuilder();
        ShopBusBean shopBusBean;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0 && shopBusBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE && shopBusBean.getGoodsType()!=GoodsTypeConstans.PK_GOODS_TYPE_1) {
                notPkBuilder.append(shopBusBean.getGoodsId());
                notPkBuilder.append("|");
            }
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0 && (shopBusBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE || shopBusBean.getGoodsType()==GoodsTypeConstans.PK_GOODS_TYPE_1)) {
                pkBuilder.append(shopBusBean.getGoodsId());
                pkBuilder.append("|");
            }
        }
        // Each call makes a new LiveData observed with this activity as owner. The presenter
        // delivers the PK pre-course list into it, which then goes to handlePkPreCourses.
        MutableLiveData liveData = new MutableLiveData<>();
        liveData.observe(this, (Observer<List>) pkPreCourseBeans -> {
            handlePkPreCourses(pkPreCourseBeans);
        });
        PkPerCourseViewImpl pkPreCourseView = new PkPerCourseViewImpl(this);
        new PkPreCoursePresenter(this, pkPreCourseView).loadPkPreCourses(notPkBuilder.toString(), pkBuilder.toString(), 2, liveData);
    }

    private void handlePkPreCourses(List pkPreCourseBeans) {
        // The raw list is cast to PkPreGoodsListBean items. Each one is put in the map with its
        // price as the original price, and settlement then goes on with requestPreCourses.
        for (PkPreCourseBean.PkPreGoodsListBean pkPreGoodsListBean : (List<PkPreCourseBean.PkPreGoodsListBean>) pkPreCourseBeans) {
            ShopBusBean busBean = new ShopBusBean();
            busBean.setGoodsId(pkPreGoodsListBean.getGoodsId());
            busBean.setGoodsTitle(pkPreGoodsListBean.getGoodsName());
            busBean.setGoodsType(pkPreGoodsListBean.getGoodsType());
            busBean.setOrgPrice(pkPreGoodsListBean.getPrice());
            selectedGoodsMap.put(busBean.getGoodsId(), busBean);
        }
        requestPreCourses();
    }

    private void requestPreCourses() {
        // Collects every checked status-0 id, PK and non-PK alike, each followed by "|".
        StringBuilder idStringBuilder = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0) {
                idStringBuilder.append(shopBusBean.getGoodsId());
                idStringBuilder.append("|");
            }
        }
        // Drops the trailing "|". For example, "11|21|" becomes "11|21". At least one id must have
        // been appended.
        String goodsIds = idStringBuilder.substring(0, idStringBuilder.length() - 1);
        MutableLiveData liveData = new MutableLiveData<>();
        // The presenter delivers its result into this LiveData, and the observer passes it to
        // handlePreCourses.
        liveData.observe(this, o -> {
            handlePreCourses(o);
        });
        PerCourseViewImpl perCourseView = new PerCourseViewImpl(this);
        new PreCoursePresenter(this, perCourseView).loadPreCourses(goodsIds, 4, liveData);
    }

    private void handlePreCourses(Object o) {
        // Only an ArrayList payload is read as pre-course goods, including discount price,
        // original price and gifts. Any other payload goes straight to collecting the cart rows.
        if (o instanceof ArrayList) {
            for (PreCourseBean.PreGoodsListBean bean : (List<PreCourseBean.PreGoodsListBean>) o) {
                ShopBusBean busBean = new ShopBusBean();
                busBean.setGoodsId(bean.getGoodsId());
                busBean.setCoverImgUrl(bean.getCoverImgUrl());
                busBean.setGoodsTitle(bean.getGoodsName());
                busBean.setGoodsType(bean.getGoodsType());
                busBean.setGoodsPrice(bean.getDiscountPrice());
                busBean.setOrgPrice(bean.getPrice());
                busBean.setGiftGoodsList(bean.getGiftGoodsList());
                selectedGoodsMap.put(busBean.getGoodsId(), busBean);
            }
        }
        ArrayList<ShopBusBean> arrayList = new ArrayList<>();
        // Checked status-0 cart rows are put last, so they replace any entry with the same id but
        // keep its earlier position. For example, with {11: pre-course, 21: PK}, row 11 replaces
        // the first value and row 12 is appended.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (shopBusBean.isChecked() && shopBusBean.getGoodsStatus() == 0) {
                selectedGoodsMap.put(shopBusBean.getGoodsId(), shopBusBean);
            }
        }
        for (Map.Entry<String, ShopBusBean> entry : selectedGoodsMap.entrySet()) {
            arrayList.add(entry.getValue());
        }
        // The map's entries, in insertion order, become the list for the pay page.
        goToPay(arrayList);
    }

    private void updateEmptyState() {
        // The fail view is hidden first so it never shows together with the list or the empty
        // layout.
        toggleFailView(false);
        // A non-empty list shows the list, bottom bar and edit button. An empty one shows the
        // empty layout and hides the edit button and bottom bar.
        if (adapter.getItemCount() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.VISIBLE);
            titleLayout.setTvRightTitleVisibility(View.VISIBLE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.GONE);
            titleLayout.setTvRightTitleVisibility(View.GONE);
        }
    }


    /**
     * Registered on the application-wide LocalBroadcastManager in initLocalBroadcast and
     * unregistered in onDestroy.
     */
    private LocalBroadcastReceiver localReceiver;

    /**
     * 初始化本地广播接收者
     */
    private void initLocalBroadcast() {
        localReceiver = new LocalBroadcastReceiver();
        // 设置接收广播的类型
        IntentFilter filter = new IntentFilter();
        // Only the "no_order_from_pre" action is received. It names one goods id whose check
        // should be dropped.
        filter.addAction("no_order_from_pre");
        // 动态注册,在onDestroy()方法中取消注册
        LocalBroadcastManager.getInstance(EducationApplication.getInstance()).registerReceiver(localReceiver, filter);
    }

    /**
     * 本地广播接收者，收到后取消对应商品的选中状态
     */
    public class LocalBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the expected action are ignored.
            if (intent == null)
                return;
            String action = intent.getAction();
            if ("no_order_from_pre".equals(action)) {
                // A "goodsId" extra is expected. Only the first row with that id is unchecked. The
                // all-select box is then cleared directly, and the total is recomputed before
                // returning.
                String goodsId = intent.getStringExtra("goodsId");
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    if (goodsId.equals(adapter.getItem(i).getGoodsId())) {
                        adapter.getItem(i).setChecked(false);
                        adapter.notifyDataSetChanged();
                        allSelectContainer.setSelected(false);
                        totalPriceView.setText(PriceUtil.buildBusTotal(ShopBusActivity.this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Applies status updates from other screens: stop set 1, halted set 4, purchased set 3, normal
     * set 0, not-for-sale set 5. The checks run in that order, so an id in several sets keeps the
     * last match; for example, an id in both the stop and normal sets ends at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsStopEvent(GoodsStopEvent event) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (event.getStopSet() != null && event.getStopSet().contains(shopBusBean.getGoodsId())) {
                shopBusBean.setGoodsStatus(1);
            }
            if (event.getHaltSalesSet() != null && event.getHaltSalesSet().contains(shopBusBean.getGoodsId())) {
                shopBusBean.setGoodsStatus(4);
            }
            if (event.getPurchasedSet() != null && event.getPurchasedSet().contains(shopBusBean.getGoodsId())) {
                shopBusBean.setGoodsStatus(3);
            }
            if (event.getNormalSet() != null && event.getNormalSet().contains(shopBusBean.getGoodsId())) {
                shopBusBean.setGoodsStatus(0);
            }
            if (event.getNotSaleSet() != null && event.getNotSaleSet().contains(shopBusBean.getGoodsId())) {
                shopBusBean.setGoodsStatus(5);
            }
        }
        // Statuses decide what is checkable and counted, so the rows, all-select box and total are
        // all refreshed.
        adapter.notifyDataSetChanged();
        allSelectContainer.setSelected(isAllSelected());
        totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
    }

    /**
     * Removes the goods named by the event from the cart list. It walks backwards so removals do
     * not shift rows still to be visited, then posts a GoodsRemoveBusEvent with the removed ids.
     * The event's id list must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCreateEvent(OrderCreateEvent event) {
        ArrayList<String> goodsIds = new ArrayList<>();
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            ShopBusBean shopBusBean = adapter.getItem(i);
            if (event.getGoodsIds().contains(shopBusBean.getGoodsId())) {
                goodsIds.add(adapter.getItem(i).getGoodsId());
                adapter.removeItem(i, false);
            }
        }
        // Rows were removed with notification turned off, so one full refresh follows. The empty
        // layout shows if the order took every item.
        adapter.notifyDataSetChanged();
        totalPriceView.setText(PriceUtil.buildBusTotal(this, R.string.bus_total_title, 16, PriceUtil.sumCheckedPrice(adapter.getItems()), 18));
        allSelectContainer.setSelected(isAllSelected());
        updateEmptyState();

        GoodsRemoveBusEvent ev = new GoodsRemoveBusEvent();
        ev.setCount(goodsIds.size());
        ev.setGoodsIds(goodsIds);
        EventBus.getDefault().post(ev);
    }

    /**
     * Both registrations made in onCreate are undone before the base class finishes destruction,
     * so no event or broadcast reaches a destroyed activity.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(EducationApplication.getInstance()).unregisterReceiver(
                localReceiver);
        super.onDestroy();
    }
}
