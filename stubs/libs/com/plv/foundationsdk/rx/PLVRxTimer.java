// Stand-in for the Polyv live SDK (com.plv.*): runs an action on the main thread after a delay.
package com.plv.foundationsdk.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PLVRxTimer {
    public static Disposable delay(long delayMs, Consumer<Long> consumer) {
        return Observable.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
