package com.alraren.ruizhidian.bigChinese

object AiConstant {

    private val legacyUrl = "http://203.0.113.17:7877"

    val baseUrl = "https://stream.example"

    /**
     * Begins with a slash because it is appended directly to baseUrl.
     */
    const val streamPath = "/aichinese/stream"
}
