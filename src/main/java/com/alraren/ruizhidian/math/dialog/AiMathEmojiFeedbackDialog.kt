/*
 * A short-lived fullscreen feedback dialog that shows an emoji icon and a "+score" label for an
 * EmojiBubbleContent, and closes itself after a fixed delay or on any tap. Content may arrive
 * before or after the view is inflated. showContent stores it, and refreshView draws only when
 * both the root view and the content are present, so whichever of the two arrives second draws it.
 * Each showContent call and each view creation restarts one dismiss timer on a main-thread
 * Handler, and onDestroyView cancels it. The icon type prefers the raw JSON "type", and the score
 * prefers the typed field with the raw JSON as fallback.
 */
package com.alraren.ruizhidian.math.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.math.bean.EmojiBubbleContent
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.click
import org.json.JSONObject

class AiMathEmojiFeedbackDialog : AiMathFullscreenDialogFragment() {

    companion object {
        /**
         * Counted from the most recent showContent or view creation.
         */
        private const val DISMISS_DELAY_MS = 1800L

        fun newInstance(content: EmojiBubbleContent): AiMathEmojiFeedbackDialog {
            return AiMathEmojiFeedbackDialog().apply {
                showContent(content)
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var rootView: View? = null
    private var content: EmojiBubbleContent? = null
    /**
     * Never changed here, so getDimAmount always returns 0f.
     */
    private var dimAmount: Float = 0f

    override fun getDimAmount(): Float {
        return dimAmount
    }

    /**
     * Can be called before the dialog is shown. refreshView then returns early, and onCreateView
     * draws the stored content.
     */
    fun showContent(content: EmojiBubbleContent) {
        this.content = content
        refreshView()
        scheduleAutoDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Stored as rootView before refreshView runs, so content set earlier by showContent is
        // drawn at once.
        return inflater.inflate(R.layout.dialog_ai_math_emoji_feedback, container, false).apply {
            this@AiMathEmojiFeedbackDialog.rootView = this
            click {
                dismissAllowingStateLoss()
            }
            refreshView()
        }.also {
            scheduleAutoDismiss()
        }
    }

    override fun onDestroyView() {
        // Removing every pending post stops a delayed dismiss from firing after the view is gone.
        handler.removeCallbacksAndMessages(null)
        rootView = null
        super.onDestroyView()
    }

    private fun refreshView() {
        val currentView = rootView ?: return
        val currentContent = content ?: return
        val ivFeedback = currentView.findViewById<ImageView>(R.id.iv_emoji_feedback)
        val tvScore = currentView.findViewById<TextView>(R.id.tv_emoji_score)

        ivFeedback.setImageResource(resolveIconRes(resolveType(currentContent)))
        tvScore.text = formatScore(resolveScore(currentContent))
    }

    /**
     * Precedence is raw "type", then type, then action, then emojiType even if blank; unparseable
     * raw counts as blank. Example: raw {"type":"perfect"} with type "encourage" yields "perfect".
     */
    private fun resolveType(content: EmojiBubbleContent): String? {
        val fromRaw = runCatching {
            JSONObject(content.raw).optString("type")
        }.getOrDefault("")
        return fromRaw.takeUnless { it.isNullOrBlank() }
            ?: content.type.takeUnless { it.isNullOrBlank() }
            ?: content.action.takeUnless { it.isNullOrBlank() }
            ?: content.emojiType
    }

    private fun resolveScore(content: EmojiBubbleContent): Long {
        // A typed score of 0 counts as missing. Example: score 0 with raw {"score":5} shows +5.
        return content.score.takeIf { it != 0L } ?: parseScore(content.raw)
    }

    private fun parseScore(raw: String): Long {
        if (raw.isBlank()) return 0L

        val direct = runCatching {
            JSONObject(raw).optLong("score")
        }.getOrDefault(0L)
        if (direct != 0L) return direct

        // The raw payload may be a JSON string that itself wraps the JSON object
        val nested = JsonUtils.fromJson(raw, String::class.java) ?: ""
        // Stops when unwrapping yields nothing or the same text, so the same string is not parsed
        // a second time.
        if (nested.isBlank() || nested == raw) return 0L
        return runCatching { JSONObject(nested).optLong("score") }.getOrDefault(0L)
    }

    private fun formatScore(score: Long): String {
        // Negative scores show as +0. Example: -3 gives "+0", and 12 gives "+12".
        return "+${score.coerceAtLeast(0L)}"
    }

    @DrawableRes
    private fun resolveIconRes(type: String?): Int {
        // Only "perfect", trimmed and matched case-insensitively, picks the perfect icon. Null,
        // blank or any other type gets the encourage icon.
        return if (type.orEmpty().trim().equals("perfect", ignoreCase = true)) {
            R.mipmap.icon_math_evaluate_perfert
        } else {
            R.mipmap.icon_math_evaluate_encourage
        }
    }

    private fun scheduleAutoDismiss() {
        // Clearing first keeps a single pending dismiss, so a new showContent restarts the full
        // 1800 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ dismissAllowingStateLoss() }, DISMISS_DELAY_MS)
    }
}
