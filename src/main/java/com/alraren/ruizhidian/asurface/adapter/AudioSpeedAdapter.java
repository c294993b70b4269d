/*
 * Lists playback speed options and colors the row whose rate equals the current speed. The
 * starting speed is read from the media_rate preference, defaulting to 1, and setSpeedValue
 * replaces it and redraws every row.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.util.List;

public class AudioSpeedAdapter extends BaseRecyclerAdapter<MediaRateBean> {

    private final Resources resources;
    private float speedValue;

    public AudioSpeedAdapter(Context context, List<MediaRateBean> mData) {
        super(mData);
        this.resources = context.getResources();
        this.speedValue = SharedPreferenceUtil.getFloat("media_rate", 1f);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        TextView tvSpeed = (TextView) holder.getView(R.id.tvSpeed);
        tvSpeed.setText(data.get(position).getRateText());
        // Exact float equality: a stored 1.5f colors the 1.5f row with color0, and a speed
        // matching no option leaves every row color2.
        if (this.speedValue == data.get(position).getRateValue()) {
            tvSpeed.setTextColor(resources.getColor(R.color.color0));
        } else {
            tvSpeed.setTextColor(resources.getColor(R.color.color2));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_audio_speed;
    }
}
