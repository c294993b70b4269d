// Stand-in for the Polyv live SDK (com.plv.*): the PPT web view. The PPT page (the slides) is not served here, so no page is
// loaded; a message for the page (callMessage) is still handed to the web view as JsBridge hands a native message to its
// page; the players' calls go nowhere.
package com.plv.business.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;

import com.plv.business.api.common.ppt.vo.PLVPPTLocalCacheVO;
import com.plv.foundationsdk.web.PLVWebview;

import org.json.JSONException;
import org.json.JSONObject;

public class PLVPPTWebView extends PLVWebview {
    public PLVPPTWebView(Context context) {
        super(context);
    }

    public PLVPPTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No page, so no JS message reaches a processor. */
    public void registerProcessor(PLVPPTProcessor processor) {
    }

    public void loadWeb() {
    }

    public void loadLocalPpt(PLVPPTLocalCacheVO localCacheVO) {
    }

    /** Hands the page a message of this type through the JsBridge (WebViewJavascriptBridge._handleMessageFromNative). */
    public void callMessage(String type, String message) {
        String json;
        try {
            json = new JSONObject().put("handlerName", type).put("data", message).toString();
        } catch (JSONException e) {
            return;
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json.replace("\\", "\\\\").replace("'", "\\'") + "');");
    }

    public void callStart(String message) {
    }

    public void callPause(String message) {
    }

    public void callSeek(String message) {
    }

    public void callPPTParams(String message) {
    }

    public void callUpdateWebView(String message) {
    }
}
