/*
 * Lets the user pick one prize for a goods item and submit it together with a shipping address.
 * Launch extras give the goods id and a list index. loadData creates an AddressPresenter to fetch
 * the default billing address and asks the view model for the prize list. Submitting needs both an
 * address and a selected prize. A successful submit opens a dialog whose buttons post
 * CommitRewardEvent with the index. Address changes made on other screens arrive as EventBus
 * events while the activity is registered, between onCreate and onDestroy.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.AllpurchasePkSelectPrizeAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.PkPrizeBean;
import com.alraren.ruizhidian.bean.event.AddressDeleteEvent;
import com.alraren.ruizhidian.bean.event.CommitRewardEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.AddressPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.OrderAddressView;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration2;
import com.alraren.ruizhidian.view.widget.dialog.PkTaskCommitSuccessDialog;
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllpurchasePkSelectPrizeActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemClickListener<PkPrizeBean>, AddressDefaultView, View.OnClickListener {
    private OrderAddressView orderAddressView;
    private RecyclerView prizeList;
    private AllpurchasePkSelectPrizeAdapter prizeAdapter;

    /**
     * Read once from the launch extra, with 0 when the extra is absent. It is used for the prize
     * list request, for submitting, and is passed on to the share poster screen.
     */
    private long goodsId;
    /**
     * Index sent back in CommitRewardEvent, with -1 when the launch intent has no index.
     */
    private int currentIndex;
    private AllPurchasePkViewModel viewModel;
    /**
     * Set only by tapping a list item. It stays null until then, which commitPrize rejects.
     */
    private PkPrizeBean selectedPrize;
    private TextView commitView;
    private AddressPresenter addressPresenter;

    public static void start(Context context, Long goodsId, int postion) {
        Intent intent = new Intent(context, AllpurchasePkSelectPrizeActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("current_index", postion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_select_prize);
        // Registered before any event can change the address view, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getLongExtra("goods_id", 0);
        currentIndex = getIntent().getIntExtra("current_index", -1);
        viewModel = new ViewModelProvider(this).get(AllPurchasePkViewModel.class);
        initView();
        observeViewModel();
        retryOnNetwork();
    }

    private void initView() {
        titleLayout.setTvTitle("选择奖励");
        titleLayout.setBackgroundColor(getResources().getColor(R.color.content_color));
        setStatusBarColor(getResources().getColor(R.color.content_color));
        orderAddressView = findViewById(R.id.order_address_view);
        prizeList = findViewById(R.id.rv_prize_list);
        commitView = findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
        ArrayList<PkPrizeBean> list = new ArrayList<>();
        prizeAdapter = new AllpurchasePkSelectPrizeAdapter(this, list);
        prizeList.addItemDecoration(new VerticalItemDecoration2(0, 10, 0));
        prizeList.setAdapter(prizeAdapter);
        prizeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int showPosition, PkPrizeBean item) {
        // The adapter tracks which prize is highlighted, and the activity keeps its own reference
        // for submitting and for the success dialog.
        prizeAdapter.selectPrize(item);
        selectedPrize = item;
    }

    private void commitPrize() {
        // The address id comes from whatever bean the address view last received, whether the
        // default address or one picked by event.
        if (EmptyUtils.isEmpty(orderAddressView.getAddressId())) {
            ToastUtils.show("请添加地址后再提交");
            return;
        }
        if (selectedPrize == null) {
            ToastUtils.show("请选择奖励后再提交");
            return;
        }
        showLoadingDialog();
        viewModel.submitAddress(goodsId, selectedPrize.getPrizeId(), orderAddressView.getAddressId());
    }

    private void loadPrizeData() {
        showLoadingDialog();
        // The presenter is created only when data loads, so delete events that arrive before then
        // are ignored by the null check in onDeleteAddressEvent. Each reload replaces it with a
        // new presenter.
        addressPresenter = new AddressPresenter(this, null, null, this);
        // The loading view shown above is dismissed only by onDefaultSet or onDefaultError, not by
        // the prize list observers.
        addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
        viewModel.fetchPrizeList(goodsId);
    }

    private void observeViewModel() {
        viewModel.getPrizeList().observe(this, new Observer<List<PkPrizeBean>>() {
            @Override
            public void onChanged(List<PkPrizeBean> pkPrizeBeans) {
                // A null or empty list leaves the adapter with its previous data.
                if (EmptyUtils.isEmpty(pkPrizeBeans)) {
                    return;
                }
                prizeAdapter.setData(pkPrizeBeans);
            }
        });
        viewModel.getPrizeListResponse().observe(this, new Observer<ResponseBean<List<PkPrizeBean>>>() {
            @Override
            public void onChanged(ResponseBean<List<PkPrizeBean>> listResponseBean) {
                // Shows the fail view whenever this response LiveData emits, whatever its content.
                setFailViewVisible(true);
            }
        });
        viewModel.getAddressResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The success dialog needs the selected prize for its text and image.
                if (selectedPrize == null) {
                    return;
                }
                dismissLoading();
                new PkTaskCommitSuccessDialog.Companion.Builder()
                        .title("恭喜您，礼品申请成功")
                        .content("您的礼品是：" + selectedPrize.getPrizeName() + "\n我们将尽快为您邮寄礼品。")
                        .imgUrl(selectedPrize.getCoverImageUrl())
                        .rightButtonListener(new IOnDialogRightButtonListener<PkTaskCommitSuccessDialog>() {
                            @Override
                            public void onRightButtonClick(View l, PkTaskCommitSuccessDialog d) {
                                // The right button reports the reward and opens the share poster
                                // but leaves this screen open. The close button reports it and
                                // finishes.
                                EventBus.getDefault().post(new CommitRewardEvent(currentIndex));
                                openSharePoster(selectedPrize.getCoverImageUrl(), selectedPrize.getPrizeName());
                            }
                        }).closeListener(new IOnDialogCloseListener<PkTaskCommitSuccessDialog>() {
                            @Override
                            public void onDialogClose(View v, PkTaskCommitSuccessDialog dialog) {
                                EventBus.getDefault().post(new CommitRewardEvent(currentIndex));
                                finish();
                            }
                        }).build().show(getSupportFragmentManager(), "commitSuccessDialog");
            }
        });
        viewModel.getAddressResponse().observe(this, new Observer<ResponseBean<String>>() {
            @Override
            public void onChanged(ResponseBean<String> sResponseBean) {
                dismissLoading();
                // Shows the message carried in the response.
                ToastUtils.show(sResponseBean.getMsg());
            }
        });
    }

    /**
     * 拿到默认地址
     */
    @Override
    public void onDefaultSet(AddressBean addressBean, int useType) {
        dismissLoading();
        // The address view is given the default address, or null in onDefaultError, so an empty id
        // then blocks commitPrize.
        orderAddressView.setAddress(addressBean, true);
    }

    @Override
    public void loadData() {
        loadPrizeData();
    }

    @Override
    public void onDefaultError(String msg, int useType) {
        dismissLoading();
        orderAddressView.setAddress(null, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            commitPrize();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressEvent(AddressBean addressBean) {
        // Receives every AddressBean posted on EventBus, including the one AddressAddActivity
        // posts after saving, and shows it as the current address.
        orderAddressView.setAddress(addressBean, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteAddressEvent(AddressDeleteEvent addressDeleteEvent) {
        // The default address is re-queried only when the deleted id matches the one shown.
        // Deleting any other address leaves the view as it is.
        if (!TextUtils.isEmpty(orderAddressView.getAddressId())
                && orderAddressView.getAddressId().equals(addressDeleteEvent.getAddressId())) {
            if (addressPresenter != null) {
                addressPresenter.queryDefaultAddress(AddressPresenter.USE_TYPE_BILLING);
            }
        }
    }

    /**
     * Passes the goods id along with the prize image and name to the poster screen.
     */
    public void openSharePoster(String prizeimage, String prizename) {
        Intent intent = new Intent(this, PkPrizeHighLightSharePosterActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("prizeImage", prizeimage);
        intent.putExtra("prizeName", prizename);
        startActivity(intent);
    }
}
