/*
 * Retrofit declaration of one form-encoded POST that adds a course, by its id, to the user's
 * collection and returns an Rx stream of the wrapped response.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CollectModel {

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("user/collect/add")
    Observable<ResponseBean<SuccessResponse>> addCollect(@Field("courseId") String courseId);
}
