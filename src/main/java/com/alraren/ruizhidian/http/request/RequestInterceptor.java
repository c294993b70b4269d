/*
 * OkHttp interceptor that rewrites each outgoing request in three ordered steps. It points the
 * URL's scheme, host and port at the current environment's base URL, adds a token header from
 * shared preferences and a form-urlencoded Content-Type, then signs the parameters with
 * GetRequestParams or PostRequestParams according to the HTTP method. If signing yields null, the
 * untouched original request is sent instead, which also drops the URL and header changes.
 */
package com.alraren.ruizhidian.http.request;

import android.text.TextUtils;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.http.GetRequestParams;
import com.alraren.ruizhidian.http.PostRequestParams;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.Utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private static HeaderUserInfo headerUserInfo;

    /**
     * 包裹请求头
     *
     * @return 请求对象
     */
    private Request addHeaders(Request request) {
        String token = SharedPreferenceUtil.getString("token");
        // header() replaces any existing token or Content-Type value instead of adding a second
        // one.
        Request.Builder requestBuilder = request.newBuilder()
                .header("token", token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .method(request.method(), request.body());
        return requestBuilder.build();
    }

    /**
     * 包裹参数请求对象
     *
     * @return 请求对象
     */
    private Request wrapParams(Request request) {
        if (EmptyUtils.isEmpty(request)) {
            return null;
        }
        String method = request.method();
        // Methods other than GET and POST, such as PUT or DELETE, fall through to the GET signer.
        if (TextUtils.equals(method, "GET")) {
            return new GetRequestParams().signRequest(request);
        } else if (TextUtils.equals(method, "POST")) {
            return new PostRequestParams().signRequest(request);
        } else {
            return new GetRequestParams().signRequest(request);
        }
    }

    /**
     * 构建用户信息头
     *
     * @return 用户信息
     */
    private HeaderUserInfo buildHeaderUserInfo() {
        HeaderUserInfo headerUserInfo = new HeaderUserInfo();
        headerUserInfo.setDeviceId(DeviceUtils.getOrCreateDeviceId());
        headerUserInfo.setVersion(Utils.getVersionName(EducationApplication.getInstance()));
        return headerUserInfo;
    }

    private Request replaceBaseUrl(Request request) {
        try {
            // Only scheme, host and port come from the environment base URL; the original path and
            // query are kept, so any path segment in the base URL is not applied.
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            HttpUrl httpNewUrl = HttpUrl.parse(AppEnvProxy.getInstance().getEnvironment().getBaseUrl());
            HttpUrl newUrl = urlBuilder
                    .scheme(httpNewUrl.scheme())
                    .host(httpNewUrl.host())
                    .port(httpNewUrl.port())
                    .build();
            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = replaceBaseUrl(request);
        newRequest = addHeaders(newRequest);
        // Signing runs last, so it sees the rewritten URL and the added headers.
        Request signedRequest = wrapParams(newRequest);
        if (!EmptyUtils.isEmpty(signedRequest)) {
            return chain.proceed(signedRequest);
        } else {
            // 处理失败时按原始请求发出
            return chain.proceed(request);
        }

    }
}
