package com.alraren.ruizhidian.bigChinese

/**
 * code holds the numeric status, 1 to 3, in declaration order.
 */
enum class BarrierStatus(val code: Int) {
    NOT_START(1), //	未开始
    DOING(2),	//进行中
    FINISHED(3)	//已完成
}
