/*
 * Declares two GET calls, each sending an order number as the orderNo query parameter: one returns
 * a short link, the other gift details.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.GiftDetailResponse;
import com.alraren.ruizhidian.bean.ShortLinkResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShortLinkModel {

    @GET("give/v1/get/shortLink")
    Observable<ResponseBean<ShortLinkResponse>> getShortLink(@Query("orderNo") String orderNO);

    @GET("give/v1/give/detail")
    Observable<ResponseBean<GiftDetailResponse>> getGiftDetail(@Query("orderNo") String orderNo);

}
