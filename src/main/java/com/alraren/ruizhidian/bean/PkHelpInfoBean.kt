package com.alraren.ruizhidian.bean

/**
 * firstAlert is an Int flag rather than a Boolean; only 1 turns the popup on.
 */
data class PkHelpInfoBean(
    val firstAlert: Int, // 对战开启时是否弹窗，1-开启
    val helpInfoUrl: String, // 帮助文档 Url
    val message: String // 弹窗全局提示语
)
