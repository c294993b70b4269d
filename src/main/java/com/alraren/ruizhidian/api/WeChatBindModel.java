/*
 * Declares WeChat bind and unbind calls whose Observables emit the resulting UserInformation.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WeChatBindModel {

    /**
     * The arguments run unionId, openId, accessToken, refreshToken, which is not the order
     * LoginModel.loginWeChat uses.
     */
    @FormUrlEncoded
    @POST("user/weChat/bind")
    Observable<ResponseBean<UserInformation>> bindWeChat(@Field("unionId") String unionId, @Field("openId") String openId, @Field("accessToken") String accessToken, @Field("refreshToken") String refreshToken);

    /**
     * Takes no parameters, so this POST sends no form fields.
     */
    @POST("user/weChat/unBind")
    Observable<ResponseBean<UserInformation>> unbindWeChat();

}
