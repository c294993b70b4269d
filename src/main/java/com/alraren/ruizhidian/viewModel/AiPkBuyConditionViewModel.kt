/*
 * Loads purchase conditions for goods through AiPkBuyConditionService inside launchCatching and
 * publishes them as LiveData. The single-goods path converts the service model to
 * PkBuyConditionBean and publishes it to buyCondition; a response that fails the success test goes
 * to buyConditionResponse instead. The shopping-cart path publishes the service's list unchanged
 * to pkBuyConditions. The two paths test success differently: the first needs isSuccess or code 0,
 * the second needs both isSuccess and code 200.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean
import com.alraren.ruizhidian.bean.PackBuyDiscountsBean
import com.alraren.ruizhidian.bean.PkBuyConditionBean
import com.alraren.ruizhidian.groupBuy.ai.network.api.AiPkBuyConditionService
import com.alraren.ruizhidian.groupBuy.ai.network.bean.AiPkBuyConditionBean
import com.alraren.ruizhidian.http.response.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiPkBuyConditionViewModel : BaseViewModel() {

    /**
     * Holds the converted condition, and is set to null when a response passes the success test
     * but carries no data.
     */
    val buyCondition = MutableLiveData<PkBuyConditionBean>()
    /**
     * Receives the unconverted response when the single-goods request fails the success test in
     * dispatchResponse.
     */
    val buyConditionResponse = MutableLiveData<ResponseBean<PkBuyConditionBean>>()

    /**
     * The mutable backing field stays private, so outside code can only read it through
     * pkBuyConditions.
     */
    private val pkBuyConditionsData = MutableLiveData<List<PkBuyConditionBean>>()
    val pkBuyConditions: LiveData<List<PkBuyConditionBean>> = pkBuyConditionsData

    /** Maps the service model onto [PkBuyConditionBean], filling missing values with defaults. */
    private fun AiPkBuyConditionBean.toPkBuyConditionBean(): PkBuyConditionBean {
        // Strings become empty, numbers 0 and flags false, and nested lists become empty lists,
        // but the lack-goods group stays null when the source has none. Ids are turned into
        // strings, so goodsId 123 maps to "123" and a null id maps to an empty string. Every goods
        // item starts unchecked.
        val source = this
        return PkBuyConditionBean(
            buyAlertContent = source.buyAlertContent.orEmpty(),
            buyAlertState = source.buyAlertState ?: 0,
            hasPackBuyActivity = source.hasPackBuyActivity ?: false,
            pkDiscountUrl = source.pkDiscountUrl.orEmpty(),
            pkDiscountLackGoodsGroupList = source.pkDiscountLackGoodsGroupList?.let { group ->
                PackBuyDiscountsBean(
                    lackNum = group.lackNum ?: 0,
                    pkDiscountsGoodsGroupList = group.pkDiscountsGoodsGroupList?.map { stage ->
                        PKDiscountsGoodsGroupBean(
                            buyNum = stage.buyNum ?: 0,
                            mustBuy = stage.mustBuy ?: 0,
                            pkDiscountsGoodsList = stage.pkDiscountsGoodsList?.map { goods ->
                                PKDiscountsGoodsBean(
                                    goodsId = goods.goodsId?.toString().orEmpty(),
                                    goodsName = goods.goodsName.orEmpty(),
                                    goodsType = goods.goodsType ?: 0,
                                    goodsCoverUrl = goods.goodsCoverUrl,
                                    isChecked = false,
                                )
                            } ?: emptyList(),
                        )
                    } ?: emptyList(),
                )
            },
            optionalGoodsIds = source.optionalGoodsIds?.map { it.toString() } ?: emptyList(),
        )
    }

    // Success or code 0 publishes the converted condition; anything else passes the raw response on.
    @Suppress("UNCHECKED_CAST")
    private fun dispatchResponse(response: ResponseBean<AiPkBuyConditionBean>) {
        when {
            // A response with isSuccess false but code 0 still takes this branch. The else branch
            // passes on the same response object with only its type argument cast, not a converted
            // copy.
            response.isSuccess || response.code == 0 -> buyCondition.value = response.data?.toPkBuyConditionBean()
            else -> buyConditionResponse.value = response as ResponseBean<PkBuyConditionBean>
        }
    }

    fun fetchBuyCondition(goodsIdStr: String) {
        // Each call creates a new service proxy from the retrofit instance.
        launchCatching {
            dispatchResponse(
                retrofit.create(AiPkBuyConditionService::class.java).fetchBuyCondition(goodsIdStr)
            )
        }
    }

    fun fetchShopCarPkBuyCondition(goodsIdStr: String, pkGoodsIdStr: String) {
        launchCatching {
            val response = retrofit.create(AiPkBuyConditionService::class.java)
                .fetchShopCarCondition(goodsIdStr, pkGoodsIdStr)
            // Both checks must pass. Any other outcome leaves pkBuyConditions unchanged and sends
            // observers nothing.
            if (response.isSuccess && response.code == 200) {
                // The value is assigned on the main dispatcher because MutableLiveData.value may
                // only be set from the main thread.
                withContext(Dispatchers.Main) { pkBuyConditionsData.value = response.data }
            }
        }
    }
}
