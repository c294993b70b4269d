/*
 * Shows a built-in Markdown sample with math formulas in a WebView. onCreate inflates the binding,
 * sets it as the content view, registers an empty callback on the WebView, and then calls
 * loadMarkdown. loadMarkdown escapes script tags in the text and places it in a plain-text script
 * block of a generated HTML page. It then loads that page with a base URL that the root-relative
 * styles and scripts resolve against. refreshMarkdown simply rebuilds and reloads the whole page.
 */
package com.alraren.ruizhidian.math

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityTestMathBinding
import com.alraren.ruizhidian.web.IWebViewCallBack

class TestActivity : BaseActivity() {


    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use gets
     * that same instance.
     */
    private val binding by lazy {
        ActivityTestMathBinding.inflate(layoutInflater)
    }

    /**
     * Bound to the main looper; onDestroy drops anything still queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun initWebView() {
        // Every hook here is empty, and shouldOverrideUrl answers false for every URI.
        binding.webView.initWebView(object : IWebViewCallBack {
            override fun handlePermissionRequest(
                request: PermissionRequest?,
                webChromeClient: WebChromeClient?
            ) {

            }

            override fun onPageStarted() {


            }

            override fun onPageFinished(view: WebView?, url: String?) {


            }

            override fun shouldOverrideUrl(view: WebView?, uri: Uri?): Boolean {
                return false
            }

            override fun onLoadError() {

            }

        })
    }

    /**
     * Both replacements ignore case and write the lowercase escaped form, so "</SCRIPT>" becomes
     * "&lt;/script>". Without them, the text could close the text/plain block early. No other HTML
     * in the text is changed.
     */
    fun loadMarkdown(markdownContent: String) {

        // 1. 处理特殊字符
        val safeContent = markdownContent
            .replace("<script", "&lt;script", ignoreCase = true)
            .replace("</script", "&lt;/script", ignoreCase = true)


        // Used both as the page's base href and as the loadDataWithBaseURL base, so the
        // "/markdown/..." paths resolve against one origin.
        val assetBaseUrl = "http://markdown-assets.example"
        // The page lines start at column 0, so trimIndent only drops the leading and trailing
        // blank lines. The interpolated text is inserted verbatim.
        val html = """
<!DOCTYPE html>
<html lang="zh-CN">

<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
    <title>Markdown & Math Renderer</title>
    <!-- 根目录 -->
    <base href="$assetBaseUrl" target="_blank">

    <link rel="stylesheet" href="/markdown/css/github-markdown.min.css">
    <link rel="stylesheet" href="/markdown/css/katex.min.css">
    <link rel="stylesheet" href="/markdown/css/texmath.min.css">
    <link rel="stylesheet" href="/markdown/css/css.css">

    <!-- 数学公式渲染 -->
    <script src="/markdown/js/katex.min.js"></script>
    <!-- 核心 Markdown 解析 -->
    <script src="/markdown/js/markdown-it.min.js"></script>
    <!-- 中间件 -->
    <script src="/markdown/js/texmath.min.js"></script>

</head>

<body>
    <!-- 这是一个渲染容器 -->
    <article id="content" class="markdown-body"></article>
    <!-- 这是数据填入坑，直接把文本填入 -->
    <script id="raw-markdown-data" type="text/plain">
$safeContent
    </script>
    <!-- 初始化 -->
    <script src="/markdown/js/main.js"></script>
</body>

</html>
        """.trimIndent()
        // historyUrl is null, and the page is decoded as UTF-8 HTML.
        binding.webView.loadDataWithBaseURL(assetBaseUrl, html, "text/html", "UTF-8", null)
    }

    // 更新 WebView 中的 Markdown 内容
    fun refreshMarkdown(newContent: String) {
        // Regenerates and reloads the full page rather than patching the existing DOM.
        loadMarkdown(newContent)
    }

    // 示例 Markdown 内容
    private val demoContent = """# 🌟 AI 辅导解析

你好呀！我是你的专属 AI 学习助手。针对你刚才做错的题目，我们一起来梳理一下思路吧。

## 第一部分：题目重温

> **💡 原题回顾**：
> 已知一个小数的小数点向右移动两位后，得到的数比原来增加了 ${'$'}346.5${'$'}。请问,这个小数原来是多少？

---

## 第二部分：原理解析

我们可以用**代数法**来轻松解决这道题，跟着我的步骤来！

### 1. 设定未知数
假设这个小数原来是 ${'$'}x${'$'}。
根据数学规则，小数点向右移动两位，相当于把这个数**扩大了 ${'$'}100${'$'} 倍**。所以新的数字变成了 ${'$'}100x${'$'}。

### 2. 列出方程式
题目告诉我们，新数比原数增加了 ${'$'}346.5${'$'}。用等式表达就是：
${'$'}${'$'}100x - x = 346.5${'$'}${'$'}

### 3. 解方程
合并等号左边的同类项，我们得到：
${'$'}${'$'}99x = 346.5${'$'}${'$'}

接下来，只需要把等式两边同时除以 ${'$'}99${'$'} 即可得出答案：
${'$'}${'$'}x = \frac{346.5}{99}${'$'}${'$'}
${'$'}${'$'}x = 3.5${'$'}${'$'}

### 🎯 最终答案
所以，这个小数原来是 **${'$'}3.5${'$'}**。是不是思路瞬间清晰了？

---

## 🧠 进阶拓展

在以后的初中数学中，我们还会遇到更复杂的方程。例如，当你遇到形如 ${'$'}ax^2 + bx + c = 0${'$'} 的一元二次方程时，可以使用万能的**求根公式**：
${'$'}${'$'}x = \frac{-b \pm \sqrt{b^2 - 4ac}}{2a}${'$'}${'$'}

如果在高中阶段学习了线性代数，你还会看到像下面这样的**矩阵**排版（这也顺便测试一下我们的高级公式字体是否正常加载）：
${'$'}${'$'}
\begin{bmatrix}
1 & x & x^2 \\
1 & y & y^2 \\
1 & z & z^2
\end{bmatrix}
${'$'}${'$'}

**本次学习总结评估表**

| 知识点考查 | 难度评级 | 你的掌握情况 |
| :--- | :---: | :---: |
| 小数点位移原理 | ⭐⭐ | ✅ 优秀 |
| 一元一次方程求解 | ⭐⭐⭐ | 📈 需巩固 |
| 复杂公式认知 | ⭐⭐⭐⭐ | 🌟 拓展 |

继续加油哦，期待你下次的进步！"""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWebView()
        // The sample's ${'$'} escapes turn into literal dollar signs in the raw string, which
        // produces the $...$ and $$...$$ math delimiters.
        loadMarkdown(demoContent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

}
