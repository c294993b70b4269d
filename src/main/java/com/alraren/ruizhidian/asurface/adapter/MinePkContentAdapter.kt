/*
 * Binds each purchase PK goods record into one list row. The row shows a cover image and a title
 * with a rounded status tag in front of it. It also shows the period and time range, category
 * tags, a publish button and an AI mark. convert reads the bean for the position, then uses
 * pkStatus to choose the tag text, the tag colour and whether the button is shown. It then sets
 * the button text from isPunch and the AI mark from pkMode.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsBean
import com.alraren.ruizhidian.tagTextView.applyTagConfig
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.spToPx
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.FlowTvTagLayout

class MinePkContentAdapter(
    var context: Context,
    var listOrigin: ArrayList<AllpurchasePkGoodsBean>,
): BaseRecyclerAdapter<AllpurchasePkGoodsBean>(listOrigin) {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_mineallpurchasepk

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val ivGoodsIcon = holder!!.getView(R.id.ivGoodsIcon) as ImageView
        val iVAiMark = holder.getView(R.id.iv_ai_mark) as ImageView
        val itemTitle = holder.getView(R.id.tvGoodsTitle) as TextView
        val itemTag = holder.getView(R.id.llGoodsTag) as FlowTvTagLayout
        val itemTime = holder.getView(R.id.tvGoodsTime) as TextView
        val itemBtn = holder.getView(R.id.tv_clockin) as TextView

        // The bean is read from listOrigin, which is the same list passed to the base adapter, so
        // position must be a valid index into it.
        val bean = listOrigin[position]
        GlideUtil.loadImageWithContext(context, bean.goodsCoverUrl, ivGoodsIcon, R.mipmap.default_133_100)

        itemTitle.text = bean.goodsName

        // These defaults cover pkStatus 1. Any value other than 0, 1 or 2 also keeps them and
        // leaves the button's visibility as it already was.
        var bgColor = "#FF5871"
        var status = "进行中"

        // Only pkStatus 1 shows the button. For example, pkStatus 2 hides the button and gives a
        // grey "已结束" tag.
        if (bean.pkStatus == 1){
            itemBtn.visibility = View.VISIBLE
        } else if (bean.pkStatus == 0) {
            itemBtn.visibility = View.GONE
            status = "未开始"
            bgColor = "#FF9025"
        } else if (bean.pkStatus == 2) {
            itemBtn.visibility = View.GONE
            status = "已结束"
            bgColor = "#D1D1D1"
        }

        // Status tag drawn in front of the title
        val tagConfig = TagConfig(Type.TEXT).apply {
            text = status
            leftPadding = dpToPx(4)
            topPadding = dpToPx(2)
            bottomPadding = dpToPx(2)
            rightPadding = dpToPx(4)
            textSize = spToPx(12).toFloat()
            marginRight = dpToPx(5)
            textColor = Color.WHITE
            leftTopRadius = dpToPx(4)
            rightTopRadius = dpToPx(4)
            leftBottomRadius = dpToPx(4)
            rightBottomRadius = dpToPx(4)
            backgroundColor = Color.parseColor(bgColor)
        }
        itemTitle.applyTagConfig(tagConfig)

        itemTime.text = bean.periodName + " 齐购PK时间：" + bean.pkStartTime+"至"+ bean.pkEndTime

        itemTag.setTexts(bean.pkCategoryList)

        // The button text and colour are set even when the button is hidden. isPunch 0 means the
        // record is not yet published.
        if (bean.isPunch == 0){
            itemBtn.text = "发布PK记录"
            itemBtn.setTextColor(context.resources.getColor(R.color.rgbff5871))
        } else {
            itemBtn.text = "已发布"
            itemBtn.setTextColor(context.resources.getColor(R.color.rgb999999))
        }

        // Both branches are needed because row holders are reused, so a mark left visible would
        // otherwise carry over to other rows.
        if (bean.pkMode == 1){
            iVAiMark.visible()
        }else{
            iVAiMark.gone()
        }
    }
}
