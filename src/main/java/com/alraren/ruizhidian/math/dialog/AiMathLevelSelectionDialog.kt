/*
 * Shows a top-anchored full-screen dialog that lists math stages horizontally above a star
 * progress bar, and lets the user jump to an unlocked stage after a second confirmation. The
 * factory packs the content result, a clamped progress value and two server completion flags into
 * the arguments, and lazy properties read them back on first use. When the view is created, the
 * stage list is built from the sorted checkpoints, each item is given a status, and the list is
 * handed to the adapter. Choosing an unlocked item opens the confirm dialog, and only its confirm
 * callback passes the item to the listener and closes this dialog.
 */
package com.alraren.ruizhidian.math.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AIMathContentResult
import com.alraren.ruizhidian.bean.CheckpointInfo
import com.alraren.ruizhidian.math.adapter.LevelSelectionAdapter
import com.alraren.ruizhidian.math.model.LevelSelectionItem
import com.alraren.ruizhidian.math.widget.AiMathProgressStarsView
import com.alraren.ruizhidian.utils.click

/**
 * AI数学跳关弹窗
 * - 支持从后端内容接口解析 checkpoints 展示完成/进行中/锁定
 */
class AiMathLevelSelectionDialog : AiMathFullscreenDialogFragment() {

    private lateinit var rvStages: RecyclerView
    private lateinit var progressStarsView: AiMathProgressStarsView
    private var onStageSelectedListener: ((item: LevelSelectionItem) -> Unit)? = null

    /**
     * Each argument is read once, on first access: progress when the view is created, the others
     * when the list is built. A missing bundle yields null, 0 or false.
     */
    private val contentDataLazy = lazy { arguments?.getSerializable(ARG_CONTENT_DATA) as? AIMathContentResult }
    private val progressLazy = lazy { arguments?.getInt(ARG_PROGRESS, 0) ?: 0 }
    private val allStagesCompletedLazy = lazy { arguments?.getBoolean(ARG_ALL_STAGES_COMPLETED_FROM_SERVER, false) ?: false }
    private val stageFiveCompletedLazy = lazy { arguments?.getBoolean(ARG_STAGE_FIVE_COMPLETED_FROM_SERVER, false) ?: false }

    private val contentData by contentDataLazy
    private val progress by progressLazy
    private val isAllStagesCompletedFromServer by allStagesCompletedLazy
    private val isStageFiveCompletedFromServer by stageFiveCompletedLazy

    companion object {
        private const val ARG_CONTENT_DATA = "arg_content_data"
        private const val ARG_PROGRESS = "arg_progress"
        private const val ARG_ALL_STAGES_COMPLETED_FROM_SERVER =
            "arg_all_stages_completed_from_server"
        private const val ARG_STAGE_FIVE_COMPLETED_FROM_SERVER =
            "arg_stage_five_completed_from_server"
        private const val TAG_JUMP_STAGE_CONFIRM = "jump_stage_confirm"

        fun newInstance(
            result: AIMathContentResult?,
            progress: Int = 0,
            allStagesCompletedFromServer: Boolean = false,
            stageFiveCompletedFromServer: Boolean = false
        ): AiMathLevelSelectionDialog {
            return AiMathLevelSelectionDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONTENT_DATA, result)
                    // Progress is clamped to 0..10 before it is stored, so 15 becomes 10 and -3
                    // becomes 0.
                    putInt(ARG_PROGRESS, progress.coerceIn(0, 10))
                    putBoolean(
                        ARG_ALL_STAGES_COMPLETED_FROM_SERVER,
                        allStagesCompletedFromServer
                    )
                    putBoolean(
                        ARG_STAGE_FIVE_COMPLETED_FROM_SERVER,
                        stageFiveCompletedFromServer
                    )
                }
            }
        }
    }

    override fun applyWindowStyle(window: android.view.Window) {
        window.setGravity(android.view.Gravity.TOP)
        window.setWindowAnimations(R.style.Dialog_Animation_Top)
    }

    /**
     * Returns this so the call can chain after newInstance. The listener is a plain field and is
     * not part of the arguments.
     */
    fun setOnStageSelectedListener(listener: (item: LevelSelectionItem) -> Unit): AiMathLevelSelectionDialog {
        onStageSelectedListener = listener
        return this
    }

    /**
     * Updates the stars only once the view exists, so a call before onViewCreated has no effect.
     * The value is passed on as given, without the clamping newInstance applies.
     */
    fun setProgress(progress: Int) {
        if (::progressStarsView.isInitialized) {
            progressStarsView.setProgress(progress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature is accepted only before the window's content is set, which is why the
        // title is removed here, before the layout is returned. The transparent background lets
        // the layout draw its own shape.
        dialog?.window?.apply {
            requestFeature(android.view.Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_level_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvStages = view.findViewById(R.id.rv_stages)
        progressStarsView = view.findViewById(R.id.progress_stars_view)
        val upArrow = view.findViewById<View>(R.id.iv_up_arrow)
        // dismissAllowingStateLoss closes the dialog even if the state has already been saved.
        upArrow.click { dismissAllowingStateLoss() }
        progressStarsView.setProgress(progress)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        rvStages.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only items after the first get a left gap, so there is no leading space. 13dp is
                // turned into pixels with rounding: at density 2.0, 13*2+0.5 = 26.5, which
                // truncates to 26px.
                val pos = parent.getChildAdapterPosition(view)
                if (pos > 0) {
                    outRect.left = (13 * view.context.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        })
        // The adapter gets the built list once. Its item callback goes through
        // confirmStageSelection rather than straight to the listener.
        rvStages.adapter = LevelSelectionAdapter(buildStageItems(contentData)) { item ->
            confirmStageSelection(item)
        }
    }

    /**
     * 根据服务端返回的 checkpoints 构建关卡列表及状态：
     * - 末尾追加学习报告项
     * - 最后一个关卡：前面任一关卡已完成或服务端标记全部完成时才解锁
     * - 学习报告：最后一个关卡完成或服务端标记第五关完成时解锁
     */
    private fun buildStageItems(content: AIMathContentResult?): List<LevelSelectionItem> {
        // Sorting by type makes both the list order and the choice of end stage follow type. Null
        // content or no checkpoints gives an empty list, with no report item.
        val checkpoints = content?.checkpoints.orEmpty().sortedBy { it.type }
        if (checkpoints.isEmpty()) return emptyList()

        val items = checkpoints.map {
            LevelSelectionItem(
                id = it.type,
                name = it.name,
                iconResId = stageIconRes(it.type),
                stars = it.stars,
                studyCount = it.studyCount
            )
        }.toMutableList()
        // id -1 keeps the report out of type-based lookups. Its real status is set further
        // down.
        val reportItem = LevelSelectionItem(
            id = -1,
            name = "学习报告",
            iconResId = R.mipmap.icon_math_select_stage_6,
            isReport = true,
            status = LevelSelectionItem.Status.LOCKED
        )
        items.add(reportItem)

        // If two checkpoints share a type, the later one's status is kept, and every item with
        // that id gets it.
        val statusByType = mutableMapOf<Int, LevelSelectionItem.Status>()
        for (checkpoint in checkpoints) {
            statusByType[checkpoint.type] = checkpoint.toStageStatus()
        }
        // 若没有服务端给的 doing（status=2），兜底：首个未完成关标记为 doing
        val hasDoingFromServer = statusByType.values.any { it == LevelSelectionItem.Status.DOING }
        if (!hasDoingFromServer) {
            // With statuses [3,3,1,1,1] for types 1 to 5, type 3 becomes DOING. If every
            // checkpoint is finished, nothing is marked.
            checkpoints.firstOrNull { !it.isFinished }?.let { statusByType[it.type] = LevelSelectionItem.Status.DOING }
        }

        // The end stage is the highest type after sorting. It is left out of the loop below and
        // handled separately.
        val endType = checkpoints.last().type
        // 中间关卡：无服务端状态时，首个为进行中，其余锁定
        items.filter { !it.isReport && it.id != endType }.forEachIndexed { index, item ->
            item.status = statusByType[item.id]
                ?: if (index == 0) LevelSelectionItem.Status.DOING else LevelSelectionItem.Status.LOCKED
        }

        // The end stage opens once any earlier checkpoint is finished or the server says all are
        // done. With [1,1,1,1,3] it stays LOCKED, even though its own status is finished, unless
        // that flag is set.
        val endUnlocked = checkpoints.dropLast(1).any { it.isFinished } || isAllStagesCompletedFromServer
        val endItem = items.first { it.id == endType }
        endItem.status = if (endUnlocked) {
            statusByType[endType] ?: LevelSelectionItem.Status.NORMAL
        } else {
            LevelSelectionItem.Status.LOCKED
        }
        // The report follows the end item's final status, so a locked end stage keeps the report
        // locked unless the stage-five flag is true.
        reportItem.status =
            if (endItem.status == LevelSelectionItem.Status.FINISHED || isStageFiveCompletedFromServer) {
                LevelSelectionItem.Status.NORMAL
            } else {
                LevelSelectionItem.Status.LOCKED
            }
        return items
    }

    private fun noOp() {}

    /**
     * Types outside 1..5 fall back to the first stage's icon.
     */
    private fun stageIconRes(type: Int): Int {
        return when (type) {
            1 -> R.mipmap.icon_math_select_stage_1
            2 -> R.mipmap.icon_math_select_stage_2
            3 -> R.mipmap.icon_math_select_stage_3
            4 -> R.mipmap.icon_math_select_stage_4
            5 -> R.mipmap.icon_math_select_stage_5
            else -> R.mipmap.icon_math_select_stage_1
        }
    }

    /**
     * A checkpoint counts as finished only when its status is 3. This drives both the FINISHED
     * state and the unlock checks above.
     */
    private val CheckpointInfo.isFinished: Boolean
        get() = status == 3

    /**
     * Status 2 maps to DOING, and any value other than 2 or 3 maps to NORMAL.
     */
    private fun CheckpointInfo.toStageStatus(): LevelSelectionItem.Status {
        return when {
            isFinished -> LevelSelectionItem.Status.FINISHED
            status == 2 -> LevelSelectionItem.Status.DOING
            else -> LevelSelectionItem.Status.NORMAL
        }
    }

    /**
     * Locked items are ignored. The confirm dialog is shown in the child fragment manager, so it
     * belongs to this dialog. The listener, if set, runs before this dialog is dismissed.
     */
    private fun confirmStageSelection(item: LevelSelectionItem) {
        if (item.status == LevelSelectionItem.Status.LOCKED) return
        AiMathJumpStageConfirmDialog.newInstance()
            .setOnConfirmListener {
                onStageSelectedListener?.invoke(item)
                // 确认后同步收起跳关列表弹窗
                dismissAllowingStateLoss()
            }
            .show(childFragmentManager, TAG_JUMP_STAGE_CONFIRM)
    }
}
