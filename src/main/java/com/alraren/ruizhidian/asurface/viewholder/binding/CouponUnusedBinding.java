/*
 * Fills a CouponHolder from views inside one inflated View. This is a smaller set than
 * CouponBinding's: layoutDefault, tvHistory and tvReceiveCoupon are left untouched in the holder.
 * The same fluent setHolder, setListener and setTextView calls precede bindViews, and one listener
 * ends up on four views.
 */
package com.alraren.ruizhidian.asurface.viewholder.binding;

import android.view.View;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.viewholder.CouponHolder;

public class CouponUnusedBinding {

    private final View view;
    private CouponHolder holder;
    private TextView textView;

    private View.OnClickListener listener;

    public CouponUnusedBinding(View view) {
        this.view = view;
    }

    /**
     * setHolder, setListener and setTextView must come first; the listener is captured at bind
     * time for the four click targets (the text view among them).
     */
    public CouponUnusedBinding bindViews() {
        // Each id is looked up only inside the view given to the constructor, not in the hosting
        // Activity.
        holder.setRefreshLayout(view.findViewById(R.id.refreshLayout));
        holder.setCouponRecyclerView(view.findViewById(R.id.couponRecyclerView));
        holder.setLayoutEdit(view.findViewById(R.id.layoutEdit));
        holder.setIvCheck(view.findViewById(R.id.ivCheck));
        holder.setTvCheck(view.findViewById(R.id.tvCheck));
        holder.setLayoutDelete(view.findViewById(R.id.layoutDelete));
        holder.setFailView(view.findViewById(R.id.failView));
        holder.setDescView(textView);

        holder.getLayoutDelete().setOnClickListener(listener);
        holder.getIvCheck().setOnClickListener(listener);
        holder.getTvCheck().setOnClickListener(listener);
        // setTextView must have been given a non-null view, because its click listener is set here
        // directly.
        textView.setOnClickListener(listener);
        return this;
    }

    public CouponUnusedBinding setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CouponUnusedBinding setHolder(CouponHolder holder) {
        this.holder = holder;
        return this;
    }

    public CouponUnusedBinding setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }
}
