/*
 * Reads the distribution channel from AppUtils using the application instance, and substitutes
 * DEFAULT_CHANNEL when the result is empty. initialize and release have empty bodies.
 */
package com.alraren.ruizhidian.utils

import com.alraren.ruizhidian.EducationApplication
import kotlin.jvm.JvmStatic

/**
 * 渠道工具类（Kotlin object，线程安全的单例）
 */
object Channel {

    /** 默认渠道名称（当无法获取渠道时使用） */
    const val DEFAULT_CHANNEL = "guanfang"

    /** 空实现 */
    @JvmStatic
    fun initialize() { }

    /** 空实现 */
    @JvmStatic
    fun release() { }

    /**
     * 获取渠道名称
     */
    @JvmStatic
    fun getChannel(): String = AppUtils.getChannelData(EducationApplication.getInstance())

    /**
     * 获取渠道，为空时返回默认渠道名称
     */
    @JvmStatic
    fun getChannelOrDefault(): String {
        val channel = getChannel()
        // ifEmpty replaces only "", so a channel made of spaces is returned unchanged.
        return channel.ifEmpty { DEFAULT_CHANNEL }
    }
}
