/*
 * A frame holding the link-mic ring button, a request tip, and camera and microphone buttons, all
 * inflated from a view binding. PLVLCLinkMicLayout reaches the ring button through getRingButton
 * to listen for clicks. It calls setRequesting to switch the bar between its idle look and its
 * waiting look.
 */
package com.alraren.ruizhidian.live.linkmic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alraren.ruizhidian.databinding.PlvlcLinkmicControllerLayoutBinding;
import com.alraren.ruizhidian.live.linkmic.widget.PLVLCLinkMicRingButton;

/**
 * 连麦控制条：连麦按钮和它的提示；申请连麦时显示等待提示。
 */
public class PLVLCLinkMicControlBar extends FrameLayout {

    private final PlvlcLinkmicControllerLayoutBinding binding;

    public PLVLCLinkMicControlBar(Context context) {
        this(context, null);
    }

    public PLVLCLinkMicControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PlvlcLinkmicControllerLayoutBinding.inflate(LayoutInflater.from(context), this);
        // The bar starts in the not-requesting look, with the button idle and the tip hidden.
        setRequesting(false);
    }

    /**
     * Package-private: code in this package, such as PLVLCLinkMicLayout, attaches its click
     * listener here.
     */
    PLVLCLinkMicRingButton getRingButton() {
        return binding.ringActionButton;
    }

    /**
     * While a request waits for the teacher, the ring button hangs it up and the tip says so.
     */
    void setRequesting(boolean requesting) {
        if (requesting) {
            binding.ringActionButton.setRingOff();
            binding.requestTipView.setText("已申请连麦，等待老师同意");
            binding.requestTipView.setVisibility(VISIBLE);
        } else {
            binding.ringActionButton.setIdle();
            binding.requestTipView.setVisibility(GONE);
        }
        // The camera and microphone buttons stay hidden in both states.
        binding.cameraOpenButton.setVisibility(GONE);
        binding.microphoneOpenButton.setVisibility(GONE);
    }
}
