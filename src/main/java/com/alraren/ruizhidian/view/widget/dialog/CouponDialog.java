/*
 * Shows a list in a RecyclerView backed by DialogCouponAdapter. initView fills it with six
 * identical strings and ends it with a blank footer view 40dp high. The nested Builder adds no
 * options and only calls the private constructor.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.dialog.DialogCouponAdapter;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends BaseDialogFragment {

    public CouponDialog() {
    }

    private CouponDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    private Builder builder;

    @Override
    protected void initView(View view, Bundle b) {
        RecyclerView receiveView = view.findViewById(R.id.receiveView);
        List<String> list = new ArrayList<>();
        list.add("123");
        list.add("123");
        list.add("123");
        list.add("123");
        list.add("123");
        list.add("123");
        BaseRecyclerAdapter<String> adapter = new DialogCouponAdapter(list);
        // The footer is a plain View, full width and 40dp high, added after the rows so the list
        // ends with 40dp of empty space below the last item.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(view.getContext(), 40.0F));
        View footerView = new View(view.getContext());
        footerView.setLayoutParams(layoutParams);
        adapter.addFooter(footerView);
        receiveView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon;
    }

    public static class Builder extends BaseBuilder<Builder, CouponDialog> {
        @Override
        public CouponDialog build() {
            return new CouponDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }

    }

}
