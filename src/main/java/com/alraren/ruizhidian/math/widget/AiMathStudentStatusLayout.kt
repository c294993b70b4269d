/*
 * Shows a centered horizontal row of student cards, one per item passed to setData, each with a
 * name, an avatar, a status icon and a background chosen by whether the item is the current user.
 * Unfinished items switch to finished after a random delay through a main-thread handler. Pending
 * switches are dropped on each new setData call and on detach.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudentStatusItem
import com.alraren.ruizhidian.utils.GlideUtil
import kotlin.random.Random

class AiMathStudentStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs on the main looper, so the delayed callbacks may touch views directly. All cards share
     * it, so one removeCallbacksAndMessages(null) cancels every pending switch.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setData(students: List<StudentStatusItem>) {
        removeAllViews()
        // Cancels switches left from a previous call, which would otherwise update the icons of
        // views just removed and mutate the old items.
        handler.removeCallbacksAndMessages(null)

        students.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_ai_math_student_status, this, false
            )

            val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar_bg)
            val ivStatus = view.findViewById<ImageView>(R.id.iv_status)
            val tvName = view.findViewById<TextView>(R.id.tv_name)

            tvName.text = item.name
            GlideUtil.loadImageWithContext(context, item.avatarUrl, ivAvatar, R.mipmap.user_default_avatar_mine)
            // Initial status
            setStatusIcon(ivStatus, item.isFinished)

            // Simulate status change
            if (!item.isFinished) {
                // Delay in milliseconds, from 0 to 5000 inclusive, drawn separately for each card.
                val delay = Random.nextLong(5001)
                handler.postDelayed({
                    // Writes back to the caller's item, so the same list passed again later shows
                    // this student as finished from the start.
                    item.isFinished = true
                    setStatusIcon(ivStatus, true)
                }, delay)
            }

            if (index > 0) {
                // The cast holds because inflating with this as root, but not attached, gives the
                // view LinearLayout params.
                val params = view.layoutParams as LayoutParams
                params.marginStart = context.resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                view.layoutParams = params
            }
            if (item.me){
                view.setBackgroundResource(R.drawable.bg_math_status_me)
                tvName.setTextColor(Color.parseColor("#000000"))
            }else{
                view.setBackgroundResource(R.drawable.bg_math_status_others)
                // The name color is chosen once from the state at this call; the delayed switch
                // only changes the icon.
                tvName.setTextColor(if (item.isFinished) Color.parseColor("#73C765") else Color.parseColor("#CCCCCC"))
            }
            addView(view)
        }
    }

    private fun setStatusIcon(view: ImageView, isFinished: Boolean) {
        if (isFinished) {
            view.setImageResource(R.mipmap.icon_math_avatar_finish)
        } else {
            view.setImageResource(R.mipmap.icon_math_avatar_waitting)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending switches so they do not run against a detached view.
        handler.removeCallbacksAndMessages(null)
    }
}
