/*
 * Shows pre-course cards with name and price and lets the user toggle each one. The checked state
 * lives on the bean itself, so it survives view recycling and decides each card's background.
 * Toggling works only after setBuyType sets a nonzero value, and each toggle tells the listener.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class CampPreCourseAdapter
        extends BaseRecyclerAdapter<CampPreCourseBean.CampPreCourseListBean> {

    private Context context;
    /**
     * Defaults to 0, which ignores card taps.
     */
    private int buyType;
    private onChangeListener listener;

    public CampPreCourseAdapter(Context context, List<CampPreCourseBean.CampPreCourseListBean> data, onChangeListener listener) {
        super(data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_card_pre_course;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        LinearLayout layoutCard = (LinearLayout) holder.getView(R.id.llCardPreCourse);
        TextView tvPreTitle = (TextView) holder.getView(R.id.tvCardPreTitle);
        TextView tvPrice = (TextView) holder.getView(R.id.tvCardPrePrice);

        CampPreCourseBean.CampPreCourseListBean bean = data.get(position);
        tvPreTitle.setText(bean.getGoodsName());
        // The price is appended to the yuan sign as it is.
        tvPrice.setText("¥" + bean.getPrice());

        // Background comes from bean.isCheck(), so a recycled card always shows its own row's
        // state.
        layoutCard.setBackgroundResource(bean.isCheck() ? R.drawable.item_course_choose : R.drawable.item_course_unchoose);

        layoutCard.setOnClickListener(v -> {
            // With buyType 0 a tap changes nothing and the listener is not called.
            if (buyType == 0) return;
            bean.setCheck(!bean.isCheck());
            // Redraws every card, then notifies the listener, which sees the new checked state.
            notifyDataSetChanged();
            if (EmptyUtils.isNotEmpty(listener)) {
                listener.onChanged();
            }
        });
    }

    /**
     * Redraws nothing and affects only later taps.
     */
    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public interface onChangeListener {

        void onChanged();

        void onMessage(String msg);
    }
}
