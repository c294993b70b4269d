/*
 * Fetches make-up purchase conditions for a goods id string and shows one tips dialog per
 * condition that still lacks goods, collecting the goods chosen at each step into one list for the
 * caller. The network call runs in the supplied scope, and results switch to the main thread
 * before any dialog appears. Confirming a condition leads to handleChooseGoods, which returns the
 * required goods directly or opens a choice dialog for the optional groups. Its result is added to
 * a shared mutable list, and the next condition's dialog follows as a posted recursive step. The
 * caller's callback receives the combined list once the index passes the last condition.
 */
package com.alraren.ruizhidian.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean
import com.alraren.ruizhidian.bean.PackBuyDiscountsBean
import com.alraren.ruizhidian.bean.PkBuyConditionBean
import com.alraren.ruizhidian.groupBuy.ai.network.api.AiPkBuyConditionService
import com.alraren.ruizhidian.groupBuy.ai.network.bean.AiPkBuyConditionBean
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.view.widget.dialog.PkChoosePurchasedDialog
import com.alraren.ruizhidian.view.widget.dialog.PkConditionTipsDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PkMakeupBuyConditionHelper(
    private val fragmentManager: FragmentManager,
    private val scope: CoroutineScope
) {
    fun check(goodsIdStr: String, callback: (allPurchased: List<PKDiscountsGoodsBean>) -> Unit) {
        scope.launch {
            try {
                val service = NetWorkManager.getInstance().getRetrofit().create(AiPkBuyConditionService::class.java)
                val result = service.fetchMakeupBuyCondition(goodsIdStr)
                // A response counts as usable when it reports success or code 0 and has non-null
                // data. Otherwise list stays null, which the filter below turns into an empty list
                // and an immediate empty callback.
                val list = if ((result.isSuccess || result.code == 0) && result.data != null) {
                    result.data!!.map { it.toPkBuyConditionBean() }
                } else null
                withContext(Dispatchers.Main) {
                    // Only conditions whose lack group holds a non-empty group list get a dialog.
                    // For example, with three conditions where one has a null lack group, just two
                    // dialogs are shown.
                    val conditions = list.orEmpty().filter { bean ->
                        bean.pkDiscountLackGoodsGroupList?.pkDiscountsGoodsGroupList?.isNotEmpty() == true
                    }
                    if (conditions.isEmpty()) {
                        callback(emptyList())
                    } else {
                        // 收集所有选择的商品
                        val collectedGoods = mutableListOf<PKDiscountsGoodsBean>()
                        showMakeupDialogSequentially(conditions, 0, collectedGoods, callback)
                    }
                }
            } catch (e: Exception) {
                // Any exception from creating the service, the request or the mapping is logged,
                // and the caller gets an empty list on the main thread.
                Log.e("PkMakeupHelper", "check error: ${e.message}")
                withContext(Dispatchers.Main) {
                    callback(emptyList())
                }
            }
        }
    }

    private fun showMakeupDialogSequentially(
        list: List<PkBuyConditionBean>,
        index: Int,
        collectedGoods: MutableList<PKDiscountsGoodsBean>,
        callback: (collectedGoods: List<PKDiscountsGoodsBean>) -> Unit
    ) {
        // This is the recursion's base case. With two conditions, indexes 0 and 1 show dialogs and
        // index 2 delivers collectedGoods.
        if (index >= list.size) {
            // 所有条件处理完毕，返回收集到的所有商品
            callback(collectedGoods)
            return
        }
        val bean = list[index]
        PkConditionTipsDialog.Builder()
            .setTitleText("温馨提示")
            .setContentText(bean.buyAlertContent)
            .setDiscountsBean(bean.pkDiscountLackGoodsGroupList)
            .setLackNumTemplate("还差%d门即可满足购买条件")
            .setShowClose(true)
            .setLeftButtonText("取消")
            .setRightButtonText("一键加购")
            .setLeftButtonListener { view, dialog -> }
            .setRightButtonListener { _, _ ->
                Handler(Looper.getMainLooper()).post {
                    // Posting to the main looper runs the choice step as a later message rather
                    // than inside the button click handler.
                    handleChooseGoods(bean.pkDiscountLackGoodsGroupList) { goodsList ->
                        // 将当前条件选择的商品添加到 collectedGoods 中
                        collectedGoods.addAll(goodsList)
                        Handler(Looper.getMainLooper()).post {
                            // Posting again starts the next condition's dialog in a fresh
                            // main-thread message instead of inside the previous step's confirm
                            // callback.
                            showMakeupDialogSequentially(list, index + 1, collectedGoods, callback)
                        }
                    }
                }
            }
            .build()
            .show(fragmentManager, "buyConditionDialog_$index")
    }

    private fun handleChooseGoods(
        discountsBean: PackBuyDiscountsBean?,
        callback: (List<PKDiscountsGoodsBean>) -> Unit
    ) {
        // With no discount data there is nothing to choose, so this step contributes no goods.
        if (discountsBean == null) {
            callback(emptyList())
            return
        }
        val mustNotGroups = mutableListOf<PKDiscountsGoodsGroupBean>()
        val mustGroups = mutableListOf<PKDiscountsGoodsGroupBean>()
        // Only mustBuy == 1 marks a required group. Any other value, including the 0 that the
        // mapping uses for null, puts the group among the optional ones.
        discountsBean.pkDiscountsGoodsGroupList.forEach { group ->
            if (group.mustBuy != 1) mustNotGroups.add(group) else mustGroups.add(group)
        }
        val mustPurchasedGoods = mutableListOf<PKDiscountsGoodsBean>()
        mustGroups.forEach { group ->
            group.pkDiscountsGoodsList.forEach { mustPurchasedGoods.add(it) }
        }
        // When every group is required, all their goods are returned without showing the choice
        // dialog.
        if (mustNotGroups.isEmpty()) {
            // 只有必选商品，直接返回
            callback(mustPurchasedGoods)
            return
        }
        // 需要选择非必选商品
        AllPurchasedPkDataUtils.getInstance().setGoodsGroupList(mustNotGroups)
        val mustPurchasedGoodIdList = mutableListOf<String>()
        mustPurchasedGoods.forEach { goods ->
            mustPurchasedGoodIdList.add(goods.goodsId)
        }
        val dialog = PkChoosePurchasedDialog(mustPurchasedGoodIdList, true)
        dialog.confirmCallback = { must, choose ->
            // 根据用户选择构建商品列表
            val finalPurchasedGoodIdList = mutableListOf<String>().apply {
                addAll(must)
                addAll(choose)
            }
            val jsonGoodsArray = mutableListOf<PKDiscountsGoodsBean>()
            jsonGoodsArray.addAll(mustPurchasedGoods)
            mustNotGroups.forEach { group ->
                group.pkDiscountsGoodsList.forEach { goods ->
                    if (finalPurchasedGoodIdList.contains(goods.goodsId)) {
                        jsonGoodsArray.add(goods)
                    }
                }
            }
            // 返回构建好的商品列表
            callback(jsonGoodsArray)
        }
        dialog.show(fragmentManager, "PkChoosePurchased")
    }

    private fun AiPkBuyConditionBean.toPkBuyConditionBean(): PkBuyConditionBean {
        // Nullable response fields are replaced with defaults: empty strings, 0 for numbers, false
        // for flags and empty lists. The goods id becomes a string, and every goods item starts
        // unchecked.
        return PkBuyConditionBean(
            buyAlertContent = buyAlertContent.orEmpty(),
            buyAlertState = buyAlertState ?: 0,
            hasPackBuyActivity = hasPackBuyActivity ?: false,
            pkDiscountUrl = pkDiscountUrl.orEmpty(),
            pkDiscountLackGoodsGroupList = pkDiscountLackGoodsGroupList?.let { lackGroup ->
                PackBuyDiscountsBean(
                    lackNum = lackGroup.lackNum ?: 0,
                    pkDiscountsGoodsGroupList = lackGroup.pkDiscountsGoodsGroupList?.map { group ->
                        PKDiscountsGoodsGroupBean(
                            buyNum = group.buyNum ?: 0,
                            mustBuy = group.mustBuy ?: 0,
                            pkDiscountsGoodsList = group.pkDiscountsGoodsList?.map { goods ->
                                PKDiscountsGoodsBean(
                                    goodsId = goods.goodsId?.toString().orEmpty(),
                                    goodsName = goods.goodsName.orEmpty(),
                                    goodsType = goods.goodsType ?: 0,
                                    goodsCoverUrl = goods.goodsCoverUrl,
                                    isChecked = false
                                )
                            } ?: emptyList()
                        )
                    } ?: emptyList()
                )
            },
            optionalGoodsIds = optionalGoodsIds?.map { it.toLong().toString() } ?: emptyList()
        )
    }
}
