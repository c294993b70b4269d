/*
 * A clickable card that shows the AI teacher's avatar, name and a message, and reports a tap on
 * its main container through onOpenChatListener. The binding is lazy, but the init block reads it,
 * so the layout is still inflated during construction.
 */
package com.alraren.ruizhidian.view.aipartner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AiPartnerTeacherInfoBean
import com.alraren.ruizhidian.databinding.LayoutAiPartnerPageBinding
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.setOnSingleClickListener

/**
 * AI 伴学页面的卡片视图
 */
class AiPartnerCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding by lazy {
        LayoutAiPartnerPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var onOpenChatListener: (() -> Unit)? = null


    init {
        binding.clMain.setOnSingleClickListener {
            onOpenChatListener?.invoke()
        }
    }

    /**
     * 设置消息内容
     */
    fun setMessage(text: String?) {
        // A null text clears the message instead of keeping the old one.
        binding.rtvContent.text = text ?: ""
    }

    /**
     * 设置 AI 老师信息
     */
    fun setTeacherInfo(teacher: AiPartnerTeacherInfoBean?) {
        // A null teacher changes nothing, and a null nickName uses a default label that differs
        // from the one in the bubble view.
        teacher ?: return
        GlideUtil.loadImageWithContext(context, teacher.avatarUrl, binding.civAvatar, R.mipmap.icon_ai_teacher_avatar)
        binding.tvName.text = teacher.nickName ?: "AI 伴学老师"
    }
}
