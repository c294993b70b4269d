/*
 * Supplies the streaming endpoint: a base address that a system property can replace, plus the
 * stream path.
 */
package com.alraren.ruizhidian.bigChinese

object AiConstant {

    private val legacyUrl = "http://203.0.113.17:7877"

    // 设置了系统属性 ruizhidian.aiBaseUrl（本机服务器地址）时，请求发往该地址
    val baseUrl: String = System.getProperty("ruizhidian.aiBaseUrl", "https://stream.example")

    const val streamPath = "/aichinese/stream"
}
