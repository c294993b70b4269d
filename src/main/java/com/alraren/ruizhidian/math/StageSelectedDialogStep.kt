/*
 * Applies a stage picked from the dialog: it may first reload content for that stage, then records
 * the stage on the activity, moves the learning state machine and redraws the stage status view.
 */
package com.alraren.ruizhidian.math

internal class StageSelectedDialogStep(
    private val refreshRemote: Boolean,
    private val activity: AiMathActivity,
    private val stageIndex: Int,
    private val useFinalState: Boolean,
) {
    suspend fun run() {
        if (refreshRemote) {
            // A null reload result ends the step here, leaving the stage, state and status view as
            // they were; a non-null result is not otherwise used.
            val refreshed = activity.aiMathViewModel.refreshContentByLectureId(
                lectureId = activity.lectureId.toLong(),
                goodsId = activity.goodsId.toLong(),
                stageType = stageIndex,
            ) ?: return
        }
        activity.currentStageType = stageIndex
        // With useFinalState, state 6 is selected whatever the stage; otherwise the state number
        // equals the stage index, so stage 2 selects state 2.
        if (useFinalState) {
            activity.learningStateMachine.selectState(6)
        } else {
            activity.learningStateMachine.selectState(activity.currentStageType)
        }
        // The status view is redrawn only when content is loaded; with null content it is left
        // untouched.
        activity.aiMathViewModel.content.value?.let { data ->
            activity.binding.stageStatusView.update(
                checkpoints = data.checkpoints,
                currentStageType = activity.currentStageType,
            )
        }
    }
}
