/*
 * Gives every view model a ServerApi built from the NetWorkManager singleton and a coroutine
 * launcher that logs failures and swallows them instead of letting them propagate.
 */
package com.alraren.ruizhidian.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.http.NetWorkManager
import kotlinx.coroutines.launch

/**
 * 给viewModel注入全局依赖
 */
open class BaseViewModel : ViewModel() {

    /**
     * Runtime subclass name, used as the log tag.
     */
    val className: String = this::class.java.simpleName

    /**
     * Lazy, so the service is fetched once per view model, on first use.
     */
    val serverApi by lazy { NetWorkManager.getInstance().getService(ServerApi::class.java) }

    /**
     * A getter, not a stored value: each access asks NetWorkManager again.
     */
    val retrofit get() =
        NetWorkManager.getInstance().getRetrofit()

    /**
     * 捕获异常
     */
    fun ViewModel.launchCatching(block: suspend () -> Unit) {
        // Runs in viewModelScope, so the block is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                Log.d(className, "launchCatching: ${e.message}")
                e.printStackTrace()
            }
        }
    }

}
