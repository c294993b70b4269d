/*
 * Empty frame container that adds no behavior to FrameLayout beyond the usual view constructors.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MathProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

}
