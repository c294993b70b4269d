/*
 * Returns a Retrofit Call rather than an Observable, so the caller runs it with execute or
 * enqueue. The statistics string goes in one form field named json.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StatisticsModel {

    /**
     * 上报统计
     *
     * @param uploadData 上报JSON串
     * @return 返回结果
     */
    @FormUrlEncoded
    @POST("bury/v1/buryPoint/add")
    Call<ResponseBean<SuccessResponse>> reportStatistics(@Field("json") String uploadData);

}
