/*
 * Shows each TourGuideBean as a title over a WebView that renders the bean's content as an HTML
 * fragment, with a divider below each row except the last. After a page finishes loading, injected
 * JavaScript makes each kept image clickable. A click calls back into InteractionModule, which
 * opens BigImageActivity on that image within the list of kept images. The WebView client, the
 * JavaScript bridge and the HTML are set up again on every bind.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.BigImageActivity
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.TourGuideBean
import com.alraren.ruizhidian.utils.EmptyUtils

/**
 * 训练营详情页
 */
class CampDetailIntroduceAdapter(context: Context, listOrigin: ArrayList<TourGuideBean>) :
    BaseRecyclerAdapter<TourGuideBean>(listOrigin) {

    val context: Context
    var list: ArrayList<TourGuideBean>

    init {
        this.context = context
        this.list = listOrigin
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_camp_introduce
    }

    override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
        val wvContent = holder?.getView<WebView>(R.id.wv_content) as WebView
        val mTvTitle = holder?.getView<TextView>(R.id.item_campintroduce_title) as TextView
        val mItemCampRvLine = holder?.getView<View>(R.id.item_camp_rv_line) as View
        mTvTitle.text = data!![position].name

        wvContent.settings.javaScriptEnabled = true //支持js
        // The script runs once the page has loaded, because the img elements only exist then. It
        // skips images whose src contains the filtered host, numbers the rest from 0 in className,
        // and collects their srcs in order. For example, with three images where the second is
        // filtered, the third image gets className 1 and imgs holds two entries.
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                wvContent.loadUrl(
                    "javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\"); " +
                            "var imgs = [];" +
                            "var filterObjs = [];" +
                            "for(var i=0;i<objs.length;i++) " +
                            "{ if(objs[i].src.indexOf(\"img.baidu.com\") == -1){" +
                            "filterObjs.push(objs[i]);" +
                            "imgs.push(objs[i].src); " +
                            "}}" +
                            "for(var i=0;i<filterObjs.length;i++) {" +
                            "filterObjs[i].className = i; " +
                            "filterObjs[i].onclick=function()  { " +
                            "  window.interactions.openImage(this.src,this.className,imgs); " +
                            " } }" +
                            "})()"
                )
            }
        }
        // The bridge is exposed to the page as window.interactions, which is the name the injected
        // script calls.
        wvContent.addJavascriptInterface(
            InteractionModule(),
            "interactions"
        )
        // The style caps images at the WebView width while keeping their aspect ratio. The
        // break-all rule wraps long words instead of widening the page.
        var processedHtml =
            "<head><style>img{max-width:100% !important; width:auto !important; height:auto !important;}</style></head><body style=\"word-break:break-all;margin:0;padding:0\">" +
                    data!![position].content +
                    "</body>"
        wvContent.loadDataWithBaseURL(
            null,
            processedHtml,
            "text/html",
            "utf-8",
            null
        )

        // Both branches set visibility because a recycled row may carry the other state.
        if (position == data.size - 1) {
            mItemCampRvLine.visibility = View.GONE
        } else {
            mItemCampRvLine.visibility = View.VISIBLE
        }

    }


    /**
     * js与应用交互类
     */

    inner class InteractionModule {
        @JavascriptInterface
        fun openImage(imageUrl: String?, index: String, imgs: Array<String>?) {
            if (EmptyUtils.isEmpty(index)) {
                return
            }
            BigImageActivity.Companion.start(
                this@CampDetailIntroduceAdapter.context,
                imageUrl,
                index.toInt(),
                imgs,
                true,
                false
            )

        }
    }
}
