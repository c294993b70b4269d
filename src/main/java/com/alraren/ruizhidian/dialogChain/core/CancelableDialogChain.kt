package com.alraren.ruizhidian.dialogChain.core

/**
 * 可以取消的窗口链
 * */
interface CancelableDialogChain :DialogChain{
    /**
     * 移除已执行的拦截器以及指定类型的拦截器
     * @param clazz 需要移除的拦截器类型
     * */
    fun removeInterceptors(clazz: Class<out Any>)

    /**
     * 取消所有的拦截器
     * */
    fun cancel()
}
