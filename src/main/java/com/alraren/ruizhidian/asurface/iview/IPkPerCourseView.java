/*
 * Success delivers a list of PkPreCourseBean, a MutableLiveData holding PkPreGoodsListBean lists
 * and an opCode; errors carry a message and an opCode.
 */
package com.alraren.ruizhidian.asurface.iview;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.bean.PkPreCourseBean;

import java.util.List;

public interface IPkPerCourseView {
    void onPkCourseLoaded(List<PkPreCourseBean> courses, MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> liveData, int opCode);

    void onCourseError(String message, int opCode);
}
