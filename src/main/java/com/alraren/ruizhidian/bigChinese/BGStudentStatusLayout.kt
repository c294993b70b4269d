/*
 * Shows a horizontal row of student cards, each with an avatar, a status icon and a label, built
 * from the list passed to setData. setData fills studentItems and itemViews in the same order, so
 * an index into one matches the other, which markSelfFinished depends on. Cards of other students
 * who are not finished are switched to finished by main-thread timers posted on handler, and
 * setData and onDetachedFromWindow cancel those timers. The local user's card only changes through
 * markSelfFinished.
 */
package com.alraren.ruizhidian.bigChinese

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudentStatusItem
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * 学生状态展示View，用于大语文界面展示学生状态
 */
class BGStudentStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the same StudentStatusItem objects the caller passed in, so when a timer sets
     * isFinished, the caller's objects change too.
     */
    private val studentItems = mutableListOf<StudentStatusItem>()
    private val itemViews = mutableListOf<View>()
    /**
     * Bound to the main looper, so timer callbacks can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setData(students: List<StudentStatusItem>) {
        studentItems.clear()
        studentItems.addAll(students)
        removeAllViews()
        itemViews.clear()
        // Drops timers left from earlier data; without this, old callbacks would still run against
        // cards that were just removed.
        handler.removeCallbacksAndMessages(null)
        
        studentItems.forEachIndexed { index, student ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_bg_student_status, this, false)
            
            val ivAvatarBg = itemView.findViewById<ImageView>(R.id.iv_avatar_bg)
            val ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            
            // 使用 GlideUtil 加载头像
            GlideUtil.loadImageWithContext(
                context,
                student.avatarUrl,
                ivAvatarBg,
                R.mipmap.user_default_avatar_mine
            )
            
            // 根据状态设置对应图标
            updateStatusIcon(ivStatus, student.isFinished)
            
            // 设置背景
            if (student.me) {
                itemView.setBackgroundResource(R.drawable.bg_math_status_me)
                // The local user's card always starts with 我 in black, whatever isFinished says;
                // only markSelfFinished later replaces it with 准备就绪.
                tvName.setTextColor(Color.parseColor("#000000"))
                tvName.text = "我"
            } else {
                itemView.setBackgroundResource(R.drawable.bg_math_status_others)
                // 对于未完成的其他学生，设置5秒内随机延时变成完成状态
                if (!student.isFinished) {
                    val delayMs = kotlin.random.Random.nextLong(5001) // 0-5000ms
                    handler.postDelayed({
                        // Here this is the layout. It is passed in because markItemFinished lives
                        // in the companion object and has no instance of its own.
                        markItemFinished(student, this, ivStatus, tvName)
                    }, delayMs)

                    // Until the timer fires, the label reads 等待中 in gray; other students who start
                    // finished get no label text here.
                    updateNameText(tvName, student.isFinished)
                }
            }
            
            // 设置左边距（除了第一个）
            if (index > 0) {
                // The cast holds because inflating with this as parent gives
                // LinearLayout.LayoutParams even though the view is not attached. The first card
                // gets no start margin, so the gap only falls between cards.
                val params = itemView.layoutParams as LayoutParams
                params.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                itemView.layoutParams = params
            }
            
            itemViews.add(itemView)
            addView(itemView)
        }
    }

    companion object {
        /**
         * 将学生标记为完成并刷新对应的图标和文字
         */
        private fun markItemFinished(
            student: StudentStatusItem,
            layout: BGStudentStatusLayout,
            ivStatus: ImageView,
            tvName: TextView
        ) {
            // Sets the flag on the shared item, then updates the icon and label through the
            // layout's private helpers, which a companion object may call.
            student.isFinished = true
            layout.updateStatusIcon(ivStatus, true)
            layout.updateNameText(tvName,true)

        }
    }

    /**
     * Runs when the view leaves the window; pending timers are dropped so none of them fire
     * against a detached layout.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理 Handler 回调
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 根据完成状态更新图标
     */
    private fun updateStatusIcon(ivStatus: ImageView, isFinished: Boolean) {
        if (isFinished) {
            ivStatus.setImageResource(R.mipmap.icon_math_avatar_finish)
        } else {
            ivStatus.setImageResource(R.mipmap.icon_math_avatar_waitting)
        }
    }

    /**
     * 根据完成状态更新姓名文字
     * @param tvName 姓名文字 View
     * @param isFinished 是否完成
     */
    private fun updateNameText(tvName: TextView, isFinished: Boolean) {
        if (isFinished) {
            tvName.text = "准备就绪"
            tvName.setTextColor(Color.parseColor("#73C765"))
        } else {
            tvName.text = "等待中"
            tvName.setTextColor(Color.parseColor("#CCCCCC"))
        }
    }

    /**
     * 标记自己（me）的状态为完成
     */
    fun markSelfFinished() {
        // Relies on index alignment with itemViews from setData. Any exception while finding the
        // card or its views is swallowed, and the display stays as it was.
        studentItems.forEachIndexed { index, student ->
            if (student.me) {
                // 获取对应的view
                try {
                    val itemView = itemViews[index]
                    val ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
                    // 更新状态图标
                    ivStatus.setImageResource(R.mipmap.icon_math_avatar_finish)
                    // 更新姓名文字
                    val tvName = itemView.findViewById<TextView>(R.id.tv_name)
                    updateNameText(tvName, true)
                } catch (e: Exception) {
                    // 忽略
                }
            }
        }
    }
}
