/*
 * Plain mutable holder of device and client descriptors, such as IDs, carrier, language, network
 * type and screen metrics. Every field is a String with a public getter and setter that only copy
 * the reference, without validation or defaults, so any field not set stays null.
 */
package com.alraren.ruizhidian.http.request;

public class HeaderUserInfo {
    private String agent;
    private String channel;
    /**
     * RequestInterceptor.buildHeaderUserInfo fills this from DeviceUtils.getOrCreateDeviceId.
     */
    private String deviceId;
    private String imei;//imei
    private String imsi;//imsi
    private String androidId;//androidId
    private String isp;//运营商
    private String language;//语言
    private String net;//联网方式
    private String platform;//平台
    private String resolution;//分辨率
    private String screenSize;//尺寸
    private String density;//密度
    private String protocolVersion;//协议版本号
    private String userAgent;//请求头中的User-Agent的值
    private String clientType;//客户端类型
    /**
     * RequestInterceptor.buildHeaderUserInfo sets this to the application's version name. That
     * builder sets only this field and deviceId, so all the others stay null when the object comes
     * from there.
     */
    private String version;//版本号
    private String webUserAgent;
    private String userType;
    private String appChannel;//应用渠道
    private String updateVersion;//大版本号

    /**
     * Setters and getters are not in field order, so look a field up by name rather than by
     * position; each pair is independent and changes no other field.
     */
    public void setDensity(String density) {
        this.density = density;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebUserAgent(String webUserAgent) {
        this.webUserAgent = webUserAgent;
    }

    /**
     * Getters return the stored reference directly, so a value that was never set reads back as
     * null.
     */
    public String getAgent() {
        return agent;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDensity() {
        return density;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getIsp() {
        return isp;
    }

    public String getLanguage() {
        return language;
    }

    public String getNet() {
        return net;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public String getWebUserAgent() {
        return webUserAgent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
