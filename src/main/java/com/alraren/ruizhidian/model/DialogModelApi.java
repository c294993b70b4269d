/*
 * Fetches protocol popups, window configuration and update checks, and reports popup display
 * through ServerApi. Each method resolves the activity through getActivity() and returns without
 * calling the observer when it is null. Otherwise it applies the shared schedulers, binds the
 * request to that activity's lifecycle and subscribes the caller's BaseObserver.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.bean.ProtocolPopInfoBean;
import com.alraren.ruizhidian.bean.UpdateInfoBean;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Map;

public class DialogModelApi extends BaseModel {

    public DialogModelApi(Context context) {
        super(context);
    }

    public void getProtocolPopInfo(BaseObserver<ProtocolPopInfoBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Sends the fixed value -1 on every call; the stored protocolVersion preference is not
        // read here.
        serverApi.getProtocolPopup(-1)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getWindowTypes(String platform, String windowType, String windowLocation, BaseObserver<Map<String, List<WindowTypeInfoBean>>> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Reads the saved protocolVersion preference. When none has been stored, -1 is sent
        // instead.
        int version = SharedPreferenceUtil.getIntWithDefault("protocolVersion", -1);
        serverApi.getWindowShow(platform, windowType, windowLocation, version)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getPopupContent(long windowId, int pageType, int windowShape, BaseObserver<String> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Records the shown popup by window id, page type and shape, and delivers the response as
        // a String.
        serverApi.savePopupRecord(windowId, pageType, windowShape)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void reportWindowShow(int isSuccess, int windowType, String recermendPage, BaseObserver<WindowTypeInfoBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // Adds the device id from DeviceUtils.getOrCreateDeviceId() ahead of the caller's values,
        // so the report is tied to this device.
        serverApi.saveWindowUserRelate(DeviceUtils.getOrCreateDeviceId(), isSuccess, windowType, recermendPage)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    public void getUpdateInfo(boolean isClick, BaseObserver<UpdateInfoBean> observer) {
        RxAppCompatActivity activity = getActivity();
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        // The version name is read through the inherited activity field, while the lifecycle
        // binding below uses the local value. Both come from the constructor's BaseActivity, so
        // once the null check above has passed, the field is non-null too.
        String appVersion = AppUtils.getVersionName(this.activity);
        // The platform is always "ANDROID". The trigger is "ACTIVE" when isClick is true and
        // "START" otherwise.
        serverApi.checkUpdate("ANDROID", appVersion, isClick ? "ACTIVE" : "START")
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

}
