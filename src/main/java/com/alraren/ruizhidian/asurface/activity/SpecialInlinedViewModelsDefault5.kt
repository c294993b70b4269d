/*
 * Returns the given activity's default ViewModelProvider.Factory on each call, serving as a
 * factory supplier for ViewModel creation.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SpecialInlinedViewModelsDefault5(val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
