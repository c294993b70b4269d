/*
 * Wraps an activity as a function returning its ViewModelStore on every invocation.
 */
package com.alraren.ruizhidian.math

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducerAlt(private val receiver: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = receiver.viewModelStore
}
