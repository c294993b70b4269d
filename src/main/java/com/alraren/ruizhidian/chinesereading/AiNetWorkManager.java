/*
 * Builds one shared Retrofit instance for the AI service, created lazily on first use. Calls go to
 * the base URL taken from AiConfig, through an OkHttp client with logging and Chuck inspection,
 * 30-second timeouts and no proxy. Replies are parsed by the app's Gson converter, and RxJava2
 * return types are allowed. Callers get an API interface from createService.
 */
package com.alraren.ruizhidian.chinesereading;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.http.converter.GsonConverterFactory;
import com.alraren.ruizhidian.utils.aiSse.AiConfig;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AiNetWorkManager {
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * The field is volatile so that the double-checked locking in getInstance never hands another
     * thread a half-built instance.
     */
    private static volatile AiNetWorkManager instance;
    private Retrofit retrofit;

    private AiNetWorkManager() {
        initRetrofit();
    }

    public static AiNetWorkManager getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check,
        // inside the lock, stops two threads from both building one.
        if (instance == null) {
            synchronized (AiNetWorkManager.class) {
                if (instance == null) {
                    instance = new AiNetWorkManager();
                }
            }
        }
        return instance;
    }

    private void initRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // BODY-level logging writes full request and response bodies to the log. NO_PROXY makes
        // every request ignore any system proxy setting.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new ChuckInterceptor(EducationApplication.getInstance()))
                // 设置超时时间为 30 秒
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();

        // Retrofit rejects a base URL that does not end in "/", hence the appended slash. Endpoint
        // paths in the service interfaces resolve against it.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AiConfig.INSTANCE.getBaseUrl() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();
    }

    /**
     * Each call returns a new proxy for the interface, but all proxies share the one client and
     * its timeouts.
     */
    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
