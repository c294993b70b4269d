/*
 * Shows the AI math settings panel and keeps its choices in SharedPreferences: a read-aloud
 * toggle, a five-step speech speed bar, a study count label and a teacher picker. Callers
 * configure it through the chained setters before it is shown, because initViews, run from
 * onViewCreated, reads count and speedConfig once to fill the views. Tapping a speed segment
 * redraws the bar, saves the position and reports the position with its speed value to the speed
 * listener. A teacher chosen in the nested CharacterSelectionDialog is forwarded to the teacher
 * listener. The companion lets other code read and write the same preference keys without opening
 * the dialog.
 */
package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.SpeedConfig
import com.alraren.ruizhidian.databinding.DialogAiMathSettingsBinding
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.click

class AiMathSettingsDialog : AiMathFullscreenDialogFragment() {

    private var binding: DialogAiMathSettingsBinding? = null
    private var onSpeedChangeListener: ((Int, Float) -> Unit)? = null
    private var onTeacherSelectedListener: ((Int) -> Unit)? = null
    /**
     * Shown only after formatCountText normalises it; null means no count was given.
     */
    private var count: Int? = null
    /**
     * Speed position in the range 1 to 5, starting at 3 until a config or a click changes it.
     */
    private var selectedPosition = defaultSpeedPosition
    /**
     * Replaced by setSpeedConfig; if that is never called, initViews works from this default
     * instance.
     */
    private var speedConfig: SpeedConfig = SpeedConfig()

    /**
     * Null and negative counts both show 0, so -2 and null print the same as 0, while 7 prints 7
     * followed by the unit suffix.
     */
    private fun formatCountText(): String {
        return "${count?.coerceAtLeast(0) ?: 0}次"
    }

    /**
     * Valid only between onCreateView and onDestroyView, where binding is non-null; calling it
     * outside that window throws.
     */
    private fun getBinding(): DialogAiMathSettingsBinding {
        return binding!!
    }

    private fun initViews() {
        // Set click listener on root to allow dismissing by tapping outside
        getBinding().root.click { dismiss() }

        // Prevent panel clicks from propagating to root
        getBinding().panel.click { }

        // Set close button click listener
        getBinding().closeButton.click { dismiss() }

        // Initialize read aloud toggle state
        getBinding().readAloudToggle.isSelected = isReadAloudEnabled()
        // Flips the selected state and saves it under the same key that isReadAloudEnabled reads,
        // so the next opening of the dialog and any other reader see the new value.
        getBinding().readAloudToggle.click { view ->
            view.isSelected = !view.isSelected
            SharedPreferenceUtil.putBoolean(readAloudEnabledKey, view.isSelected)
        }

        getBinding().studyCountValue.text = formatCountText()

        // Set speed segment click listeners
        updateSegments(speedConfig.resolveSelectedPosition())
        getBinding().speed1.setOnClickListener { onSpeedSegment1Clicked(it) }
        getBinding().speed2.setOnClickListener { onSpeedSegment2Clicked(it) }
        getBinding().speed3.setOnClickListener { onSpeedSegment3Clicked(it) }
        getBinding().speed4.setOnClickListener { onSpeedSegment4Clicked(it) }
        getBinding().speed5.setOnClickListener { onSpeedSegment5Clicked(it) }
        // 复用 CharacterSelectionDialog 切换讲解老师
        getBinding().selectTeacherLayout.click {
            // Shown through parentFragmentManager, the same manager as this dialog; the chosen
            // teacher type is passed straight on to onTeacherSelectedListener.
            val dialog = CharacterSelectionDialog.newInstance()
            dialog.setSelectionListener { onTeacherSelectedListener?.invoke(it) }
            dialog.setPlayListener { character ->
            }
            dialog.show(parentFragmentManager, "CharacterSelectionDialog")
        }
    }

    private fun onSpeedSegment1Clicked(view: View) {
        selectSpeed(1)
    }

    private fun onSpeedSegment2Clicked(view: View) {
        selectSpeed(2)
    }

    private fun onSpeedSegment3Clicked(view: View) {
        selectSpeed(3)
    }

    private fun onSpeedSegment4Clicked(view: View) {
        selectSpeed(4)
    }

    private fun onSpeedSegment5Clicked(view: View) {
        selectSpeed(5)
    }

    /**
     * The bar is redrawn and the position saved before the listener is told, and the listener
     * receives both the 1-based position and the value SpeedConfig resolves for it.
     */
    private fun selectSpeed(position: Int) {
        updateSegments(position)
        saveSpeedPosition(position)
        onSpeedChangeListener?.invoke(position, speedConfig.resolveSpeedValue(position))
    }

    private fun updateSegments(speed: Int) {
        selectedPosition = speed
        val segments = arrayOf(
            getBinding().speed1,
            getBinding().speed2,
            getBinding().speed3,
            getBinding().speed4,
            getBinding().speed5
        )
        // Fills every segment up to the chosen one, so position 3 marks segments one to three
        // selected and four and five unselected, and position 0 would leave all of them
        // unselected.
        segments.forEachIndexed { index, view ->
            if (index < selectedPosition) {
                view.setBackgroundResource(R.drawable.bg_ai_math_speed_segment_selected)
            } else {
                view.setBackgroundResource(R.drawable.bg_ai_math_speed_segment_unselected)
            }
        }
    }

    fun setOnSpeedChangeListener(listener: (selected: Int, speedValue: Float) -> Unit): AiMathSettingsDialog {
        onSpeedChangeListener = listener
        return this
    }

    fun setOnTeacherSelectedListener(listener: (type: Int) -> Unit): AiMathSettingsDialog {
        onTeacherSelectedListener = listener
        return this
    }

    fun setCount(count: Int?): AiMathSettingsDialog {
        this.count = count
        return this
    }

    fun setSpeedConfig(config: SpeedConfig?): AiMathSettingsDialog {
        // Without a config, one is built from the fixed speed list and the saved position, so the
        // bar reopens where the user last left it.
        speedConfig = config ?: SpeedConfig(getSpeedValues(), getSavedSpeedPosition())
        selectedPosition = speedConfig.resolveSelectedPosition()
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiMathSettingsBinding.inflate(inflater, container, false)
        dialog?.window?.apply {
            // Requested here, before the dialog is given its content view, because window features
            // must be set before content is added.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that getBinding throws instead of touching the views of a
        // destroyed layout.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        const val readAloudEnabledKey = "ai_math_read_aloud_enabled"
        private const val speedPositionKey = "ai_math_tts_speed_position"
        private const val defaultSpeedPosition = 3
        private val speedValues = listOf(0.5f, 0.75f, 1.0f, 1.5f, 2.0f)

        fun newInstance(): AiMathSettingsDialog = AiMathSettingsDialog()

        @JvmStatic
        fun isReadAloudEnabled(): Boolean {
            // Read aloud counts as on when nothing has been saved yet.
            return SharedPreferenceUtil.getBoolean(readAloudEnabledKey, true)
        }

        @JvmStatic
        fun setReadAloudEnabled(enable: Boolean) {
            SharedPreferenceUtil.putBoolean(readAloudEnabledKey, enable)
        }

        @JvmStatic
        fun getSavedSpeedPosition(): Int {
            // Clamps whatever is stored to 1..5, so a stored 9 reads as 5 and a missing value as
            // 3.
            return SharedPreferenceUtil.getIntWithDefault(speedPositionKey, defaultSpeedPosition)
                .coerceIn(1, 5)
        }

        @JvmStatic
        fun getCurrentSpeedPosition(): Int {
            return speedValueToPosition(getCurrentSpeedValue())
        }

        @JvmStatic
        fun getCurrentSpeedValue(): Float {
            // Positions are 1-based, hence the minus one: position 3 maps to 1.0f and position 5
            // to 2.0f.
            return getSpeedValues()[getSavedSpeedPosition() - 1]
        }

        fun getSpeedValues(): List<Float> = speedValues

        @JvmStatic
        fun saveSpeedPosition(position: Int) {
            // Clamped on write as well, so saving 0 stores 1 and saving 8 stores 5.
            SharedPreferenceUtil.putInt(speedPositionKey, position.coerceIn(1, 5))
        }

        @JvmStatic
        fun speedValueToPosition(speedValue: Float): Int {
            val shifted = (speedValue - 1.0f) * 100
            return shifted.toInt().coerceIn(-50, 100)
        }
    }
}
