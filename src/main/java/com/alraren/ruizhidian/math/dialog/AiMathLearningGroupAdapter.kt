package com.alraren.ruizhidian.math.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.databinding.ItemAiMathLearningGroupMemberBinding
import com.alraren.ruizhidian.utils.GlideUtil

/**
 * The list is held as passed in. Changes to it show only after a notify call.
 */
class AiMathLearningGroupAdapter(
    private val members: List<Member>
) : RecyclerView.Adapter<AiMathLearningGroupAdapter.MemberViewHolder>() {

    data class Member(
        val name: String,
        val avatarUrl: String
    )

    class MemberViewHolder(
        val binding: ItemAiMathLearningGroupMemberBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = ItemAiMathLearningGroupMemberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // The position always indexes members because getItemCount reports members.size.
        val member = members[position]
        holder.binding.tvName.text = member.name
        GlideUtil.loadImageWithContext(
            holder.binding.root.context,
            member.avatarUrl,
            holder.binding.ivAvatar,
            R.mipmap.user_default_avatar_mine
        )
    }

    override fun getItemCount(): Int = members.size
}
