/*
 * Loads the QA rank list, a PK room's result and the review of one answered question. Each goes
 * into a data LiveData on success and a matching ResponseBean LiveData on failure. The three loads
 * are independent and can be called in any order, and a screen must observe both fields of a pair
 * to learn the outcome.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QARankListBean
import com.alraren.ruizhidian.bean.QAResultBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

/**
 * QA 相关接口
 */
class QAViewModel : BaseViewModel() {

    // region Observables

    /** QA 排行榜 */
    val rankList = MutableLiveData<QARankListBean>()
    /**
     * Set only on failure and holds the server's ResponseBean. rankList keeps its previous value
     * when this fires.
     */
    val rankListResponse = MutableLiveData<ResponseBean<QARankListBean>>()

    /** QA 结果 */
    val qaResult = MutableLiveData<QAResultBean>()
    val qaResultResponse = MutableLiveData<ResponseBean<QAResultBean>>()

    /** QA 回顾 */
    val answerReview = MutableLiveData<QAAnswerReviewResultBean>()
    val answerReviewResponse = MutableLiveData<ResponseBean<QAAnswerReviewResultBean>>()

    // endregion

    // region Network

    fun loadRankList(courseId: Long, pageNum: Int, pageSize: Int, rankType: Int) {
        // rankType is passed through unchanged, so the one rankList field serves every rank type.
        // A later request for another type replaces the earlier list.
        serverApi.getQaRankList(courseId, pageNum, pageSize, rankType)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<QARankListBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<QARankListBean>?) {
                    rankListResponse.value = bean
                }

                override fun onSuccess(bean: QARankListBean?) {
                    rankList.value = bean
                }
            })
    }

    fun loadQaResult(qqaRoomId: Long) {
        serverApi.getQaPkResult(qqaRoomId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<QAResultBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<QAResultBean>?) {
                    qaResultResponse.value = bean
                }

                override fun onSuccess(bean: QAResultBean?) {
                    qaResult.value = bean
                }
            })
    }

    /**
     * Sends qqaRoomId together with questionId. As in the other loads, the Throwable is dropped,
     * and only the ResponseBean, which may be null, reaches answerReviewResponse.
     */
    fun loadAnswerReview(qqaRoomId: Long, questionId: Long) {
        serverApi.getAnswerReview(qqaRoomId, questionId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<QAAnswerReviewResultBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<QAAnswerReviewResultBean>?) {
                    answerReviewResponse.value = bean
                }

                override fun onSuccess(bean: QAAnswerReviewResultBean?) {
                    answerReview.value = bean
                }
            })
    }

    // endregion
}
