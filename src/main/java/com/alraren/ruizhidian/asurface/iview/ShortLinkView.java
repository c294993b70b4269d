package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ShortLinkResponse;

public interface ShortLinkView {
    /**
     * The int type is passed back with each loaded response.
     */
    void onShortLinkLoaded(ShortLinkResponse response, int type);

    void onShortLinkError(String message);
}
