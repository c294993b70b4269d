/*
 * Routes a pre-course response by opCode. Code 1 posts the goods list straight to the caller's
 * LiveData, codes 2 and 3 open a PreCourseDetailPop, and code 4 opens a PreCourseSettlementPop,
 * each popup writing its result to the same LiveData. Errors become a toast.
 */
package com.alraren.ruizhidian.asurface.impl;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.IPerCourseView;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.widget.popu.PreCourseDetailPop;
import com.alraren.ruizhidian.view.widget.popu.PreCourseSettlementPop;

import java.util.ArrayList;

/**
 * 描述:详情弹窗实现
 */
public class PerCourseViewImpl implements IPerCourseView {

    private Context context;

    public PerCourseViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onCourseError(String errorMessage, int opCode) {
        ToastUtils.showToast(EmptyUtils.isEmpty(errorMessage) ? context.getString(R.string.net_error) : errorMessage);
    }

    @Override
    public void onCourseLoaded(PreCourseBean bean, MutableLiveData<Object> liveData, int opCode) {
        // No value is posted when EmptyUtils treats the context as empty.
        if (EmptyUtils.isEmpty(context)) return;
        // On an empty response, opCodes 1 and 4 get an empty list and 3 gets an empty
        // PreGoodsListBean, while 2 and any other code post nothing.
        if (EmptyUtils.isEmpty(bean) || EmptyUtils.isEmpty(bean.getInfo())) {
            if (opCode == 1) {
                liveData.setValue(new ArrayList<>());
            } else if (opCode == 3) {
                liveData.setValue(new PreCourseBean.PreGoodsListBean());
            } else if (opCode == 4) {
                liveData.setValue(new ArrayList<>());
            }
            return;
        }
        // OpCodes 1 to 3 use only the first info entry's goods, while 4 passes the whole info list
        // to the settlement popup.
        if (opCode == 1) {
            liveData.setValue(bean.getInfo().get(0).getPreGoodsList());
        } else if (opCode == 2 || opCode == 3) {
            PreCourseDetailPop pop = new PreCourseDetailPop(context);
            pop.bindData(opCode, bean.getInfo().get(0).getPreGoodsList());
            pop.setResultLiveData(liveData);
            pop.show();
        } else if (opCode == 4) {
            PreCourseSettlementPop pop = new PreCourseSettlementPop(context);
            pop.bindData(bean.getInfo());
            pop.setResultLiveData(liveData);
            pop.show();
        }
    }
}
