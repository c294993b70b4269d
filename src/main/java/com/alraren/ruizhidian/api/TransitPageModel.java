/*
 * Declares one form POST that decodes a trial lecture code. The share channel is sent as a String,
 * and a null value is left out of the form.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransitPageModel {

    /**
     * 解码试听课课程
     *
     * @param trialLectureCode   试听课课程码
     * @param lectureShareChannel 分享渠道
     */
    @FormUrlEncoded
    @POST("trial/v1/trialLearnCodeDecode")
    Observable<ResponseBean<TransitBean>> decodeTrialLearnCode(@Field("trialLectureCode") String trialLectureCode,@Field("lectureShareChannel") String lectureShareChannel);

}
