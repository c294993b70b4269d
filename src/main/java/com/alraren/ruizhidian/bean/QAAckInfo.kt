/*
 * Mutable generic holder pairing an integer code, message and success flag with payload data of
 * type T.
 */
package com.alraren.ruizhidian.bean

data class QAAckInfo<T>(
        var ackCode: Int,
        var message: String,
        var success: Boolean,
        var data: T
)
