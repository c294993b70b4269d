// Stand-in for the Polyv live SDK (com.plv.*): the JS handlers of a live PPT page (none is loaded here).
package com.plv.business.api.common.ppt;

public class PLVLivePPTProcessor extends PLVPPTProcessor {
    public interface LiveJSCallback {
        void brushPPT(String message);

        void backTopActivity();

        void onPPTStatusChange(String data);

        void reloadVideo();

        void screenBSSwitch(boolean pptSubShow);

        void screenPLSwitch(boolean landscapeShow);

        void startOrPause(boolean start);
    }

    public PLVLivePPTProcessor(PLVPPTWebView webView) {
        super(webView);
    }

    /** No page is loaded here, so the handlers are never called. */
    public void registerJSHandler(LiveJSCallback callback) {
    }
}
