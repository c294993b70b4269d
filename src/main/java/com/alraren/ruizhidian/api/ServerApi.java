/*
 * Declares the Retrofit contract through which the app reaches its backend, with one abstract
 * method per endpoint and paths relative to whatever base URL the Retrofit instance was built
 * with. Retrofit generates the implementation from the annotations. @GET methods put their @Query
 * arguments in the URL, @FormUrlEncoded @POST methods send their @Field arguments as a form body,
 * and bare @POST methods send no parameters. Every method except getReadSummary returns an RxJava
 * Observable, so a request goes out only when the caller subscribes, and each new subscription
 * sends it again. Results arrive wrapped in ResponseBean, whose type argument tells the converter
 * what to parse the payload into.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.ActivityConfigBean;
import com.alraren.ruizhidian.bean.AddTaskSuccessBean;
import com.alraren.ruizhidian.bean.AdvertResponse;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean;
import com.alraren.ruizhidian.bean.AiRelateGoodsBean;
import com.alraren.ruizhidian.bean.AllPurchasePKUserInfo;
import com.alraren.ruizhidian.bean.AllPurchasePermissionBean;
import com.alraren.ruizhidian.bean.AllPurchasedCourseDetailBean;
import com.alraren.ruizhidian.bean.AllPurchasedDetailBean;
import com.alraren.ruizhidian.bean.AllpurchasePkCategoryBean;
import com.alraren.ruizhidian.bean.AllpurchasePkDetailBean;
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsListBean;
import com.alraren.ruizhidian.bean.AnswerQuestionBean;
import com.alraren.ruizhidian.bean.AppLinkLgResultBean;
import com.alraren.ruizhidian.bean.AppSessionBean;
import com.alraren.ruizhidian.bean.CRDetailEntity;
import com.alraren.ruizhidian.bean.CRHistoryEntity;
import com.alraren.ruizhidian.bean.CRRequestBean;
import com.alraren.ruizhidian.bean.CRSummaryBean;
import com.alraren.ruizhidian.bean.CampBaoMingResponseBean;
import com.alraren.ruizhidian.bean.CampBaomingTipBean;
import com.alraren.ruizhidian.bean.CampBuyConditionBean;
import com.alraren.ruizhidian.bean.CampDetailBean;
import com.alraren.ruizhidian.bean.CampPreCourseBean;
import com.alraren.ruizhidian.bean.CheckApplyPrizeBean;
import com.alraren.ruizhidian.bean.CheckMyListStatusBean;
import com.alraren.ruizhidian.bean.CommentDetailBean;
import com.alraren.ruizhidian.bean.CommentListBean;
import com.alraren.ruizhidian.bean.CompleteRankingBean;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ContractCheckBean;
import com.alraren.ruizhidian.bean.ContractDetailBean;
import com.alraren.ruizhidian.bean.ContractInfoBean;
import com.alraren.ruizhidian.bean.ContractToSignBean;
import com.alraren.ruizhidian.bean.CouponQuantityBean;
import com.alraren.ruizhidian.bean.CouponResponse;
import com.alraren.ruizhidian.bean.CourseBelongingResponse;
import com.alraren.ruizhidian.bean.CourseCalendarDayBean;
import com.alraren.ruizhidian.bean.CourseCatalogResponse;
import com.alraren.ruizhidian.bean.CourseEvaluateListBean;
import com.alraren.ruizhidian.bean.CourseEvaluatePosterBean;
import com.alraren.ruizhidian.bean.CourseEvaluateTagBean;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CourseListResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.CourseSearchBean;
import com.alraren.ruizhidian.bean.CourseSearchResultBean;
import com.alraren.ruizhidian.bean.CourseTaskBean;
import com.alraren.ruizhidian.bean.CourseTryLearnResponse;
import com.alraren.ruizhidian.bean.DistributionResponse;
import com.alraren.ruizhidian.bean.EnjoyLearningBean;
import com.alraren.ruizhidian.bean.GiftCourseResponse;
import com.alraren.ruizhidian.bean.GradeTreeBean;
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.bean.HomeMasterResponse;
import com.alraren.ruizhidian.bean.LectureDownloadBean;
import com.alraren.ruizhidian.bean.LiveCourseDataBean;
import com.alraren.ruizhidian.bean.LiveIdBean;
import com.alraren.ruizhidian.bean.LiveManualBean;
import com.alraren.ruizhidian.bean.LivePlvInfoResponse;
import com.alraren.ruizhidian.bean.LiveRoomBean;
import com.alraren.ruizhidian.bean.LiveTeacherCodeBean;
import com.alraren.ruizhidian.bean.LogisticsInfoBean;
import com.alraren.ruizhidian.bean.MineCourseEvaluateListBean;
import com.alraren.ruizhidian.bean.MineStudyNodeListBean;
import com.alraren.ruizhidian.bean.MoreBenefitsBean;
import com.alraren.ruizhidian.bean.NotSignContractOrderBean;
import com.alraren.ruizhidian.bean.OrderInfoQueryBean;
import com.alraren.ruizhidian.bean.OrderPayDiscountBean;
import com.alraren.ruizhidian.bean.OrderRefundInfoResponse;
import com.alraren.ruizhidian.bean.PKSelectBean;
import com.alraren.ruizhidian.bean.PackBuyDiscountsBean;
import com.alraren.ruizhidian.bean.PackBuyGoodsResultBean;
import com.alraren.ruizhidian.bean.PkAllpurchaseActiveBean;
import com.alraren.ruizhidian.bean.PkBuyConditionBean;
import com.alraren.ruizhidian.bean.PkFirstBuyInfo;
import com.alraren.ruizhidian.bean.PkGradeInfo;
import com.alraren.ruizhidian.bean.PkHelpInfoBean;
import com.alraren.ruizhidian.bean.PkOpenCourseBean;
import com.alraren.ruizhidian.bean.PkPreCourseBean;
import com.alraren.ruizhidian.bean.PkPrizeBean;
import com.alraren.ruizhidian.bean.PkPunchListBean;
import com.alraren.ruizhidian.bean.PkPunchShareBean;
import com.alraren.ruizhidian.bean.PkStudentListBean;
import com.alraren.ruizhidian.bean.PkUserPunchDetailBean;
import com.alraren.ruizhidian.bean.PkUserPunchScheduleBean;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.bean.ProtocolPopInfoBean;
import com.alraren.ruizhidian.bean.PushMessageBean;
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean;
import com.alraren.ruizhidian.bean.QARankListBean;
import com.alraren.ruizhidian.bean.QAResultBean;
import com.alraren.ruizhidian.bean.QGCanBuyBean;
import com.alraren.ruizhidian.bean.QGGradeTotalBean;
import com.alraren.ruizhidian.bean.QGPreconditionBean;
import com.alraren.ruizhidian.bean.SelectCourseBean;
import com.alraren.ruizhidian.bean.ShareLinkResponse;
import com.alraren.ruizhidian.bean.ShareUrlResponse;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.bean.StudyCategoryRecordBean;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.StudyCourseResponse;
import com.alraren.ruizhidian.bean.StudyDataBean;
import com.alraren.ruizhidian.bean.StudyDataV2Bean;
import com.alraren.ruizhidian.bean.StudyNewCourseTipsBean;
import com.alraren.ruizhidian.bean.StudyNodeListBean;
import com.alraren.ruizhidian.bean.StudyNotePosterBean;
import com.alraren.ruizhidian.bean.StudyRecordItemBean;
import com.alraren.ruizhidian.bean.StudyTaoKeResponse;
import com.alraren.ruizhidian.bean.StudyZoneResponse;
import com.alraren.ruizhidian.bean.SubmitSuccessfulBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.TaoKeDetailBean;
import com.alraren.ruizhidian.bean.TaskCalendarMonthBean;
import com.alraren.ruizhidian.bean.TaskbarConfigDataBean;
import com.alraren.ruizhidian.bean.TodayPerformanceBean;
import com.alraren.ruizhidian.bean.TopicListBean;
import com.alraren.ruizhidian.bean.TransitBean;
import com.alraren.ruizhidian.bean.UpdateInfoBean;
import com.alraren.ruizhidian.bean.UserMergeRecordResponse;
import com.alraren.ruizhidian.bean.UserThreeAuthBean;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.bean.ZoneDetailBean;
import com.alraren.ruizhidian.bean.event.LiveAppointBean;
import com.alraren.ruizhidian.bean.pay.LiveGoodsBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServerApi {

  /**
   * Interface fields are implicitly public static final. This constant holds the same relative
   * path that getProtocolPopup writes out as a literal, and the two copies are independent, so
   * editing one leaves the other unchanged.
   */
  String protocolPopupPath = "popup/v2/getProtocolPopup";

  /**
   * 获取Activity配置数据
   */
  @FormUrlEncoded
  @POST("taskbar/v1/activityConfig")
  Observable<ResponseBean<ActivityConfigBean>> getActivityConfig(@Field("date") String date);

  @FormUrlEncoded
  @POST("camp/v1/check/buy/condition")
  Observable<ResponseBean<CampBuyConditionBean>> getCampBuyCondition(@Field("goodsId") long goodsId);

  /**
   * 添加学习任务
   */
  @FormUrlEncoded
  @POST("taskbar/v1/addTask")
  Observable<ResponseBean<AddTaskSuccessBean>> addTask(@Field("configRecordId") String configRecordId,
      @Field("taskbarType") int taskbarType, @Field("courseGoodsId") String courseGoodsId,
      @Field("courseId") String courseId, @Field("lectureIdStr") String lectureIdStr,
      @Field("dateStr") String dateStr);

  /**
   * goodsIdStr carries several ids packed into one string that the caller builds, so its format is
   * fixed by the caller and not checked here. The reply is parsed into a list of ShopBusBean.
   */
  @FormUrlEncoded
  @POST("goods/v1/batch/getAppShopcartGoodsByGoodsIdList")
  Observable<ResponseBean<List<ShopBusBean>>> getShopcartGoodsByIds(@Field("goodsIdStr") String goodsIdStr);

  /**
   * The discount arrives as a plain String inside ResponseBean rather than as a typed bean, so any
   * numeric use of it needs parsing by the caller.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/pkGoodsDiscount")
  Observable<ResponseBean<String>> getPkGoodsDiscount(@Field("orderNo") String orderNo);

  /**
   * Both ids are Strings. Retrofit leaves a null query value out of the URL rather than sending
   * the text "null", so the server sees the parameter as absent.
   */
  @GET("study/get/courseList")
  Observable<ResponseBean<StudyCourseResponse>> getStudyCourseList(@Query("recordId") String recordId,
      @Query("goodsId") String goodsId);

  /**
   * 获取配置信息,通过code
   */
  @GET("config/v1/getConfigValue")
  Observable<ResponseBean<List<String>>> getConfigValue(@Query("configCode") String configCode);

  /**
   * 首页获取课程信息
   */
  @POST("packBuy/querySetCoursePagePackBuyHome")
  Observable<ResponseBean<HomeAllPurchasedGoodsListResponse>> getPackBuyHome();

  /**
   * 兼容学习中心获取课程信息
   */
  @POST("app/course/zone/v1/getCourseZoneHome")
  Observable<ResponseBean<HomeAllPurchasedGoodsListResponse>> getCourseZoneHome();

  /**
   * 课程专区详情
   */
  @FormUrlEncoded
  @POST("app/course/zone/v1/detail")
  Observable<ResponseBean<ZoneDetailBean>> getCourseZoneDetail(@Field("goodsId") String goodsId);

  /**
   * All three values go into the query string. The same three names, platform, versionNumber and
   * usageScenarios, appear as form fields in getWindowShow, which POSTs them in the body instead.
   */
  @GET("config/v1/checkUpdate")
  Observable<ResponseBean<UpdateInfoBean>> checkUpdate(@Query("platform") String platform,
      @Query("versionNumber") String versionNumber,
      @Query("usageScenarios") String usageScenarios);

  /**
   * Returns the same HomeAllPurchasedGoodsListResponse type as getPackBuyHome and
   * getCourseZoneHome, so one parsed model serves all three endpoints. Only the path differs, and
   * none of the three takes arguments.
   */
  @POST("packBuy/v2/getHomePagePackBuy")
  Observable<ResponseBean<HomeAllPurchasedGoodsListResponse>> getHomePagePackBuy();

  /**
   * packBuyId travels as a String query value here. getSmallPackBuyGrades sends the same key from
   * a Long and checkSmallPackBuyCanBuy from an int, so callers must convert the id to whatever
   * type each method takes.
   */
  @GET("packBuy/getPackDetail")
  Observable<ResponseBean<AllPurchasedDetailBean>> getPackDetail(@Query("packBuyId") String packBuyId);

  /**
   * 获取权益包PK 列表
   */
  @POST("packBuyPkDetail/v1/activity/list")
  Observable<ResponseBean<PkAllpurchaseActiveBean>> getPkActivityList();

  /**
   * Posts to the same path that protocolPopupPath holds. popupVersion is a primitive int and
   * always sent; savePopupRecord and getWindowShow also send an int under the popupVersion key.
   */
  @FormUrlEncoded
  @POST("popup/v2/getProtocolPopup")
  Observable<ResponseBean<ProtocolPopInfoBean>> getProtocolPopup(@Field("popupVersion") int popupVersion);

  /**
   * The use time goes out as a String, so any formatting of the value is done by the caller. The
   * reply payload is a bare String.
   */
  @FormUrlEncoded
  @POST("user/save/underageUseTime")
  Observable<ResponseBean<String>> saveUnderageUseTime(@Field("underageUseTime") String underageUseTime);

  /**
   * 获取年级树
   */
  @GET("user/allGradeTree")
  Observable<ResponseBean<List<GradeTreeBean>>> getAllGradeTree();

  /**
   * A POST with no parameters. Retrofit sends it with an empty body, so nothing in this call
   * selects what the server returns.
   */
  @POST("user/v1/access")
  Observable<ResponseBean<DistributionResponse>> getUserAccess();

  /**
   * Sends four form fields. windowShowId and windowType are ints and so always present, while a
   * null deviceId or operationType is dropped from the body. The reply reuses WindowTypeInfoBean,
   * the element type of the lists that getWindowShow returns.
   */
  @FormUrlEncoded
  @POST("windowShow/saveWindowUserRelate")
  Observable<ResponseBean<WindowTypeInfoBean>> saveWindowUserRelate(@Field("deviceId") String deviceId,
      @Field("windowShowId") int windowShowId, @Field("windowType") int windowType,
      @Field("operationType") String operationType);

  /**
   * Three String fields, each of which is omitted from the body when null. For example,
   * getAdvertByModule("m", null, null) sends only moduleCode=m.
   */
  @FormUrlEncoded
  @POST("advert/get/by/module")
  Observable<ResponseBean<AdvertResponse>> getAdvertByModule(@Field("moduleCode") String moduleCode,
      @Field("entranceType") String entranceType, @Field("entranceId") String entranceId);

  /**
   * 引导弹窗
   */

  @FormUrlEncoded
  @POST("windowShow/getWindowShow")
  Observable<ResponseBean<Map<String, List<WindowTypeInfoBean>>>> getWindowShow(
      @Field("versionNumber") String versionNumber,
      @Field("usageScenarios") String usageScenarios, @Field("platform") String platform,
      @Field("popupVersion") int popupVersion);

  /**
   * 积分排行
   */
  @FormUrlEncoded
  @POST("qqaUser/getRankList")
  Observable<ResponseBean<QARankListBean>> getQaRankList(@Field("courseId") long courseId,
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("rankType") int rankType);

  /**
   * 同步答题结果
   */
  @FormUrlEncoded
  @POST("qqaUser/getQqqPkResult")
  Observable<ResponseBean<QAResultBean>> getQaPkResult(@Field("qqaRoomId") long qqaRoomId);

  /**
   * 获取答疑点评
   */
  @FormUrlEncoded
  @POST("qqaUser/getAnswerReview")
  Observable<ResponseBean<QAAnswerReviewResultBean>> getAnswerReview(
      @Field("qqaRoomId") long qqaRoomId, @Field("questionId") long questionId);

  /**
   * Paged request. pageNum and pageSize are sent as given with no range check here, so the page
   * base and size limits are whatever the caller and server agree on.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/student/list")
  Observable<ResponseBean<PkStudentListBean>> getPkStudentList(@Field("goodsId") long goodsId,
      @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

  /**
   * PK 提交
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/punch/submit")
  Observable<ResponseBean<String>> submitPunch(@Field("goodsId") long goodsId,
      @Field("content") String content);

  /**
   * Paged like getPkStudentList, plus a type int that is passed through unchanged.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/punch/list")
  Observable<ResponseBean<PkPunchListBean>> getPunchList(@Field("goodsId") long goodsId, @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("type") int type);

  /**
   * The Java parameter week goes out under the key weekNum. The reply is a list of
   * PkUserPunchDetailBean rather than a single bean.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/punch/detail")
  Observable<ResponseBean<List<PkUserPunchDetailBean>>> getPunchDetail(@Field("goodsId") long goodsId,
      @Field("weekNum") int week);

  /**
   * 海报
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/poster/get")
  Observable<ResponseBean<PkPunchShareBean>> getPkPosterInfo(@Field("goodsId") long goodsId);

  /**
   * Only goodsId is sent. The schedule comes back as one PkUserPunchScheduleBean rather than as a
   * list.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/punch/records")
  Observable<ResponseBean<PkUserPunchScheduleBean>> getPunchRecords(@Field("goodsId") long goodsId);

  /**
   * Takes no arguments and sends an empty POST body.
   */
  @POST("packBuyPkHome/userPkInfo")
  Observable<ResponseBean<AllPurchasePKUserInfo>> getUserPkInfo();

  /**
   * PK 获取PK分层级别
   */
  @POST("packBuyPkHome/getUserPkGrade")
  Observable<ResponseBean<PkGradeInfo>> getUserPkGrade();

  /**
   * PK 检查用户是否首次购买
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/checkUserFirstBuyPk")
  Observable<ResponseBean<PkFirstBuyInfo>> checkUserFirstBuyPk(@Field("goodsId") int goodsId);

  /**
   * PK 提交PK分层选项
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/saveUserPkConfirmGrade")
  Observable<ResponseBean<SuccessResponse>> saveUserPkConfirmGrade(@Field("gradeId") String gradeId,
      @Field("confirmStatus") int status, @Field("gradeRuleType") int type);

  /**
   * PK 提交PK分层选项
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/updateUserPkGrade")
  Observable<ResponseBean<SuccessResponse>> updateUserPkGrade(@Field("gradeId") String gradeId);

  /**
   * 权益包级别树
   */
  @POST("packBuy/getPackBuyGradeTree")
  Observable<ResponseBean<QGGradeTotalBean>> getPackBuyGradeTree();

  /**
   * Sends two query ids, and a null id is left out of the URL. Its result type, SelectCourseBean,
   * is the element type of the list that getTaskbarUserCourseList returns.
   */
  @GET("taskbar/v1/lectureList")
  Observable<ResponseBean<SelectCourseBean>> getTaskbarLectureList(
      @Query("courseGoodsId") String courseGoodsId,
      @Query("courseId") String courseId);

  /**
   * Returns a list of SelectCourseBean, the same type that getTaskbarLectureList returns singly.
   * The GET takes no parameters.
   */
  @GET("taskbar/v1/userCourseList")
  Observable<ResponseBean<List<SelectCourseBean>>> getTaskbarUserCourseList();

  /**
   * 完成守卫排行榜
   */
  @FormUrlEncoded
  @POST("taskbar/v2/rankList")
  Observable<ResponseBean<CompleteRankingBean>> getTaskbarRankListV2(@Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("type") int type, @Field("date") String currentDate);

  /**
   * PK 获取PK选项
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/getAiChineseChoose")
  Observable<ResponseBean<PKSelectBean>> getAiChineseChoose(@Field("goodsId") long goodsId);

  /**
   * The path ends in V2 while the method name does not. The response type is Object, so the
   * payload is parsed without a target class and its shape is left to the converter.
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/saveAiChineseChooseV2")
  Observable<ResponseBean<Object>> saveAiChineseChoose(@Field("goodsId") long goodsId, @Field("type") int type);


  /**
   * The parameter status is sent under the query key statusr, spelled exactly so. With status 1,
   * page 2 and size 10, the URL gets statusr=1&pageNum=2&pageSize=10, in parameter order.
   */
  @GET("user/coupon/getCouponList")
  Observable<ResponseBean<CouponResponse>> getCouponList(@Query("statusr") int status,
      @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

  /**
   * 我的可用优惠券列表
   */
  @GET("order/get/availableCouponList")
  Observable<ResponseBean<CouponResponse>> getAvailableCouponList(@Query("goodsIds") String goodsIds);

  /**
   * 订单金额计算
   */
  @FormUrlEncoded
  @POST("order/getOrderAmount")
  Observable<ResponseBean<OrderPayDiscountBean>> getOrderAmount(@Field("goodsIds") String goodsIds,
      @Field("couponRecordIds") String couponRecordIds,
      @Field("pkOptionalGoodsIds") String pkOptionalGoodsIds, @Field("gradeId") int gradeId);

  /**
   * Sends only recordId as a query value, and a null recordId is dropped from the URL.
   */
  @GET("study/get/zoneCourseList")
  Observable<ResponseBean<StudyZoneResponse>> getZoneCourseList(@Query("recordId") String recordId);

  /**
   * searchWords goes in the form body, so Retrofit form-encodes spaces and non-ASCII text itself.
   * The caller passes the raw words.
   */
  @FormUrlEncoded
  @POST("search/v1/recommend/words")
  Observable<ResponseBean<List<String>>> getRecommendWords(@Field("searchWords") String searchWords);

  /**
   * Uses a fixed path with no arguments and returns a list of strings.
   */
  @POST("search/v1/hot/words")
  Observable<ResponseBean<List<String>>> getHotWords();

  /**
   * Returns a single String, unlike getHotWords, which returns a list.
   */
  @POST("search/v1/words/default")
  Observable<ResponseBean<String>> getDefaultSearchWords();

  /**
   * Takes no arguments and returns a list of CourseSearchBean.
   */
  @POST("search/v1/recommend/goods")
  Observable<ResponseBean<List<CourseSearchBean>>> getRecommendGoods();

  /**
   * Paged search. The raw searchWords is form-encoded by Retrofit together with the two page ints,
   * which are always sent.
   */
  @FormUrlEncoded
  @POST("search/v1/goods/list")
  Observable<ResponseBean<CourseSearchResultBean>> searchGoods(@Field("searchWords") String searchWords,
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize);

  /**
   * 三方授权地址获取
   */

  @POST("user/v1/getUserThreeAuthUrl")
  Observable<ResponseBean<String>> getUserThreeAuthUrl();

  /**
   * Takes no parameters. It returns a typed UserThreeAuthBean, while getUserThreeAuthUrl returns
   * only a String.
   */
  @POST("user/v1/getUserThreeAuth")
  Observable<ResponseBean<UserThreeAuthBean>> getUserThreeAuth();

  /**
   * Issued as a GET with orderNo in the URL. Each subscription to the returned Observable repeats
   * the request.
   */
  @GET("user/v1/generate/contract")
  Observable<ResponseBean<SuccessResponse>> generateContract(
      @Query("orderNo") String orderNo);

  /**
   * 更好的福利
   */

  @FormUrlEncoded
  @POST("packBuy/getOtherPackActivity")
  Observable<ResponseBean<MoreBenefitsBean>> getOtherPackActivity(
      @Field("packBuyBonusId") String packBuyBonusId);

  /**
   * orderNo is the only form field. PackBuyGoodsResultBean is returned by no other method in this
   * interface.
   */
  @FormUrlEncoded
  @POST("packBuy/getOrderLaterMoreDiscount")
  Observable<ResponseBean<PackBuyGoodsResultBean>> getOrderLaterMoreDiscount(@Field("orderNo") String orderNo);

  /**
   * A bodyless POST that returns a PackBuyDiscountsBean.
   */
  @POST("packBuyPkHome/packBuyDiscounts")
  Observable<ResponseBean<PackBuyDiscountsBean>> getPackBuyDiscounts();

  /**
   * packBuyId is a boxed Long, the only boxed parameter in this interface, so a null is dropped
   * while the primitive gradeId always goes out. For example, getSmallPackBuyGrades(null, 3) sends
   * only gradeId=3.
   */
  @FormUrlEncoded
  @POST("packBuy/listSmallPackBuyGrade")
  Observable<ResponseBean<List<GradeTreeBean>>> getSmallPackBuyGrades(@Field("packBuyId") Long packBuyId, @Field("gradeId") int gradeId);

  /**
   * Takes packBuyId as a String and gradeId as an int, the same pair of types that
   * checkPrecondition uses for the same keys.
   */
  @FormUrlEncoded
  @POST("packBuy/v3/getPackBuyCourse")
  Observable<ResponseBean<AllPurchasedCourseDetailBean>> getPackBuyCourse(
      @Field("packBuyId") String packBuyId,
      @Field("gradeId") int gradeId);

  /**
   * TaoKe的课程列表获取
   */
  @GET("study/get/set/course/detail")
  Observable<ResponseBean<StudyTaoKeResponse>> getStudySetCourseDetail(
      @Query("recordId") String recordId);

  /**
   * Takes goodsId as a String, and a null value drops the only field from the body.
   */
  @FormUrlEncoded
  @POST("set/course/v1/detail")
  Observable<ResponseBean<TaoKeDetailBean>> getSetCourseDetailV1(
      @Field("goodsId") String goodsId);

  /**
   * packBuyId is an int here, so it is always sent. An id of 0 reaches the server as "0" rather
   * than being omitted.
   */
  @FormUrlEncoded
  @POST("packBuy/checkSmallPackBuyCanBuy")
  Observable<ResponseBean<QGCanBuyBean>> checkSmallPackBuyCanBuy(
      @Field("packBuyId") int packBuyId, @Field("gradeId") int gradeId);

  /**
   * A null packBuyId is left out of the body, while gradeId, a primitive, is always sent.
   */
  @FormUrlEncoded
  @POST("packBuy/checkPrecondition")
  Observable<ResponseBean<QGPreconditionBean>> checkPrecondition(
      @Field("packBuyId") String packBuyId, @Field("gradeId") int gradeId);

  /**
   * A GET with no parameters that returns a list of StudyDataBean.
   */
  @GET("taskbar/v1/studyData")
  Observable<ResponseBean<List<StudyDataBean>>> getTaskbarStudyData();

  /**
   * A GET with no parameters that returns a list of TaskbarConfigDataBean.
   */
  @GET("taskbar/v1/configData")
  Observable<ResponseBean<List<TaskbarConfigDataBean>>> getTaskbarConfigData();

  /**
   * 打卡
   */
  @FormUrlEncoded
  @POST("taskbar/v1/clockIn")
  Observable<ResponseBean<Object>> clockIn(@Field("fragmentNum") int fragmentNum,
      @Field("skinId") int skinId, @Field("date") String date);

  /**
   * configRecordId is the same String key that addTask and deleteTaskbarRecord send, so one record
   * id value works across all three calls.
   */
  @FormUrlEncoded
  @POST("taskbar/v1/leave")
  Observable<ResponseBean<String>> leaveTaskbar(@Field("configRecordId") String configRecordId);

  /**
   * A GET with no arguments that returns a single TodayPerformanceBean.
   */
  @GET("taskbar/v1/learn")
  Observable<ResponseBean<TodayPerformanceBean>> getTaskbarLearn();

  /**
   * The Java parameter studyType is sent under the key validType. This method shares its path with
   * getStudyRecordListBySearch.
   */
  @GET("study/get/recordList")
  Observable<ResponseBean<StudyCenterResponse>> getStudyRecordList(@Query("sortType") int sortType,
      @Query("validType") int studyType, @Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize);

  /**
   * Uses the same path as getStudyRecordList with an extra searchWord. A null searchWord is
   * omitted, so a call with (1, 0, 1, 20, null) produces exactly the same URL as
   * getStudyRecordList(1, 0, 1, 20).
   */
  @GET("study/get/recordList")
  Observable<ResponseBean<StudyCenterResponse>> getStudyRecordListBySearch(@Query("sortType") int sortType,
      @Query("validType") int studyType, @Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize, @Query("searchWord") String searchWord);

  /**
   * 检查学习记录是否有效
   */
  @GET("study/valid")
  Observable<ResponseBean<List<String>>> checkStudyValid(@Query("recordIdStr") String recordIdStr);

  /**
   * The parameter limit goes out as studyNum, and weeklyStr is one string built by the caller. All
   * three ints are always sent.
   */
  @FormUrlEncoded
  @POST("taskbar/v1/generateStudyDay")
  Observable<ResponseBean<TaskCalendarMonthBean>> generateStudyDay(@Field("taskbarType") int taskbarType,
      @Field("lectureNum") int lectureNum, @Field("weeklyStr") String weeklyStr, @Field("studyNum") int limit);

  /**
   * 创意任务 任务日历信息获取
   */
  @FormUrlEncoded
  @POST("taskbar/v1/calendar")
  Observable<ResponseBean<List<CourseCalendarDayBean>>> getTaskbarCalendar(@Field("year") int year,
      @Field("month") int month, @Field("day") int day, @Field("type") int type,
      @Field("interval") int interval);

  /**
   * Returns a list of CompleteRankingBean, while getTaskbarRankListV2 returns a single
   * CompleteRankingBean and adds a date field. Callers moving between the two must change how they
   * read the result.
   */
  @FormUrlEncoded
  @POST("taskbar/v1/rankList")
  Observable<ResponseBean<List<CompleteRankingBean>>> getRankList(@Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("type") int type);

  /**
   * The int type is sent as dateType, and the two dates go out as startTime and endTime. Both
   * dates are Strings, so their format is set by the caller.
   */
  @FormUrlEncoded
  @POST("taskbar/v1/studyRecordList")
  Observable<ResponseBean<List<StudyRecordItemBean>>> getTaskbarStudyRecordList(@Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("dateType") int type,
      @Field("startTime") String startDate, @Field("endTime") String endDate);

  /**
   * 创意任务 删除学习守卫
   */
  @FormUrlEncoded
  @POST("taskbar/v1/del")
  Observable<ResponseBean<String>> deleteTaskbarRecord(@Field("configRecordId") String configRecordId);

  /**
   * Uses the same dateType, startTime and endTime keys as getTaskbarStudyRecordList but without
   * paging, and returns one StudyDataV2Bean.
   */
  @FormUrlEncoded
  @POST("taskbar/v2/studyData")
  Observable<ResponseBean<StudyDataV2Bean>> getStudyDataV2(@Field("dateType") int type,
      @Field("startTime") String startDate, @Field("endTime") String endDate);

  /**
   * date is a String formatted by the caller. The reply is a list of CourseTaskBean.
   */
  @FormUrlEncoded
  @POST("taskbar/v1/list")
  Observable<ResponseBean<List<CourseTaskBean>>> getTaskbarList(@Field("date") String date);

  /**
   * The Java parameter ids is sent under couponIdList as one string rather than as repeated
   * fields.
   */
  @FormUrlEncoded
  @POST("user/coupon/batchDelete")
  Observable<ResponseBean<SuccessResponse>> batchDeleteCoupons(@Field("couponIdList") String ids);

  /**
   * goodsIdString goes out under goodsIdListStr, and opCode is an int passed through unchanged.
   */
  @FormUrlEncoded
  @POST("goods/v1/check/preGoods")
  Observable<ResponseBean<PreCourseBean>> checkPreGoods(@Field("goodsIdListStr") String goodsIdString,
      @Field("opCode") int opCode);


  /**
   * Takes goodsId as a String and returns the detail as a CoursePackageDetailResponse.
   */
  @FormUrlEncoded
  @POST("goods/detail")
  Observable<ResponseBean<CoursePackageDetailResponse>> getGoodsDetail(@Field("goodsId") String goodsId);

  /**
   * Takes goodsId as a String, unlike the PK and camp endpoints, which send goodsId from a long.
   */
  @FormUrlEncoded
  @POST("ai/companionStudy/getCompanionTeacherInfo")
  Observable<ResponseBean<AiPartnerTeacherInfoBean>> getCompanionTeacherInfo(@Field("goodsId") String goodsId);

  /**
   * 获取用户所选商品组信息
   */
  @FormUrlEncoded
  @POST("ai/goods/getUserSelectGoodsGroupInfo")
  Observable<ResponseBean<PkOpenCourseBean>> getUserSelectGoodsGroupInfo(@Field("goodsGroupId") int goodsGroupId);

  /**
   * 获取用户所选商品组列表
   */
  @FormUrlEncoded
  @POST("ai/goods/getUserSelectGoodsGroupList")
  Observable<ResponseBean<List<PkOpenCourseBean>>> getUserSelectGoodsGroupList(@Field("goodsIdStr") String goodsIdStr,
      @Field("shopcartGoodsRelatItemStr") String shopcartGoodsRelatItemStr);

  /**
   * signupInfoList is a single String, so any serialization of the list happens before this call.
   */
  @FormUrlEncoded
  @POST("camp/v1/goods/save/signUpInfo")
  Observable<ResponseBean<CampBaomingTipBean>> saveCampSignUpInfo(@Field("goodsId") long goodsId,
      @Field("signupInfoList") String signupInfoList);

  /**
   * 营地 获取报名信息
   */
  @FormUrlEncoded
  @POST("camp/v1/goods/get/signUpInfo")
  Observable<ResponseBean<CampBaoMingResponseBean>> getCampSignUpInfo(@Field("goodsId") long goodsId);

  /**
   * 营地 详情
   */
  @FormUrlEncoded
  @POST("camp/v1/goods/detail")
  Observable<ResponseBean<CampDetailBean>> getCampDetail(@Field("goodsId") long goodsId);

  /**
   * Sends one long goodsId, which always goes out, including 0.
   */
  @FormUrlEncoded
  @POST("camp/v1/goods/checkBuyPre")
  Observable<ResponseBean<CampPreCourseBean>> checkCampBuyPre(@Field("goodsId") long goodsId);

  /**
   * Sends seven form fields, all primitives, so each is always present, zeros included. goodsType
   * is a long here while saveGoodsShare sends it from an int, and shareChannel goes out as
   * lectureShareChannel.
   */
  @FormUrlEncoded
  @POST("share/v2/save/share")
  Observable<ResponseBean<ShareUrlResponse>> saveShare(@Field("shareType") int shareType,
      @Field("shareId") long shareId, @Field("goodsId") long goodsId, @Field("goodsType") long goodsType,
      @Field("courseId") long courseId, @Field("lectureId") long lectureId,
      @Field("lectureShareChannel") int shareChannel);

  /**
   * Uses the same lectureShareChannel key as saveShare, but the ids go as Strings, so a null id is
   * dropped instead of being sent as 0.
   */
  @FormUrlEncoded
  @POST("trial/v1/save/lecture/share")
  Observable<ResponseBean<ShareLinkResponse>> saveLectureShare(@Field("goodsId") String goodsId,
      @Field("goodsType") String goodsType, @Field("courseId") String courseId,
      @Field("lectureId") String lectureId, @Field("shareType") int shareType,
      @Field("lectureShareChannel") int shareChannel);

  /**
   * 优惠券领取
   */
  @FormUrlEncoded
  @POST("user/coupon/receive")
  Observable<ResponseBean<String>> receiveCoupon(@Field("couponId") String couponId,
      @Field("couponRecordId") String couponRecordId);

  /**
   * 可领取优惠券数量
   */
  @GET("user/coupon/canReceiveNum")
  Observable<ResponseBean<String>> getCanReceiveCouponNum();

  /**
   * 试学
   */
  @FormUrlEncoded
  @POST("trial/v1/getGoodTrialLearnList")
  Observable<ResponseBean<CourseTryLearnResponse>> getTrialLearnList(@Field("goodsId") int goodsId);

  /**
   * 试学码
   */
  @FormUrlEncoded
  @POST("trial/v1/trialLearnCodeDecode")
  Observable<ResponseBean<TransitBean>> decodeTrialLearnCode(@Field("trialLectureCode") String code,
      @Field("lectureShareChannel") String platform);

  /**
   * The parameter packageGoodsId is sent under the plain goodsId key, followed by the two page
   * ints.
   */
  @FormUrlEncoded
  @POST("goods/packageList")
  Observable<ResponseBean<CourseBelongingResponse>> getPackageList(@Field("goodsId") String packageGoodsId,
      @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

  /**
   * 优惠券数量
   */
  @POST("user/getDiscountPaperNum")
  Observable<ResponseBean<List<CouponQuantityBean>>> getDiscountPaperNum();

  /**
   * Sends the same goodsId and page fields as getPackageList, but to a different path and with a
   * different response type.
   */
  @FormUrlEncoded
  @POST("goods/courseList")
  Observable<ResponseBean<CourseListResponse>> getCourseList(@Field("goodsId") String goodsId,
      @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

  /**
   * 商品组内的商品信息
   */
  @FormUrlEncoded
  @POST("goods/getGoodsGroupGoodsInfo")
  Observable<ResponseBean<CourseListResponse>> getGoodsGroupGoodsInfo(@Field("goodsGroupId") String goodsGroupId);

  /**
   * Returns the new record id as an Integer payload. goodsId and lectureId go as Strings and are
   * dropped when null.
   */
  @FormUrlEncoded
  @POST("aiChinese/generateStudyRecordId")
  Observable<ResponseBean<Integer>> generateStudyRecordId(
      @Field("goodsId") String goodsId,
      @Field("lectureId") String lectureId);

  /**
   * 直播 小窗
   */
  @POST("live/v2/getLiveSmallWindow")
  Observable<ResponseBean<AppSessionBean>> getLiveSmallWindow();

  /**
   * The int type goes out under pushContentType, and sessionId is a long that is always sent.
   */
  @FormUrlEncoded
  @POST("live/v2/goods")
  Observable<ResponseBean<LiveGoodsBean>> getLiveGoods(@Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("sessionId") long sessionId,
      @Field("pushContentType") int type);

  /**
   * sendOut is an int placed in the query string along with the page number and size.
   */
  @GET("give/v1/list")
  Observable<ResponseBean<GiftCourseResponse>> getGiftList(@Query("sendOut") int sendOut,
      @Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize);

  /**
   * The parameter recordId is sent as promptRecordId. The reply reuses StudyCenterResponse, the
   * type the study record list endpoints return.
   */
  @FormUrlEncoded
  @POST("study/v1/deleteUserCoursePromptRecord")
  Observable<ResponseBean<StudyCenterResponse>> deleteCoursePromptRecord(@Field("promptRecordId") String recordId);

  /**
   * userId is sent under dkaUserId, and status and timeStatus go out as liveStatus and
   * liveTimeStatus. getLiveList sends the same keys without the user id.
   */
  @FormUrlEncoded
  @POST("live/stream/getLiveListByUser")
  Observable<ResponseBean<LiveCourseDataBean>> getLiveListByUser(
      @Field("dkaUserId") long userId,
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("liveStatus") int status,
      @Field("liveTimeStatus") int timeStatus);

  /**
   * subjectName goes out under the key sessionOrSubjectName. Both String fields are dropped when
   * null, while the page ints always go.
   */
  @FormUrlEncoded
  @POST("live/v2/subjectList")
  Observable<ResponseBean<TopicListBean>> getSubjectList(
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("sessionOrSubjectName") String subjectName,
      @Field("sessionId") String sessionId);

  /**
   * type is an int passed through unchanged. The Object response means the payload has no target
   * class.
   */
  @FormUrlEncoded
  @POST("live/stream/liveRoomMakeOrCancel")
  Observable<ResponseBean<Object>> makeOrCancelLiveRoom(
      @Field("liveStreamRoomId") String roomId,
      @Field("type") int type);

  /**
   * dkaUserId is a String here, while getLiveListByUser sends the same key from a long.
   */
  @FormUrlEncoded
  @POST("live/stream/checkMyLiveList")
  Observable<ResponseBean<CheckMyListStatusBean>> checkMyLiveList(
      @Field("dkaUserId") String dkaUserId);

  /**
   * 获取直播间老师码
   */
  @FormUrlEncoded
  @POST("live/stream/getTeacherCode")
  Observable<ResponseBean<LiveTeacherCodeBean>> getLiveTeacherCode(
      @Field("liveStreamRoomId") long liveStreamRoomId);

  /**
   * Sends the same fields as getLiveListByUser minus dkaUserId, and returns the same
   * LiveCourseDataBean.
   */
  @FormUrlEncoded
  @POST("live/stream/getLiveList")
  Observable<ResponseBean<LiveCourseDataBean>> getLiveList(
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("liveStatus") int liveStatus,
      @Field("liveTimeStatus") int liveTimeStatus);

  /**
   * Sends four primitive fields that always go out. watchTimes is a long, and the two device ints
   * are passed through as given.
   */
  @FormUrlEncoded
  @POST("live/v2/saveTrialWatch")
  Observable<ResponseBean<Object>> saveTrialWatch(
      @Field("sessionId") long sessionId,
      @Field("watchTimes") long watchTimes,
      @Field("deviceTerminal") int deviceTerminal,
      @Field("deviceSystem") int deviceSystem);

  /**
   * subjectId and goodsIdList are Strings and are dropped when null, while the four int fields are
   * always sent.
   */
  @FormUrlEncoded
  @POST("live/v2/getSessionListByGoodsIdList")
  Observable<ResponseBean<LiveCourseDataBean>> getSessionListByGoodsIds(
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize,
      @Field("subjectId") String subjectId,
      @Field("sessionStatus") int sessionStatus,
      @Field("timeConditionType") int timeConditionType,
      @Field("rolesType") int rolesType,
      @Field("goodsIdList") String goodsIdList);

  /**
   * A bodyless POST whose payload is a bare String.
   */
  @POST("packBuy/checkIfNewPackBuyUser")
  Observable<ResponseBean<String>> checkIfNewPackBuyUser();

  /**
   * A GET with no parameters that returns an AppLinkLgResultBean.
   */
  @GET("study/home/h5")
  Observable<ResponseBean<AppLinkLgResultBean>> getStudyHomeH5();

  /**
   * lectureDetailStr bundles the lecture details into one string built by the caller. The reply is
   * a list of LectureDownloadBean.
   */
  @GET("study/downLoadSource")
  Observable<ResponseBean<List<LectureDownloadBean>>> getDownloadSource(
      @Query("goodsId") String goodsId,
      @Query("lectureDetailStr") String lectureDetailStr);

  /**
   * A bodyless POST. No argument here names what is deleted.
   */
  @POST("study/deleteDownLoad")
  Observable<ResponseBean<String>> deleteDownload();

  /**
   * Sends the same goodsId and lectureId pair as generateStudyRecordId, both as Strings.
   */
  @FormUrlEncoded
  @POST("aiChinese/getQuestionContent")
  Observable<ResponseBean<CRDetailEntity>> getQuestionContent(
      @Field("goodsId") String goodsId,
      @Field("lectureId") String lectureId);

  /**
   * AI 阅读总结
   */
  @POST("AI_READ/summary")
  Call<ResponseBean<CRSummaryBean>> getReadSummary(@Body CRRequestBean request);

  /**
   * 积分兑奖-申请兑奖
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/checkApplyPrize")
  Observable<ResponseBean<CheckApplyPrizeBean>> checkApplyPrize(
      @Field("goodsId") long goodsId);

  /**
   * 获取物流信息
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/getUserPkPrizeLogistics")
  Observable<ResponseBean<LogisticsInfoBean>> getPkPrizeLogistics(
      @Field("goodsId") long goodsId);

  /**
   * The result comes back as a Boolean payload.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/submit/prize/confirm/receipt")
  Observable<ResponseBean<Boolean>> confirmPrizeReceipt(@Field("goodsId") long goodsId);

  /**
   * categoryId goes in the query string and is omitted when null.
   */
  @GET("study/category/record")
  Observable<ResponseBean<StudyCategoryRecordBean>> getStudyCategoryRecord(
      @Query("categoryId") String categoryId);

  /**
   * 获取试卷
   */
  @FormUrlEncoded
  @POST("study/paper/selectPaper")
  Observable<ResponseBean<AnswerQuestionBean>> selectPaper(@Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("goodsPackageId") String goodsPackageId,
      @Field("goodsId") String goodsId, @Field("courseId") String courseId,
      @Field("lectureId") String lectureId, @Field("studyRecordId") String studyRecordId);

  /**
   * 提交试卷
   */

  @FormUrlEncoded
  @POST("study/paper/addOrUpdControl")
  Observable<ResponseBean<SubmitSuccessfulBean>> commitPaper(@Field("studyRecordId") String studyRecordId,
      @Field("paperId") String paperId,
      @Field("status") int status, @Field("goodsPackageId") String goodsPackageId,
      @Field("goodsId") String goodsId,
      @Field("courseId") String courseId, @Field("lectureId") String lectureId);

  /**
   * 提交答案
   */

  @FormUrlEncoded
  @POST("study/paper/addOrUpdAnswer")
  Observable<ResponseBean<SubmitSuccessfulBean>> commitAnswer(
      @Field("questionId") String questionId,
      @Field("status") int status, @Field("type") int type, @Field("content") String content,
      @Field("resourceUrls") String resourceUrls, @Field("studyRecordId") String studyRecordId,
      @Field("paperId") String paperId,
      @Field("goodsPackageId") String goodsPackageId, @Field("goodsId") String goodsId,
      @Field("courseId") String courseId, @Field("lectureId") String lectureId,
      @Field("duration") int duration);


  /**
   * Sends five String query values, each of which is omitted when null.
   */
  @GET("study/paper/answer/share")
  Observable<ResponseBean<ShareLinkResponse>> getPaperAnswerShare(
      @Query("paperId") String paperId,
      @Query("goodsPackageId") String goodsPackageId,
      @Query("goodsId") String goodsId,
      @Query("courseId") String courseId,
      @Query("lectureId") String lectureId);

  /**
   * shareId is a String here, while saveShare sends the same key from a long.
   */
  @FormUrlEncoded
  @POST("live/v2/save/live/share")
  Observable<ResponseBean<ShareLinkResponse>> saveLiveShare(@Field("shareType") int shareType,
      @Field("shareId") String shareId);

  /**
   * shareType is a String here, whereas saveShare and saveLiveShare send that key from an int.
   */
  @FormUrlEncoded
  @POST("goods/v1/save/share")
  Observable<ResponseBean<ShareLinkResponse>> saveGoodsShare(@Field("shareId") String shareId,
      @Field("shareType") String shareType,
      @Field("goodsType") int goodsType);

  /**
   * 写 笔记
   */
  @FormUrlEncoded
  @POST("study/note/v1/pub")
  Observable<ResponseBean<Boolean>> publishNote(@Field("goodsId") String goodsId,
      @Field("courseId") long courseId,
      @Field("lectureId") long lectureId,
      @Field("noteContent") String content,
      @Field("pictureUrls") String pictureUrls);

  /**
   * 获取 笔记 列表
   */
  @FormUrlEncoded
  @POST("study/note/v1/list")
  Observable<ResponseBean<StudyNodeListBean>> getNoteList(@Field("order") int sort,
      @Field("courseId") long courseId,
      @Field("lectureId") long lectureId,
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize);

  /**
   * 获取笔记记录
   */
  @FormUrlEncoded
  @POST("study/note/v1/owner/list")
  Observable<ResponseBean<MineStudyNodeListBean>> getOwnerNoteList(
      @Field("examineStatus") int status, @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize);

  /**
   * The Java parameter status goes out under the key type. upvoteCourseEvaluation uses the same
   * layout but returns a String rather than a Boolean.
   */
  @FormUrlEncoded
  @POST("study/note/v1/upvote")
  Observable<ResponseBean<Boolean>> upvoteNote(@Field("noteId") long noteId,
      @Field("type") int status);

  /**
   * 转发 笔记
   */
  @FormUrlEncoded
  @POST("study/note/v1/forward")
  Observable<ResponseBean<Boolean>> forwardNote(
      @Field("noteId") long noteId);

  /**
   * 笔记 生成海报
   */
  @FormUrlEncoded
  @POST("study/note/v1/share")
  Observable<ResponseBean<StudyNotePosterBean>> shareNote(
      @Field("courseId") long courseId,
      @Field("lectureId") long lectureId,
      @Field("noteId") long noteId,
      @Field("goodsId") long goodsId);

  /**
   * 获取评论记录
   */
  @GET("study/comment/goods/list")
  Observable<ResponseBean<CommentListBean>> getGoodsCommentList(@Query("pageSize") int pageSize,
      @Query("pageNum") int pageNum, @Query("goodsId") String goodsId);

  /**
   * 评论详情
   */
  @GET("study/comment/detail")
  Observable<ResponseBean<CommentDetailBean>> getCommentDetail(@Query("studyPaperControlId") String studyPaperControlId);

  /**
   * 课程评价 标签
   */
  @POST("course/evaluation/v1/list/all/label")
  Observable<ResponseBean<List<CourseEvaluateTagBean>>> getCourseEvaluateLabels();

  /**
   * content is sent under noteContent, the same key that publishNote uses, and labelIds is one
   * string built by the caller.
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/pub")
  Observable<ResponseBean<String>> publishCourseEvaluation(@Field("goodsId") String goodsId,
      @Field("noteContent") String content,
      @Field("labelIds") String labelIds);

  /**
   * order is an int passed through unchanged, followed by the page number and size.
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/list")
  Observable<ResponseBean<CourseEvaluateListBean>> getCourseEvaluateList(
      @Field("goodsId") String goodsId,
      @Field("order") int order,
      @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize);

  /**
   * Uses the same key layout as upvoteNote, noteId and type, with status sent as type.
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/upvote")
  Observable<ResponseBean<String>> upvoteCourseEvaluation(@Field("noteId") long noteId,
      @Field("type") int status);

  /**
   * 我的课程评论列表
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/owner/list")
  Observable<ResponseBean<MineCourseEvaluateListBean>> getOwnerCourseEvaluateList(
      @Field("examineStatus") int status,
      @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

  /**
   * Sends only noteId and returns a Boolean.
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/forward")
  Observable<ResponseBean<Boolean>> forwardCourseEvaluation(@Field("noteId") long noteId);

  /**
   * Sends noteId and goodsId as longs, so both are always present.
   */
  @FormUrlEncoded
  @POST("course/evaluation/v1/share")
  Observable<ResponseBean<CourseEvaluatePosterBean>> shareCourseEvaluation(@Field("noteId") long noteId,
      @Field("goodsId") long goodsId);

  /**
   * 上课 游戏标签获取
   */
  @GET("study/game/tag")
  Observable<ResponseBean<EnjoyLearningBean>> getGameTag(@Query("goodsId") String goodsId,
      @Query("goodsPackageId") String goodsPackageId);

  /**
   * Sends recordId as a long query value.
   */
  @GET("study/v1/check/sign")
  Observable<ResponseBean<ContractCheckBean>> checkSign(
      @Query("recordId") long recordId);

  /**
   * 获取签约信息
   */
  @GET("contract/v1/list")
  Observable<ResponseBean<ContractInfoBean>> getContractList(@Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize, @Query("appContractStatus") int status);

  /**
   * Sends orderNo as a query value, which is omitted when null.
   */
  @GET("contract/v1/notSignNum")
  Observable<ResponseBean<ContractToSignBean>> getNotSignContractNum(@Query("orderNo") String orderNo);

  /**
   * 未签约订单列表
   */
  @GET("user/user/notSignOrderList")
  Observable<ResponseBean<NotSignContractOrderBean>> getNotSignOrderList(@Query("pageNum") int pageNum,
      @Query("pageSize") int pageSize);

  /**
   * 获取用户协议配置
   */
  @GET("contract/v1/config")
  Observable<ResponseBean<AgreementResponse>> getAgreementConfig();

  /**
   * 校验合同是否展示
   */
  @FormUrlEncoded
  @POST("contract/v1/verify/contract/view")
  Observable<ResponseBean<ConfigBean>> verifyContractView(@Field("goodsIds") String goodsIds);

  /**
   * 获取协议列表
   */
  @GET("agreement/v2/list")
  Observable<ResponseBean<AgreementResponse>> getAgreementList(
      @Query("agreementPosition") int agreementPosition,
      @Query("goodsIds") String goodsIds);

  /**
   * Shares its response type and parameter with getContractSign; only the path differs.
   */
  @GET("contract/v1/preview")
  Observable<ResponseBean<ContractDetailBean>> getContractPreview(
      @Query("contractId") long contractId);

  /**
   * Issued as a GET, so each subscription repeats the request with contractId in the URL.
   */
  @GET("contract/v1/sign")
  Observable<ResponseBean<ContractDetailBean>> getContractSign(
      @Query("contractId") long contractId);

  /**
   * A bodyless POST that returns a HomeGridResponse.
   */
  @POST("home/get/vajra")
  Observable<ResponseBean<HomeGridResponse>> getHomeVajra();

  /**
   * userAge is a primitive int and always sent.
   */
  @FormUrlEncoded
  @POST("home/get/module")
  Observable<ResponseBean<HomeMasterResponse>> getHomeModule(@Field("userAge") int userAge);

  /**
   * Returns the same CourseCatalogResponse as getLectureListV1213 but from a different path and
   * with courseId as its only argument.
   */
  @GET("goods/v1.2.10/lectureList")
  Observable<ResponseBean<CourseCatalogResponse>> getLectureListV1210(
      @Query("courseId") String courseId);

  /**
   * coursePackageGoodsId goes out as courseGoodsPackageId.
   */
  @GET("goods/v1.2.13/lectureList")
  Observable<ResponseBean<CourseCatalogResponse>> getLectureListV1213(
      @Query("courseGoodsPackageId") String coursePackageGoodsId,
      @Query("goodsId") String goodsId,
      @Query("courseId") String courseId);

  /**
   * 获取 推送接口
   */
  @POST("push/v2/batchMakeActionPushMsgIdList")
  Observable<ResponseBean<List<PushMessageBean>>> getBatchPushMessageIds();

  /**
   * The int recordId goes out as studyRecordId, a key that selectPaper and commitPaper send from a
   * String.
   */
  @FormUrlEncoded
  @POST("aiChinese/getTalkContentByStudyRecordId")
  Observable<ResponseBean<List<CRHistoryEntity>>> getTalkContentByRecordId(
      @Field("studyRecordId") int recordId);

  /**
   * 获取提醒弹窗数据
   */
  @FormUrlEncoded
  @POST("study/v1/getUserCoursePromptRecordList")
  Observable<ResponseBean<List<StudyNewCourseTipsBean>>> getCoursePromptRecordList(
      @Field("packageGoodsId") String goodsId);

  /**
   * The parameter goodsId is sent under goodsIdStr.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/buy/condition")
  Observable<ResponseBean<PkBuyConditionBean>> getPkBuyCondition(@Field("goodsIdStr") String goodsId);

  /**
   * Sends the same fields as getPkBuyCondition plus pkGoodsIdStr, and returns the same
   * PkBuyConditionBean.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/buy/shopCar/condition")
  Observable<ResponseBean<PkBuyConditionBean>> getShopCarPkBuyCondition(@Field("goodsIdStr") String goodsId,
      @Field("pkGoodsIdStr") String pkGoodsIdStr);

  /**
   * Sends the same two fields as getShopCarPkBuyCondition but returns a list of PkPreCourseBean.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v2/buy/preCheck")
  Observable<ResponseBean<List<PkPreCourseBean>>> preCheckPkBuy(@Field("goodsIdStr") String goodsId,
      @Field("pkGoodsIdStr") String pkGoodsIdStr);

  /**
   * state is sent as joinGroupState, and both fields are primitives that are always present.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/joinGroup/submit")
  Observable<ResponseBean<String>> submitJoinGroup(@Field("goodsId") long goodsId,
      @Field("joinGroupState") int state);

  /**
   * hasCampGroupNum is an int and always sent, while a null campGroupNum is dropped from the body.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/pkAlert/groupNum")
  Observable<ResponseBean<String>> saveGroupNumAlert(@Field("goodsId") long goodsId,
      @Field("hasCampGroupNum") int hasCampGroupNum,
      @Field("campGroupNum") String campGroupNum);

  /**
   * Sends one long goodsId.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/pkGoods/detail")
  Observable<ResponseBean<AllpurchasePkDetailBean>> getPkGoodsDetail(@Field("goodsId") long goodsId);

  /**
   * PK 获取PK奖品列表
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/pkGoods/prizes")
  Observable<ResponseBean<List<PkPrizeBean>>> getPkGoodsPrizes(@Field("goodsId") long goodsId);

  /**
   * A null addressId is dropped from the body, while goodsId and prizeId are longs and always
   * sent.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/reward/submit")
  Observable<ResponseBean<String>> submitReward(@Field("goodsId") long goodsId,
      @Field("prizeId") long prizeId,
      @Field("addressId") String addressId);

  /**
   * Sends only goodsId.
   */
  @FormUrlEncoded
  @POST("packBuyPkDetail/v1/cashBack/submit")
  Observable<ResponseBean<String>> submitCashBack(@Field("goodsId") long goodsId);

  /**
   * 权益包PK 获取年级树形列表
   */
  @POST("packBuyPkHome/pkCategory")
  Observable<ResponseBean<List<AllpurchasePkCategoryBean>>> getPkCategory();

  /**
   * 权益包PK 获取活动列表信息
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/listPkContent")
  Observable<ResponseBean<AllpurchasePkGoodsListBean>> listPkContent(
      @Field("pkStatus") int pkStatus,
      @Field("firstCategory") int firstCategory, @Field("secondCategory") int secondCategory,
      @Field("thirdCategory") int thirdCategory, @Field("pageNum") int pageNum,
      @Field("pageSize") int pageSize, @Field("pkMode") String mode);

  /**
   * 权益包PK 获取我的活动
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/listUserPkContent")
  Observable<ResponseBean<AllpurchasePkGoodsListBean>> listUserPkContent(
      @Field("pkStatus") int pkStatus,
      @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("pkMode") String mode);

  /**
   * 权益包PK 获取弹窗帮助提示
   */
  @POST("packBuyPkHome/getPkHelpInfoAlert")
  Observable<ResponseBean<PkHelpInfoBean>> getPkHelpInfoAlert();

  /**
   * packageGoodsId is sent as coursePackageGoodsId, and a null value for either String is dropped.
   */
  @FormUrlEncoded
  @POST("study/v1/getGoodsStudyData")
  Observable<ResponseBean<CourseInfoResponse>> getGoodsStudyData(@Field("goodsId") String goodsId,
      @Field("coursePackageGoodsId") String packageGoodsId);

  /**
   * Sends goodsId as a String.
   */
  @FormUrlEncoded
  @POST("packBuyPkHome/getGoodsPkContentByRelatGoodsId")
  Observable<ResponseBean<AiRelateGoodsBean>> getGoodsPkContentByRelatedGoodsId(@Field("goodsId") String goodsId);

  /**
   * A GET with no arguments that returns a list of StudyCenterFirstCategoryBean.
   */
  @GET("study/category/first")
  Observable<ResponseBean<List<StudyCenterFirstCategoryBean>>> getStudyFirstCategory();

  /**
   * 直播预约
   */
  @FormUrlEncoded
  @POST("live/v2/makeSession")
  Observable<ResponseBean<LiveAppointBean>> makeSession(@Field("sessionId") String sessionId,
      @Field("makeActive") int active);

  /**
   * A GET with no parameters.
   */
  @GET("user/merge/v1/get/userMergeRecord")
  Observable<ResponseBean<UserMergeRecordResponse>> getUserMergeRecord();

  /**
   * A bodyless POST that returns a LiveManualBean.
   */
  @POST("live/v2/sessionManual")
  Observable<ResponseBean<LiveManualBean>> getSessionManual();

  /**
   * 获取直播间信息
   */

  @FormUrlEncoded
  @POST("live/v1/live/info")
  Observable<ResponseBean<LiveIdBean>> getLiveInfo(@Field("channelId") String channelId);


  /**
   * 带货直播间
   */
  @FormUrlEncoded
  @POST("live/v2/room")
  Observable<ResponseBean<LiveRoomBean>> getLiveRoom(@Field("sessionId") long sessionId);

  /**
   * version is sent as popupVersion, and define is an int passed through unchanged.
   */
  @FormUrlEncoded
  @POST("popup/v1/savePopupRecord")
  Observable<ResponseBean<String>> savePopupRecord(@Field("popupId") long popupId,
      @Field("define") int define, @Field("popupVersion") int version);

  /**
   * The parameter id is sent as packBuyId, and goodsIds is one String built by the caller.
   */
  @FormUrlEncoded
  @POST("packBuy/check/auto/v2")
  Observable<ResponseBean<AllPurchasePermissionBean>> checkAutoPackBuy(@Field("packBuyId") String id,
      @Field("goodsIds") String goodsIds);

  /**
   * Takes no parameters and returns a LivePlvInfoResponse.
   */
  @POST("live/v2/getAppIdAndSecret")
  Observable<ResponseBean<LivePlvInfoResponse>> getLivePlvInfo();

  //id查询订单
  @FormUrlEncoded
  @POST("order/v1/goodsType/byOrderNo")
  Observable<ResponseBean<OrderInfoQueryBean>> getOrderGoodsType(@Field("orderNo") String orderNo);

  /**
   * 退款详情
   */
  @FormUrlEncoded
  @POST("refund/v1/get/detail")
  Observable<ResponseBean<OrderRefundInfoResponse>> getRefundDetail(@Field("orderNo") String orderNo);

}
