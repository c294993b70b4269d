/*
 * Buy permission flag, false by default, plus optional alert text.
 */
package com.alraren.ruizhidian.bean

data class QGCanBuyBean(
    val canBuy: Boolean = false,
    val alertContent: String? = null
)
