/*
 * Holds the floating live-stream info for a home screen. fetchFloatLiveInfo builds a LiveService
 * from the shared Retrofit instance, calls fetchLivePushHome, and posts the outcome into liveInfo
 * on the main thread for observers.
 */
package com.alraren.ruizhidian.viewModel.home

import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.api.LiveService
import com.alraren.ruizhidian.live.bean.FloatLiveInfo
import com.alraren.ruizhidian.viewModel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FloatLiveViewModel : BaseViewModel() {
    private var _liveInfo = MutableLiveData<FloatLiveInfo?>()
    val liveInfo: MutableLiveData<FloatLiveInfo?>
        get() = _liveInfo


    fun fetchFloatLiveInfo() {
        launchCatching{
            NetWorkManager.getInstance().getRetrofit()
                .create(LiveService::class.java).let {
                val bean = it.fetchLivePushHome()
                // Only a successful response publishes its data. A failed or null response
                // publishes null, so observers can hide anything they showed before.
                if(bean?.isSuccess == true){
                    // The payload is cast to a nullable FloatLiveInfo, so a null data field
                    // becomes null in liveInfo.
                    val data = bean?.data as FloatLiveInfo?
                    withContext(Dispatchers.Main){_liveInfo.value = data}
                }else{
                    withContext(Dispatchers.Main){_liveInfo.value = null}
                }
            }
        }

    }

    companion object {
        private const val TAG = "FloatLiveViewModel"
    }
}
