/*
 * Runs the live-class page. It resolves a session id, either from the launch intent or through a
 * lecture-detail request, asks LivePresenter for room info, and chooses a path from the session's
 * status text. Playable sessions go through checkPlvInfo, which fetches and decrypts player
 * credentials when none are cached, and then loginPlvLive, which rebuilds the room data manager,
 * chatroom presenter and socket login and starts playback. Chat, socket, player and countdown
 * callbacks all write shared flags such as isKicked, isRoomClosed, isShielded and isLiveStarted,
 * and those flags gate later UI updates. releaseResources tears down the player and chat objects.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.api.StudyModel
import com.alraren.ruizhidian.bean.AppSessionBean
import com.alraren.ruizhidian.bean.LivePlvInfoBean
import com.alraren.ruizhidian.bean.LivePlvInfoResponse
import com.alraren.ruizhidian.bean.LivePushGoodsBean
import com.alraren.ruizhidian.bean.LiveRoomBean
import com.alraren.ruizhidian.bean.LiveSmallScreenEvent
import com.alraren.ruizhidian.bean.StudyCatalogBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.LiveAppointBean
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.comm.environment.AppEnvProxy
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.response.ResponseTransformer
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.live.iview.ILiveMediaPlay
import com.alraren.ruizhidian.live.linkmic.IPLVLCLinkMicLayout
import com.alraren.ruizhidian.live.view.LiveAbnormalLayout
import com.alraren.ruizhidian.live.view.LiveCountDownLayout
import com.alraren.ruizhidian.live.view.LiveEmojiLayout
import com.alraren.ruizhidian.live.view.LiveGoodsSnapUpLayout
import com.alraren.ruizhidian.live.view.LiveInteractiveLayout
import com.alraren.ruizhidian.live.view.LivePptLayout
import com.alraren.ruizhidian.live.view.LiveRewardLayout
import com.alraren.ruizhidian.live.view.LiveTryTimeLayout
import com.alraren.ruizhidian.live.view.LiveUserInfoLayout
import com.alraren.ruizhidian.live.view.LiveVideoLayout
import com.alraren.ruizhidian.live.view.PLVLiveLayout
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.presenter.LivePresenter
import com.alraren.ruizhidian.presenter.StudyRecordPresenter
import com.alraren.ruizhidian.service.LiveSmallWindowService
import com.alraren.ruizhidian.utils.DateUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EditTextUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.LiveDataManage
import com.alraren.ruizhidian.utils.LiveDataUtil
import com.alraren.ruizhidian.utils.LiveShareHelper
import com.alraren.ruizhidian.utils.RsaUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.view.widget.dialog.LiveAppointDialog
import com.alraren.ruizhidian.view.widget.dialog.LiveGoodsListDialog
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller
import com.easefun.polyv.livecommon.module.config.PLVLiveScene
import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager
import com.easefun.polyv.livecommon.module.data.PLVLiveRoomDataManager
import com.easefun.polyv.livecommon.module.modules.chatroom.LiveShieldBean
import com.easefun.polyv.livecommon.module.modules.chatroom.PLVCustomGiftBean
import com.easefun.polyv.livecommon.module.modules.chatroom.PLVSpecialTypeTag
import com.easefun.polyv.livecommon.module.modules.chatroom.contract.IPLVChatroomContract
import com.easefun.polyv.livecommon.module.modules.chatroom.presenter.PLVChatroomPresenter
import com.easefun.polyv.livecommon.module.modules.chatroom.view.PLVAbsChatroomView
import com.easefun.polyv.livecommon.module.modules.popover.PLVPopoverLayout
import com.easefun.polyv.livecommon.module.modules.socket.IPLVSocketLoginManager
import com.easefun.polyv.livecommon.module.modules.socket.PLVAbsOnSocketEventListener
import com.easefun.polyv.livecommon.module.modules.socket.PLVSocketLoginManager
import com.easefun.polyv.livecommon.module.utils.PLVViewSwitcher
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout
import com.easefun.polyv.livecommon.ui.widget.floating.permission.PLVFloatPermissionUtils
import com.easefun.polyv.livecommon.ui.widget.itemview.PLVBaseViewData
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage
import com.easefun.polyv.livescenes.chatroom.send.img.PolyvSendLocalImgEvent
import com.easefun.polyv.livescenes.socket.PolyvSocketWrapper
import com.plv.business.api.common.player.PLVPlayError
import com.plv.business.api.common.player.listener.IPLVVideoViewListenerEvent
import com.plv.foundationsdk.utils.PLVUtils
import com.plv.livescenes.chatroom.send.custom.PLVCustomEvent
import com.plv.livescenes.feature.login.IPLVSceneLoginManager
import com.plv.livescenes.feature.login.PLVLiveLoginResult
import com.plv.livescenes.feature.login.PLVSceneLoginManager
import com.plv.livescenes.model.PLVChatFunctionSwitchVO
import com.plv.livescenes.video.api.IPLVLiveListenerEvent
import com.plv.socket.event.PLVBaseEvent
import com.plv.socket.event.chat.PLVChatEmotionEvent
import com.plv.socket.event.chat.PLVLikesEvent
import com.plv.socket.event.chat.PLVRewardEvent
import com.plv.socket.event.chat.PLVSpeakEvent
import com.plv.socket.event.login.PLVKickEvent
import com.plv.socket.event.login.PLVLoginEvent
import com.plv.socket.event.login.PLVLoginRefuseEvent
import com.plv.socket.event.login.PLVReloginEvent
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveCloudClassActivity : BaseActivity() {

    /**
     * Created on first access. observeLiveData in onCreate is that first access, so its LiveData
     * observers are attached before loadSessionData issues any room request.
     */
    private val livePresenter by lazy {
        LivePresenter(this)
    }

    /**
     * Used only by loadStudyRecord, which calls it when lectureId is non-empty.
     */
    private val studyRecordPresenter by lazy {
        StudyRecordPresenter(this, null, null)
    }

    /**
     * Holds the latest room info from roomLiveData. It is null until the first successful fetch,
     * and every reader goes through ?., so callbacks that arrive earlier do nothing with it.
     */
    private var liveRoomBean: LiveRoomBean? = null
    /**
     * Elapsed try-watch time in milliseconds. Only the try-watch countdown tick writes it, so it
     * stays 0 for normal viewing. onDestroy and onLiveEnd divide it by 1000 before reporting, so
     * 183500 ms is reported as 183 seconds.
     */
    private var watchedMillis: Long = 0

    /**
     * Assigned near the start of onCreate. releaseResources calls destroy on it without a check,
     * so it must be set before any path that releases.
     */
    private lateinit var loginManager: IPLVSceneLoginManager
    private lateinit var liveContentLayout: LinearLayout
    private lateinit var userInfoLayout: LiveUserInfoLayout
    private lateinit var pptLayout: LivePptLayout
    private lateinit var abnormalLayout: LiveAbnormalLayout
    private lateinit var goodsSnapUpLayout: LiveGoodsSnapUpLayout

    /**
     * Null until handleLivePlayLayoutFor inflates the stub on the first room info. Later room
     * updates reuse the same instance, so the first status seen fixes the choice between the live
     * and playback layouts.
     */
    private var livePlayLayout: ILiveMediaPlay? = null
    private var interactiveLayout: LiveInteractiveLayout? = null
    private var linkMicLayout: IPLVLCLinkMicLayout? = null
    private var popoverLayout: PLVPopoverLayout? = null
    private var rewardLayout: LiveRewardLayout? = null
    private var emojiLayout: LiveEmojiLayout? = null

    private var welcomeLayout: LinearLayout? = null
    private var nickView: TextView? = null

    /**
     * Recreated on every successful player login. loginPlvLive destroys the previous presenter and
     * socket manager before building new ones, so only one set stays registered.
     */
    private var chatroomPresenter: IPLVChatroomContract.IChatroomPresenter? = null
    private var socketLoginManager: IPLVSocketLoginManager? = null

    /**
     * Course-mode ids from startFromCourse. loadCourseLiveRoom requires lectureId, recordId,
     * goodsId and courseId to be non-empty. coursePackageGoodsId may be null, in which case it is
     * sent as an empty string.
     */
    private var goodsId: String? = null
    private var courseId: String? = null
    private var lectureId: String? = null
    private var recordId: String? = null
    private var coursePackageGoodsId: String? = null

    /**
     * Room id passed to every presenter call. It comes from the intent, or from the lecture
     * detail's roomId when the page was opened through startFromCourse.
     */
    private var sessionId: String? = null
    private var roomDataManager: IPLVLiveRoomDataManager? = null

    /**
     * Kept so later events can dismiss them. A login event or a player login failure closes
     * watchTipsDialog, and onLiveEnd closes all four.
     */
    private var watchTipsDialog: CommonTipsDialog? = null
    private var kickedDialog: CommonTipsDialog? = null
    private var reloginDialog: CommonTipsDialog? = null
    private var goodsListDialog: LiveGoodsListDialog? = null

    /**
     * Layout template from the session, defaulting to 2 until room info arrives. Value 2 and any
     * other value select different margin and player-height rules in updateLayoutHeight and
     * onConfigurationChanged. Value 1 also moves the PPT to the main view once playback is
     * prepared.
     */
    private var openTemplate = 2
    /**
     * Records which control last toggled screen mode: true when the player control layout did it,
     * false when the PPT layout did. restorePlayerLayout resets only that component.
     */
    private var isChangeScreen = false
    /**
     * True from player-prepared until the live ends or stops. It gates the welcome banner, the
     * microphone listener in initLinkMic and the link-mic living state.
     */
    private var isLiveStarted = false
    /**
     * Set once watch time has been reported, either by try-watch finish or by live end, so that
     * onDestroy does not report it a second time.
     */
    private var isPlaybackEnded = false
    /**
     * Set by a chatroom kick, a login refusal, a socket relogin, an app logout and try-watch
     * expiry. Only the player's prepared callback clears it. While it is true, most chat callbacks
     * and counters are ignored.
     */
    private var isKicked = false
    /**
     * True while a try-watch countdown runs. It suppresses microphone state updates for link mic.
     */
    private var isTryWatch = false
    /**
     * Set by link-mic errors and cleared on link-mic success. While it is true, an RTC live-end
     * callback does not tell the link-mic layout that the live ended.
     */
    private var isLinkMicError = false
    /**
     * Chat input state comes from this flag and isShielded. A closed room wins and disables input
     * with the closed style. Otherwise a shield disables input on its own. With neither set, input
     * is enabled.
     */
    private var isRoomClosed = false
    private var isShielded = false

    /**
     * Updated only by the change-screen click listeners, not by onConfigurationChanged. Back
     * press, setContentVisible, player preparation and the tips dialog layout all read it.
     */
    private var isPortrait = true

    companion object {
        private const val extraLectureId = "lectureId"
        private const val extraRecordId = "extra_live_detail_record_id"
        private const val extraCoursePackageGoodsId = "extra_live_detail_course_package_goods_id"

        private const val extraLiveSessionId = "live_session_id"
        private const val extraGoodsId = "goods_id"
        private const val extraCourseId = "course_id"

        /**
         * Evaluated once, when the companion object is first used, from the application's Android
         * ID with a fixed prefix. loginPlvLive uses it as the chat user name for users who are not
         * logged in.
         */
        private val guestId: String = "游客" + PLVUtils.getAndroidId(
            EducationApplication.getInstance()
        )

        fun getGuestId(): String = guestId

        /**
         * Opens the page for a known session id. FLAG_ACTIVITY_NEW_TASK is set when the context is
         * not an Activity, because Android requires it to start an activity from such a context.
         */
        fun start(context: Context, sessionId: String) {
            val intent = Intent(context, LiveCloudClassActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(extraLiveSessionId, sessionId)
            context.startActivity(intent)
        }

        /**
         * Same as start, but also passes a lecture id so that onCreate submits study progress for
         * it.
         */
        fun startWithLecture(context: Context, sessionId: String, lectureId: String) {
            val intent = Intent(context, LiveCloudClassActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(extraLiveSessionId, sessionId)
            intent.putExtra(extraLectureId, lectureId)
            context.startActivity(intent)
        }

        /**
         * Opens the page without a session id. onCreate then goes through loadCourseLiveRoom,
         * which turns these ids into a room id before room info can be fetched.
         */
        fun startFromCourse(
            context: Context,
            lectureId: String,
            recordId: String,
            coursePackageGoodsId: String,
            goodsId: String,
            courseId: String
        ) {
            val intent = Intent(context, LiveCloudClassActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(extraLectureId, lectureId)
            intent.putExtra(extraRecordId, recordId)
            intent.putExtra(extraCoursePackageGoodsId, coursePackageGoodsId)
            intent.putExtra(extraGoodsId, goodsId)
            intent.putExtra(extraCourseId, courseId)
            context.startActivity(intent)
        }
    }

    /**
     * Order matters here. Views are bound before observeLiveData because its observers write to
     * them. All intent extras are read before loadSessionData, which uses them to choose between
     * the session path and the course path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_cloud_class)
        initTitleBar()
        // Stops any running small-window player service before this page builds its own player.
        stopSmallWindowService()
        loginManager = PLVSceneLoginManager()
        liveContentLayout = findViewById(R.id.ll_live_content)
        userInfoLayout = findViewById(R.id.live_user_info_layout)
        pptLayout = findViewById(R.id.live_ppt_layout)
        abnormalLayout = findViewById(R.id.live_abnormal_layout)
        goodsSnapUpLayout = findViewById(R.id.goods_layout1)

        initAbnormalLayoutListeners()
        observeLiveData()

        sessionId = intent.getStringExtra(extraLiveSessionId)
        lectureId = intent.getStringExtra(extraLectureId)
        recordId = intent.getStringExtra(extraRecordId)
        coursePackageGoodsId = intent.getStringExtra(extraCoursePackageGoodsId)
        goodsId = intent.getStringExtra(extraGoodsId)
        courseId = intent.getStringExtra(extraCourseId)

        loadSessionData()
        // releaseResources is the only place that unregisters this subscriber.
        EventBus.getDefault().register(this)
        loadStudyRecord()
    }

    /**
     * Reports leftover try-watch time only when some was counted and neither try-watch expiry nor
     * live end has already reported it. For example, watchedMillis of 42000 sends 42.
     */
    override fun onDestroy() {
        super.onDestroy()
        liveRoomBean?.appSession?.let { session ->
            if (watchedMillis != 0L && !isPlaybackEnded) {
                livePresenter.reportWatchTime(session.sessionId, watchedMillis / 1000)
            }
        }
        releaseResources()
    }

    /**
     * In portrait, back leaves the page and releases player and chat resources. In landscape it
     * only restores the layout from fullscreen, so the page stays open.
     */
    override fun onBackPressed() {
        if (isPortrait) {
            super.onBackPressed()
            releaseResources()
        } else {
            restorePlayerLayout()
        }
    }

    /**
     * Reapplies the content box for the new orientation. Portrait restores the title, user info
     * and status bar and uses the playerHeight computed in updateLayoutHeight. Landscape hides
     * them, clears the margins and lets the content fill its parent. Child layouts are told
     * afterwards so they lay out against the new size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleLayout.visibility = View.VISIBLE
            userInfoLayout.visibility = View.VISIBLE
            setContentHeight(playerHeight)
            // Margins are in dp, given as (left, right, top). Template 2 on a phone keeps 70 dp at
            // the top. Other templates on a tablet inset 100 dp on each side.
            if (openTemplate == 2) {
                if (DeviceUtils.isTablet(this)) {
                    setContentMargins(0, 0, 0)
                } else setContentMargins(0, 0, 70)
            } else {
                if (DeviceUtils.isTablet(this)) {
                    setContentMargins(100, 100, 0)
                } else setContentMargins(0, 0, 0)
            }
            statusBarView.visibility = View.VISIBLE
        } else {
            titleLayout.visibility = View.GONE
            userInfoLayout.visibility = View.GONE
            setContentMargins(0, 0, 0)
            setContentHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            statusBarView.visibility = View.GONE
        }
        livePlayLayout?.changeConfiguration(newConfig)
        pptLayout.onConfigChanged(newConfig)
        interactiveLayout?.handleConfigChange(newConfig)
        emojiLayout?.updateOrientation(newConfig)
    }

    /**
     * 监听小窗口服务启动，关闭直播页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveSmallServiceStart(event: LiveSmallScreenEvent) {
        finish()
    }

    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // On login, this leaves fullscreen, drops the gating dialog and refetches room info after
        // 1000 ms, which runs the whole status flow again with the new account. On any other login
        // state, playback stops and the page is treated as kicked.
        if (TextUtils.equals(LoginEvent.LOGIN, event.getLoginState())) {
            if (!isPortrait) restorePlayerLayout()
            watchTipsDialog?.dismiss()
            Handler(Looper.getMainLooper()).postDelayed({
                livePresenter.fetchRoomInfo(sessionId)
            }, 1000)
            interactiveLayout?.setEditTextParams(true)
        } else {
            livePlayLayout?.getPLVLiveLayout()?.stopPlay()
            isKicked = true
            pptLayout.getPLVPptWebView().setStopLive(isKicked)
            interactiveLayout?.setEditTextParams(false)
        }
    }

    /**
     * The right button is the only action given, and it closes the page. The dialog is stored so
     * that onLiveEnd can dismiss it.
     */
    private fun showBannedDialog() {
        kickedDialog = CommonTipsDialog.Builder()
            .setTitleText("温馨提示")
            .setContentText("您已被管理员踢出聊天室！")
            .setLeftButtonText("")
            .setRightButtonText("确定")
            .setRightButtonListener { _, _ -> finish() }
            .build().apply {
                show(supportFragmentManager, LiveCloudClassActivity::class.java.simpleName)
            }
    }

    /**
     * Hands the session id and the current requested orientation (extra "orient") to the
     * small-window service.
     */
    private fun startSmallWindowService() {
        val intent = Intent(this, LiveSmallWindowService::class.java)
        intent.putExtra(extraLiveSessionId, sessionId)
        intent.putExtra("orient", requestedOrientation)
        startService(intent)
    }

    /**
     * The right button opens the login selection route through ARouter.
     */
    private fun showLoginRequiredDialog() {
        CommonTipsDialog.Builder()
            .setTitleRes(R.string.text_live_appoint_need_login)
            .setLeftButtonText(resources.getString(R.string.confirm))
            .setRightButtonText(resources.getString(R.string.text_login_immediately))
            .setRightButtonListener { _, _ ->
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
            .build()
            .show(supportFragmentManager, this::class.java.simpleName)
    }

    private fun showNotBoughtDialog() {
        CommonTipsDialog.Builder()
            .setTitleRes(R.string.text_live_appoint_not_buy)
            .setRightButtonText(resources.getString(R.string.confirm))
            .setLeftButtonText("")
            .build().show(supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * Submits progress only for a non-empty lectureId. A null or empty value skips the call.
     */
    private fun loadStudyRecord() {
        val content = lectureId.let {
            if (it.isNullOrEmpty()) null else it
        }
        content?.let { studyRecordPresenter.submitStudyProgress(it, false) }
    }

    /**
     * The title comes from sessionTextMap keyed by the status text, formatted with watchTimes /
     * 60, so 300 seconds shows 5. Button texts come from LiveDataUtil for the same status.
     * Auto-dismiss is off, so TipsDialogLeftRightListener decides when the dialog closes, and the
     * dialog is laid out vertically in portrait. Nothing is shown while sessionTextMap is null.
     */
    private fun showSessionTipsDialog(appSession: AppSessionBean) {
        liveRoomBean?.sessionTextMap?.let {
            val tipsText = it[appSession.sessionText]
            val leftText =
                LiveDataUtil.getDialogButtonText(appSession.sessionText)
            val rightText =
                LiveDataUtil.getPrimaryButtonText(appSession.sessionText)
            watchTipsDialog = CommonTipsDialog.Builder()
                .setTitleText(String.format(tipsText.toString(), appSession.watchTimes / 60))
                .setLeftButtonText(leftText)
                .setRightButtonText(rightText)
                .setAutoDismiss(false)
                .setVertical(isPortrait)
                .setLeftRightButtonListener(
                    TipsDialogLeftRightListener(
                        leftText,
                        this,
                        rightText
                    )
                )
                .build().apply {
                    show(supportFragmentManager, LiveCloudClassActivity::class.java.simpleName)
                }
        }
    }

    /**
     * Does nothing without watchUserInfo. When makeActive is 1, a confirmation dialog comes first,
     * and its confirm button calls requestAppoint.
     */
    private fun handleAppointClick() {
        liveRoomBean?.watchUserInfo ?: return
        if (liveRoomBean?.watchUserInfo?.makeActive == 1) showCancelAppointDialog() else requestAppoint()
    }

    /**
     * Tears down in this order: login manager, event bus, PPT web view, player (stopped before
     * destroyed), link mic (ended before destroyed), room data, chatroom (view unregistered before
     * destroy), socket login, and finally the shared socket wrapper singleton.
     */
    private fun releaseResources() {
        loginManager.destroy()
        EventBus.getDefault().unregister(this)
        pptLayout.getPLVPptWebView().destroy()
        livePlayLayout?.getPLVLiveLayout()?.stopPlay()
        livePlayLayout?.getPLVLiveLayout()?.destroy()
        linkMicLayout?.setLiveEnd()
        linkMicLayout?.destroy()
        roomDataManager?.destroy()
        chatroomPresenter?.unregisterView(chatroomView)
        chatroomPresenter?.destroy()
        socketLoginManager?.destroy()
        PolyvSocketWrapper.getInstance().destroy()
    }

    private fun stopSmallWindowService() {
        stopService(Intent(this, LiveSmallWindowService::class.java))
    }

    /** 过滤掉商品推送类的发言消息 */
    private fun filterSpeakMessages(chatMessageDataList: List<PLVBaseViewData<*>>?): MutableList<PLVBaseViewData<*>> {
        // Keeps every item whose data is not a speak event. A speak event is kept only when its
        // first object is text that lacks "messageType" or "pushStatus". Speak events whose text
        // has both, whose objects array is null, or whose first object is not text are dropped.
        val list = mutableListOf<PLVBaseViewData<*>>()
        chatMessageDataList?.forEach { msg ->
            val data = msg?.data
            if (data is PLVSpeakEvent) {
                val objects = data.objects
                if (objects != null) {
                    val first = objects[0]
                    if (first is CharSequence) {
                        if (first.contains("messageType") && first.contains("pushStatus")) {
                            return@forEach
                        }
                        list.add(msg)
                    }
                }
                return@forEach
            }
            list.add(msg)
        }
        return list
    }

    /**
     * Requires login first. The result updates watchUserInfo.makeActive, posts the LiveAppointBean
     * on EventBus and refreshes the countdown layout's appoint button.
     */
    private fun requestAppoint() {
        if (!isLoggedIn()) {
            showLoginRequiredDialog()
            return
        }
        // Sends type 1 when makeActive is 0, and type 0 otherwise, including when watchUserInfo is
        // null. A current makeActive of 1 therefore requests type 0.
        val appointType = if (liveRoomBean?.watchUserInfo?.let { it.makeActive == 0 } == true) 1 else 0
        livePresenter.makeAppointment(
            liveRoomBean?.appSession?.sessionId,
            appointType,
            object : BaseObserver<LiveAppointBean>() {
                override fun onFailure(
                    e: Throwable?,
                    bean: ResponseBean<LiveAppointBean>?
                ) {
                    // A LIVE_START_IMMEDIATELY failure still carries a bean and is applied like a
                    // success, without the start-time dialog; null data in that case stops the
                    // handling. Any other failure only shows its message.
                    if (bean?.code == ResponseBean.LIVE_START_IMMEDIATELY) {
                        if (bean.data == null) return
                        ToastUtils.showToast(bean.msg)
                        EventBus.getDefault().post(bean.data)
                        liveRoomBean?.watchUserInfo?.makeActive = bean.data.makeActive
                        livePlayLayout?.getLiveCountDownLayout()?.updateAppoint(
                            liveRoomBean?.watchUserInfo?.makeActive,
                            null
                        )
                    } else ToastUtils.showToast(bean?.msg)
                }

                override fun onSuccess(bean: LiveAppointBean?) {
                    // The start-time dialog appears only when the new makeActive is 1. The state
                    // update below runs for any non-null bean.
                    if (bean?.makeActive == 1) {
                        showAppointDialog(
                            String.format(
                                resources.getString(R.string.text_live_time),
                                bean.planStartTime
                            )
                        )
                    }
                    bean ?: return
                    EventBus.getDefault().post(bean)
                    liveRoomBean?.watchUserInfo?.makeActive = bean.makeActive
                    livePlayLayout?.getLiveCountDownLayout()?.updateAppoint(
                        liveRoomBean?.watchUserInfo?.makeActive,
                        null
                    )
                }
            })
    }

    /**
     * Shows the content, then branches on the status text. Ended and playback-generating states
     * show an abnormal view, wait states show a countdown, and gating states show the tips dialog.
     * LIVE_START and any unlisted text go to checkPlvInfo. Nothing happens when appSession is
     * null.
     */
    private fun updateSessionState() {
        liveRoomBean?.appSession?.let {
            setContentVisible(true)
            when (it.sessionText) {
                "LIVE_END" -> {
                    setContentVisible(false)
                    abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_ENDED)
                }
                "LIVE_TRY_WAIT",
                "LIVE_TRY_WAIT_LIMITS" -> {
                    showCountDown(it)
                    showSessionTipsDialog(it)
                }
                "LIVE_START" -> checkPlvInfo()
                "LIVE_NEED_LOGIN",
                "LIVE_LIMITS",
                "LIVE_TRY_NEED_LOGIN",
                "LIVE_TRY_LIMITS" -> showSessionTipsDialog(it)
                "LIVE_PLAY_BACK" -> {
                    setContentVisible(false)
                    abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_GENERATING_PLAYBACK)
                }
                "LIVE_WAIT_LIVE",
                "LIVE_START_TIME",
                "LIVE_COUNT_DOWN" -> showCountDown(it)
                else -> checkPlvInfo()
            }
        }
    }

    /**
     * Runs after each player login, and only for sessions whose status is not 50; those are the
     * sessions for which handleLivePlayLayoutFor inflates the live layout. It wires the link-mic
     * layout to the room data manager and the interactive bar, and connects player and link-mic
     * callbacks in both directions.
     */
    private fun initLinkMic() {
        val isLive = liveRoomBean?.appSession?.sessionStatus == 50
        if (!isLive) {
            linkMicLayout = livePlayLayout?.getLinkMicLayout()
            linkMicLayout?.init(roomDataManager, interactiveLayout?.getLinkMicBar())
            // The player callbacks below are set only when the player is a PLVLiveLayout. For any
            // other player, no wiring beyond init happens.
            if (livePlayLayout?.getPLVLiveLayout() is PLVLiveLayout) {
                val plvLiveLayout = livePlayLayout?.getPLVLiveLayout() as PLVLiveLayout
                // Microphone state is applied only after live has started and outside try-watch. A
                // value of 0 marks the teacher's link mic as open, and audio mode comes from the
                // player's link-mic type.
                plvLiveLayout.setMicroPhoneListener {
                    if (isLiveStarted && !isTryWatch) {
                        val isTeacherOpen = it == 0
                        val isAudio = "audio" == plvLiveLayout.linkMicType
                        linkMicLayout?.setIsTeacherOpenLinkMic(isTeacherOpen)
                        linkMicLayout?.setIsAudio(isAudio)
                    }
                }
                // Keeps the room data manager's session id in step with the player's.
                plvLiveLayout.setOnSessionIdChangedListener {
                    roomDataManager?.setSessionId(it)
                }
                plvLiveLayout.setOnRTCPlayEventListener(object : IPLVLiveListenerEvent.OnRTCPlayEventListener {
                    override fun onRTCLiveStart() {
                        linkMicLayout?.setLiveStart()
                    }

                    override fun onRTCLiveEnd() {
                        // After a link-mic error the RTC end is not forwarded, so the exception
                        // view stays visible until onLinkMicSuccess clears the flag.
                        if (!isLinkMicError) {
                            linkMicLayout?.setLiveEnd()
                        }
                    }
                })

                // One switcher is shared by every onSwitchToMainScreen call, so repeated switches
                // register against the same instance.
                val viewSwitcher = PLVViewSwitcher()
                linkMicLayout?.setOnPLVLinkMicLayoutListener(object : IPLVLCLinkMicLayout.OnPLVLinkMicLayoutListener {
                    override fun onJoinLinkMic() {
                        plvLiveLayout.setIsLinkMic(true)
                    }

                    override fun onLeaveLinkMic() {
                        plvLiveLayout.setIsLinkMic(false)
                    }

                    override fun onLinkMicCleared() {}

                    // Joining the RTC channel stops the normal player stream and leaving it
                    // restarts the stream, so only one source plays at a time.
                    override fun onJoinRtcChannel() {
                        linkMicLayout?.onJoinChannel()
                        livePlayLayout?.getPLVLiveLayout()?.stopPlay()
                    }

                    override fun onLeaveRtcChannel() {
                        livePlayLayout?.getPLVLiveLayout()?.startPlay()
                    }

                    // Pairs the link-mic anchor with the video layout's switch view and swaps
                    // them. The relayout is posted so it runs after the swap.
                    override fun onSwitchToMainScreen(viewAnchor: PLVSwitchViewAnchorLayout?) {
                        val liveVideoLayout =
                            livePlayLayout?.getLiveVideoLayout() as LiveVideoLayout
                        viewSwitcher.registerSwitchView(
                            viewAnchor,
                            liveVideoLayout.getSwitchLayout()
                        )
                        viewSwitcher.switchView()
                        liveVideoLayout.getSwitchLayout().post { liveVideoLayout.getSwitchLayout().requestLayout() }
                    }

                    override fun onSwitchViewWithSwitcher(switcher: PLVViewSwitcher?, viewAnchor: PLVSwitchViewAnchorLayout?) {
                        val liveVideoLayout =
                            livePlayLayout?.getLiveVideoLayout() as LiveVideoLayout
                        switcher?.registerSwitchView(
                            viewAnchor,
                            liveVideoLayout.getSwitchLayout()
                        )
                        switcher?.switchView()
                    }

                    override fun onLinkMicListChanged() {}

                    override fun onLinkMicOpenChanged(isOpen: Boolean) {}

                    override fun onLayoutVisibilityChanged(show: Boolean) {}

                    override fun onSwitchMediaToMainScreen(
                        switchViewHasMedia: PLVSwitchViewAnchorLayout?,
                        switchViewGoMainScreen: PLVSwitchViewAnchorLayout?
                    ) {}

                    override fun onRTCPrepared() {
                        plvLiveLayout.rtcPrepared()
                    }

                    override fun onNetworkQuality(quality: Int) {}
                })

                linkMicLayout?.setOnLinkMicStateListener(object : IPLVLCLinkMicLayout.IOnLinkMicStateListener {
                    // Link-mic errors show the player's exception view and success hides it.
                    // isLinkMicError records which of the two happened last.
                    override fun onLinkMicError(errorCode: Int, message: Throwable?) {
                        isLinkMicError = true
                        livePlayLayout?.getLiveExceptionLayout()?.visibility = View.VISIBLE
                    }

                    override fun onLinkMicSuccess() {
                        isLinkMicError = false
                        livePlayLayout?.getLiveExceptionLayout()?.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * Inflates the player stub only once. True selects the live layout and also looks up the gift,
     * reward, emoji and welcome views. False selects the playback layout and binds the PPT view to
     * the playback position. Later calls return at once. Listeners are attached right after
     * inflation because they need the new views.
     */
    private fun handleLivePlayLayoutFor(isLive: Boolean) {
        if (livePlayLayout == null) {
            val stub = findViewById<ViewStub>(R.id.vs_live_play)
            if (isLive) {
                stub.layoutResource = R.layout.layout_live
                popoverLayout = findViewById(R.id.gift_dialog_layout)
                rewardLayout = findViewById(R.id.layout_reward)
                emojiLayout = findViewById(R.id.live_emoji_layout)
                welcomeLayout = findViewById(R.id.ll_welcome)
                nickView = findViewById(R.id.tv_user_nick)
                emojiLayout = findViewById(R.id.live_emoji_layout)
            } else {
                stub.layoutResource = R.layout.layout_live_playback
            }
            livePlayLayout = stub.inflate() as ILiveMediaPlay
            interactiveLayout = findViewById(R.id.live_interactive_layout)
            interactiveLayout?.setEditTextParams(isLoggedIn())
            initPlayerListeners()
            initPlayerEvents(isLive)
            // Playback only: the PPT follows the video by receiving each reported playback
            // position.
            if (!isLive) {
                livePlayLayout?.getPLVLiveLayout()?.setPPTView(pptLayout.getPLVPptWebView().getPlaybackPPTViewToBindInPlayer())
                val liveVideoLayout = livePlayLayout?.getLiveVideoLayout()
                liveVideoLayout?.setOnPlaybackVideoInfoListener {
                    pptLayout.getPLVPptWebView().setPlaybackCurrentPosition(it.currentPosition)
                }
            }
            // PPT handlers, play status and titles are set in both modes from the current session
            // name.
            pptLayout.getPLVPptWebView().setupJsHandlers(isLive)
            pptLayout.setPlayStatus(isLive)
            pptLayout.setTvTitle(liveRoomBean?.appSession?.sessionName)
            livePlayLayout?.getLiveControlLayout()?.setLiveTitle(liveRoomBean?.appSession?.sessionName)
        }
    }

    /**
     * Uses credentials cached in LiveDataManage when appId, appSecret and userId are all present.
     * If any is missing it requests them, and the plvInfoLiveData observer logs in once they are
     * decrypted.
     */
    private fun checkPlvInfo() {
        val plvInfo = LiveDataManage.livePlvInfo
        if (plvInfo?.appId == null || plvInfo.appSecret == null || plvInfo.userId == null) {
            livePresenter.fetchPlvInfo()
        } else loginPlvLive()
    }

    /**
     * A null or empty session id means course mode, where the room id must first be looked up.
     */
    private fun loadSessionData() {
        if (sessionId.isNullOrEmpty()) loadCourseLiveRoom() else livePresenter.fetchRoomInfo(sessionId)
    }

    /**
     * Does nothing without room info. Logs into the player SDK with the cached credentials and the
     * session's channel id. Success builds the live objects, and failure shows the network-error
     * state.
     */
    private fun loginPlvLive() {
        liveRoomBean?.let { room ->
            val channelId = room.appSession?.channelId
            loginManager.loginLiveNew(
                LiveDataManage.livePlvInfo?.appId,
                LiveDataManage.livePlvInfo?.appSecret,
                LiveDataManage.livePlvInfo?.userId,
                channelId,
                object : IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult> {
                    override fun onLoginSuccess(result: PLVLiveLoginResult) {
                        // isLive is true only for status 50, and the config receives its negation,
                        // so the config's live flag is true for every other status.
                        val isLive = liveRoomBean?.appSession?.sessionStatus == 50
                        PLVLiveChannelConfigFiller.setIsLive(!isLive)
                        PLVLiveChannelConfigFiller.setupAccount(
                            LiveDataManage.livePlvInfo?.userId,
                            LiveDataManage.livePlvInfo?.appId,
                            LiveDataManage.livePlvInfo?.appSecret
                        )
                        // Logged-in users supply their account id, their WeChat nickname when it
                        // is non-empty (otherwise the plain nickname) and their avatar. Guests
                        // supply the Android ID, getGuestId and an empty avatar.
                        val userId = if (isLoggedIn()) UserInformation.getInstance().dkaUserId else PLVUtils.getAndroidId(this@LiveCloudClassActivity)
                        val username = if (isLoggedIn()) {
                            if (EmptyUtils.isEmpty(UserInformation.getInstance().weChatNickName)) {
                                UserInformation.getInstance().nickName
                            } else UserInformation.getInstance().weChatNickName
                        } else getGuestId()
                        val avatar = if (isLoggedIn()) UserInformation.getInstance().headImg else ""
                        PLVLiveChannelConfigFiller.setupUser(userId, username, avatar, "slice")
                        PLVLiveChannelConfigFiller.setupChannelId(liveRoomBean?.appSession?.channelId)
                        PLVLiveChannelConfigFiller.setChannelType(result.channelTypeNew)
                        // Old instances are destroyed first so that a second login, such as after
                        // an app login event refetches room info, does not leave two chatroom
                        // presenters or sockets running.
                        roomDataManager?.destroy()
                        chatroomPresenter?.unregisterView(chatroomView)
                        chatroomPresenter?.destroy()
                        socketLoginManager?.destroy()
                        // The chatroom presenter needs the new data manager, and
                        // observeChatroomData reads the presenter's data, so the presenter must
                        // exist before observing starts. The view is registered before init.
                        roomDataManager = PLVLiveRoomDataManager(PLVLiveChannelConfigFiller.generateNewChannelConfig())
                        chatroomPresenter = PLVChatroomPresenter(roomDataManager as PLVLiveRoomDataManager)
                        observeChatroomData()
                        chatroomPresenter?.registerView(chatroomView)
                        chatroomPresenter?.init()
                        chatroomPresenter?.getChatEmotionImages()
                        // The listener is set before login so that relogin events from this
                        // connection reach socketEventListener.
                        socketLoginManager = PLVSocketLoginManager(roomDataManager)
                        socketLoginManager?.init()
                        socketLoginManager?.setOnSocketEventListener(socketEventListener)
                        socketLoginManager?.login()
                        roomDataManager?.requestPageViewer()
                        roomDataManager?.requestChannelDetail()
                        // Playback starts only after all chat and socket objects exist. Link mic
                        // and the popover get the new data manager afterwards.
                        livePlayLayout?.getPLVLiveLayout()?.startPlay()
                        setContentVisible(true)
                        initLinkMic()
                        popoverLayout?.init(PLVLiveScene.CLOUDCLASS, roomDataManager)
                    }

                    override fun onLoginFailed(msg: String, tr: Throwable?) {
                        watchTipsDialog?.dismiss()
                        setContentVisible(false)
                        abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
                    }
                }
            )
        }
    }

    /**
     * Receives chatroom presenter callbacks. UI changes are posted to a main-looper handler, and
     * most callbacks return early while isKicked is set.
     */
    private val chatroomView = object : PLVAbsChatroomView() {
        private val handler = Handler(Looper.getMainLooper())

        override fun getSpeakEmojiSize(): Int = ConvertUtils.dp2px(12f)

        // After a kick the closed flag is no longer updated. Closing the room also hides the soft
        // keyboard before the input state is recomputed from both flags.
        override fun onCloseRoomStatusChanged(isClosed: Boolean) {
            super.onCloseRoomStatusChanged(isClosed)
            if (isKicked) return
            isRoomClosed = isClosed
            handler.post {
                if (isClosed) {
                    EditTextUtils.hideSoftInput(this@LiveCloudClassActivity)
                }
                if (isRoomClosed) {
                    interactiveLayout?.updateInputState(true, true)
                } else if (isShielded) {
                    interactiveLayout?.updateInputState(true, false)
                } else {
                    interactiveLayout?.updateInputState(false, false)
                }
            }
        }

        override fun onCustomGiftEvent(userBean: PLVCustomEvent.UserBean, event: PLVCustomGiftBean) {
            super.onCustomGiftEvent(userBean, event)
            handler.post { }
        }

        override fun onHistoryDataList(
            chatMessageDataList: MutableList<PLVBaseViewData<PLVBaseEvent>>,
            remainCount: Int,
            isFirstLoadChatDetail: Boolean,
            chatType: Int
        ) {
            super.onHistoryDataList(chatMessageDataList, remainCount, isFirstLoadChatDetail, chatType)
            if (isKicked) return
            interactiveLayout?.addChatMessages(chatMessageDataList)
        }

        override fun onHistoryRequestFailed(errorMsg: String, t: Throwable, viewIndex: Int) {}

        // Kick and login refusal both stop playback, stop the PPT and show the banned dialog. Both
        // set isKicked so later chat events are dropped.
        override fun onKick(event: PLVKickEvent) {
            livePlayLayout?.getPLVLiveLayout()?.stopPlay()
            isKicked = true
            pptLayout.getPLVPptWebView().setStopLive(isKicked)
            showBannedDialog()
        }

        override fun onLikesEvent(event: PLVLikesEvent) {
            super.onLikesEvent(event)
            if (isKicked) return
            handler.post { interactiveLayout?.showLikes(event.count) }
        }

        override fun onLoadEmotionMessage(event: PLVChatEmotionEvent?) {
            super.onLoadEmotionMessage(event)
        }

        override fun onLocalImageMessage(event: PolyvSendLocalImgEvent?) {
            super.onLocalImageMessage(event)
        }

        override fun onLocalSpeakMessage(event: PolyvLocalMessage?) {
            super.onLocalSpeakMessage(event)
            if (isKicked) return
            event ?: return
            val list = mutableListOf<PLVBaseViewData<*>>()
            list.add(PLVBaseViewData(event, 1, PLVSpecialTypeTag()))
            handler.post { interactiveLayout?.addChatMessages(list) }
        }

        // While live has started and the user is not kicked, shows the joining user's nick for
        // 1000 ms. It then applies ban state when the event concerns this user.
        override fun onLoginEvent(event: PLVLoginEvent) {
            super.onLoginEvent(event)
            handler.post {
                if (isLiveStarted && !isKicked) {
                    val user = event.user
                    welcomeLayout?.visibility = View.VISIBLE
                    nickView?.text = user.nick
                    handler.postDelayed({
                        welcomeLayout?.visibility = View.GONE
                    }, 1000)
                }
                applyLoginEvent(event)
            }
        }

        override fun onLoginRefuse(event: PLVLoginRefuseEvent) {
            livePlayLayout?.getPLVLiveLayout()?.stopPlay()
            isKicked = true
            pptLayout.getPLVPptWebView().setStopLive(isKicked)
            showBannedDialog()
        }

        override fun onRemoveMessageEvent(msgId: String?, isRemoveAll: Boolean) {
            super.onRemoveMessageEvent(msgId, isRemoveAll)
            handler.post { interactiveLayout?.removeChatMessage(msgId, isRemoveAll) }
        }

        /** 单个禁言 **/
        override fun onSingleShield(bean: LiveShieldBean, shieldFlag: Boolean) {
            // The shield flag is stored even while the room is closed, so reopening the room
            // applies it through onCloseRoomStatusChanged.
            if (isKicked) return
            isShielded = shieldFlag
            if (isRoomClosed) return
            handler.post { interactiveLayout?.updateInputState(shieldFlag, false) }
        }

        override fun onSpeakEvent(event: PLVSpeakEvent) {
            super.onSpeakEvent(event)
            if (isKicked) return
            val values = event.values ?: return
            // Only the first value is read, cast to String and parsed as a goods push. With
            // messageType 1 and pushType 1, a pushStatus of 1 or 2 binds the goods and that status
            // to the snap-up layout, and any other status binds null with status 1. Other messages
            // leave the layout unchanged.
            val goods = JsonUtils.fromJson(values[0] as String, LivePushGoodsBean::class.java)
            handler.post {
                goods?.let {
                    if (it.messageType == 1 && it.pushType == 1) {
                        if (it.pushStatus == 1 || it.pushStatus == 2) {
                            goodsSnapUpLayout.bindData(it.goodsInfo, sessionId, it.pushStatus)
                        } else {
                            goodsSnapUpLayout.bindData(null, null, 1)
                        }
                    }
                }
            }
        }

        override fun onSpeakImgDataList(chatMessageDataList: MutableList<PLVBaseViewData<*>>?) {
            super.onSpeakImgDataList(chatMessageDataList)
            if (isKicked) return
            // Messages are filtered before posting. Item type 7 holding a reward event passes
            // avatar, nick, gift image and text to the reward layout when it has content. Types 1
            // and 2 are appended to the chat one at a time, and other types are dropped.
            val filteredMsgs = filterSpeakMessages(chatMessageDataList)
            handler.post {
                filteredMsgs.forEach { item ->
                    if (item == null) return@forEach
                    if (item.itemType == 7) {
                        if (item.data is PLVRewardEvent) {
                            val event = item.data as PLVRewardEvent
                            event.content?.let {
                                rewardLayout?.showReward(
                                    it.uimg,
                                    it.unick,
                                    it.gimg,
                                    it.rewardContent
                                )
                            }
                        }
                    } else if (item.itemType == 1) {
                        interactiveLayout?.addChatMessages(mutableListOf<PLVBaseViewData<*>>(item))
                    } else if (item.itemType == 2) {
                        interactiveLayout?.addChatMessages(mutableListOf<PLVBaseViewData<*>>(item))
                    }
                }
            }
        }

        /** 是否应用用户登录事件  */
        private fun applyLoginEvent(loginEvent: PLVLoginEvent) {
            if (isKicked) return
            val event = loginEvent.user
            // Only events for the socket's own user id change the ban state. While the room is
            // closed, the input stays in its closed state.
            if (PolyvSocketWrapper.getInstance().loginVO.userId == loginEvent.user.userId) {
                isShielded = event.isBanned
                if (isRoomClosed) return
                interactiveLayout?.updateInputState(isShielded, false)
            }
        }
    }

    /**
     * On relogin, this stops playback immediately and again after 1000 ms, and leaves any RTC
     * channel. It then marks the page as kicked and shows a dialog whose only action closes the
     * page.
     */
    private val socketEventListener = object : PLVAbsOnSocketEventListener() {
        override fun onReloginEvent(event: PLVReloginEvent) {
            super.onReloginEvent(event)
            livePlayLayout?.getPLVLiveLayout()?.stopPlay()
            linkMicLayout?.leaveChannel()
            Handler(Looper.getMainLooper()).postDelayed({
                livePlayLayout?.getPLVLiveLayout()?.stopPlay()
            }, 1000)
            isKicked = true
            pptLayout.getPLVPptWebView().setStopLive(isKicked)
            reloginDialog = CommonTipsDialog.Builder()
                .setTitleText("抱歉，当前用户在其他地方观看直播，此直播无法继续观看！")
                .setLeftButtonText("退出")
                .setRightButtonText("")
                .setLeftButtonListener { _, _ -> finish() }
                .build()
            reloginDialog?.show(supportFragmentManager, LiveCloudClassActivity::class.java.simpleName)
        }
    }

    /**
     * Runs only when tryWatch is 1, and treats watchTimes as seconds. The countdown runs for
     * watchTimes * 1000 ms and each tick stores the elapsed time; watchTimes 300 with 120000 ms
     * left gives watchedMillis 180000. On finish, playback stops, the full watchTimes is reported
     * and the tips dialog is shown again.
     */
    private fun applyTryWatch(b: AppSessionBean) {
        if (b.tryWatch == 1) {
            isTryWatch = true
            linkMicLayout?.setIsTryWatch(true)
            livePlayLayout?.getLiveControlLayout()?.setIsTryWatch(isTryWatch)
            livePlayLayout?.getTryTimeLayout()?.startCountDown((b.watchTimes * 1000).toLong(), object : LiveTryTimeLayout.ITryTimeCountDownListener {
                override fun onTick2(millisUntilFinished: Long) {
                    watchedMillis = (b.watchTimes * 1000).toLong() - millisUntilFinished
                }

                override fun onFinish() {
                    livePlayLayout?.getPLVLiveLayout()?.stopPlay()
                    isKicked = true
                    pptLayout.getPLVPptWebView().setStopLive(isKicked)
                    livePresenter.reportWatchTime(b.sessionId, b.watchTimes.toLong())
                    isPlaybackEnded = true
                    // Rewrites the session's status text so that showSessionTipsDialog picks the
                    // limit text for logged-in users and the login-prompt text for guests.
                    b.sessionText = if (isLoggedIn()) "LIVE_TRY_LIMITS" else "LIVE_TRY_NEED_LOGIN"
                    showSessionTipsDialog(b)
                    isTryWatch = false
                    linkMicLayout?.setIsTryWatch(isTryWatch)
                }
            })
        }
    }

    /**
     * Sets a dark title bar with white icons. The right icon shares the current room info.
     */
    private fun initTitleBar() {
        titleLayout.setTitleBackground(R.color.rgb000000)
        titleLayout.setIvLeftIconColor("#ffffff")
        titleLayout.setTvTitleColor(R.color.white)
        titleLayout.setIvRightIconColor("#ffffff")
        titleLayout.setTvRightIconText("")
        titleLayout.setIvRightIconClickListener(object : View.OnClickListener {
            // The share helper is created on the first click and reused afterwards.
            private var shareHelper: LiveShareHelper? = null
            override fun onClick(v: View?) {
                if (EmptyUtils.isEmpty(shareHelper)) {
                    shareHelper = LiveShareHelper(this@LiveCloudClassActivity)
                }
                shareHelper?.share(liveRoomBean)
            }
        })
    }

    /**
     * Shows the planned start time after a successful appointment.
     */
    private fun showAppointDialog(startTime: String) {
        LiveAppointDialog.Builder()
            .setLiveTime(startTime)
            .build()
            .show(supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * Confirming calls requestAppoint, which sends type 0 because makeActive is still 1.
     */
    private fun showCancelAppointDialog() {
        CommonTipsDialog.Builder()
            .setTitleRes(R.string.text_cancel_appointment_tip)
            .setLeftButtonText(resources.getString(R.string.cancel))
            .setRightButtonText(resources.getString(R.string.confirm))
            .setRightButtonListener { _, _ -> requestAppoint() }
            .build()
            .show(supportFragmentManager, this::class.java.simpleName)
    }

    /**
     * Attaches observers to the current presenter's LiveData with this activity as the lifecycle
     * owner. Nothing is attached when the presenter is null. Like and viewer counts are ignored
     * while kicked.
     */
    private fun observeChatroomData() {
        chatroomPresenter?.data?.likesCountData?.let {
            it.observe(this, object : Observer<Long> {
                override fun onChanged(t: Long) {
                    if (isKicked) return
                    interactiveLayout?.setLikeNumber(t)
                }
            })
        }

        chatroomPresenter?.data?.speakMessageData?.let {
            it.observe(this, object : Observer<Pair<CharSequence, Boolean>> {
                override fun onChanged(t: Pair<CharSequence, Boolean>) { }
            })
        }

        chatroomPresenter?.data?.functionSwitchData?.let {
            it.observe(this, object : Observer<List<PLVChatFunctionSwitchVO.DataBean>> {
                override fun onChanged(t: List<PLVChatFunctionSwitchVO.DataBean>) { }
            })
        }

        // Emotion images fill the emoji panel. Picking one sends it through the presenter as an
        // emotion event.
        chatroomPresenter?.data?.emotionImages?.let {
            it.observe(this, Observer { list ->
                emojiLayout?.acceptEmotionImageData(list) { image ->
                    chatroomPresenter?.sendChatEmotionImage(PLVChatEmotionEvent(image))
                }
            })
        }
        // The viewer count is formatted by DateUtil.formatPeopleCount and shown in the user info
        // layout.
        chatroomPresenter?.data?.viewerCountData?.let {
            it.observe(this, object : Observer<Long> {
                override fun onChanged(t: Long) {
                    if (isKicked) return
                    t?.let { viewerCount ->
                        userInfoLayout.setPersonNumber(String.format("%s人看过", DateUtil.formatPeopleCount(viewerCount)))
                    }
                }
            })
        }
    }

    /**
     * Three observers drive the page. Room info starts layout and status handling, errors show an
     * abnormal state, and credential responses lead to player login.
     */
    private fun observeLiveData() {
        livePresenter.roomLiveData.observe(this, object : Observer<LiveRoomBean?> {
            override fun onChanged(bean: LiveRoomBean?) {
                // A null room bean shows the abnormal view without setting its state. Non-null
                // info is kept here and in LiveDataManage.liveRoom.
                bean?.let {
                    liveRoomBean = bean
                    LiveDataManage.liveRoom = bean
                    bean.appLiveAnchor?.let {
                        userInfoLayout.setIcon(it.headImg)
                        userInfoLayout.setUserName(it.appNickName)
                    }
                    bean.appSession?.let {
                        // Layout, template and height are set before updateSessionState, so the
                        // countdown and player calls made there find the inflated views.
                        handleLivePlayLayoutFor(it.sessionStatus != 50)
                        interactiveLayout?.setIsLive(it.sessionStatus != 50)
                        titleLayout.setTvTitle(it.sessionName)
                        userInfoLayout.setPlayStateText(it.sessionStatus)
                        livePlayLayout?.getLiveVideoLayout()?.setSplashImage(it.splashImg)
                        livePlayLayout?.setOpenTemplate(it.openTemplate)
                        openTemplate = it.openTemplate
                        updateLayoutHeight()
                    }
                    updateSessionState()
                } ?: setContentVisible(false)
            }
        })

        livePresenter.errorLiveData.observe(this, object : Observer<ResponseBean<*>> {
            override fun onChanged(response: ResponseBean<*>) {
                // Only responses with mFailedTag 0 change the page. LIVE_NOT_NO_SHELF shows the
                // offline state, and any other code shows the network error, whose retry button
                // refetches room info.
                if (response.mFailedTag == 0) {
                    setContentVisible(false)
                    if (response.code == ResponseBean.LIVE_NOT_NO_SHELF) {
                        abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_OFFLINE)
                    } else {
                        abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
                    }
                }
            }
        })

        livePresenter.plvInfoLiveData.observe(this, object : Observer<LivePlvInfoResponse?> {
            override fun onChanged(response: LivePlvInfoResponse?) {
                if (response != null) {
                    try {
                        // The response carries the credentials encrypted. If decryption or parsing
                        // throws, login is not attempted for this response and the error state 0
                        // is shown.
                        val plvInfoJson = RsaUtil.decryptByPrivateKey(response.polyInfo, AppEnvProxy.getInstance().getEnvironment().resolveEnvironment())
                        val livePlvInfoBean = JsonUtils.fromJson(plvInfoJson, LivePlvInfoBean::class.java)
                        LiveDataManage.livePlvInfo = livePlvInfoBean
                        loginPlvLive()
                    } catch (ignored: Exception) {
                        watchTipsDialog?.dismiss()
                        setContentVisible(false)
                        abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
                    }
                }
            }
        })
    }

    /**
     * For the network-error state, the button retries room info. For any other state, including
     * null, it opens LiveCourseActivity and closes this page.
     */
    private fun initAbnormalLayoutListeners() {
        abnormalLayout.setButtonListener {
            if (it != null && it == LiveAbnormalLayout.STATE_NETWORK_ERROR) {
                livePresenter.fetchRoomInfo(sessionId)
            } else {
                startActivity(Intent(this, LiveCourseActivity::class.java))
                finish()
            }
        }

        abnormalLayout.setBackListener { finish() }
    }

    /**
     * Switches between the content and the abnormal view. Showing the abnormal view also leaves
     * fullscreen through restorePlayerLayout when not in portrait. Callers set the abnormal state
     * separately afterwards.
     */
    private fun setContentVisible(isNormal: Boolean) {
        if (isNormal) {
            abnormalLayout.visibility = View.GONE
            liveContentLayout.visibility = View.VISIBLE
            userInfoLayout.visibility = View.VISIBLE
        } else {
            abnormalLayout.visibility = View.VISIBLE
            liveContentLayout.visibility = View.GONE
            userInfoLayout.visibility = View.GONE
            if (!isPortrait) restorePlayerLayout()
        }
    }

    /**
     * Called once, after the player stub inflates. Both fullscreen buttons report the new portrait
     * flag. The gift, goods and emoji buttons need login and otherwise open login selection.
     */
    private fun initPlayerListeners() {
        livePlayLayout?.getLiveControlLayout()?.setIvChangeScreenClickListener {
            isPortrait = it
            isChangeScreen = true
        }
        // The small-window button checks the overlay permission before starting the service.
        livePlayLayout?.getLiveControlLayout()?.setIvSmallScreenClickListener { showSmallWindowPermission() }

        pptLayout.setIvChangeScreenClickListener {
            isPortrait = it
            isChangeScreen = false
        }

        interactiveLayout?.setLiveGiftClickListener {
            if (isLoggedIn()) {
                popoverLayout?.rewardView?.showPointRewardDialog(true)
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
        interactiveLayout?.setLikeClickListener {
            chatroomPresenter?.sendLikeMessage()
        }
        interactiveLayout?.setGoodsClickListener {
            if (isLoggedIn()) {
                showGoodsList()
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
        interactiveLayout?.setIvEmoticonClickListener {
            if (isLoggedIn()) {
                emojiLayout?.showEmojiLayout()
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
        emojiLayout?.addEditTextWatcher(EmojiTextWatcher())
        emojiLayout?.setSendClickListener { view -> sendChatMessage(view) }
    }

    /**
     * Sends only while the room is open and the user is not shielded. Empty trimmed text shows a
     * toast and keeps the input. Otherwise the input is cleared and the panel hidden, whether or
     * not the send succeeded. When sending is blocked, the input is cleared and hidden without
     * sending.
     */
    private fun sendChatMessage(view: View) {
        if (!isRoomClosed && !isShielded) {
            val text = emojiLayout?.getEtInput()?.text
            val content = text.toString().trim()
            if (EmptyUtils.isEmpty(content)) {
                ToastUtils.showToast("发送内容不能为空!")
                return
            }
            val message = PolyvLocalMessage(content)
            val result = chatroomPresenter?.sendChatMessage(message)
            // The presenter returns a pair whose first value is the success flag. A null presenter
            // counts as failure.
            if (result?.first == true) {
                EditTextUtils.hideKeyboard(view.context, view)
            } else {
                ToastUtils.showToast("发言失败")
            }
            emojiLayout?.getEtInput()?.setText("")
            emojiLayout?.visibility = View.GONE
            return
        }
        emojiLayout?.getEtInput()?.setText("")
        emojiLayout?.visibility = View.GONE
        EditTextUtils.hideKeyboard(view.context, view)
    }

    /**
     * Portrait content height in pixels. updateLayoutHeight computes it, and
     * onConfigurationChanged reuses it when returning to portrait.
     */
    private var playerHeight = 0

    /**
     * Height is the 16:9 height of the screen width plus 4, doubled for templates other than 2.
     * For width 1080, template 2 gives 1080*9/16 = 607, plus 4 = 611. Other templates give 607*2 +
     * 4 = 1218 on a phone, and (900 - 200)*2 + 4 = 1404 on a 1600-wide tablet. Template 2 only
     * records the height here; it is applied on a change to portrait.
     */
    private fun updateLayoutHeight() {
        if (openTemplate == 2) {
            playerHeight = DeviceUtils.getScreenWidth(this) * 9 / 16 + 4
            if (DeviceUtils.isTablet(this)) {
                setContentMargins(0, 0, 0)
            } else setContentMargins(0, 0, 70)
        } else {
            if (DeviceUtils.isTablet(this)) {
                setContentMargins(100, 100, 0)
                playerHeight = (DeviceUtils.getScreenWidth(this) * 9 / 16 - 200) * 2 + 4
            } else playerHeight = DeviceUtils.getScreenWidth(this) * 9 / 16 * 2 + 4
            setContentHeight(playerHeight)
        }
    }

    /**
     * Arguments are in dp, ordered left, right, top, and are converted with
     * DeviceUtils.dpToPxRounded. setMargins takes left, top, right, bottom, so the order is
     * rearranged and bottom is always 0.
     */
    private fun setContentMargins(left: Int, right: Int, top: Int) {
        val params = liveContentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(DeviceUtils.dpToPxRounded(this, left), DeviceUtils.dpToPxRounded(this, top), 
            DeviceUtils.dpToPxRounded(this, right), 0)
        liveContentLayout.layoutParams = params
    }

    /**
     * Width always becomes MATCH_PARENT. Height is either a pixel value or MATCH_PARENT in
     * landscape.
     */
    private fun setContentHeight(height: Int) {
        val params = liveContentLayout.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        liveContentLayout.layoutParams = params
    }

    /**
     * Player callbacks. Prepared switches the page into its playing state, live end reports time
     * and shows the ended view, and errors show the exception view, whose refresh restarts
     * playback.
     */
    private fun initPlayerEvents(isLive: Boolean) {
        livePlayLayout?.getPLVLiveLayout()?.setOnPreparedListener(object : IPLVVideoViewListenerEvent.OnPreparedListener {
            override fun onPreparing() {}

            override fun onPrepared() {
                // A previous play error's exception view is hidden as soon as the stream is
                // prepared.
                if (livePlayLayout?.getLiveExceptionLayout()?.visibility == View.VISIBLE) {
                    livePlayLayout?.getLiveExceptionLayout()?.visibility = View.GONE
                }
                // In landscape the remaining setup is skipped. Try-watch, the kick reset and the
                // view changes below run only when the stream is prepared in portrait.
                if (!isPortrait) return
                isLiveStarted = true
                liveRoomBean?.appSession?.let {
                    applyTryWatch(it)
                    pptLayout.setOpenTemplate(it.openTemplate)
                    // Status 50 keeps its label, and every other status is shown as 10.
                    if (it.sessionStatus == 50) userInfoLayout.setPlayStateText(50) else userInfoLayout.setPlayStateText(10)
                }
                livePlayLayout?.getLiveCountDownLayout()?.setVisibility(false)
                livePlayLayout?.getLiveControlLayout()?.setIvChangeScreenVisibility(true)
                livePlayLayout?.getLiveControlLayout()?.setIvSmallScreenVisibility(true)
                livePlayLayout?.getLiveVideoLayout()?.setSplashImageVisibility(false)
                // Clears the kick gate so chat events are handled again.
                isKicked = false
                pptLayout.getPLVPptWebView().setStopLive(isKicked)
                setContentVisible(true)
                linkMicLayout?.showLinkMicViews()
                interactiveLayout?.visibility = View.VISIBLE
                interactiveLayout?.setIsLiving(true)
                livePlayLayout?.getLiveVideoLayout()?.clearVideo()
                // Template 1 moves the PPT into the main view.
                if (openTemplate == 1) pptLayout.switchPptToMain()
                linkMicLayout?.setIsLiving(isLiveStarted)
            }
        })

        livePlayLayout?.getPLVLiveLayout()?.setOnNoLiveAtPresentListener(object : IPLVLiveListenerEvent.OnNoLiveAtPresentListener {
            // Stops try-watch, reports watchedMillis / 1000 and sets isPlaybackEnded so that
            // onDestroy does not report again. It then shows the ended state and dismisses every
            // stored dialog.
            override fun onLiveEnd() {
                livePlayLayout?.getTryTimeLayout()?.stopCountDown()
                livePresenter.reportWatchTime(
                    liveRoomBean?.appSession?.sessionId,
                    watchedMillis / 1000
                )
                isPlaybackEnded = true
                setContentVisible(false)
                abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_ENDED)
                linkMicLayout?.setLiveEnd()
                linkMicLayout?.hideLinkMicViews()
                interactiveLayout?.visibility = View.GONE
                isLiveStarted = false
                watchTipsDialog?.dismiss()
                kickedDialog?.dismiss()
                reloginDialog?.dismiss()
                goodsListDialog?.dismiss()
                linkMicLayout?.setIsLiving(isLiveStarted)
            }

            // A stop only ends link mic. The page stays in its current view.
            override fun onLiveStop() {
                linkMicLayout?.setLiveEnd()
                linkMicLayout?.hideLinkMicViews()
                isLiveStarted = false
            }

            override fun onNoLiveAtPresent() {}
        })

        livePlayLayout?.getPLVLiveLayout()?.setOnErrorListener(object : IPLVVideoViewListenerEvent.OnErrorListener {
            override fun onError(what: Int, extra: Int) {}
            // Only the PLVPlayError overload reacts. It shows the exception view with its refresh
            // animation stopped.
            override fun onError(plvPlayError: PLVPlayError?) {
                livePlayLayout?.getLiveExceptionLayout()?.visibility = View.VISIBLE
                livePlayLayout?.getLiveExceptionLayout()?.stopRefreshAnimation()
            }
        })

        livePlayLayout?.getLiveExceptionLayout()?.setLlRefreshClickListener { livePlayLayout?.getPLVLiveLayout()?.startPlay() }
        livePlayLayout?.getLiveExceptionLayout()?.setIvBackClickListener { restorePlayerLayout() }
    }

    /**
     * With overlay permission, the service starts at once. Otherwise a dialog offers to request
     * the permission and starts the service only when it is granted.
     */
    private fun showSmallWindowPermission() {
        if (PLVFloatPermissionUtils.checkPermission(this)) {
            startSmallWindowService()
        } else {
            val builder = CommonTipsDialog.Builder()
                .setTitleText("悬浮小窗播放功能需要在应用设置中开启悬浮窗权限，是否前往开启权限？")
                .setLeftButtonText(resources.getString(R.string.cancel))
                .setRightButtonText(resources.getString(R.string.confirm))
            // The dialog picks its layout from requestedOrientation, not from isPortrait.
            val isPortrait = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            builder.setVertical(isPortrait)
                .setRightButtonListener { _, _ ->
                    PLVFloatPermissionUtils.requestPermission(this) { hasPermission ->
                        if (!hasPermission) return@requestPermission
                        startSmallWindowService()
                    }
                }
                .build()
                .show(supportFragmentManager, LiveCloudClassActivity::class.java.simpleName)
        }
    }

    /**
     * Resets whichever component last changed the screen mode, as recorded in isChangeScreen.
     */
    fun restorePlayerLayout() {
        if (isChangeScreen) livePlayLayout?.getLiveControlLayout()?.updateLayout() else pptLayout.resetControls()
    }

    /**
     * Goods list for the current session, cancellable by touching outside. It is stored so that
     * live end can dismiss it.
     */
    private fun showGoodsList() {
        goodsListDialog = LiveGoodsListDialog.Builder()
            .setSessionId(sessionId)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .build()
            .apply { show(supportFragmentManager, LiveCloudClassActivity::class.java.simpleName) }
    }

    /**
     * Four ids are required. If any is empty, the network-error state is shown without making a
     * request. The request is bound to the activity lifecycle.
     */
    private fun loadCourseLiveRoom() {
        if (lectureId.isNullOrEmpty() || recordId.isNullOrEmpty() || goodsId.isNullOrEmpty() || courseId.isNullOrEmpty()) {
            setContentVisible(false)
            abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
            return
        }
        NetWorkManager.getInstance().getService(StudyModel::class.java)
            .getLectureDetailV2(lectureId, recordId, coursePackageGoodsId ?: "", goodsId, courseId)
            .compose(ResponseTransformer.transformer())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(object : BaseObserver<StudyCatalogBean>() {
                override fun onFailure(e: Throwable?, bean: ResponseBean<StudyCatalogBean>?) {
                    setContentVisible(false)
                    abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
                }

                override fun onSuccess(bean: StudyCatalogBean) {
                    // A roomId of 0 or below becomes null and is treated like a missing lecture
                    // result, so roomId 0 shows the error view. A positive id becomes the session
                    // id passed to fetchRoomInfo.
                    val roomId = bean.liveLectureResult?.let {
                        val id = it.roomId
                        return@let if (id > 0) id else null
                    }?.toString()

                    if (roomId.isNullOrEmpty()) {
                        setContentVisible(false)
                        abnormalLayout.setViewByState(LiveAbnormalLayout.STATE_NETWORK_ERROR)
                        return
                    }
                    sessionId = roomId
                    livePresenter.fetchRoomInfo(sessionId)
                }
            })
    }

    /**
     * With mayTime 0, the session time is shown as given, and an empty time starts player login
     * immediately. Otherwise the time is parsed to milliseconds. If it is already within the
     * layout's live duration, login starts now, and the countdown also triggers login when it
     * reaches that duration. Either way the appoint button is refreshed and routed to
     * handleAppointClick.
     */
    private fun showCountDown(appSession: AppSessionBean) {
        if (appSession.mayTime == 0) {
            if (EmptyUtils.isEmpty(appSession.sessionTime)) {
                checkPlvInfo()
            }
            livePlayLayout?.getLiveCountDownLayout()?.setLiveCountDownTime(appSession.sessionTime)
        } else {
            val millis = LiveDataUtil.parseTimeMillis(appSession.sessionTime)
            val duration = livePlayLayout?.getLiveCountDownLayout()?.getLiveDuration() ?: 0L
            if (millis <= duration) {
                checkPlvInfo()
            }
            livePlayLayout?.getLiveCountDownLayout()?.startCountDown(
                millis,
                object : LiveCountDownLayout.ITimeCountDownListener {
                    override fun onFinish() {}
                    override fun onReachLiveDuration() {
                        checkPlvInfo()
                    }
                })
        }
        livePlayLayout?.getLiveCountDownLayout()?.updateAppoint(
            liveRoomBean?.watchUserInfo?.makeActive,
            object : LiveCountDownLayout.ILiveAppointClickListener {
                override fun onClick() {
                    handleAppointClick()
                }
            })
    }

    /**
     * The left button closes the dialog and the page. The right button dismisses the dialog only
     * for logged-in users. Guests are sent to login selection and the dialog stays open, because
     * auto-dismiss is off.
     */
    private inner class TipsDialogLeftRightListener(
        val leftText: String?,
        val context: Context,
        val rightText: String?
    ) : CommonTipsDialog.OnLeftRightClickListener {
        override fun onLeftClick(view: View?, dialog: CommonTipsDialog?) {
            dialog?.dismiss()
            finish()
        }

        override fun onRightClick(view: View?, dialog: CommonTipsDialog?) {
            if (isLoggedIn()) {
                dialog?.dismiss()
            } else {
                ARouter.getInstance().build("/dkzs/loginSelect").navigation()
            }
        }
    }

    private inner class EmojiTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable?) { }
    }
}
