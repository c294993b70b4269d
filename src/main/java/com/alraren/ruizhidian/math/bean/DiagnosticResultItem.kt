/*
 * One diagnostic result: a dimension, its status and feedback text.
 */
package com.alraren.ruizhidian.math.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so a DiagnosticContent holding these items can itself be serialized.
 */
@Keep
data class DiagnosticResultItem(
    var feedback: String = "",
    var dimension: String = "",
    var status: String = ""
) : Serializable
