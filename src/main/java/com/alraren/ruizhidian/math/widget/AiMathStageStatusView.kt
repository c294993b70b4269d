/*
 * Builds a horizontal row of checkpoint labels, one TextView per checkpoint sorted by type, with a
 * thin divider between neighbours. Each label is coloured by its stage state: gray for NORMAL,
 * yellow for DOING and green for FINISHED. setCheckpoints rebuilds the whole row and works out
 * which stage is in progress, either from the given currentStageType or by falling back to the
 * first unfinished stage. stageViews and stageStates stay index-aligned with that sorted order,
 * and setAllStageStates restyles the existing labels in place.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CheckpointInfo

class AiMathStageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class StageState {
        NORMAL,
        DOING,
        FINISHED
    }

    /**
     * Both lists hold labels only, with no dividers, so label i sits at child index 2 * i of this
     * layout.
     */
    private val stageViews = mutableListOf<TextView>()
    private val stageStates = mutableListOf<StageState>()

    var onStageSelectedListener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Skipped is checked first, so a skipped checkpoint stays NORMAL even when its status is
     * finished (3) or doing (2).
     */
    private fun toStageState(checkpoint: CheckpointInfo): StageState {
        return when {
            checkpoint.isSkipped == 1->StageState.NORMAL
            checkpoint.status == STATUS_FINISHED -> StageState.FINISHED
            checkpoint.status == STATUS_DOING -> StageState.DOING
            else -> StageState.NORMAL
        }
    }

    private fun applyStageStyle(textView: TextView, state: StageState) {
        when (state) {
            StageState.NORMAL -> {
                textView.setBackgroundResource(R.mipmap.bg_math_status_gray)
                textView.setTextColor(ContextCompat.getColor(context, R.color.rgb999999))
            }

            StageState.DOING -> {
                textView.setBackgroundResource(R.mipmap.bg_math_status_yellow)
                textView.setTextColor(ContextCompat.getColor(context, R.color.rgbA55843))
            }

            StageState.FINISHED -> {
                textView.setBackgroundResource(R.mipmap.bg_math_status_green)
                textView.setTextColor(ContextCompat.getColor(context, R.color.rgb2b881e))
            }
        }
    }

    fun setCheckpoints(checkpoints: List<CheckpointInfo>, currentStageType: Int = 0) {
        // The row is cleared before the empty check, so an empty list leaves an empty row.
        removeAllViews()
        stageViews.clear()
        stageStates.clear()
        if (checkpoints.isEmpty()) return

        // sortedBy is stable, so checkpoints that share a type keep their input order.
        val sorted = checkpoints.sortedBy { it.type }
        val states = sorted.map { toStageState(it) }.toMutableList()

        if (currentStageType > 0) {
            // 根据 type 精确定位当前进行中阶段
            val doingIndex = sorted.indexOfFirst { it.type == currentStageType }
            if (doingIndex >= 0) {
                // 先把其他阶段恢复为非进行中（DOING -> NORMAL）
                for (i in states.indices) {
                    if (states[i] == StageState.DOING && i != doingIndex) {
                        states[i] = StageState.NORMAL
                    }
                }
                // 再把当前 type 对应阶段设为进行中
                states[doingIndex] = StageState.DOING
            }
        } else if (states.none { it == StageState.DOING }) {
            // 其他情况：防御性补齐一个进行中阶段
            val firstNotFinished = sorted.indexOfFirst { it.status != STATUS_FINISHED }
            if (firstNotFinished >= 0) {
                states[firstNotFinished] = StageState.DOING
            }
        }

        sorted.forEachIndexed { index, info ->
            val state = states[index]
            val textView = TextView(context).apply {
                text = info.name
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.dimen_12dp)
                )
                gravity = Gravity.CENTER
                includeFontPadding = false
                setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_4dp))
                layoutParams = LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dimen_62dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_33dp)
                )
            }
            stageViews.add(textView)
            stageStates.add(state)
            addView(textView)
            applyStageStyle(textView, state)

            // n labels get n - 1 dividers, each 10 dp wide and 1 px tall.
            if (index < sorted.size - 1) {
                val divider = View(context).apply {
                    setBackgroundResource(R.drawable.line_math_stage_divider)
                    layoutParams = LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.dimen_10dp),
                        1
                    )
                }
                addView(divider)
            }
        }
    }

    fun setAllStageStates(states: List<StageState>) {
        // A list whose size differs from the current stage count is ignored without changing
        // anything, for example after setCheckpoints has rebuilt the row with a different number
        // of stages.
        if (states.size != stageStates.size) return
        for (i in states.indices) {
            stageStates[i] = states[i]
            applyStageStyle(stageViews[i], states[i])
        }
    }

    companion object {
        private const val STATUS_DOING = 2
        private const val STATUS_FINISHED = 3
    }
}
