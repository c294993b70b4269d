/*
 * Binds topic cards: a cover image with a fallback, the introduction text, a live-session count,
 * and a next arrow that opens subjectUrl in a web view. The arrow is visible only when that URL is
 * non-empty. Its click listener is replaced on every bind, so a recycled card opens its current
 * item.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.TopicItemBean
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.web.WebViewLauncher

class TopicsListFragmentAdapter : BaseQuickAdapter<TopicItemBean, BaseViewHolder>(R.layout.adapter_list_topic_item) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TopicItemBean) {
        val bgImage = holder.getView<ImageView>(R.id.bg_image)
        val mContent = holder.getView<TextView>(R.id.content)
        val mTotalLive = holder.getView<TextView>(R.id.totalLive)
        val mNext = holder.getView<ImageView>(R.id.nextImage)
        loadImageWithDefault(bgImage, context, item.coverImgUrl, R.mipmap.default_topic)
        mContent.text = item.introduction
        // For example, liveNum 12 renders as "共12场直播". This string template is why the SetTextI18n
        // lint warning is suppressed.
        mTotalLive.text = "共${item.liveNum}场直播"
        if (item.subjectUrl.isNullOrEmpty()) {
            setNextImageVisible(mNext,false)
        }else{
            setNextImageVisible(mNext,true)
        }

        // The listener is attached even when subjectUrl is empty. In that case the arrow is GONE,
        // so it cannot be clicked.
        mNext.setOnClickListener {
            WebViewLauncher
                    .create(context)
                    .setUrl(item.subjectUrl)
                    .start()
        }
    }

    private fun setNextImageVisible(mNext: ImageView, isVisible:Boolean) {
        if (isVisible) {
            mNext.visibility = View.VISIBLE
        }else{
            mNext.visibility = View.GONE
        }
    }

}
