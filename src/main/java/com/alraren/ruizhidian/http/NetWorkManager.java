/*
 * Lazily builds one shared manager whose constructor creates a single OkHttpClient and three
 * Retrofit instances that all use it and the environment's base URL. getService returns
 * RxJava-enabled service proxies, cached per interface class. createService returns a new proxy on
 * every call, without the Rx call adapter, and getRetrofit exposes another Rx-less instance. reset
 * clears the singleton, so the next getInstance rebuilds the client and reads the base URL again.
 */
package com.alraren.ruizhidian.http;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.http.converter.GsonConverterFactory;
import com.alraren.ruizhidian.http.request.RequestInterceptor;
import com.alraren.ruizhidian.http.response.ResponseInterceptor;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.net.Proxy;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @ClassName: NetWorkManager
 * @Description: 网络管理类
 */
public class NetWorkManager {
    private Retrofit retrofit;
    /**
     * Keyed by service interface and filled only by getService; this HashMap has no
     * synchronization of its own.
     */
    private final HashMap<Class, Object> serviceCache = new HashMap<>();
    private Retrofit rxRetrofit, plainRetrofit;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed manager
     * to other threads.
     */
    private static volatile NetWorkManager instance;
    private NetWorkManager() {
        initClient();
    }
    public static NetWorkManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkManager.class) {
                // Checked again inside the lock so two threads racing past the first check create
                // only one manager.
                if (instance == null) {
                    instance = new NetWorkManager();
                }
            }
        }
        return instance;
    }
    private static final int timeoutSeconds = 30;
    private void initClient() {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Interceptors run in the order added, so the logger at BODY level sees the request after
        // the request and response interceptors have run. NO_PROXY bypasses any system proxy, and
        // connect, read and write each time out after 30 seconds.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(logging)
                .addInterceptor(new ChuckInterceptor(EducationApplication.getInstance()))
                .connectTimeout(timeoutSeconds , TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds , TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds , TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build();

        // The base URL is read once, here; switching environments takes effect only after reset
        // and a new getInstance.
        rxRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppEnvProxy.getInstance().getEnvironment().getBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppEnvProxy.getInstance().getEnvironment().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();

        plainRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppEnvProxy.getInstance().getEnvironment().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build();

        serviceCache.clear();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T createService(final Class<T> service) {
        return plainRetrofit.create(service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> tClass) {

        Object object = serviceCache.get(tClass);
        if (EmptyUtils.isEmpty(object)) {
            object = rxRetrofit.create(tClass);
            serviceCache.put(tClass, object);
        }
        return (T) object;
    }

    /**
     * Callers that still hold the old manager or its services keep using the old clients; only
     * later getInstance calls build a new one.
     */
    public void reset() {
        instance = null;
    }


}
