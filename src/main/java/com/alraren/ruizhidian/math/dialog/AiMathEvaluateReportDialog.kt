/*
 * A report dialog that lists evaluation items with pass flags, plus an optional bottom hint and a
 * teacher image, in a window of fixed width. newInstance flattens the items into three parallel
 * arguments (titles, descriptions, pass flags) so they fit Bundle's list and array types.
 * getEvaluateItems zips them back together by index when the view is created. onCreateView makes
 * the window transparent and untitled, and onStart resizes it. onViewCreated then wires the
 * RecyclerView adapter, the hint and the image. With isCancelable false and outside-touch cancel
 * disabled, neither a back press nor an outside tap closes it.
 */
package com.alraren.ruizhidian.math.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.math.adapter.AiMathEvaluateItem
import com.alraren.ruizhidian.math.adapter.AiMathEvaluateReportAdapter
import com.alraren.ruizhidian.math.utils.AiMathTeacherImageLoader

class AiMathEvaluateReportDialog : DialogFragment() {

    companion object {
        private const val ARG_TITLES = "arg_titles"
        private const val ARG_DESCS = "arg_descs"
        private const val ARG_PASSES = "arg_passes"
        private const val ARG_BOTTOM_HINT = "arg_bottom_hint"
        private const val ARG_TEACHER_GIF_URL = "arg_teacher_gif_url"

        fun newInstance(
            items: List<AiMathEvaluateItem>,
            bottomHint: String = "",
            teacherGifUrl: String? = null,
        ): AiMathEvaluateReportDialog {
            return AiMathEvaluateReportDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_TITLES, ArrayList(items.map { it.title }))
                    putStringArrayList(ARG_DESCS, ArrayList(items.map { it.desc }))
                    putBooleanArray(ARG_PASSES, items.map { it.isPass }.toBooleanArray())
                    putString(ARG_BOTTOM_HINT, bottomHint)
                    putString(ARG_TEACHER_GIF_URL, teacherGifUrl)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops back press and outside taps from cancelling the dialog; onStart also turns off
        // outside-touch cancel on the Dialog itself.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_ai_math_evaluate_report, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The window is first set to WRAP_CONTENT, then its width is replaced by 700 dp in pixels
        // while the height stays wrap-content. Example: at density 2.0 the window is 1400 px wide.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog?.window?.attributes?.let { params ->
            context?.let { ctx ->
                val targetWidth = (700 * ctx.resources.displayMetrics.density).toInt()
                params.width = targetWidth
                // Assigning the attributes back applies the changed width to the window.
                dialog?.window?.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivTeacher = view.findViewById<ImageView>(R.id.iv_teacher)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_evaluate_list)
        val tvBottomHint = view.findViewById<TextView>(R.id.tv_bottom_hint)

        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = AiMathEvaluateReportAdapter()
        recyclerView.adapter = adapter

        // The list is rebuilt from the arguments on every view creation, so it survives recreation
        // of the fragment.
        adapter.submitList(getEvaluateItems())

        // A blank hint keeps whatever text the layout defines.
        if (getBottomHint().isNotBlank()) {
            tvBottomHint.text = getBottomHint()
        }

        loadTeacherImage(ivTeacher, R.mipmap.bg_math_teacher_evaluate)
    }

    private fun getEvaluateItems(): List<AiMathEvaluateItem> {
        // Missing arguments give an empty list rather than an exception.
        val args = arguments ?: Bundle.EMPTY
        val titles = args.getStringArrayList(ARG_TITLES).orEmpty()
        val descs = args.getStringArrayList(ARG_DESCS).orEmpty()
        val passes = args.getBooleanArray(ARG_PASSES) ?: BooleanArray(0)
        // The titles list alone sets the item count. A missing description becomes empty and a
        // missing pass flag becomes false; extra descriptions or flags are ignored. Example:
        // titles [A, B], descs [x], passes [true] give (A, x, true) and (B, "", false).
        return titles.mapIndexed { index, title ->
            AiMathEvaluateItem(
                title = title,
                desc = descs.getOrNull(index).orEmpty(),
                isPass = passes.getOrNull(index) ?: false,
            )
        }
    }

    private fun getBottomHint(): String {
        return arguments?.getString(ARG_BOTTOM_HINT).orEmpty()
    }

    /**
     * A null URL reaches the loader as an empty string.
     */
    private fun getTeacherGifUrl(): String {
        return arguments?.getString(ARG_TEACHER_GIF_URL).orEmpty()
    }

    private fun loadTeacherImage(
        imageView: ImageView,
        @DrawableRes defaultImageRes: Int = R.mipmap.bg_math_teacher_evaluate,
    ) {
        AiMathTeacherImageLoader.load(
            imageView,
            getTeacherGifUrl(),
            defaultImageRes
        )
    }
}
