/*
 * Feeds chat messages into a RecyclerView with three row layouts: system notices, AI replies and
 * the user's own messages. Each message's type picks the view holder, and onBindItem sets the
 * row's text and, for AI and user rows, an avatar. appendText adds text to the end of an existing
 * message and redraws only that row.
 */
package com.alraren.ruizhidian.bigChinese

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.NewBaseAdapter
import com.alraren.ruizhidian.databinding.ItemChatBigChineseMeBinding
import com.alraren.ruizhidian.databinding.ItemChatBigChineseOthersBinding
import com.alraren.ruizhidian.databinding.ItemChatBigChineseSystemBinding
import com.alraren.ruizhidian.math.adapter.AiMathChatMessage

class BgChatAdapter: NewBaseAdapter<AiMathChatMessage, RecyclerView.ViewHolder>() {

    /**
     * A null item falls back to the system row type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: AiMathChatMessage.TYPE_SYSTEM
    }

    /**
     * Any type other than AI or user, including unknown ones, gets the system layout, which
     * matches the first branch of onBindItem.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AiMathChatMessage.TYPE_SYSTEM) {
            SystemVH(ItemChatBigChineseSystemBinding.inflate(inflater, parent, false))
        } else if (viewType == AiMathChatMessage.TYPE_AI) {
            OthersVH(ItemChatBigChineseOthersBinding.inflate(inflater, parent, false))
        } else if(viewType == AiMathChatMessage.TYPE_USER) {
            MineVH(ItemChatBigChineseMeBinding.inflate(inflater, parent, false))
        }else {
            SystemVH(ItemChatBigChineseSystemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Ignores out-of-range positions, empty text and non-text messages. For example, with three
     * messages, position 3 returns at once, while content "Hel" at position 0 plus "lo" becomes
     * "Hello". The message is replaced by a copy rather than changed in place, and then that row
     * is redrawn.
     */
    fun appendText(position: Int, appendedText: String) {
        if (position < 0 || position >= getDataList().size || appendedText.isEmpty()) return
        val message = getDataList()[position]
        if (message.contentType != AiMathChatMessage.CONTENT_TYPE_TEXT) return
        val updated = message.copy(content = message.content + appendedText)
        setItem(position, updated)
        notifyItemChanged(position)
    }

    /**
     * Each holder keeps its binding, so onBindItem can reach the row's views after a type check.
     */
    inner class SystemVH(private val binding: ItemChatBigChineseSystemBinding) :
        RecyclerView.ViewHolder(binding.root){
            fun getBinding(): ItemChatBigChineseSystemBinding {
                return binding
            }
        }

    inner class OthersVH(private val binding: ItemChatBigChineseOthersBinding) :
        RecyclerView.ViewHolder(binding.root){
            fun getBinding(): ItemChatBigChineseOthersBinding {
                return binding
            }
    }

    inner class MineVH(private val binding: ItemChatBigChineseMeBinding) :
        RecyclerView.ViewHolder(binding.root){
        fun getBinding(): ItemChatBigChineseMeBinding {
            return binding
        }
    }

    /**
     * AI rows load the avatar stored on the message, while user rows load the head image held by
     * the UserInformation instance. Both show the default avatar if loading fails.
     */
    override fun onBindItem(holder: RecyclerView.ViewHolder, item: AiMathChatMessage, position: Int) {
        if (holder is SystemVH) {
            holder.getBinding().rtvContent.text = item.content
        } else if (holder is OthersVH) {
            val binding = holder.getBinding()
            binding.rtvContent.text = item.content
            Glide.with(binding.root).load(item.avatar)
                .error(R.mipmap.user_default_avatar_mine)
                .into(binding.civAvatar)
        }else if (holder is MineVH) {
            val binding = holder.getBinding()
            binding.rtvContent.text = item.content
            Glide.with(binding.root).load(UserInformation.getInstance().headImg)
                .error(R.mipmap.user_default_avatar_mine)
                .into(binding.civAvatar)
        }
    }
}
