/*
 * Maps any Throwable to an ApiException that carries one of the declared error codes. Gson,
 * org.json and Android parse failures become PARSE_ERROR. Connection, unknown-host and timeout
 * failures become NETWORK_ERROR. Everything else becomes UNKNOWN_ERROR.
 */
package com.alraren.ruizhidian.http.exception;

import android.net.ParseException;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;

    /**
     * 服务器错误
     */
    public static final int SERVER_ERROR = 1003;

    /**
     * 根据异常类型转换为 ApiException
     */
    public static ApiException toApiException(Throwable e) {

        ApiException apiException;
        if (e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            apiException = new ApiException(PARSE_ERROR, e.getMessage());

        } else if (e instanceof ConnectException ||
                e instanceof UnknownHostException ||
                e instanceof SocketTimeoutException) {
            // Network failures drop the exception text and use the localized net_error string from
            // the application's resources, so this branch needs the application instance to be
            // available.
            apiException = new ApiException(NETWORK_ERROR, EducationApplication.getInstance().getResources().getString(R.string.net_error));

        } else {
            // Any other type, including an ApiException passed in again, is wrapped anew with
            // UNKNOWN_ERROR and the original message, which may be null.
            apiException = new ApiException(UNKNOWN_ERROR, e.getMessage());

        }
        return apiException;
    }
}
