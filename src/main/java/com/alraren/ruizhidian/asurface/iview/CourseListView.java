/*
 * Receives a loaded CourseListResponse, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CourseListResponse;

public interface CourseListView {
    void onCourseListLoaded(CourseListResponse response);

    void onCourseListError(String message);
}
