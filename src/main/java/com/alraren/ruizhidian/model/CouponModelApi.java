/*
 * Sends coupon, cart and discounted-price requests through ServerApi. Each method follows the same
 * chain: apply the shared schedulers, bind to the lifecycle of the inherited activity field, then
 * subscribe the caller's BaseObserver. The field is used without a null check, so the constructor
 * must receive a BaseActivity. Parameters that carry several ids are single strings, passed
 * through unchanged.
 */
package com.alraren.ruizhidian.model;

import android.content.Context;

import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.CouponQuantityBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.OrderPayDiscountBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.presenter.BaseObserver;

import java.util.List;

public class CouponModelApi extends BaseModel{

    /**
     * Constructor of CouponModelApi.
     *
     * @param context One context.
     */
    public CouponModelApi(Context context) {
        super(context);
    }

    /**
     * 获取优惠券配置信息
     *
     * @param merchandiseIds 商品id
     */
    public void getCouponConfig(String merchandiseIds, BaseObserver<ConfigBean> observer) {
        // The coupon configuration comes from the verifyContractView endpoint, keyed by the
        // merchandise ids string.
        serverApi.verifyContractView(merchandiseIds)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     *  领取优惠券
     * @param couponPartyId  券批次id
     * @param merchandiseIds  商品ids
     */
    public void useCoupon(String couponPartyId, String merchandiseIds, BaseObserver<String> observer) {
        // Calls receiveCoupon with the batch id and the merchandise ids, and delivers the response
        // as a String.
        serverApi.receiveCoupon(couponPartyId, merchandiseIds)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 批量删除优惠券
     */
    public void removeCoupons(String couponIdStr, BaseObserver<SuccessResponse> observer) {
        // couponIdStr is sent as one string holding every id to delete, so the whole batch goes in
        // a single request.
        serverApi.batchDeleteCoupons(couponIdStr)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * The page size is fixed at IApiConfig.PAGE_SIZE. pageNum chooses the page and couponType
     * chooses which list is returned.
     */
    public void getCouponList(int couponType, int pageNum, BaseObserver<CouponResponse> observer) {
        serverApi.getCouponList(couponType, pageNum, IApiConfig.PAGE_SIZE)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 获取优惠券数量
     */
    public void getCouponQuantity(BaseObserver<List<CouponQuantityBean>> observer) {
        // Takes no arguments and delivers the counts as a list of CouponQuantityBean.
        serverApi.getDiscountPaperNum()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 优惠券列表上方可领取数量
     */
    public void getCouponNotice(BaseObserver<String> observer) {
        // The count arrives as a String, so a caller that needs a number must parse it.
        serverApi.getCanReceiveCouponNum()
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * 优惠后支付金额接口
     *
     * @param merchandiseIds    用于购买的商品Id
     * @param couponIds         优惠卷id
     * @param giftMerchandiseIds 赠送商品
     */
    public void getOrderPayDiscount(String merchandiseIds, String couponIds,
                                    String giftMerchandiseIds, BaseObserver<OrderPayDiscountBean> observer, int pkGoodsId) {
        // pkGoodsId comes last in this method's signature, after the observer, but is sent as the
        // fourth argument of getOrderAmount, after giftMerchandiseIds.
        serverApi.getOrderAmount(merchandiseIds, couponIds, giftMerchandiseIds, pkGoodsId)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * @param merchandiseIds 商品id串
     */
    public void getShopBus(String merchandiseIds, BaseObserver<List<ShopBusBean>> observer) {
        // Loads the cart goods matching the merchandise ids string.
        serverApi.getShopcartGoodsByIds(merchandiseIds)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Fetches the available coupons for the given ids, using the same CouponResponse type as
     * getCouponList.
     */
    public void getCouponsByIds(String couponIds, BaseObserver<CouponResponse> observer) {
        serverApi.getAvailableCouponList(couponIds)
                .compose(schedulerProvider.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }
}
