/*
 * Creates a new AiMathLearningStateMachine each time it is invoked, as a no-argument factory
 * function.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.math.status.AiMathLearningStateMachine

internal object LearningStateMachineFactory : () -> AiMathLearningStateMachine {
    override fun invoke(): AiMathLearningStateMachine = AiMathLearningStateMachine()
}
