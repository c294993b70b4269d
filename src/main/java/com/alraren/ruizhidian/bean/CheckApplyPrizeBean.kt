/*
 * Holds a nullable message with a checked flag; both are mutable.
 */
package com.alraren.ruizhidian.bean

data class CheckApplyPrizeBean(
    var message: String?,
    var checked: Boolean
) {
}
