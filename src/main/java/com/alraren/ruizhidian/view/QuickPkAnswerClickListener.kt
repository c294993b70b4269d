/*
 * Builds the answer-view click handler when the click happens, not when this listener is created,
 * so the three refs are read at that moment. The first ref must then hold a non-null View, while
 * the second and third may be null or hold a TextView or FrameLayout.
 */
package com.alraren.ruizhidian.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alraren.ruizhidian.bean.QAOptionsBean
import com.alraren.ruizhidian.bean.QAQuestionRealResult
import kotlin.jvm.internal.Ref

/**
 * Forwards an option click together with its captured state to QuickPkAnswerView.
 */
class QuickPkAnswerClickListener(
    val answerView: QuickPkAnswerView,
    val firstRef: Ref.ObjectRef<*>,
    val firstOption: QAOptionsBean,
    val secondRef: Ref.ObjectRef<*>,
    val thirdRef: Ref.ObjectRef<*>,
    val secondOption: QAOptionsBean,
    val answerResult: QAQuestionRealResult,
    val callback: (QAOptionsBean) -> Unit
) : View.OnClickListener {
    /**
     * Null results from the inner handler are dropped, so the callback only ever receives a
     * non-null option.
     */
    override fun onClick(v: View?) {
        answerView.QuickPkAnswerClickListener(firstRef.element as View, firstOption, secondRef.element as TextView?, thirdRef.element as FrameLayout?, secondOption, answerResult) { it?.let(callback) }.onClick(v)
    }
}
