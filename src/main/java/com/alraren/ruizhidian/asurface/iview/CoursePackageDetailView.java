/*
 * Receives a loaded CoursePackageDetailResponse, or an int code plus message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;

public interface CoursePackageDetailView {
    void onDetailLoaded(CoursePackageDetailResponse response);

    void onDetailError(int code, String message);
}
