/*
 * Declares a registration call whose Observable form-POSTs the username and password under the
 * keys userName and password when subscribed, and emits the parsed RegisterBean.
 */
package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.RegisterBean;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterModel {

    /**
     * 注册
     *
     * @param username 用户名
     * @param password 密码
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("gzwj/register")
    Observable<ResponseBean<RegisterBean>> register(@Field("userName") String username, @Field("password") String password);


}
