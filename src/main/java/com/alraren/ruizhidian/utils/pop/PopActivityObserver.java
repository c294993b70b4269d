/*
 * Lifecycle observer that asks PopManagerProvider to show popups each time the observed activity
 * resumes, keyed by that activity's simple class name. It does nothing for MainActivity, and its
 * pause and destroy handlers are empty.
 */
package com.alraren.ruizhidian.utils.pop;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alraren.ruizhidian.asurface.activity.MainActivity;

public class PopActivityObserver implements LifecycleObserver {

    private final Context context;

    public PopActivityObserver(Context context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (context instanceof MainActivity) return;
        PopManagerProvider.getInstance()
                .withClassName(context.getClass().getSimpleName())
                .showCurrent(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {

    }
}
