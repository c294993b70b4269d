/*
 * Receives a loaded CourseBelongingResponse, or an error message through onBelongingError.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CourseBelongingResponse;

public interface CourseBelongingView {
    void onBelongingLoaded(CourseBelongingResponse response);

    void onBelongingError(String message);
}
