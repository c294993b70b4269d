/*
 * Converts between pixels and dp using this context's display density. For example, 30px at
 * density 3.0 is 10dp.
 */
package com.alraren.ruizhidian.utils.extension

import android.content.Context

fun Context.pxToDp(px: Float): Float =
    px / this.resources.displayMetrics.density

fun Context.dpToPx(dp: Float): Float =
    dp * this.resources.displayMetrics.density
