/*
 * Retrofit declaration of a form-encoded POST that asks for the delivery fee of several goods,
 * whose ids are passed together as one comma-separated string.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.DistributionFeeResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DistributionFeeModel {

    /**
     * 配送费，商品id以逗号分隔
     */
    @FormUrlEncoded
    @POST("order/getExpressFee")
    Observable<ResponseBean<DistributionFeeResponse>> getExpressFee(@Field("goodsIdStr") String goodsIdStr);
}
