/*
 * Deprecated presenter base holding what presenters share: the host BaseActivity and lifecycle
 * provider when the context is such an activity, the shared SchedulerProvider, and a
 * CompositeDisposable for subscriptions that dispose clears.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;

import com.alraren.ruizhidian.http.schedulers.SchedulerProvider;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.disposables.CompositeDisposable;

@Deprecated
public class BasePresenter {
    public BaseActivity activity;
    public SchedulerProvider schedulerProvider;
    public CompositeDisposable disposables;
    public LifecycleProvider<ActivityEvent> lifecycleProvider;

    public BasePresenter(Context context) {
        // For any other context, activity and lifecycleProvider stay null, so subclasses must
        // check them before binding to the lifecycle.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            lifecycleProvider = activity;
        }
        schedulerProvider = SchedulerProvider.getInstance();
        disposables = new CompositeDisposable();
    }

    /**
     * Once disposed, the composite disposes anything added to it at once, so a presenter should
     * not be reused after this call.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
