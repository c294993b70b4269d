/*
 * Shows a PK pre-course settlement popup for a non-empty bean list and lets the popup write its
 * result to the caller's LiveData. An empty list posts an empty list to the LiveData instead, and
 * errors become a toast.
 */
package com.alraren.ruizhidian.asurface.impl;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IPkPerCourseView;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.popu.PKPreCourseSettlementPop;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:PK详情弹窗实现
 */
public class PkPerCourseViewImpl implements IPkPerCourseView {

    private Context context;

    public PkPerCourseViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onCourseError(String errorMessage, int opCode) {
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage) ? context.getString(R.string.net_error) : errorMessage);
    }

    @Override
    public void onPkCourseLoaded(List<PkPreCourseBean> beanList, MutableLiveData<List<PkPreCourseBean.PkPreGoodsListBean>> liveData, int opCode) {
        // When EmptyUtils treats the context as empty, nothing is shown or posted.
        if (EmptyUtils.isEmpty(context)) return;
        if (EmptyUtils.isEmpty(beanList)) {
            liveData.setValue(new ArrayList<>());
            return;
        }
        PKPreCourseSettlementPop pop = new PKPreCourseSettlementPop(context);
        // The opCode is passed to the popup unchanged.
        pop.bindData(beanList, opCode);
        pop.setResultLiveData(liveData);
        pop.show();
    }
}
