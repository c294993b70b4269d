/*
 * Exposes the activity's ViewModelStore as a no-argument function, read again on each call.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
