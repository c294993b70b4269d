/*
 * Holds the one server environment the app uses, as a lazily built process-wide singleton.
 * getEnvironment builds it on the first call from the class name saved in shared preferences, and
 * setEnvironment saves the class name of a newly chosen one. Both pass the environment through
 * applyLocalServer, which may rewrite its URLs from system properties. Both methods are
 * synchronized on the instance, so the cached environment and its saved name change together.
 */
package com.alraren.ruizhidian.comm.environment;

import android.text.TextUtils;

import com.alraren.ruizhidian.utils.SharedPreferenceUtil;

/**
 * 当前服务器环境。切换页选中的环境保存在本地，下次启动仍然使用；未选择过时为正式环境。
 * 设置了系统属性 ruizhidian.baseUrl（本机服务器地址，如 http://127.0.0.1:8080/）时，
 * 无论选中哪个环境，接口都发往该地址；ruizhidian.backupUrl 为其备用地址，未设置时与其相同。
 * ruizhidian.baseUrl.环境类名（如 ruizhidian.baseUrl.TestEnvImpl）给该环境单独的本机地址，切换到它时接口改发该地址。
 */
public class AppEnvProxy {

    public static final String LOCAL_BASE_URL_PROPERTY = "ruizhidian.baseUrl";
    public static final String LOCAL_BACKUP_URL_PROPERTY = "ruizhidian.backupUrl";

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile AppEnvProxy instance;

    private IAppEnvironment environment;

    private AppEnvProxy() {
    }

    public static AppEnvProxy getInstance() {
        if (instance == null) {
            synchronized (AppEnvProxy.class) {
                // Checked again under the lock, because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new AppEnvProxy();
                }
            }
        }
        return instance;
    }

    public synchronized IAppEnvironment getEnvironment() {
        if (environment == null) {
            // An unset or unknown saved name reaches the last branch of create, so the first
            // launch gets FormalEnvImpl.
            environment = applyLocalServer(create(SharedPreferenceUtil.getString(SharedPreferenceUtil.CURRENT_APP_ENV2_3_3)));
        }
        return environment;
    }

    /**
     * 切换环境并保存，重启应用后仍然生效
     */
    public synchronized void setEnvironment(IAppEnvironment environment) {
        // Only the simple class name is stored, so create needs a branch for each such name; any
        // other name falls back to the formal environment on the next launch.
        SharedPreferenceUtil.putString(SharedPreferenceUtil.CURRENT_APP_ENV2_3_3, environment.getClass().getSimpleName());
        this.environment = applyLocalServer(environment);
    }

    private static IAppEnvironment create(String name) {
        if (TextUtils.equals(name, TestEnvImpl.class.getSimpleName())) {
            return new TestEnvImpl();
        } else if (TextUtils.equals(name, DevEnvImpl.class.getSimpleName())) {
            return new DevEnvImpl();
        } else if (TextUtils.equals(name, PreEnvImpl.class.getSimpleName())) {
            return new PreEnvImpl();
        } else if (TextUtils.equals(name, TestMarketingEnvImpl.class.getSimpleName())) {
            return new TestMarketingEnvImpl();
        } else if (TextUtils.equals(name, DevMarketingEnvImpl.class.getSimpleName())) {
            return new DevMarketingEnvImpl();
        }
        return new FormalEnvImpl();
    }

    private static IAppEnvironment applyLocalServer(IAppEnvironment environment) {
        // A property for this environment's own class wins over the global one, and when it is set
        // it is used for both the main and the backup URL.
        String ownUrl = withSlash(System.getProperty(LOCAL_BASE_URL_PROPERTY + "." + environment.getClass().getSimpleName()));
        String baseUrl = TextUtils.isEmpty(ownUrl) ? withSlash(System.getProperty(LOCAL_BASE_URL_PROPERTY)) : ownUrl;
        // Environments not derived from BaseAppEnvironment are returned unchanged, because the
        // backup URL can only be written through that class's field.
        if (TextUtils.isEmpty(baseUrl) || !(environment instanceof BaseAppEnvironment)) {
            return environment;
        }
        // Example: if only the global base property is set, to a host with no trailing slash, base
        // and backup both become that host plus "/", since an empty backup falls back to the base.
        String backupUrl = TextUtils.isEmpty(ownUrl) ? withSlash(System.getProperty(LOCAL_BACKUP_URL_PROPERTY)) : ownUrl;
        environment.setBaseUrl(baseUrl);
        ((BaseAppEnvironment) environment).backupBaseUrl = TextUtils.isEmpty(backupUrl) ? baseUrl : backupUrl;
        return environment;
    }

    private static String withSlash(String url) {
        // Null or empty input is returned as is, so callers can still test the result with
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(url) || url.endsWith("/")) {
            return url;
        }
        return url + "/";
    }
}
