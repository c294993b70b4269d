/*
 * Asks the activity's AI math ViewModel to fetch user versions for goodsId and hands the list,
 * which may be null, to onResult through a forwarding lambda.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

internal suspend fun loadUserVersion(
    activity: AllpurchasePkDetailActivity,
    goodsId: Long,
    onResult: (List<AiMathUserVersionBean>?) -> Unit,
) {
    val observer: (List<AiMathUserVersionBean>?) -> Unit = { versions ->
        onResult(versions)
    }
    AllpurchasePkDetailActivity.getAiMathViewModel(activity).fetchUserVersion(
        goodsId,
        observer
    )
}
