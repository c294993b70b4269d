/*
 * Supplies a new AiMathChatAdapter each time it is invoked, as a no-argument factory function.
 */
package com.alraren.ruizhidian.math

import com.alraren.ruizhidian.math.adapter.AiMathChatAdapter

internal object AiMathChatAdapterFactory : () -> AiMathChatAdapter {
    override fun invoke(): AiMathChatAdapter = AiMathChatAdapter()
}
