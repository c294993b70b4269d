/*
 * Binds stage items into rows that show the stage name. The row at selectedPosition shows the
 * current-stage group with an accent text colour. Every other row shows a status badge, which
 * takes one fixed background and stroke pair for finished stages and another pair for all other
 * stages. The owning view sets selectedPosition before it submits a list, so binding reads the new
 * value.
 */
package com.alraren.ruizhidian.bigChinese

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AiTeachPackStageInfo
import com.alraren.ruizhidian.comm.NewBaseAdapter
import com.alraren.ruizhidian.databinding.ItemBgStageStatusBinding
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible

class BGStageStatusAdapter : NewBaseAdapter<AiTeachPackStageInfo, BGStageStatusAdapter.MyViewHolder>() {

    /**
     * Zero-based row index, defaulting to the first row. An index outside the list highlights no
     * row.
     */
    var selectedPosition = 0

    override fun onBindItem(holder: MyViewHolder, item: AiTeachPackStageInfo, position: Int) {
        val context = holder.itemView.context
        holder.binding.apply {
            tvStageName.text = item.name

            // The selected row hides the status badge, so its finished state is not shown.
            if (selectedPosition == position) {
                groupCurStage.visible()
                rtvStatus.gone()
                tvStageName.setTextColor(ContextCompat.getColor(context, R.color.rgbA55843))
            }else {
                groupCurStage.gone()
                rtvStatus.visible()

                // Any status that does not match FINISHED's code, including an unknown one, gets
                // the second colour pair.
                if (item.status == BarrierStatus.FINISHED.code) {
                    rtvStatus.setBackgroundColor(Color.parseColor("#E4F1BF"))
                    rtvStatus.setStrokeColor(Color.parseColor("#73C765"))
                }else {
                    rtvStatus.setBackgroundColor(Color.parseColor("#C3C189"))
                    rtvStatus.setStrokeColor(Color.parseColor("#DB721D"))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemBgStageStatusBinding.inflate(LayoutInflater.from(parent.context))
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(val binding: ItemBgStageStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
