/*
 * Shows the AI math level-selection dialog. newInstance packs the current stage and the set of
 * unlocked stages into the arguments Bundle, and onCreate reads them back into fields, so both
 * survive fragment recreation. The view binding is held only while the view exists, and the caller
 * sets a stage callback through setStageListener.
 */
package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.alraren.ruizhidian.databinding.DialogLevelSelectionBinding

/**
 * 关卡选择弹窗 - AI 数学
 */
class StageSelectionDialog : AiMathFullscreenDialogFragment() {

    private var binding: DialogLevelSelectionBinding? = null
    private var stageListener: ((Int) -> Unit)? = null

    private var currentStage: Int = 0
    /**
     * Defaults match the argument fallbacks: stage 0 current, only stage 0 unlocked.
     */
    private var unlockedStages: Set<Int> = setOf(0)

    companion object {
        private const val ARG_CURRENT_STAGE = "current_stage"
        private const val ARG_UNLOCKED_STAGES = "unlocked_stages"

        fun newInstance(
            currentStage: Int = 0,
            unlockedStages: Set<Int> = setOf(0)
        ): StageSelectionDialog {
            return StageSelectionDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CURRENT_STAGE, currentStage)
                    // Bundle has no Set type, so the set goes in as an int array; setOf(0, 1, 2)
                    // becomes [0, 1, 2] and is rebuilt as {0, 1, 2}.
                    putIntArray(ARG_UNLOCKED_STAGES, unlockedStages.toIntArray())
                }
            }
        }
    }

    fun setStageListener(listener: (Int) -> Unit) {
        this.stageListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the field initializers stay in effect.
        arguments?.let {
            currentStage = it.getInt(ARG_CURRENT_STAGE, 0)
            // A missing array falls back to {0}, but a stored empty array yields an empty set.
            unlockedStages = it.getIntArray(ARG_UNLOCKED_STAGES)?.toSet() ?: setOf(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLevelSelectionBinding.inflate(inflater, container, false)

        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupStages() {

    }
}
