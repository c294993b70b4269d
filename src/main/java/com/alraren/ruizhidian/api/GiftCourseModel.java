/*
 * Retrofit declaration of a paged GET for the gift course list, sending sendOut, pageNum and
 * pageSize as query parameters rather than form fields.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiftCourseModel {

    /**
     * 赠课列表，与 ServerApi.getGiftList 同一接口
     */
    @GET("give/v1/list")
    Observable<ResponseBean<GiftCourseResponse>> getGiftCourseList(@Query("sendOut") int sendOut,
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
