/*
 * Holds one recognized text, null until it is assigned.
 */
package com.alraren.ruizhidian.bean

/**
 * 语音识别结果
 */
class SttBean {
    var text: String? = null
}
