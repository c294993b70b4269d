/*
 * Receives either a loaded AdvertResponse or an error message string.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.AdvertResponse;

public interface AdvertView {
    void onAdvertLoaded(AdvertResponse response);

    void onAdvertError(String message);
}
