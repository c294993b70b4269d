/*
 * Shows a math problem card in one of three layouts and renders its markdown inside WebViews.
 * setData stores the question text, the keyword styles and the keywords already found, then
 * reloads the question page and the found counter. bindBarContent stores the title and the
 * original-text content. setDisplayMode switches layouts: LEGACY replaces every child with one
 * inline card; SUMMARY builds the summary card once and slides any detail panel out; DETAIL slides
 * a new detail panel up over the card. All text reaches a WebView through loadMarkdown, which
 * wraps it in an HTML page whose remote scripts render markdown and math.
 */
package com.alraren.ruizhidian.math.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alraren.ruizhidian.databinding.IncludeAiMathProblemCardBinding
import com.alraren.ruizhidian.databinding.ViewAiMathProblemDetailBinding
import com.alraren.ruizhidian.databinding.ViewAiMathProblemSummaryBinding
import com.alraren.ruizhidian.math.bean.OriginalBarContent
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.web.IWebViewCallBack

import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin

class AiMathProblemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 子 View 绑定
    private var summaryBinding: ViewAiMathProblemSummaryBinding? = null
    /**
     * Non-null only while a detail panel is open or sliding in. It is cleared before the slide-out
     * starts, so the next DETAIL request builds a fresh panel instead of reusing the one that is
     * leaving.
     */
    private var detailBinding: ViewAiMathProblemDetailBinding? = null

    /**
     * Only renderHighlightedContent uses this. It parses content into spans, which can render HTML
     * tags and Glide-loaded images, and it applies spans to a TextView.
     */
    private val markwon = Markwon.builder(context)
        .usePlugin(HtmlPlugin.create())
        .usePlugin(GlideImagesPlugin.create(context))
        .build()

    // 兼容层使用（LEGACY）
    private var inlineCardBinding: IncludeAiMathProblemCardBinding? = null

    // ========== 枚举定义 ==========
    enum class DisplayMode {
        SUMMARY, // 默认：小卡片
        DETAIL,  // 上拉：大全屏
        LEGACY   // 老版本卡片
    }

    /**
     * Sets how a keyword is drawn once it is found: PADDING_BG draws a rounded box with side
     * padding behind the text, and BOTTOM_STRIP draws a band just below the baseline.
     */
    enum class HighlightType {
        PADDING_BG,
        BOTTOM_STRIP
    }

    /**
     * Starts as LEGACY so the init call to SUMMARY gets past the same-mode check and builds the
     * summary card.
     */
    private var displayMode: DisplayMode = DisplayMode.LEGACY
    /**
     * Maps each keyword to its style; its size is the total shown in the counter.
     */
    private var highlightConfigs: Map<String, HighlightType> = emptyMap()
    /**
     * Keywords the user has already found; its size is the found count shown in the counter.
     */
    private val highlightedKeywords = mutableSetOf<String>()

    // 数据缓存
    private var contentSpannable: android.text.SpannableStringBuilder? = null
    /**
     * Question markdown for the summary and legacy WebViews; while it is empty, renderMarkdown
     * loads nothing.
     */
    private var sourceText: String = ""
    /**
     * Original problem text. The detail WebView reads it only when the panel is created, so a
     * later bindBarContent does not change a panel that is already open.
     */
    private var content:String = ""
    private var displayedSpannable: android.text.SpannableStringBuilder? = null

    // 点击回调
    private var keywordClickListener: ((String) -> Unit)? = null

    /**
     * When set and returning false, taps on keywords are ignored; when null, taps are always
     * handled.
     */
    private var interactionEnabledProvider: (() -> Boolean)? = null

    init {
        setDisplayMode(DisplayMode.SUMMARY)
    }

    // ==========================================
    // 1. 实现 setData：加载数据并渲染
    // ==========================================
    fun setData(
        text: String,
        configs: Map<String, HighlightType>,
        tips: String = "",
        highlightedKeywords: Set<String> = emptySet()
    ) {
        this.sourceText = text
        this.highlightConfigs = configs
        this.highlightedKeywords.clear()
        this.highlightedKeywords.addAll(highlightedKeywords)
        this.displayedSpannable = null
        // Clearing the cached spans makes the next highlighted render parse content again.
        this.contentSpannable = null

        // 【关键】数据一来，立刻渲染。
        // 如果现在是 LEGACY 模式，renderMarkdown 会把文本填进去。
        renderMarkdown()
        // The counter is rebuilt from the new sets; for example, 2 found of 5 configured gives
        // 已找到(2/5).
        updateFoundCount()
        summaryBinding?.tvTipsDesc?.text = tips
    }

    fun bindBarContent(bean: OriginalBarContent){
        println("result=------>$bean")
        //加载内容
        contentSpannable=null
        summaryBinding?.tvProblemSummary?.text=bean.title
        // The title row shows only when show_original_bar is true; otherwise it is removed from
        // layout.
        summaryBinding?.clTitleContainer?.visibility=if(bean.show_original_bar){
            VISIBLE
        }else{
            GONE
        }
        // Only stored here; it is loaded when the detail panel is next created.
        content=bean.content

    }

    // ==========================================
    // 2. 实现 setDisplayMode：独立的 UI 管理器
    // ==========================================
    fun setDisplayMode(mode: DisplayMode) {
        val oldMode = displayMode
        // Returning early on the same mode prevents inflating views twice or restarting the slide
        // animations.
        if (oldMode == mode) return
        displayMode = mode

        // --- A. 处理 Legacy 模式 (无动画) ---
        if (mode == AiMathProblemCardView.DisplayMode.LEGACY) {
            // Legacy drops the summary and detail views at once, without animation. A pending
            // detail post callback then finds detailBinding null and does nothing.
            removeAllViews()
            summaryBinding = null
            detailBinding = null

            val inflater = LayoutInflater.from(context)
            inlineCardBinding = IncludeAiMathProblemCardBinding.inflate(inflater, this)

            //初始化WebView
            inlineCardBinding?.webLegacy?.initWebView(object : IWebViewCallBack {
                override fun onPageStarted() {}

                override fun onPageFinished(view: WebView?, url: String?) {}

                // None of the callbacks reacts to page events. Returning false here leaves every
                // navigation to the WebView itself.
                override fun shouldOverrideUrl(
                    view: WebView?,
                    uri: Uri?
                ): Boolean {
                    return false
                }

                override fun onLoadError() {
                }

                override fun handlePermissionRequest(
                    request: PermissionRequest?,
                    webChromeClient: WebChromeClient?
                ) {

                }

            })

            // Legacy 模式直接渲染
            inlineCardBinding?.webLegacy?.let { webView ->
                loadMarkdown(webView, sourceText)
            }
            // Returning here skips the summary/detail steps and the final renderMarkdown, because
            // sourceText was already loaded into the legacy page above.
            return
        }

        // --- B. 处理 Summary / Detail 模式 ---

        // 1. 清理 Legacy
        if (oldMode == DisplayMode.LEGACY) {
            // Leaving legacy removes its inline card before the summary is built, so only one
            // layout is ever attached.
            removeAllViews()
            inlineCardBinding = null
        }

        // 2. 准备小卡片 (Summary)
        if (summaryBinding == null) {
            // The summary card is inflated and attached only once. It stays under the detail panel
            // through every SUMMARY and DETAIL switch.
            summaryBinding = ViewAiMathProblemSummaryBinding.inflate(LayoutInflater.from(context), this, true)

            // 点击卡片 -> 进入 Detail
            summaryBinding?.tvBtnView?.setOnClickListener {
                setDisplayMode(DisplayMode.DETAIL)
            }


            //初始化WebView
            summaryBinding?.webQuestion?.initWebView(object : IWebViewCallBack {
                override fun onPageStarted() {}

                override fun onPageFinished(view: WebView?, url: String?) {}

                override fun shouldOverrideUrl(
                    view: WebView?,
                    uri: Uri?
                ): Boolean {
                    return false
                }

                override fun onLoadError() {
                }

                override fun handlePermissionRequest(
                    request: PermissionRequest?,
                    webChromeClient: WebChromeClient?
                ) {

                }

            })
        }

        // 3. 执行 Summary 逻辑
        if (mode == DisplayMode.SUMMARY) {
            // The panel slides down by its own height over 300 ms and is removed when the
            // animation ends. The binding is nulled first, so a quick DETAIL request creates a new
            // panel.
            detailBinding?.let { ui ->
                detailBinding = null
                ui.root.animate()
                    .translationY(ui.root.height.toFloat())
                    .setDuration(300)
                    .withEndAction {
                        removeView(ui.root)
                    }
                    .start()
            }
        }
        // 4. 执行 Detail 逻辑
        else if (mode == DisplayMode.DETAIL) {
            // A panel is built only when none exists, so a DETAIL request while one is open
            // changes nothing on screen.
            if (detailBinding == null) {
                // 创建 Detail View
                detailBinding = ViewAiMathProblemDetailBinding.inflate(LayoutInflater.from(context), this, false)

                detailBinding?.webOriginal?.initWebView(object : IWebViewCallBack {
                    override fun onPageStarted() {}

                    override fun onPageFinished(view: WebView?, url: String?) {}

                    override fun shouldOverrideUrl(
                        view: WebView?,
                        uri: Uri?
                    ): Boolean {
                        return false
                    }

                    override fun onLoadError() {
                    }

                    override fun handlePermissionRequest(
                        request: PermissionRequest?,
                        webChromeClient: WebChromeClient?
                    ) {

                    }

                })

                // 绑定关闭按钮
                detailBinding?.ivCloseDetail?.setOnClickListener {
                    // Closing goes back through setDisplayMode, which runs the slide-down exit.
                    setDisplayMode(DisplayMode.SUMMARY)
                }

                // 【关键】先填充数据，再显示
                detailBinding?.webOriginal?.let{webOriginal->
                    loadMarkdown(webOriginal,content)
                }


                // 【关键】初始设置为屏幕外
                detailBinding!!.root.translationY = 2000f // 甚至可以写一个足够大的数字
                detailBinding!!.root.visibility = INVISIBLE // 必须隐藏，防止截断

                // The panel is added last, so it draws above the summary card.
                addView(detailBinding!!.root)

                // 【关键】在布局完成后进行动画
                detailBinding!!.root.post {
                    // If the panel was dismissed before this runnable ran, nothing is animated.
                    val ui = detailBinding ?: return@post
                    // 重新获取一次高度，确保是准的
                    val h = ui.root.height.toFloat()

                    // An unmeasured panel (height 0) falls back to the card's height. For example,
                    // a 600 px panel starts 600 px down and slides to 0 in 300 ms.
                    ui.root.translationY = if (h > 0) h else this.height.toFloat()

                    // 让它显现出来 (此时已经在屏幕外了，肉眼不可见)
                    ui.root.visibility = VISIBLE

                    // 执行上滑
                    ui.root.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .start()
                }
            }
        }

        //再次渲染
        renderMarkdown()
    }

    // 渲染原题内容，并为关键词添加点击与高亮 Span
    private fun renderHighlightedContent(textView: TextView) {
        // With empty content the TextView is left untouched.
        if (content.isEmpty()) return

        // Parsed once and cached until setData or bindBarContent clears the cache.
        if (contentSpannable == null) {
            contentSpannable = SpannableStringBuilder(markwon.toMarkdown(content))
        }
        // Spans are edited on a copy, so the cache is never changed. The loop below removes every
        // span of the four listed classes, including any ClickableSpan or ForegroundColorSpan that
        // came from the markdown itself.
        val ssb = SpannableStringBuilder(contentSpannable)
        val text = ssb.toString()

        // 清除上一次添加的点击与高亮 Span
        val spans = ssb.getSpans(0, ssb.length, Any::class.java)
        for (span in spans) {
            if (span is ClickableSpan || span is ForegroundColorSpan || span is PaddedBackgroundSpan
                || span is BottomHighlightSpan
            ) {
                ssb.removeSpan(span)
            }
        }

        // Only the first occurrence of each keyword is marked, and keywords missing from the text
        // are skipped. The offsets come from the copy's plain text, so they line up with its
        // characters.
        for ((keyword, type) in highlightConfigs) {
            val start = text.indexOf(keyword)
            if (start == -1) continue
            val end = start + keyword.length

            // A tap is ignored if the provider says no or the keyword is already found. Otherwise
            // the keyword is recorded, the listener is told, the WebViews reload and the counter
            // updates.
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val provider = interactionEnabledProvider
                    if (provider != null && !provider()) return
                    if (highlightedKeywords.contains(keyword)) return
                    highlightedKeywords.add(keyword)
                    keywordClickListener?.invoke(keyword)
                    renderMarkdown()
                    if (!highlightedKeywords.contains(keyword)) {
                        highlightedKeywords.add(keyword)
                    }
                    updateFoundCount()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 未找到的关键词只显示普通文字颜色
            if (!highlightedKeywords.contains(keyword)) {
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#333333")),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                continue
            }

            // A found keyword gets a ReplacementSpan, which draws both the box or band and the
            // glyphs in place of normal text drawing.
            when (type) {
                HighlightType.PADDING_BG -> ssb.setSpan(
                    PaddedBackgroundSpan(Color.parseColor("#E4F1BF"), dpToPx(5f)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                HighlightType.BOTTOM_STRIP -> ssb.setSpan(
                    BottomHighlightSpan(Color.parseColor("#FFE6EF")),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Applies the finished spans to the TextView through Markwon rather than plain setText.
        markwon.setParsedMarkdown(textView, ssb)
    }

    // ==========================================
    // 3. 渲染逻辑：智能分发
    // ==========================================
    private fun renderMarkdown() {
        // Because of this early return, reset() leaves the WebViews showing their last page.
        if (sourceText.isEmpty()) return


        // 情况 A: 如果有子 View 显示，优先刷新子 View (Summary)
        summaryBinding?.webQuestion?.let { webView ->
            loadMarkdown(webView, sourceText)
        }

        // 情况 B: Legacy 模式
        inlineCardBinding?.webLegacy?.let { webView ->
            loadMarkdown(webView, sourceText)
        }
    }

    // ==========================================
    // 4. 辅助方法
    // ==========================================
    fun updateFoundCount() {
        // In legacy mode there is no summary card, so the counter is not touched.
        val tv = summaryBinding?.tvFoundStatus
        // The counter hides only when both counts are zero; for example, 0 found of 3 still shows
        // (0/3).
        if (foundCount == 0 && totalCount == 0){
            tv?.gone()
        }else{
            tv?.apply {
                this.visible()
                text = "已找到($foundCount/$totalCount)"
            }
        }

    }

    /**
     * Counts every entry in highlightedKeywords, whether or not it is a key of highlightConfigs.
     */
    private val foundCount: Int
        get() = highlightedKeywords.size
    private val totalCount: Int
        get() = highlightConfigs.size

    fun setInteractionEnabledProvider(provider: (() -> Boolean)?) {
        interactionEnabledProvider = provider
    }
    fun setOnKeywordClickListener(listener: (String) -> Unit) {
        keywordClickListener = listener
    }

    /**
     * Clears the question, keyword state and title. The content, the tips and the loaded pages
     * stay as they are.
     */
    fun reset() {
        sourceText = ""
        highlightConfigs = emptyMap()
        highlightedKeywords.clear()
        summaryBinding?.tvProblemSummary?.text = ""
    }

    //webView则载markdown
    fun loadMarkdown(webView: WebView,markdownContent:String) {
        // 1. 转义防止 XSS 或破坏 HTML 结构
        val safeContent = markdownContent
            .replace("<script", "&lt;script", ignoreCase = true)
            .replace("</script", "&lt;/script", ignoreCase = true)

        // The markdown goes into a script block of type text/plain, which the browser does not
        // run. Escaping the script tags keeps a closing tag in the text from ending that block
        // early. The stylesheets and scripts are relative paths resolved against the base element.
        val htmlTemplate = """
<!DOCTYPE html>
<html lang="zh-CN">

<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
    <title>Markdown & Math Renderer</title>
     <!-- 根目录 -->
    <base href="https://static-files.example" target="_blank">
    <link rel="stylesheet" href="/web/markdown/css/github-markdown.min.css">
    <link rel="stylesheet" href="/web/markdown/css/katex.min.css">
    <link rel="stylesheet" href="/web/markdown/css/texmath.min.css">
    <link rel="stylesheet" href="/web/markdown/css/css.css">
    <!-- 数学公式渲染 -->
    <script src="/web/markdown/js/katex.min.js"></script>
    <!-- 核心 Markdown 解析 -->
    <script src="/web/markdown/js/markdown-it.min.js"></script>
    <!-- 中间件 -->
    <script src="/web/markdown/js/texmath.min.js"></script>
    <script src="/web/markdown/js/mermaid.min.js"></script>

</head>

<body>
    <!-- 这是一个渲染容器 -->
    <article id="content" class="markdown-body"></article>
    <!-- 这是数据填入坑，直接把文本填入 -->
    <script id="raw-markdown-data" type="text/plain">
$safeContent
    </script>
    <!-- 初始化 -->
    <script src="/web/markdown/js/main.js"></script>
</body>

</html>
        """.trimIndent()

        // The base element inside the page takes precedence over this base URL for resolving
        // relative paths. A null history URL leaves nothing to go back to.
        webView.loadDataWithBaseURL(
            "http://static-site.example",
            htmlTemplate,
            "text/html",
            "UTF-8",
            null
        )
    }


    // --- Span 实现 ---
    private inner class PaddedBackgroundSpan(private val backgroundColor: Int, private val padding: Int) : ReplacementSpan() {
        /**
         * Widens the keyword by the padding on both sides. For example, 40 px of text with 5 dp
         * padding at density 2 (10 px) takes 60 px.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return (paint.measureText(text, start, end) + (padding * 2)).toInt()
        }

        /**
         * Fills a rounded box from ascent to descent, then draws the text in black, shifted right
         * by the padding. The paint colour is restored afterwards because the same paint draws the
         * rest of the line.
         */
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val textWidth = paint.measureText(text, start, end)
            val metrics = paint.fontMetrics
            val rectF = RectF(x, y + metrics.ascent, x + textWidth + (padding * 2), y + metrics.descent)
            val originalColor = paint.color
            paint.color = backgroundColor
            canvas.drawRoundRect(rectF, dpToPx(4f).toFloat(), dpToPx(4f).toFloat(), paint)
            paint.color = Color.BLACK
            canvas.drawText(text!!, start, end, x + padding, y.toFloat(), paint)
            paint.color = originalColor
        }
    }

    /**
     * Keeps the exact text width, so line layout does not change when a keyword becomes found.
     */
    private inner class BottomHighlightSpan(private val backgroundColor: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            return paint.measureText(text, start, end).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val textWidth = paint.measureText(text, start, end)
            val metrics = paint.fontMetrics
            // The band is one third of the font height and starts at the baseline. For example,
            // ascent −30 and descent 9 give a 13 px band.
            val stripHeight = (metrics.descent - metrics.ascent) / 3
            val rectF = RectF(x, y.toFloat(), x + textWidth, y + stripHeight)
            val originalColor = paint.color
            paint.color = backgroundColor
            canvas.drawRect(rectF, paint)
            paint.color = Color.BLACK
            canvas.drawText(text!!, start, end, x, y.toFloat(), paint)
            paint.color = originalColor
        }
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
     * which becomes 14.
     */
    private fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
