/*
 * Wraps an activity so that each call returns its default ViewModel factory, usable wherever a
 * factory-producing function is expected.
 */
package com.alraren.ruizhidian.math

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProducer(private val receiver: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = receiver.defaultViewModelProviderFactory
}
