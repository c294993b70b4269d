/*
 * Counts whole seconds down on the main thread by reposting one Runnable each second, while
 * subclasses supply onTick and onFinish. The running flag guards resume so a second tick chain is
 * not queued. setTotalTimeSecond needs a positive value before start, or nothing happens.
 */
package com.alraren.ruizhidian.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 按秒倒计时，可暂停与继续：每过一秒回调onTick(剩余秒数)，到0时回调onFinish。
 * start与resume从剩余时间继续，pause与stop停下并保留剩余时间。
 */
public abstract class CountDownTool implements ICountDown {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainingSecond;
    private boolean running;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The decrement comes first, so a 3-second count calls onTick(2), then onTick(1), then
            // onFinish; onTick never receives 0.
            remainingSecond--;
            if (remainingSecond <= 0) {
                remainingSecond = 0;
                running = false;
                onFinish();
                return;
            }
            onTick(remainingSecond);
            handler.postDelayed(this, 1000);
        }
    };

    public void setTotalTimeSecond(long second) {
        this.remainingSecond = second;
    }

    protected abstract void onFinish();

    protected abstract void onTick(long second);

    @Override
    public void start() {
        resume();
    }

    @Override
    public void resume() {
        if (running || remainingSecond <= 0) {
            return;
        }
        running = true;
        // The first tick comes one second after resuming; any part of a second that passed before
        // a pause is not carried over.
        handler.postDelayed(tickRunnable, 1000);
    }

    @Override
    public void pause() {
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    public void stop() {
        pause();
    }
}
