/*
 * Collects the data a coupon payment screen needs through CouponModelApi: coupon configuration,
 * order discount, the ShopBusBean list and coupons by id. Three loaders publish into public
 * MutableLiveData fields for observers, while loadCouponsByIds reports straight to a
 * CouponPayView. Empty results are not posted, so observers keep the previous value.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.asurface.iview.CouponPayView;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.OrderPayDiscountBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.model.CouponModelApi;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付时优惠券
 */
public class CouponPayPresenter {

    private final CouponPayView payView;
    private final CouponModelApi couponModelApi;

    /**
     * Successful discounts land in discountLiveData. On failure the whole response bean goes to
     * discountResponseLiveData, so observers can read its code and message.
     */
    public MutableLiveData<OrderPayDiscountBean> discountLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponseBean<OrderPayDiscountBean>> discountResponseLiveData = new MutableLiveData<>();
    /**
     * The type is ArrayList, not List, because loadShopBus casts the api result before posting it.
     */
    public MutableLiveData<ArrayList<ShopBusBean>> shopBusLiveData = new MutableLiveData<>();
    public MutableLiveData<ConfigBean> configLiveData = new MutableLiveData<>();

    public CouponPayPresenter(Context context, CouponPayView payView) {
        this.payView = payView;
        couponModelApi = new CouponModelApi(context);
    }

    /**
     * Failures are ignored completely, and configLiveData changes only on a non-empty success.
     * setValue requires these callbacks to run on the main thread.
     */
    public void loadConfig(String goodsIdStr) {
        couponModelApi.getCouponConfig(goodsIdStr, new BaseObserver<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean configBean) {
                if (EmptyUtils.isNotEmpty(configBean))
                    configLiveData.setValue(configBean);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<ConfigBean> bean) {
            }
        });
    }

    /**
     * type goes after the observer as the last argument of getOrderPayDiscount, and the three
     * strings are passed as given.
     */
    public void loadOrderDiscount(String goodsIdStr, String validCouponIds, String optionalGoodsIdStr, int type) {
        couponModelApi.getOrderPayDiscount(goodsIdStr, validCouponIds, optionalGoodsIdStr, new BaseObserver<OrderPayDiscountBean>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<OrderPayDiscountBean> bean) {
                if (EmptyUtils.isNotEmpty(bean))
                    discountResponseLiveData.setValue(bean);
            }

            @Override
            public void onSuccess(OrderPayDiscountBean orderPayDiscountBean) {
                if (EmptyUtils.isNotEmpty(orderPayDiscountBean))
                    discountLiveData.setValue(orderPayDiscountBean);
            }
        }, type);
    }

    public void loadShopBus(String goodsIdStr) {
        couponModelApi.getShopBus(goodsIdStr, new BaseObserver<List<ShopBusBean>>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<List<ShopBusBean>> bean) {
                if (EmptyUtils.isNotEmpty(bean))
                    ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onSuccess(List<ShopBusBean> beans) {
                // The cast requires the api to deliver an ArrayList; any other List implementation
                // makes it throw ClassCastException.
                if (EmptyUtils.isNotEmpty(beans))
                    shopBusLiveData.setValue((ArrayList<ShopBusBean>) beans);
            }
        });
    }

    /**
     * Success forwards the response to onCouponPaid even when it is null, and failure reports code
     * 0 with the bean's message.
     */
    public void loadCouponsByIds(String couponIds) {
        couponModelApi.getCouponsByIds(couponIds, new BaseObserver<CouponResponse>() {
            @Override
            public void onFailure(Throwable e, ResponseBean<CouponResponse> couponResponseResponseBean) {
                payView.onPayError(0, couponResponseResponseBean.getMsg());
            }

            @Override
            public void onSuccess(CouponResponse couponResponse) {
                payView.onCouponPaid(couponResponse);
            }
        });
    }
}
