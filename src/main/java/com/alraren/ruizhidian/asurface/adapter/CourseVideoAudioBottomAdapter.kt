/*
 * Renders the section below a course video or audio as a list of several row types, where each
 * CourseFlowBaseBean's homeType picks HTML content in a WebView, a horizontal recommendation
 * strip, or a notes block. getItemType returns the position, so viewType equals the row index, and
 * both getItemLayoutId and convert read the item through it. HTML rows collapse or expand by the
 * item's isExpand flag. A tap on the expand bar flips that flag and reports it through
 * ItemExpandListener, and redrawing is left to the listener. JavaScript injected after each page
 * load sends image taps back through InteractionModule to BigImageActivity.
 */
package com.alraren.ruizhidian.asurface.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.BigImageActivity
import com.alraren.ruizhidian.asurface.activity.CourseDataPosterActivity
import com.alraren.ruizhidian.asurface.activity.StudyBijiListActivity
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.CourseFlowBaseBean
import com.alraren.ruizhidian.bean.StudyCommendCourseBean
import com.alraren.ruizhidian.bean.StudyCustomItemContentBean
import com.alraren.ruizhidian.bean.StudyNoteBean
import com.alraren.ruizhidian.utils.CourseDataShareUtil
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.view.decoration.HorizontalItemDecoration1
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel

/**
 * 视频音频简介，笔记和简介
 */
class CourseVideoAudioBottomAdapter(val context: Context, listOrigin: ArrayList<CourseFlowBaseBean>) : BaseRecyclerAdapter<CourseFlowBaseBean>(listOrigin) {

    var items = listOrigin

    /**
     * The !! on holder and on studyNoteList throws if either is null, and the cast throws if the
     * row's item is not a StudyNoteBean.
     */
    private fun bindBijiItem(holder: BaseViewHolder?, position: Int, viewType: Int) {
        val rvBijiContent = holder!!.getView<RecyclerView>(R.id.rv_biji_content)
        val tvItemTitle = holder.getView<TextView>(R.id.tv_item_title)
        val tvItemMore = holder.getView<TextView>(R.id.tv_item_more)
        // 设置RecyclerView 不能够滑动
        rvBijiContent.isNestedScrollingEnabled = false
        val item = data[position] as StudyNoteBean
        tvItemTitle.text = item.title
        tvItemMore.text = item.totalNumDisplay
        tvItemMore.setOnClickListener { v -> StudyBijiListActivity.start(context) }
        // Each bind builds a new nested adapter with its own new StudyBiJiViewModel, so recycled
        // rows never share note state.
        val courseStudyBiJiAdapter = CourseStudyBiJiAdapter(context, item.studyNoteList!!)
        val studyBiJiViewModel = StudyBiJiViewModel()
        courseStudyBiJiAdapter.setViewModel(studyBiJiViewModel)
        rvBijiContent.adapter = courseStudyBiJiAdapter
    }

    /**
     * The cast and the !! on commendCourseList throw if the row's item is not a
     * StudyCommendCourseBean or its list is null.
     */
    private fun bindRecommendItem(holder: BaseViewHolder?, position: Int, viewType: Int) {
        val rvCourseRecommend = holder!!.getView<RecyclerView>(R.id.rv_course_recommend)
        val tvItemTitle = holder.getView<TextView>(R.id.tv_item_title)
        val studyRecommendBean = data[position] as StudyCommendCourseBean
        tvItemTitle.text = studyRecommendBean.title
        val courseStudyRecommendAdapter = CourseStudyRecommendAdapter(context, studyRecommendBean.commendCourseList!!)
        rvCourseRecommend.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Removing the first decoration before adding one keeps a recycled row at a single spacing
        // decoration instead of stacking one per bind.
        if (rvCourseRecommend.itemDecorationCount > 0) {
            rvCourseRecommend.removeItemDecorationAt(0)
        }

        val space = DimenUtil.dp2px(context, 12f)
        rvCourseRecommend.addItemDecoration(HorizontalItemDecoration1(0, 0, space))
        rvCourseRecommend.adapter = courseStudyRecommendAdapter

    }

    /**
     * 解析URL数据显示
     */
    private fun bindUrlItem(holder: BaseViewHolder?, position: Int, itemType: Int) {

        val tvItemTitle = holder!!.getView<TextView>(R.id.tv_item_title)
        val tvItemProduce = holder!!.getView<TextView>(R.id.tv_item_produce)
        val webView = holder.getView<WebView>(R.id.item_course_web)
        val tvExpandWeb = holder.getView<TextView>(R.id.tv_expand_web)
        val rlExpand = holder.getView<RelativeLayout>(R.id.rl_expand)
        val item = data[position] as StudyCustomItemContentBean

        // The tag records which position this WebView is currently bound to. The collapsed branch
        // compares against it, so a load that finishes after the view was rebound does not measure
        // or resize another row.
        webView.tag = position
        // Caching, DOM storage and database are off. JavaScript stays on because the image-tap and
        // height scripts need it.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.setDomStorageEnabled(false)
        webView.settings.databaseEnabled = false
        webView.settings.javaScriptEnabled = true
        tvItemTitle.text = item.title
        // shareTitle is both the text and the switch for the poster link: it is hidden when null
        // or empty.
        if (item.shareTitle.isNullOrEmpty()) {
            tvItemProduce.visibility = View.GONE
        } else {
            tvItemProduce.visibility = View.VISIBLE
            tvItemProduce.text = item.shareTitle
        }

        // The bridge is removed before either branch re-adds it, so a recycled WebView holds one
        // interactions object tied to this adapter.
        webView.removeJavascriptInterface("interactions")

        // The item reaches the poster screen through the shared CourseDataShareUtil instance, so
        // it is stored before that activity starts.
        tvItemProduce.setOnClickListener { v ->
            CourseDataShareUtil.getInstance().setStudyItem(item)
            CourseDataPosterActivity.start(context)
        }

        // In expanded state the WebView wraps its full content, the bar shows the collapse label
        // with an up arrow, and no height is measured.
        if (item.isExpand) {
            val layoutParams = webView.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            webView.layoutParams = layoutParams
            tvExpandWeb.text = "收起"
            rlExpand.visibility = View.VISIBLE
            val drawable = context.resources.getDrawable(R.mipmap.icon_up_line_arrow)
            tvExpandWeb.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            webView.addJavascriptInterface(InteractionModule(), "interactions")
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The injected script collects img elements whose src lacks one fixed host. It
                    // sets each one's className to its index and makes a click call
                    // interactions.openImage with that src, the index and the full list of
                    // collected srcs.
                    webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); var imgs = [];var filterObjs = [];for(var i=0;i<objs.length;i++) { if(objs[i].src.indexOf(\"img.baidu.com\") == -1){filterObjs.push(objs[i]);imgs.push(objs[i].src); }}for(var i=0;i<filterObjs.length;i++) {filterObjs[i].className = i; filterObjs[i].onclick=function()  {   window.interactions.openImage(this.src,this.className,imgs);  } }" + "})()")
                }
            }

        } else {
            // In collapsed state the WebView starts at height 0 with the bar hidden, and
            // onPageFinished later sets the real height.
            val layoutParams = webView.layoutParams
            layoutParams.height = 0
            webView.layoutParams = layoutParams
            tvExpandWeb.text = "展开"
            rlExpand.visibility = View.GONE
            val drawable = context.resources.getDrawable(R.mipmap.icon_down_line_arrow)
            tvExpandWeb.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            webView.addJavascriptInterface(InteractionModule(), "interactions")
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Does nothing if this WebView has since been rebound to a different position.
                    if (position == view.tag as Int) {
                        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); var imgs = [];var filterObjs = [];for(var i=0;i<objs.length;i++) { if(objs[i].src.indexOf(\"img.baidu.com\") == -1){filterObjs.push(objs[i]);imgs.push(objs[i].src); }}for(var i=0;i<filterObjs.length;i++) {filterObjs[i].className = i; filterObjs[i].onclick=function()  {   window.interactions.openImage(this.src,this.className,imgs);  } }" + "})()")
                        // heightScript returns document.body.scrollHeight, and the callback
                        // receives it as a string.
                        webView.evaluateJavascript(heightScript) { s ->
                            try {
                                val height = Integer.valueOf(s)
                                // Content taller than 203 is clipped to 203dp with the expand bar
                                // visible, and anything shorter wraps with the bar hidden. For
                                // example, a height of 500 gives a 203dp view with the bar, while
                                // 150 wraps.
                                if (DimenUtil.dip2px(context, height) > DimenUtil.dip2px(context, 203)) {
                                    rlExpand.visibility = View.VISIBLE
                                    val params = webView.layoutParams
                                    params.height = DimenUtil.dip2px(context, 203)
                                    webView.layoutParams = params
                                } else {
                                    rlExpand.visibility = View.GONE
                                    val params = webView.layoutParams
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    webView.layoutParams = params
                                }
                            } catch (e: Exception) {
                                // A result that is not an integer, such as the string null, leaves
                                // the bar visible so the row can still be expanded.
                                rlExpand.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
        val htmlData: String
        // The content is wrapped in a page with a fixed-scale viewport, images capped to the
        // view's width and words allowed to break anywhere. Null or empty content gives the same
        // page with an empty body.
        htmlData = if (item.content == null || item.content!!.isEmpty()) {
            "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\"/><style>img{max-width:100% !important; width:auto !important; height:auto !important;} body{height:100%}</style></head><body style=\"word-break:break-all;margin:0;padding:0\"></body>"
        } else {
            "<head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\"/><style>img{max-width:100% !important; width:auto !important; height:auto !important;} body{height:100%}</style></head><body style=\"word-break:break-all;margin:0;padding:0\">" + item.content + "</body>";
        }
        // Loads the HTML as UTF-8 with no base URL and no history URL. Page completion triggers
        // the onPageFinished set just above.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
        rlExpand.setOnClickListener {
            // Only the data flag changes here. This adapter does not rebind itself, so the new
            // height appears only when the listener refreshes that row.
            data[position].isExpand = !data[position].isExpand
            expandListener?.onItemExpand(position, data[position].isExpand)
        }
    }

    /**
     * 绑定数据
     **/
    override fun convert(holder: BaseViewHolder?, position: Int, viewType: Int) {
        // viewType equals the position (see getItemType), so data[viewType] is this row's item.
        // homeType 1 is HTML content, 2 is recommendations and any other value is notes. This must
        // match getItemLayoutId.
        if (data[viewType].homeType == 1) {
            bindUrlItem(holder, position, viewType)
        } else if (data[viewType].homeType == 2) {
            bindRecommendItem(holder, position, viewType)
        } else {
            bindBijiItem(holder, position, viewType)
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        // The item is looked up at index viewType, which is the row's position. The homeType
        // values must map to layouts the same way convert maps them to bind methods.
        return when (data[viewType].homeType) {
            1 -> {
                R.layout.item_course_url_data
            }
            2 -> {
                R.layout.item_course_video_audio_recommend
            }
            else -> {
                R.layout.item_course_video_audio_biji
            }
        }
    }

    /**
     * Every row gets a view type equal to its index, which is what lets getItemLayoutId and
     * convert use viewType as a data index.
     */
    override fun getItemType(position: Int): Int {
        return position
    }

    /** [ItemExpandListener]
     * 列表数据展开二级数据功能
     *
     **/
    private var expandListener: ItemExpandListener? = null
    /**
     * Evaluated only in the collapsed branch, to learn the page height before choosing between
     * clipping and wrapping.
     */
    private val heightScript = "javascript:(function(){var height = document.body.scrollHeight;return height;})()"

    /**
     * Called with the row's position and its new isExpand value each time the expand bar is
     * tapped.
     */
    interface ItemExpandListener {
        /** [onItemExpand]展开状态监听
         *
         * @param position 当前展开项
         * @param expand 开关状态
         */
        fun onItemExpand(position: Int, expand: Boolean)
    }

    /**
     * Exposed to page JavaScript as interactions. Only methods annotated with JavascriptInterface
     * can be called from the page.
     */
    inner class InteractionModule {
        @JavascriptInterface
        fun openImage(imageUrl: String?, index: String, imgs: Array<String>?) {
            // index is the className set by the injected script, and when it is empty no viewer is
            // opened. A non-numeric index makes toInt throw NumberFormatException.
            if (EmptyUtils.isEmpty(index)) {
                return
            }
            BigImageActivity.start(context, imageUrl, index.toInt(), imgs, true, false)
        }
    }

    /**
     * Passing null clears the listener, and expand taps then only flip the data flag.
     */
    fun setExpandListener(listener: ItemExpandListener?) {
        expandListener = listener
    }
}
