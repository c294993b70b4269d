/*
 * Shows a bottom sheet that lists the playback speeds from MediaRateBean.getSpeedList in a
 * RecyclerView backed by AudioSpeedAdapter. Callers attach an item click listener and call
 * selectSpeed to mark the chosen value in the adapter and close the sheet.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.AudioSpeedAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.bean.MediaRateBean;
import com.alraren.ruizhidian.view.widget.popu.BaseBottomSheetDialog;

public class AudioSpeedDialog extends BaseBottomSheetDialog {

    private final AudioSpeedAdapter speedAdapter;

    public AudioSpeedDialog(@NonNull Context context) {
        this(context, 0);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<MediaRateBean> onItemClickListener){
        speedAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Marks speedValue in the adapter and closes the sheet in one call.
     */
    public void selectSpeed(float speedValue) {
        speedAdapter.setSpeedValue(speedValue);
        dismiss();
    }

    public AudioSpeedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated without a parent, filled with the speed adapter, then set as the whole content
        // view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_audio_speed, null);

        speedAdapter = new AudioSpeedAdapter(context, MediaRateBean.getSpeedList());
        RecyclerView speedRecyclerView = rootView.findViewById(R.id.speedRecyclerView);
        speedRecyclerView.setAdapter(speedAdapter);


        setContentView(rootView);
    }
}
