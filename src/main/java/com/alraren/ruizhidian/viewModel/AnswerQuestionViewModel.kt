/*
 * Loads a paper's questions, submits single answers, submits the whole paper and fetches a share
 * link for it. Each method builds an Rx request on serverApi, applies the shared scheduler
 * transformer and subscribes a BaseObserver. That observer's onSuccess or onFailure writes into a
 * pair of LiveData fields, one for the payload and one for the failure ResponseBean, which views
 * observe. The requests are independent and not chained, so the view decides their order.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.AnswerQuestionBean
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean
import com.alraren.ruizhidian.bean.ShareLinkResponse
import com.alraren.ruizhidian.bean.SubmitQuestionBean
import com.alraren.ruizhidian.bean.SubmitSuccessfulBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class AnswerQuestionViewModel : BaseViewModel() {

    /**
     * Written only by loadAnswer; answerResponse carries the failure wrapper, so observers can
     * tell a failed load from a missing one.
     */
    var answerData = MutableLiveData<AnswerQuestionBean>()
    var answerResponse = MutableLiveData<ResponseBean<AnswerQuestionBean>>()

    /**
     * Fed only by submitAnswer; its onSuccess posts the bean even when it is null, unlike the
     * other handlers here.
     */
    var submitData = MutableLiveData<SubmitSuccessfulBean>()
    var submitResponse = MutableLiveData<ResponseBean<SubmitSuccessfulBean>>()

    /**
     * Fed only by submitRecord, which submits the whole paper; kept apart from submitData so
     * single-answer and whole-paper results don't mix.
     */
    var recordData = MutableLiveData<SubmitSuccessfulBean>()
    var recordResponse = MutableLiveData<ResponseBean<SubmitSuccessfulBean>>()

    /**
     * Has no failure counterpart: loadShareLink drops errors, so a failed request leaves the
     * previous link in place.
     */
    var shareLink = MutableLiveData<ShareLinkResponse>()


    /**
     * 答题
     */
    fun loadAnswer(requestBean: RequestAnswerQuestionBean){
        // 第一页，一次取全部题目
        serverApi.selectPaper(1, Int.MAX_VALUE,requestBean.goodsPackageId, requestBean.goodsId,requestBean.courseId, requestBean.lectureId,requestBean.studyRecordId )
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object :BaseObserver<AnswerQuestionBean>(){
                // A failure with a null bean posts nothing, so an error carrying only the
                // Throwable reaches no observer.
                override fun onFailure(e: Throwable?, bean: ResponseBean<AnswerQuestionBean>?) {
                    bean?.apply { answerResponse.value = this }
                }

                // Null success beans are skipped, leaving any earlier answerData value visible.
                override fun onSuccess(bean: AnswerQuestionBean?) {
                    bean?.apply { answerData.value = this }
                }
            })
    }

    /**
     * 获取分享链接
     */
    fun loadShareLink(bean: SubmitQuestionBean){

        // Unlike submitRecord, the share request sends no studyRecordId, only the paper and the
        // goods, course and lecture ids.
        serverApi.getPaperAnswerShare(bean.paperId, bean.goodsPackageId, bean.goodsId, bean.courseId, bean.lectureId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object :BaseObserver<ShareLinkResponse>(){
                override fun onSuccess(bean: ShareLinkResponse?) {
                    bean?.apply {
                        shareLink.value = this
                    }
                }

                // Empty on purpose for this screen's flow: no LiveData changes on failure.
                override fun onFailure(e: Throwable?, bean: ResponseBean<ShareLinkResponse>?) {}
            })
    }

    /**
     * 提交题目
     */
    fun submitRecord(bean: SubmitQuestionBean){
        // The literal 1 is sent as the third argument on every whole-paper submission.
        serverApi.commitPaper(bean.studyRecordId,bean.paperId,1,bean.goodsPackageId,bean.goodsId,bean.courseId,bean.lectureId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object :BaseObserver<SubmitSuccessfulBean>(){
                override fun onFailure(e: Throwable?, bean: ResponseBean<SubmitSuccessfulBean>?) {
                    bean?.apply { recordResponse.value = this }
                }

                override fun onSuccess(bean: SubmitSuccessfulBean?) {
                    bean?.apply { recordData.value = this }
                }
            })
    }

    /**
     * 提交全部答案
     */
    fun submitAnswer(bean: SubmitQuestionBean){
        with(bean){
            with(serverApi){
                // with(bean) resolves the bare names to the SubmitQuestionBean's fields and
                // with(serverApi) resolves commitAnswer. A null status becomes 0, a null type
                // becomes 3 and a null duration becomes 0; all other fields pass through
                // unchanged.
                commitAnswer(questionId,status?:0,type ?:3,content,resourceUrls,studyRecordId,paperId,goodsPackageId,goodsId,courseId,lectureId,duration?:0)
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(object : BaseObserver<SubmitSuccessfulBean>(){
                        override fun onFailure(
                            e: Throwable?,
                            bean: ResponseBean<SubmitSuccessfulBean>?
                        ) {
                            // The parameter named bean shadows the outer SubmitQuestionBean inside
                            // these handlers.
                            bean?.apply { submitResponse.value = this }
                        }

                        override fun onSuccess(bean: SubmitSuccessfulBean?) {
                            submitData.value = bean
                        }

                    })
            }
        }
    }

}
