/*
 * These are the same conversions without a Context, using the application's resources. dp()
 * divides by the density and px() multiplies by it.
 */
package com.alraren.ruizhidian.utils.extension

import com.alraren.ruizhidian.EducationApplication

fun Float.dp(): Float = EducationApplication.getInstance().resources.displayMetrics.density.let { this / it }

fun Float.px(): Float {
    val displayMetrics = EducationApplication.getInstance().resources.displayMetrics
    return this * displayMetrics.density
}
