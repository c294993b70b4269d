/*
 * Applies one page of loaded results to a list adapter and a refresh layout. Page 1 replaces the
 * items and later pages append them; a null or empty result stops further loading.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import java.util.List;

public class LoadSuccessUtil<T> {
    public void handleLoadSuccess(CustomSmartRefreshLayout mRefreshLayout, BaseRecyclerAdapter mAdapter, List<T> list, int mCurrentCounter) {
        if (list == null){
            // Items are cleared only on the first page (counter 1 or less); a failed later page
            // keeps the rows already shown.
            if (mCurrentCounter <= 1){
                mAdapter.clearItems(false);
            }
            mRefreshLayout.setNoMoreData(true);
        }else if (!list.isEmpty()){
            // A non-empty list with a counter of 0 falls to addItems, not replaceItems.
            if (mCurrentCounter == 1){
                mAdapter.replaceItems(list,true);
            }else{
                mAdapter.addItems(list,true);
            }
            // A page shorter than IApiConfig.retryCount means no more data, while a full page
            // keeps loading enabled.
            mRefreshLayout.setNoMoreData(list.size() < IApiConfig.retryCount);
        }else{
            if (mCurrentCounter <= 1){
                mAdapter.clearItems(true);
            }
            mRefreshLayout.setNoMoreData(true);
        }
    }
}
