/*
 * Retrofit declaration of a form-encoded POST that claims a gift course by its record id and
 * returns the claimed gift record.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.GiftCourseBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftReceiveModel {

    /**
     * 领取赠课，返回领取后的赠课记录
     */
    @FormUrlEncoded
    @POST("give/v1/receive")
    Observable<ResponseBean<GiftCourseBean>> getGiftReceiveDetail(@Field("giveRecordId") String giveRecordId);
}
