/*
 * Runs a suspending block in viewModelScope, so it is cancelled with the ViewModel, and prints any
 * Throwable rather than rethrowing it.
 */
package com.alraren.ruizhidian.extension.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ViewModel.launch(block: suspend () -> Unit) {
   viewModelScope.launch {
       try {
           block()
       }catch (e: Throwable) {
           e.printStackTrace()
       }
   }
}
