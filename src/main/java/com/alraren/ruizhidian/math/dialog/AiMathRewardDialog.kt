/*
 * Shows the end-of-stage reward popup: a result badge, one to three lit stars, the teacher's
 * message and a scrolling list of classmate chat bubbles with avatars. Content can arrive through
 * newInstance or setContent at any time, but the view exists only between onCreateView and
 * onDestroyView. renderContent is called from both sides and returns early until rootView and
 * content are both present, so whichever comes last draws the screen. Avatar URLs travel in the
 * fragment arguments, while the content is kept only in a field. A listener set through
 * setOnDismissListener runs after each dismissal.
 */
package com.alraren.ruizhidian.math.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.math.bean.SettleChatsContent
import com.alraren.ruizhidian.utils.GlideUtil

class AiMathRewardDialog : AiMathFullscreenDialogFragment() {
    private var rootView: View? = null
    private var content: SettleChatsContent? = null
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Cycles through the avatar list by chat position, so with two URLs chat index 3 takes 3 % 2 =
     * 1. An empty list or a blank URL yields null instead of a string.
     */
    private fun pickAvatar(avatars: List<String>, index: Int): String? {
        if (avatars.isEmpty()) {
            return null
        }
        return avatars.getOrNull(index % avatars.size)?.takeIf { it.isNotBlank() }
    }

    private fun getClassmateAvatars(): List<String> {
        return arguments?.getStringArrayList(argClassmateAvatars) ?: emptyList()
    }

    private fun onCloseClicked(view: View) {
        view.let {
            dismiss()
        }
    }

    private fun renderContent() {
        val view = rootView ?: return
        val contentData = content ?: return
        // Clamps out-of-range counts: 5 shows the perfect badge like 3, and a negative count falls
        // to the pass badge with every star dark.
        val starCount = contentData.stars.coerceIn(0, 3)

        // Set result image based on stars
        view.findViewById<ImageView>(R.id.tv_result).setImageResource(
            when (starCount) {
                3 -> R.mipmap.icon_math_perfect
                2 -> R.mipmap.icon_math_nice
                else -> R.mipmap.icon_math_pass
            }
        )

        // Set teacher message
        view.findViewById<android.widget.TextView>(R.id.tv_teacher_message).text = contentData.teacherSpeech

        // Set stars
        val starViews = listOf(
            view.findViewById<ImageView>(R.id.iv_star_1),
            view.findViewById<ImageView>(R.id.iv_star_2),
            view.findViewById<ImageView>(R.id.iv_star_3)
        )
        // Lights the first stars by index, so a count of 2 gives lit, lit, dark.
        starViews.forEachIndexed { index, starView ->
            starView.setImageResource(
                if (index < contentData.stars.coerceIn(0, 3)) {
                    R.mipmap.icon_math_select_stage_header_star
                } else {
                    R.mipmap.icon_math_select_stage_header_star_dark
                }
            )
        }

        // Set classmate chats
        val conversationContent = view.findViewById<android.widget.LinearLayout>(R.id.ll_conversation_content)
        val conversationScrollView = view.findViewById<android.widget.ScrollView>(R.id.ll_conversation)
        // Clears earlier rows so a second render, such as setContent after the view exists, does
        // not duplicate the chats.
        conversationContent.removeAllViews()

        val classmateAvatars = getClassmateAvatars()
        // Blank chat strings are dropped before indexing, so avatar cycling follows the visible
        // rows only.
        val classmateChats = contentData.classmateChats.filter { it.isNotBlank() }

        classmateChats.forEachIndexed { index, chatText ->
            val chatItem = layoutInflater.inflate(R.layout.item_ai_math_reward_chat, conversationContent, false)
            val avatarImageView = chatItem.findViewById<ImageView>(R.id.iv_avatar)
            GlideUtil.loadImageWithContext(
                chatItem.context,
                pickAvatar(classmateAvatars, index),
                avatarImageView,
                R.mipmap.user_default_avatar_mine
            )
            chatItem.findViewById<android.widget.TextView>(R.id.tv_content).text = chatText
            conversationContent.addView(chatItem)
        }

        // Scroll to bottom to show latest chats
        conversationScrollView.post {
            // Runs inside post so the scroll happens after the rows added above have gone through
            // layout and the full content height is known.
            scrollToBottom(conversationScrollView)
        }
    }

    private fun scrollToBottom(scrollView: android.widget.ScrollView) {
        scrollView.fullScroll(android.widget.ScrollView.FOCUS_DOWN)
    }

    fun setContent(content: SettleChatsContent) {
        this.content = content
        renderContent()
    }

    fun setOnDismissListener(listener: () -> Unit): AiMathRewardDialog {
        onDismissListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets the layout's own shape show, with the screen
            // behind dimmed to 0.6.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setDimAmount(0.6f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ai_math_reward, container, false)
        // Stored before renderContent below, which needs it; content given to newInstance is first
        // drawn at this point.
        rootView = view
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            onCloseClicked(it)
        }
        renderContent()
        return view
    }

    override fun onDestroyView() {
        // Cleared so a later setContent only stores the data and renderContent skips the detached
        // views.
        rootView = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismissal handling, on every dismissal, whether from the
        // close button or any other path.
        onDismissListener?.invoke()
    }

    companion object {
        private const val argClassmateAvatars = "arg_classmate_avatars"

        fun newInstance(
            content: SettleChatsContent? = null,
            classmateAvatarUrls: List<String> = emptyList()
        ): AiMathRewardDialog {
            return AiMathRewardDialog().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because Bundle stores string lists in that type;
                    // getClassmateAvatars reads the same key back.
                    putStringArrayList(argClassmateAvatars, ArrayList(classmateAvatarUrls))
                }
                if (content != null) {
                    setContent(content)
                }
            }
        }
    }
}
