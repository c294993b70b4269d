package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.CoursePackageListResponse;

public interface CoursePackageListView {
    /**
     * The page number is passed back with each loaded response.
     */
    void onPackagesLoaded(CoursePackageListResponse response, int page);

    void onListError(String message);
}
