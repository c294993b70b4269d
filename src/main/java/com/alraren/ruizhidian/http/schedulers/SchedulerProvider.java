/*
 * Implements the scheduler set as a lazily created singleton backed by RxJava and RxAndroid. A
 * pipeline passed through applySchedulers runs its subscription on the scheduler from
 * computationScheduler(), which here is the shared IO pool. It then delivers its events on the
 * Android main thread, so callers can touch views in their observers.
 */
package com.alraren.ruizhidian.http.schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：在后台线程订阅，在主线程观察
 */

public class SchedulerProvider implements BaseSchedulerProvider {
    private static SchedulerProvider instance;

    private SchedulerProvider() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) instance = new SchedulerProvider();
        return instance;
    }

    private ObservableSource scheduleObservable(Observable observable) {
        return observable.subscribeOn(computationScheduler()).observeOn(mainThreadScheduler());
    }

    @Override
    public Scheduler mainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @Override
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> scheduleObservable(observable);
    }

    @Override
    public Scheduler computationScheduler() {
        return Schedulers.io();
    }
}
