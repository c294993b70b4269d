/*
 * Renders selectable level rows for a TaoKe item. convert draws each row from saleStatus and
 * hasBuy and wires a row tap to toggleSelection. toggleSelection flips isChecked on the tapped
 * bean, unchecks the row remembered in selectedPosition and asks the adapter to redraw both rows.
 * The checked flag lives on the beans themselves, while selectedPosition only remembers which
 * index was last checked.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.StudyTaoKeBean
import com.alraren.ruizhidian.utils.FontSpanUtil

class TaoKeDetailLevelSelectAdapter(var context: Context, var listOrigin: List<StudyTaoKeBean>) :
    BaseRecyclerAdapter<StudyTaoKeBean>(listOrigin) {

    // 当前选中项的位置，-1表示无选中项
    private var selectedPosition = -1

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_taoke_level_select

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val ivSelect = holder!!.getView(R.id.goods_select) as ImageView
        val tvGoodsName = holder.getView(R.id.level_name) as TextView
        val tvPrice = holder.getView(R.id.leve_price) as TextView
        val tvStatue = holder.getView(R.id.leve_status) as TextView

        val llParent = holder.getView(R.id.ll_level_parent) as LinearLayout;
        val mData = data[position]
        tvGoodsName.text = mData.levelName

        // Only rows with saleStatus 1 and hasBuy other than 1 show a price and a selectable icon.
        // Bought rows and rows not on sale show a status text and the disabled icon instead.
        if (mData.saleStatus == 1){
          if (mData.hasBuy == 1){
              tvPrice.visibility = View.GONE
              tvStatue.visibility = View.VISIBLE
              tvStatue.text = "已购买"
              ivSelect.setImageResource(R.mipmap.goods_disable_bg)
          }else{
              tvPrice.visibility = View.VISIBLE
              tvStatue.visibility = View.GONE
              tvPrice.text = FontSpanUtil.buildYuanSpan(mData.goodsPrice)

              if (mData.isChecked) {
                  ivSelect.setImageResource(R.mipmap.state_selected)
              } else {
                  ivSelect.setImageResource(R.mipmap.state_no_selected)
              }
          }
        }else{
            tvPrice.visibility = View.GONE
            tvStatue.visibility = View.VISIBLE
            tvStatue.text = "未开售"
            ivSelect.setImageResource(R.mipmap.goods_disable_bg)
        }

        // The listener captures this row's bean and its bind-time position. Rows that cannot be
        // chosen still get the listener, and toggleSelection ignores their taps.
        llParent.setOnClickListener {
            toggleSelection(mData, position)
        }
    }

    /**
     * Only beans with saleStatus 1 and hasBuy exactly 0 can be toggled. Trace: with row 2 checked,
     * tapping row 5 checks row 5, unchecks row 2, redraws both and stores 5. Tapping row 5 again
     * unchecks it, clears the same bean once more and stores -1.
     */
    private fun toggleSelection(item: StudyTaoKeBean, position: Int) {
        // 检查是否已销售且未购买
        if (item.saleStatus != 1 || item.hasBuy != 0) {
            return // 不可选择的项目
        }

        // 更新选中状态
        item.isChecked = !item.isChecked
        
        // 如果有之前选中的项，更新状态
        if (selectedPosition > -1) {
            val previousSelected = listOrigin[selectedPosition]
            previousSelected.isChecked = false
            notifyItemChanged(selectedPosition)
        }
        
        // 更新当前选中位置
        selectedPosition = if (item.isChecked) position else -1
        
        // 通知当前项更新UI
        notifyItemChanged(position)
    }

}
