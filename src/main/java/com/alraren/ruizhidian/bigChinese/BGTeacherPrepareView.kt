/*
 * Displays a teacher's name, speech text and an animated GIF that switches between speaking and
 * idle. bindTeacher should come first: it stores the teacher and the default image and preloads
 * every animation URL, so playAnimation can swap GIFs later.
 */
package com.alraren.ruizhidian.bigChinese

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.bean.BigChineseTeacherEntity
import com.alraren.ruizhidian.databinding.LayoutTeacherPreapareBinding
import com.alraren.ruizhidian.utils.loadGif

class BGTeacherPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : FrameLayout(context, attrs, def) {
    private var teacher: BigChineseTeacherEntity? = null
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * at construction.
     */
    private val binding = LayoutTeacherPreapareBinding.inflate(LayoutInflater.from(context), this, true)
    private fun preloadAnimations() {
        teacher?.animations?.forEach { animation ->
            animation.url?.let { url ->
                Glide.with(context)
                    .asGif()
                    .load(url)
                    .preload()
            }
        }
    }
    private var defaultImageRes: Int = 0
    fun bindTeacher(defaultResId: Int, bigChineseTeacherEntity: BigChineseTeacherEntity?){
        this.teacher = bigChineseTeacherEntity
        this.defaultImageRes = defaultResId
        // Fill plus a 2 px stroke draws the name's glyphs thicker.
        binding.tvTeacherName.paint.strokeWidth = 2f
        binding.tvTeacherName.paint.style = Paint.Style.FILL_AND_STROKE
        binding.tvTeacherName.paint.color = Color.GREEN
        binding.tvTeacherName.setTextColor(Color.WHITE)
        binding.tvTeacherName.text = bigChineseTeacherEntity?.name ?: ""
        preloadAnimations()
    }

    /**
     * Nothing changes when there is no teacher, no animations, no entry of the wanted type, or
     * that entry has no URL. If two entries are both speaking, the first one is used.
     */
    fun playAnimation(isSpeaking: Boolean) {
        val animation = teacher?.animations.orEmpty()
        if (animation.isEmpty()) return
        val type = if (isSpeaking) "speaking" else "idle"
        val url = animation.firstOrNull { it.type == type }?.url ?: return
        binding.ivTeacher.loadGif(url, defaultImageRes)
    }

    fun setContent(text: String){
        binding.tvSpeechText.text = text
    }

}
