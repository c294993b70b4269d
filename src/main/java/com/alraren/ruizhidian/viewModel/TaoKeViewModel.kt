/*
 * Loads the detail of one goods entry by id through the server's V1 course-detail call and exposes
 * the payload and any failure envelope as two LiveData.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.TaoKeDetailBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class TaoKeViewModel : BaseViewModel() {
    val taoKeDetail = MutableLiveData<TaoKeDetailBean>()
    val taoKeDetailResponse = MutableLiveData<ResponseBean<TaoKeDetailBean>>()

    /**
     * Each call replaces the previous detail, and concurrent calls may finish in any order.
     */
    fun loadTaoKeDetail(goodsId: String) {
        serverApi.getSetCourseDetailV1(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<TaoKeDetailBean>() {
                override fun onSuccess(bean: TaoKeDetailBean?) {
                    // A null payload is published unchanged, so observers of taoKeDetail must
                    // check for null.
                    taoKeDetail.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<TaoKeDetailBean>?) {
                    taoKeDetailResponse.value = bean
                }

            })
    }
}
