/*
 * Fetches the zone detail for a goods id and exposes the payload on zoneDetail and any failure
 * envelope on zoneDetailResponse.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.ZoneDetailBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class ZoneViewModel : BaseViewModel() {
    val zoneDetail = MutableLiveData<ZoneDetailBean>()
    val zoneDetailResponse = MutableLiveData<ResponseBean<ZoneDetailBean>>()

    /**
     * goodsId is forwarded unchanged, and nothing here caches or deduplicates repeated loads.
     */
    fun loadZoneDetail(goodsId: String) {
        serverApi.getCourseZoneDetail(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<ZoneDetailBean>() {
                override fun onSuccess(bean: ZoneDetailBean?) {
                    // Null is published as is. A failed call leaves zoneDetail holding its
                    // previous value, since only zoneDetailResponse changes on failure.
                    zoneDetail.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<ZoneDetailBean>?) {
                    zoneDetailResponse.value = bean
                }
            })
    }

}
