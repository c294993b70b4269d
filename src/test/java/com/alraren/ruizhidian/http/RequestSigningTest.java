/*
 * Builds an OkHttpClient in which RequestInterceptor runs before a last interceptor that records
 * the request and answers 200 "{}", so the test sees what would be sent and nothing leaves the
 * machine. The GET case checks that the host is rewritten to the configured local base with the
 * path kept. It also checks the token header, the common query parameters, and a sign recomputed
 * here. The POST case checks that the form is rebuilt with the same parameters and a matching
 * sign, and that the protocol popup request has no guId.
 */
package com.alraren.ruizhidian.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.http.request.RequestInterceptor;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every request goes to the configured server with the token header, the common parameters and a
 * sign over all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EducationApplication.class)
public class RequestSigningTest {

    /**
     * The last request the recording interceptor saw; each test makes exactly one call.
     */
    private Request sent;
    private OkHttpClient client;

    @Before
    public void setUp() {
        System.setProperty(AppEnvProxy.LOCAL_BASE_URL_PROPERTY, "http://127.0.0.1:8099/xx/app/");
        AppEnvProxy.getInstance().setEnvironment(AppEnvProxy.getInstance().getEnvironment());
        // The interceptor reads these: userId comes back as dkaUserId and token as the token
        // header.
        SharedPreferenceUtil.putString("userId", "1001");
        SharedPreferenceUtil.putString("token", "token-1001");
        client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> {
                    sent = chain.request();
                    return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", null)).build();
                })
                .build();
    }

    /** MD5, upper case, of the sorted "k=v&" pairs followed by "key=" and the app key. */
    private static String expectedSign(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        // A TreeMap orders the keys, so for {c=3, a=1, b=""} the text is "a=1&c=3&": b is skipped
        // as empty, and sign is always skipped.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        // Joins the last 16 hex characters of two MD5 digests into a 32-character key.
        String appKey = md5("YOUR_APP_ID").substring(16) + md5("YOUR_USER_SALT").substring(16);
        return md5(text + "key=" + appKey);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // BigInteger(1, digest) reads the bytes as a positive number, and %032X pads with leading
        // zeros to 32 upper-case hex digits.
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void getRequestCarriesCommonParamsAndSign() throws Exception {
        client.newCall(new Request.Builder()
                .url("https://api.edu-app.example/xx/app/study/get/courseList?recordId=9").build()).execute();

        HttpUrl url = sent.url();
        assertEquals("127.0.0.1", url.host());
        assertEquals(8099, url.port());
        assertEquals("/xx/app/study/get/courseList", url.encodedPath());
        assertEquals("token-1001", sent.header("token"));
        assertEquals("1001", url.queryParameter("dkaUserId"));
        assertEquals("Android", url.queryParameter("deviceType"));
        assertEquals("2.3.3", url.queryParameter("versionName"));
        // ran, guId and ts change from call to call, so only ran's length of 8 and the presence of
        // the other two are checked.
        assertEquals(8, url.queryParameter("ran").length());
        assertNotNull(url.queryParameter("guId"));
        assertNotNull(url.queryParameter("ts"));
        // Every query parameter is gathered, sign included; expectedSign leaves sign out itself.
        Map<String, String> params = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        assertEquals(expectedSign(params), url.queryParameter("sign"));
    }

    @Test
    public void postFormIsRebuiltWithSignAndTheProtocolPopupSendsNoGuid() throws Exception {
        client.newCall(new Request.Builder().url("https://api.edu-app.example/xx/app/popup/v2/getProtocolPopup")
                .post(new FormBody.Builder().add("popupVersion", "3").build()).build()).execute();

        // The cast holds because the interceptor sends a POST form on as a FormBody.
        FormBody body = (FormBody) sent.body();
        Map<String, String> params = new TreeMap<>();
        for (int i = 0; i < body.size(); i++) {
            params.put(body.name(i), body.value(i));
        }
        assertEquals("3", params.get("popupVersion"));
        assertEquals("1001", params.get("dkaUserId"));
        // The getProtocolPopup request is the one sent without guId.
        assertFalse(params.containsKey("guId"));
        assertEquals(expectedSign(params), params.get("sign"));
    }
}
