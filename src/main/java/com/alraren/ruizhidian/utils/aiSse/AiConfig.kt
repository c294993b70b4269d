package com.alraren.ruizhidian.utils.aiSse

object AiConfig {
    // 中文题目生成
    const val CHINESE_STREAM_PATH = "/aichinese/stream"
    // 中文泛读 开场白
    const val START_CHAT_PATH = "/AI_READ/startchat"
    // 中文泛读 第一次提问
    const val INTENSIVE_READING_PATH = "/AI_READ/intensive_reading"
    // 数学题目生成
    const val MATH_STREAM_PATH = "/aimath/stream"
    // 本机服务器地址的系统属性（如 http://127.0.0.1:8080/ai），设置时替代 PROD_BASE_URL
    private const val LOCAL_BASE_URL_PROPERTY = "ruizhidian.aiBaseUrl"
    /**
     * Returns the address in LOCAL_BASE_URL_PROPERTY when it is set, else PROD_BASE_URL; the stream
     * paths above are relative to a base address.
     */
    fun getBaseUrl(): String {
        val localBaseUrl = System.getProperty(LOCAL_BASE_URL_PROPERTY)
        return if (localBaseUrl.isNullOrEmpty()) PROD_BASE_URL else localBaseUrl
    }
    private const val TEST_BASE_URL = "https://test-ai.service.example" // 测试环境服务器

    private const val PROD_BASE_URL = "https://ai.service.example"  // 生产环境服务器
}
