/*
 * A floating avatar bubble with an optional message panel that opens a chat through a callback the
 * caller sets. Tapping the avatar or the message panel hides the panel first and then fires
 * onOpenChatListener. The close button sets a dismissed flag and hides the whole view. Once that
 * flag is set, showMessage and setBubbleVisible(true) are ignored for the rest of this instance's
 * life.
 */
package com.alraren.ruizhidian.view.aipartner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean
import com.alraren.ruizhidian.databinding.LayoutAiPartnerBubbleBinding
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible

/**
 * AI 伴学老师消息气泡
 */
class AiPartnerBubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutAiPartnerBubbleBinding =
        LayoutAiPartnerBubbleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked after the message panel is hidden, from either the avatar tap or the panel tap; when
     * null, those taps only hide the panel.
     */
    var onOpenChatListener: (() -> Unit)? = null

    /** 气泡是否被用户手动关闭 */
    private var dismissed = false


    init {
        binding.avatar.setOnSingleClickListener {
            hideChatList()
            onOpenChatListener?.invoke()
        }

        binding.chatLayout.setOnSingleClickListener {
            hideChatList()
            onOpenChatListener?.invoke()
        }
        binding.closeButton.setOnSingleClickListener {
            // Set before hiding so that later showMessage or setBubbleVisible(true) calls cannot
            // bring the bubble back; nothing in this class resets it.
            dismissed = true
            this@AiPartnerBubbleView.visibility = GONE
        }

        binding.closeChatButton.setOnSingleClickListener {
            hideChatList()
        }
    }

    private fun hideChatList() {
        binding.chatLayout.gone()
    }

    /**
     * 显示消息
     * @param text 消息内容
     */
    fun showMessage(text: String) {
        if (dismissed) return
        // Blank text such as "  " leaves the panel and its previous content unchanged instead of
        // showing an empty panel.
        if (text.isBlank()) {
            return
        }
        binding.chatLayout.visible()
        binding.content.text = text
    }

    /**
     * 设置气泡是否可见
     * @param show 是否可见
     */
    fun setBubbleVisible(show: Boolean) {
        if (show) {
            if (!dismissed) visibility = VISIBLE
        } else {
            // Hiding applies whether or not the bubble was dismissed.
            visibility = GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 设置 AI 老师信息
     */
    fun setAiTeacherInfo(teacher: AiPartnerTeacherInfoBean?) {
        // A null teacher keeps the current avatar and name, and a null nickName falls back to the
        // default label.
        teacher ?: return
        GlideUtil.loadImageWithContext(context, teacher.avatarUrl, binding.avatar, R.mipmap.icon_ai_teacher_avatar)
        binding.teacherName.text = teacher.nickName ?: "伴学老师"
    }
}
