/*
 * Maps integer lecture type codes to enum constants and to the router paths of their playback
 * screens. The companion helpers let callers work from raw integers.
 */
package com.alraren.ruizhidian.constant

enum class LectureType(val value: Int) {
    VIDEO(1),
    AUDIO(2),
    IMAGE(3),
    PPT(4),
    PPT_WEBVIEW(5),
    CHINESE_READING(6),
    AI_MATH(7),
    LIVE(8),
    BIG_CHINESE(9),
    AI_MATH_PREVIEW(10);

    /**
     * Only six types have a screen path; CHINESE_READING, LIVE, BIG_CHINESE and AI_MATH_PREVIEW
     * yield an empty path.
     */
    fun getRoutePath(): String {
        return when (this) {
            VIDEO -> "/dkzs/courseVideo"
            AUDIO -> "/dkzs/courseAudioPlay"
            IMAGE -> "/dkzs/imageText"
            PPT -> "/dkzs/coursePPT"
            PPT_WEBVIEW -> "/dkzs/courseWebPPT"
            AI_MATH -> "/dkzs/ai/math"
            else -> ""
        }
    }
    
    companion object {
        /**
         * 根据值获取对应的枚举类型
         */
        @JvmStatic
        @JvmOverloads
        fun fromValue(value: Int, fallback: LectureType = VIDEO): LectureType {
            // Unknown codes fall back, e.g. fromValue(99) returns VIDEO unless another fallback is
            // passed.
            return values().find { it.value == value } ?: fallback
        }

        @JvmStatic
        fun hasValue(value: Int): Boolean {
            return values().any { it.value == value }
        }
        
        /**
         * 检查是否匹配任意一个类型
         */
        @JvmStatic
        fun matchesAny(value: Int, vararg types: LectureType): Boolean {
            // With no types passed, this returns false, and matchesNone returns true.
            return types.any { it.value == value }
        }

        /**
         * 检查是否不匹配其中任何一个类型
         */
        @JvmStatic
        fun matchesNone(value: Int, vararg types: LectureType): Boolean {
            return types.none { it.value == value }
        }

        @JvmStatic
        fun getRoutePath(value: Int): String {
            // Because fromValue falls back to VIDEO, an unknown code such as 42 gives the video
            // path, while 8 (LIVE) gives an empty path.
            return fromValue(value).getRoutePath()
        }
    }
}
