/*
 * Wraps a ComponentActivity and returns that activity's default ViewModelProvider.Factory when
 * invoked, which lets the factory be handed over as a plain function.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class AnswerQuestionFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
