/*
 * Retrofit declaration of a form-encoded POST that reads the purchase state of one goods item, by
 * its id, as an Rx stream.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.GoodsBuyStateResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodsBuyStateModel {

    /**
     * 商品购买状态
     */
    @FormUrlEncoded
    @POST("goods/v1/buyState")
    Observable<ResponseBean<GoodsBuyStateResponse>> getGoodsBuyState(@Field("goodsId") String goodsId);
}
