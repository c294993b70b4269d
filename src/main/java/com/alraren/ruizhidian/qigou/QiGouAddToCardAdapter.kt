/*
 * Displays a list of goods, each with its bought or unbought badge, listing state and a check mark
 * the user can toggle. A full bind in onBindItem fills every view. A check change calls
 * notifyItemChanged with PAYLOAD_CHECK_CHANGED, and onBindViewHolder sends that to bindCheckState
 * alone. Row taps (onItemClick) and the allSelected setter both change isChecked on items in the
 * shared data list, then fire onSelectionChanged so the host can react, for example by calling
 * areAllSelectableChecked. Bought or non-selectable items are never toggled by either path.
 */
package com.alraren.ruizhidian.qigou

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QGPreconditionGoodsInfoBean
import com.alraren.ruizhidian.comm.NewBaseAdapter
import com.alraren.ruizhidian.databinding.ItemQiGouAddToCardBinding
import com.alraren.ruizhidian.utils.GlideUtil

class QiGouAddToCardAdapter : NewBaseAdapter<QGPreconditionGoodsInfoBean, QiGouAddToCardAdapter.MyViewHolder>() {

    /**
     * The setter changes only unbought, selectable items. It fires onSelectionChanged once after
     * the loop, even when no item changed.
     */
    var allSelected: Boolean = false
        set(value) {
            field = value
            getDataList().forEachIndexed { i, item ->
                if (!item.isBuy && item.isSelectable()) {
                    item.isChecked = value
                    notifyItemChanged(i, PAYLOAD_CHECK_CHANGED)
                }
            }
            onSelectionChanged?.invoke()
        }

    /**
     * Checked only in onItemClick, so it blocks row taps but not the allSelected setter.
     */
    var selectionLocked: Boolean = false
    var onSelectionChanged: (() -> Unit)? = null

    // True when there is at least one unbought selectable item and every such item is checked.
    fun areAllSelectableChecked(): Boolean {
        val selectable = getDataList().filter { !it.isBuy && it.isSelectable() }
        return selectable.isNotEmpty() && selectable.all { it.isChecked }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads the base adapter does a full rebind; with payloads only the check state
        // is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // getOrNull skips the partial bind if the position is no longer inside the data list.
        val item = getDataList().getOrNull(position) ?: return
        payloads.forEach { payload ->
            if (payload == PAYLOAD_CHECK_CHANGED) {
                bindCheckState(holder.binding, item)
            }
        }
    }

    override fun onBindItem(holder: MyViewHolder, item: QGPreconditionGoodsInfoBean, position: Int) {
        // The listener keeps the position from the last full bind; payload binds do not set it
        // again.
        holder.binding.rclParent.setOnClickListener { view ->
            onItemClick(item, this, position, view)
        }
        holder.binding.apply {
            tvGoodsName.text = item.goodsName
            // Only unbought items that cannot be selected get grey text; bought items keep the
            // dark colour.
            val nameColor = if (!item.isBuy && !item.isSelectable()) "#ADADAD" else "#333333"
            tvGoodsName.setTextColor(Color.parseColor(nameColor))
            GlideUtil.loadImageWithContext(
                holder.itemView.context,
                item.goodsCoverUrl ?: "",
                ivGoods,
                R.mipmap.default_10_9
            )

            if (item.isBuy) {
                rtvStatus.text = "已购"
                rtvStatus.setBackgroundColor(Color.parseColor("#EEFFEB"))
                rtvStatus.setStrokeColor(Color.parseColor("#34AB42"))
                rtvStatus.setTextColor(Color.parseColor("#34AB42"))
            } else {
                rtvStatus.text = "未购"
                rtvStatus.setBackgroundColor(Color.parseColor("#FFDFDD"))
                rtvStatus.setStrokeColor(Color.parseColor("#FF5770"))
                rtvStatus.setTextColor(Color.parseColor("#FF5770"))
            }

            when {
                // onlineState is tested before saleStatus, so an item failing both shows "已下架".
                // The label is hidden only when onlineState is 5 and saleStatus is 1.
                item.onlineState != 5 -> {
                    tvStatus.text = "已下架"
                    tvStatus.isVisible = true
                }
                item.saleStatus != 1 -> {
                    tvStatus.text = "已停售"
                    tvStatus.isVisible = true
                }
                else -> {
                    tvStatus.isVisible = false
                }
            }

            bindCheckState(this, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemQiGouAddToCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    private fun bindCheckState(
        binding: ItemQiGouAddToCardBinding,
        item: QGPreconditionGoodsInfoBean
    ) {
        // Branch order matters: a bought or non-selectable item shows the "cannot" icon and grey
        // stroke even if isChecked is true. Only unbought, selectable items reach the checked or
        // normal branches.
        when {
            item.isBuy -> {
                binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
                binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_cannot)
            }

            !item.isSelectable() -> {
                binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
                binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_cannot)
            }

            item.isChecked -> {
                binding.rclParent.setStrokeColor(Color.parseColor("#FF566F"))
                binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_check)
            }

            else -> {
                binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
                binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_normal)
            }
        }
    }

    inner class MyViewHolder(val binding: ItemQiGouAddToCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Compared by equality against each entry in the payload list, so any other payload is
         * ignored.
         */
        private const val PAYLOAD_CHECK_CHANGED = 1

        private fun onItemClick(
            item: QGPreconditionGoodsInfoBean,
            adapter: QiGouAddToCardAdapter,
            position: Int,
            view: View
        ) {
            // A tap toggles only when the item is unbought, selectable and selection is not
            // locked; otherwise it does nothing and fires no callback.
            if (!item.isBuy && !adapter.selectionLocked && item.isSelectable()) {
                item.isChecked = !item.isChecked
                adapter.notifyItemChanged(position, PAYLOAD_CHECK_CHANGED)
                adapter.onSelectionChanged?.invoke()
            }
        }
    }
}
