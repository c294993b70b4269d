/*
 * Binds each group-purchase PK goods card by adapter position: the cover, a title with a coloured
 * status tag, the PK period text, category tags, a price block and a mark image. pkStatus picks
 * the tag's label and colour, joinStatus chooses between the price display and a joined label, and
 * pkMode decides whether the mark shows. Rows are read from this class's own goodsList field, not
 * through the base adapter, so every bound position must be a valid index into goodsList.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.AllpurchasePkGoodsBean
import com.alraren.ruizhidian.tagTextView.addTag
import com.alraren.ruizhidian.tagTextView.config.TagConfig
import com.alraren.ruizhidian.tagTextView.config.Type
import com.alraren.ruizhidian.utils.FontSpanUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.dpToPx
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.spToPx
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.view.FlowTvTagLayout

class AllpurchasePkCategoryContentAdapter(context: Context, listOrigin: ArrayList<AllpurchasePkGoodsBean>) : BaseRecyclerAdapter<AllpurchasePkGoodsBean>(listOrigin) {
     /**
      * Used by GlideUtil to load cover images.
      */
     var context: Context =context
     /**
      * Holds the list given to the constructor; convert indexes it by position, so replacing this
      * field changes what later binds show.
      */
     var goodsList= listOrigin



    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_allpurchasepkgoods
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val iv_goods_icon = holder!!.getView(R.id.ivGoodsIcon) as ImageView
        val iv_ai_mark = holder.getView(R.id.iv_ai_mark) as ImageView
        val tv_goods_title = holder.getView(R.id.tvGoodsTitle) as TextView
        val ll_goods_tag =  holder.getView(R.id.llGoodsTag) as FlowTvTagLayout
        val tv_goods_price =  holder.getView(R.id.tvGoodsPrice) as TextView
        val tv_goods_time =  holder.getView(R.id.tvGoodsTime) as TextView
        val tv_goods_member_price= holder.getView(R.id.tvGoodsMemberPrice) as TextView
        val tvMemberTitle= holder.getView(R.id.tvMemberTitle) as TextView
        // position indexes goodsList directly, so it must be below goodsList.size.
        val bean: AllpurchasePkGoodsBean = goodsList[position]
        GlideUtil.loadImageWithContext(context,bean.goodsCoverUrl, iv_goods_icon,R.mipmap.default_133_100)
        tv_goods_title.setText(bean.goodsName)
        // any other status is shown as in progress
        var statusText:String ="进行中"
        var bgColor ="#FF5871"
        // Values 1, 0 and 2 each set their own label and a hex colour, which Color.parseColor
        // turns into the tag background below.
        if (bean.pkStatus==1){
            statusText =  "进行中"
            bgColor = "#FF5871"
        }else if (bean.pkStatus==0){
            statusText =  "未开始"
            bgColor = "#FF9025"
        }else if (bean.pkStatus==2){
            statusText =  "已结束"
            bgColor = "#D1D1D1"
        }
        // A new config is built on every bind, with 4dp side padding, 2dp vertical padding, a 4dp
        // radius on all four corners, 12sp white text and a 5dp right margin, and addTag applies
        // it to the title.
        val tagConfig = TagConfig(Type.TEXT)
        tagConfig.text = statusText
        tagConfig.leftPadding = dpToPx(4)
        tagConfig.topPadding = dpToPx(2)
        tagConfig.bottomPadding = dpToPx(2)
        tagConfig.rightPadding = dpToPx(4)
        tagConfig.textSize = spToPx(12).toFloat()
        tagConfig.marginRight = dpToPx(5)
        tagConfig.textColor = Color.WHITE
        tagConfig.leftTopRadius = dpToPx(4)
        tagConfig.rightTopRadius = dpToPx(4)
        tagConfig.leftBottomRadius = dpToPx(4)
        tagConfig.rightBottomRadius = dpToPx(4)
        tagConfig.backgroundColor = Color.parseColor(bgColor)
        tv_goods_title.addTag(tagConfig)
        // The period name comes first, then the start and end times joined by fixed label text.
        tv_goods_time.setText(bean.periodName+" 齐购PK时间："+bean.pkStartTime+"至"+bean.pkEndTime)
        ll_goods_tag.setTexts(bean.pkCategoryList)
        // joinStatus 0 shows the ¥ price, the member title and an 18sp member price. Any other
        // value hides the price and title, shrinks the member-price view to 14sp and puts the
        // joined label in it. Each branch sets text, size and visibility, so a recycled card keeps
        // nothing from the other branch.
        if (bean.joinStatus==0){
            tv_goods_price.setText("￥"+bean.goodsPrice)
            tv_goods_price.setVisibility(View.VISIBLE)
            tvMemberTitle.setVisibility(View.VISIBLE)
            tv_goods_member_price.setTextSize(18.0f)
            tv_goods_member_price.setText(FontSpanUtil.buildYuanSpan(bean.memberPrice))
        }else{
            tv_goods_price.setText("")
            tv_goods_price.setVisibility( View.GONE)
            tvMemberTitle.setVisibility(View.GONE)
            tv_goods_member_price.setTextSize(14.0f)
            tv_goods_member_price.setText("已参加")
        }
        // The mark is shown only when pkMode is 1; every other value hides it.
        if (bean.pkMode==1) {
            iv_ai_mark.visible()
        }else{
            iv_ai_mark.gone()
        }

    }


}
