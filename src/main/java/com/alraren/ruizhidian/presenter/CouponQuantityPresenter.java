/*
 * Fetches the count of coupons in each state and passes the list to the view, or calls
 * onQuantityEmpty when the request fails. The activity supplies the model's context as well as the
 * loading dialog.
 */
package com.alraren.ruizhidian.presenter;

import com.alraren.ruizhidian.asurface.iview.ICouponQuantityView;
import com.alraren.ruizhidian.bean.CouponQuantityBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CouponModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.List;

public class CouponQuantityPresenter {
    private final CouponModelApi model;
    private final BaseActivity activity;
    private final ICouponQuantityView view;

    public CouponQuantityPresenter(BaseActivity activity, ICouponQuantityView view) {
        this.activity = activity;
        this.view = view;
        this.model = new CouponModelApi(activity);
    }

    /**
     * 获取优惠券各数量
     */
    public void loadQuantities() {
        // Returns before any request when the activity is empty, so no dialog appears and the view
        // gets no callback.
        if (EmptyUtils.isEmpty(activity)) {
            return;
        }
        activity.showLoadingDialog();
        model.getCouponQuantity(new BaseObserver<List<CouponQuantityBean>>() {

            @Override
            public void onSuccess(List<CouponQuantityBean> list) {
                // The view is checked in each callback, so an empty view simply drops the result
                // instead of being called.
                if(EmptyUtils.isNotEmpty(view)){
                    view.onQuantitiesLoaded(list);
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<List<CouponQuantityBean>> responseBean) {
                if(EmptyUtils.isNotEmpty(view)){
                    view.onQuantityEmpty();
                }
            }

        });
    }
}
