/*
 * Compound view listing the follow-up courses of a gift purchase. setPreCourseData hides the whole
 * view for a null or empty list; otherwise it shows at most maxDisplayCount items through a
 * PreCourseGiftAdapter and reveals a look-all text when more exist. Tapping that text swaps in an
 * adapter over the full list and hides the text again.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PreCourseGiftAdapter;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class PayGiftPreCourseView extends LinearLayout {
    /**
     * 后续课程最大显示个数
     */
    private final int maxDisplayCount = 2;
    private final Context context;
    private RecyclerView courseRecyclerView;
    private TextView lookAllView;

    public PayGiftPreCourseView(Context context) {
        this(context,null);
    }

    public PayGiftPreCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PayGiftPreCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        // The child fields are assigned here after inflating, so they are set whether this view
        // is created in code or from XML. setPreCourseData relies on them being set.
        inflate(context, R.layout.layout_pay_gift_course, this);
        courseRecyclerView = findViewById(R.id.orderPreCourseRecycleView);
        // Nested scrolling is turned off so the list does not run its own nested scroll inside a
        // scrolling parent.
        courseRecyclerView.setNestedScrollingEnabled(false);
        lookAllView = findViewById(R.id.tvLookAll);
    }

    /**
     * Runs after XML inflation and repeats the constructor's child lookups and nested-scrolling
     * setting.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        courseRecyclerView = findViewById(R.id.orderPreCourseRecycleView);
        courseRecyclerView.setNestedScrollingEnabled(false);
        lookAllView = findViewById(R.id.tvLookAll);
    }

    public void setPreCourseData(List<PreCourseBean.PreGoodsListBean> goodsListBeans) {
        // A null list and an empty list both hide the entire view, including the look-all text.
        if (EmptyUtils.isEmpty(goodsListBeans)||goodsListBeans.isEmpty()) {
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);

            // Example: with 5 courses and maxDisplayCount 2, subList(0, 2) shows items 0 and 1 and
            // the look-all text appears. With exactly 2 courses the whole list is used and the
            // text is hidden.
            if (goodsListBeans.size()>maxDisplayCount) {
                courseRecyclerView.setAdapter(new PreCourseGiftAdapter(context, goodsListBeans.subList(0, maxDisplayCount)));
                lookAllView.setVisibility(VISIBLE);
            }else {
                courseRecyclerView.setAdapter(new PreCourseGiftAdapter(context, goodsListBeans));
                lookAllView.setVisibility(GONE);

            }
            // The listener is set again on every call and captures the full list passed this time,
            // so look-all expands to the latest data.
            lookAllView.setOnClickListener(v -> showAllCourses(goodsListBeans, v));


        }
    }

    /**
     * 显示所有课程
     */
    private void showAllCourses(List<PreCourseBean.PreGoodsListBean> goodsListBeans, View view) {
            lookAllView.setVisibility(GONE);
            courseRecyclerView.setAdapter(new PreCourseGiftAdapter(context, goodsListBeans));

    }
}
