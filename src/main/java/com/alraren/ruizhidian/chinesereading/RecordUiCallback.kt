/*
 * Lets the record controller hand recognized text, reset requests and state changes to the UI.
 */
package com.alraren.ruizhidian.chinesereading

interface RecordUiCallback {
    // 当识别到文本时
    fun onTextRecognized(text: String)

    // 当需要重置UI时
    fun onReset()

    // 当状态变更时
    fun onStateChanged(state: CRInteractiveState)
}
