/*
 * Loads the general system configuration from the config service and hands it to a ConfigView.
 * loadConfig routes the request through the response transformer and the inherited schedulers and
 * lifecycle binding into onConfigResult or onConfigError, and records the Disposable in the shared
 * collection.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.ConfigModel;
import com.alraren.ruizhidian.asurface.iview.ConfigView;
import com.alraren.ruizhidian.bean.ConfigResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

//获取系统配置Presenter
public class ConfigPresenter extends BasePresenter {

    private ConfigView configView;

    public ConfigPresenter(Context context, ConfigView configView) {
        super(context);
        this.configView = configView;
    }

    /**
     * Success passes the data even if it is null, a failed bean passes its message, and a null
     * bean passes an empty string.
     */
    private void onConfigResult(ResponseBean<ConfigResponse> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess()) {
                configView.onConfigLoaded(responseBean.getData());
            } else {
                configView.onConfigError(responseBean.getMsg());
            }
        } else {
            configView.onConfigError("");
        }
    }

    /**
     * The Throwable's details are dropped, and the view sees an empty message.
     */
    private void onConfigError(Throwable throwable) throws Exception {
        configView.onConfigError("");
    }

    // 获取系统配置信息
    public void loadConfig() {
        Disposable disposable = NetWorkManager.getInstance()
                .getService(ConfigModel.class)
                .getGeneralConfig()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onConfigResult, this::onConfigError);

        disposables.add(disposable);
    }
}
