/*
 * Fetches the benefit activities for one packBuyBonusId and posts the result on benefitsLiveData.
 * Failures go to the caller's onFail callback instead of being stored.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.MoreBenefitsBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

/**
 * More benefits activity view model.
 */
class MoreBenefitsActivityViewModel : BaseViewModel() {

    /** More benefits data */
    var benefitsLiveData = MutableLiveData<MoreBenefitsBean>()

    /**
     * Load more benefits.
     */
    fun loadBenefits(packBuyBonusId: String?, onFail: (Throwable?, ResponseBean<MoreBenefitsBean>?) -> Unit) {
        // packBuyBonusId may be null and is passed to getOtherPackActivity without checks.
        serverApi.getOtherPackActivity(packBuyBonusId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<MoreBenefitsBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<MoreBenefitsBean>?) {
                    onFail.invoke(e, bean)
                }

                // Unlike the live address loads, a null body is posted as well, so observers must
                // accept null.
                override fun onSuccess(bean: MoreBenefitsBean?) {
                    benefitsLiveData.value = bean
                }
            })
    }
}
