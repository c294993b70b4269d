/*
 * Declares one form POST that fetches the recommend list for a classId. The Observable sends it on
 * subscribe, and a null classId is left out of the form.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.RecommendListResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecommendModel {

    /**
     * 获取推荐列表
     *
     * @return 推荐列表
     */
    @FormUrlEncoded
    @POST("goods/recommendList")
    Observable<ResponseBean<RecommendListResponse>> getRecommendList(@Field("classId") String classId);

}
