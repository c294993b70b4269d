package com.alraren.ruizhidian.comm.environment;

/**
 * 服务器环境：接口地址、备用地址与解密直播信息的私钥
 */
public interface IAppEnvironment {

    /**
     * 当前使用的接口地址，以"/"结尾
     */
    String getBaseUrl();

    /**
     * 改用另一个接口地址（线上域名下发或主域名访问失败时）
     */
    void setBaseUrl(String baseUrl);

    /**
     * 主域名访问失败时改用的备用地址
     */
    String getBackupBaseUrl();

    /**
     * 本环境解密直播信息用的RSA私钥（Base64编码的PKCS8）
     */
    String resolveEnvironment();
}
