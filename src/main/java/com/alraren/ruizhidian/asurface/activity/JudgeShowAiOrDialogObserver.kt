/*
 * Relays a request result: on success it calls the optional callback with the index fixed at
 * construction and ignores the response body. On failure it only toasts any server message.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.ToastUtils

class JudgeShowAiOrDialogObserver(
    private val callback: ((Int) -> Unit)?,
    private val index: Int,
) : BaseObserver<Any>() {
    override fun onFailure(e: Throwable?, bean: ResponseBean<Any>?) {
        bean?.msg?.let { ToastUtils.showToast(it) }
    }

    override fun onSuccess(bean: Any?) {
        callback?.invoke(index)
    }
}
