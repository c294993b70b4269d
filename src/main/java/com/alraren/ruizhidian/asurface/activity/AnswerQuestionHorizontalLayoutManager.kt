/*
 * A horizontal, non-reversed linear layout manager whose canScrollHorizontally returns false, so
 * finger drags cannot move the list sideways.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.recyclerview.widget.LinearLayoutManager

private class AnswerQuestionHorizontalLayoutManager(
    activity: AnswerQuestionActivity
) : LinearLayoutManager(activity, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean = false
}
