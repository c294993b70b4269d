/*
 * One study-report dimension with a name, tag, star count and text; every field has a default, and
 * it is Serializable.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StudyReportDimensionItem(
    var name: String = "",
    var tag: String = "",
    var stars: Int = 0,
    var content: String = "",
) : Serializable
