/*
 * Full-screen error panel for a live room that shows one of four states (network error, offline,
 * ended, playback being generated) with an icon, a message and an action button. setViewByState
 * stores the state and refills the views through updateLayout. The refresh button then reports
 * that stored state to the listener set by setButtonListener, so the caller can branch on why the
 * panel is shown. The back button is visible only in the offline state and calls its own listener.
 * The panel starts in the network-error state once inflation finishes.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.google.android.material.button.MaterialButton

class LiveAbnormalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are the state codes that setViewByState accepts and that the button listener receives
     * back, and any other value hides the layout.
     */
    companion object {
        const val STATE_NETWORK_ERROR = 0 //网络问题
        const val STATE_OFFLINE = 1 //直播间下架
        const val STATE_ENDED = 2 //直播结束
        const val STATE_GENERATING_PLAYBACK = 3 //直播已结束，回放正在生成中
    }

    private lateinit var ivAbnormalIcon: ImageView

    private lateinit var tvAbnormalText: TextView

    private lateinit var mbRefresh: MaterialButton

    private lateinit var mbBack: MaterialButton

    private var buttonListener : ((State : Int) -> Unit)? = null

    private var backListener : (() -> Unit)? = null

    /**
     * Holds -1 only until init runs, because initView ends by switching to STATE_NETWORK_ERROR.
     */
    private var currentState = -1

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_abnormal, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.mipmap.bg_live_abnormal)

        ivAbnormalIcon = findViewById(R.id.iv_abnormal_icon)
        tvAbnormalText = findViewById(R.id.tv_abnormal_text)
        mbRefresh = findViewById(R.id.mb_refresh)
        mbBack = findViewById(R.id.mb_back)

        // Reads currentState when the button is clicked, so a state changed after the listener was
        // set is still reported correctly.
        mbRefresh.setOnClickListener {
            buttonListener?.invoke(currentState)
        }

        mbBack.setOnClickListener {
            backListener?.invoke()
        }

        setViewByState(STATE_NETWORK_ERROR)
    }

    private fun updateLayout(
        iconResId: Int,
        text: String,
        buttonText: String,
        buttonIconResId: Int,
        backVisibility: Int
    ) {
        ivAbnormalIcon.setImageResource(iconResId)
        tvAbnormalText.text = text
        mbRefresh.text = buttonText
        // The states other than network error pass 0 as the icon resource.
        mbRefresh.setIconResource(buttonIconResId)

        mbBack.visibility = backVisibility
    }

    fun setBackListener(listener : () -> Unit){
        backListener = listener
    }

    fun setButtonListener(listener: (State: Int) -> Unit) {
        buttonListener = listener
    }

    /**
     * 根据传入的状态码设置页面状态
     */
    fun setViewByState(state: Int) {

        // The state is stored before the switch, so even an unknown code becomes the value that
        // the refresh button reports.
        this.currentState = state
        when (state) {
            STATE_NETWORK_ERROR -> updateLayout(
                R.mipmap.icon_network_error,
                "直播间加载失败\n请检查网络并刷新页面",
                "点击刷新",
                R.mipmap.icon_refresh,
                View.GONE
            )
            STATE_OFFLINE -> updateLayout(
                R.mipmap.empty_stop_sell,
                "当前直播已下架",
                "更多精彩直播",
                0,
                View.VISIBLE
            )
            STATE_ENDED -> updateLayout(
                R.mipmap.icon_play_end,
                "直播已结束",
                "更多精彩直播",
                0,
                View.GONE
            )
            STATE_GENERATING_PLAYBACK -> updateLayout(
                R.mipmap.icon_playback_generation,
                "直播已结束，回放正在生成中\n请稍后再来观看!",
                "更多精彩直播",
                0,
                View.GONE
            )
            else -> visibility = View.GONE
        }
    }
}
