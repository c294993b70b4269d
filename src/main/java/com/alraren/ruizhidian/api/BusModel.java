package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.BusResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shopping cart.
 */
public interface BusModel {

    /**
     * 加入购物车；shopcartGoodsRelatItemStr 为空时只加商品本身
     */
    @FormUrlEncoded
    @POST("shopcart/v1/add")
    Observable<ResponseBean<SuccessResponse>> addToCart(@Field("goodsId") String goodsId,
            @Field("shopcartGoodsRelatItemStr") String shopcartGoodsRelatItemStr);

    /**
     * 移出购物车，多个关联id以逗号分隔
     */
    @FormUrlEncoded
    @POST("shopcart/v1/remove")
    Observable<ResponseBean<SuccessResponse>> removeCartGoods(@Field("shopcartGoodsRelatId") String shopcartGoodsRelatId);

    /**
     * 购物车列表
     */
    @FormUrlEncoded
    @POST("shopcart/v1/list")
    Observable<ResponseBean<BusResponse>> getCartList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 购物车商品数量
     */
    @POST("shopcart/v1/count")
    Observable<ResponseBean<BusCountResponse>> getCartCount();
}
