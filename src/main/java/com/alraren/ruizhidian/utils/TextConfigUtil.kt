/*
 * Gets a config value from UserConfigInfoManager, parses it as JSON and returns one string field.
 * An empty value, a missing field or unparsable JSON gives "".
 */
package com.alraren.ruizhidian.utils

import org.json.JSONObject

/**
 * 服务端文案配置：配置项的值是JSON对象，按key取其中一条文案，取不到时为空串
 */
object TextConfigUtil {

    /**
     * Returns the object itself, so Java callers can use getInstance().
     */
    @JvmStatic
    val instance: TextConfigUtil
        get() = this

    @JvmStatic
    fun getTextConfig(configKey: String, textKey: String): String {
        val json = UserConfigInfoManager.getInstance().getConfig(configKey).configValue
        if (json.isNullOrEmpty()) return ""
        return try {
            JSONObject(json).optString(textKey)
        } catch (e: Exception) {
            ""
        }
    }
}
