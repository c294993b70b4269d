/*
 * Receives a loaded GiftCourseResponse, or an int code and message on error.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.GiftCourseResponse;

public interface GiftCourseView {
    void onGiftCoursesLoaded(GiftCourseResponse response);

    void onGiftCourseError(int code, String message);
}
