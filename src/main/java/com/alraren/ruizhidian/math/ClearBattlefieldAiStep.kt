/*
 * Runs the AI part of a reset: it sends an AI request only when a reset was requested and the
 * stage check returns false.
 */
package com.alraren.ruizhidian.math

internal class ClearBattlefieldAiStep(
    private val resetRequested: Boolean,
    private val activity: AiMathActivity,
) {
    suspend fun run() {
        if (!resetRequested) return
        if (activity.invokeStageCheck()) return
        activity.invokeAiRequest()
    }
}
