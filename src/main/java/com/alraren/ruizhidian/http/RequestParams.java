/*
 * Base for request signers: buildCommonParams gathers the per-request values that both the GET and
 * POST signers append and sign, and signRequest is left to those subclasses. Because ts and ran
 * are regenerated on every call, each build yields a different parameter set and therefore a
 * different signature.
 */
package com.alraren.ruizhidian.http;

import android.util.ArrayMap;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.RandomUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.Utils;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * @ClassName: RequestParams
 */
public abstract class RequestParams {


    /**
     * 是否要发送 guid 字段
     * @param request
     * @return
     */
   private boolean shouldSendGuid(Request request){
       HttpUrl url = request.url();
       if (EmptyUtils.isEmpty(url)){
           return true;
       }
       String path = "";
       try {
           // If the conversion fails, path stays empty and the guId field is sent.
           path = url.url().toString();
       }catch (Exception e){
       }
       // Only a URL containing this path omits guId; for example a URL ending in
       // popup/v2/getProtocolPopup?x=1 returns false.
       if (path.contains("popup/v2/getProtocolPopup")){
           return false;
       }else {
           return true;
       }
   }

    /**
     * For a logged-out request to that popup path, the map holds five keys: versionName,
     * versionCode, deviceType, ts and ran.
     */
    protected ArrayMap<String, String> buildCommonParams(Request request) {
        ArrayMap<String, String> commonParams = new ArrayMap<>();
        // 用户 id
        String userId = SharedPreferenceUtil.getString("userId");;

        // app 版本
        String appVersionName = Utils.getVersionName(EducationApplication.getInstance());

        // app 版本号
        String appVersionCode = String.valueOf(Utils.getVersionCode(EducationApplication.getInstance()));

        // 当前时间戳
        String ts = String.valueOf(System.currentTimeMillis());

        // 随机数
        String ran = RandomUtil.randomString(8);

        // dkaUserId is added only when a non-empty userId is stored, so requests made while logged
        // out carry no user field.
        if (EmptyUtils.isNotEmpty(userId)){
            commonParams.put("dkaUserId", userId);
        }

        commonParams.put("versionName", appVersionName);

        commonParams.put("versionCode", appVersionCode);

        commonParams.put("deviceType", "Android");

        //发送guid参数
        boolean shouldSendGuid = shouldSendGuid(request);
        if (shouldSendGuid){
            commonParams.put("guId", DeviceUtils.getOrCreateDeviceId());
        }

        commonParams.put("ts", ts);

        commonParams.put("ran", ran);

        return commonParams;
    }

    abstract public Request signRequest(Request request);
}
