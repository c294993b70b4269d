/*
 * Receives a loaded CourseInfoResponse, or an error message on failure.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CourseInfoResponse;

public interface ICourseInfoView {
    void onInfoLoaded(CourseInfoResponse response);

    void onInfoError(String message);
}
