/*
 * Shows the header of a goods detail page, filled in from one TaoKeDetailBean. Construction
 * inflates the layout and caches the child views. setData then shows the header, loads the title
 * and image, and hides the tag row, description or pack-buy line when its data is null or empty. A
 * tap on the pack-buy line runs onActiveClicked. That sends a logged-out user to the login route,
 * opens a chooser dialog when there are several pack-buy entries, or opens the single entry
 * directly. setData must run after construction, because the child fields are lateinit.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.TaoKeDetailBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.expandabletextview.ExpandableTextView

class TaoKeDetailHeadView : ConstraintLayout {
    private lateinit var headImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var tagLayout: TagFullLinearLayout
    private lateinit var activeView: TextView
    private lateinit var descParent: RelativeLayout
    private lateinit var descView: ExpandableTextView

    /**
     * The one- and two-argument constructors both chain to the three-argument one, so initView
     * runs once whichever constructor is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // INVISIBLE keeps the header's space in the layout but shows nothing until setData
        // supplies data.
        visibility = View.INVISIBLE
        // Inflating with this as the root attaches the layout's views as children, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_taoke_detail_top, this)
        headImage = findViewById(R.id.iv_taoke_detail_head)
        titleView = findViewById(R.id.tv_taoke_detail_title)
        tagLayout = findViewById(R.id.ll_taoke_detail_tag)
        activeView = findViewById(R.id.active)
        descParent = findViewById(R.id.detail_desc_parent)
        descView = findViewById(R.id.detail_desc)
    }

    /**
     * Safe to call again with a new bean: each optional section sets its visibility in both
     * branches, so a section shown earlier is hidden when the new bean lacks its data.
     */
    fun setData(bean: TaoKeDetailBean) {
        visibility = View.VISIBLE
        // A null tagNames and an empty list both hide the tag row.
        if (bean.tagNames.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            tagLayout.setTags(
                bean.tagNames,
                R.color.rgbff9025,
                R.drawable.so17ff9025ra10
            )
        }
        bean.goodsPlain.let {
            if (it.isNullOrEmpty()) {
                descParent.visibility = View.GONE
            } else {
                descParent.visibility = View.VISIBLE
                descView.setContent(bean.goodsPlain)
            }
        }
        titleView.text = bean.goodsName
        headImage.loadImage(this.context, bean.goodsDetailUrl)
        // The line shows only when packBuyGoodsResult exists and packBuyInfoList has at least one
        // entry; its label comes from intoText.
        if (bean.packBuyGoodsResult == null || bean.packBuyGoodsResult.packBuyInfoList.isNullOrEmpty()) {
            activeView.visibility = View.GONE
        } else {
            activeView.visibility = View.VISIBLE
            activeView.text = bean.packBuyGoodsResult.intoText
            // The listener captures this bean, so a later setData call replaces it with one bound
            // to the newer bean.
            activeView.setOnClickListener {
                onActiveClicked(bean, this, it)
            }
        }


    }

    private fun onActiveClicked(
        bean: TaoKeDetailBean,
        headView: TaoKeDetailHeadView,
        view: View
    ) {
        // Checks the list again at click time and returns early if it is null or empty.
        bean.packBuyGoodsResult?.packBuyInfoList.let {
            if (it.isNullOrEmpty()) {
                return
            }
            // For a logged-in user the list size picks the action: with 3 entries a dialog lists
            // them through the activity's fragment manager, and with exactly 1 that entry opens
            // directly.
            if (AppUtils.isLogin()) {
                if (bean.packBuyGoodsResult.packBuyInfoList.size > 1) {
                    AppUtils.showPackBuyDialog(
                        bean.packBuyGoodsResult,
                        bean.packBuyGoodsResult.packBuyInfoList,
                        (headView.context as BaseActivity).supportFragmentManager
                    )
                } else if (bean.packBuyGoodsResult.packBuyInfoList.size == 1) {
                    AppUtils.openPackBuy(
                        headView.context,
                        bean.packBuyGoodsResult.packBuyInfoList[0]
                    )
                }
            } else {
                // When not logged in, the tap navigates through ARouter to the login selection
                // route and opens nothing else.
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
    }

}
