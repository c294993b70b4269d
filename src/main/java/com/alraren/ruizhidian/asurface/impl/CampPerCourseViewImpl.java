/*
 * Turns the result of a camp pre-course request into UI: when the returned bean has goods it opens
 * a CampPreCourseDetailPop wired to the caller's LiveData, otherwise it posts an empty list to
 * that LiveData, and errors become a toast.
 */
package com.alraren.ruizhidian.asurface.impl;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.ICampPerCourseView;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.popu.CampPreCourseDetailPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:训练营商品详情弹窗实现
 */
public class CampPerCourseViewImpl implements ICampPerCourseView {

    private Context context;

    public CampPerCourseViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onCourseError(String errorMessage, int opCode) {
        // An empty or null message falls back to the generic net_error string.
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage) ? context.getString(R.string.net_error) : errorMessage);
    }

    @Override
    public void onCampCourseLoaded(CampPreCourseBean bean, MutableLiveData<List<CampPreCourseBean.CampPreCourseListBean>> campPreCourseListBeanLiveData, int opCode, String trainingCampName) {
        if (EmptyUtils.isEmpty(context)) return;
        // With no bean or no goods, no popup opens, and the observer of the LiveData receives an
        // empty list instead.
        if (bean != null && !EmptyUtils.isEmpty(bean.getPreGoodsList())) {
            CampPreCourseDetailPop pop = new CampPreCourseDetailPop(context);
            pop.setCourseData(trainingCampName, bean);
            pop.setLiveData(campPreCourseListBeanLiveData);
            pop.show();
        } else {
            campPreCourseListBeanLiveData.setValue(new ArrayList<>());
        }
    }
}
