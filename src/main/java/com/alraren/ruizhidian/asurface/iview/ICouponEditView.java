/*
 * Adds edit LiveData, a notice string and a save error to ICouponView's coupon and loading
 * callbacks.
 */
package com.alraren.ruizhidian.asurface.iview;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.bean.livedata.CouponEditLiveDataBean;

public interface ICouponEditView extends ICouponView {
    void onEditDataLoaded(MutableLiveData<CouponEditLiveDataBean> liveData);

    void onSaveError(String message);

    void onNoticeLoaded(String notice);
}
