/*
 * Connects the app to the Umeng push SDK. registerPush installs a message handler and registers
 * the device; once registration succeeds, it adds vendor channels and binds the current user's
 * alias. Incoming messages become OnLineMessage objects built from their extra JSON and are shown
 * through OnLineMessageManager on a background thread, while the SDK still builds its default
 * notification. handleOfflineMessages drops messages whose task id is already stored in the Room
 * task table, and shows the rest only while the app is in the foreground.
 */
package com.alraren.ruizhidian.utils;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.bean.PushMessageBean;
import com.alraren.ruizhidian.bean.PushTaskBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.db.room.PushMessageRoomManager;
import com.alraren.ruizhidian.message.OnLineMessage;
import com.alraren.ruizhidian.message.OnLineMessageManager;
import com.alraren.ruizhidian.utils.download.ThreadUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {
    /**
     * One handler is shared by every registerPush call, and getNotification runs once per
     * notification message.
     */
    static UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(final Context context, final UMessage uMessage) {
            try {
                // Display work is handed to ThreadUtils so getNotification returns without
                // waiting. Failures inside the runnable, including a message with no extra object,
                // are swallowed there.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 透传消息的 extra 字段
                            OnLineMessage message = new OnLineMessage(uMessage.getRaw().optJSONObject("extra").toString());
                            new OnLineMessageManager(message).show(context);

                        } catch (Exception e) {

                        }
                    }
                });
            } catch (final Exception e) {
            }
            // Returning the superclass result keeps the SDK's normal notification in addition to
            // the in-app display.
            return super.getNotification(context, uMessage);
        }
    };


    static void registerPushChannels() {
        registerVendorChannels();
    }


    /**
     * Adds str as an alias of type "userId" for this device. Empty input is ignored, and the
     * callback result is discarded.
     */
    public static void bindAlias(String str) {
        if (TextUtils.isEmpty(str)) return;
        PushAgent.getInstance(EducationApplication.getInstance()).addAlias(str, "userId", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }


    /**
     * Each vendor register call uses the application instance rather than a caller's context.
     */
    private static void registerVendorChannels() {
        // 注册小米、华为等厂商的消息通道
        MiPushRegistar.register(EducationApplication.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", false);
        HuaWeiRegister.register(EducationApplication.getInstance());
        VivoRegister.register(EducationApplication.getInstance());
        //注意：这里替换为oppo后台注册应用时获取到的appKey、appSecret
        OppoRegister.register(EducationApplication.getInstance(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
    }




    public static void registerPush(Context context){
        PushAgent pushAgent = PushAgent.getInstance(context);
        //设置推送消息接收处理类
        pushAgent.setMessageHandler(messageHandler);
        //设置应用在前台运行时是否展示通知栏
        PushAgent.getInstance(context).setNotificationOnForeground(true);
        //设置每次最多展示消息的条数
        PushAgent.getInstance(context).setDisplayNotificationNumber(3);
        // Vendor channel registration and alias binding happen only in onSuccess, after a device
        // token is issued. The alias is skipped when there is no plain user id, and the value
        // bound is the encrypted form.
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("pushh", deviceToken);
                PushHelper.registerPushChannels();
                if(TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())){
                    return;
                }
                PushHelper.bindAlias(UserInformation.getInstance().getDkaUserIdEncrypted());
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    /**
     * Reverses bindAlias with the same alias type, so str must match the string that was bound.
     */
    public static void unbindAlias(String str) {
        if (TextUtils.isEmpty(str)) return;
        PushAgent.getInstance(EducationApplication.getInstance()).deleteAlias(str, "userId", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

    /**
     * Changes the caller's list: matching entries are removed even when the app is in the
     * background and nothing is shown.
     */
    public static void handleOfflineMessages(List<PushMessageBean> offlineResultData) {
        if (offlineResultData == null || offlineResultData.isEmpty()) return;
        List<PushTaskBean> tasks = PushMessageRoomManager.getAll();

        // 去掉已经处理过的任务
        for (int i = offlineResultData.size() - 1; i >= 0; i--) {
            for (PushTaskBean pushTaskBean : tasks) {
                try {
                    if (!pushTaskBean.getTaskId().equals(offlineResultData.get(i).getTaskId())) {
                        continue;
                    }
                    offlineResultData.remove(i);
                } catch (Exception e) {

                }
                break;
            }
        }
        //不在前台时不展示
        if (!EducationApplication.getInstance().isInForeground) return;
        for (PushMessageBean pushMessage : offlineResultData) {
            JSONObject jsonObject;
            try {
                // OnLineMessage is built from JSON text, so each bean is serialized with JsonUtils
                // and parsed back. A bean that yields invalid JSON is skipped.
                jsonObject = new JSONObject(JsonUtils.toJson(pushMessage));
            } catch (JSONException e) {
                continue;
            }
            try {
                OnLineMessage onLineMessage = new OnLineMessage(jsonObject.toString());
                new OnLineMessageManager(onLineMessage).show(EducationApplication.getInstance());
            } catch (Exception e) {

            }
        }
    }
}
