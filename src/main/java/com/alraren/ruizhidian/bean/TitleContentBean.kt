/*
 * Pairs a title with a value that may be null.
 */
package com.alraren.ruizhidian.bean

data class TitleContentBean(
    val title: String,
    val value: String?
)
