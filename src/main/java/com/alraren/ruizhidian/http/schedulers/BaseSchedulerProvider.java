/*
 * Supplies the main-thread, IO and computation schedulers, plus a transformer that applies a
 * thread switch to an Observable.
 */
package com.alraren.ruizhidian.http.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * 提供切换的接口
 */
public interface BaseSchedulerProvider {
    Scheduler mainThreadScheduler();

    Scheduler ioScheduler();

    <T> ObservableTransformer<T, T> applySchedulers();

    Scheduler computationScheduler();
}
