package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CoursePackageListResponse;

public interface CoursePackageListView {
    /**
     * The response code is passed back with each loaded response.
     */
    void onPackagesLoaded(CoursePackageListResponse response, int code);

    void onListError(String message);
}
