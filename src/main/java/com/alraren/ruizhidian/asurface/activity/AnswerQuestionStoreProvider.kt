/*
 * Returns the wrapped activity's ViewModelStore when invoked, so store lookup can be passed around
 * as a plain function.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class AnswerQuestionStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
