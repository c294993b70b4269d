/*
 * OkHttp interceptor that fails over to a backup host and watches for a logged-out reply. If
 * proceeding throws an IOException on a call that is not cancelled, and the URL does not already
 * start with the backup base URL, it retries once with the base URL replaced by the backup one. It
 * also makes the backup the environment's base URL for later requests. Otherwise it parses the
 * body as a ResponseBean, and code 302 posts logout and token-expired events on the default
 * EventBus. The response goes back to the caller unconsumed.
 */
package com.alraren.ruizhidian.http.response;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.api.UserInfoModel;
import com.alraren.ruizhidian.bean.UserInfoResponse;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.bean.event.TokenExpiredEvent;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.utils.LogoutUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class ResponseInterceptor implements Interceptor {
    /**
     * Fallback charset for bodies whose content type names none.
     */
    private final Charset charset = Charset.forName("UTF-8");

    /**
     * 读取返回结果体
     *
     * @param response 返回结果
     * @return 结果体
     */
    private String readBody(Response response) {
        String string = "";
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            try {
                // Buffers the entire body in memory. If reading fails, the error is printed and
                // whatever was buffered so far is decoded.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.getBuffer();
            Charset charset = this.charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Returns the fallback when the content type has no charset parameter; an
                    // unsupported name is printed and UTF-8 is kept.
                    charset = contentType.charset(this.charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Decoding a clone leaves the buffered bytes in place, so the caller can still read
            // the body after this inspection.
            string = buffer.clone().readString(charset);
        }
        return string;
    }

    private String fetchToken() throws IOException {
        ResponseBean<UserInfoResponse> body = NetWorkManager.getInstance().createService(UserInfoModel.class).getToken()
                .execute().body();
        if (body.isSuccess()) {
            return body.getData().getToken();
        }
        return "";
    }

    /**
     * Returns 1 only when the body parses into a ResponseBean whose code is NOTLOGIN (302). Any
     * other code, or a body Gson cannot parse, returns 0.
     */
    private int isTokenExpired(Response response) {
        String responseBody = readBody(response);
        Gson gson = new Gson();
        ResponseBean responseBean = null;
        try {
            responseBean = gson.fromJson(responseBody, ResponseBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        if (responseBean != null && ResponseBean.NOTLOGIN == responseBean.getCode()) {
            return 1;
        }
        return 0;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        IOException failure = null;

        try {
            // An IOException from proceed on a call that is not cancelled leaves response null, and
            // that null drives the backup-URL retry below.
            response = chain.proceed(request);
        } catch (IOException e) {
            if (chain.call().isCanceled()) {
                throw e;
            }
            failure = e;
        }

        String url = request.url().toString();
        // Example: a call to the base host that fails without cancellation is rebuilt on the
        // backup host. A call already on the backup host skips to the else branch and rethrows the
        // caught exception.
        if (response == null && !url.startsWith(AppEnvProxy.getInstance().getEnvironment().getBackupBaseUrl())) {
            // 访问域名失败，则切换域名重新发起请求
            Request compatibleRequest = request.newBuilder()
                    .url(url.replace(AppEnvProxy.getInstance().getEnvironment().getBaseUrl(), AppEnvProxy.getInstance().getEnvironment().getBackupBaseUrl()))
                    .build();
            // This assignment changes the shared environment object, so later requests that read
            // getBaseUrl also go to the backup host.
            AppEnvProxy.getInstance().getEnvironment().setBaseUrl(AppEnvProxy.getInstance().getEnvironment().getBackupBaseUrl());
            // An IOException from this retry propagates to the caller, and a response from it is
            // returned without the token check.
            response = chain.proceed(compatibleRequest);
        } else {
            if (response == null) {
                // Rethrows the original failure, so the caller sees the real network error.
                throw failure != null ? failure : new IOException();
            }
            // Runs only on a real response; the body read inside leaves the response readable for
            // downstream code.
            int result = isTokenExpired(response);
            if (result == 1) {
                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGOUT, ResponseBean.NOTLOGIN));
                EventBus.getDefault().post(new TokenExpiredEvent());
            } else if (result == 2) {
                LogoutUtil.clearLoginData(EducationApplication.getInstance());
                ARouter.getInstance().build("/dkzs/loginSelect").navigation();
            }
        }

        return response;
    }
}
