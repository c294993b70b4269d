/*
 * Declares Retrofit endpoints for sign-in, password, verification code and profile calls. Each
 * method returns a cold RxJava Observable that sends its form-encoded POST only when subscribed,
 * and again on each new subscription. The response body is parsed into a ResponseBean of the named
 * type.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginModel {

    /**
     * Any of the four strings that is null is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("login/weChat")
    Observable<ResponseBean<LoginResponse>> loginWeChat(@Field("accessToken") String accessToken, @Field("refreshToken") String refreshToken, @Field("unionId") String unionId, @Field("openId") String openId);

    /**
     * Resets the password in one request with phone, code and new password together, unlike the
     * split verifyForgetCode and resetForgetPassword pair below.
     */
    @FormUrlEncoded
    @POST("login/rechange/pwd")
    Observable<ResponseBean<LoginResponse>> resetPasswordByCode(@Field("phoneNum") String phoneNumber, @Field("verifyCode") String verifyCode, @Field("pwd") String password);

    @FormUrlEncoded
    @POST("login/setting/pwd")
    Observable<ResponseBean<SuccessResponse>> setPassword(@Field("phoneNum") String phoneNumber, @Field("pwd") String password);

    @FormUrlEncoded
    @POST("login/logout")
    Observable<ResponseBean<SuccessResponse>> logout(@Field("uid") String uid, @Field("hasKick") String hasKick);

    /**
     * sex and age are primitive ints, so both are always sent as decimal text, even when 0.
     */
    @FormUrlEncoded
    @POST("login/setting/basic/info")
    Observable<ResponseBean<SuccessResponse>> setBasicInfo(@Field("sex") int sex, @Field("age") int age);

    /**
     * Uses the same path as UserInfoModel.getUserInfo but sends uid instead of hasKick.
     */
    @FormUrlEncoded
    @POST("user/get/userInfo")
    Observable<ResponseBean<UserInformation>> fetchUserInfo(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("login/get/verify/check")
    Observable<ResponseBean<SuccessResponse>> checkVerifyCode(@Field("phoneNum") String phoneNumber, @Field("verifyCode") String verifyCode, @Field("type") int type);

    /**
     * checkVerifyCode sends the same int type key next to the code.
     */
    @FormUrlEncoded
    @POST("login/get/verify/code")
    Observable<ResponseBean<CodeResponse>> sendVerifyCode(@Field("phoneNum") String phoneNumber, @Field("type") int type);

    @FormUrlEncoded
    @POST("login/bind/phone")
    Observable<ResponseBean<LoginResponse>> bindPhone(@Field("phoneNum") String phoneNumber, @Field("verifyCode") String verifyCode, @Field("dkaUserId") String dkaUserId,@Field("thirdType") int thirdType);

    @FormUrlEncoded
    @POST("login/for/verify/code")
    Observable<ResponseBean<LoginResponse>> verifyForgetCode(@Field("phoneNum") String phoneNumber, @Field("verifyCode") String verifyCode);

    /**
     * Sends no verifyCode, only phoneNum, pwd and uid.
     */
    @FormUrlEncoded
    @POST("login/for/pwd")
    Observable<ResponseBean<LoginResponse>> resetForgetPassword(@Field("phoneNum") String phoneNumber, @Field("pwd") String password, @Field("uid") String uid);
}
