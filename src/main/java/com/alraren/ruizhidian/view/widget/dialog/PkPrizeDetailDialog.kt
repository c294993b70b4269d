/*
 * Shows a prize detail dialog with an image, name, price and remark taken from a PkPrizeBean held
 * by its Builder, plus a close icon that dismisses it. The dialog keeps the Builder itself, and
 * initView reads the prize from it while binding the views. The width is the screen width minus 40
 * dp, and the height wraps the content. The price and remark rows are hidden when their values are
 * null or empty.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkPrizeBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.loadImage

class PkPrizeDetailDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * The no-argument constructor supplies a Builder with no prize, so every view keeps its layout
     * defaults.
     */
    constructor() : this(Builder())

    private val dialogBuilder: Builder = builder
    override fun allowOutsideCancel(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pkprize_detail
    }

    /**
     * The branches match the logistics dialog. For example, on a 1080 px screen at density 3, the
     * width is 1080 − 120 = 960 px.
     */
    override fun buildLayoutParams(attributes: WindowManager.LayoutParams): WindowManager.LayoutParams? {
        return if (EmptyUtils.isEmpty(dialogBuilder)) {
            super.buildLayoutParams(attributes)
        } else if (EmptyUtils.isEmpty(attributes)) {
            WindowManager.LayoutParams()
        } else {
            val width: Int =
                DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(
                    EducationApplication.getInstance(),
                    40
                )
            attributes.width = width
            attributes.height= WindowManager.LayoutParams.WRAP_CONTENT
            attributes
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(contentView: View?, savedInstanceState: Bundle?) {
        if (contentView != null) {
            val prizeIconIv = contentView.findViewById<ImageView>(R.id.iv_prizeicon)
            val prizeName = contentView.findViewById<TextView>(R.id.tv_prizename)
            val prizeDescTv = contentView.findViewById<TextView>(R.id.tv_prizedes)
            val closeIv = contentView.findViewById<ImageView>(R.id.iv_close)
            val prizePriceTv = contentView.findViewById<TextView>(R.id.tv_prizeprice)

            closeIv.setOnClickListener { v: View? -> dismiss() }

            // With a null prize, nothing is bound and no visibility changes.
            val prize = dialogBuilder.prize
            if (prize != null) {
                // The remark is assigned before its visibility check, so an empty remark sets
                // empty text and then hides the view.
                prizeDescTv.text = prize.remark
                prizeName.text = prize.prizeName
                //加载图片
                loadImage(prizeIconIv, context!!, prize.detailImageUrl)
                // The price gets a yuan sign prefix, so "99" shows as "￥99"; a null or empty price
                // hides the row.
                if (prize.prizePrice.isNullOrEmpty()) {
                    prizePriceTv.visibility = View.GONE
                } else {
                    prizePriceTv.visibility = View.VISIBLE
                    prizePriceTv.text = "￥" + prize.prizePrice
                }
                if (prize.remark.isNullOrEmpty()) {
                    prizeDescTv.visibility = View.GONE
                } else {
                    prizeDescTv.visibility = View.VISIBLE
                }
            }
        }
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, PkPrizeDetailDialog>() {
        var prize: PkPrizeBean? = null

        override fun build(): PkPrizeDetailDialog {
            return PkPrizeDetailDialog(this)
        }

        override fun self(): Builder {
            return this
        }

        /**
         * Accepts null, which leaves the dialog with no prize to bind.
         */
        fun withPrize(prize: PkPrizeBean?): Builder {
            this.prize = prize
            return this
        }
    }
}
