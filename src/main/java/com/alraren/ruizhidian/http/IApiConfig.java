/*
 * Holds static network settings: the failure code, the retry count, list page sizes, the platform
 * number and the service base URL, which is built by joining a host to the API path.
 */
package com.alraren.ruizhidian.http;

/**
 * @Description: 后台基础接口地址类
 */
public class IApiConfig {

    /**
     * 请求失败时的失败码
     */
    public static  int errorCode = 999;

    /** http请求异常重试次数 */
    public static  int retryCount = 10;

    /** 列表每页条数 */
    public static final int PAGE_SIZE = 10;
    /**
     * Alias of PAGE_SIZE, so both names give 10.
     */
    public static final int pageSize = PAGE_SIZE;

    /** 课程包列表每页条数 */
    public static final int PACKAGE_PAGE_SIZE = 20;

    /** 合同列表只取第一页，一页取全 */
    public static final int CONTRACT_PAGE_SIZE = 100;

    /** Android 平台编号 */
    public static final int PLATFORM_CODE = 2;

    /**
     * 基础地址
     */
    private static String baseHost =
    "https://api-qa.example";

    /**
     * 接口路径
     */
    public static String apiPath = "/app/";

    /**
     * 服务端 基础 地址
     */
    public static String baseUrl = baseHost + apiPath;
}
