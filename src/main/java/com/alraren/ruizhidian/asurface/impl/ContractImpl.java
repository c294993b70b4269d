/*
 * Drives the contract list screen from presenter callbacks: loaded contracts fill a
 * ContractAdapter created in the constructor, an empty result shows a placeholder whose text
 * depends on the contract status, and failures end the refresh and show a toast. The bean from the
 * last list load is kept so that opening a contract can tell whether more than one exists. Opening
 * a contract either shows a wait dialog or saves its id and launches WebContractActivity.
 */
package com.alraren.ruizhidian.asurface.impl;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.WebContractActivity;
import com.alraren.ruizhidian.asurface.adapter.ContractAdapter;
import com.alraren.ruizhidian.asurface.fragment.ContractFragment;
import com.alraren.ruizhidian.asurface.iview.IContractView;
import com.alraren.ruizhidian.asurface.iview.IItemAndNetFailOnClick;
import com.alraren.ruizhidian.asurface.viewholder.ContractHolder;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.alraren.ruizhidian.web.WebViewLauncher;

import java.util.ArrayList;

/**
 * 描述:合同列表页面View接口实现
 */
public class ContractImpl implements IContractView {

    private ContractFragment fragment;
    private ContractHolder holder;
    private ContractAdapter adapter;
    private IItemAndNetFailOnClick<ContractInfoBean.ContractListBean> clickListener;
    /**
     * Set by onContractInfoLoaded; onContractDetailLoaded reads its info list, so a list load must
     * come before any contract is opened.
     */
    private ContractInfoBean contractInfo;

    public ContractImpl(ContractFragment f, ContractHolder h, IItemAndNetFailOnClick<ContractInfoBean.ContractListBean> l) {
        fragment = f;
        holder = h;
        clickListener = l;
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter starts empty and rows arrive through setData. One listener serves both item
        // clicks and the network-error retry.
        adapter = new ContractAdapter(fragment.getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(clickListener);
        holder.getContractRecyclerView().setAdapter(adapter);
    }

    private void showSignTips() {
        new CommonTipsDialog.Builder()
                .setRightButtonText("我知道了")
                .setTitleText("合同生成中，请稍后签署~")
                .build()
                .show(fragment.getFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onContractInfoLoaded(ContractInfoBean bean, int contractStatus) {
        // The pull-to-refresh indicator is ended before any branch, so it stops on both data and
        // empty results.
        holder.getContractRefresh().finishRefresh();
        fragment.showNetFailView();
        contractInfo = bean;
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(contractInfo.getInfo())) {
            adapter.setData(bean.getInfo());
        } else {
            fragment.showHoldState(R.mipmap.icon_no_content_contract, getEmptyMessage(contractStatus));
        }
    }

    @Override
    public void onContractError(String errorMessage) {
        holder.getContractRefresh().finishRefresh();
        // The retry listener is attached only when the list has no rows, so rows already shown
        // stay in place after a failed reload.
        if (adapter.getItemCount() <= 0) {
            fragment.setNetErrorClickListener(clickListener);
        }
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage)
                ? fragment.getString(R.string.net_error) : errorMessage);
    }

    @Override
    public void onContractDetailLoaded(ContractDetailBean bean, long id, boolean isSign) {
        // Only a signing request for a contract with contractGenerate 0 and opCode 2 is stopped
        // here; viewing the same contract still opens it.
        if (isSign && bean.getContractGenerate() == 0 && bean.getOpCode() == 2) {
            //合同生成中且是签署操作时
            showSignTips();
            return;
        }

        // The id is saved under CONTRACT_ID before the web page is launched.
        SharedPreferenceUtil.putLong("CONTRACT_ID", id);
        // setContractExist is true only when signing and the last loaded list holds more than one
        // contract; for example two contracts with isSign give true, while one contract gives
        // false.
        WebViewLauncher.create(fragment.getContext())
                .setUrl(bean.getUrl())
                .setActivityClass(WebContractActivity.class)
                .setContractExist(contractInfo.getInfo().size() > 1 && isSign)
                .start();
    }

    /**
     * 获取空页面提示信息
     */
    private String getEmptyMessage(int contractStatus) {
        // Statuses other than 3, 4 and 9 keep the generic no-content text; for example status 4
        // returns the no-signed-agreements text.
        String message = "暂无内容";
        switch (contractStatus) {
            case 3:
                message = "暂无待签署合同";
                break;
            case 4:
                message = "暂无已签署协议";
                break;
            case 9:
                message = "暂无已失效合同";
                break;
        }
        return message;
    }
}
