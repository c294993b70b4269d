/*
 * Cycles a scrolling watermark between a hidden wait and a timed display, tied to a BaseActivity's
 * lifecycle. showWatermark starts the scroll and asks the LifecycleWatermarkTextTool to count
 * displayTime. When that count finishes, the tool hides the view and calls
 * startCountDown(totalDuration). That call starts a SurplusCountDownTimer and posts resetAndShow
 * on the main handler, so showWatermark runs again after the wait. The timer records remainingTime
 * so that a pause during the hidden wait can resume from where it stopped, and loopDone is shared
 * with the text tool to gate its pause and visibility handling.
 */
package com.alraren.ruizhidian.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.view.TextViewScroll;

import java.lang.ref.WeakReference;

/**
 * 移动水印生命周期倒计时辅助工具
 *
 */
public class LifecycleWatermarkCountDownTool implements LifecycleObserver {

    /**
     * The configured cycle value is multiplied by 1000 and used as milliseconds, both for the
     * hidden wait and for the handler delay.
     */
    private final long totalDuration = ConfigDataHelper.getSpeedCycle() * 1000L;
    /**
     * Passed unchanged to setTotalTimeSecond and startWithTime as the display length.
     */
    private final long displayTime = ConfigDataHelper.getSpeedDuration();
    /**
     * Set to false while a hidden wait is running and back to true by resetAndShow before the
     * watermark shows.
     */
    private boolean loopDone = true;
    private final WeakReference<BaseActivity> activityRef;
    private final TextViewScroll textView;
    private SurplusCountDownTimer countDownTimer;
    private LifecycleWatermarkTextTool textTool;
    /**
     * Starts at totalDuration and is overwritten on each timer tick.
     */
    private long remainingTime;// 剩余总时间
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IShowWatermarkListener listener;

    public LifecycleWatermarkCountDownTool(BaseActivity baseActivity, TextViewScroll textViewScroll) {
        this.activityRef = new WeakReference<>(baseActivity);
        this.textView = textViewScroll;
        this.remainingTime = totalDuration;
        this.registerLifecycle();
    }

    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        if (EmptyUtils.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 注册生命周期监听
     */
    private void registerLifecycle() {
        if (EmptyUtils.isNotEmpty(activityRef) && EmptyUtils.isNotEmpty(activityRef.get())) {
            activityRef.get().getLifecycle().addObserver(this);
            // The override runs the base hide first, then drops the finished wait timer, so
            // startTimer builds a new one with the full totalDuration instead of reusing a stale
            // one.
            textTool = new LifecycleWatermarkTextTool(textView) {
                @Override
                protected void onFinish() {
                    super.onFinish();
                    // 取消倒计时
                    cancelTimer();
                    // 重置显示时长
                    setTotalTimeSecond(displayTime);
                    // 隐藏结束时启动倒计时
                    startCountDown(totalDuration);
                }
            };
            activityRef.get().getLifecycle().addObserver(textTool);
        }
    }

    /**
     * 重置水印并显示
     */
    private void resetAndShow() {
        // 重置标志位
        loopDone = true;
        // 隐藏结束后显示内容
        showWatermark();
    }

    /**
     * 倒计时
     *
     * @param time 时间
     */
    private void startCountDown(long time) {
        // 启动定时器
        startTimer(time);
        // 将loopDone状态置为false
        loopDone = false;
        // 移除延迟事务
        handler.removeCallbacksAndMessages(null);
        // 等待 time 时间后显示水印
        handler.postDelayed(this::resetAndShow, time);
    }

    /**
     * Reuses the existing timer when there is one, keeping its original duration; only after
     * cancelTimer has nulled it does the time argument take effect.
     */
    private void startTimer(long time) {
        if (EmptyUtils.isEmpty(countDownTimer)) {
            countDownTimer = new SurplusCountDownTimer(this, time);
        }
        // 启动定时器
        countDownTimer.start();
    }

    /**
     * 设置显示是否可以被打断
     *
     * @param loopDone 是否可以被打断
     */
    public void setLoopDone(boolean loopDone) {
        this.loopDone = loopDone;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setListener(IShowWatermarkListener listener) {
        this.listener = listener;
    }

    /**
     * 显示
     */
    public void showWatermark() {
        // 移除所有延迟事务
        handler.removeCallbacksAndMessages(null);
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onShowWatermark();
        }
        // 开启动画显示
        textView.setScrollStatus(true);
        // Scrolling starts before the display countdown, so the text is already moving when it
        // becomes visible.
        textView.startScroll();
        // 设置textTool是否可被中断
        textTool.setLoopDone(loopDone);
        // 开始显示超时倒计时
        textTool.startWithTime(displayTime);
    }

    /**
     * Removes both observers; the handler's pending posts are not touched here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (EmptyUtils.isNotEmpty(activityRef) && EmptyUtils.isNotEmpty(activityRef.get())) {
            activityRef.get().getLifecycle().removeObserver(textTool);
            activityRef.get().getLifecycle().removeObserver(this);
        }
    }

    /**
     * Stops both the wait timer and the pending show, leaving remainingTime at its last tick
     * value.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        cancelTimer();
        // 移除所有延迟事务
        handler.removeCallbacksAndMessages(null);
        // Passes the current loopDone to the text tool, so its own pause handler is skipped while
        // the hidden wait is paused.
        textTool.setLoopDone(loopDone);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // A GONE view means the pause happened during the hidden wait. Example: with totalDuration
        // 30000 and a last tick at 18000, resuming restarts the wait and the pending show with
        // 18000.
        if (textView.getVisibility() == View.GONE) {
            startCountDown(remainingTime);
            if (EmptyUtils.isNotEmpty(textTool)) {
                textTool.setLoopDone(loopDone);
            }
        }
    }

    /**
     * 弱引用定时器内部类
     */
    private static class SurplusCountDownTimer extends CountDownTimer {
        /**
         * A weak reference keeps a running timer from holding the tool alive.
         */
        private final WeakReference<LifecycleWatermarkCountDownTool> toolRef;

        public SurplusCountDownTimer(LifecycleWatermarkCountDownTool tool, long millisInFuture) {
            // Ticks every 1000 ms.
            this(tool, millisInFuture, 1000);
        }

        public SurplusCountDownTimer(LifecycleWatermarkCountDownTool tool, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.toolRef = new WeakReference<>(tool);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LifecycleWatermarkCountDownTool tool = toolRef.get();
            if (EmptyUtils.isNotEmpty(tool)) {
                // Only the remaining time is recorded; the actual show comes from the handler
                // post, not from this timer.
                tool.remainingTime = millisUntilFinished;
            }
        }

        /**
         * Finishing does nothing because the handler post started alongside the timer triggers the
         * show.
         */
        @Override
        public void onFinish() {
            //do nothing
        }
    }

    /**
     * 倒计时显示水印监听接口
     */
    public interface IShowWatermarkListener {
        /**
         * Called at the start of each display, before scrolling begins.
         */
        void onShowWatermark();
    }
}
