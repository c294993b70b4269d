/*
 * Shows a TextViewScroll while a CountDownTool runs and hides it when the countdown ends.
 * Lifecycle events are forwarded to the base start, stop, pause and resume. When loopDone is
 * false, pause and resume are skipped and ticks do not make the view visible again.
 */
package com.alraren.ruizhidian.utils;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alraren.ruizhidian.view.TextViewScroll;

/**
 * 水印显示工具类
 *
 */
public class LifecycleWatermarkTextTool extends CountDownTool implements LifecycleObserver {

    private final TextViewScroll textView; // textView控件
    /**
     * Starts true and is set from outside through setLoopDone.
     */
    private boolean loopDone = true; // 循环是否可以被暂停或者结束

    public LifecycleWatermarkTextTool(TextViewScroll textViewScroll) {
        this.textView = textViewScroll;
    }

    @Override
    protected void onFinish() {
        if (EmptyUtils.isNotEmpty(textView)) {
            // 倒计时结束后，隐藏掉textView
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTick(long second) {
        // While loopDone is false, ticks leave a hidden view hidden.
        if (!loopDone) return;
        if (EmptyUtils.isNotEmpty(textView) && textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    public void setLoopDone(boolean loopDone) {
        this.loopDone = loopDone;
    }

    /**
     * 显示默认时间
     */
    public void startDefault() {
        // Passes 5 to startWithTime.
        startWithTime(5);
    }

    /**
     * 显示带有特定时间的显示时间
     *
     * @param time 时间
     */
    public void startWithTime(long time) {
        setTotalTimeSecond(time);
        // Sets the total and then resumes the base countdown, with no separate start call.
        super.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Pause and resume both return early when loopDone is false, so scrolling and the
        // countdown keep their state.
        if (!loopDone) return;
        if (EmptyUtils.isNotEmpty(textView)) {
            textView.setScrollStatus(false);
        }
        super.pause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (!loopDone) return;
        if (EmptyUtils.isNotEmpty(textView)) {
            textView.setScrollStatus(true);
        }
        super.resume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        super.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        super.stop();
    }
}
