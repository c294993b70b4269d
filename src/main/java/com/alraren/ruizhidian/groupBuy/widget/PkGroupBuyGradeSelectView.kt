/*
 * Shows a chosen learning version as text and opens a version-picker dialog for it, once right
 * away and again on each later tap on the text. setupVersionDialog wires the tap and does the
 * first show. showPkVersionDialog builds each dialog and, on confirm, writes the chosen name back
 * through setText before handing the version on. setMarkSelectableVisible switches the view
 * between selectable and read-only.
 */
package com.alraren.ruizhidian.groupBuy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.groupBuy.small.dialog.PkLearningVersionDialog
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.utils.click

class PkGroupBuyGradeSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val groupBuyTextView: TextView
    private val markSelectableView: ImageView

    /**
     * Inflating with attachToRoot true makes this view the parent, so the findViewById lookups
     * that follow find the children.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_pk_group_buy_grade_select_view, this, true).also {
                groupBuyTextView = findViewById(R.id.tv_group_buy)
                markSelectableView = findViewById(R.id.iv_mark_selectable)
            }
    }

    fun setupVersionDialog(
        fragmentManager: FragmentManager,
        versions: List<AiMathUserVersionBean>,
        defaultIndex: Int = -1,
        onCancel: (() -> Unit)? = null,
        onVersionSelected: ((AiMathUserVersionBean) -> Unit)? = null,
    ) {
        groupBuyTextView.click {
            showPkVersionDialog(versions,defaultIndex,fragmentManager,onCancel,this,onVersionSelected)
        }

        // The dialog opens as soon as setup runs, not only after the first tap.
        showPkVersionDialog(versions,defaultIndex,fragmentManager,onCancel,this,onVersionSelected)
    }

    /**
     * A new dialog is built on each call from the same arguments, so a tap after a pick still
     * starts at defaultIndex, not at the version chosen last.
     */
    private fun showPkVersionDialog(versions: List<AiMathUserVersionBean>, defaultIndex: Int,fragmentManager: FragmentManager, onCancel: (() -> Unit)?, pkGroupBuyGradeSelectView: PkGroupBuyGradeSelectView, onVersionSelected: ((AiMathUserVersionBean) -> Unit)?) {
        PkLearningVersionDialog.Builder()
            .withVersions(versions)
            .withSelectedIndex(defaultIndex)
            .withDismissListener {
                // Dismissal reaches the caller only through onCancel and leaves the text as it
                // was.
                onCancel?.invoke()
            }
            .withConfirmListener { _, version ->
                pkGroupBuyGradeSelectView.setText(version.versionName?:"")
                // The text is updated before onVersionSelected runs, and becomes an empty string
                // when versionName is null.
                onVersionSelected?.invoke(version)
            }
            .build()
            .show(fragmentManager, "PkLearningVersionDialog")

    }

    /**
     * 设置 select 图标可见性
     *
     * @param visible true：可选中
     */
    fun setMarkSelectableVisible(visible: Boolean) {
        markSelectableView.isVisible = visible
        isEnabled = visible
        groupBuyTextView.isEnabled = visible

        // Passing false clears the click listeners on this view and on the text, and passing true
        // later restores none of them, so they must be set again.
        if (!visible) {
            setOnClickListener(null)
            groupBuyTextView.setOnClickListener(null)
        }
    }

    /**
     * 设置选择的点击回调
     */
    fun setOnSelectClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    /**
     * 设置选择文本
     */
    fun setText(text: String) {
        groupBuyTextView.text = text
    }
}
