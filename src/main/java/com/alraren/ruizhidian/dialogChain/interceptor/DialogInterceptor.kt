/*
 * Declares one suspending step that receives the whole DialogChain.
 */
package com.alraren.ruizhidian.dialogChain.interceptor

import com.alraren.ruizhidian.dialogChain.core.DialogChain

// 拦截器接口
interface DialogInterceptor {
    suspend fun intercept(chain: DialogChain)
}
