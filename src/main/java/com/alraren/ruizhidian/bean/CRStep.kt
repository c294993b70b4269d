package com.alraren.ruizhidian.bean

/**
 *教学进度： 0 指引  1  准备  2 授业
 */
enum class CRStep {
    /**
     * Keep this order so the ordinals 0, 1 and 2 match the header.
     */
    STEP_GUIDE,
    STEP_PREPARE,
    STEP_CLASS
}
