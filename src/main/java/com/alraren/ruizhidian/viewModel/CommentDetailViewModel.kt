/*
 * Loads one comment's detail by its id and posts the result to detailData, or the failure wrapper
 * to detailResponse, through the shared Rx scheduler and BaseObserver path.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.CommentDetailBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class CommentDetailViewModel :BaseViewModel() {

    var detailData = MutableLiveData<CommentDetailBean>()
    var detailResponse = MutableLiveData<ResponseBean<CommentDetailBean>>()

    /**
     * Each call starts a new request, and nothing cancels an earlier one, so the last response to
     * arrive wins.
     */
    fun loadDetail(studyPaperCommentId : String){
        serverApi.getCommentDetail(studyPaperCommentId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CommentDetailBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<CommentDetailBean>?) {
                    detailResponse.value = bean
                }

                override fun onSuccess(bean: CommentDetailBean?) {


                    // Posted even when null, so observers must check before use.
                    detailData.value = bean
                }
            })
    }
}
