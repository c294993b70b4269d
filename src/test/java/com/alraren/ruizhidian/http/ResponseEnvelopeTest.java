/*
 * Parses JSON through the app's Gson converter into ResponseBean<SuccessResponse>, passes it
 * through ResponseTransformer, and reports which BaseObserver callback ran. Observable.just emits
 * synchronously, so the result is set before deliver returns. The cases cover a missing success
 * flag, a false flag, and a code other than 200 or 102 with the flag true.
 */
package com.alraren.ruizhidian.http;

import static org.junit.Assert.assertEquals;

import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.converter.GsonConverterFactory;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;

/**
 * An answer reaches onSuccess only with success:true and code 200 or 102; anything else goes to
 * onFailure with the server's envelope.
 */
public class ResponseEnvelopeTest {

    /**
     * Returns "success", or "failure code msg" built from the envelope handed to onFailure; for
     * example, code 302 with msg "logged out" gives "failure 302 logged out".
     */
    private String deliver(String json) throws Exception {
        @SuppressWarnings("unchecked")
        ResponseBean<SuccessResponse> bean = (ResponseBean<SuccessResponse>) GsonConverterFactory.createDefault()
                .responseBodyConverter(TypeToken.getParameterized(ResponseBean.class, SuccessResponse.class).getType(),
                        new Annotation[0], null)
                .convert(ResponseBody.create(json, MediaType.get("application/json")));
        // A one-element array, because the anonymous observer cannot assign a local variable; it
        // stays null if neither callback runs.
        String[] outcome = new String[1];
        Observable.just(bean).compose(ResponseTransformer.<SuccessResponse>transformer())
                .subscribe(new BaseObserver<SuccessResponse>() {
                    @Override
                    public void onSuccess(SuccessResponse data) {
                        outcome[0] = "success";
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<SuccessResponse> data) {
                        outcome[0] = "failure " + data.getCode() + " " + data.getMsg();
                    }
                });
        return outcome[0];
    }

    @Test
    public void successNeedsTheFlagAndCode200Or102() throws Exception {
        assertEquals("success", deliver("{\"code\":200,\"msg\":\"ok\",\"success\":true,\"data\":{}}"));
        assertEquals("success", deliver("{\"code\":102,\"msg\":\"empty\",\"success\":true}"));
        // With no success field the answer fails even with code 200, so a missing flag counts as
        // not successful.
        assertEquals("failure 200 ok", deliver("{\"code\":200,\"msg\":\"ok\",\"data\":{}}"));
        assertEquals("failure 200 no", deliver("{\"code\":200,\"msg\":\"no\",\"success\":false}"));
        // The flag is true, but code 302 is outside 200 and 102, so this still fails.
        assertEquals("failure 302 logged out", deliver("{\"code\":302,\"msg\":\"logged out\",\"success\":true}"));
    }
}
