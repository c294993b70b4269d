/*
 * Binds two kinds of reading card in a grid, and makes the type-one cards in a row share the
 * height of the tallest one measured so far. After a type-one card is bound, its height is checked
 * on the next frame against a per-row cache. A taller card raises the cached height and rebinds
 * its row, while a shorter card is stretched to the cached height.
 */
package com.alraren.ruizhidian.chinesereading

import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ReadCardEntity

class CRReadCardAdapter(list: ArrayList<ReadCardEntity>) :
    BaseMultiItemQuickAdapter<ReadCardEntity, BaseViewHolder>(list) {
    /**
     * Used as the row width only when no GridLayoutManager is found, and always as the size of the
     * range that is rebound.
     */
    private val spanCount = 2
    /**
     * Maps each row index to the tallest height measured for it; 0 means that row has not been
     * measured yet.
     */
    private val heightCache = SparseIntArray()

    init {
        addItemType(1, R.layout.item_read_card_one)
        addItemType(2, R.layout.item_read_card_two)
    }

    override fun convert(holder: BaseViewHolder, item: ReadCardEntity) {
        when (holder.itemViewType) {
            1 -> convertCardOne(holder, item)
            2 -> convertCardTwo(holder, item)
        }
    }

    /**
     * Rows are keyed by index, so stale heights stay in place until this is called after the list
     * changes.
     */
    fun clearHeights() {
        heightCache.clear()
    }

    private fun convertCardOne(holder: BaseViewHolder, item: ReadCardEntity) {
        // innerIndex 3 or 4 selects the other background; every other value, 2 included, keeps
        // this one.
        var imgResId = R.mipmap.dsk_btl022
        when (item.innerIndex) {
            0, 1 -> {}
            3, 4 -> imgResId = R.mipmap.dsk_btl024
        }
        holder.setImageResource(R.id.iv_bg, imgResId)
        holder.setText(R.id.tv_title, item.innerTitle)
        holder.setText(R.id.tv_content, item.content)
        // Only type-one cards take part in height matching; type-two cards keep their own height.
        syncItemHeight(holder)
    }

    private fun convertCardTwo(holder: BaseViewHolder, item: ReadCardEntity) {
        holder.setText(R.id.rtv_content, item.content)
        holder.setText(R.id.tv_title, item.innerTitle)
    }

    private fun syncItemHeight(holder: BaseViewHolder) {
        val itemView = holder.itemView
        // Posting defers the check until after layout, so measuredHeight holds the real height.
        itemView.post { adjustItemHeight(holder, this, itemView) }
    }

    // Keeps all cards of a row at the height of the tallest one measured so far.
    private fun adjustItemHeight(
        holder: BaseViewHolder,
        adapter: CRReadCardAdapter,
        itemView: View
    ) {
        val position = holder.adapterPosition
        // -1 is RecyclerView.NO_POSITION: the holder is no longer bound, so there is no row to
        // update.
        if (position == -1) return

        // Rows come from the grid's span lookup, so full-span cards shift the rows after them.
        val grid = (itemView.parent as? RecyclerView)?.layoutManager as? GridLayoutManager
        val rowIndex = grid?.spanSizeLookup?.getSpanGroupIndex(position, grid.spanCount)
            ?: (position / adapter.spanCount)
        val currentHeight = itemView.measuredHeight
        val cachedRowMaxHeight = adapter.heightCache[rowIndex]

        when {
            cachedRowMaxHeight == 0 -> {
                adapter.heightCache.put(rowIndex, currentHeight)
            }

            // For example, position 2 measures 300 and is cached; position 3 then measures 400, so
            // the cache becomes 400 and positions 2–3 are rebound. On the rebind, position 2
            // measures 300 and is stretched to 400.
            currentHeight > cachedRowMaxHeight -> {
                adapter.heightCache.put(rowIndex, currentHeight)
                var startPos = if (grid == null) rowIndex * adapter.spanCount else position
                // Walks back from the current position until the previous position falls in
                // another row, so the rebind starts at the first card of the row.
                while (grid != null && startPos > 0 &&
                    grid.spanSizeLookup.getSpanGroupIndex(startPos - 1, grid.spanCount) == rowIndex
                ) startPos--
                adapter.notifyItemRangeChanged(startPos, adapter.spanCount)
            }

            // A card whose height equals the cached maximum falls through every case and is left
            // unchanged.
            currentHeight < cachedRowMaxHeight -> {
                itemView.layoutParams.height = cachedRowMaxHeight
                itemView.requestLayout()
            }
        }
    }

}
