/*
 * A list adapter for picking course goods. Each row shows the goods name, a cover image, a label
 * for off-shelf or stopped-sale goods, and a selection look. The selection look comes from
 * updateSelectState on both full binds and PAYLOAD_CHECKED partial binds, so a select-all redraws
 * only the border and icons. The groupMustSelect flag is fixed at construction. When it is true,
 * every selectable row shows the checked look whatever its isChecked value.
 */
package com.alraren.ruizhidian.qigou

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkOpenCourseGoodsInfo
import com.alraren.ruizhidian.comm.NewBaseAdapter
import com.alraren.ruizhidian.databinding.ItemQiGouAddToCardBinding
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible

class QiGouPkSelectCourseAdapter(
    private val groupMustSelect: Boolean
) : NewBaseAdapter<PkOpenCourseGoodsInfo, QiGouPkSelectCourseAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemQiGouAddToCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // Payload that refreshes only the selection state of an item
        const val PAYLOAD_CHECKED = 1
    }

    /**
     * Records only the last value passed to setAllChecked; toggling single items does not
     * recompute it.
     */
    private var allChecked = false
    var onItemClickListener: ((PkOpenCourseGoodsInfo, Int) -> Unit)? = null

    fun isAllChecked(): Boolean = allChecked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemQiGouAddToCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindItem(holder: MyViewHolder, item: PkOpenCourseGoodsInfo, position: Int) {
        // The listener gets the position captured at this bind.
        holder.binding.rclParent.setOnClickListener { onItemClickListener?.invoke(item, position) }
        holder.binding.apply {
            tvGoodsName.text = item.goodsName
            GlideUtil.loadImageWithContext(
                holder.itemView.context,
                item.goodsCoverUrl ?: "",
                ivGoods,
                R.mipmap.default_10_9
            )
            // The off-shelf check comes first. saleStatus is only looked at when onlineStatus is
            // 5, and the label is hidden only when saleStatus is also 1.
            if (item.onlineStatus != 5) {
                tvStatus.text = "已下架"
                tvStatus.visible()
            } else {
                if (item.saleStatus != 1) {
                    tvStatus.text = "已停售"
                    tvStatus.visible()
                } else {
                    tvStatus.gone()
                }
            }
            updateSelectState(this, item)
        }
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base adapter's full bind runs, which redraws every view.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A position past the end of the list leaves the row as it is.
        val item = getDataList().getOrNull(position) ?: return
        // Payloads other than PAYLOAD_CHECKED are ignored.
        payloads.forEach { payload ->
            if (payload == PAYLOAD_CHECKED) {
                updateSelectState(holder.binding, item)
            }
        }
    }

    private fun updateSelectState(
        binding: ItemQiGouAddToCardBinding,
        item: PkOpenCourseGoodsInfo
    ) {
        // The first matching case wins. A row that cannot open shows the disabled icon plus the
        // status text. A row that can open but not be selected shows the disabled icon with no
        // text. Only rows passing both checks look at the group flag or isChecked.
        if (!item.isCanOpen()) {
            binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
            binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_cannot)
            binding.rtvStatus.visible()
            binding.rtvStatus.text = item.relateGoodsStatusDesc?:""
        } else if (!item.isCanSelect) {
            binding.rtvStatus.gone()
            binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
            binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_cannot)
        } else {
            // This uses the select_checked icon, not the select_check icon used for a normal
            // checked item.
            if (groupMustSelect) {
                binding.rtvStatus.gone()
                binding.rclParent.setStrokeColor(Color.parseColor("#FF566F"))
                binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_checked)
            } else {
                if (item.isChecked) {
                    binding.rtvStatus.gone()
                    binding.rclParent.setStrokeColor(Color.parseColor("#FF566F"))
                    binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_check)
                } else {
                    binding.rtvStatus.gone()
                    binding.rclParent.setStrokeColor(Color.parseColor("#DDDDDD"))
                    binding.ivSelect.setImageResource(R.mipmap.icon_qg_select_normal)
                }
            }
        }
    }

    fun setAllChecked(checked: Boolean) {
        allChecked = checked
        // Only rows passing isCanOpen get their isChecked changed and a notify. For example, with
        // three items where the middle one cannot open, only rows 0 and 2 are refreshed. Rows that
        // can open but not be selected still have isChecked changed.
        for (index in getDataList().indices) {
            val item = getDataList()[index]
            if (item.isCanOpen()) {
                item.isChecked = checked
                notifyItemChanged(index,PAYLOAD_CHECKED)
            }
        }
    }
}
