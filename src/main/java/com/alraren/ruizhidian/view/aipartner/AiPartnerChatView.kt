/*
 * A slide-up chat panel that hosts a DakaWebView, which is created in the constructor and
 * destroyed when the view detaches from the window. show lays the panel out for the current
 * orientation, places it below its resting position and animates it up, then tells
 * onShowOrDismissListener true once the animation ends. hideWithAnimation reports false first,
 * then slides the panel down and sets it to GONE. The page reaches native code through a
 * NativeCommonAction registered as injectedObject, and its page callback opens a math report and
 * finishes the host activity. Native code pushes playback progress and lifecycle events into the
 * page by evaluating named JavaScript bridge functions.
 */
package com.alraren.ruizhidian.view.aipartner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.CourseAudioPlayActivity
import com.alraren.ruizhidian.databinding.LayoutAiPartnerChatBinding
import com.alraren.ruizhidian.math.AiMathLearningReportActivity
import com.alraren.ruizhidian.web.DakaWebView
import com.alraren.ruizhidian.web.IWebViewCallBack
import com.alraren.ruizhidian.weblive.action.NativeCommonAction
import org.json.JSONObject

/**
 * AI 伴学聊天界面
 * 包含 WebView 用于显示聊天内容
 */
class AiPartnerChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutAiPartnerChatBinding =
        LayoutAiPartnerChatBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The cast needs an Activity context; any other context throws ClassCastException while the
     * view is being constructed.
     */
    private val activity = context as Activity

    // 回调接口
    var onShowOrDismissListener: ((showing: Boolean) -> Unit)? = null
    /**
     * Null after destroyWebView; loadUrl and the send methods then do nothing, and show returns
     * early.
     */
    private var webView: DakaWebView? = null

    init {
        initWebView()
    }

    private fun destroyWebView() {
        // The chrome client is cleared and the view is removed from its container before destroy,
        // so the destroyed WebView is no longer in the view hierarchy.
        webView?.apply {
            setWebChromeClient(null)
            binding.webContainer.removeView(this)
            removeAllViews()
            destroy()
        }
        webView = null
    }

    private fun initWebView() {
        val webView = DakaWebView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.WHITE)
            // Each page callback is empty, and shouldOverrideUrl returns false for every URI.
            initWebView(object : IWebViewCallBack {
                override fun onPageStarted() {}
                override fun onPageFinished(view: WebView?, url: String?) {}
                override fun shouldOverrideUrl(view: WebView?, uri: Uri?): Boolean = false
                override fun handlePermissionRequest(request: PermissionRequest?, webChromeClient: WebChromeClient?) {}
                override fun onLoadError() {}
            })
            // 添加 JS Bridge
            val nativeCommonAction = NativeCommonAction(context)
            nativeCommonAction.setNativeCommonListener { command ->
                onNativeCommand(command)
            }
            // The page listener passes subjectId and questionId, and the questionId becomes the
            // report's taskId.
            nativeCommonAction.setNativeCommonPageListener { subjectId, questionId ->
                openMathReport(this@AiPartnerChatView, this, subjectId, questionId)
            }
            // Page scripts reach the native actions under the name injectedObject.
            addJavascriptInterface(nativeCommonAction, "injectedObject")
        }
        this.webView = webView
        binding.webContainer.addView(webView)
    }

    private fun openMathReport(
        aiPartnerChatView: AiPartnerChatView,
        webView: DakaWebView,
        subjectId: String?,
        taskId: String?,
    ) {
        // If either id is missing, the request is ignored: no report opens and the activity keeps
        // running.
        if (subjectId == null) return
        if (taskId == null) return
        // Media is paused only when the host is a CourseAudioPlayActivity, and this happens before
        // the report starts and the host finishes.
        if (aiPartnerChatView.activity is CourseAudioPlayActivity) {
            aiPartnerChatView.activity.pauseMedia()
        }
        AiMathLearningReportActivity.start(
            webView.context, subjectId, taskId, 10, AiMathLearningReportActivity.FROM_TYPE_PARTNER
        )

        // The host is finished after the report is started, so going back from the report does not
        // return to this screen.
        aiPartnerChatView.activity.finish()
    }

    private fun showWithAnimation(chatView: AiPartnerChatView) {
        // The animation runs from one full view height below rest back to 0; with a height of 800,
        // the panel rises 800 px in 300 ms.
        ObjectAnimator.ofFloat(chatView, "translationY", chatView.height.toFloat(), 0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The listener hears true only after the slide-up ends, whereas hide reports
                    // false before its animation starts.
                    chatView.onShowOrDismissListener?.invoke(true)
                }
            })
            start()
        }
    }

    private fun updateTopMargin(
        lpReal: ViewGroup.MarginLayoutParams, viewTop: View?,
        chatView: AiPartnerChatView,
    ) {
        val params = lpReal
        // The top margin is the anchor view's bottom edge, or 210 dp when there is no anchor; at
        // density 3.0 that default is 630 px.
        params.topMargin = viewTop?.bottom ?: (210 * chatView.resources.displayMetrics.density).toInt()
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        chatView.layoutParams = params
    }

    fun hideWithAnimation() {
        onShowOrDismissListener?.invoke(false)
        ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat()).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Visibility turns GONE only when the 250 ms slide ends, so isShowing stays
                    // true while the panel is sliding out.
                    visibility = View.GONE
                }
            })
            start()
        }
    }

    fun isShowing() = visibility == View.VISIBLE

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Adjust layout based on orientation if needed
        if (visibility == View.VISIBLE) {
            // Only a visible panel is re-laid out here; a hidden one gets its layout on the next
            // show call.
            updateLayoutForOrientation()
        }
    }

    /**
     * 根据当前屏幕方向调整布局
     * - 横屏：顶部无边距，WebView 占据一半宽度
     * - 竖屏：位于播放器下方，WebView 占满宽度
     */
    fun updateLayoutForOrientation() {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Without margin layout params the method returns, and neither orientation's adjustment is
        // applied.
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return

        if (isLandscape) {
            // 横屏下，视图顶部无边距
            lp.topMargin = 0
            layoutParams = lp

            // WebView 占据一半宽度
            val webContainerParams = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
            // Landscape sets a 0.5 width percent and unsets the end constraint; portrait restores
            // 1.0 and the parent end constraint.
            webContainerParams.matchConstraintPercentWidth = 0.5f
            webContainerParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            binding.webContainer.layoutParams = webContainerParams
        } else {
            // 竖屏下，视图位于播放器下方
            val viewTop = activity.findViewById<View>(R.id.video_player_view)
                ?: activity.findViewById<View>(R.id.cl_top)

            // The video player is the preferred anchor, with cl_top as the fallback. The update is
            // posted so the anchor's bottom is read after layout, and if neither view exists, the
            // 210 dp default applies.
            post {
                updateTopMargin(lp, viewTop, this@AiPartnerChatView)
            }

            // WebView 占满宽度
            val webContainerParams = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
            webContainerParams.matchConstraintPercentWidth = 1.0f
            webContainerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.webContainer.layoutParams = webContainerParams
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the panel has no WebView, and show then returns without doing anything.
        destroyWebView()
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun show() {
        if (webView == null) return
        updateLayoutForOrientation()

        visibility = View.VISIBLE
        // The starting offset is the measured height, or 75% of the screen height when the height
        // is still 0 before the first layout; a 2000 px screen gives 1500.
        translationY = height.toFloat().takeIf { it > 0 } ?: (resources.displayMetrics.heightPixels * 0.75f)
        // Posting lets layout run first, so showWithAnimation reads the real height.
        post {
            showWithAnimation(this)
        }
    }

    private fun onNativeCommand(command: String) {

    }

    fun sendProgressAndOrientation(progress: Long, screenOrientation: Int) {
        // The JSON is placed inside single quotes; progress 1200 and orientation 1 give
        // openAiBanxueBridge('{"progress":1200,"screenOrientation":1}').
        val json = JSONObject().apply {
            put("progress", progress)
            put("screenOrientation", screenOrientation)
        }.toString()
        // The result callback is null, so any value the page returns is discarded.
        webView?.evaluateJavascript("javascript:openAiBanxueBridge('$json')", null)
    }

    fun sendResignActive() {
        webView?.evaluateJavascript("javascript:resignActiveBridge()", null)
    }

    fun sendMediaProgress(progress: Long) {
        val json = JSONObject().apply {
            put("progress", progress)
        }.toString()
        // This uses the same quoting as sendProgressAndOrientation but carries only progress.
        webView?.evaluateJavascript("javascript:updateMediaProgressBridge('$json')", null)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity must call this from its own onActivityResult for the WebView to
        // receive the result.
        webView?.onActivityResult(requestCode, resultCode, data)
    }
}
