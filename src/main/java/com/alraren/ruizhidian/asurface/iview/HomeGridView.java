/*
 * Receives a loaded HomeGridResponse, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.HomeGridResponse;

public interface HomeGridView {
    void onGridLoaded(HomeGridResponse response);

    void onGridError(String message);
}
