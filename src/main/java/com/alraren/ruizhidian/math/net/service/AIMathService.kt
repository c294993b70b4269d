/*
 * Declares the Retrofit endpoints for the AI math course. Each method is a suspend call that POSTs
 * to a path under ai/math, relative to the Retrofit base URL, and parses the reply into a
 * ResponseBean wrapping that call's bean type. Calls with parameters are form-encoded: each @Field
 * becomes a key=value pair in the request body, and a null value is left out of the body. Lookups
 * go from goodsId to versions and purchase status, from lectureId to a lecture's content, preview
 * and report, and from contentId to its CbOne to CbFour parts.
 */
package com.alraren.ruizhidian.math.net.service

import com.alraren.ruizhidian.bean.AIMathContentCbFourResult
import com.alraren.ruizhidian.bean.AIMathContentCbOneResult
import com.alraren.ruizhidian.bean.AIMathContentCbThreeResult
import com.alraren.ruizhidian.bean.AIMathContentCbTwoResult
import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.AIMathVersionResult
import com.alraren.ruizhidian.bean.AiMathPreviewBean
import com.alraren.ruizhidian.bean.GetContentAllCbResult
import com.alraren.ruizhidian.bean.VirtualTeacherResult
import com.alraren.ruizhidian.bean.VirtualUserResult
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.math.bean.StudyReportBean
import com.alraren.ruizhidian.math.net.bean.GoodsPurchaseStatus
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations, so a method's path, field keys and
 * return type together define its request. Because the methods suspend, they run inside a
 * coroutine, and a failed HTTP call surfaces as a thrown exception, not as a returned value.
 * fetchVersionList and fetchUserVersionList post the same goodsId to the same path and differ only
 * in the bean the reply is parsed into. In saveAiMathStudyRecord, each defaulted argument left
 * null is dropped, so goodsId 5, lectureId 9 and stars 3 send goodsId=5&lectureId=9&stars=3.
 * fetchVirtualTeachers is not form-encoded and sends no fields.
 */
interface AIMathService {


    /**
     * 查询项目版本列表
     */
    @FormUrlEncoded
    @POST("ai/math/goods/version/list")
    suspend fun fetchVersionList(
        @Field("goodsId") goodsId: Long,
    ): ResponseBean<List<AIMathVersionResult>>


    /**
     * 保存用户选择的课程
     */
    @FormUrlEncoded
    @POST("ai/math/saveAiMathChooseRecord")
    suspend fun saveChooseRecord(
        @Field("goodsId") goodsId: Long,
        @Field("versionId") versionId: Long,
        @Field("courseGoodsId") courseGoodsId: Long,
    ): ResponseBean<String>

    /**
     * 查询学习课程
     */
    @FormUrlEncoded
    @POST("ai/math/goods/version/list")
    suspend fun fetchUserVersionList(
        @Field("goodsId") goodsId: Long,
    ): ResponseBean<List<AiMathUserVersionBean>>

    /**
     * 按课程Id查询课程数据
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentByLectureId")
    suspend fun fetchContentByLectureId(
        @Field("lectureId") lectureId: Long,
        @Field("goodsId") goodsId: Long,
    ): ResponseBean<AIMathContentResult>

    /**
     * 按课程Id查询全部内容
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentAllCb")
    suspend fun fetchContentAllCb(
        @Field("lectureId") lectureId: Long,
    ): ResponseBean<GetContentAllCbResult>

    /**
     * 保存课程的学习记录
     */
    @FormUrlEncoded
    @POST("ai/math/user/study/record/save")
    suspend fun saveAiMathStudyRecord(
        @Field("studyRecordId") studyRecordId: Long? = null,
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
        @Field("stars") stars: Int? = null,
        @Field("score") score: Int? = null,
        @Field("studyType") studyType: Int? = null,
    ): ResponseBean<String>

    /**
     * 获取课程的学习报告
     */
    @FormUrlEncoded
    @POST("ai/math/getLatestAiMathStudyReport")
    suspend fun fetchLatestStudyReport(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
        @Field("studyType") studyType: Int,
    ): ResponseBean<StudyReportBean>

    /**
     * 获取课程的授课老师
     */
    @POST("ai/math/teachers")
    suspend fun fetchVirtualTeachers(
    ): ResponseBean<List<VirtualTeacherResult>>

    /**
     * 按课程Id获取预习信息
     */
    @FormUrlEncoded
    @POST("ai/math/pre/getMathPreInfoByLectureId")
    suspend fun fetchMathPreInfo(
        @Field("goodsId") goodsId: Long,
        @Field("lectureId") lectureId: Long,
    ): ResponseBean<AiMathPreviewBean>

    /**
     * 获取虚拟用户
     */
    @FormUrlEncoded
    @POST("ai/math/virtual/users")
    suspend fun fetchVirtualUsers(
        @Field("number") number: Int,
    ): ResponseBean<List<VirtualUserResult>>

    /**
     * 获取课程内容CbOne
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentCbOne")
    suspend fun fetchContentCbOne(
        @Field("contentId") contentId: Long,
    ): ResponseBean<AIMathContentCbOneResult>

    /**
     * 获取课程内容CbTwo
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentCbTwo")
    suspend fun fetchContentCbTwo(
        @Field("contentId") contentId: Long,
    ): ResponseBean<AIMathContentCbTwoResult>

    /**
     * 获取课程内容CbThree
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentCbThree")
    suspend fun fetchContentCbThree(
        @Field("contentId") contentId: Long,
    ): ResponseBean<AIMathContentCbThreeResult>

    /**
     * 获取课程内容CbFour
     */
    @FormUrlEncoded
    @POST("ai/math/course/getContentCbFour")
    suspend fun fetchContentCbFour(
        @Field("contentId") contentId: Long,
    ): ResponseBean<AIMathContentCbFourResult>


    /**
     * 查询商品购买状态
     */
    @FormUrlEncoded
    @POST("ai/math/getGoodsPurchaseStatus")
    suspend fun fetchGoodsPurchaseStatus(
        @Field("goodsId") goodsId: Long,
    ): ResponseBean<GoodsPurchaseStatus>

}
