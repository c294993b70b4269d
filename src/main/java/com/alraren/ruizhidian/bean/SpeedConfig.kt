/*
 * Holds five speed values and a 1-based selected position, defaulting to 3, and maps positions to
 * values by clamping.
 */
package com.alraren.ruizhidian.bean

import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog

data class SpeedConfig(
    val speedValues: List<Float> = AiMathSettingsDialog.getSpeedValues(),
    val selectedPosition: Int = 3
) {
    init {
        // Construction throws IllegalArgumentException unless exactly five values are given.
        require(speedValues.size == 5) { "speedValues size must be 5" }
    }

    fun resolveSelectedPosition(): Int = selectedPosition.coerceIn(1, speedValues.size)

    /**
     * Position 0 clamps to index 0 and position 9 to index 4, so out-of-range input gets the first
     * or last speed.
     */
    fun resolveSpeedValue(position: Int): Float = speedValues[(position - 1).coerceIn(0, speedValues.lastIndex)]
}
