/*
 * Shows a settings dialog whose main control is a five-segment speed bar. Tapping segment N fills
 * the first N segments, saves N through AiMathSettingsDialog, and passes N with the value
 * SpeedConfig resolves for it to the registered listener. Callers configure the dialog through the
 * three setters. Only the initial speed must be set before the view is built, because
 * initContentView reads it once.
 */
package com.alraren.ruizhidian.bigChinese

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.SpeedConfig
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogAiMathSettingsBinding
import com.alraren.ruizhidian.math.dialog.AiMathSettingsDialog
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.click
import kotlin.ranges.coerceAtLeast

class BgSettingDialog : BaseDialogFragment2() {

    companion object {
        fun newInstance(): BgSettingDialog {
            return BgSettingDialog()
        }
    }

    private lateinit var mBinding: DialogAiMathSettingsBinding
    private var speedListener: ((Int, Float) -> Unit)? = null
    /**
     * Null means the default held in selectedSpeed is kept.
     */
    private var initialSpeed: Int? = null
    /**
     * Default position when no initial speed is set.
     */
    private var selectedSpeed = 3
    private var speedConfig: SpeedConfig = SpeedConfig()

    override fun getLayoutResId() = 0

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DialogAiMathSettingsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        initListeners()
        // Negative positions become 0, which leaves every segment unselected. There is no upper
        // bound, so a position of 7 fills all five segments.
        selectedSpeed = (initialSpeed ?: selectedSpeed).coerceAtLeast(0)
        updateSpeedSegments()
        // 朗读
        mBinding.readAloudLayout.gone()
        // 语速
        mBinding.speedLayout.gone()
    }

    private fun initListeners() {
        mBinding.root.setOnSingleClickListener { dismiss() }
        mBinding.closeButton.setOnSingleClickListener { dismiss() }
        // Swallows clicks on the panel so they don't reach the dismissing root
        mBinding.panel.setOnSingleClickListener { }
        mBinding.readAloudToggle.click {
            it.isSelected = !it.isSelected
            // Each tap stores the toggled selection state, so the saved flag always matches the
            // button.
            SharedPreferenceUtil.putBoolean("ai_math_read_aloud_enabled", it.isSelected)
        }
        mBinding.speed1.setOnSingleClickListener { applySpeed(1) }
        mBinding.speed2.setOnSingleClickListener { applySpeed(2) }
        mBinding.speed3.setOnSingleClickListener { applySpeed(3) }
        mBinding.speed4.setOnSingleClickListener { applySpeed(4) }
        mBinding.speed5.setOnSingleClickListener { applySpeed(5) }

        mBinding.selectTeacherLayout.setOnSingleClickListener {

        }
    }

    /**
     * The bar is redrawn before the position is saved and the listener is told. The listener
     * receives both the position and the value that speedConfig resolves for it.
     */
    private fun applySpeed(position: Int) {
        selectedSpeed = position
        updateSpeedSegments()
        AiMathSettingsDialog.saveSpeedPosition(position)
        speedListener?.invoke(position, speedConfig.resolveSpeedValue(position))
    }

    /**
     * Indexes are zero-based, so index < selectedSpeed fills exactly selectedSpeed segments. With
     * 3, speed1 to speed3 are selected and speed4 and speed5 are not.
     */
    private fun updateSpeedSegments() {
        listOf(
            mBinding.speed1,
            mBinding.speed2,
            mBinding.speed3,
            mBinding.speed4,
            mBinding.speed5
        ).forEachIndexed { index, view ->
            view.setBackgroundResource(
                if (index < selectedSpeed) R.drawable.bg_ai_math_speed_segment_selected
                else R.drawable.bg_ai_math_speed_segment_unselected
            )
        }
    }

    fun setSpeedListener(listener: (Int, Float) -> Unit) {
        speedListener = listener
    }

    /**
     * This is only read in initContentView, so a call made after the view is built has no effect.
     */
    fun setInitialSpeed(position: Int?) {
        initialSpeed = position
    }

    /**
     * The config is read on every tap, so replacing it changes the values of later taps.
     */
    fun setSpeedConfig(config: SpeedConfig) {
        speedConfig = config
    }
}
