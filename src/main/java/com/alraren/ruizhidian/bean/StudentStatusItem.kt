/*
 * Holds one student's name and avatar, plus a finished flag that alone stays mutable.
 */
package com.alraren.ruizhidian.bean

data class StudentStatusItem(
    val name: String,
    var isFinished: Boolean = false,
    val avatarUrl: String? = null,
    val me: Boolean = false
)
