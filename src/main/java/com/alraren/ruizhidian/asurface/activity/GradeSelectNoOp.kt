/*
 * A version listener that ignores the given version and does nothing.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

internal object GradeSelectNoOp : (AiMathUserVersionBean) -> Unit {
    override fun invoke(version: AiMathUserVersionBean) = Unit
}
