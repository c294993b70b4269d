/*
 * Builds the live room's portrait interaction overlay: the chat list, the bottom bar with input,
 * like, gift and goods controls, a floating like-icon animation, a goods snap-up card and the
 * link-mic bar. Three flags drive what is shown: isLive, isLiving and isGoodsShowing. setViewState
 * applies them, and callers change them through setIsLive, setIsLiving and updateGoodsPush.
 * handleConfigChange hides the whole overlay outside portrait. A like tap first checks login, then
 * plays the animation and calls the external listener.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.LivePushGoodsInfoBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.live.adapter.ChatListAdapter
import com.alraren.ruizhidian.live.chatroom.widget.PLVLCLikeIconView
import com.alraren.ruizhidian.live.linkmic.PLVLCLinkMicControlBar
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.RecyclerViewScrollHelper
import com.easefun.polyv.livecommon.ui.widget.itemview.PLVBaseViewData
import com.plv.socket.event.chat.IPLVIdEvent

class LiveInteractiveLayout : ConstraintLayout {

    /**
     * Both views are nullable and used only through safe calls, so a missing view is skipped
     * instead of failing.
     */
    private var likesView: PLVLCLikeIconView? = null
    private var goodsLayout: LiveGoodsSnapUpLayout? = null
    private lateinit var rvChatList: RecyclerView
    private lateinit var liveBottomLayout: LiveBottomLayout
    private lateinit var linkMicBar: PLVLCLinkMicControlBar
    private lateinit var chatListAdapter: ChatListAdapter

    /**
     * The goods card shows only when all three flags are true at the moment setViewState runs.
     */
    private var isLive = false
    private var isLiving = false
    private var isGoodsShowing = false
    private var likeClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context)
        // isLive is set after initView, so the setViewState call inside initView still sees it as
        // false and hides the goods card.
        isLive = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        isLive = true
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.layout_live_interactive, this)
        liveBottomLayout = findViewById(R.id.live_bottom_layout)
        likesView = findViewById(R.id.likes_view)
        goodsLayout = findViewById(R.id.goods_layout)
        rvChatList = findViewById(R.id.rv_chat_list)
        linkMicBar = findViewById(R.id.link_mic_bar)
        chatListAdapter = ChatListAdapter(context)
        rvChatList.adapter = chatListAdapter

        // Loaded once and reused for every like tap.
        val likeClickAnim: Animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_like_small_large)
        liveBottomLayout.ivLike.setOnClickListener {
            // With no user id the tap opens the login route, and no animation or listener call
            // follows.
            if (!TextUtils.isEmpty(UserInformation.getInstance().dkaUserId)) {
                liveBottomLayout.ivLike.setImageResource(R.mipmap.icon_like_click)
                // Floats a single icon after 200 ms.
                showLikes(1)
                liveBottomLayout.ivLike.startAnimation(likeClickAnim)
                likeClickListener?.invoke()
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }

        }
        // Chat and bottom-bar items start hidden until the live state is known.
        setViewState(View.GONE)
    }

    /**
     * i applies only to the chat list and the three bottom-bar items; the goods card ignores i and
     * is decided from the flags alone.
     */
    private fun setViewState(i: Int) {
        if (isGoodsShowing && isLiving && isLive) {
            goodsLayout?.visibility = View.VISIBLE
        } else {
            goodsLayout?.visibility = View.GONE
        }
        rvChatList.visibility = i
        liveBottomLayout.flInputLayout.visibility = i
        liveBottomLayout.flLikeLayout.visibility = i
        liveBottomLayout.ivLiveGift.visibility = i
    }


    /**
     * Runs as a chain through postDelayed: each step adds one icon, then reschedules with
     * countDown - 1. For example, countDown 3 with 200 ms gives icons at 200, 400 and 600 ms; zero
     * or a negative count adds nothing.
     */
    private fun scheduleLikeAnimation(delayMillis: Long, countDown: Int) {
        if (countDown < 1) {
            return
        }

        postDelayed({ doLikeAnimation(delayMillis, countDown) }, delayMillis)
    }

    private fun doLikeAnimation(delayMillis: Long, countDown: Int) {
        likesView?.addLikeIcon(1)
        scheduleLikeAnimation(delayMillis, countDown - 1)
    }


    /**
     * A null config counts as not portrait and hides the overlay. In portrait the interactive
     * items show only when isLive and isLiving are both true.
     */
    fun handleConfigChange(newConfig: Configuration?) {
        val orientation = newConfig?.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            visibility = View.VISIBLE
            if (isLive) {
                if (isLiving) {
                    setViewState(VISIBLE)
                } else {
                    setViewState(GONE)
                }
            } else {
                setViewState(GONE)
            }
        } else {
            visibility = View.GONE
        }
    }

    fun getLinkMicBar(): PLVLCLinkMicControlBar {
        return linkMicBar
    }

    /**
     * Capped at five icons, so showLikes(12) plays five icons over one second.
     */
    fun showLikes(likesCount: Int) {
        scheduleLikeAnimation(200, Math.min(5, likesCount))
    }

    /**
     * Null or empty lists are ignored; after appending, the list scrolls to the newest item.
     */
    fun addChatMessages(chatList: List<PLVBaseViewData<*>>?) {
        if (chatList == null || chatList.isEmpty()) {
            return
        }

        chatListAdapter.addData(chatList)
        RecyclerViewScrollHelper.scrollToPosition(rvChatList, chatListAdapter.itemCount - 1)
    }

    /**
     * isClose hides the input and emoticon and shows the tip view; isAllClose only picks which of
     * the two tip texts appears.
     */
    fun updateInputState(isClose: Boolean, isAllClose: Boolean) {
        if (isClose) {
            liveBottomLayout.etInput.visibility = View.GONE
            liveBottomLayout.ivEmoticon.visibility = View.GONE
            liveBottomLayout.tvCloseTips.visibility = View.VISIBLE
            if (isAllClose) {
                liveBottomLayout.tvCloseTips.text = "聊天室已关闭"
            } else {
                liveBottomLayout.tvCloseTips.text = "您已被禁言"
            }
        } else {
            liveBottomLayout.etInput.visibility = View.VISIBLE
            liveBottomLayout.ivEmoticon.visibility = View.VISIBLE
            liveBottomLayout.tvCloseTips.visibility = View.GONE
        }
    }

    /**
     * Without login the field can't take focus, so text can't be typed into it.
     */
    fun setEditTextParams(isLogin: Boolean) {
        liveBottomLayout.etInput.isFocusable = isLogin
        liveBottomLayout.etInput.isFocusableInTouchMode = isLogin
    }

    /**
     * Sets the text of the message input field.
     */
    fun setEtInputContent(inputContent: String) {
        liveBottomLayout.etInput.setText(inputContent)
    }

    /**
     * Sets the click listener of the goods icon.
     */
    fun setGoodsClickListener(listener: OnClickListener) {
        liveBottomLayout.ivGoods.setOnClickListener(listener)
    }

    /**
     * Only stores the flag; the views change at the next setViewState call.
     */
    fun setIsLive(isLive: Boolean) {
        this.isLive = isLive
    }

    /**
     * When isLive is set, this passes VISIBLE to the chat and bottom items whatever the new value
     * is, while the goods card still follows isLiving.
     */
    fun setIsLiving(isLiving: Boolean) {
        this.isLiving = isLiving
        if (isLive) {
            setViewState(VISIBLE)
        }
    }

    /**
     * Sets the click listener of the emoticon icon.
     */
    fun setIvEmoticonClickListener(listener: OnClickListener) {
        liveBottomLayout.ivEmoticon.setOnClickListener(listener)
    }


    fun setLikeClickListener(listener: () -> Unit) {
        likeClickListener = listener
    }

    /**
     * Null, zero or negative counts hide the label; otherwise DateUtil.formatPeopleCount formats
     * the number.
     */
    fun setLikeNumber(num: Long?) {
        if (num != null && num > 0) {
            liveBottomLayout.tvLikeNumber.visibility = View.VISIBLE
            liveBottomLayout.tvLikeNumber.text = DateUtil.formatPeopleCount(num)
        } else {
            liveBottomLayout.tvLikeNumber.visibility = View.GONE
        }
    }

    fun setLiveBottomLayoutVisibility(isVisibility: Boolean) {
        if (isVisibility) {
            liveBottomLayout.visibility = View.VISIBLE
        } else {
            liveBottomLayout.visibility = View.GONE
        }
    }


    fun setLiveGiftClickListener(listener: OnClickListener) {
        liveBottomLayout.ivLiveGift.setOnClickListener(listener)

    }

    /**
     * Clears everything only when the id is null or empty and isRemoveAll is true. Otherwise it
     * removes the first IPLVIdEvent whose id matches, and returns right away so the loop stops
     * over the list it just changed. A null id with isRemoveAll false matches only events whose id
     * is also null.
     */
    fun removeChatMessage(messageId: String?, isRemoveAll: Boolean) {
        if ((messageId == null || messageId.isEmpty()) && isRemoveAll) {
            chatListAdapter.clearData()
            chatListAdapter.notifyDataSetChanged()
            return
        }

        val chatList = chatListAdapter.data
        for (chat in chatList) {
            val data = chat.data
            if (data is IPLVIdEvent && TextUtils.equals(messageId, data.id)) {
                chatList.remove(chat)
                chatListAdapter.notifyDataSetChanged()

                return
            }
        }
    }

    /**
     * Ignored unless live and living. A null goodsInfo clears isGoodsShowing but is still passed
     * to bindData. The card's visibility changes only at the next setViewState call.
     */
    fun updateGoodsPush(goodsInfo: LivePushGoodsInfoBean?, sessionId: String?, pushStatus: Int?) {
        if (isLive && isLiving) {
            isGoodsShowing = goodsInfo != null
            goodsLayout?.bindData(goodsInfo, sessionId, pushStatus)
        }
    }
}
