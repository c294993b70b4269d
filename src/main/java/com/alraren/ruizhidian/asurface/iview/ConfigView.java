/*
 * Receives a loaded ConfigResponse, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.ConfigResponse;

public interface ConfigView {
    void onConfigLoaded(ConfigResponse response);

    void onConfigError(String message);
}
