/*
 * Retrofit declaration of a POST with no fields that fetches the general configuration as an Rx
 * stream.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.ConfigResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ConfigModel {

    /**
     * 获取通用配置
     */
    @POST("config/v1/getGeneralConfig")
    Observable<ResponseBean<ConfigResponse>> getGeneralConfig();
}
