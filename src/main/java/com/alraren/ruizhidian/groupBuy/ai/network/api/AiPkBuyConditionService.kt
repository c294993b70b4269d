/*
 * Declares three suspending Retrofit calls, each a form-encoded POST that sends goodsIdStr as a
 * form field and returns condition data wrapped in ResponseBean. They differ in endpoint, in
 * whether pkGoodsIdStr is also sent, and in whether the payload is a list.
 */
package com.alraren.ruizhidian.groupBuy.ai.network.api

import com.alraren.ruizhidian.bean.PkBuyConditionBean
import com.alraren.ruizhidian.groupBuy.ai.network.bean.AiPkBuyConditionBean
import com.alraren.ruizhidian.http.response.ResponseBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AiPkBuyConditionService {
    // 检查拼团补贴购买条件
    @POST("packBuyPkDetail/v1/checkPkMakeupBuyCondition")
    @FormUrlEncoded
    suspend fun fetchMakeupBuyCondition(
        @Field("goodsIdStr") goodsIdStr: String,
    ): ResponseBean<List<AiPkBuyConditionBean>>

    /**
     * This is the only call that also sends pkGoodsIdStr, and it returns a list of
     * PkBuyConditionBean.
     */
    @POST("packBuyPkDetail/v1/buy/shopCar/condition/ai")
    @FormUrlEncoded
    suspend fun fetchShopCarCondition(
        @Field("goodsIdStr") goodsIdStr: String,
        @Field("pkGoodsIdStr") pkGoodsIdStr: String,
    ): ResponseBean<List<PkBuyConditionBean>>

    /**
     * Returns a single AiPkBuyConditionBean rather than a list.
     */
    @POST("packBuyPkDetail/v1/buy/condition/ai")
    @FormUrlEncoded
    suspend fun fetchBuyCondition(
        @Field("goodsIdStr") goodsIdStr: String,
    ): ResponseBean<AiPkBuyConditionBean>
}
