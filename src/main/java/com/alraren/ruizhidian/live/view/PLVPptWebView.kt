/*
 * Shows slides in a WebView and bridges them to the socket and the player. Construction subscribes
 * to the shared socket observer and loads the page. setupJsHandlers then registers one of two
 * processors: the live one forwards brush messages to the socket and slide status to the listener,
 * and the playback one answers time queries from the value pushed through
 * setPlaybackCurrentPosition. Incoming slide socket events are forwarded to the page with an added
 * delay field unless the live has stopped. The current user's own LOGIN event sends user data to
 * the page one second later. release reverses the setup by unsubscribing, cancelling the timer,
 * detaching and destroying.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import com.alraren.ruizhidian.utils.XLog
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor
import com.easefun.polyv.livescenes.log.ppt.PolyvPPTElog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.plv.business.api.common.ppt.PLVLivePPTProcessor
import com.plv.business.api.common.ppt.PLVPPTWebView
import com.plv.business.api.common.ppt.vo.PLVPPTLocalCacheVO
import com.plv.foundationsdk.rx.PLVRxTimer
import com.plv.foundationsdk.utils.PLVGsonUtil
import com.plv.foundationsdk.web.PLVWebview
import com.plv.livescenes.document.model.PLVPPTStatus
import com.plv.livescenes.log.PLVELogSender
import com.plv.livescenes.socket.PLVSocketWrapper
import com.plv.socket.event.PLVEventHelper
import com.plv.socket.event.login.PLVLoginEvent
import com.plv.socket.impl.PLVSocketMessageObserver
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class PLVPptWebView : PLVPPTWebView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Last value given to setPlaybackCurrentPosition and returned to the page on
     * callVideoDuration; it stays 0 until set.
     */
    private var playbackCurrentPosition = 0

    private var pptWebViewListener: IPptWebViewListener? = null
    private var delayDisposable: Disposable? = null
    /**
     * Set through setStopLive; while true, slide socket events are dropped instead of being sent
     * to the page.
     */
    private var stopLive = false

    /**
     * Lazy, so the same instance is both added in initView and removed in release; removal needs
     * that identity.
     */
    private val mMessageListener: OnMessageListenerImpl by lazy { OnMessageListenerImpl(this) }

    private fun registerLiveJsHandler() {
        val pptProcessor = PLVLivePPTProcessor(this)
        pptProcessor.registerJSHandler(object : PLVLivePPTProcessor.LiveJSCallback {
            override fun brushPPT(message: String) {
                // Brush data drawn on the page is re-emitted on the socket as a "message" event.
                PLVSocketWrapper.getInstance().emit("message", message)
            }

            override fun backTopActivity() {
            }

            override fun onPPTStatusChange(data: String) {
                // A null parse result, or one without maxTeacherOp, is dropped, so the listener
                // only sees statuses that carry it.
                val pptStatus = PLVGsonUtil.fromJson(PLVPPTStatus::class.java, data)
                if (pptStatus?.maxTeacherOp != null) {
                    pptWebViewListener?.onPptStatusChanged(pptStatus)
                }
            }

            override fun reloadVideo() = Unit

            override fun screenBSSwitch(pptSubShow: Boolean) = Unit

            override fun screenPLSwitch(landscapeShow: Boolean) = Unit

            override fun startOrPause(start: Boolean) = Unit

        })
        registerProcessor(pptProcessor)
    }

    private fun registerVodJsHandler() {
        val pptProcessor = PolyvPPTVodProcessor(this)

        pptProcessor.registerJSHandler(object: PolyvPPTVodProcessor.PolyvVideoPPTCallback {
            override fun callVideoDuration(currentFunction: CallBackFunction) {
                // Replies with the stored position as JSON, for example 5300 gives {"time":5300}.
                currentFunction.onCallBack("{\"time\":$playbackCurrentPosition}")
            }

            override fun pptPositionChange(pptIsMainShow: Boolean) = Unit

            override fun pptPrepare() = Unit

        })
        registerProcessor(pptProcessor)
    }

    private fun initView() {
        // The load callback is bound before loadWeb so that the first page load's finish and SSL
        // failure are logged.
        bindPageLoadCallback()
        // Subscribes on construction; the subscription lasts until release removes it.
        PLVSocketWrapper.getInstance().socketObserver.addOnMessageListener(mMessageListener)
        PLVELogSender.send(PolyvPPTElog::class.java, "pptLoadStart", "load start :")
        loadWeb()
    }

    /**
     * 绑定页面加载回调
     */
    private fun bindPageLoadCallback() {
        setPageLoadCallback(object : PLVWebview.WebPageLoadCallback {
            override fun onLoadFinish(webView: WebView?, url: String?) {
                PLVELogSender.send(PolyvPPTElog::class.java, "pptLoadFinish", "load finish ")
            }

            override fun onLoadSslFailed(webView: WebView?, url: String?) {
                PLVELogSender.send(PolyvPPTElog::class.java, "pptLoadFailed", "load failed :")
            }

            override fun onLoadStart(webView: WebView?, url: String?) {

            }
        })
    }

    /**
     * 设置Web加载页面 JS响应接口实现
     * @param isLive true:直播，false:点播
     */
    fun setupJsHandlers(isLive: Boolean) {
        if (isLive) {
            registerLiveJsHandler()
        } else {
            registerVodJsHandler()
        }
    }

    /**
     * 获取绑定到播放器的PPT视图实现
     */
    fun getPlaybackPPTViewToBindInPlayer(): IPolyvPPTView {
        // Returns a new wrapper on each call, holding this view weakly so the player does not keep
        // the WebView alive.
        return PptViewImpl(this)
    }

    fun release() {
        PLVSocketWrapper.getInstance().socketObserver.removeOnMessageListener(mMessageListener)
        // Cancels a pending one-second login notification so it cannot call into a destroyed view.
        delayDisposable?.dispose()

        // Detaches from the parent layout before destroy, so the destroyed WebView is not left in
        // the view tree.
        if (this.parent != null && this.parent is ViewGroup) {
            (this.parent as ViewGroup).removeView(this)
        }
        this.removeAllViews()
        destroy()
    }

    companion object {
        const val PREVIOUS_STEP_ACTION = "gotoPreviousStep"

        const val NEXT_STEP_ACTION = "gotoNextStep"

        const val BACK_BUTTON_ACTION = "pptBtnBack"
    }


    /**
     * 控制PPT上一页，下一页
     *  action包含: PREVIOUS_STEP_ACTION，NEXT_STEP_ACTION，BACK_BUTTON_ACTION
     */
    fun changePptPage(action: String) {
        // Wraps the action as JSON, for example NEXT_STEP_ACTION gives {"type":"gotoNextStep"}.
        callMessage("changePPTPage", "{\"type\":\"$action\"}")
    }

    /**
     * 设置视频当前播放时间
     * @param currentPosition
     */
    fun setPlaybackCurrentPosition(currentPosition: Int) {
        this.playbackCurrentPosition = currentPosition
    }

    /**
     * 设置PPT webView监听器
     */
    fun setPptWebViewListener(pptWebViewListener: IPptWebViewListener) {
        this.pptWebViewListener = pptWebViewListener
    }

    /**
     * 设置是否已经结束直播
     */
    fun setStopLive(stopLive: Boolean) {
        this.stopLive = stopLive
    }

    private class PptViewImpl(webView: PLVPptWebView) : IPolyvPPTView {

        private val webViewRef: WeakReference<PLVPptWebView> = WeakReference(webView)

        override fun onLoadLocalPpt(localCacheVO: PLVPPTLocalCacheVO) {
            webViewRef.get()?.let {
                // File access from file URLs is turned on before loading, so the page can read the
                // locally cached slides.
                it.settings.allowFileAccess = true
                it.settings.allowFileAccessFromFileURLs = true
                it.loadLocalPpt(localCacheVO)
            }
        }

        override fun play(message: String?) {
            webViewRef.get()?.callStart(message)
        }

        override fun pause(message: String?) {
            webViewRef.get()?.callPause(message)
        }

        override fun seek(message: String?) {
            webViewRef.get()?.callSeek(message)
        }

        override fun pptPrepare(message: String?) {
            webViewRef.get()?.let {
                // Runs one second later on the view's thread, reloading the page before passing
                // the params to it.
                it.postDelayed({
                    it.loadWeb()
                    it.callPPTParams(message)
                }, 1000)
            }
        }

    }

    internal class OnMessageListenerImpl(webView: PLVPptWebView) : PLVSocketMessageObserver.OnMessageListener {

        private val webViewRef: WeakReference<PLVPptWebView> = WeakReference(webView)

        override fun onMessage(channel: String?, event: String, message: String) {
            val webView = webViewRef.get() ?: return

            // 向ppt发送控制socket消息
            if (TextUtils.equals("onSliceStart", event)
                || TextUtils.equals("onSliceDraw", event)
                || TextUtils.equals("onSliceControl", event)
                || TextUtils.equals("onSliceOpen", event)
                || TextUtils.equals("onSliceID", event)
            ) {
                // Drops the final closing brace and appends a delay field: {"id":1} becomes
                // {"id":1,"delayTime":500}.
                val text = message.substring(0, message.lastIndexOf('}'))
                val delayMessage = "$text,\"delayTime\":500}"
                try {
                    // The check sits inside the try, so an exception from the page call is logged
                    // rather than thrown back to the socket observer.
                    if (!webView.stopLive) {
                        webView.callUpdateWebView(delayMessage)
                    }
                } catch (e: Exception) {
                    XLog.logError("PLVPptWebView_callUpdateWebView" + e.message)
                }


            } else if (TextUtils.equals("LOGIN", event)) {
                // 登录时向ppt同步 用户数据
                val loginEntity = PLVEventHelper.toMessageEventModel(message, PLVLoginEvent::class.java)

                // Reacts only to the login of the user this socket is logged in as; other users'
                // LOGIN events are ignored.
                if (loginEntity != null && TextUtils.equals(loginEntity.user.userId, PLVSocketWrapper.getInstance().loginVO.userId)) {
                    // Cancels any earlier pending notification, so repeated logins send only the
                    // latest user data.
                    webView.delayDisposable?.dispose()
                    notifyUserLogin(webView, loginEntity)
                }
            }
        }

        /**
         * 延迟1秒向ppt发送用户数据
         */
        private fun notifyUserLogin(webView: PLVPptWebView, loginEntity: PLVLoginEvent) {
            // The disposable is stored on the view so that a later login or release can cancel the
            // one-second delay.
            webView.delayDisposable = PLVRxTimer.delay(1000) {
                try {
                    webView.callMessage("setUser", loginEntity.user.toString())
                } catch (e: Exception) {
                    XLog.logError("PLVPptWebView_callMessage" + e.message)
                }
            }
        }

    }

    /**
     * Receives a parsed slide status from the live JS handler, only when maxTeacherOp is present.
     */
    interface IPptWebViewListener {
        fun onPptStatusChanged(pptStatus: PLVPPTStatus)
    }

}
