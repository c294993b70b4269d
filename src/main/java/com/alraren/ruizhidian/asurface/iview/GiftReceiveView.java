/*
 * Receives the received GiftCourseBean, or an int code and message on error.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.GiftCourseBean;

public interface GiftReceiveView {
    void onGiftReceived(GiftCourseBean course);

    void onReceiveError(int code, String message);
}
