/*
 * Declares calls to update profile fields, fetch a token and fetch user info. getToken returns a
 * Call to run with execute or enqueue; the others return Observables that send on subscribe.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInfoResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * updateUserInfo sends all ten values as Strings and leaves out any null one. getToken has no form
 * annotation and no parameters, so its POST carries no form fields.
 */
public interface UserInfoModel {

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("user/update/userInfo")
    Observable<ResponseBean<SuccessResponse>> updateUserInfo(@Field("headImg") String userHead, @Field("nickName") String userName, @Field("sex") String userSex, @Field("age") String userAge, @Field("gradeId") String userGrade, @Field("country") String userAreaCountry, @Field("province") String userAreaProvinceId, @Field("city") String userAreaCityId, @Field("area") String userAreaDistrictId, @Field("address") String userAreaAddress);


    /**
     * 获取Token
     */
    @POST("gzwj/user/getToken")
    Call<ResponseBean<UserInfoResponse>> getToken();

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("user/get/userInfo")
    Observable<ResponseBean<UserInformation>> getUserInfo(@Field("hasKick") String hasKick);


}
