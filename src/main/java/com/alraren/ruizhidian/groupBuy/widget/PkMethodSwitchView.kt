/*
 * Horizontal two-option switch between a person mode and an AI mode, with the current choice held
 * in aiMode. A tap on either label calls setAiMode only when it changes the mode. setAiMode then
 * restyles both labels and, unless told not to, reports the new mode to the single listener.
 */
package com.alraren.ruizhidian.groupBuy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R

/**
 * 选择玩法（真人 / AI）的切换控件
 */
class PkMethodSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var aiMode = false
    private val personModeView: TextView
    private val aiModeView: TextView

    private var methodListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(android.graphics.Color.parseColor("#F0828F"))
        LayoutInflater.from(context).inflate(R.layout.layout_pk_method_switch, this, true)
        personModeView = findViewById(R.id.tv_person_mode)
        aiModeView = findViewById(R.id.tv_ai_mode)

        // Tapping the label that is already active does nothing, so a tap fires the listener only
        // on a real change.
        personModeView.setOnClickListener {
            if (aiMode) {
                setAiMode(false)
            }
        }
        aiModeView.setOnClickListener {
            if (!aiMode) {
                setAiMode(true)
            }
        }

        // Applies the starting person-mode styling without notifying, since no listener can be set
        // yet.
        setAiMode(false, false)
    }

    fun isAiMode(): Boolean = aiMode

    /**
     * With update false only the look changes. With update true the listener fires even when the
     * mode is unchanged: setAiMode(true) while already in AI mode still calls it with true.
     */
    fun setAiMode(aiMode: Boolean, update: Boolean = true) {
        this.aiMode = aiMode
        if (aiMode) {
            aiModeView.setBackgroundResource(R.mipmap.bg_group_buy_method_ai)
            aiModeView.setTextColor(android.graphics.Color.parseColor("#010101"))
            personModeView.background = null
            personModeView.setTextColor(android.graphics.Color.WHITE)
        } else {
            personModeView.setBackgroundResource(R.mipmap.bg_group_buy_method_person)
            personModeView.setTextColor(android.graphics.Color.parseColor("#010101"))
            aiModeView.background = null
            aiModeView.setTextColor(android.graphics.Color.WHITE)
        }
        if (update) {
            methodListener?.invoke(this.aiMode)
        }
    }

    /**
     * Replaces any earlier listener and does not fire for the current mode; isAiMode reads that
     * mode.
     */
    fun setOnMethodSelectedListener(listener: (Boolean) -> Unit) {
        this.methodListener = listener
    }
}
