package com.alraren.ruizhidian.dialogChain

import androidx.lifecycle.LifecycleOwner
import com.alraren.ruizhidian.dialogChain.core.DialogChain
import com.alraren.ruizhidian.dialogChain.core.LiveDialogChainImpl
import com.alraren.ruizhidian.dialogChain.interceptor.DialogInterceptor
import java.lang.ref.WeakReference

class DialogChains {
    private val interceptors: MutableList<DialogInterceptor> = mutableListOf()

    private var chain: DialogChain? = null

    /**
     * 插入一个拦截器
     * @param index 插入的顺序,超过List长度或者是负数，将自动放在最后一个
     * */
    @JvmOverloads
    fun insertInterceptor(interceptor: DialogInterceptor, index: Int = -1): DialogChains {
        // The valid range is 0..size, and index == size appends. A negative or larger index,
        // including the default -1, also appends. With size 3, both 3 and 5 add at the end.
        index.takeIf { it in 0..interceptors.size }?.let {
            interceptors.add(index, interceptor)
        } ?: interceptors.add(interceptor)
        return this
    }


    /**
     * 以生命周期的所有者构建一个对话框链
     * */
    fun build(lifecycleOwner: LifecycleOwner): DialogChain {
        // An existing chain is reused. Each build call appends to a LiveDialogChainImpl only the
        // interceptors it does not already hold; another kind of chain, set from outside, keeps
        // its own.
        chain = chain ?: LiveDialogChainImpl(WeakReference(lifecycleOwner))
        interceptors.forEach {
            (chain as? LiveDialogChainImpl)?.interceptors?.let { list -> if (it !in list) list.add(it) }
        }
        return chain!!
    }

    /**
     * 从外部设置对话框链
     * */
    fun setChain(dialogChain: DialogChain): DialogChains {
        this.chain = dialogChain
        return this
    }
}
