/*
 * Turns an index callback into showing the first-buy remind for the stored activity and info,
 * passing along the received index and onDone.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.bean.PkFirstBuyInfo

internal class LastRemindIndexListener(
    private val activity: AllpurchasePkDetailActivity,
    private val info: PkFirstBuyInfo,
    private val onDone: () -> Unit
) : (Int) -> Unit {
    override fun invoke(previousIndex: Int) {
        AllpurchasePkDetailActivity.showFirstBuyRemind(
            activity,
            info,
            previousIndex,
            onDone
        )
    }
}
