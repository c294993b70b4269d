/*
 * Inflates a fixed header layout into this frame and lets callers fill in its avatar, user name,
 * audience count and play-state badge. Each constructor runs the three-argument one, which
 * inflates the layout and caches the four child views before any setter can run. The badge setter
 * turns an integer state code into a label and a background color, and hides the badge for codes
 * it does not know.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.GlideUtil
import com.google.android.material.button.MaterialButton

class LiveUserInfoLayout : FrameLayout {
    private lateinit var personNumberView: TextView
    private lateinit var playStateButton: MaterialButton
    private lateinit var headImageView: ImageView
    private lateinit var userNameView: TextView

    /**
     * Both shorter constructors delegate down to the three-argument one, so initViews runs exactly
     * once per instance whichever constructor the framework picks.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Passing this as root attaches the inflated children directly to the frame, which is why
        // the lookups below can search this view.
        LayoutInflater.from(context).inflate(R.layout.layout_live_user_info, this)
        headImageView = this.findViewById(R.id.iv_head)
        userNameView = this.findViewById(R.id.tv_user_name)
        personNumberView = this.findViewById(R.id.tv_person_number)
        playStateButton = this.findViewById(R.id.mb_play_state)
    }

    fun setIcon(headUrl: String?) {
        // The default avatar mipmap and a circle transform are handed to GlideUtil along with the
        // URL, which may be null.
        GlideUtil.loadCircleImage(headUrl, headImageView, R.mipmap.user_default_avatar_mine, GlideUtil.GlideCircleTransform())
    }

    fun setPersonNumber(personNumber: String?) {
        personNumberView.text = personNumber
    }

    fun setPlayStateText(state: Int) {
        // This starting color is only kept by the else branch; every known code overwrites it.
        var background = R.color.rgb28c348
        val text: String
        // The badge is made visible first, so a known code shows it again even after an earlier
        // unknown code hid it.
        playStateButton.visibility = View.VISIBLE
        when (state) {
            10 -> {
                text = "直播中"
                background = R.color.rgb28c348
            }
            20 -> {
                text = "未开始"
                background = R.color.rgbf09542
            }
            30 -> {
                text = "已结束"
                background = R.color.rgbc4c6cb
            }
            40 -> {
                // Codes 40 and 50 share the same background color and differ only in label.
                text = "生成中"
                background = R.color.rgbff3800
            }
            50 -> {
                text = "回放中"
                background = R.color.rgbff3800
            }
            else -> {
                text = "直播中"
                // For an unknown code such as 0, the text and color are still written to the
                // hidden button below, so the button always holds a valid label.
                playStateButton.visibility = View.GONE
            }
        }
        playStateButton.text = text
        // The color resource id must be resolved to a color int through the view's context before
        // it is set as the background.
        playStateButton.setBackgroundColor(ContextCompat.getColor(context, background))
    }

    fun setUserName(userName: String?) {
        userNameView.text = userName
    }
}
