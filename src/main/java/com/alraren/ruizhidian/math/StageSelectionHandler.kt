/*
 * Passes the chosen level item straight to onStageSelectedFromDialog, adding no logic.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.math.model.LevelSelectionItem

/**
 * 处理关卡选择事件。
 */
private fun AiMathActivity.selectStage(item: LevelSelectionItem) {
    onStageSelectedFromDialog(item)
}
