/*
 * Serves as a JavaScript bridge object for an agreement or contract page shown in a WebView. The
 * page calls its methods to read the signed-in user's profile as JSON, to read the goodsId held in
 * the JSON given at construction, and to close the hosting activity. The close can optionally post
 * an EventBus event first, so listening screens learn that reading or contract authentication
 * finished. The methods marked @JavascriptInterface are invoked by WebView from script, on a
 * thread other than the UI thread.
 */
package com.alraren.ruizhidian.web.action;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.AgreeReadEvent;
import com.alraren.ruizhidian.bean.event.ContractAuthEvent;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NativeAgree {

    private Activity activity;

    /**
     * Stays null when the one-argument constructor is used, and in that case getGoodsIds returns
     * "".
     */
    private String json;

    public NativeAgree(Activity activity) {
        this.activity = activity;
    }

    public NativeAgree(Activity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    /**
     * Returns "" when no user id is stored, so the page can treat an empty string as not signed
     * in. Otherwise it returns a JSON object in which the same id appears under both "ID" and
     * "dkaUserId", with the login token read from shared preferences, device id, profile fields
     * and app version.
     */
    @JavascriptInterface
    public String getAPPDakaUserInfo() {
        String dkaUserId = UserInformation.getInstance().getDkaUserId();
        if (EmptyUtils.isEmpty(dkaUserId)) {
            return "";
        }
        String token = SharedPreferenceUtil.getString("token");
        String phone = UserInformation.getInstance().getTelephone();

        Map<String, Object> map = new HashMap<>();
        map.put("ID", dkaUserId);
        map.put("dkaUserId", dkaUserId);
        map.put("token", token);
        map.put("phone", phone);
        map.put("nickName", UserInformation.getInstance().getNickName());
        map.put("guId", DeviceUtils.getOrCreateDeviceId());
        map.put("registerTime", UserInformation.getInstance().getRegisterTime());
        map.put("headImg", UserInformation.getInstance().getHeadImg());
        /**
         *  "ID" = "用户ID",
         *  "token" = "登录凭证",
         * "phone" = "手机号码",
         * "nickName" = "昵称",
         * "guId" = "设备ID",
         * "registerTime" = "注册日期",
         * "headImg" = "头像",
         * "versionName" =  "当前App版本号"
         */
        map.put("versionName", AppUtils.getVersionName(activity));
        return JsonUtils.toJson(map);
    }

    /**
     * optString yields "" when the key is absent, and any parse failure is swallowed, so the page
     * never receives an exception, only "" or the value.
     */
    @JavascriptInterface
    public String getGoodsIds() {
        try {
            if (EmptyUtils.isEmpty(json)) {
                return "";
            }
            JSONObject object = new JSONObject(json);
            return object.optString("goodsId");
        } catch (Exception e) {

        }
        return "";
    }

    @JavascriptInterface
    public void finishActivity() {
        activity.finish();
    }

    /**
     * 协议阅读完成
     */
    @JavascriptInterface
    public void readComplete() {
        // The event is posted before finish so subscribers hear of completion even as this screen
        // closes.
        EventBus.getDefault().post(new AgreeReadEvent());
        activity.finish();
    }

    /**
     * 合同认证完成
     */
    @JavascriptInterface
    public void contractAuthenticationSuccess() {
        // Same order as readComplete: notify subscribers of contract authentication, then close.
        EventBus.getDefault().post(new ContractAuthEvent());
        activity.finish();
    }
}
