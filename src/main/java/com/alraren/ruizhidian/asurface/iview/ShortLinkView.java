package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ShortLinkResponse;

public interface ShortLinkView {
    /**
     * The viewId given to loadShortLink is passed back with each loaded response.
     */
    void onShortLinkLoaded(ShortLinkResponse response, int viewId);

    void onShortLinkError(String message);
}
