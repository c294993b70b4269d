/*
 * Receives a loaded CourseServiceResponse, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CourseServiceResponse;

public interface CourseServiceView {
    void onServiceLoaded(CourseServiceResponse response);

    void onServiceError(String message);
}
