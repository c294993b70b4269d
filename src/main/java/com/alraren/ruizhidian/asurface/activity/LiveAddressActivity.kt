/*
 * Shows a screen with a channel number and a live manual page loaded in a WebView, using a session
 * id passed in the intent. onCreate finds the views, sets up the WebView and registers the
 * LiveData observers before requestData runs, so results arriving from the view model always reach
 * a ready UI. When the network is up, two view-model requests fill the channel number and the
 * WebView URL through those observers. Either result switches to the content view. When offline,
 * the error view is shown instead, and its retry callback runs requestData again.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.copyToClipboard
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.view.NetErrorView
import com.alraren.ruizhidian.viewModel.LiveAddressActivityViewModel
import okhttp3.internal.toLongOrDefault

/**
 * Implements OnNetErrorListener so that the error view wired up in initView can call onRetry on
 * this activity.
 */
class LiveAddressActivity : BaseActivity() ,NetErrorView.OnNetErrorListener{
    /**
     * Read from the intent extra "sessionId" and stays null when that extra is missing.
     */
    private var sessionId: String? = null
    private var liveTitle: String? = null
    private var liveUrl: String? = null
    private var channelNumberText: TextView?=null
    private var liveWebView: WebView?=null
    private var copyChannelNumber:TextView? = null
    private var channelLabel:TextView? = null
    private var clientLinkLayout: LinearLayout?=null
    private var errorView: NetErrorView?=null

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * and its LiveData replays to the new observers.
     */
    private val viewModel: LiveAddressActivityViewModel by viewModels()

    // 显示错误视图
    private fun showErrorView() {
        // Hides the web content and the client link so that only the error view is left visible;
        // showContentView undoes exactly these three changes.
        errorView?.visibility = View.VISIBLE
        liveWebView?.visibility = View.GONE
        clientLinkLayout?.visibility = View.GONE
    }

    override fun onRetry() {
        requestData()
    }

    fun initView(){
        liveWebView = findViewById<WebView>(R.id.live_address_webView)
        copyChannelNumber = findViewById<TextView>(R.id.copy_channel_number)
        channelNumberText = findViewById<TextView>(R.id.channel_number_text)
        clientLinkLayout = findViewById<LinearLayout>(R.id.clientLink)
        // Registering this activity here means a retry from the error view goes to onRetry and
        // then to requestData.
        errorView = findViewById<NetErrorView>(R.id.errow_view)?.apply {
            setOnNetErrorListener(this@LiveAddressActivity)
        }
    }

    private fun readSessionId() {
        sessionId = intent?.getStringExtra("sessionId")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // 配置 WebView 设置
        liveWebView?.settings?.apply {
            setSupportZoom(true)
            // JavaScript is turned on for the manual page, which is why the method carries the
            // SetJavaScriptEnabled suppression.
            javaScriptEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            // LOAD_NO_CACHE makes every load go to the network and skip the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
            blockNetworkImage = false
            // Together with loadWithOverviewMode, the page lays out at its viewport width and is
            // then zoomed out to fit the screen.
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)

            // 设置混合内容模式，兼容模式下 HTTPS 页面可加载 HTTP 图片等媒体内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Replaces the whole default user agent with one fixed string, chosen by the tablet
            // check.
            userAgentString = if (DeviceUtils.isTablet(this@LiveAddressActivity)) {
                "ruizhidian_Android_pad"
            } else {
                "ruizhidian_Android"
            }
        }

        // 设置 WebViewClient
        liveWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Closes the dialog that onPageStarted opened.
                dismissLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoadingDialog()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Also closes the dialog here, so a failed load does not leave the loading dialog
                // on screen.
                dismissLoading()
                super.onReceivedError(view, request, error)
            }


        }

        // 设置 WebChromeClient
        liveWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
    }

    private fun requestData() {
            // 检查网络连接
            if (NetUtils.isNetworkAvailable(this)) {
            // The callbacks only show the response message as a toast; the data itself reaches the
            // UI through the LiveData observed in observeViewModel.
            viewModel.loadManualLive { error, bean ->
                ToastUtils.showToast(bean?.msg)
            }
            // A null sessionId falls back to 0L through the elvis operator; for example, "123" is
            // sent as 123L.
            viewModel.loadTeacherCode(sessionId?.toLongOrDefault(0L)?:0L){ error, bean ->
                ToastUtils.showToast(bean?.msg)
            }
            } else {
                showErrorView()
            }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Fills the channel number that the copy button reads later.
            teacherCodeLiveData.observe(this@LiveAddressActivity) { response ->
                channelNumberText?.text = response.teacherCode
                showContentView()
            }

            // The content view is shown even when liveManualUrl is null; in that case the WebView
            // simply loads nothing.
            manualLiveData.observe(this@LiveAddressActivity) { response ->
                // 获取直播手册地址
                showContentView()
                response.liveManualUrl?.let { url ->
                    liveWebView?.loadUrl(url)
                }
            }
        }
    }

    fun setupCopyListener() {
        // 设置复制事件监听

        copyChannelNumber?.click {
            // Copies whatever text is shown at the moment, so it is empty until the teacher code
            // has arrived.
            copyToClipboard(channelNumberText?.text.toString())
        }
    }

    /**
     * The order matters: views must exist before setupWebView and the observers, and requestData
     * comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_address)
        titleLayout.setTvTitle("开播地址")
        readSessionId()
        initView()
        setupWebView()
        observeViewModel()
        setupCopyListener()
        requestData()

    }
    /**
     * Detaches the chrome client and destroys the WebView before super.onDestroy.
     */
    override fun onDestroy() {
        dismissLoading()
        liveWebView?.apply {
            webChromeClient = null
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    private fun showContentView(){
        errorView?.visibility = View.GONE
        liveWebView?.visibility = View.VISIBLE
        clientLinkLayout?.visibility = View.VISIBLE
    }
}
