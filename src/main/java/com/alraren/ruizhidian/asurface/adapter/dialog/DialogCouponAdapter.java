/*
 * Recycler adapter over a list of strings for a coupon dialog; every row, whatever its view type,
 * is inflated from the same coupon item layout.
 */
package com.alraren.ruizhidian.asurface.adapter.dialog;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;

import java.util.List;

public class DialogCouponAdapter extends BaseRecyclerAdapter<String> {
    public DialogCouponAdapter(List<String> data) {
        super(data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.dialog_coupon_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {

    }
}
