/*
 * Shows the outcome of a quick-answer PK match for one room. The launch extras give the room and
 * question set, the view model loads a QAResultBean, and showResult fills in both players' names,
 * avatars, counts, scores and times, then sizes paired progress bars against each other. On
 * creation it also sends a code-10013 message over the QA socket and posts a QADoneEvent for the
 * question set. Socket traffic and medal notices arrive through EventBus while the activity is
 * registered, between onCreate and onDestroy, and a code-10014 message stops QAService. The share
 * button opens the result web page and the review button opens QuickPkDetailActivity for the room.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.QAResultBean
import com.alraren.ruizhidian.bean.QASocketPublicParamsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.QADoneEvent
import com.alraren.ruizhidian.bean.event.QAMedalEvent
import com.alraren.ruizhidian.bean.event.QASocketConnectEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.service.QAService
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.TextConfigUtil
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.viewModel.QAViewModel
import com.alraren.ruizhidian.view.widget.dialog.QAHornorDialog
import com.alraren.ruizhidian.web.WebViewLauncher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class QuickAnswerResultActivity : BaseActivity() {
    companion object{
        /**
         * The extra keys must match the ones initView reads; an extra that is missing reads back
         * as 0 there.
         */
        fun start(context: Context, roomId :Long, questionSetId :Long){
            val intent = Intent(context, QuickAnswerResultActivity::class.java).apply {
                putExtra("ROOM_ID", roomId)
                putExtra("QUESTION_SET_ID", questionSetId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Anything posted to this handler is cleared in onDestroy.
     */
    var handler = Handler()

    private var roomId = 0L
    private var questionSetId = 0L
    /**
     * Set only by showResult and read by openResultWebPage, so it stays null until a result has
     * been shown, and sharing before then passes a null url.
     */
    private var resultBean: QAResultBean? = null

    private val viewModel by viewModels<QAViewModel>()

    private lateinit var mLeftQuestionNum: ProgressBar
    private lateinit var mRightQuestionNum: ProgressBar
    private lateinit var mLeftQustionNumParent: FrameLayout
    private lateinit var mRightQuestionNumParent: FrameLayout
    private lateinit var mQuestionNumLeft: TextView
    private lateinit var mQuestionNumRight: TextView
    private lateinit var mZhanKuangTip: TextView
    private lateinit var mZhanKuangStatus: ImageView
    private lateinit var mOtherName: TextView
    private lateinit var mMineName: TextView
    private lateinit var mShare: CardView
    private lateinit var mReview: CardView
    private lateinit var btnParent: RelativeLayout
    private lateinit var mClose: ImageView
    private lateinit var qrCodeLayout: LinearLayout
    private lateinit var mQrCodeIv: ImageView
    private lateinit var outerScrollView: NestedScrollView

    private lateinit var mScoreLeft: TextView
    private lateinit var mScoreRight: TextView

    private lateinit var mMineHead: ImageView

    private lateinit var mRivalHead: ImageView

    private lateinit var mCorrectNumLeft: TextView

    private lateinit var mCorrectNumRight: TextView
    private lateinit var mLeftCorrectNum: ProgressBar
    private lateinit var mRightCorrectNum: ProgressBar

    private lateinit var mLeftScorePb: ProgressBar
    private lateinit var mRightScorePb: ProgressBar

    private lateinit var mTimeLeft: TextView
    private lateinit var mTimeRight: TextView
    private lateinit var mLeftTimePb: ProgressBar
    private lateinit var mRightTimePb: ProgressBar

    /**
     * Guards onWindowFocusChanged so that retryOnNetwork runs on the first focus change only.
     */
    private var needsInit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zhankuang)
        // initView must run first: it reads roomId and questionSetId from the intent, and the
        // QADoneEvent posted below carries questionSetId.
        initView()
        observeViewModel()
        // Registered before the socket message is sent, so a QASocketPublicParamsBean posted on
        // the bus in reply can reach onSocketMessage.
        EventBus.getDefault().register(this)
        sendSocketCode()
        EventBus.getDefault().post(QADoneEvent(questionSetId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        // Stops event delivery to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private fun onCloseClick(view:View){
        finish()

    }

    /**
     * The loading dialog shown here is dismissed by onResultChanged or onResultError, whichever
     * the view model emits.
     */
    override fun loadData() {
        showLoadingDialog()
        loadResult()
    }

    private fun initView() {
        roomId = intent.getLongExtra("ROOM_ID", 0)
        questionSetId = intent.getLongExtra("QUESTION_SET_ID", 0)
        // The base layout's title bar and status bar view are hidden on this page.
        titleLayout.visibility = View.GONE
        statusBarView.visibility = View.GONE

        mLeftQuestionNum = findViewById(R.id.pb_question_num_left)
        mRightQuestionNum = findViewById(R.id.pb_question_num_right)
        mLeftQustionNumParent = findViewById(R.id.pb_question_num_left_fl)
        mRightQuestionNumParent = findViewById(R.id.pb_question_num_right_fl)
        mQuestionNumLeft = findViewById(R.id.tv_question_num_left)
        mQuestionNumRight = findViewById(R.id.tv_question_num_right)
        mZhanKuangTip = findViewById(R.id.tv_zhankuang_tip)
        mZhanKuangStatus = findViewById(R.id.iv_zhankuang_status)
        mOtherName = findViewById(R.id.tv_other_name)
        mMineName = findViewById(R.id.tv_mine_name)
        mShare = findViewById(R.id.btn_share)
        mReview = findViewById(R.id.btn_review)
        btnParent = findViewById(R.id.rl_btn_parent)
        mClose = findViewById(R.id.iv_close)
        qrCodeLayout = findViewById(R.id.ll_qrcode)
        mQrCodeIv = findViewById(R.id.qrCodeIv)
        outerScrollView = findViewById(R.id.rl_out_parent)
        mMineHead = findViewById(R.id.iv_mine_head)
        mRivalHead = findViewById(R.id.iv_rival_head)


        mCorrectNumLeft = findViewById(R.id.tv_correct_num_left)
        mCorrectNumRight = findViewById(R.id.tv_correct_num_right)
        mLeftCorrectNum = findViewById(R.id.pb_question_num_correct_left)
        mRightCorrectNum = findViewById(R.id.pb_question_num_correct_right)

        mScoreLeft = findViewById(R.id.tv_score_left)
        mScoreRight = findViewById(R.id.tv_score_right)
        mLeftScorePb = findViewById(R.id.pb_score_left)
        mRightScorePb = findViewById(R.id.pb_score_right)

        mTimeLeft = findViewById(R.id.tv_time_left)
        mTimeRight = findViewById(R.id.tv_time_right)
        mLeftTimePb = findViewById(R.id.pb_time_left)
        mRightTimePb = findViewById(R.id.pb_time_right)




        mShare.setOnClickListener(::onShareClick)
        mReview.setOnClickListener(::onReviewClick)
        mClose.setOnClickListener(::onCloseClick)
    }

    /**
     * 分享
     */
    private fun onShareClick(view: View) {
        openResultWebPage()
    }

    /**
     * 回顾
     */
    private fun onReviewClick(view: View) {
        QuickPkDetailActivity.start(this, 1, roomId, 0)
    }

    /**
     * 跳转结果H5页面
     */
    private fun openResultWebPage(){
        WebViewLauncher.create(this)
            .setTitleBarStatus(true)
            .setUrl(resultBean?.qqaPkResultUrl)
            .start()
    }

    private fun sendSocketCode() {
        val json = JSONObject()
        // The payload is a JSON object holding only a code field. It is turned into a string and
        // wrapped with the current user id, and the wrapper is itself serialized to JSON before
        // sending.
        json.put("code", 10013)
        val dkaUserId: Long =
            UserInformation.getInstance().dkaUserId.toLong()
        val jsonStr: String = json.toString()
        val bean = QASocketPublicParamsBean(userId = dkaUserId, payload = jsonStr)

        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    /**
     * 加载问答结果
     */
    private fun loadResult() {
        viewModel.loadQaResult(roomId)
    }

    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so updates are delivered only
        // while it is active.
        viewModel.qaResult.observe(this) { data -> onResultChanged(data) }
        viewModel.qaResultResponse.observe(this) { data -> onResultError(data) }
    }

    private fun onResultChanged(data: QAResultBean?) {
        // Loading is dismissed on both outcomes.
        dismissLoading()
        // A null result is handled like an error: the fail view shows instead of the result.
        if (data != null) {
            showResult(data)
        } else {
            setFailViewVisible(true)
        }
    }

    private fun onResultError(response: ResponseBean<*>) {
        dismissLoading()
        setFailViewVisible(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketConnect(event: QASocketConnectEvent) {
        // Sent again on every connect event, so the message also goes out on a socket that
        // connected or reconnected after onCreate.
        sendSocketCode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessage(bean: QASocketPublicParamsBean) {
        // Messages that arrive while the activity is finishing are ignored.
        if(isFinishing){
            return
        }
        val data = bean.payload

        // A payload that is not valid JSON throws JSONException, which the empty catch drops, so
        // that message is ignored.
        try {
            val jsonData: JSONObject = JSONObject(data)
            // A missing code reads as 0, which matches no branch.
            val code = jsonData.optInt("code", 0)
            when (code) {
                // Only code 10014 acts, by stopping QAService; every other code is ignored.
                10014 -> {
                    val intent = Intent(this, QAService::class.java);
                    stopService(intent)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 答题达成等级: the medal that the IM message brought shows over the result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMedalEvent(event: QAMedalEvent) {
        if (isFinishing) {
            return
        }
        // A medal event without content shows no dialog.
        val content = event.content ?: return
        QAHornorDialog.Companion.Builder().data(content).build().show(supportFragmentManager, "QAHornorDialog")
    }

    /**
     * 显示问答结果
     */
    private fun showResult(resultBean: QAResultBean) {
        // Stored so the share button can open this result's web page.
        this.resultBean = resultBean
        loadQrCode(resultBean.qrCodeUrl)

        // Each winner value picks a text-config key and a status icon. The configured text is used
        // when it is non-empty, otherwise a built-in fallback is used. Values other than 0, 1 and
        // 2 leave the tip and the icon as the layout set them.
        when (resultBean.winner) {
            0 -> {
                val textConfig = TextConfigUtil.instance.getTextConfig("QQA_TEXT_CONFIG", "pk_fail")
                if (textConfig.isNullOrEmpty()){
                    mZhanKuangTip.text = "再来一场！你一定行！"
                }else{
                    mZhanKuangTip.text = textConfig!!
                }

                mZhanKuangStatus.setBackgroundResource(R.mipmap.icon_zhankuang_fail)
            }
            1 -> {
                val textConfig = TextConfigUtil.instance.getTextConfig("QQA_TEXT_CONFIG", "pk_success")
                if (textConfig.isNullOrEmpty()){
                    mZhanKuangTip.text ="恭喜您！您已击败对手！"
                }else{
                    mZhanKuangTip.text = textConfig!!
                }
                mZhanKuangStatus.setBackgroundResource(R.mipmap.icon_zhankuang_vector)
            }
            2 -> {
                val textConfig = TextConfigUtil.instance.getTextConfig("QQA_TEXT_CONFIG", "pk_draw")
                if (textConfig.isNullOrEmpty()){
                    mZhanKuangTip.text = "旗鼓相当！未分出胜负！"
                }else{
                    mZhanKuangTip.text = textConfig!!
                }
                mZhanKuangStatus.setBackgroundResource(R.mipmap.icon_zhankuang_equal)
            }

        }
        mOtherName.text = resultBean.pkUserResult.nickName
        // The own side gets a fixed label, not the nickname from myPkResult.
        mMineName.text = "我方"

        mMineHead.loadImageWithDefault(this, resultBean.myPkResult.avatarImageUrl, R.mipmap.default_10_9)
        mRivalHead.loadImageWithDefault(this, resultBean.pkUserResult.avatarImageUrl, R.mipmap.default_10_9)

        //总题数
        mQuestionNumLeft.text = "${resultBean.myPkResult.totalNum}道"
        mQuestionNumLeft.isSelected = true
        mQuestionNumRight.text = "${resultBean.pkUserResult.totalNum}道"
        mQuestionNumRight.isSelected = true

        //总题正确数
        mCorrectNumLeft.text = "${resultBean.myPkResult.answerCorrectNum}道"
        mCorrectNumLeft.isSelected = true
        mCorrectNumRight.text = "${resultBean.pkUserResult.answerCorrectNum}道"
        mCorrectNumRight.isSelected = true

        //分数
        mScoreLeft.text = "${resultBean.myPkResult.score}分"
        mScoreLeft.isSelected = true
        mScoreRight.text = "${resultBean.pkUserResult.score}分"
        mScoreRight.isSelected = true

        //用时
        mTimeLeft.text = "${resultBean.myPkResult.totalCost}s"
        mTimeLeft.isSelected = true
        mTimeRight.text = "${resultBean.pkUserResult.totalCost}s"
        mTimeRight.isSelected = true

        //最大题目数量统计
        mLeftQuestionNum.layoutParams.width = mLeftQustionNumParent.width
        val questionMaxPercent :Float  = resultBean.pkUserResult.totalNum.toFloat()/resultBean.myPkResult.totalNum.toFloat()
        if (questionMaxPercent>1){
            mRightQuestionNum.layoutParams.width = mRightQuestionNumParent.width
        }else{
            mRightQuestionNum.layoutParams.width = (mRightQuestionNumParent.width*questionMaxPercent).toInt()
        }
        // Changes to layoutParams width take effect only after requestLayout.
        mLeftQuestionNum.requestLayout()
        mRightQuestionNum.requestLayout()

        //正确数量统计
        val leftCorrectPercent = resultBean.myPkResult.answerCorrectNum.toFloat()/resultBean.myPkResult.totalNum.toFloat()
        mLeftCorrectNum.layoutParams.width = (mLeftQustionNumParent.width*leftCorrectPercent).toInt()
        mLeftCorrectNum.requestLayout()

        val rightCorrectPercent = (resultBean.pkUserResult.answerCorrectNum.toFloat()/resultBean.myPkResult.totalNum.toFloat()).coerceAtMost(1f)
        mRightCorrectNum.layoutParams.width = (mRightQuestionNumParent.width*rightCorrectPercent).toInt()
        mRightCorrectNum.requestLayout()

        //分数统计
        val leftScorePercent = resultBean.myPkResult.score.toFloat()/resultBean.myPkResult.totalScore.toFloat()
        mLeftScorePb.layoutParams.width = (mLeftQustionNumParent.width*leftScorePercent).toInt()
        mLeftScorePb.requestLayout()

        val rightScorePercent = resultBean.pkUserResult.score.toFloat()/resultBean.pkUserResult.totalScore.toFloat()
        mRightScorePb.layoutParams.width = (mRightQuestionNumParent.width*rightScorePercent).toInt()
        mRightScorePb.requestLayout()

        //时间统计
        if (resultBean.myPkResult.totalCost>resultBean.pkUserResult.totalCost){
            mLeftTimePb.layoutParams.width = mLeftQustionNumParent.width
            val rightTimePercent = resultBean.pkUserResult.totalCost.toFloat()/resultBean.myPkResult.totalCost.toFloat()
            mRightTimePb.layoutParams.width = (mRightQuestionNumParent.width*rightTimePercent).toInt()
        }else{
            mRightTimePb.layoutParams.width = mRightQuestionNumParent.width
            val leftTimePercent = resultBean.myPkResult.totalCost.toFloat()/resultBean.pkUserResult.totalCost.toFloat()
            mLeftTimePb.layoutParams.width = (mLeftQustionNumParent.width*leftTimePercent).toInt()
        }
        mLeftTimePb.requestLayout()
        mRightTimePb.requestLayout()

    }

    private fun loadQrCode(url: String?) {
        // The logo is decoded on the calling thread. The QR bitmap carrying that logo is built and
        // set inside the UI-thread block at 66dp square, with the dp values converted to pixels
        // for the device.
        val logoBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
        ThreadUtils.runOnUiThread {
            mQrCodeIv.setImageBitmap(
                QRCodeUtil.createQrCodeWithSmallLogo(
                    this@QuickAnswerResultActivity, url,
                    DeviceUtils.dpToPx(this@QuickAnswerResultActivity, 66f),
                    DeviceUtils.dpToPx(this@QuickAnswerResultActivity, 66f),
                    "UTF-8", "H", DeviceUtils.dpToPx(this@QuickAnswerResultActivity, 2f), Color.BLACK,
                    Color.WHITE, true, logoBitmap
                )
            )
        }
    }

    /**
     * Runs the base class's retryOnNetwork once, on the first focus change after creation.
     * needsInit is cleared before the call, so later focus changes skip it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (needsInit) {
            needsInit = false
            retryOnNetwork()
        }
    }
}
