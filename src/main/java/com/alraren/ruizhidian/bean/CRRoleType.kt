/*
 * CRHistoryEntity maps assistant to teacher rows and user to student rows.
 */
package com.alraren.ruizhidian.bean

enum class CRRoleType(val type: String) {
    TYPE_AI("assistant"),
    TYPE_USER("user")
}
