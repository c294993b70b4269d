/*
 * Retrofit calls for small group buys: one fetches the list with an empty POST, the other sends a
 * pack id and grade id as form fields and gets grade trees back.
 */
package com.alraren.ruizhidian.groupBuy.small.network.api

import com.alraren.ruizhidian.bean.GradeTreeBean
import com.alraren.ruizhidian.groupBuy.small.network.bean.GroupBuyListItem
import com.alraren.ruizhidian.http.response.ResponseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both calls are suspend functions with nullable results, so run them in a coroutine and
 * null-check before use.
 */
interface SmallGroupBuyService {

    /**
     * 团购列表接口
     */
    @POST("packBuy/getPackBuyList")
    suspend fun listGroupBuys(): ResponseBean<List<GroupBuyListItem>>?

    /**
     * 后台加盟团配置列表接口
     */
    @FormUrlEncoded
    @POST("packBuy/listSmallPackBuyGrade")
    suspend fun listSmallPackBuyGrade(
        @Field("packBuyId") packBuyId: Long,
        @Field("gradeId") gradeId: Int,
    ): ResponseBean<List<GradeTreeBean>?>?
}
