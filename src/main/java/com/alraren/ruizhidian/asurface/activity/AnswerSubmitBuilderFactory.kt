/*
 * Produces a fresh CommonTipsDialog.Builder each time it is invoked, so no dialog configuration is
 * shared between calls.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog

private object AnswerSubmitBuilderFactory : () -> CommonTipsDialog.Builder {
    override fun invoke(): CommonTipsDialog.Builder = CommonTipsDialog.Builder()
}
