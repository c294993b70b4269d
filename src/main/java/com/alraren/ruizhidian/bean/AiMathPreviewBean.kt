/*
 * Carries one optional link, null when absent.
 */
package com.alraren.ruizhidian.bean

data class AiMathPreviewBean(
    val mathPreH5Url: String? = null,
)
