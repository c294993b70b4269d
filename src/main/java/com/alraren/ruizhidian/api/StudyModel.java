package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.AddRecordResponse;
import com.alraren.ruizhidian.bean.CatalogCommentBean;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCatalogResponse;
import com.alraren.ruizhidian.bean.StudyFlowBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every Observable here sends its request only when subscribed, and each new subscription sends it
 * again. Form and query values that are null are left out, so a first lecture fetch with a null
 * recordId simply omits recordId. Primitive int arguments (shareChannel, sortType, goodsType,
 * hasDone) are always sent, even as 0. Several keys differ from their Java parameters:
 * getEnjoyLearningTag sends coursePackageGoodsId as goodsPackageId, addStudyRecord sends courseId
 * as courseGoodsId and reocrdId as recordId. getLectureDetailV2 uses a versioned path and adds courseId over getLectureDetail;
 * check the path and the parameter list before swapping one for the other. uploadStudyDuration
 * sends duration and generateTime as strings, so the caller formats them. shareLecture takes the
 * share channel as an int, while TransitPageModel sends the same lectureShareChannel key as a
 * String. Form encoding sends both as text.
 */
public interface StudyModel {

    /**
     * 分享课程
     *
     * @param goodsId         商品ID
     * @param courseId        课程ID
     * @param lectureId       课时ID
     * @param shareChannel    分享渠道
     */
    @FormUrlEncoded
    @POST("trial/v1/save/lecture/share")
    Observable<ResponseBean<ShareUrlResponse>> shareLecture(@Field("goodsId") String goodsId, @Field("courseId") String courseId, @Field("lectureId") String lectureId, @Field("lectureShareChannel") int shareChannel);


    /**
     * 课时列表排序
     *
     * @param courseId 课程ID
     * @param recordId 记录ID
     * @param lectureStr 排序类型
     */
    @FormUrlEncoded
    @POST("study/v1/lectureListSortRecord")
    Observable<ResponseBean<Object>> sortLectureList(@Field("courseId") String courseId, @Field("recordId") String recordId, @Field("sortType") int sortType);


    /**
     * 获取体验课列表
     *
     * @param courseId 课程ID
     * @param goodsId  商品ID
     */
    @FormUrlEncoded
    @POST("trial/v1/getTrialLectureList")
    Observable<ResponseBean<StudyCatalogResponse>> getTrialLectureList(@Field("courseId") String courseId,@Field("goodsId") String goodsId);


    /**
     * 获取单课时的课程课件信息
     *
     * @param goodsId             商品ID
     * @param lectureId           课时ID
     * @param recordId            recordId(首次获取recordId可为空)
     * @param coursePackageGoodsId 课程包商品id
     * @param courseId            课程ID
     */
    @GET("study/v1.2.13/lecture/detail")
    Observable<ResponseBean<StudyCatalogBean>> getLectureDetailV2(@Query("lectureId") String lectureId, @Query("recordId") String recordId, @Query("coursePackageGoodsId") String coursePackageGoodsId, @Query("goodsId") String goodsId, @Query("courseId") String courseId);

    /**
     * 获取单课时的课程课件信息
     *
     * @param lectureId            课时ID
     * @param recordId             recordId(首次获取recordId可为空)
     * @param coursePackageGoodsId 课程包商品id
     * @param goodsId              商品ID
     */
    @GET("study/get/lecture/detail")
    Observable<ResponseBean<StudyCatalogBean>> getLectureDetail(@Query("lectureId") String lectureId, @Query("recordId") String recordId, @Query("coursePackageGoodsId") String coursePackageGoodsId, @Query("goodsId") String goodsId);


    /**
     * 获取寓学于乐tag
     *
     * @param goodsId              商品ID
     * @param coursePackageGoodsId 课程包ID
     */
    @GET("study/game/tag")
    Observable<ResponseBean<EnjoyLearningBean>> getEnjoyLearningTag(@Query("goodsId") String goodsId, @Query("goodsPackageId") String coursePackageGoodsId);


    /**
     * 获取课程课时列表
     *
     * @param courseId             课程ID
     * @param recordId             记录ID
     * @param coursePackageGoodsId 课程包商品id
     * @param goodsId              商品ID
     */
    @GET("study/v1/lectureList")
    Observable<ResponseBean<StudyCatalogResponse>> getLectureList(@Query("courseId") String courseId, @Query("recordId") String recordId, @Query("coursePackageGoodsId") String coursePackageGoodsId, @Query("goodsId") String goodsId);


    /**
     * 获取商品的综合评价
     *
     * @param goodsId 商品ID
     */
    @GET("study/comment/goods")
    Observable<ResponseBean<CatalogCommentBean>> getGoodsComments(@Query("goodsId") String goodsId);


    /**
     * 保存试看学习进度
     *
     * @param trialLectureCode  试看课时唯一码
     * @param progress          学习进度
     */
    @FormUrlEncoded
    @POST("trial/v1/saveTrialLearnProgress")
    Observable<ResponseBean<AddRecordResponse>> saveTrialProgress(@Field("trialLectureCode") String trialLectureCode, @Field("progress") String progress);


    /**
     * 获取体验课课时详情
     *
     * @param trialLectureCode  体验课课程码
     */
    @FormUrlEncoded
    @POST("trial/v1/getTrialLectureDetail")
    Observable<ResponseBean<StudyCatalogBean>> getTrialLectureDetail(@Field("trialLectureCode") String trialLectureCode);


    /***************************************************   学习流程   **********************************************************/


    /**
     * 获取单课时的课程课件流程数据
     *
     * @param lectureId             课时ID
     * @param recordId              recordId(首次获取recordId可为空)
     * @param coursePackageGoodsId  课程包商品id
     * @param goodsId               商品ID
     * @param courseId              课程ID
     */
    @FormUrlEncoded
    @POST("study/lecture/detail/add/new")
    Observable<ResponseBean<StudyFlowBean>> addLectureDetail(@Field("lectureId") String lectureId, @Field("recordId") String recordId, @Field("coursePackageGoodsId") String coursePackageGoodsId, @Field("goodsId") String goodsId, @Field("courseId") String courseId);



    /***************************************************   学习上报   **********************************************************/


    /**
     * 学习记录上报
     *
     * @param reocrdId             记录ID
     * @param progress             学习进度
     * @param courseId             课程商品ID
     * @param lectureId            课时ID
     * @param goodsType            商品类型
     * @param goodsId              商品ID
     * @param hasDone              是否有效学
     */
    @FormUrlEncoded
    @POST("study/addRecord")
    Observable<ResponseBean<AddRecordResponse>> addStudyRecord(@Field("recordId") String reocrdId,@Field("progress") String progress,@Field("courseGoodsId") String courseId,@Field("lectureId") String lectureId,@Field("goodsType") int goodsType,@Field("goodsId") String goodsId,@Field("hasDone") int hasDone);



    /**
     * 课程学习状态确认
     *
     * @param recordId      记录id
     */
    @FormUrlEncoded
    @POST("study/v1/learn/status")
    Observable<ResponseBean<AddRecordResponse>> getLearnStatus(@Field("recordId") String recordId);


    /**
     * 学习时长上报
     *
     * @param recordId      记录id
     * @param duration      当前学习时长
     */
    @FormUrlEncoded
    @POST("study/record/duration")
    Observable<ResponseBean<AddRecordResponse>> uploadStudyDuration(@Field("recordId")String recordId,@Field("duration")String duration,@Field("courseGoodsId")String courseGoodsId,@Field("lectureId")String lectureId,@Field("goodsType")int goodsType,@Field("goodsId")String goodsId,@Field("generateTime")String generateTime);


}
