/*
 * Holds process-wide SDK settings such as app id, user id, session, token, device, scene and log
 * level, reached through a lazily created shared instance. Version handling uses two static
 * strings: applyVersion copies the value staged in pendingVersion into currentVersion, and each
 * new instance copies currentVersion into its own sdkVersion when it is built. Only the creation
 * of the shared instance is guarded; the instance fields have no synchronization.
 */
package model;

public class SdkConfig {

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile SdkConfig instance;
    public static String currentVersion = "1.1.7_ cbe5c583";
    public static String pendingVersion = "";
    /**
     * Read once, when an instance is built, so later changes to currentVersion do not reach
     * instances that already exist.
     */
    public String sdkVersion = currentVersion;
    public final static String PLATFORM = "android_native";

    public String platform = PLATFORM;
    public String appId = "";
    public String userId = "";
    public String sessionId = "";

    public String token = "";
    public String deviceId = "";
    public String appName = "";
    public int scene = 0;
    public int logLevel = 0;
    public int retryCount = 0;

    public SdkConfig() {
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public static SdkConfig getInstance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance call builds a fresh object with default fields and the version current
     * at that moment; callers that kept the old reference go on using it.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Affects only instances constructed afterwards, for example through resetInstance followed by
     * getInstance.
     */
    public static void applyVersion() {
        currentVersion = pendingVersion;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSdkVersion(String version) {
        this.sdkVersion = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
