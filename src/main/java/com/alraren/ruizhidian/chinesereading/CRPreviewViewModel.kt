/*
 * Fetches a reading summary and a share link for a course, and exposes each result through
 * UnPeekLiveData fields that observers read. requestSummary builds a request from the user's
 * profile and the article, runs it on a coroutine, and posts either the summary or an error flag.
 * requestShareUrl uses an Rx chain and always ends by setting shareUrlLiveData, with an empty
 * string on any failure.
 */
package com.alraren.ruizhidian.chinesereading

import androidx.lifecycle.viewModelScope
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRRequestBean
import com.alraren.ruizhidian.bean.CRSummaryBean
import com.alraren.ruizhidian.bean.CRUser
import com.alraren.ruizhidian.bean.ShareUrlResponse
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.viewModel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CRPreviewViewModel : BaseViewModel() {
    /**
     * The user id and profile fields for each summary request are read from this instance when
     * requestSummary is called.
     */
    private val userInfo = UserInformation.getInstance()
    private val aiApi: ServerApi by lazy { AiNetWorkManager.getInstance().createService(ServerApi::class.java) }
    val summaryLiveData = UnPeekLiveData<AIEvent<CRSummaryBean>>()
    /**
     * Only ever set to true, once for each failed summary attempt of any kind.
     */
    val errorLiveData = UnPeekLiveData<Boolean>()
    /**
     * An empty string means the link could not be obtained.
     */
    val shareUrlLiveData = UnPeekLiveData<String>()

    fun requestSummary(goodsId: String, lastStudyRecordId: String, detailEntity: CRDetailEntity?) {
        val request = CRRequestBean()
        request.user_id = userInfo.dkaUserId
        request.session_id = lastStudyRecordId
        request.course_id = goodsId
        request.prompt = ""
        request.article = detailEntity!!.article
        request.mark = "summary"
        val user = CRUser()
        user.name = userInfo.nickName
        user.age = userInfo.childAge
        user.city = userInfo.city
        user.gender = userInfo.childSex
        user.grade = userInfo.grade
        request.user_info = user
        viewModelScope.launch {
            // execute() runs the call synchronously and would block the caller, so it is moved to
            // the IO dispatcher.
            withContext(Dispatchers.IO) {
                try {
                    val response = aiApi.getReadSummary(request).execute()
                    // A summary is posted only when the HTTP call succeeds, the body is non-null
                    // and its code equals SUCCESSCODE; each other case posts the error flag.
                    if (response.isSuccessful) {
                        val entity = response.body()
                        if (entity != null && entity.code == ResponseBean.SUCCESSCODE) {
                            // postValue is used because this runs on an IO thread, not the main
                            // thread.
                            summaryLiveData.postValue(AIEvent(entity.data))
                        } else {
                            errorLiveData.postValue(true)
                        }
                    } else {
                        errorLiveData.postValue(true)
                    }
                } catch (e: Exception) {
                    // Exceptions from the call or from reading the response end up here and give
                    // the same error signal as a bad response.
                    errorLiveData.postValue(true)
                }
            }
        }
    }

    fun requestShareUrl(goodsId: Long) {
        serverApi.saveShare(1, goodsId, goodsId, 1L, 0L, 0L, 0)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<ShareUrlResponse?>() {

                override fun onSuccess(urlResponse: ShareUrlResponse?) {
                    // A null response and a null or blank url both become an empty string, so
                    // observers need to check for only one failure value.
                    if (urlResponse == null || urlResponse.url.isNullOrBlank()) {
                        shareUrlLiveData.setValue("")
                        return
                    }
                    shareUrlLiveData.setValue(urlResponse.url)
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<ShareUrlResponse?>?) {
                    shareUrlLiveData.setValue("")
                }
            })
    }
}
