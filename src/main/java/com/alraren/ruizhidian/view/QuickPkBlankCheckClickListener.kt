/*
 * Forwards a click to the static dispatcher on QuickPkBlankCheckSelfView, together with the
 * captured view, the three refs, the index and the option.
 */
package com.alraren.ruizhidian.view

import android.view.View
import com.alraren.ruizhidian.bean.QAOptionsBean
import kotlin.jvm.internal.Ref

/**
 * Forwards a click together with its captured state to QuickPkBlankCheckSelfView.
 */
class QuickPkBlankCheckClickListener(
        val blankCheckView: QuickPkBlankCheckSelfView,
        val firstRef: Ref.ObjectRef<*>,
        val secondRef: Ref.ObjectRef<*>,
        val thirdRef: Ref.ObjectRef<*>,
        val index: Int,
        val option: QAOptionsBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the refs themselves rather than their elements, so the dispatcher sees and can
        // change their current contents.
        QuickPkBlankCheckSelfView.dispatchCorrectClick(blankCheckView, firstRef, secondRef, thirdRef, index, option, v)
    }
}
