/*
 * Base RecyclerView adapter that keeps its own list and pairs each change with the matching notify
 * call, so subclasses only bind data. onBindViewHolder looks the item up, wires the row click to
 * itemClickListener and then calls onBindItem. Child views get click handling only when a subclass
 * calls bindChildClick itself.
 */
package com.alraren.ruizhidian.comm

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.utils.setOnSingleClickListener

abstract class NewBaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    var itemClickListener: ((T, Int) -> Unit)? = null

    /**
     * 子控件点击监听
     * 参数：view、item、position
     */
    var childClickListener: ((View, T, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Out-of-range positions give null instead of throwing, and onBindViewHolder then skips that
     * holder.
     */
    open fun getItem(position: Int): T? = items.getOrNull(position)

    /**
     * Returns the live list itself, so it changes with later edits; copyItems gives a snapshot.
     */
    protected fun getDataList(): List<T> = items

    // ===== 数据管理 =====

    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    open fun addItem(item: T) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    /**
     * Example: with 3 items, adding 2 notifies a range starting at 3 with count 2.
     */
    open fun addItems(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    open fun insertItem(
        item: T,
        position: Int
    ) {
        // A position equal to the size is accepted and appends; anything outside 0..size is
        // ignored without notifying.
        if (position !in 0..items.size) return
        items.add(position, item)
        notifyItemInserted(position)
    }

    open fun removeAt(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    open fun setItem(position: Int, newItem: T) {
        if (position !in items.indices) return
        items[position] = newItem
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    open fun copyItems(): List<T> {
        return items.toList()
    }

    // ===== ViewHolder 生命周期 =====

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return

        // 统一点击逻辑（Adapter 内部自行处理）
        bindItemClick(holder, position)

        // 业务绑定
        onBindItem(holder, item, position)
    }

    protected abstract fun onBindItem(holder: VH, item: T, position: Int)

    // ===== 点击逻辑管理 =====

    open fun bindItemClick(holder: VH, position: Int) {
        // Uses the holder's current adapter position at click time, not the position captured at bind time.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // A holder being removed reports NO_POSITION, and its click is ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(currentPosition) ?: return@setOnClickListener

            itemClickListener?.invoke(item, currentPosition)
        }
    }

    /**
     * 请自行调用
     */
    open fun bindChildClick(view: View, position: Int) {
        view.setOnSingleClickListener {
            // Unlike bindItemClick, this uses the position passed in when the listener was set,
            // not the holder's position at click time.
            val item = getItem(position) ?: return@setOnSingleClickListener
            if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
            childClickListener?.invoke(view, item, position)
        }
    }
}
