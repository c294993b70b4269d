/*
 * Shows an AI math preview as a full-screen web page whose URL comes from AiMathPreviewViewModel.
 * onCreate sets up the WebView and its JavaScript bridge. It then either restores the saved
 * WebView state or asks the view model to fetch the preview. Each fresh preview value reports a
 * study record and loads the page. The skipReplayedPreview flag stops a recreated activity from
 * reloading or re-reporting a page that restoreState already brought back. The bridge can open the
 * learning report and finish this screen, and onDestroy tears the WebView down.
 */
package com.alraren.ruizhidian.math

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.viewModels

import com.alraren.ruizhidian.bean.GoodsTypeConstans
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.constant.LectureType
import com.alraren.ruizhidian.databinding.ActivityAiMathPreviewBinding
import com.alraren.ruizhidian.db.room.OfflineCacheManager
import com.alraren.ruizhidian.presenter.StudyRecordPresenter
import com.alraren.ruizhidian.utils.AiStudyDurationHelper
import com.alraren.ruizhidian.utils.AndroidBug5497Workaround
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.web.IWebViewCallBack
import com.alraren.ruizhidian.web.DakaWebView
import com.alraren.ruizhidian.web.WebUrlUtil
import com.alraren.ruizhidian.weblive.action.NativeCommonAction

import org.greenrobot.eventbus.EventBus

class AiMathPreviewActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys "goods_id" and "lectureId" must match the lazy readers below, or the ids
         * arrive empty.
         */
        fun start(context: Context, goodsId: String, lectureId: String) {
            val intent = Intent(context, AiMathPreviewActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("lectureId", lectureId)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityAiMathPreviewBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<AiMathPreviewViewModel>()

    /**
     * A missing extra becomes an empty string. searchPreview then makes no request, and
     * reportStudyRecord skips the submission.
     */
    private val goodsId by lazy { intent.getStringExtra("goods_id") ?: "" }
    private val lectureId by lazy { intent.getStringExtra("lectureId") ?: "" }

    private val studyRecordPresenter by lazy {
        StudyRecordPresenter(this, null, null)
    }

    private var studyDurationHelper: AiStudyDurationHelper? = null

    /**
     * Set only when the activity is recreated while the retained view model already holds a
     * preview, and cleared by the first observer call after that.
     */
    private var skipReplayedPreview = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        AndroidBug5497Workaround.assistActivity(this)
        setFullScreenUi()
        setStatusBarColor(Color.WHITE)
        titleLayout.gone()

        initWebView()
        // This must be computed before observeViewModel registers, because LiveData replays its
        // current value once the activity starts. For example, after a rotation with a loaded
        // preview the flag is true, so the replayed bean is skipped and the page comes from
        // restoreState instead.
        skipReplayedPreview = savedInstanceState != null && viewModel.preview.value != null
        observeViewModel()

        // On restore no fetch is started, so the page shown is whatever the saved WebView state
        // holds.
        if (savedInstanceState != null) {
            // 从历史状态恢复时，恢复 WebView 的页面状态。
            binding.webView.restoreState(savedInstanceState)
        } else {
            viewModel.searchPreview(goodsId, lectureId)
        }

        // Created last, after the page is set up, and tagged with the preview lecture type.
        studyDurationHelper = AiStudyDurationHelper(this, this).also {
            it.setStudyInfo(goodsId, lectureId, LectureType.AI_MATH_PREVIEW.value)
        }
    }

    override fun onResume() {
        super.onResume()
        setFullScreenUi()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // 重新获得焦点时恢复沉浸式全屏。
            setFullScreenUi()
        }
    }

    /**
     * The WebView is detached from its parent and its bridge name is removed before destroy().
     * super.onDestroy runs only after the WebView is released.
     */
    override fun onDestroy() {
        binding.webView.run {
            (parent as? ViewGroup)?.removeView(this)
            removeJavascriptInterface("injectedObject")
            stopLoading()
            clearHistory()
            clearCache(true)
            webChromeClient = null
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    @SuppressLint("JavascriptInterface")
    private fun addJsBridge() {
        // The page listener ignores a jump if either id is null. Otherwise it opens the learning
        // report from the preview and closes this screen.
        val nativeCommonAction = NativeCommonAction(this).apply {
            setNativeCommonListener {}
            setNativeCommonPageListener(object : NativeCommonAction.NativeCommonPageListener {
                override fun jumpToAiSharePage(goodsId: String?, lectureId: String?) {
                    if (goodsId == null) {
                        return
                    }
                    if (lectureId == null) {
                        return
                    }
                    AiMathLearningReportActivity.start(this@AiMathPreviewActivity, goodsId, lectureId, 10, AiMathLearningReportActivity.FROM_TYPE_PREVIEW)
                    finish()
                }
            })
        }
        // The name "injectedObject" must match the one removed in onDestroy.
        binding.webView.addJavascriptInterface(nativeCommonAction, "injectedObject")
    }

    /**
     * Called from onCreate, onResume and on regaining focus, because the navigation bar can
     * reappear after a swipe or a dialog. API 30 and newer uses the insets controller, and older
     * versions use the deprecated visibility flags.
     */
    private fun setFullScreenUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.hide(android.view.WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        }
        // Clears any padding on the decor view so the content reaches the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
    }

    private fun observeViewModel() {
        // Null values are ignored, as is the value replayed after recreation. Each other non-null
        // value reports a study record and loads the page again.
        viewModel.preview.observe(this) { bean ->
            if (bean == null) {
                return@observe
            }
            if (skipReplayedPreview) {
                skipReplayedPreview = false
                return@observe
            }
            reportStudyRecord()
            loadPreviewUrl(bean.mathPreH5Url)
        }
    }

    private fun initWebView() {
        binding.webView.initWebView(object : IWebViewCallBack {
            // A page of the current page's origin or the app's server is loaded in this same WebView;
            // any other link is handed to the system, not loaded beside the app's bridge.
            override fun shouldOverrideUrl(view: WebView?, uri: Uri?): Boolean {
                view?.let { WebUrlUtil.loadOrOpenOutside(it, uri, it.url) }
                // Returning true keeps the WebView from loading the URL itself; WebUrlUtil alone
                // decides where it opens.
                return true
            }

            override fun handlePermissionRequest(request: PermissionRequest?, webChromeClient: WebChromeClient?) = Unit

            override fun onPageStarted() = Unit

            override fun onPageFinished(view: WebView?, url: String?) = Unit

            override fun onLoadError() = Unit
        })
        binding.webView.setShowHideCustomViewListener(object : DakaWebView.IShowHideCustomViewListener {
            override fun onShowCustomView(customView: View?) {
                // The custom view fills the container.
                binding.flWebview.addView(customView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                titleLayout.visibility = View.GONE
            }

            // The loading indicator is dismissed as soon as the page reports a title.
            override fun onReceivedTitle(title: String?) = dismissLoading()

            override fun onHideCustomView(customView: View?) {
                binding.flWebview.removeView(customView)
            }
        })
        addJsBridge()
    }

    /**
     * Blank URLs are ignored, and so is a late value arriving while the activity is finishing or
     * destroyed.
     */
    private fun loadPreviewUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        binding.webView.loadUrl(url)
    }

    /**
     * Submits a record with 0 whenever the lecture id is non-blank. The section state is synced
     * only when the shared catalog entry is this very lecture.
     */
    private fun reportStudyRecord() {
        if (lectureId.isNotBlank()) {
            studyRecordPresenter.submitStudyRecord(lectureId, 0)
        }

        // 当前目录项与本页课程一致时，同步小节状态与最后学习记录。
        val currentCatalogBean = CourseStudyDataManage.getInstance().catalogBean ?: return
        // Course packages and TAO_KE goods are matched by courseGoodsId, other goods by goodsId.
        // For example, a COURSE_PACKAGE entry with courseGoodsId "12" and the same lecture matches
        // a page opened with goodsId "12".
        val currentGoodsId = if (currentCatalogBean.goodsType == GoodsTypeConstans.COURSE_PACKAGE || currentCatalogBean.goodsType == GoodsTypeConstans.TAO_KE_TYPE) {
            currentCatalogBean.courseGoodsId
        } else {
            currentCatalogBean.goodsId
        }
        if (currentCatalogBean.lectureId != lectureId || currentGoodsId != goodsId) {
            return
        }

        CourseStudySectionDataManage.getInstance().catalogBean = currentCatalogBean
        EventBus.getDefault().post(MediaPlaySectionChangedEvent(currentCatalogBean))

        // Try-learn sessions record no last lecture. The ids queued are the shared manager's goods
        // ids, not this page's goodsId.
        if (!CourseStudyDataManage.getInstance().isTryLearn) {
            OfflineCacheManager.getInstance().queueLastStudyLecture(
                CourseStudyDataManage.getInstance().goodsId,
                CourseStudyDataManage.getInstance().courseGoodsId,
                lectureId
            )
        }
    }

    override fun onBackPressed() {
        // Back steps through the web history first and leaves the activity only when there is
        // none.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreState in onCreate so a recreated activity shows the same page without
        // refetching.
        binding.webView.saveState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the WebView receives the results of activities it launched.
        binding.webView.onActivityResult(requestCode, resultCode, data)
    }
}
