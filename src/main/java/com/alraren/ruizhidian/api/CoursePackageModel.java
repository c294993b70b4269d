package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.CoursePackageListResponse;
import com.alraren.ruizhidian.bean.CoursePackageListTypeResponse;
import com.alraren.ruizhidian.bean.CourseServiceResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Course packages: list, categories, detail, services and the study data of a bought course.
 */
public interface CoursePackageModel {

    /**
     * 课程包详情，与 ServerApi.getGoodsDetail 同一接口
     */
    @FormUrlEncoded
    @POST("goods/detail")
    Observable<ResponseBean<CoursePackageDetailResponse>> getCoursePackageDetail(@Field("goodsId") String goodsId);

    /**
     * 课程包列表；entranceType、entranceId、categoryId 为空时不发送
     */
    @FormUrlEncoded
    @POST("goods/v1/package/list")
    Observable<ResponseBean<CoursePackageListResponse>> getCoursePackageList(@Field("entranceType") String entranceType,
            @Field("entranceId") String entranceId, @Field("categoryId") String categoryId,
            @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 课程包分类
     */
    @FormUrlEncoded
    @POST("goods/v1/package/category")
    Observable<ResponseBean<CoursePackageListTypeResponse>> getCoursePackageCategories(@Field("entranceType") String entranceType,
            @Field("entranceId") String entranceId);

    /**
     * 课程服务列表
     */
    @FormUrlEncoded
    @POST("goods/v1/serverList")
    Observable<ResponseBean<CourseServiceResponse>> getCourseServices(@Field("goodsId") String goodsId);

    /**
     * 已购课程的学习数据，与 ServerApi.getGoodsStudyData 同一接口；课程包内的课程带上课程包商品id
     */
    @FormUrlEncoded
    @POST("study/v1/getGoodsStudyData")
    Observable<ResponseBean<CourseInfoResponse>> getCourseStudyData(@Field("goodsId") String goodsId,
            @Field("coursePackageGoodsId") String coursePackageGoodsId);
}
