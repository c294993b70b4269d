/*
 * Binds workbench banners. A non-null DistributionBean shows workBenchBannerUrl, falling back to a
 * default image. Tapping it opens workBenchUrl in WebDistributionActivity with the title bar
 * enabled. Items are nullable, and a null item produces an empty row that cannot be clicked.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.WebDistributionActivity
import com.alraren.ruizhidian.bean.DistributionBean
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.web.WebViewLauncher

class WorkBenchSelectAdapter : BaseQuickAdapter<DistributionBean?, BaseViewHolder>(R.layout.item_work_bench_select) {

    override fun convert(holder: BaseViewHolder, item: DistributionBean?) {
        val ivWorkBankImage = holder.getView<ImageView>(R.id.ivWorkBankImage)
        if (item!=null) {
            loadImageWithDefault(ivWorkBankImage,context,item.workBenchBannerUrl,R.mipmap.default_335_144)
            holder.itemView.setOnClickListener {
                // The clicked view's context starts the page here, not the adapter's context.
                WebViewLauncher
                        .create(it.context)
                        .setUrl(item.workBenchUrl)
                        .setActivityClass(WebDistributionActivity::class.java)
                        .setTitleBarStatus(true)
                        .start()
            }
        } else {
            // Clearing both the image and the listener stops a recycled row from showing, or
            // opening, the previous item's banner.
            ivWorkBankImage.setImageDrawable(null)
            holder.itemView.setOnClickListener(null)
        }
    }
}
