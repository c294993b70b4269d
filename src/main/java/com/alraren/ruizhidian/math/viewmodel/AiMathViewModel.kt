/*
 * Loads AI math lecture content, checkpoint stages, virtual teachers and users, user versions and
 * study reports through AIMathService and publishes each through its own LiveData. Content travels
 * from fetchContentByLectureIdOnce through updateStageState, which recomputes the
 * hasCompletedStage and lastStageCompleted flags, then through markSelectedStage before it is
 * posted to content. markStageCompletedLocally edits the content already held without a network
 * call, while saveAiMathStudyRecord saves first and then reloads content from the server. Suspend
 * fetchers switch to Dispatchers.Main before setting LiveData values.
 */
package com.alraren.ruizhidian.math.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alraren.ruizhidian.bean.AIMathContentCbFourResult
import com.alraren.ruizhidian.bean.AIMathContentCbOneResult
import com.alraren.ruizhidian.bean.AIMathContentCbThreeResult
import com.alraren.ruizhidian.bean.AIMathContentCbTwoResult
import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.AIMathStudyRecordRequest
import com.alraren.ruizhidian.bean.AIMathVersionResult
import com.alraren.ruizhidian.bean.CheckpointInfo
import com.alraren.ruizhidian.bean.GetContentAllCbResult
import com.alraren.ruizhidian.bean.VirtualTeacherResult
import com.alraren.ruizhidian.bean.VirtualUserResult
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.math.bean.StudyReportBean
import com.alraren.ruizhidian.math.net.service.AIMathService
import com.alraren.ruizhidian.utils.extension.showToast
import com.alraren.ruizhidian.viewModel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiMathViewModel : BaseViewModel() {
    /**
     * True only when the checkpoint with the highest type has status 3; written only by
     * updateStageState.
     */
    private var lastStageCompleted = false
    /**
     * One service instance, built from the inherited retrofit and shared by most calls below.
     */
    private val apiService = retrofit.create(AIMathService::class.java)

    private val mutableContent = MutableLiveData<AIMathContentResult>()
    val content: LiveData<AIMathContentResult> = mutableContent

    private val mutableAllCbResult = MutableLiveData<GetContentAllCbResult>()
    val allCbResult: LiveData<GetContentAllCbResult> = mutableAllCbResult

    private val mutableCbOne = MutableLiveData<AIMathContentCbOneResult>()
    val cbOne: LiveData<AIMathContentCbOneResult> = mutableCbOne

    private val mutableCbTwo = MutableLiveData<AIMathContentCbTwoResult>()
    val cbTwo: LiveData<AIMathContentCbTwoResult> = mutableCbTwo

    private val mutableCbThree = MutableLiveData<AIMathContentCbThreeResult>()
    val cbThree: LiveData<AIMathContentCbThreeResult> = mutableCbThree

    private val mutableCbFour = MutableLiveData<AIMathContentCbFourResult>()
    val cbFour: LiveData<AIMathContentCbFourResult> = mutableCbFour

    private val mutableVersions = MutableLiveData<List<AIMathVersionResult>>()
    val versions: LiveData<List<AIMathVersionResult>> = mutableVersions

    private val mutableVirtualTeachers = MutableLiveData<List<VirtualTeacherResult>>()
    val virtualTeachers: LiveData<List<VirtualTeacherResult>> = mutableVirtualTeachers

    private val mutableVirtualUsers = MutableLiveData<List<VirtualUserResult>>()
    val virtualUsers: LiveData<List<VirtualUserResult>> = mutableVirtualUsers

    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    private val mutableStudyReport = MutableLiveData<StudyReportBean>()
    val studyReport: LiveData<StudyReportBean> = mutableStudyReport

    private val mutableUserVersions = MutableLiveData<List<AiMathUserVersionBean>>()
    val userVersions get() = mutableUserVersions

    val isLastStageCompleted: Boolean
        get() = lastStageCompleted

    /**
     * Status 3 counts as completed here; markStageCompletedLocally writes 3 for finished stages
     * and 2 for the current one.
     */
    private fun isStageCompleted(stage: CheckpointInfo): Boolean {
        return stage.status == 3
    }

    /**
     * Example: types 1, 2, 3 with statuses 3, 1, 1 give hasCompletedStage false, because the first
     * stage is dropped, and lastStageCompleted false. Null content gives an empty list, so both
     * flags become false.
     */
    private fun updateStageState(content: AIMathContentResult?) {
        val stages = content?.checkpoints.orEmpty().sortedBy { it.type }

        hasCompletedStage = stages.drop(1).any { isStageCompleted(it) }

        lastStageCompleted = stages.lastOrNull()?.let(::isStageCompleted) ?: false
    }

    /**
     * Ignores the lowest-typed stage, so finishing only that stage leaves this false.
     */
    var hasCompletedStage = false
        private set

    /**
     * Returns the same instance when no type is given or none matches; otherwise the matching
     * stage gets status 2 even if it was 3, and other stages keep their status, so a stage already
     * at 2 stays at 2.
     */
    private fun markSelectedStage(content: AIMathContentResult, selectedStageType: Int?): AIMathContentResult {
        if (selectedStageType == null || content.checkpoints.none { it.type == selectedStageType }) return content
        return content.copy(
            checkpoints = content.checkpoints.map { stage ->
                if (stage.type == selectedStageType) stage.copy(status = 2) else stage
            },
        )
    }

    /**
     * Uses a freshly created service instead of apiService; on a response that is neither
     * isSuccess nor code 0, nothing is set and block is not called.
     */
    suspend fun fetchUserVersion(goodsId: Long, block: ((List<AiMathUserVersionBean>?) -> Unit)? = null) {
        val bean = retrofit.create(AIMathService::class.java).fetchUserVersionList(goodsId)
        if (bean.isSuccess || bean.code == 0) {
            withContext(Dispatchers.Main) {
                // Set before block runs, so an observer and the callback both see the same list.
                mutableUserVersions.value = bean.data
                block?.invoke(bean.data)
            }
        }

    }

    /**
     * Stores bean.data whatever the response code is, so a failed call can post null.
     */
    suspend fun fetchVirtualUsers(number: Int) {
        val bean = apiService.fetchVirtualUsers(number)
        withContext(Dispatchers.Main) {
            mutableVirtualUsers.value = bean.data
        }
    }

    /**
     * Works only on content already loaded and calls setValue directly, so it must run on the main
     * thread. Example: types 1, 2, 3 with statuses 3, 2, 1; completing 2 gives 3, 3, 1, and since
     * no stage is left at 2, type 3 becomes 2.
     */
    fun markStageCompletedLocally(stageType: Int, stars: Int? = null, score: Int? = null) {
        val currentContent = mutableContent.value ?: return
        if (currentContent.checkpoints.none { it.type == stageType }) return

        var changed = false
        val updatedCheckpoints = currentContent.checkpoints.map { checkpoint ->
            if (checkpoint.type == stageType) {
                changed = true
                checkpoint.copy(
                    status = 3,
                    stars = stars ?: checkpoint.stars,
                    score = score ?: checkpoint.score,
                )
            } else {
                checkpoint
            }
        }
        if (!changed) return

        // When no stage has status 2, the first unfinished stage by type gets it
        val resolvedCheckpoints = if (updatedCheckpoints.any { it.status == 2 }) {
            updatedCheckpoints
        } else {
            val nextStageType = updatedCheckpoints
                .sortedBy { it.type }
                .firstOrNull { it.status < 3 }
                ?.type
            updatedCheckpoints.map { checkpoint ->
                if (checkpoint.type == nextStageType) {
                    checkpoint.copy(status = 2)
                } else {
                    checkpoint
                }
            }
        }

        mutableContent.value = currentContent.copy(checkpoints = resolvedCheckpoints)
    }

    /**
     * Returns null and leaves content unchanged when the fetch fails. The flags come from the
     * server data before the selected stage is marked, so that marking never changes them.
     */
    suspend fun refreshContentByLectureId(lectureId: Long, goodsId: Long, selectedStageType: Int? = null): AIMathContentResult? {
        val updatedContent = fetchContentByLectureIdOnce(lectureId, goodsId) ?: return null
        updateStageState(updatedContent)
        val preparedContent = markSelectedStage(updatedContent, selectedStageType)
        withContext(Dispatchers.Main) {
            mutableContent.value = preparedContent
        }
        return preparedContent
    }

    fun saveStudyRecord(
        goodsId: Long,
        lectureId: Long,
        stars: Int? = null,
        score: Int? = null,
        studyType: Int? = null,
        studyRecordId: Long? = null,
    ) {
        // The request constructor takes studyRecordId first, before goodsId.
        saveAiMathStudyRecord(AIMathStudyRecordRequest(studyRecordId, goodsId, lectureId, stars, score, studyType))
    }


    /**
     * Saves the record, posts the returned data as the message, and then reloads content without a
     * code check or a selected-stage mark, so a stage marked by markSelectedStage is replaced by
     * server state.
     */
    fun saveAiMathStudyRecord(request: AIMathStudyRecordRequest) {
        launchCatching {
            val bean = apiService.saveAiMathStudyRecord(request.studyRecordId, request.goodsId, request.lectureId, request.stars, request.score, request.studyType)
            mutableMessage.value = bean.data
            val contentBean = apiService.fetchContentByLectureId(request.lectureId, request.goodsId)
            updateStageState(contentBean.data)
            mutableContent.value = contentBean.data
        }
    }

    suspend fun fetchContentByLectureIdOnce(lectureId: Long, goodsId: Long): AIMathContentResult? {
        val bean = apiService.fetchContentByLectureId(lectureId, goodsId)
        // Only ResponseBean.SUCCESSCODE counts as success here, unlike the isSuccess-or-0 test in
        // fetchUserVersion.
        if (bean.code == ResponseBean.SUCCESSCODE) {
            return bean.data
        }
        withContext(Dispatchers.Main) {
            // Shows the server message as a toast through toString on the main thread; the caller
            // then receives null.
            bean.msg.toString().showToast()
        }
        return null
    }

    suspend fun fetchAiTeachers() {
        val bean = apiService.fetchVirtualTeachers()
        withContext(Dispatchers.Main) {
            mutableVirtualTeachers.value = bean.data
        }
    }

    /**
     * Passes no selected stage, so no checkpoint is forced to status 2.
     */
    suspend fun refreshContent(lectureId: Long, goodsId: Long) {
        refreshContentByLectureId(lectureId, goodsId)
    }

    fun fetchLatestStudyReport(lectureId: Long, goodsId: Long, studyType: Int) {
        launchCatching {
            val bean = apiService.fetchLatestStudyReport(lectureId, goodsId, studyType)
            // Stores whatever data came back, without checking the response code.
            mutableStudyReport.value = bean.data
        }
    }


}
