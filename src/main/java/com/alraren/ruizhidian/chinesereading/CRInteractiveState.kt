/*
 * Lists the stages of a reading interaction, each with an integer type, and maps an integer back
 * to its stage.
 */
package com.alraren.ruizhidian.chinesereading

/**
 * 互动阶段
 */
enum class CRInteractiveState(val type: Int) {
    NORMAL(0),//默认阶段
    RECORDING(1),//录音阶段
    THINKING(2),//思考阶段
    REPLYING(3),//回复阶段
    FINISH(4);//互动结束

    companion object {
        // type 到枚举值的映射
        private val typeMap: Map<Int, CRInteractiveState> = mutableMapOf<Int, CRInteractiveState>().apply {
            CRInteractiveState.values().forEach { state ->
                this[state.type] = state
            }
        }

        // 根据value获取对应的枚举值
        fun fromType(value: Int): CRInteractiveState? {
            // Any type with no stage, such as 5, gives null.
            return typeMap[value]
        }
    }
}
