/*
 * Bottom sheet fragment listing the goods of a live session. initView asks LivePresenter for the
 * session's goods and observes its goods and error data. Results fill the adapter and the count
 * line, and failures or empty results show the empty view instead. The window style overrides make
 * it full width, 326dp tall and anchored to the bottom.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.pay.LiveGoodsBean;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.live.adapter.LiveGoodsListAdapter;
import com.alraren.ruizhidian.presenter.LivePresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

/**
 * @description: 直播间商品弹窗
 */
public class LiveGoodsListDialog extends BaseDialogFragment {
    private Builder dialogBuilder;
    private LiveGoodsListAdapter goodsAdapter;


    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, LiveGoodsListDialog> {

        private String sessionId;

        @Override
        public LiveGoodsListDialog.Builder self() {
            return this;
        }

        @Override
        public LiveGoodsListDialog build() {
            return new LiveGoodsListDialog(this);
        }

        public LiveGoodsListDialog.Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
    }

    public LiveGoodsListDialog() {

    }

    private LiveGoodsListDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_goods_list;
    }


    /**
     * Closes the sheet first, then opens the order list route.
     */
    private void onOrderClicked(View v) {
        dismiss();
        ARouter.getInstance().build("/dkzs/orderList").navigation();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * A null bean or an empty records list both show the empty view. Otherwise the list is shown
     * and the count line is set, for example "共3件商品" for 3 records.
     */
    private void updateGoods(LinearLayout emptyView, RecyclerView recyclerView, TextView goodsInfoView, LiveGoodsBean liveGoodsBean) {
        if (EmptyUtils.isEmpty(liveGoodsBean)) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        List<LiveGoodsBean.LiveGoodsInfoBean> records = liveGoodsBean.getRecords();
        if (EmptyUtils.isEmpty(records)) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        goodsAdapter.setData(records);

        goodsInfoView.setText("共" + records.size() + "件商品");
    }

    private static void showEmpty(LinearLayout emptyView, RecyclerView recyclerView, ResponseBean error) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    /**
     * Full width and a fixed 326dp height. If the params or the context are missing, fresh default
     * params are returned instead.
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (EmptyUtils.isEmpty(layoutParams) || EmptyUtils.isEmpty(getContext())) return new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DeviceUtils.dpToPxRounded(getContext(), 326);
        return layoutParams;
    }

    /**
     * Left empty so the base class's style step does nothing for this sheet.
     */
    @Override
    protected void applyStyle() {

    }

    @Override
    protected void applyWindowStyle(Window window) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_Animation_Bottom);
        // Removing the decor view padding lets the full-width params reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The computed params are stored on the builder before the base implementation runs.
        dialogBuilder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;

        LivePresenter presenter = new LivePresenter(getContext());
        // The request goes out before the observers below are registered. Results are handled by
        // whatever value the presenter's data holds once they observe it.
        presenter.fetchGoods(dialogBuilder.sessionId);

        RecyclerView recyclerView = root.findViewById(R.id.rv_goods_list);
        TextView goodsInfoView = root.findViewById(R.id.tv_goods_info);
        TextView orderView = root.findViewById(R.id.tv_order);
        LinearLayout emptyView = root.findViewById(R.id.ll_no_goods);

        recyclerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        recyclerView.setAdapter(goodsAdapter = new LiveGoodsListAdapter(dialogBuilder.sessionId));

        orderView.setOnClickListener(this::onOrderClicked);
        // A click reported by the adapter closes the sheet.
        goodsAdapter.setClickListener(this::onCloseClicked);
        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        presenter.getGoodsLiveData().observe(this, bean -> updateGoods(emptyView, recyclerView, goodsInfoView, bean));
        presenter.getErrorLiveData().observe(this, bean -> showEmpty(emptyView, recyclerView, bean));
    }

}
