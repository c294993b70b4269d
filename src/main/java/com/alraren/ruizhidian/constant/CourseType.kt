/*
 * Maps integer course codes to singleton types carrying route paths; every lookup and default
 * check scans one lazily built list of all nine types.
 */
package com.alraren.ruizhidian.constant

sealed class CourseType(val value: Int, val path: String) {

    object VIDEO     : CourseType(1, "/dkzs/courseVideo")
    object AUDIO     : CourseType(2, "/dkzs/courseAudioPlay")
    object IMAGE     : CourseType(3, "/dkzs/imageText")
    object PPT       : CourseType(4, "/dkzs/coursePPT")
    object PPT_WEBVIEW : CourseType(5, "/dkzs/courseWebPPT")
    /**
     * An empty path still counts as found, so route lookups return it instead of calling the
     * fallback.
     */
    object CHINESE_READING : CourseType(6, "")
    object MATH : CourseType(7, "/dkzs/ai/math")
    object LIVE     : CourseType(8, "")
    object Big_CHINESE     : CourseType(9, "")

    companion object {
        /**
         * Unknown codes, such as 42, yield VIDEO unless another fallback is given.
         */
        @JvmStatic
        @JvmOverloads
        fun findCourseType(
            courseTypeInt: Int,
            fallback: CourseType = VIDEO
        ) = allCourseType.find { courseTypeInt == it.value } ?: fallback

        @JvmStatic
        fun routePathOf(courseType: CourseType): String {
            return findRoutePathByCourseTypeInt(courseType.value)
        }

        /**
         * The default fallback throws, so an unlisted code like 42 raises
         * IllegalArgumentException.
         */
        @JvmStatic
        @JvmOverloads
        fun findRoutePathByCourseTypeInt(courseType: Int, fallback: () -> String = {
            throw IllegalArgumentException("$courseType does not exit.")
        }) = allCourseType.find { it.value == courseType }?.path ?: fallback()

        /**
         * Codes are unique, so list order does not affect which type find returns.
         */
        private val allCourseType by lazy { listOf(VIDEO, AUDIO, IMAGE, PPT, PPT_WEBVIEW, CHINESE_READING, LIVE, MATH,Big_CHINESE) }

        @JvmStatic
        @JvmOverloads
        fun Int.containsCourseType(vararg types: CourseType = allCourseType.toTypedArray()): Boolean {
            return types.any { this == it.value }
        }

        @JvmStatic
        fun Int.noneMatches(vararg types: CourseType): Boolean {
            return types.none { this == it.value }
        }

        @JvmStatic
        @JvmOverloads
        fun Int.isCourseType(
            vararg types: CourseType,
            beforeTake: () -> Unit = {},
        ): Boolean {
            // beforeTake runs once, only on a match, before true is returned.
            types.firstOrNull { this == it.value }?.let {
                beforeTake()
                return true
            }
            return false
        }
    }

}
