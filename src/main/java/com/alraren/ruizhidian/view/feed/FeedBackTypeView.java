/*
 * Feedback-type chooser that works as a single-choice group: a four-column grid of
 * FeedBackTypeBean items under a title whose asterisk is highlighted. Tapping an unselected item
 * clears the selected flag on every other item and sets it on the tapped one. It then reports that
 * bean to OnTypeSelectListener and refreshes the grid.
 */
package com.alraren.ruizhidian.view.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.FeedBackTypeViewAdapter;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;
import com.alraren.ruizhidian.comm.BaseView;

import java.util.List;

public class FeedBackTypeView extends BaseView implements FeedBackTypeViewAdapter.OnFeedBackTypeClickListener {

    private TextView titleView;

    private RecyclerView recyclerView;

    private FeedBackTypeViewAdapter adapter;

    private OnTypeSelectListener listener;

    public FeedBackTypeView(Context context) {
        super(context);
        initViews();
    }

    public FeedBackTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedBackTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_type_view;
    }

    /**
     * 反馈类型的点击回调
     */
    @Override
    public void onTypeClick(int position) {
        FeedBackTypeBean itemBean = adapter.getItem(position);

        // Tapping the item that is already selected returns early, so the listener is not told
        // twice and nothing is redrawn.
        if (itemBean.isSelected()) {
            return;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            FeedBackTypeBean bean = adapter.getItem(i);
            // The listener runs inside the loop, before later items are cleared and before the
            // refresh, so items after position still hold their old flags at that moment.
            if (i == position) {
                bean.setSelected(true);
                if (listener != null) {
                    listener.onTypeSelected(bean);
                }
            } else {
                bean.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        titleView = findViewById(R.id.type_title_view);
        recyclerView = findViewById(R.id.recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FeedBackTypeViewAdapter(context);
        adapter.setTypeClickListener(this);
        recyclerView.setAdapter(adapter);


        SpannableString titleSpan = new SpannableString("选择反馈类型*");
        // Indices 6 to 7 cover only the seventh character, the asterisk.
        titleSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5871")), 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(titleSpan);
    }

    public void setData(List<FeedBackTypeBean> typeBeanList) {
        // Hands the list to the adapter without touching selection flags, so any item already
        // marked selected stays selected.
        adapter.addItems(typeBeanList, true);
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(FeedBackTypeBean typeBean);
    }
}
