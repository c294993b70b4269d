/*
 * Reads the "PAYMENT_SWITCH" configuration value from ServerApi as a list of strings. The request
 * is bound to the lifecycle of the inherited activity field, so the model needs a BaseActivity
 * context.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.presenter.BaseObserver;

import java.util.List;

public class PlayListModelApi extends BaseModel {

    /**
     * Constructor of PlayListModelApi.
     *
     * @param context One context.
     */
    public PlayListModelApi(Context context) {
        super(context);
    }

    public void getPaymentSwitch(BaseObserver<List<String>> observer) {
        serverApi.getConfigValue("PAYMENT_SWITCH")
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

}
