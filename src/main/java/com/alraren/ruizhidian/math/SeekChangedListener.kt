/*
 * Copies the character offset reported by a seek callback into the activity; the progress fraction
 * is ignored.
 */
package com.alraren.ruizhidian.math

internal class SeekChangedListener(private val activity: AiMathActivity) : (Int, Float) -> Unit {
    override fun invoke(position: Int, progress: Float) {
        onSeekChanged2(position, progress)
    }

    fun onSeekChanged2(charOffset: Int, progress: Float) {
        activity.characterIndex = charOffset
    }
}
