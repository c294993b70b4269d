/*
 * Supplies a new AnswerQuestionAdapter each time it is invoked, so callers never share an adapter
 * instance.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.asurface.adapter.AnswerQuestionAdapter

private object AnswerQuestionAdapterFactory : () -> AnswerQuestionAdapter {
    override fun invoke(): AnswerQuestionAdapter = AnswerQuestionAdapter()
}
