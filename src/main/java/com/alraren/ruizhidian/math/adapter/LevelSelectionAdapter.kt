/*
 * Binds level cards in a RecyclerView list. Each LevelSelectionItem supplies an icon, name,
 * remaining study count, status and report flag, and onBindViewHolder turns the status into star
 * visibility, action label styling and lock icons. The adapter keeps its own mutable copy of the
 * items, which submitList replaces in full. Taps go to the onItemClick callback for every status
 * except LOCKED.
 */
package com.alraren.ruizhidian.math.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.math.model.LevelSelectionItem
import com.alraren.ruizhidian.utils.gone

class LevelSelectionAdapter(
    items: List<LevelSelectionItem>,
    private val onItemClick: (LevelSelectionItem) -> Unit) : RecyclerView.Adapter<LevelSelectionAdapter.ViewHolder>() {
    /**
     * A copy of the constructor list, so later changes to the caller's list are not seen here
     * until submitList replaces the contents.
     */
    private val itemList = items.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_level_selection_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.stageIcon.setImageResource(item.iconResId)
        holder.stageName.text = item.name
        // Every view is first reset to its default visibility because holders are recycled.
        // Without this, a card bound after a FINISHED or LOCKED one could still show that card's
        // stars or lock icon.
        holder.stars.visibility = View.GONE
        holder.leftStar.visibility = View.GONE
        holder.centerStar.visibility = View.GONE
        holder.rightStar.visibility = View.GONE
        holder.lockIcon.visibility = View.GONE
        holder.lockTopIcon.visibility = View.GONE
        holder.actionText.visibility = View.VISIBLE
        holder.studyCount.visibility = View.VISIBLE
        // A null studyCount is shown as 0.
        holder.studyCount.text = "剩余 ${item.studyCount ?: 0} 次"

        when (item.status) {
            LevelSelectionItem.Status.FINISHED -> {
                // Stars are clamped to 0..3 and revealed center first, then left, then right. A
                // value of 5 becomes 3 and shows all three, 2 shows center and left, and 0 shows
                // the star container with no stars.
                val starCount = item.stars.coerceIn(0, 3)
                holder.stars.visibility = View.VISIBLE
                holder.centerStar.visibility = if (starCount >= 1) View.VISIBLE else View.GONE
                holder.leftStar.visibility = if (starCount >= 2) View.VISIBLE else View.GONE
                holder.rightStar.visibility = if (starCount >= 3) View.VISIBLE else View.GONE
                holder.actionText.text = "去复习"
                holder.actionText.setBackgroundResource(R.drawable.bg_ai_math_btn_green)
                holder.actionText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }

            LevelSelectionItem.Status.DOING -> {
                holder.actionText.text = "正在学习"
                holder.actionText.setBackgroundResource(R.drawable.bg_ai_math_btn_yellow)
                holder.actionText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.rgbA55843))
            }

            LevelSelectionItem.Status.NORMAL -> {
                holder.actionText.text = "去学习"
                holder.actionText.setBackgroundResource(R.drawable.bg_ai_math_btn_red)
                holder.actionText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }

            // LOCKED report cards show only the top lock and hide the count and action. Other
            // locked cards keep the action view with its text cleared and a locked background, and
            // show the lock icon.
            LevelSelectionItem.Status.LOCKED -> {
                if (item.isReport) {
                    holder.studyCount.visibility = View.GONE
                    holder.actionText.visibility = View.GONE
                    holder.lockTopIcon.visibility = View.VISIBLE
                } else {
                    holder.actionText.visibility = View.VISIBLE
                    holder.actionText.text = ""
                    holder.actionText.setBackgroundResource(R.drawable.bg_ai_math_btn_locked)
                    holder.lockIcon.visibility = View.VISIBLE
                }
            }

            LevelSelectionItem.Status.HIDDEN -> {
                holder.actionText.gone()
            }

            else -> {

            }
        }
        // This runs after the status branch, so report cards hide the action and the count
        // whatever their status is.
        if (item.isReport) {
            holder.actionText.visibility = View.GONE
            holder.studyCount.visibility = View.GONE
        }
        // The listener captures the item bound at this point. Only LOCKED is filtered out, so
        // HIDDEN and any other status still reach onItemClick.
        holder.itemView.setOnClickListener {
            // Locked levels are not clickable
            if (item.status != LevelSelectionItem.Status.LOCKED) {
                onItemClick.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Looks up each child view once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stars: ImageView = view.findViewById(R.id.iv_stars)
        val leftStar: ImageView = view.findViewById(R.id.iv_left_star)
        val centerStar: ImageView = view.findViewById(R.id.iv_center_star)
        val rightStar: ImageView = view.findViewById(R.id.iv_right_star)
        val stageIcon: ImageView = view.findViewById(R.id.iv_stage_icon)
        val stageName: TextView = view.findViewById(R.id.tv_stage_name)
        val actionText: TextView = view.findViewById(R.id.tv_action)
        val lockIcon: ImageView = view.findViewById(R.id.iv_lock)
        val lockTopIcon: ImageView = view.findViewById(R.id.iv_lock_top)
        val studyCount: TextView = view.findViewById(R.id.tv_study_count)
    }

    /**
     * Replaces all items and redraws the whole list with notifyDataSetChanged, without any
     * per-item diff.
     */
    fun submitList(newItems: List<LevelSelectionItem>) {
        itemList.clear()
        itemList.addAll(newItems)
        notifyDataSetChanged()
    }

}
