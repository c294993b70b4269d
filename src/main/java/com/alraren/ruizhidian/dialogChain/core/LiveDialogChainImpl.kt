/*
 * Runs dialog interceptors one at a time in list order while a weakly held lifecycle owner is
 * started or resumed. Each process call advances currentIndex by one and launches that
 * interceptor's intercept in the owner's lifecycleScope, passing this chain. A further process
 * call is needed to reach the next interceptor. removeInterceptors and cancel prune the list.
 */
package com.alraren.ruizhidian.dialogChain.core

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alraren.ruizhidian.dialogChain.interceptor.DialogInterceptor
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * 生命的持有者加上窗口链
 * */
class LiveDialogChainImpl(val weakLifecycleOwner: WeakReference<LifecycleOwner>) :
    LiveDialogChain(),
    CancelableDialogChain {

    companion object {
        const val TAG = "LiveDialogChainImpl"
    }

    /**
     * 拦截器
     * */
    val interceptors = CopyOnWriteArrayList<DialogInterceptor>()

    /**
     * -1 means nothing has run; the first process call makes it 0.
     */
    var currentIndex: Int = -1

    /**
     * Throws if read while currentIndex is -1, so it is only read after process increments it.
     */
    private val currentInterceptor: DialogInterceptor
        get() = interceptors[currentIndex]

    /**
     * 生命周期持有者
     * */
    val lifecycleOwner: LifecycleOwner?
        get() = weakLifecycleOwner.get()


    /**
     * Keeps interceptors after the current one that are not of the given type, then restarts at
     * -1. Example: [A, B, C] at index 0, removing C's type, leaves [B] and the next process runs
     * B.
     */
    override fun removeInterceptors(clazz: Class<out Any>) {
        interceptors.filter {
            interceptors.indexOf(it) > currentIndex && !clazz.isAssignableFrom(it.javaClass)
        }.toList().also {
            interceptors.clear()
            interceptors.addAll(it)
            //设置当前下标为-1
            currentIndex = -1
        }
    }

    /***
     * 处理拦截器
     * */
    override fun process() {
        //生命周期持有对象为空或不活跃时不处理
        lifecycleOwner?.lifecycle?.takeIf { it.isActive() } ?: return
        //当前拦截器已经结束
        if (currentIndex >= interceptors.lastIndex) return
        // With three interceptors lastIndex is 2, so once index 2 has run, further calls return
        // early.
        currentIndex++
        "next: current index: $currentIndex, total size: ${interceptors.size}".log(
            from = TAG
        )
        "next: interceptor name: ${currentInterceptor.javaClass.simpleName}".log(
            from = TAG
        )
        val interceptor = currentInterceptor
        lifecycleOwner?.lifecycleScope?.launch {
            // The interceptor is captured before launch, so it uses the index at that moment.
            val result = interceptor.intercept(this@LiveDialogChainImpl)
            "interceptor: ${interceptor.javaClass.simpleName} result: $result".log(
                from = interceptor.javaClass.simpleName
            )
        }
    }

    /**
     * currentIndex is left unchanged, but the empty list has lastIndex -1, so process returns
     * early.
     */
    override fun cancel() {
        interceptors.clear()
    }

    /***
     * 判断生命周期是否处于活跃状态
     * */
    fun Lifecycle.isActive(): Boolean {
        // Only STARTED and RESUMED count as active; CREATED does not.
        return lifecycleOwner != null &&
                (currentState == Lifecycle.State.STARTED || currentState == Lifecycle.State.RESUMED)
    }

}

/**
 * 调试日志：以 from 为标签输出
 * */
private fun String.log(from: String) {
    // Writes a debug-level message with the given tag.
    Log.d(from, this)
}
