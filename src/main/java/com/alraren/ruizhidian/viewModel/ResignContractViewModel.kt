/*
 * Loads one page of orders whose contracts are not yet signed and publishes either the page or the
 * failure envelope to separate LiveData for the screen to observe.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.NotSignContractOrderBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class ResignContractViewModel: BaseViewModel() {

    val notSignContractOrder = MutableLiveData<NotSignContractOrderBean>()
    val notSignContractOrderResult = MutableLiveData<ResponseBean<NotSignContractOrderBean>>()

    /**
     * pageNum and pageSize go to the server unchanged, and nothing here keeps paging state, so the
     * caller must track which page comes next.
     */
    fun loadNotSignContracts(pageNum: Int, pageSize: Int) {
        serverApi.getNotSignOrderList(pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<NotSignContractOrderBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<NotSignContractOrderBean>?) {
                    notSignContractOrderResult.value = bean
                }

                override fun onSuccess(bean: NotSignContractOrderBean?) {
                    // No null guard here: a null payload is published as is, so observers must
                    // handle null.
                    notSignContractOrder.value = bean
                }

            })
    }
}
