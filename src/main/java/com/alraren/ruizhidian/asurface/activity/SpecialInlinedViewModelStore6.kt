/*
 * Hands back the given activity's ViewModelStore each time it is invoked, as a store supplier.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SpecialInlinedViewModelStore6(val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
