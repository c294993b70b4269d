/*
 * Handles both buttons of a tips dialog. The left button only dismisses the dialog. The right
 * button empties the activity's resource URL builder and resets the shared submit bean to type 2,
 * with zero duration, empty content, empty resource URLs and status 0. It then shows loading, sets
 * submit type 1 and the replace-answer flag, and submits that bean through the activity's answer
 * view model.
 */
package com.alraren.ruizhidian.asurface.activity

import android.view.View
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog

internal class AnswerQuestionResetDialogListener(
    private val activity: AnswerQuestionActivity
) : IOnDialogLeftRightButtonListener<CommonTipsDialog> {
    override fun onLeftButtonClick(view: View?, dialog: CommonTipsDialog?) {
        dialog?.dismiss()
    }

    override fun onRightButtonClick(view: View?, dialog: CommonTipsDialog?) {
        // Clearing in place keeps the same builder object, so URLs from the previous answer are
        // not carried into the next one.
        getResourceUrlBuilder(activity).delete(0, getResourceUrlBuilder(activity).length)
        getSubmitBean(activity).resourceUrls = ""
        getSubmitBean(activity).type = 2
        getSubmitBean(activity).duration = 0
        getSubmitBean(activity).content = ""
        getSubmitBean(activity).status = 0
        activity.showLoadingDialog()
        setSubmitType(activity, 1)
        setReplaceAnswer(activity, true)
        getAnswerViewModelOf(activity).submitAnswer(getSubmitBean(activity))
    }
}
