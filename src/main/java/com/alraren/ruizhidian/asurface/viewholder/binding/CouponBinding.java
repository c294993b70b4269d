/*
 * Fills a CouponHolder from views in an Activity's current layout and wires one shared click
 * listener onto several of them. The caller chains setHolder, setListener and setTextView, each
 * returning this, and then calls bindViews. That method reads all three values at that moment, so
 * their order only matters relative to bindViews.
 */
package com.alraren.ruizhidian.asurface.viewholder.binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.viewholder.CouponHolder;

public class CouponBinding {

    private Activity activity;
    private CouponHolder holder;
    private TextView textView;

    private View.OnClickListener listener;

    public CouponBinding(Activity activity) {
        this.activity = activity;
    }

    /**
     * The ids are resolved against the activity's content view, so that layout must already be set
     * and must contain each id. A missing id yields null, and the setOnClickListener calls below
     * would then throw.
     */
    public CouponBinding bindViews() {
        holder.setRefreshLayout(activity.findViewById(R.id.refreshLayout));
        holder.setCouponRecyclerView(activity.findViewById(R.id.couponRecyclerView));
        holder.setLayoutDefault(activity.findViewById(R.id.layoutDefault));
        holder.setTvHistory(activity.findViewById(R.id.tvHistory));
        holder.setTvReceiveCoupon(activity.findViewById(R.id.tvReceiveCoupon));
        holder.setLayoutEdit(activity.findViewById(R.id.layoutEdit));
        holder.setIvCheck(activity.findViewById(R.id.ivCheck));
        holder.setTvCheck(activity.findViewById(R.id.tvCheck));
        holder.setLayoutDelete(activity.findViewById(R.id.layoutDelete));
        holder.setFailView(activity.findViewById(R.id.failView));
        // descView is taken from setTextView rather than the layout; if setTextView was never
        // called, it is stored as null.
        holder.setDescView(textView);

        // The listener is read here once. Calling setListener after bindViews does not reach views
        // that are already bound. The desc text view is not given this listener.
        holder.getTvHistory().setOnClickListener(listener);
        holder.getTvReceiveCoupon().setOnClickListener(listener);
        holder.getLayoutDelete().setOnClickListener(listener);
        holder.getIvCheck().setOnClickListener(listener);
        holder.getTvCheck().setOnClickListener(listener);
        return this;
    }

    public CouponBinding setListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public CouponBinding setHolder(CouponHolder holder) {
        this.holder = holder;
        return this;
    }

    public CouponBinding setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }
}
