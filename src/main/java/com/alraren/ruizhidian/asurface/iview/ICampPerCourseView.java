/*
 * Success hands over a CampPreCourseBean, a MutableLiveData holding CampPreCourseListBean items,
 * an opCode and a title; errors carry a message and an opCode.
 */
package com.alraren.ruizhidian.asurface.iview;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.bean.CampPreCourseBean;

import java.util.List;

public interface ICampPerCourseView {
    void onCampCourseLoaded(CampPreCourseBean course, MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> liveData, int opCode, String title);

    void onCourseError(String message, int opCode);
}
