/*
 * A vertical LinearLayout with a status icon and label for a live session. Integer codes become a
 * Status through fromValue, and setStatus shows the layout and gives the label its text, colour
 * and background. refreshStatusView and hide change visibility only. setStatus always sets the
 * whole view back to VISIBLE, so it reverses an earlier hide().
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.invisible
import com.alraren.ruizhidian.utils.visible

class LiveStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var ivLiveStatus: ImageView
    private lateinit var tvLiveStatus: TextView

    /**
     * value holds the same integer codes that fromValue maps back to constants.
     */
    enum class Status(val value: Int) {
        NOT_STARTED(0),  //  未开始
        PLAYING(1), //  直播中
        ENDED(2),//  已结束
        CANCELED(3),//  已取消
        WITH_PLAYBACK(4);  //  看回放
    }

    companion object {
        /**
         * Any code outside 0..4 falls back to NOT_STARTED, so 7 or -1 shows "未开始".
         */
        fun fromValue(status: Int): Status {
            return when (status) {
                0 -> Status.NOT_STARTED
                1 -> Status.PLAYING
                2 -> Status.ENDED
                3 -> Status.CANCELED
                4 -> Status.WITH_PLAYBACK
                else -> Status.NOT_STARTED
            }
        }
    }

    init {
        orientation = VERTICAL
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children become direct children of this layout.
        inflater.inflate(R.layout.layout_live_status, this, true)
        ivLiveStatus = findViewById<ImageView>(R.id.iv_live_status)
        tvLiveStatus = findViewById<TextView>(R.id.tv_live_status)
    }

    /**
     * 设置直播状态
     * @param status 直播状态 0 未开始 1 直播中 2 已结束 3 已取消 4 看回放
     */
    fun setStatus(status: Status) {
        // Sets the view back to VISIBLE and shows the label, which undoes hide() and the label
        // state left by refreshStatusView.
        visibility = View.VISIBLE
        visible(tvLiveStatus)
        when (status) {
            Status.NOT_STARTED -> {
                tvLiveStatus.text = "未开始"
                tvLiveStatus.setTextColor(Color.parseColor("#FF5D73"))
                tvLiveStatus.setBackgroundResource(R.drawable.bg_live_not_started)
            }

            Status.PLAYING -> {
                tvLiveStatus.text = "直播中"
                tvLiveStatus.setTextColor(Color.WHITE)
                tvLiveStatus.setBackgroundResource(R.drawable.bg_live_playing)
            }

            // CANCELED and ENDED share the same grey text and background and differ only in their
            // wording.
            Status.CANCELED -> {
                tvLiveStatus.text = "已取消"
                tvLiveStatus.setTextColor(Color.parseColor("#9F9EA8"))
                tvLiveStatus.setBackgroundResource(R.drawable.bg_live_end)
            }

            Status.ENDED -> {
                tvLiveStatus.text = "已结束"
                tvLiveStatus.setTextColor(Color.parseColor("#9F9EA8"))
                tvLiveStatus.setBackgroundResource(R.drawable.bg_live_end)
            }

            Status.WITH_PLAYBACK -> {
                tvLiveStatus.text = "看回放"
                tvLiveStatus.setTextColor(Color.WHITE)
                tvLiveStatus.setBackgroundResource(R.drawable.bg_live_with_playback)
            }
        }
    }

    /**
     * 刷新布局，显示自身并隐藏状态文字
     */
    fun refreshStatusView() {
        visible(this)
        // After this call the label stays in its hidden state until setStatus is called again.
        invisible(tvLiveStatus)
    }

    fun hide(){
        // GONE also frees this view's space in the parent layout.
        this.visibility = View.GONE
    }

}
