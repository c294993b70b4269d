/*
 * Item-click callback for a BaseQuickAdapter list, receiving the adapter, the clicked view and the
 * item position.
 */
package com.alraren.ruizhidian.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnAdapterItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?,?> baseQuickAdapter, @NonNull View view, int position);
}
