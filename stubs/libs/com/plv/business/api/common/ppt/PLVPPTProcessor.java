// Stand-in for the Polyv live SDK (com.plv.*): what a PPT web view's JS handlers are registered through.
package com.plv.business.api.common.ppt;

public abstract class PLVPPTProcessor {
    protected final PLVPPTWebView webView;

    protected PLVPPTProcessor(PLVPPTWebView webView) {
        this.webView = webView;
    }
}
