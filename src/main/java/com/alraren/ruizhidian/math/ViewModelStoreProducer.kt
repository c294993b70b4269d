/*
 * Each call returns the wrapped activity's ViewModelStore, fitting APIs that take a
 * store-producing function.
 */
package com.alraren.ruizhidian.math

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val receiver: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = receiver.viewModelStore
}
