/*
 * Tracks the current step of a lesson as a position in the LearningState enum and turns it into
 * per-stage display states. States move forward and back in declaration order. moveNext,
 * movePrevious and selectState report the new state to stateListener, while setState changes it
 * without notifying. buildStageStates reads the current state's stageIndex to mark earlier stages
 * finished and the current one in progress.
 */
package com.alraren.ruizhidian.math.status

import com.alraren.ruizhidian.math.widget.AiMathStageStatusView

class AiMathLearningStateMachine(
    initialState: LearningState = LearningState.PREPARE
) {
    var currentState: LearningState = initialState
        private set

    var stageCount: Int = 5

    private val states = LearningState.values().toList()
    var stateListener: ((LearningState) -> Unit)? = null

    fun setState(state: LearningState): LearningState {
        currentState = state
        return currentState
    }

    fun moveNext(): LearningState {
        val index = states.indexOf(currentState)
        // At either end the state stays as it is and the listener is not called.
        if (index < states.lastIndex) {
            currentState = states[index + 1]
            stateListener?.invoke(currentState)
        }
        return currentState
    }

    fun movePrevious(): LearningState {
        val index = states.indexOf(currentState)
        if (index > 0) {
            currentState = states[index - 1]
            stateListener?.invoke(currentState)
        }
        return currentState
    }

    fun selectState(value: Int): LearningState {
        // An index outside 0..6 keeps the current state, yet the listener is still called.
        currentState = states.getOrElse(value) { currentState }
        stateListener?.invoke(currentState)
        return currentState
    }

    fun buildStageStates(): List<AiMathStageStatusView.StageState> {
        val activeStageIndex = currentState.stageIndex
        // With MODEL_ANALYSIS (index 1) and stageCount 5 this gives FINISHED, DOING, NORMAL,
        // NORMAL, NORMAL. PREPARE gives all NORMAL, and STUDY_REPORT (5) marks all five FINISHED.
        return List(stageCount) { index ->
            when {
                activeStageIndex == null -> AiMathStageStatusView.StageState.NORMAL
                index < activeStageIndex -> AiMathStageStatusView.StageState.FINISHED
                index == activeStageIndex -> AiMathStageStatusView.StageState.DOING
                else -> AiMathStageStatusView.StageState.NORMAL
            }
        }
    }

    enum class LearningState(
        val title: String,
        val stageIndex: Int?,
    ) {
        PREPARE("准备", null),
        UNDERSTAND_PROBLEM("理解题意", 0),
        MODEL_ANALYSIS("建模分析", 1),
        STANDARD_SOLUTION("规范解答", 2),
        LITTLE_TEACHER("小老师", 3),
        DIAGNOSE_PUSH_QUESTION("诊断推题", 4),
        STUDY_REPORT("学习报告", 5),
    }
}
