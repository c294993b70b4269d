/*
 * Lists downloaded course packages with BaseQuickAdapter, one row per CourseGoodsBean showing its
 * cover and name. Tapping a row opens MineCatalogDownloadListActivity for that goodsId and
 * recordId. The delete icon passes the item and its position to the listener set with
 * setOnDeleteClickListener.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.MineCatalogDownloadListActivity
import com.alraren.ruizhidian.bean.roomdata.CourseGoodsBean
import com.alraren.ruizhidian.utils.loadImageWithDefault

class MineDownloadListAdapter : BaseQuickAdapter<CourseGoodsBean?, BaseViewHolder>(R.layout.item_mine_download_list){

    /**
     * Null until setOnDeleteClickListener is called; delete taps do nothing until then.
     */
    private var listener: IOnDeleteClickListener? = null

    override fun convert(
        holder: BaseViewHolder,
        item: CourseGoodsBean?
    ) {
        val ivPackageIcon = holder.getView<ImageView>(R.id.ivPackageIcon)
        val tvPackageTitle = holder.getView<TextView>(R.id.tvPackageTitle)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        // A null item sets no image, title or click handlers.
        item?.let {
            loadImageWithDefault(
                ivPackageIcon,
                context,
                it.goodsCoverImage,
                R.mipmap.default_10_9
            )
            tvPackageTitle.setText(it.goodsName)

            holder.itemView.setOnClickListener(){view->
                MineCatalogDownloadListActivity.start(view.context,it.goodsId,it.recordId)
            }
            ivDelete.setOnClickListener{
                // layoutPosition is read at tap time, so it reflects the row's current place after
                // earlier removals.
                listener?.onDelete(item,holder.layoutPosition)
            }
        }
    }

    fun setOnDeleteClickListener(listener: IOnDeleteClickListener) {
        this.listener = listener
    }

    interface IOnDeleteClickListener {
        fun onDelete(bean: CourseGoodsBean?, position: Int)
    }

}
