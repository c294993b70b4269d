/*
 * Receives a loaded TransitBean, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.TransitBean;

public interface TransitPageView {
    void onTransitLoaded(TransitBean transit);

    void onTransitError(String message);
}
