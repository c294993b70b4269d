/*
 * Fragment dialog that shows a live session's start time with a single confirm button that closes
 * it. The time comes from the Builder or, after the fragment is recreated through the no-argument
 * constructor, from the saved state.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;

/**
 * @description: 直播预约确定弹窗
 */
public class LiveAppointDialog extends BaseDialogFragment {
    private TextView titleView;
    private TextView contentTextView;
    private TextView liveTimeView;
    private TextView confirmView;
    private Builder dialogBuilder;
    private static final String KEY_LIVE_TIME = "live_time";

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, LiveAppointDialog> {
        private String liveTime;

        @Override
        public LiveAppointDialog.Builder self() {
            return this;
        }

        @Override
        public LiveAppointDialog build() {
            return new LiveAppointDialog(this);
        }

        public LiveAppointDialog.Builder setLiveTime(String liveTime) {
            this.liveTime = liveTime;
            return this;
        }
    }

    public LiveAppointDialog() {

    }

    private LiveAppointDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    /**
     * Saves the live time, because a recreated fragment has no Builder to read it from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (dialogBuilder != null) {
            outState.putString(KEY_LIVE_TIME, dialogBuilder.liveTime);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_appoint_tips;
    }


    private void onConfirmClicked(View v) {
        dismiss();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        titleView = root.findViewById(R.id.tv_title);
        contentTextView = root.findViewById(R.id.tv_content);
        liveTimeView = root.findViewById(R.id.tv_live_time);
        confirmView = root.findViewById(R.id.tv_comfirm);

        // Rebuilds a Builder from the saved time when the fragment was recreated. With no saved
        // state, the time is null and the field shows empty.
        if (dialogBuilder == null) {
            dialogBuilder = new Builder().setLiveTime(savedInstanceState != null
                    ? savedInstanceState.getString(KEY_LIVE_TIME) : null);
        }
        liveTimeView.setText(dialogBuilder.liveTime);

        confirmView.setOnClickListener(this::onConfirmClicked);
    }
}
