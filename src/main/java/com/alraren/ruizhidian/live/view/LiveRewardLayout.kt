/*
 * Shows a reward notice with the giver's avatar and name and the gift image and name. The panel
 * rests off-screen to the left, slides in when showReward is called, and jumps back after a fixed
 * delay.
 */
package com.alraren.ruizhidian.live.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * 直播-打赏结果
 */
class LiveRewardLayout : LinearLayout {
    private lateinit var ivHead: ImageView
    private lateinit var tvName: TextView
    private lateinit var ivReward: ImageView
    private lateinit var tvRewardName: TextView

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_reward, this)
        ivHead = findViewById(R.id.iv_head)
        tvName = findViewById(R.id.tv__name)
        ivReward = findViewById(R.id.iv_reward)
        tvRewardName = findViewById(R.id.tv_reward_name)
        // Posted so it runs after construction; the panel stays 190 dp left of its laid-out
        // position until a reward arrives.
        post {
            translationX =
                DeviceUtils.dpToPxRounded(context, -190).toFloat()
        }
    }

    fun showReward(
        headImageUrl: String?,
        userName: String,
        rewardImageUrl: String,
        rewardName: String
    ) {
        // Image-loading exceptions are swallowed so the texts and the animation still run.
        try {
            GlideUtil.loadCircleImage(
                headImageUrl,
                ivHead,
                R.mipmap.user_default_avatar_mine,
                GlideUtil.GlideCircleTransform()
            )
            GlideUtil.loadImageWithContext(
                context,
                rewardImageUrl,
                ivReward,
                R.mipmap.user_default_avatar_mine
            )
        } catch (ignored: Exception) {
        }
        tvName.text = userName
        tvRewardName.text = "赠送$rewardName"
        // Animates from the current offset, normally −190 dp, to 14 dp over 300 ms.
        val objectAnimator = ObjectAnimator.ofFloat(
            this, "translationX",
            translationX, DeviceUtils.dpToPxRounded(context, 14).toFloat()
        ).setDuration(300)
        objectAnimator.start()
        // The 1500 ms are counted from the call, so the panel rests about 1200 ms after the slide,
        // then jumps to −190 dp without animation.
        postDelayed({
            translationX =
                DeviceUtils.dpToPxRounded(
                    context,
                    -190
                ).toFloat()
        }, 1500)
    }
}
