/*
 * Drives one chat bubble and avatar. Text pieces are appended into a bubble that hides itself
 * after a delay, and named motions swap the avatar animation until a delayed runnable restores the
 * idle one. Both runnables are kept as fields so they can be removed and posted again, which
 * leaves only the latest timer of each kind.
 */
package com.alraren.ruizhidian.chinesereading

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadGifResource
import com.alraren.ruizhidian.utils.visible

class StudentUi(
    val chatLayout: View,
    val chatText: TextView,
    val avatarView: ImageView,
    val idleGift: CRGiftStyle,
    val starGift: CRGiftStyle,
    val proudGift: CRGiftStyle,
) {

    var text: String = ""

    val hideChatRunnable = Runnable {
        chatLayout.gone()
    }

    val resetAvatarRunnable = Runnable {
        // The idle avatar uses the drawable resource for both arguments.
        avatarView.loadGifResource(idleGift.getDrawableRes(0), idleGift.getDrawableRes(0))
    }

    /**
     * Does not cancel a pending hide or avatar reset.
     */
    fun clear() {
        text = ""
        chatLayout.gone()
    }

    fun playMotion(motion: String, delayMs: Long) {
        // Only "Clap" and "StarEyes" map to a style; any other motion returns without touching the
        // avatar.
        val style = when (motion) {
            "Clap" -> proudGift
            "StarEyes" -> starGift
            else -> null
        } ?: return

        avatarView.loadGifResource(style.getDrawableRes(0), style.getMipmapRes(0))
        // Removing before posting restarts the timer. With motions 1 s apart and delayMs 3000, the
        // idle avatar returns 3 s after the second motion.
        avatarView.removeCallbacks(resetAvatarRunnable)
        avatarView.postDelayed(resetAvatarRunnable, delayMs)
    }

    /**
     * Drops both pending runnables, for example before the views are discarded.
     */
    fun cancelCallbacks() {
        chatLayout.removeCallbacks(hideChatRunnable)
        avatarView.removeCallbacks(resetAvatarRunnable)
    }

    fun appendText(content: String, delayMs: Long) {
        text += content
        chatText.text = text

        if (chatLayout.visibility != View.VISIBLE) {
            chatLayout.visible()
        }

        // Each append pushes the hide back by delayMs from now.
        chatLayout.removeCallbacks(hideChatRunnable)
        chatLayout.postDelayed(hideChatRunnable, delayMs)
    }

}
