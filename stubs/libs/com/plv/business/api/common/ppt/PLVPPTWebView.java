// Stand-in for the Polyv live SDK (com.plv.*): the PPT web view. The PPT page is served by Polyv, which is not reachable
// here, so no page is loaded and the messages meant for it go nowhere.
package com.plv.business.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;

import com.plv.business.api.common.ppt.vo.PLVPPTLocalCacheVO;
import com.plv.foundationsdk.web.PLVWebview;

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

    public void callMessage(String type, String message) {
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
