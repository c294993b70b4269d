/*
 * Wraps the left learning layout, which is inflated and attached to this frame at construction,
 * and lets callers react to taps on its bottom study report image.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alraren.ruizhidian.databinding.IncludeAiMathLeftLearningBinding

class AiMathStudyReportPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = IncludeAiMathLeftLearningBinding.inflate(LayoutInflater.from(context), this)

    fun setOnStudyReportClickListener(listener: () -> Unit) {
        // Each call replaces the previous listener, and the clicked view is not passed on.
        binding.ivStudyReportBottom.setOnClickListener { listener() }
    }
}
