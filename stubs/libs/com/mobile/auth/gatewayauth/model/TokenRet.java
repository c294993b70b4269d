// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): a parsed token result.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads code, msg and token from the JSON; an absent key, unparseable text or null leaves that
 * field null instead of throwing.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject object = new JSONObject(json);
            ret.code = object.optString("code", null);
            ret.msg = object.optString("msg", null);
            ret.token = object.optString("token", null);
        } catch (JSONException | NullPointerException ignored) {
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
