package com.alraren.ruizhidian.bigChinese

import com.alraren.ruizhidian.bean.AIChineseStageInfo
import com.alraren.ruizhidian.bean.AIChineseStageInfoByLectureIdEntity
import com.alraren.ruizhidian.bean.BigChineseTeacherEntity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.math.bean.StudyReportBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AiService {

    /**
     * 获取大语文AI老师信息
     *
     * @param aiPackId 课程包ID
     */
    @FormUrlEncoded
    @POST("ai/pk/chinese/getAiPersonByAiPackId")
    suspend fun getAiPersonByAiPackId(
        @Field("aiPackId") aiPackId: Long
    ): ResponseBean<BigChineseTeacherEntity>

    /**
     * 获取大语文AI关卡信息
     *
     * @param aiPackId 课程包ID
     * @param sortIndex 关卡序号
     */
    @FormUrlEncoded
    @POST("ai/pk/chinese/getAiChineseStageInfo")
    suspend fun getAiChineseStageInfo(
        @Field("aiPackId") aiPackId: Int,
        @Field("sortIndex") sortIndex: Int
    ): ResponseBean<AIChineseStageInfo>

    /**
     * 根据讲ID获取大语文AI关卡信息
     *
     * @param goodsId 课程商品ID
     * @param lectureId 当前讲ID
     */
    @FormUrlEncoded
    @POST("ai/pk/chinese/getAiChineseStageInfoByLectureId")
    suspend fun getAiChineseStageInfoByLectureId(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long
    ): ResponseBean<AIChineseStageInfoByLectureIdEntity>


    /**
     * 获取大语文最新的学习报告
     *
     * @param goodsId 课程商品ID
     * @param lectureId 讲ID
     */
    @FormUrlEncoded
    @POST("ai/pk/chinese/getLatestAiChineseStudyReport")
    suspend fun getLatestAiChineseStudyReport(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
        @Field("sortIndex") sortIndex: Int
    ): ResponseBean<StudyReportBean>

    /**
     * 增加时长记录
     *
     * @param recordId 学习记录ID
     * @param goodsId 商品ID
     * @param lectureId 讲ID
     * @param lectureType 讲类型
     * @param duration 时长
     */
    @FormUrlEncoded
    @POST("study/lecture/addStudyDurationRecord")
    suspend fun addStudyDurationRecord(
        @Field("recordId") recordId: Long,
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
        @Field("lectureType") lectureType: Int,
        @Field("duration") duration: Int,
        @Field("accountType") accountType: Int,
        @Field("subUserId") subUserId: Long
    ): ResponseBean<Any>


    /**
     * 添加讲学习状态记录
     *
     * @param recordId 学习记录ID
     * @param goodsId 商品ID
     * @param lectureId 讲ID
     * @param lectureType 讲类型
     * @param hasDone 是否完成
     */
    @FormUrlEncoded
    @POST("study/lecture/addStudyStatusRecord")
    suspend fun addStudyStatusRecord(
        @Field("recordId") recordId: Long,
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
        @Field("lectureType") lectureType: Int,
        @Field("hasDone") hasDone: Int,
        @Field("accountType") accountType: Int,
        @Field("subUserId") subUserId: Long
    ): ResponseBean<Any>

    /**
     * 获取数学AI最新的学习报告
     *
     * @param goodsId 课程商品ID
     * @param lectureId 讲ID
     */
    @FormUrlEncoded
    @POST("ai/math/pre/getLatestLearningReport")
    suspend fun getMathLatestLearningReport(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
    ): ResponseBean<StudyReportBean>

    /**
     * 获取AI伴学最新的学习报告
     *
     * @param goodsId 课程商品ID
     * @param lectureId 讲ID
     */
    @FormUrlEncoded
    @POST("ai/companionStudy/report/latest")
    suspend fun getCompanionStudyReport(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
    ): ResponseBean<StudyReportBean>
}
