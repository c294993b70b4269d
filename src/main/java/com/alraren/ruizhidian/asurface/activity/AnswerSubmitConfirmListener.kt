/*
 * Handles both buttons of a confirmation tips dialog. The left button dismisses the dialog. The
 * right button dismisses it as well, and it also submits all answers unless the shared answer text
 * reads "我知道了". Because the text sits in an ObjectRef, it is read when the button is clicked, not
 * when the listener is built.
 */
package com.alraren.ruizhidian.asurface.activity

import android.view.View
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import kotlin.jvm.internal.Ref

internal class AnswerSubmitConfirmListener(
    private val answer: Ref.ObjectRef<String>,
    private val activity: AnswerQuestionActivity
) : IOnDialogLeftRightButtonListener<CommonTipsDialog> {
    override fun onLeftButtonClick(view: View?, dialog: CommonTipsDialog?) {
        dialog?.dismiss()
    }

    override fun onRightButtonClick(view: View?, dialog: CommonTipsDialog?) {
        if (answer.element == "我知道了") {
            dialog?.dismiss()
        } else {
            activity.showLoadingDialog()
            getAnswerViewModelOf(activity).submitAllAnswer(getSubmitBean(activity))
            dialog?.dismiss()
        }
    }
}
