/*
 * Shows up to four avatar image slots from an inflated layout, filled in order from either
 * drawable resource IDs or image URLs loaded with Glide. Slots past the end of the list are
 * hidden, and an empty list hides the whole group. setAvatarUrlsFiltered drops null and blank
 * entries before delegating to setAvatarUrls, so the remaining avatars close up into the leading
 * slots.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R

/**
 * 头像组，最多显示 4 个头像，可通过资源 ID 或头像 URL 设置。
 */
class AiMathAvatarGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView1: ImageView
    private val avatarView2: ImageView
    private val avatarView3: ImageView
    private val avatarView4: ImageView
    /**
     * The order of this list sets the fill order: list index 0 goes into the first slot.
     */
    private val avatarViews: List<ImageView>

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ai_math_avatar_group, this, true)
        avatarView1 = findViewById(R.id.iv_avatar_1)
        avatarView2 = findViewById(R.id.iv_avatar_2)
        avatarView3 = findViewById(R.id.iv_avatar_3)
        avatarView4 = findViewById(R.id.iv_avatar_4)
        avatarViews = listOf(avatarView1, avatarView2, avatarView3, avatarView4)
    }

    fun setAvatarUrlsFiltered(
        url1: String? = null,
        url2: String? = null,
        url3: String? = null,
        url4: String? = null
    ) {
        // For example, (null, "a", " ", "b") becomes ["a", "b"], which fills slots 1 and 2 and
        // hides slots 3 and 4.
        setAvatarUrls(listOf(url1, url2, url3, url4).filterNotNull().filter { it.isNotBlank() })
    }

    fun setAvatarResIds(resIds: List<Int>) {
        // An empty list hides the group and returns without touching the children, so they keep
        // their earlier images and visibility.
        if (resIds.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Only the first four IDs are used, because the loop runs over the slots, not over the
        // input.
        avatarViews.forEachIndexed { index, imageView ->
            if (index < resIds.size) {
                imageView.visibility = VISIBLE
                imageView.setImageResource(resIds[index])
            } else {
                imageView.visibility = GONE
            }
        }
    }

    fun setAvatarUrls(urls: List<String>) {
        if (urls.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        avatarViews.forEachIndexed { index, imageView ->
            if (index < urls.size) {
                imageView.visibility = VISIBLE
                // The request is tied to this view, and a failed load shows the default avatar
                // instead.
                Glide.with(this)
                    .load(urls[index])
                    .error(R.mipmap.user_default_avatar_mine)
                    .into(imageView)
            } else {
                imageView.visibility = GONE
            }
        }
    }
}
