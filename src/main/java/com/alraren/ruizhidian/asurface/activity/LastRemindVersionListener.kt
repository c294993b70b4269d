/*
 * Turns a version-selection callback into showing the first-buy remind for the stored activity and
 * info. The version itself is ignored and the remind gets a null index.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.bean.PkFirstBuyInfo
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

internal class LastRemindVersionListener(
    private val activity: AllpurchasePkDetailActivity,
    private val info: PkFirstBuyInfo,
    private val onDone: () -> Unit
) : (AiMathUserVersionBean) -> Unit {
    override fun invoke(version: AiMathUserVersionBean) {
        AllpurchasePkDetailActivity.showFirstBuyRemind(activity, info, null, onDone)
    }
}
