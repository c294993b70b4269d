/*
 * Receives a loaded CoursePackageListTypeResponse, or an error message when loading the types
 * fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CoursePackageListTypeResponse;

public interface CoursePackageListTypeView {
    void onTypesLoaded(CoursePackageListTypeResponse response);

    void onTypeError(String message);
}
