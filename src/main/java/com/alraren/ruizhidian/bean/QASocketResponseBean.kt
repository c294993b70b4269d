/*
 * Mutable wrapper of a long code and a nullable QAAckInfo whose payload type T passes through
 * unchanged.
 */
package com.alraren.ruizhidian.bean

data class QASocketResponseBean<T>(
        var code: Long,
        var ackInfo: QAAckInfo<T>?
)
