/*
 * Holds one public mutable static string, region, that any code can read or change.
 */
package com.alraren.ruizhidian.utils.download;

/**
 * 阿里云点播播放与下载的全局配置
 */
public class GlobalPlayerConfig {

    /**
     * 点播服务所在地域
     */
    public static String region = "cn-shanghai";

    private GlobalPlayerConfig() {
    }
}
