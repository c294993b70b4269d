// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): on a device whose SIM is ready and has a number, a
// token request answers as after the auth page's login button (code 600000, a token for that number: the number and a
// nonce, Base64); without a SIM or its number it fails (code 600007), and the auth page is not drawn.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void getLoginToken(Context context, int timeoutMs) {
        TelephonyManager phone = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String number = phone.getSimState() == TelephonyManager.SIM_STATE_READY ? phone.getLine1Number() : null;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (number == null || number.isEmpty()) {
                listener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"no SIM card with a number\"}");
                return;
            }
            String token = Base64.encodeToString((number + "|" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            try {
                listener.onTokenSuccess(new JSONObject().put("code", "600000").put("msg", "success").put("token", token).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
