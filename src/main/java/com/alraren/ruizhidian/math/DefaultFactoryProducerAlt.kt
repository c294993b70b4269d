/*
 * Each invocation hands back the wrapped activity's default ViewModel factory, letting the
 * activity serve as a factory-producer function.
 */
package com.alraren.ruizhidian.math

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProducerAlt(private val receiver: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = receiver.defaultViewModelProviderFactory
}
