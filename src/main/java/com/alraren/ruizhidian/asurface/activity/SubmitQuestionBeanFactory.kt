/*
 * Supplies a new SubmitQuestionBean with all twelve constructor arguments set to null each time it
 * is invoked.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.bean.SubmitQuestionBean

private object SubmitQuestionBeanFactory : () -> SubmitQuestionBean {
    override fun invoke(): SubmitQuestionBean = SubmitQuestionBean(null, null, null, null, null, null, null, null, null, null, null, null)
}
