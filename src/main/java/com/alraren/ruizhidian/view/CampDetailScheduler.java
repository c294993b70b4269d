/*
 * Lists a camp's periods in a RecyclerView created in code, with one row per CampPeriodBean built
 * by CampDetailSchedulerListAdapter. Each setData call either hides the whole view or shows it
 * with a fresh adapter over the given list.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.asurface.adapter.CampDetailSchedulerListAdapter;
import com.alraren.ruizhidian.bean.CampPeriodBean;

import java.util.ArrayList;

/**
 * A training camp's periods: when each runs and how many have joined (or that it is full). Hidden
 * when the camp has none.
 */
public class CampDetailScheduler extends LinearLayout {

    private final RecyclerView listView;

    public CampDetailScheduler(Context context) {
        this(context, null);
    }

    public CampDetailScheduler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list lets the scrolling page around it take the scroll.
        listView.setNestedScrollingEnabled(false);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(ArrayList<CampPeriodBean> periods) {
        // Null and empty lists both hide the view. Any earlier adapter stays set but is not seen.
        if (periods == null || periods.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A new adapter is made on each call, so the rows always match the latest list.
        listView.setAdapter(new CampDetailSchedulerListAdapter(getContext(), periods));
    }
}
