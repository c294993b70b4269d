/*
 * Drives the study-note screens: saving and deleting notes, loading a course's note list and the
 * user's own notes, fetching a share poster, and voting on a note. Each request except voting
 * pairs a payload LiveData with a response LiveData. The payload one is set on success, even to
 * null, and the response one receives the failure envelope. Voting instead hands its result to an
 * observer supplied by the caller.
 */
package com.alraren.ruizhidian.viewModel

import androidx.lifecycle.MutableLiveData
import com.alraren.ruizhidian.bean.MineStudyNodeListBean
import com.alraren.ruizhidian.bean.StudyNodeListBean
import com.alraren.ruizhidian.bean.StudyNotePosterBean
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver

class StudyBiJiViewModel : BaseViewModel() {
    /**
     * Set to the server's Boolean on success. Observers should read it together with
     * addNoteResponse, which changes only on failure.
     */
    val addNoteResult = MutableLiveData<Boolean>()
    val addNoteResponse = MutableLiveData<ResponseBean<Boolean>>()

    val nodeList = MutableLiveData<StudyNodeListBean>()
    val nodeListResponse = MutableLiveData<ResponseBean<StudyNodeListBean>>()

    val mineNodeList = MutableLiveData<MineStudyNodeListBean>()
    val mineNodeListResponse = MutableLiveData<ResponseBean<MineStudyNodeListBean>>()

    val notePoster = MutableLiveData<StudyNotePosterBean>()
    val notePosterResponse = MutableLiveData<ResponseBean<StudyNotePosterBean>>()

    val deleteNoteResult = MutableLiveData<Boolean>()
    val deleteNoteResponse = MutableLiveData<ResponseBean<Boolean>>()


    /**
     * All arguments, including pics as a single string, go to the server unchanged; nothing is
     * validated here.
     */
    fun saveNote(
        goodsId: String,
        courseId: Long,
        lectureId: Long,
        content: String,
        pics: String
    ) {
        serverApi.publishNote(goodsId, courseId, lectureId, content, pics)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onSuccess(bean: Boolean?) {
                    addNoteResult.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<Boolean>?) {
                    addNoteResponse.value = bean
                }

            })
    }

    /**
     * The outcome lands in deleteNoteResult on success or in deleteNoteResponse on failure. This
     * pair is separate from the save pair, so both can be observed on one screen.
     */
    fun deleteNote(noteId: Long) {
        serverApi.forwardNote(noteId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onSuccess(bean: Boolean?) {
                    deleteNoteResult.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<Boolean>?) {
                    deleteNoteResponse.value = bean
                }

            })
    }


    /**
     * examineStatus, pageNum and pageSize are forwarded unchanged. Each reply replaces
     * mineNodeList, so merging pages is up to the observer.
     */
    fun loadMineNodeList(examineStatus: Int, pageNum: Int, pageSize: Int) {
        serverApi.getOwnerNoteList(examineStatus, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<MineStudyNodeListBean>() {
                override fun onSuccess(bean: MineStudyNodeListBean?) {
                    mineNodeList.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<MineStudyNodeListBean>?) {
                    mineNodeListResponse.value = bean
                }

            })
    }

    /**
     * The order, course, lecture and paging values are all forwarded as given. Like the other list
     * loaders, this keeps no paging state, and each reply replaces nodeList.
     */
    fun loadNodeList(order: Int, courseId: Long, lectureId: Long, pageNum: Int, pageSize: Int) {
        serverApi.getNoteList(order, courseId, lectureId, pageNum, pageSize)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<StudyNodeListBean>() {
                override fun onSuccess(bean: StudyNodeListBean?) {
                    nodeList.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<StudyNodeListBean>?) {
                    nodeListResponse.value = bean
                }
            })
    }

    /**
     * The four ids are forwarded as given; goodsId is a Long here, while saveNote takes it as a
     * String.
     */
    fun loadNotePoster(courseId: Long, lectureId: Long, noteId: Long, goodsId: Long) {
        serverApi.shareNote(courseId, lectureId, noteId, goodsId)
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<StudyNotePosterBean>() {
                override fun onSuccess(bean: StudyNotePosterBean?) {
                    notePoster.value = bean
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<StudyNotePosterBean>?) {
                    notePosterResponse.value = bean
                }

            })
    }

    /**
     * Returns nothing and touches no LiveData in this class: the caller's observer receives
     * success and failure and decides how to react.
     */
    fun subscribeNode(nodeId: Long, type: Int, observer: BaseObserver<Boolean>) {
        serverApi.upvoteNote(nodeId, type).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(observer)
    }
}
