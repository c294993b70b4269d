/*
 * Runs the random rival matching screen of a quick-answer PK over the QA socket. onCreate reads
 * the course, lecture and question-set ids, builds the views, starts the QA service and sends a
 * question-set request, while a main-thread handler scrolls an endless strip of placeholder heads.
 * Socket replies arrive as EventBus events: a 10004 ack other than 200 re-sends the request after
 * a second, and an 11001 match shows the rival, plays a one-shot countdown GIF and then opens the
 * PK detail screen with the room id. qqaRoomId stays 0 until a match arrives, and reconnects check
 * it to decide whether to ask again.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder
import com.alraren.ruizhidian.bean.QAMatchResponseBean
import com.alraren.ruizhidian.bean.QASocketPublicParamsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.event.QASocketConnectEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.service.QAService
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Title: 快速答题, Pk随机匹配界面
 */
class QuickAnswerPkMatchActivity : BaseActivity() {

    /**
     * Filled from the launch intent in loadIntentExtras and sent with every question-set request;
     * it is 0 when the extra is missing.
     */
    private var courseId = 0L
    private var lectureId = 0L
    private var questionSetId = 0L
    /** 对手head流  */
    private lateinit var mRivalHeadRv: RecyclerView

    /**
     * Holds the countdown GIF; it is made visible only when a match succeeds, at the same moment
     * the loading layout is hidden.
     */
    private lateinit var mGifTimeParent: LinearLayout

    /** 倒计时gif  */
    private lateinit var mGifTime: ImageView
    /** 加载gif布局  */
    private lateinit var mLoadingParent: LinearLayout

    /** 我的头像  */
    private lateinit var mMineHead: ImageView
    /** 队员名  */
    private lateinit var mMineName: TextView
    /** 对手名  */
    private lateinit var mRivalName: TextView
    /** 对手头像  */
    private lateinit var mRivalHead: ImageView

    /** 快速答题房间号  */
    private var qqaRoomId = 0L

    /** 自定义handler  */
    private lateinit var mHandler: MyHandler

    /**
     * Wait in milliseconds before a question-set request is re-sent after a failed ack.
     */
    private val delayMillis = 1000L

    /**
     * Must run after setContentView and before anything touches mHandler, since the view fields
     * and the handler are lateinit and are set only here.
     */
    private fun initView() {
        titleLayout.visibility = View.GONE
        statusBarView.visibility = View.GONE

        mGifTime = findViewById(R.id.iv_gif_loading)
        mGifTimeParent = findViewById(R.id.ll_gif_parent)
        mLoadingParent = findViewById(R.id.ll_loading_parent)
        mRivalHeadRv = findViewById(R.id.rv_rival_head)
        mMineHead = findViewById(R.id.iv_mine_head)
        mMineName = findViewById(R.id.tv_mine_name)
        mRivalName = findViewById(R.id.tv_rival_name)
        mRivalHead = findViewById(R.id.iv_rival_head)

        // 禁止recyclerView触摸
        mRivalHeadRv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning true claims every touch, so the head strip cannot be dragged or tapped and
            // only the handler scrolls it.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent)
                    = true
        })
        // 连续触摸控件
        mRivalHeadRv.isClickable = false
        // 禁止滑动
        mRivalHeadRv.suppressLayout(true)

        mHandler = MyHandler(this)

        // recyclerView数据源
        val list = ArrayList<Int>()
        // Ten placeholder heads; the adapter repeats them endlessly by position.
        list.add(R.mipmap.icon_random_one)
        list.add(R.mipmap.icon_random_two)
        list.add(R.mipmap.icon_random_three)
        list.add(R.mipmap.icon_random_four)
        list.add(R.mipmap.icon_random_five)
        list.add(R.mipmap.icon_random_six)
        list.add(R.mipmap.icon_random_seven)
        list.add(R.mipmap.icon_random_eight)
        list.add(R.mipmap.icon_random_nine)
        list.add(R.mipmap.icon_random_ten)

        mRivalHeadRv.adapter = MyAdapter(list)

        // 我的服务器端信息
        mMineName.text = UserInformation.getInstance().nickName
        mMineHead.loadImageWithDefault(this, UserInformation.getInstance().headImg,
                R.mipmap.default_10_9)
        // Starts the scroll loop: message 1 first fires after 500 ms and then re-posts itself
        // every 200 ms until the handler is cleared.
        mHandler.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * 快速答题pk匹配[10013]
     */
    private fun sendPkMatchRequest() {
        // 请求参数
        val json = JSONObject()
        json.put("code", 10013)

        val bean = QASocketPublicParamsBean(userId = UserInformation.getInstance().dkaUserId.toLong(),
                payload = json.toString())
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    /**
     * 匹配成功
     */
    private fun dealMatchSuccess(jsonObject: JSONObject) {
        // Clears the scroll loop and any pending question-set retry, so neither runs once a match
        // has arrived.
        mHandler.removeCallbacksAndMessages(null)


        mRivalHead.visibility = View.VISIBLE
        mRivalHeadRv.visibility = View.GONE
        mLoadingParent.visibility = View.GONE
        mGifTimeParent.visibility = View.VISIBLE
        val options = RequestOptions()
        // Keeps the GIF out of Glide's memory cache, so each load produces its own GifDrawable.
        options.skipMemoryCache(true)

        Glide.with(this)
                .asGif()
                .apply(options)
                .load(R.mipmap.gif_match_countdown)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                    override fun onResourceReady(resource: GifDrawable,
                                                 model: Any,
                                                 target: Target<GifDrawable>?,
                                                 dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        // With a single loop, onAnimationEnd fires once, after the countdown has
                        // played through.
                        resource?.setLoopCount(1)
                        resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                // Removes the callback before leaving, so it does not run again
                                // for this drawable.
                                resource.unregisterAnimationCallback(this)
                                // qqaRoomId is read when the animation ends, after the code below
                                // has stored the room id from the match reply.
                                QuickPkDetailActivity.start(this@QuickAnswerPkMatchActivity,
                                        0, qqaRoomId, questionSetId)
                                finish()
                            }
                        })

                        // Returning false lets Glide still put the GIF into mGifTime, where it
                        // starts playing.
                        return false
                    }
                })
                .into(mGifTime)

        // 服务器返回的对手信息
        val rivalInfo = JsonUtils.fromJson(jsonObject.optJSONObject("data").toString(),
                QAMatchResponseBean::class.java)
        mRivalHead.loadImageWithDefault(this, rivalInfo.pkUserAvatarUrl, R.mipmap.default_10_9)
        mRivalName.text = rivalInfo.pkUserNickName

        // A non-zero value here stops onSocketConnect from sending the question-set request again.
        qqaRoomId = rivalInfo.qqaRoomId
    }

    private fun loadIntentExtras() {
        // These keys must match the ones written by start(), and each id defaults to 0 when its
        // extra is absent.
        courseId = intent.getLongExtra("course_id", 0)
        lectureId = intent.getLongExtra("lectureId", 0)
        questionSetId = intent.getLongExtra("QUESTION_SET_ID", 0)
    }

    /**
     * 获取试题组[10003]
     */
    private fun sendQuestionSetRequest() {
        // Code 10003 asks for the question set, and the server answers with code 10004, which
        // onSocketMessage handles.
        val jsonPay = JSONObject()
        jsonPay.put("code", 10003)
        jsonPay.put("courseId", courseId)
        jsonPay.put("lectureId", lectureId)
        jsonPay.put("questionSetId", questionSetId)

        // The payload travels as a JSON string nested inside the serialized bean, with the user id
        // beside it.
        val bean = QASocketPublicParamsBean(userId = UserInformation.getInstance().dkaUserId.toLong(),
                payload = jsonPay.toString())
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(bean))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_answer_match)

        loadIntentExtras()

        initView()

        // Registering before the service starts means an early connect or message event is not
        // missed.
        EventBus.getDefault().register(this)
        // the QA service opens the socket; its connect event sends the request again
        startService(Intent(this, QAService::class.java))

        sendQuestionSetRequest()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the self-posting scroll loop, which would otherwise keep re-posting message 1
        // while the activity is still reachable.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    // 匹配过程中屏蔽返回键
    override fun onBackPressed() {

    }

    /**
     * socket链接成功 先判断收题数据是否已获得, 如果没有则继续请求
     * @see QASocketConnectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketConnect(event: QASocketConnectEvent) {
        // A zero room id means no match has arrived yet, so the request is sent again after a
        // reconnect.
        if (qqaRoomId == 0L) {
            sendQuestionSetRequest()
        }
    }

    /**
     * socket消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMessage(bean: QASocketPublicParamsBean) {
        // Drops replies that arrive after finish() has been called, for example while the screen
        // is closing after the countdown.
        if (isFinishing) {
            return
        }
        val payload = bean.payload
        try {
            val json = JSONObject(payload)
            // optInt gives 0 for a missing code, which matches no branch, so unrecognised messages
            // are dropped.
            when (json.optInt("code")) {
                // 快速答题匹配完成
                11001 -> {
                    val jsonAckInfo = json.optJSONObject("ackInfo")
                    dealMatchSuccess(jsonAckInfo)
                }
                // 获取试题组返回[10004]
                10004 -> {
                    // 获取到服务器返回的题目
                    if (200 != json.optJSONObject("ackInfo").optInt("ackCode")) {
                        mHandler.postDelayed({ sendQuestionSetRequest() }, delayMillis)
                    }
                }
            }
        }catch (ignore: Exception) {
        }
    }

    /**
     * Holds the activity weakly so that queued messages do not keep it in memory; once it has been
     * collected, handleMessage does nothing and the loop ends.
     */
    class MyHandler(activity: QuickAnswerPkMatchActivity) : Handler(Looper.getMainLooper()) {

        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.also {
                when(msg.what) {
                    1 -> {
                        // Each tick scrolls 50 dp, and with the 200 ms re-post that is about 250
                        // dp per second.
                        it.mRivalHeadRv.smoothScrollBy(0, DimenUtil.dp2px(activityRef.get(), 50))
                        it.mHandler.sendEmptyMessageDelayed(1, 200)
                    }
                }
            }
        }
    }

    class MyAdapter(originList: List<Int>) : BaseRecyclerAdapter<Int>(originList) {

        override fun getItemLayoutId(viewType: Int): Int {
            return R.layout.item_quickpk_rival_head
        }

        override fun convert(holder: BaseViewHolder?, position: Int, itemType: Int) {
            val head = holder?.getView(R.id.iv_rival_head) as ImageView
            // Wraps the position into the list: with ten heads, position 23 shows index 3, the
            // fourth image.
            head.setImageResource(data!![position % data!!.size].toInt())
        }

        /**
         * 无限循环列表, 按位置对数据长度取模复用头像
         */
        override fun getItemCount(): Int {
            // Integer.MAX_VALUE items make the strip practically endless, so the scroll loop does
            // not reach its end.
            return Integer.MAX_VALUE
        }
    }

    companion object {
        /**
         * Writes the three ids under the keys that loadIntentExtras reads back.
         */
        fun start(context: Context, courseId: Long, lectureId: Long, questionSetId: Long) {
            val intent = Intent(context, QuickAnswerPkMatchActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra("QUESTION_SET_ID", questionSetId)
            context.startActivity(intent)
        }
    }
}
