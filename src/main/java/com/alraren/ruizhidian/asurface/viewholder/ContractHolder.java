/*
 * Holds three view references for a contract list screen. ContractBinding.bindViews fills them
 * through the setters, and other code reads them back through the getters.
 */
package com.alraren.ruizhidian.asurface.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public class ContractHolder {

    /**
     * Each field stays null until its setter runs, so its getter returns null if read before
     * binding.
     */
    private CustomSmartRefreshLayout contractRefresh;
    private MagicLayout contractLayout;
    private RecyclerView contractRecyclerView;

    public MagicLayout getContractLayout() {
        return contractLayout;
    }

    public CustomSmartRefreshLayout getContractRefresh() {
        return contractRefresh;
    }

    public RecyclerView getContractRecyclerView() {
        return contractRecyclerView;
    }

    public void setContractLayout(MagicLayout contractLayout) {
        this.contractLayout = contractLayout;
    }

    public void setContractRefresh(CustomSmartRefreshLayout contractRefresh) {
        this.contractRefresh = contractRefresh;
    }

    public void setContractRecyclerView(RecyclerView contractRecyclerView) {
        this.contractRecyclerView = contractRecyclerView;
    }

}
