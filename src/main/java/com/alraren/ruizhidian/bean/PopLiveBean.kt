/*
 * A mutable pair of a title and a checked flag, compared by value.
 */
package com.alraren.ruizhidian.bean

data class PopLiveBean(
	var title: String,
	var isCheck: Boolean
)
