/*
 * Adapts a LevelSelectionItem callback to the activity: invoking it directly or through
 * onStageSelectedFromDialog2 passes the item unchanged to onStageSelectedFromDialog.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.math.model.LevelSelectionItem

internal class TeacherDialogStageFunction(private val activity: AiMathActivity) : (LevelSelectionItem) -> Unit {
    override fun invoke(item: LevelSelectionItem) {
        onStageSelectedFromDialog2(item)
    }

    fun onStageSelectedFromDialog2(item: LevelSelectionItem) {
        activity.onStageSelectedFromDialog(item)
    }
}
