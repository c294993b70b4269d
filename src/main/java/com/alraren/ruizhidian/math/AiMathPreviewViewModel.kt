/*
 * Fetches the AI math preview for a goods and lecture pair and exposes it as read-only LiveData
 * for the activity. Only successful responses change the value.
 */
package com.alraren.ruizhidian.math

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alraren.ruizhidian.bean.AiMathPreviewBean
import com.alraren.ruizhidian.math.net.service.AIMathService
import com.alraren.ruizhidian.viewModel.BaseViewModel

import kotlinx.coroutines.launch

class AiMathPreviewViewModel : BaseViewModel() {

    private val aiMathService = retrofit.create(AIMathService::class.java)

    private val mutablePreview = MutableLiveData<AiMathPreviewBean>()
    val preview: LiveData<AiMathPreviewBean> = mutablePreview

    fun searchPreview(id: String?, lectureId: String?) {
        // Both ids must be non-blank and parse as Long. An input like "abc" returns silently and
        // posts nothing.
        if (id.isNullOrBlank() || lectureId.isNullOrBlank()) {
            return
        }
        val goodId = id.toLongOrNull() ?: return
        val lectureIdLong = lectureId.toLongOrNull() ?: return

        // The coroutine runs in viewModelScope, so it is cancelled when the view model clears. A
        // response that is not successful leaves the previous value untouched.
        viewModelScope.launch {
            val bean = aiMathService.fetchMathPreInfo(goodId, lectureIdLong)
            if (bean.isSuccess) {
                mutablePreview.value = bean.data
            }
        }
    }
}
