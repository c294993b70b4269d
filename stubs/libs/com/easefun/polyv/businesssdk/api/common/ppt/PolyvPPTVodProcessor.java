// Stand-in for the Polyv live SDK (com.easefun.polyv.*): the JS handlers of a playback PPT page (none is loaded here).
package com.easefun.polyv.businesssdk.api.common.ppt;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.plv.business.api.common.ppt.PLVPPTProcessor;
import com.plv.business.api.common.ppt.PLVPPTWebView;

public class PolyvPPTVodProcessor extends PLVPPTProcessor {
    public interface PolyvVideoPPTCallback {
        void callVideoDuration(CallBackFunction function);

        void pptPositionChange(boolean pptIsMainShow);

        void pptPrepare();
    }

    public PolyvPPTVodProcessor(PLVPPTWebView webView) {
        super(webView);
    }

    /** No page is loaded here, so the handlers are never called. */
    public void registerJSHandler(PolyvVideoPPTCallback callback) {
    }
}
