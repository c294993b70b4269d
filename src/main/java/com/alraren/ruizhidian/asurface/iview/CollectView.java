/*
 * Receives a SuccessResponse on success or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.SuccessResponse;

public interface CollectView {
    void onCollectSuccess(SuccessResponse response);

    void onCollectError(String message);
}
