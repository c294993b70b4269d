/*
 * Hosts the live-room chat input: an edit bar plus an emoji panel that takes the soft keyboard's
 * place below it. A SoftKeyBoardListener drives visibility and the edit bar's bottom margin.
 * Tapping the emoticon icon sets emojiPanelRequested and hides the keyboard, and the hidden
 * callback then shows the emoji panel at 216dp instead of dismissing the whole layout. The
 * keyboard-shown callback lifts the edit bar by the keyboard height, but only while portrait is
 * true, which updateOrientation keeps in step with configuration changes. Callers feed personal
 * emotion images through acceptEmotionImageData and attach send and text-change hooks to the
 * shared input.
 */
package com.alraren.ruizhidian.live.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.live.chatroom.adapter.PLVLCEmotionPersonalListAdapter
import com.alraren.ruizhidian.live.chatroom.utils.PLVChatroomUtils
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EditTextUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SoftKeyBoardListener
import com.easefun.polyv.livecommon.ui.widget.PLVImagePreviewPopupWindow
import com.plv.livescenes.model.PLVEmotionImageVO

class LiveEmojiLayout : FrameLayout {

    private lateinit var emojiLayout: RelativeLayout

    // tab 切换布局
    private lateinit var tabEmojiIv: ImageView
    private lateinit var tabPersonalIv: ImageView

    private lateinit var emojiRv: RecyclerView
    private lateinit var emojiPersonalRv: RecyclerView

    private lateinit var deleteMsgIv: ImageView
    private lateinit var sendMsgTv: TextView
    private lateinit var liveEditInfoLayout: LiveEditInfoLayout

    /**
     * Registered against the host Activity in initViews and released in onDetachedFromWindow.
     */
    private var keyBoardListener: SoftKeyBoardListener? = null
    //是否是表情面板引起的软键盘显示和关闭
    private var emojiPanelRequested = false
    /**
     * 是否是竖屏
     */
    private var portrait = false

    /**
     * Both constructors start in portrait; the context must be an Activity, since initViews casts
     * it for the keyboard listener and the cast throws otherwise.
     */
    constructor(context: Context) : super(context) {
        initViews(getContext())
        portrait = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(getContext())
        portrait = true
    }

    private fun switchTab(isEmoji: Boolean) {
        tabEmojiIv.isSelected = isEmoji
        tabPersonalIv.isSelected = isEmoji

        val selectedColor = Color.parseColor("#FF2B2C35")
        val unselectedColor = Color.parseColor("#FF202127")

        tabEmojiIv.setBackgroundColor(
            if (isEmoji) selectedColor else unselectedColor
        )

        tabPersonalIv.setBackgroundColor(
            if (isEmoji) unselectedColor else selectedColor
        )
        if (isEmoji) {
            emojiRv.visibility = View.VISIBLE
            sendMsgTv.visibility = View.VISIBLE
            deleteMsgIv.visibility = View.VISIBLE

            emojiPersonalRv.visibility = View.INVISIBLE
        } else {

            emojiRv.visibility = View.INVISIBLE

            sendMsgTv.visibility = View.INVISIBLE
            deleteMsgIv.visibility = View.INVISIBLE

            emojiPersonalRv.visibility = View.VISIBLE

        }
    }
    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.plvlc_chatroom_emoji_layout, this)

        emojiLayout = findViewById(R.id.rl_emoji)

        tabEmojiIv = findViewById(R.id.plvlc_emoji_tab_emoji_iv)
        tabPersonalIv = findViewById(R.id.plvlc_emoji_tab_personal_iv)

        emojiRv = findViewById(R.id.emoji_rv)
        emojiPersonalRv = findViewById(R.id.emoji_personal_rv)

        deleteMsgIv = findViewById(R.id.delete_msg_iv)
        sendMsgTv = findViewById(R.id.send_msg_tv)
        liveEditInfoLayout = findViewById(R.id.live_edit_info_layout)

        // Built-in emoji taps and the delete button both act on the edit bar's own input field, so
        // the panel and the edit bar edit the same text.
        PLVChatroomUtils.initEmojiList(emojiRv, liveEditInfoLayout.etInput)
        deleteMsgIv.setOnClickListener {
            PLVChatroomUtils.deleteInput(liveEditInfoLayout.etInput)
        }

        keyBoardListener = SoftKeyBoardListener(context as Activity?).also {
            it.setKeyBoardListener(object : SoftKeyBoardListener.IOnSoftKeyBoardChangeListener {

                // Read once when the listener is built; both callbacks change this same params
                // object and reassign it so the new bottom margin takes effect in the next layout
                // pass.
                private val editParams = liveEditInfoLayout.layoutParams as FrameLayout.LayoutParams

                override fun onKeyBoardHidden(height: Int) {
                    // A hide caused by the emoticon tap swaps the keyboard for the emoji panel and
                    // lifts the edit bar by 216dp; the flag is cleared so the next ordinary hide
                    // closes the whole layout instead.
                    if (emojiPanelRequested) {
                        emojiPanelRequested = false
                        emojiLayout.visibility = View.VISIBLE
                        editParams.bottomMargin = DeviceUtils.dpToPxRounded(context, 216)
                        liveEditInfoLayout.layoutParams = editParams
                    } else {
                        this@LiveEmojiLayout.visibility = View.GONE
                    }
                }

                override fun onKeyBoardShown(height: Int) {
                    // Ignored in landscape or for a zero height; otherwise the edit bar sits just
                    // above the keyboard (an 800px keyboard gives an 800px bottom margin) and the
                    // emoji panel is hidden so the two never overlap.
                    if (height > 0 && portrait) {
                        editParams.bottomMargin = height
                        liveEditInfoLayout.layoutParams = editParams
                        this@LiveEmojiLayout.visibility = View.VISIBLE
                        liveEditInfoLayout.visibility = View.VISIBLE
                        emojiLayout.visibility = View.GONE
                    }
                }
            })
        }

        // Only sets the flag and hides the keyboard; the panel itself appears later in
        // onKeyBoardHidden.
        liveEditInfoLayout.ivEmoticon.setOnClickListener {
            emojiPanelRequested = true
            EditTextUtils.hideSoftInput(context, this@LiveEmojiLayout)

        }
    }

    /**
     * Does nothing when the list is null or empty; otherwise fills the personal list, and tapping
     * an image reports its id to listener.
     */
    fun acceptEmotionImageData(
        emotionImages: List<PLVEmotionImageVO.EmotionImage>?,
        listener: ((String) -> Unit)?
    ) {
        if (EmptyUtils.isNotEmpty(emotionImages)) {
            // Created on the first preview and reused for later previews from this list, so one
            // popup instance serves them all.
            var popupWindow: PLVImagePreviewPopupWindow? =null
            PLVChatroomUtils.initEmojiPersonalList(emojiPersonalRv, 5, emotionImages, object :
                PLVLCEmotionPersonalListAdapter.OnViewActionListener {
                override fun onEmotionViewPreview(
                    emotionImage:
                    PLVEmotionImageVO.EmotionImage,
                    view: View
                ) {
                    if (popupWindow == null) {
                        popupWindow = PLVImagePreviewPopupWindow(context)
                    }
                    popupWindow?.showInTopCenter(emotionImage.url, view)

                }
                override fun onEmotionViewClick(emotionImage: PLVEmotionImageVO.EmotionImage) {
                    listener?.invoke(emotionImage.id)
                }
            })
        }
    }

    fun getEtInput(): EditText {
        return liveEditInfoLayout.etInput
    }

    fun addEditTextWatcher(listener: TextWatcher) {
        liveEditInfoLayout.etInput.addTextChangedListener(listener)
    }

    /**
     * Only records the orientation for the keyboard-shown callback to read; the layout already on
     * screen is not changed here.
     */
    fun updateOrientation(newConfig: Configuration) {
        val orientation = newConfig.orientation
        portrait = orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Opens the panel directly without the keyboard, using the same 216dp margin as the
     * emoticon-tap path so the edit bar sits on top of the panel.
     */
    fun showEmojiLayout() {
        this.visibility = View.VISIBLE
        liveEditInfoLayout.visibility = View.VISIBLE
        emojiLayout.visibility = View.VISIBLE

        val params = liveEditInfoLayout.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = DeviceUtils.dpToPxRounded(context,216)
        liveEditInfoLayout.layoutParams = params
    }

    /**
     * Releases the keyboard listener's registration when this view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyBoardListener?.removeLayoutListener()
    }

    /**
     * A touch that no child consumes dismisses the whole layout and the keyboard; since the flag
     * is false, the keyboard-hidden callback then also leaves the layout GONE.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        this.visibility = View.GONE
        EditTextUtils.hideSoftInput(context, this)
        return super.onTouchEvent(event)
    }

    /**
     * The panel's send button and the edit bar's send icon share one listener, so both send paths
     * behave the same.
     */
    fun setSendClickListener(listener: OnClickListener) {
        sendMsgTv.setOnClickListener(listener)
        liveEditInfoLayout.ivSend.setOnClickListener(listener)
    }
}
