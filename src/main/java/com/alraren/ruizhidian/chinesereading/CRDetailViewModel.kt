/*
 * Holds the state of the reading lesson screen and loads its data. Three loaders (detail, relearn,
 * history) each write either a result or a failure flag into a pair of LiveData fields. The
 * silent-mode flag and the interactive state are plain fields that the screen sets and later
 * checks through the exit helpers. Observers must be attached to both fields of a pair to see
 * every outcome of a load.
 */
package com.alraren.ruizhidian.chinesereading

import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRHistoryEntity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.viewModel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class CRDetailViewModel : BaseViewModel() {

    /** 静音模式 */
    var silentMode: Boolean = false

    /** 交互状态 */
    var interactiveState: CRInteractiveState = CRInteractiveState.NORMAL

    /**
     * Only toggleSilentMode writes this. Assigning silentMode directly does not notify its
     * observers.
     */
    var silentModeLiveData: CRLiveData<Boolean> = CRLiveData()

    /**
     * Data: 课程详情
     */
    var detailLiveData = UnPeekLiveData<AIEvent<CRDetailEntity?>>()
    var detailErrorLiveData = UnPeekLiveData<Boolean>()

    /**
     * Data: 重新学习
     */
    var reLearnLiveData = UnPeekLiveData<AIEvent<Int?>>()
    var reLearnErrorLiveData = UnPeekLiveData<Boolean>()

    /**
     * Data: 学习历史
     */
    var historyLiveData = UnPeekLiveData<List<CRHistoryEntity>>()
    var historyErrorLiveData = UnPeekLiveData<Boolean>()

    /**
     * Flips the flag and publishes the new value. The toast shows only when switching on: false to
     * true toasts, true to false stays quiet.
     */
    fun toggleSilentMode() {
        silentMode = !silentMode
        if (silentMode) {
            ToastUtils.showToast("静音模式已开启")
        }
        silentModeLiveData.value = silentMode
    }

    fun reLearn(goodsId: String, lectureId: String) {
        // Asks the server for a new study record id. On success the id is wrapped in AIEvent. On
        // failure the error flag is set, and the server message is toasted if one exists. Results
        // are set with value, which LiveData permits only on the main thread.
        serverApi.generateStudyRecordId(goodsId, lectureId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object : BaseObserver<Int>() {
            override fun onFailure(throwable: Throwable?, bean: ResponseBean<Int>?) {
                reLearnErrorLiveData.value = true
                bean?.msg?.let { ToastUtils.showToast(it) }
            }

            override fun onSuccess(bean: Int?) {
                reLearnLiveData.value = AIEvent(bean)
            }
        })
    }

    fun loadHistory(studyRecordId: Int) {
        // Failure only sets the error flag, with no toast, unlike reLearn.
        serverApi.getTalkContentByRecordId(studyRecordId).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(object :BaseObserver<List<CRHistoryEntity>>(){
            override fun onFailure(throwable: Throwable?, bean: ResponseBean<List<CRHistoryEntity>>?) {
                historyErrorLiveData.value = true
            }

            override fun onSuccess(bean: List<CRHistoryEntity>?) {
                // The list is posted unwrapped, so observers can receive null.
                historyLiveData.value = bean
            }
        })
    }

    fun loadDetail(goodsId: String, lectureId: String) {
        // The response is wrapped in AIEvent, and that wrapper can hold null. A failure sets only
        // the error flag.
        serverApi.getQuestionContent(goodsId, lectureId).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<CRDetailEntity>() {
                override fun onFailure(throwable: Throwable?, bean: ResponseBean<CRDetailEntity>?) {
                    detailErrorLiveData.value = true
                }

                override fun onSuccess(bean: CRDetailEntity?) {
                    detailLiveData.value = AIEvent(bean)
                }
            })
    }

    /**
     * Exit is allowed only when silent mode is off and the state is NORMAL or FINISH. For example,
     * silentMode false with FINISH gives true, while silentMode true gives false in every state.
     */
    fun canExit(): Boolean {
        return !silentMode && (interactiveState == CRInteractiveState.NORMAL || interactiveState == CRInteractiveState.FINISH)
    }

    /**
     * Applies the same state check as canExit but ignores silent mode.
     */
    fun isNormalOrFinish(): Boolean {
        return interactiveState == CRInteractiveState.NORMAL || interactiveState == CRInteractiveState.FINISH
    }

}
