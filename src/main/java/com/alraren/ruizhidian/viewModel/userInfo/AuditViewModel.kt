/*
 * Fetches the config value stored under the key BBG_AUDIT and publishes it in versions as a list
 * of strings.
 */
package com.alraren.ruizhidian.viewModel.userInfo

import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.http.api.ReviewStateService
import com.alraren.ruizhidian.viewModel.BaseViewModel

class AuditViewModel : BaseViewModel() {
    private val _versions = MutableLiveData<List<String>?>()
    val versions: MutableLiveData<List<String>?>
        get() = _versions


    fun fetchAuditVersions(){
        launchCatching {
            retrofit.create(ReviewStateService::class.java)
                .fetchConfigValue("BBG_AUDIT")
                .let{
                    // A failed or null response sets versions to null rather than an empty list,
                    // so observers must treat null as no data.
                    if(it?.isSuccess == true){
                        _versions.value = it.data
                    } else{
                        _versions.value = null
                    }
                }
        }
    }

}
