/*
 * A vertical panel inflated from its view binding, holding a countdown, a chat RecyclerView and a
 * speech button. Callers reach the three children through read-only properties that read the
 * binding on each access. setCounterVisible shows or hides the countdown.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.databinding.LayoutAiMathRightPanelBinding

/**
 * AI数学右侧面板：倒计时、对话列表和语音按钮。
 */
class AiMathRightPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this panel as parent, so the layout's views are added here. Property
     * initialisers run before init, so the binding already exists when the orientation is set.
     */
    private val binding = LayoutAiMathRightPanelBinding.inflate(LayoutInflater.from(context), this)

    val countdownView: AiMathCountdownView get() = binding.countdownView

    val rvChatList: RecyclerView get() = binding.chatList

    val speechButtonView: AiMathSpeechButtonView get() = binding.speechButton

    init {
        orientation = VERTICAL
    }

    /**
     * 倒计时的显示与隐藏（View.VISIBLE / View.GONE）。
     */
    fun setCounterVisible(visibility: Int) {
        // Any View visibility value is applied as given, View.INVISIBLE included.
        binding.countdownView.visibility = visibility
    }
}
