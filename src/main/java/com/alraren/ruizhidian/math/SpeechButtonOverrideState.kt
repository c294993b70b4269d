package com.alraren.ruizhidian.math

/**
 * Speech button states; HIDDEN means the button is not shown.
 */
enum class SpeechButtonOverrideState {
    /**
     * 不显示状态
     */
    HIDDEN,
    /**
     * 准备下一题
     */
    PREPARE,
    /**
     * AI 思考中
     */
    THINKING,
    /**
     * AI 回复中
     */
    REPLYING,
    /**
     * 用户录音中
     */
    RECORDING,
    /**
     * 提交下一题
     */
    NEXT,
}
