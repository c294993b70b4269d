/*
 * Shows one list of contracts whose kind is an integer type passed through newInstance. initView
 * wires a holder, its view binding, a view implementation and a presenter. The presenter reloads
 * the list for that type on every resume, pull-to-refresh and retry, and loads a contract's detail
 * when an item is tapped.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.impl.ContractImpl;
import com.alraren.ruizhidian.asurface.iview.IItemAndNetFailOnClick;
import com.alraren.ruizhidian.asurface.viewholder.ContractHolder;
import com.alraren.ruizhidian.asurface.viewholder.binding.ContractBinding;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.presenter.ContractPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ContractFragment extends BaseLoadFragment
        implements IItemAndNetFailOnClick<ContractInfoBean.ContractListBean>, OnRefreshListener {
    private ContractPresenter presenter;
    private int type;

    /**
     * The type travels in the fragment arguments, which survive recreation. initView reads it
     * back, so this factory is how the fragment is meant to be created.
     */
    public static ContractFragment newInstance(int type) {
        ContractFragment contractFragment = new ContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        contractFragment.setArguments(bundle);
        return contractFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }

    @Override
    public void initView(View view) {
        type = getArguments().getInt("type");
        ContractHolder holder = new ContractHolder();
        ContractBinding binding = new ContractBinding(view);
        binding.setHolder(holder).bindViews();
        // The fragment is passed twice: once as host and once as the item-click and retry handler
        // it implements.
        ContractImpl iview = new ContractImpl(this, holder, this);
        presenter = new ContractPresenter(getActivity(), iview);
        holder.getContractRefresh().setOnRefreshListener(this);
    }

    @Override
    public String getPageTag() {
        // Types 3, 4 and 9 get their own tags, and any other value falls back to the signed tag.
        // For example, type 5 reports contractSigned.
        if (type == 3) return "contractSigned";
        if (type == 4) return "contractCompleted";
        if (type == 9) return "contractLapser";
        return "contractSigned";
    }

    @Override
    public void onItemClick(View view, int position, ContractInfoBean.ContractListBean data) {
        // Empty items are skipped, so no detail request is sent without a contract.
        if (EmptyUtils.isEmpty(data)) {
            return;
        }
        presenter.loadContractDetail(data.getContractId());
    }

    @Override
    public void onRetry() {
        presenter.loadContractInfo(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on resume also covers the first display, which is why initView starts no load of
        // its own.
        presenter.loadContractInfo(type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadContractInfo(type);
    }
}
