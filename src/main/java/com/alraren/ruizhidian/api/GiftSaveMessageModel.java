/*
 * Retrofit declaration of a form-encoded POST that stores a message text on the gift record named
 * by giveRecordId and returns a success response.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftSaveMessageModel {

    /**
     * 保存赠课留言
     */
    @FormUrlEncoded
    @POST("give/v1/save/advice")
    Observable<ResponseBean<SuccessResponse>> saveGiftAdvice(@Field("giveRecordId") String giveRecordId,
            @Field("advice") String advice);
}
