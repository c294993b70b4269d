/*
 * Wraps AiService calls for the AI Chinese lessons. Each suspend method awaits one request and
 * returns its data only when isSuccess is true and code equals ResponseBean.SUCCESSCODE, and null
 * otherwise. Only getAiChineseStageInfoByLectureId also stores its result in stageInfoLiveData.
 * getCurrentTeachPackStageInfo and getAiPackId read that cached value, so they give null or 0
 * until that call has succeeded.
 */
package com.alraren.ruizhidian.bigChinese

import androidx.lifecycle.MutableLiveData

import com.alraren.ruizhidian.bean.AIChineseStageInfo
import com.alraren.ruizhidian.bean.AIChineseStageInfoByLectureIdEntity
import com.alraren.ruizhidian.bean.AiTeachPackStageInfo
import com.alraren.ruizhidian.bean.BigChineseTeacherEntity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.math.bean.StudyReportBean
import com.alraren.ruizhidian.viewModel.BaseViewModel

class BigChineseViewModel: BaseViewModel() {
    private val aiService = retrofit.create(AiService::class.java)
    public val stageInfoLiveData = MutableLiveData<AIChineseStageInfoByLectureIdEntity>()

    suspend fun getAiChineseStageInfo(aiAppId: Int,sortIndex: Int): AIChineseStageInfo? {
       val bean = aiService.getAiChineseStageInfo(aiAppId,sortIndex)
        // The explicit data null check makes a successful response with no body return null.
        if (bean.isSuccess && bean.code == ResponseBean.SUCCESSCODE && bean.data != null) {
            return bean.data!!
        }
        return null
    }

    suspend fun getAiChineseStageInfoByLectureId(goodsId: Long,lectureId: Long): AIChineseStageInfoByLectureIdEntity? {
       val bean = aiService.getAiChineseStageInfoByLectureId(goodsId,lectureId)
        if (bean == null) return null
        if (bean.isSuccess && bean.code == ResponseBean.SUCCESSCODE ) {
            // LiveData.setValue must be called on the main thread, so this coroutine has to resume
            // there. A successful response with null data stores null, which clears the stage info
            // that later readers see.
            stageInfoLiveData.value = bean.data
            return bean.data
        }
        return null
    }

    suspend fun getAiTeachers(aiPackId: Long): BigChineseTeacherEntity? {
        val bean = aiService.getAiPersonByAiPackId(aiPackId)
        if (bean == null) return null
        if (bean.isSuccess && bean.code == ResponseBean.SUCCESSCODE ) {
            return bean.data
        }
        return null
    }

    /**
     * Reads only the cached stageInfoLiveData value and never makes a request.
     */
    fun getCurrentTeachPackStageInfo(): AiTeachPackStageInfo? {
        // First stage that is not finished, otherwise the last one
        stageInfoLiveData.value?.let { info ->
            if (info.aiTeachPackStageInfo != null && info.aiTeachPackStageInfo!!.isNotEmpty()) {
                // With statuses [FINISHED, A, B] this picks the second stage. The match is by
                // status code, so any status that is not FINISHED counts as current.
                var currentTeachPack = info.aiTeachPackStageInfo!!.firstOrNull{it.status != BarrierStatus.FINISHED.code}
                if (currentTeachPack == null) {
                    // When every stage is FINISHED, the last stage is returned instead of null.
                    currentTeachPack = info.aiTeachPackStageInfo!!.last()
                }
                return  currentTeachPack
            }
            // A null or empty stage list gives null, the same as when nothing is cached.
            return null
        }
        return null
    }

    fun getAiPackId(): Int {
        // 0 means no stage info has been loaded yet, or it carried no aiPackId.
        return stageInfoLiveData.value?.aiPackId ?: 0
    }

    suspend fun getShareData(goodsId: Long, lectureId: Long, sortIndex: Int): StudyReportBean? {
        // Unlike the lecture-id lookup, this response is not null-checked before isSuccess is
        // read.
        val bean = aiService.getLatestAiChineseStudyReport(
            goodsId,
            lectureId,
            sortIndex
        )
        if (bean.isSuccess && bean.code == ResponseBean.SUCCESSCODE && bean.data != null) {
            return bean.data
        }
        return null
    }

    suspend fun searchAiMathPreviewReport(goodsId: Long, lectureId: Long): StudyReportBean? {
        val result = aiService.getMathLatestLearningReport(goodsId, lectureId)
        if (result.isSuccess && result.code == ResponseBean.SUCCESSCODE && result.data != null) {
            return result.data
        }
        return null
    }

    suspend fun searchAiPartnerReport(goodsId: Long, lectureId: Long): StudyReportBean?  {
        val result = aiService.getCompanionStudyReport(goodsId, lectureId)
        if (result.isSuccess && result.code == ResponseBean.SUCCESSCODE && result.data != null) {
            return result.data
        }
        return null
    }
}
