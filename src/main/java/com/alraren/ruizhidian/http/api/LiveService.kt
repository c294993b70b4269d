/*
 * Declares one Retrofit POST call with no parameters, whose reply is wrapped in a nullable
 * ResponseBean.
 */
package com.alraren.ruizhidian.http.api

import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.live.bean.FloatLiveInfo

import retrofit2.http.POST

/**
 * 直播相关的接口
 **/
interface LiveService {

    /**
     * The return type is nullable, so callers must handle null.
     */
    @POST("live/stream/getLivePushHome")
    suspend fun fetchLivePushHome(): ResponseBean<FloatLiveInfo>?
}
