/*
 * Serves as a JavaScript bridge object through which a web page controls sharing and opens the
 * coupon screen. The host registers listeners through the setters. If a listener is not set, the
 * matching page call is dropped. Coupon navigation is posted to the main looper, while the share
 * calls invoke their listeners directly on the bridge thread, so listeners must do their own
 * switch to the UI thread if they touch views.
 */
package com.alraren.ruizhidian.web.action;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.bean.LiveShareBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;

public class NativePopup {
    private BaseActivity activity;


    private ISupportSharedListener sharedListener;
    private ISupportLiveSharedListener liveSharedListener;
    /**
     * Opens the coupon route through ARouter; static so it can be posted as a method reference
     * without holding this bridge.
     */
    private static void navigateToCoupon() {
        ARouter.getInstance().build("/dkzs/coupon").navigation();
    }

    public interface ISupportLiveSharedListener {

        void onLiveSupportShare(LiveShareBean liveShare);
    }

    public void setLiveSharedListener(ISupportLiveSharedListener liveSharedListener) {
        this.liveSharedListener = liveSharedListener;
    }

    public interface ISupportSharedListener {
        /**
         * 是否支持分享
         */
        void onSupportShare(boolean share);
    }

    public void setSharedListener(ISupportSharedListener sharedListener) {
        this.sharedListener = sharedListener;
    }

    public NativePopup(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳转优惠劵
     */
    @JavascriptInterface
    public void jumpToCoupon(String json) {
        // Bridge calls arrive off the UI thread, so navigation is handed to the main looper; the
        // json argument is ignored.
        new Handler(Looper.getMainLooper()).post(NativePopup::navigateToCoupon);
    }

    /**
     * Webview调用，控制是否支持分享
     */
    @JavascriptInterface
    public void supportShare(boolean share) {
        if (EmptyUtils.isNotEmpty(sharedListener)) {
            sharedListener.onSupportShare(share);
        }
    }

    /**
     * Parses the page's JSON into a LiveShareBean; empty input returns early, and the listener is
     * called only when both it and the parsed bean are non-empty.
     */
    @JavascriptInterface
    public void supportShareLive(String json) {
        if (EmptyUtils.isEmpty(json))
            return;
        LiveShareBean liveShareBean = JsonUtils.fromJson(json, LiveShareBean.class);
        if (EmptyUtils.isNotEmpty(liveSharedListener) && EmptyUtils.isNotEmpty(liveShareBean)) {
            liveSharedListener.onLiveSupportShare(liveShareBean);
        }

    }
}
