/*
 * Suspends while the view model refreshes content for the activity's lecture and goods ids, both
 * converted to Long.
 */
package com.alraren.ruizhidian.math

internal class RequestStageTask(private val activity: AiMathActivity) {
    suspend fun run() {
        activity.aiMathViewModel.refreshContent(
            lectureId = activity.lectureId.toLong(),
            goodsId = activity.goodsId.toLong(),
        )
    }
}
