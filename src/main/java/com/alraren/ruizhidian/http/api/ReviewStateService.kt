/*
 * Declares one Retrofit GET that reads a config value by its code as a list of strings.
 */
package com.alraren.ruizhidian.http.api

import com.alraren.ruizhidian.http.response.ResponseBean

import retrofit2.http.GET
import retrofit2.http.Query

interface ReviewStateService {
    /**
     * The result is nullable, so callers must handle null.
     */
    @GET("config/v1/getConfigValue")
    suspend fun fetchConfigValue(@Query("configCode") configCode: String): ResponseBean<List<String>>?
}
