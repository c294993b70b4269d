/*
 * Reports problem-card interactivity by delegating directly to canInteractWithProblemCard.
 */
package com.alraren.ruizhidian.math

/**
 * 判断题卡是否允许用户交互。
 */
private fun AiMathActivity.isProblemCardInteractionEnabled(): Boolean {
    return canInteractWithProblemCard()
}
