/*
 * Success delivers a PreCourseBean, an untyped MutableLiveData<Object> and an opCode; errors also
 * carry an opCode beside the message.
 */
package com.alraren.ruizhidian.asurface.iview;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.bean.PreCourseBean;

public interface IPerCourseView {
    void onCourseLoaded(PreCourseBean course, MutableLiveData<Object> liveData, int opCode);

    void onCourseError(String message, int opCode);
}
