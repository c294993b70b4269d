/*
 * Sets the activity's user input to "init", restores the default session id and clears the
 * next-action label.
 */
package com.alraren.ruizhidian.math

internal class ClearBattlefieldInitStep(private val activity: AiMathActivity) {
    fun run() {
        activity.userInput = "init"
        activity.sessionId = activity.defaultSessionId
        activity.nextActionLabel = null
    }
}
