/*
 * A fullscreen confirmation dialog that shows a message and a teacher image and offers two
 * choices. Each choice runs its optional callback and then closes the dialog. The message and
 * image URL go into the fragment arguments in newInstance, are read back in onCreate and are
 * applied to the binding in onViewCreated. setMessage and setTeacherGifUrl can change them later,
 * and they update the view only while the binding exists. The callbacks live only in fields set
 * through chainable setters, not in the arguments.
 */
package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.databinding.DialogAiMathContinueLearningConfirmBinding
import com.alraren.ruizhidian.math.utils.AiMathTeacherImageLoader
import com.alraren.ruizhidian.utils.click

class AiMathContinueLearningConfirmDialog :
    AiMathFullscreenDialogFragment() {

    private var _binding: DialogAiMathContinueLearningConfirmBinding? = null
    /**
     * Non-null access to _binding, valid only between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    private var message: String? = null
    private var selectStageListener: (() -> Unit)? = null
    private var continueLearningListener: (() -> Unit)? = null
    private var teacherGifUrl: String? = null

    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_TEACHER_GIF_URL = "teacher_gif_url"

        fun newInstance(
            message: String? = null,
            teacherGifUrl: String? = null
        ): AiMathContinueLearningConfirmDialog {
            return AiMathContinueLearningConfirmDialog().apply {

                // Null values are stored as they are, so onCreate reads back null and the
                // message?.let in onViewCreated leaves the layout's own text.
                arguments = Bundle().apply {

                    putString(ARG_MESSAGE, message)
                    putString(ARG_TEACHER_GIF_URL, teacherGifUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            message = it.getString(ARG_MESSAGE)
            teacherGifUrl = it.getString(ARG_TEACHER_GIF_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAiMathContinueLearningConfirmBinding.inflate(inflater, container, false)

        // dialog is null when the fragment is not shown as a dialog, and the window setup is then
        // skipped.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        message?.let {
            binding.tvMessage.text = it
        }

        loadTeacherImage()
        binding.tvSelectStage.click {
            selectStageListener?.invoke()
            dismiss()
        }

        binding.tvContinueLearning.click {
            continueLearningListener?.invoke()
            dismiss()
        }

        // A tap outside the panel closes the dialog without running either callback. The empty
        // click on clPanel consumes taps inside the panel so they do not reach the root and close
        // it.
        binding.root.click { dismiss() }
        binding.clPanel.click { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; the setters check _binding and skip view
        // updates while it is null.
        _binding = null
    }

    /**
     * Reads teacherGifUrl at call time, so a second call after setTeacherGifUrl loads the new URL.
     */
    private fun loadTeacherImage(
        @DrawableRes defaultImageRes: Int = R.mipmap.icon_math_teacher,
    ) {
        AiMathTeacherImageLoader.load(
            binding.ivTeacher,
            teacherGifUrl,
            defaultImageRes
        )
    }

    //------------------------------外部设置----------------------------
    fun setMessage(message: String) {
        // Stores the text in the arguments so a recreated dialog shows it; the view is updated only
        // while it exists, otherwise onViewCreated applies it later.
        this.message = message
        (arguments ?: Bundle().also { if (!isStateSaved) arguments = it }).putString(ARG_MESSAGE, message)
        _binding?.tvMessage?.text = message
    }

    /**
     * Returns this so both listeners can be chained onto newInstance.
     */
    fun setSelectStageListener(listener: () -> Unit): AiMathContinueLearningConfirmDialog {
        selectStageListener = listener
        return this
    }

    fun setContinueLearningListener(listener: () -> Unit): AiMathContinueLearningConfirmDialog {
        continueLearningListener = listener
        return this
    }

    fun setTeacherGifUrl(teacherGifUrl: String?) {
        this.teacherGifUrl = teacherGifUrl
        // Before the view exists, the stored URL is picked up by onViewCreated instead.
        if (_binding != null) {
            loadTeacherImage()
        }
    }
}
