/*
 * Lists playback speed options and marks the row whose rate value equals selectedRate. The rate
 * can be loaded from SharedPreferenceUtil when the adapter is built, and setSelectedRate rebinds
 * every row.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.util.List;

public class VideoSpeedAdapter extends BaseRecyclerAdapter<MediaRateBean> {
    /**
     * Starts at 1.0f unless the constructor loads a saved value.
     */
    private float selectedRate = 1.0f;

    public VideoSpeedAdapter(List<MediaRateBean> mData, boolean selected) {
        super(mData);
        if (selected) {
            // Reads the rate stored under "media_rate", falling back to 1.0f when none is saved.
            selectedRate = SharedPreferenceUtil.getFloat("media_rate", 1.0f);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_video_speed;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int itemType) {
        TextView tvRate = holder.getView(R.id.tv_rate);
        MediaRateBean mediaRateBean = data.get(position);
        tvRate.setText(mediaRateBean.getRateText());
        // Compares floats exactly, so a saved 1.5f marks only the row whose rate value is 1.5f.
        tvRate.setSelected(selectedRate == mediaRateBean.getRateValue());
    }

    /**
     * 设置选中的倍速
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedRate(float selectedRate) {
        this.selectedRate = selectedRate;
        // Rebinds all rows so the old selection is cleared and the new one is marked.
        notifyDataSetChanged();
    }

}
