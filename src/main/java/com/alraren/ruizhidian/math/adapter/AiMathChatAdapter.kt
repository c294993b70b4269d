/*
 * Renders a chat list with three row layouts: system rows, AI rows on the left and user rows on
 * the right, chosen by each message's type. The adapter owns its message list and changes it only
 * through addMessage, clearMessages, setMessages, updateMessage and appendText. Each of these
 * sends the matching notify call. appendText grows a text message by replacing it with a copy that
 * has longer content, then notifies with a payload. The payload overload of onBindViewHolder then
 * sets only the text view and skips a full rebind and any image reload. Callers must pass
 * positions in this adapter's list.
 */
package com.alraren.ruizhidian.math.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.databinding.ItemChatLeftBinding
import com.alraren.ruizhidian.databinding.ItemChatRightBinding
import com.alraren.ruizhidian.databinding.ItemChatSystemBinding
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * A list passed in is stored as is, so editing it elsewhere without a notify call leaves the
 * RecyclerView out of step.
 */
class AiMathChatAdapter(
    private val messages: MutableList<AiMathChatMessage> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 左边aiDemo
    class OthersViewHolder(val binding: ItemChatLeftBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 右边自己的
    class MeViewHolder(val binding: ItemChatRightBinding) :
        RecyclerView.ViewHolder(binding.root)

    // 系统消息
    class SystemViewHolder(val binding: ItemChatSystemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * The message type becomes the view type, and onCreateViewHolder throws for any value other
     * than the three known constants.
     */
    override fun getItemViewType(position: Int): Int = messages[position].type

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AiMathChatMessage.TYPE_SYSTEM -> SystemViewHolder(
                ItemChatSystemBinding.inflate(inflater, parent, false)
            )

            AiMathChatMessage.TYPE_AI -> OthersViewHolder(
                ItemChatLeftBinding.inflate(inflater, parent, false)
            )

            AiMathChatMessage.TYPE_USER -> MeViewHolder(
                ItemChatRightBinding.inflate(inflater, parent, false)
            )

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages[position]
        when (holder) {
            is OthersViewHolder -> {
                val binding = holder.binding
                binding.tvContent.text = msg.content
                // The avatar is reloaded on every full bind; loading into ivAvatar replaces any
                // earlier request left on a recycled holder.
                Glide.with(binding.root).load(msg.avatar).into(binding.ivAvatar)
            }

            is MeViewHolder -> {
                val binding = holder.binding
                // 根据 contentType 在文本泡和图片之间切换（2 为图片）
                val isImage = msg.contentType == AiMathChatMessage.CONTENT_TYPE_IMAGE
                // Both visibilities are set on every bind because holders are recycled. Otherwise
                // a row reused from an image message would keep its image showing beside the text.
                binding.tvContent.visibility = if (isImage) View.GONE else View.VISIBLE
                binding.ivContent.visibility = if (isImage) View.VISIBLE else View.GONE
                if (isImage) {
                    // 图片地址经 toGlideUrl 转换后加载
                    Glide.with(binding.root)
                        .load(GlideUtil.toGlideUrl(msg.imageUrl))
                        .into(binding.ivContent)
                } else {
                    // 文本内容
                    binding.tvContent.text = msg.content
                    // Clears any earlier image request on a recycled holder, so a stale image
                    // cannot finish loading into the now hidden view.
                    Glide.with(binding.root).clear(binding.ivContent)
                }
            }

            is SystemViewHolder -> {
                val binding = holder.binding
                binding.tvContent.text = msg.content
            }
        }
    }

    /**
     * 带 payload 的局部绑定。
     * payload 含 [PAYLOAD_TEXT_ONLY] 时只更新 tvContent，不重新加载图片；
     * 其他情况走默认全量绑定流程。
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView may merge several payloads into this list, so the check is membership. An
        // empty list means a full change and goes to super, which calls the two-argument bind.
        if (payloads.contains(PAYLOAD_TEXT_ONLY)) {
            val msg = messages[position]
            when (holder) {
                is OthersViewHolder -> holder.binding.tvContent.text = msg.content
                is MeViewHolder -> {
                    // 1 为文本
                    if (msg.contentType == AiMathChatMessage.CONTENT_TYPE_TEXT) {
                        holder.binding.tvContent.text = msg.content
                    }
                }
                is SystemViewHolder -> holder.binding.tvContent.text = msg.content
            }
            // Returning here keeps the image and avatar loads from running again.
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }


    // 追加消息
    fun addMessage(message: AiMathChatMessage) {
        messages.add(message)
        // The new item is always last, so its index is the new size minus one.
        notifyItemInserted(messages.size - 1)
    }

    // 清空消息
    fun clearMessages() {
        messages.clear()
        // With no finer change information, every visible row is rebound.
        notifyDataSetChanged()
    }

    // 批量替换
    fun setMessages(newMessages: List<AiMathChatMessage>) {
        messages.clear()
        // addAll copies the elements in, so later edits to newMessages do not reach the adapter.
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    /**
     * 就地更新指定索引的消息。
     * 必须传同一条消息在 [messages] 中的位置；越界时安全 no-op。
     */
    fun updateMessage(position: Int, message: AiMathChatMessage) {
        // Positions outside the list are ignored and send no notify call.
        if (position in messages.indices) {
            messages[position] = message
            notifyItemChanged(position)
        }
    }

    /**
     * Returns null instead of throwing for an out-of-range position.
     */
    fun getMessageAt(position: Int): AiMathChatMessage? = messages.getOrNull(position)

    /**
     * 就地追加文本到指定索引消息的 content，并发 partial bind（仅 tvContent）。
     * 比 [updateMessage] 少一次完整 VH 绑定。
     *
     * 越界、追加内容为空或消息不是文本内容时 no-op。
     */
    fun appendText(position: Int, appendedText: String) {
        // An empty append would change nothing, so no notify call is sent.
        if (position !in messages.indices || appendedText.isEmpty()) return
        val current = messages[position]
        // 只处理文本类型（1），避免给图片写 content 字符串
        if (current.contentType != AiMathChatMessage.CONTENT_TYPE_TEXT) return
        // For example, content "x = " with "3.5" appended becomes "x = 3.5" in a new copy stored
        // at the same index.
        messages[position] = current.copy(content = current.content + appendedText)
        // The payload sends this change through the text-only branch of the three-argument bind.
        notifyItemChanged(position, PAYLOAD_TEXT_ONLY)
    }

    /**
     * This marker is only checked by the payload overload above.
     */
    private companion object {
        /** 局部更新 payload 标记，供 onBindViewHolder(holder, position, payloads) 使用 */
        const val PAYLOAD_TEXT_ONLY = "payload_text_only"
    }
}
