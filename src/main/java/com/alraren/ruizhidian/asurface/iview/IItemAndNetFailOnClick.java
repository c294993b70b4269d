/*
 * Joins FailView's net-error click listener and BaseRecyclerAdapter's item click listener for type
 * T, adding no methods of its own.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.view.FailView;

public interface IItemAndNetFailOnClick<T> extends FailView.OnNetErrorClickListener,
        BaseRecyclerAdapter.OnItemClickListener<T> {
}
