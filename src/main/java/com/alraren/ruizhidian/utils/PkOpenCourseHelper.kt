/*
 * Builds shopping-cart relation items (ShopcartGoodsRelatItem) for goods whose purchase may
 * involve choosing courses in a QiGouPkSelectCourseDialog. checkBuyPkOpenCourse handles one goods
 * item and hands back a JSON array string. It builds the item directly when relatType is 0, or
 * fetches group info and asks the user first. checkShopBusOpenCourse handles a cart: it fetches
 * every group, then shows one dialog per group in turn through showCourseDialog, collecting items.
 * On request failure both only toast the server message and never call their callback.
 */
package com.alraren.ruizhidian.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.bean.PkOpenCourseBean
import com.alraren.ruizhidian.bean.PkOpenCourseGoodsInfo
import com.alraren.ruizhidian.bean.ShopcartGoodsRelatItem
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.qigou.QiGouPkSelectCourseDialog

class PkOpenCourseHelper(private val fragmentManager: FragmentManager) {

    /**
     * Resolved on first use, then reused for every later request of this helper.
     */
    private val serverApiLazy by lazy {
        NetWorkManager.getInstance().getService(ServerApi::class.java)
    }

    fun checkBuyPkOpenCourse(
        goodsId: Int?,
        relatType: Int,
        relatId: Int,
        versionId: Int,
        callback: (shopcartGoodsID: String) -> Unit
    ) {
        // A relatType of 0 skips the server call and dialog entirely.
        if (relatType != 0) {
            serverApiLazy.getUserSelectGoodsGroupInfo(relatId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(object : BaseObserver<PkOpenCourseBean?>() {
                    override fun onFailure(
                        e: Throwable?,
                        responseBean: ResponseBean<PkOpenCourseBean?>?
                    ) {
                        responseBean?.msg?.run {
                            ToastUtils.showToast(this)
                        }
                    }

                    override fun onSuccess(result: PkOpenCourseBean?) {
                        // A missing bean or an empty itemList means there is nothing to choose, so
                        // the caller gets an empty string instead of JSON.
                        if (result != null && !result.itemList.isNullOrEmpty()) {
                            QiGouPkSelectCourseDialog(result).run {
                                resultCallback = { selectedList ->
                                    if (selectedList.isNullOrEmpty()) {
                                        callback("")
                                    } else {
                                        val newRelatItemList =
                                            buildRelatItemWithCourses(selectedList, goodsId, relatType, relatId, versionId)
                                        // Wraps the single item in a list so the caller always
                                        // gets a JSON array, never a bare object.
                                        callback(JsonUtils.toJson(arrayListOf(newRelatItemList)))
                                    }
                                }
                                show(this@PkOpenCourseHelper.fragmentManager, "QiGouPkSelectCourseDialog")
                            }
                        } else {
                            callback("")
                        }
                    }
                })
        } else {
            val shopcartGoodsRelatItem = buildSingleRelatItem(goodsId, relatType, relatId, versionId)
            callback(JsonUtils.toJson(arrayListOf(shopcartGoodsRelatItem)))
        }
    }

    fun buildSingleRelatItem(
        goodsId: Int?,
        relatType: Int?,
        relatId: Int?,
        versionId: Int?
    ): ShopcartGoodsRelatItem {
        // The fifth field is relatId as text, e.g. 12 gives "12" and a null relatId gives "null";
        // the sixth field is left empty.
        return ShopcartGoodsRelatItem(
            goodsId,
            relatType,
            relatId,
            versionId,
            relatId.toString(),
            ""
        )
    }

    fun checkShopBusOpenCourse(
        originList: List<ShopcartGoodsRelatItem>,
        normalGoodsIds: String,
        callback: (List<ShopcartGoodsRelatItem>) -> Unit
    ) {
        serverApiLazy.getUserSelectGoodsGroupList(normalGoodsIds, JsonUtils.toJson(originList))
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<List<PkOpenCourseBean>?>() {
                override fun onFailure(
                    e: Throwable?,
                    responseBean: ResponseBean<List<PkOpenCourseBean>?>?
                ) {
                    responseBean?.msg?.run {
                        ToastUtils.showToast(this)
                    }
                }

                override fun onSuccess(result: List<PkOpenCourseBean>?) {
                    if (result.isNullOrEmpty()) {
                        callback(emptyList())
                        return
                    }

                    // Groups with no selectable items are dropped; if none remain, the callback
                    // gets an empty list and no dialog is shown.
                    val filteredList = result.filter { !it.itemList.isNullOrEmpty() }
                    if (filteredList.isEmpty()) {
                        callback(emptyList())
                        return
                    }

                    showCourseDialog(filteredList, 0, originList, mutableListOf(), callback)
                }
            })
    }

    /**
     * Shows the dialog for list[index], then moves to index + 1 once the user answers; after the
     * last one the callback receives everything collected in resultItems.
     */
    private fun showCourseDialog(
        list: List<PkOpenCourseBean>,
        index: Int,
        originList: List<ShopcartGoodsRelatItem>,
        resultItems: MutableList<ShopcartGoodsRelatItem>,
        callback: (List<ShopcartGoodsRelatItem>) -> Unit
    ) {
        if (index >= list.size) {
            callback(resultItems)
            return
        }

        val pkOpenCourseBean = list[index]
        QiGouPkSelectCourseDialog(pkOpenCourseBean).run {
            resultCallback = { selectedList ->
                if (selectedList.isNotEmpty()) {
                    // The group is matched to the first cart item with the same goodsId. Without a
                    // match, or with an empty selection, this group adds nothing but the chain
                    // still continues.
                    originList.find { it.goodsId == pkOpenCourseBean.goodsId }?.let { originItem ->
                        val newRelatItem = buildRelatItemWithCourses(
                            selectedList, pkOpenCourseBean.goodsId,
                            originItem.relatType, originItem.relatId, originItem.versionId
                        )
                        resultItems.add(newRelatItem)
                    }
                }

                Handler(Looper.getMainLooper()).post {
                    // The next dialog starts from a new main-thread message, after this result
                    // callback has returned, rather than inside it.
                    showCourseDialog(list, index + 1, originList, resultItems, callback)
                }
            }
            // The index in the tag gives each dialog in the chain its own fragment tag.
            show(this@PkOpenCourseHelper.fragmentManager, "QiGouPkSelectCourseDialog_$index")
        }
    }

    /**
     * Must-buy selections go pipe-joined into the fifth field and optional ones into the sixth.
     * For example, selections 3 (must-buy), 5 and 7 give "3" and "5|7".
     */
    private fun buildRelatItemWithCourses(
        selectedList: List<PkOpenCourseGoodsInfo>,
        goodsId: Int?,
        relatType: Int?,
        relatId: Int?,
        versionId: Int?
    ): ShopcartGoodsRelatItem {
        val goodsIds = selectedList
            .filter { it.isMustBuy }
            .joinToString(separator = "|") { it.goodsId.toString() }

        val selectedIds = selectedList
            .filter { !it.isMustBuy }
            .joinToString(separator = "|") { it.goodsId.toString() }

        val newRelatItemList = ShopcartGoodsRelatItem(
            goodsId,
            relatType,
            relatId,
            versionId,
            goodsIds.ifEmpty { "" },
            selectedIds.ifEmpty { "" }
        )
        return newRelatItemList
    }
}
