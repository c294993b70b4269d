/*
 * Declares the Retrofit calls for login and agreements: a form-encoded POST that sends a one-key
 * token, and a GET that lists agreements by position and goods ids.
 */
package com.alraren.ruizhidian.http.api

import com.alraren.ruizhidian.bean.AgreementResponse
import com.alraren.ruizhidian.bean.LoginResponse
import com.alraren.ruizhidian.http.response.ResponseBean

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {
    /**
     * The oneKeyToken value is sent as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login/oneKeyLogin")
    suspend fun loginByOneKeyToken(@Field("oneKeyToken") oneKeyToken: String): ResponseBean<LoginResponse>?

    @GET("agreement/v2/list")
    suspend fun fetchAgreementList(
        @Query("agreementPosition") agreementPosition: Int,
        @Query("goodsIds") goodsIds: String
    ): ResponseBean<AgreementResponse>
}
