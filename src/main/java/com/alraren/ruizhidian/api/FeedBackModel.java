package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.FeedBackConfigBean;
import com.alraren.ruizhidian.bean.FeedBackMenuBean;
import com.alraren.ruizhidian.bean.FeedBackMenuListResponse;
import com.alraren.ruizhidian.bean.FeedBackTypeBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Feedback: the help menu and its questions, and submitting feedback.
 */
public interface FeedBackModel {

    /**
     * 提交反馈，返回反馈id；图片地址以"|"分隔
     */
    @FormUrlEncoded
    @POST("feedback/v1/add")
    Observable<ResponseBean<Integer>> addFeedBack(@Field("platform") String platform, @Field("source") String source,
            @Field("questionType") String questionType, @Field("content") String content,
            @Field("bucketName") String bucketName, @Field("imgUrls") String imgUrls,
            @Field("trainType") String trainType, @Field("trainContent") String trainContent,
            @Field("name") String name);

    /**
     * 按模块取属性配置
     */
    @FormUrlEncoded
    @POST("config/v1/getPropertyConfig")
    Observable<ResponseBean<List<FeedBackConfigBean>>> getPropertyConfig(@Field("moduleCode") String moduleCode);

    /**
     * 按枚举编码取枚举列表
     */
    @FormUrlEncoded
    @POST("config/v1/getEnumList")
    Observable<ResponseBean<List<FeedBackTypeBean>>> getEnumList(@Field("enumCode") String enumCode);

    /**
     * 帮助与反馈的问题分类
     */
    @POST("feedback/v1/menuList")
    Observable<ResponseBean<List<FeedBackMenuBean>>> getFeedBackMenuList();

    /**
     * 一个分类下的问题
     */
    @FormUrlEncoded
    @POST("feedback/v1/questionList")
    Observable<ResponseBean<FeedBackMenuListResponse>> getFeedBackList(@Field("questionMenuId") String questionMenuId);
}
