/*
 * Binds a list of countdown options into recycler rows and picks one of two row layouts from the
 * audio flag given at construction. Each row copies the item's selected flag onto its container,
 * title and time views. A remaining-time label appears only on a selected item with a positive
 * countdown.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.CountDownBean;
import com.alraren.ruizhidian.utils.TimeFormat;

import java.util.List;

public class CountDownSelectAdapter extends BaseRecyclerAdapter<CountDownBean> {

    /**
     * Set once in the constructor; it decides the layout for every row, so switching between audio
     * and video needs a new adapter.
     */
    private final boolean isAudio;

    public CountDownSelectAdapter(List<CountDownBean> mData, boolean isAudio) {
        super(mData);
        this.isAudio = isAudio;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {

        CountDownBean itemData = data.get(position);

        LinearLayout llCountDownItem = (LinearLayout) holder.getView(R.id.ll_count_down_item);
        TextView tvSelectTitle = (TextView) holder.getView(R.id.tv_select_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        tvSelectTitle.setText(itemData.getTitle());

        // The selected state is set on all three views so selector drawables and colors on each
        // one follow the same item flag.
        llCountDownItem.setSelected(itemData.isSelect());
        tvSelectTitle.setSelected(itemData.isSelect());
        tvTime.setSelected(itemData.isSelect());

        // Both conditions must hold. An unselected item, or one with a countdown of zero or less,
        // hides the label with GONE so it takes no space. The text shows the current remaining
        // time, not the total, behind a prefix meaning "countdown".
        if (itemData.isSelect() && itemData.getCountDownTime() > 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText("倒计时" + TimeFormat.formatMinutesSeconds(itemData.getCurrentDownTime()));
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int itemType) {

        if (isAudio) {
            return R.layout.item_count_down;
        } else {
            return R.layout.item_count_down_video;
        }
    }

}
