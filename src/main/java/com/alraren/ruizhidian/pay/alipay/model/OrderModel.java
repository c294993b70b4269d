/*
 * Declares the Retrofit endpoints the order screens call: creating and validating orders,
 * pre-payment and payment status, contract checks, per-goods question lists and feedback, and
 * listing, reading, cancelling, deleting, confirming receipt of and re-addressing orders. Each
 * method returns an RxJava Observable of ResponseBean wrapping the typed body, and presenters
 * obtain the implementation through NetWorkManager.getService(OrderModel.class). GET methods send
 * their arguments as query parameters. @FormUrlEncoded POST methods send them as form fields in
 * the request body, with int and long values written as decimal text.
 */
package com.alraren.ruizhidian.pay.alipay.model;

import com.alraren.ruizhidian.bean.ContractValidBean;
import com.alraren.ruizhidian.bean.ContractValidOrderBean;
import com.alraren.ruizhidian.bean.OrderCreateResponse;
import com.alraren.ruizhidian.bean.OrderListResponse;
import com.alraren.ruizhidian.bean.OrderQuestionBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserContractStatusBean;
import com.alraren.ruizhidian.bean.pay.CheckOrderPayResultResponse;
import com.alraren.ruizhidian.bean.pay.OrderBean;
import com.alraren.ruizhidian.bean.pay.ThirdOrderNumResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderModel {
    /**
     * Looks up an order by orderNo at order/detail, whereas getUserOrderDetail uses
     * user/order/detail. OrderManagerPresenter calls this one and OrderInfoPresenter calls the
     * other.
     */
    @GET("order/detail")
    Observable<ResponseBean<OrderBean>> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * issueListStr is posted as a single form value without being split or checked, and optionType
     * travels as its decimal string. OrderCreatePresenter.submitIssuesFeedback calls it.
     */
    @FormUrlEncoded
    @POST("app/buy/goods/issues/v1/saveIssuesFeedback")
    Observable<ResponseBean<String>> saveIssuesFeedback(@Field("issueListStr") String issueListStr, @Field("optionType") int optionType);


    //创建订单
    @FormUrlEncoded
    @POST("order/order")
    Observable<ResponseBean<OrderCreateResponse>> createOrder(@Field("goodsIdsAndBuyCount") String goodsIdsAndBuyCount, @Field("shippingAddressId") String shippingAddressId, @Field("couponRecordIds") String couponRecordIds, @Field("orderType") String orderType, @Field("orderChannelId") long orderChannelId, @Field("sourceLater") String sourceLater, @Field("packBuyBonusIds") String packBuyBonusIds);


    //检查支付结果
    @FormUrlEncoded
    @POST("order/pay/status")
    Observable<ResponseBean<CheckOrderPayResultResponse>> checkPayStatus(@Field("orderNo") String orderNo);

    /**
     * The body is a plain String. OrderManagerPresenter.generateContract does not use this method;
     * it calls ServerApi.generateContract.
     */
    @GET("user/v1/confirm/generate/contract")
    Observable<ResponseBean<String>> generateConfirmContract(@Query("orderNo") String orderNo);


    @GET("user/order/detail")
    Observable<ResponseBean<OrderBean>> getUserOrderDetail(@Query("orderNo") String orderNo);

    /**
     * Both paging values become query parameters. OrderListPresenter passes IApiConfig.retryCount
     * as pageSize.
     */
    @GET("user/user/orderList")
    Observable<ResponseBean<OrderListResponse>> getOrderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("user/del/order")
    Observable<ResponseBean<SuccessResponse>> deleteOrder(@Field("orderNo") String orderNo);

    //取消订单
    @FormUrlEncoded
    @POST("user/cancel/order")
    Observable<ResponseBean<String>> cancelOrder(@Field("orderNo") String orderNo);

    /**
     * Receipt confirmation is a GET with the order number in the query. Cancel and delete POST it
     * as a form field instead.
     */
    @GET("user/confirmReceipt")
    Observable<ResponseBean<String>> confirmReceipt(@Query("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("order/checkHasSmallPackGoods")
    Observable<ResponseBean<String>> checkHasSmallPackGoods(@Field("goodsIdStr") String goodsIdStr);

    //创建订单
    @FormUrlEncoded
    @POST("order/order")
    Observable<ResponseBean<OrderCreateResponse>> createOrderWithPackBuy(@Field("goodsIdsAndBuyCount") String goodsIdsAndBuyCount, @Field("shippingAddressId") String shippingAddressId, @Field("couponRecordIds") String couponRecordIds, @Field("orderType") String orderType, @Field("orderChannelId") long orderChannelId, @Field("sourceLater") String sourceLater, @Field("packBuyBonusIds") String packBuyBonusIds, @Field("issueListStr") String issueListStr, @Field("isGiftPackBuyMaterial") int isGiftPackBuyMaterial, @Field("pkOptionalGoodsIds") String pkOptionalGoodsIds, @Field("gradeId") int gradeId, @Field("orderGoodsRelatItemStr") String orderGoodsRelatItemStr, @Field("packBuyId") int packBuyId);

    //获取问题列表
    @FormUrlEncoded
    @POST("app/buy/goods/issues/v1/issuesInfo")
    Observable<ResponseBean<OrderQuestionBean>> getIssuesInfo(@Field("goodsIdStr") String goodsIdStr);

    //预支付
    @FormUrlEncoded
    @POST("order/pay/pre")
    Observable<ResponseBean<ThirdOrderNumResponse>> prePay(@Field("orderNo") String orderNo, @Field("payType") String payType);


    //检查订单是否可用
    @FormUrlEncoded
    @POST("order/valid")
    Observable<ResponseBean<SuccessResponse>> validateOrder(@Field("goodsIds") String goodsIds, @Field("orderType") int orderType);

    /**
     * Posts the same goodsIdStr field as validateContract but to a different path, and decodes
     * ContractValidOrderBean rather than ContractValidBean.
     */
    @FormUrlEncoded
    @POST("contract/v1/orderDetail/contract/valid")
    Observable<ResponseBean<ContractValidOrderBean>> validateOrderContract(@Field("goodsIdStr") String goodsIdStr);

    @FormUrlEncoded
    @POST("user/order/update/address")
    Observable<ResponseBean<SuccessResponse>> updateOrderAddress(@Field("orderNo") String orderNo, @Field("shippingAddressId") String shippingAddressId);

    /**
     * OrderCreatePresenter.checkContractValid uses this endpoint, and its handler casts the data
     * to ContractValidBean.
     */
    @FormUrlEncoded
    @POST("contract/v1/contract/valid")
    Observable<ResponseBean<ContractValidBean>> validateContract(@Field("goodsIdStr") String goodsIdStr);

    /**
     * This is the third method posting to order/order. Unlike createOrder and
     * createOrderWithPackBuy it names the coupon field couponRecordId in the singular, and it
     * sends issueListStr with no pack-buy fields.
     */
    @FormUrlEncoded
    @POST("order/order")
    Observable<ResponseBean<OrderCreateResponse>> createOrderWithIssue(@Field("goodsIdsAndBuyCount") String goodsIdsAndBuyCount, @Field("shippingAddressId") String shippingAddressId, @Field("couponRecordId") String couponRecordId, @Field("orderType") String orderType, @Field("orderChannelId") long orderChannelId, @Field("sourceLater") String sourceLater, @Field("issueListStr") String issueListStr);

    /**
     * A POST with no parameters and no form encoding, so the request carries no form fields.
     */
    @POST("contract/v1/autoSign/status")
    Observable<ResponseBean<UserContractStatusBean>> getAutoSignStatus();
}
