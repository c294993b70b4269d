/*
 * Returns the activity's screen to a blank round: the ready, learning and student-status panels
 * are hidden, the problem card is shown and reset, the counter is hidden, chat messages are
 * emptied and any speech override is dropped.
 */
package com.alraren.ruizhidian.math

import android.view.View
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible

internal class ClearBattlefieldUiStep(private val activity: AiMathActivity) {
    fun run() {
        activity.binding.includeLeftReady.root.gone()
        activity.binding.includeLeftLearning.gone()
        activity.binding.studentStatusLayout.gone()
        activity.binding.problemCardView.visible()
        activity.binding.problemCardView.reset()
        // Score and star progress are both set to 0 here, so the stored total and the stars shown
        // start out matching.
        activity.totalScore = 0
        activity.binding.progressStarsView.setProgress(0)
        activity.binding.flRightContainer.setCounterVisible(View.GONE)
        activity.chatAdapter.clearMessages()
        activity.speechOverride = null
    }
}
