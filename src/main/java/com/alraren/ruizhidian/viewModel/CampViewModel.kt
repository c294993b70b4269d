/*
 * Backs the camp screen: it loads buy conditions, sign-up info and camp details for a goods id,
 * and saves sign-up info. Each call subscribes a BaseObserver to a serverApi request run through
 * the shared schedulers. The observer writes the payload or the failure ResponseBean into one of
 * four LiveData pairs. These handlers post null values as they are, so observers must null-check
 * both fields.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.CampBaoMingResponseBean
import com.alraren.ruizhidian.bean.CampBaomingTipBean
import com.alraren.ruizhidian.bean.CampBuyConditionBean
import com.alraren.ruizhidian.bean.CampDetailBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class CampViewModel : BaseViewModel() {

    /**
     * Filled by loadDetail.
     */
    val detailData = MutableLiveData<CampDetailBean>()
    val detailResponse = MutableLiveData<ResponseBean<CampDetailBean>>()

    /**
     * Filled by loadSignup.
     */
    val signupData = MutableLiveData<CampBaoMingResponseBean>()
    val signupResponse = MutableLiveData<ResponseBean<CampBaoMingResponseBean>>()

    /**
     * Filled by submitSignupInfo: saving sign-up info returns a CampBaomingTipBean.
     */
    val tipData = MutableLiveData<CampBaomingTipBean>()
    val tipResponse = MutableLiveData<ResponseBean<CampBaomingTipBean>>()

    /**
     * Filled by loadBuyCondition.
     */
    val conditionData = MutableLiveData<CampBuyConditionBean>()
    val conditionResponse = MutableLiveData<ResponseBean<CampBuyConditionBean>>()

    fun loadBuyCondition(goodsId: Long) =
        serverApi.getCampBuyCondition(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CampBuyConditionBean>() {
                // Posted even when bean is null, so a failure that has only a Throwable still
                // notifies observers with null.
                override fun onFailure(e: Throwable?, bean: ResponseBean<CampBuyConditionBean>?) {
                    conditionResponse.value = bean
                }

                override fun onSuccess(bean: CampBuyConditionBean?) {
                    conditionData.value = bean
                }
            })



    fun loadSignup(goodsId: Long) =
        serverApi.getCampSignUpInfo(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CampBaoMingResponseBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CampBaoMingResponseBean>?) {
                    signupResponse.value = bean

                }

                override fun onSuccess(bean: CampBaoMingResponseBean?) {
                    signupData.value = bean
                }
            })


    fun loadDetail(goodsId: Long) =
        serverApi.getCampDetail(goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CampDetailBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CampDetailBean>?) {
                    detailResponse.value = bean
                }

                override fun onSuccess(bean: CampDetailBean?) {
                    detailData.value = bean
                }
            })

    /**
     * @param goodsId  商品ID
     * @param signupInfoList  报名信息
     */
    fun submitSignupInfo(goodsId: Long, signupInfoList: String) =
        serverApi.saveCampSignUpInfo(goodsId,signupInfoList)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CampBaomingTipBean>() {
                // signupInfoList goes to the server unchanged as a String, with no parsing or
                // checks here.
                override fun onFailure(e: Throwable?, bean: ResponseBean<CampBaomingTipBean>?) {
                    tipResponse.value = bean
                }

                override fun onSuccess(bean: CampBaomingTipBean?) {
                    tipData.value = bean
                }
            })

}
