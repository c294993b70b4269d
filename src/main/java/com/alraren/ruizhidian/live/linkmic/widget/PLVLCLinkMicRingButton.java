/*
 * Shows a link-mic button whose click action depends on which of three states the host last set
 * through setIdle, setRingOff or setLinking. The state field starts at 0, so a new button behaves
 * as idle until a setter is called. A click in the idle state asks the user to confirm in a tips
 * dialog before starting. A click in the other states goes straight to the matching listener
 * callback.
 */
package com.alraren.ruizhidian.live.linkmic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;

/**
 * AppCompatButton，控制连麦按钮的状态－空闲、关闭连麦、正在连麦
 */
public class PLVLCLinkMicRingButton extends AppCompatButton {

    /**
     * onStartLinkMic fires only after the user confirms the idle-state dialog, while the other two
     * fire directly on click.
     */
    public interface OnPLVLCLinkMicRingButtonClickListener {
        void onStartLinkMic();

        void onRingOffClick();

        void onLinkingClick();
    }

    private static final int STATE_IDLE = 0;// 默认未连接
    private static final int STATE_RING_OFF = 2;// 关闭连麦的情况
    private static final int STATE_LINKING = 3;// 连麦中的情况

    private int state;//连接状态
    private OnPLVLCLinkMicRingButtonClickListener clickListener;

    public PLVLCLinkMicRingButton(Context context) {
        this(context, null);
    }

    public PLVLCLinkMicRingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVLCLinkMicRingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 设置点击监听
     */
    private void initView() {

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener, a click does nothing in any state, and the idle dialog is
                // not shown either.
                if (clickListener != null) {
                    switch (state) {
                        case STATE_IDLE://默认连麦状态
                            // Only the right button is wired, so the left cancel button closes the
                            // dialog without calling the listener.
                            CommonTipsDialog dialog = new CommonTipsDialog.Builder()
                                    .setTitleText("连麦提示")
                                    .setContentText("如果您不想将您或孩子的连麦视频被平台使用或分享，请不要使用连麦！")
                                    .setLeftButtonText("取消")
                                    .setRightButtonText("继续连麦")
                                    .setRightButtonListener((view, commonTipsDialog) -> onDialogConfirm(view, commonTipsDialog))
                                    .build();
                            // The view's context must be a FragmentActivity, or this cast throws
                            // when an idle button is clicked.
                            dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), PLVLCLinkMicRingButton.class.getSimpleName());
                            break;
                        case STATE_RING_OFF://关闭连麦的状态
                            clickListener.onRingOffClick();
                            break;
                        case STATE_LINKING://正在连麦的状态
                            clickListener.onLinkingClick();
                            break;

                    }
                }
            }

            private void onDialogConfirm(View view, CommonTipsDialog dialog) {
                // This reads clickListener when the user confirms, so a listener replaced while
                // the dialog is open receives the call.
                clickListener.onStartLinkMic();
            }
        });
    }

    /**
     * 设置按钮为关闭连麦的状态
     */
    public void setRingOff() {
        state = STATE_RING_OFF;
        setBackgroundResource(R.drawable.plvlc_linkmic_iv_ring_off);
    }

    /**
     * 设置按钮为连麦中的状态
     */
    public void setLinking() {
        state = STATE_LINKING;
        // Linking and idle use the same background, so only the state field tells them apart.
        setBackgroundResource(R.drawable.link_mic);
    }

    /**
     * 设置按钮为默认连麦状态
     */
    public void setIdle() {
        state = STATE_IDLE;
        setBackgroundResource(R.drawable.link_mic);
    }

    /**
     * Passing null turns every click into a no-op.
     */
    public void setOnLinkMicRingButtonClickListener(OnPLVLCLinkMicRingButtonClickListener onLinkMicRingButtonClickListener) {
        clickListener = onLinkMicRingButtonClickListener;
    }

}
