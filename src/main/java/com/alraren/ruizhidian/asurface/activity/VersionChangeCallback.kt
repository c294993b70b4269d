/*
 * Stores a chosen version on the activity, then refreshes the goods for the current goods id.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

internal class VersionChangeCallback(
    private val activity: AllpurchasePkDetailActivity
) : (AiMathUserVersionBean) -> Unit {
    override fun invoke(version: AiMathUserVersionBean) {
        AllpurchasePkDetailActivity.setUserVersion(activity, version)
        val goodsId = AllpurchasePkDetailActivity.getCurrentGoodsId(activity)
        // With no current goods id there is nothing to reload, so only the version is saved.
        if (goodsId != null) {
            AllpurchasePkDetailActivity.refreshGoods(activity, goodsId)
        }
    }
}
