/*
 * Shows one free-text question of a quick PK round, either for answering or, when the "type"
 * argument is non-zero, for reviewing an earlier answer. In answering mode, each edit to the
 * answer box updates a character counter and is pushed over the QA socket. Pressing commit locks
 * the box and reveals the correct answer and two self-judgement buttons. Choosing one of those
 * buttons posts the typed answer with that verdict on the default EventBus. setListeners is wired
 * up only in answering mode, so the review screen sends nothing.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.QuickPkDetailActivity
import com.alraren.ruizhidian.bean.QAAnswerOptionBean
import com.alraren.ruizhidian.bean.QAAnswerReviewResultBean
import com.alraren.ruizhidian.bean.QAQuestionResultBean
import com.alraren.ruizhidian.bean.QASocketPublicParamsBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.EditTextUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.QASocketUtil
import com.alraren.ruizhidian.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class QuickPkWenDaFragment : BaseFragment() {
    /**
     * All view fields are lateinit and are assigned inside the runnable posted by initView, so
     * reading any of them before that runnable runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mBtnCommit: CardView
    private lateinit var mZiPanDuanRl: RelativeLayout
    private lateinit var mZiPanDuanTipLl: LinearLayout
    private lateinit var mTopic: TextView
    private lateinit var mPicture: ImageView
    private lateinit var mContentTip: TextView
    private lateinit var mContentNums: TextView
    private lateinit var mContentEt: EditText
    private lateinit var mCorrectTv: TextView
    private lateinit var mFailTv: TextView
    private lateinit var mCorrectAnswerView: TextView
    private lateinit var mQuestionExplain: TextView

    // 0-问题页 其他-复盘页
    private var fragmentType = 0
    /**
     * This is set only when fragmentType is 0, from the "data" argument, and sendAnswer
     * dereferences it with !!.
     */
    private var questionData: QAQuestionResultBean? = null
    /**
     * This is set only in review mode, from the "reviewData" argument, and stays null if that
     * argument is missing.
     */
    private var reviewData: QAAnswerReviewResultBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_quickpk_problem_wenda
    }

    override fun initView(view: View?) {
        view?.let {
            // Work is deferred with post, so it runs from the view's message queue after initView
            // returns; all lookups and binding below happen there.
            it.post {
                // arguments must be non-null or the !! throws; a missing "type" key reads as 0 and
                // selects question mode.
                fragmentType = arguments!!.getInt("type")
                if (fragmentType == 0) {
                    questionData = arguments!!.getSerializable("data") as QAQuestionResultBean?
                } else {
                    reviewData = arguments!!.getSerializable("reviewData") as QAAnswerReviewResultBean?
                }
                mBtnCommit = it.findViewById(R.id.btn_commit)
                mZiPanDuanRl = it.findViewById(R.id.rl_wenda_zipanduan)
                mZiPanDuanTipLl = it.findViewById(R.id.ll_wenda_commitafter_check_tip)
                mTopic = it.findViewById(R.id.tv_topic)
                mPicture = it.findViewById(R.id.iv_picture)
                mContentTip = it.findViewById(R.id.tv_wenda_content_title)
                mContentNums = it.findViewById(R.id.tv_character_num)
                mContentEt = it.findViewById(R.id.et_wenda_content)
                mCorrectTv = it.findViewById(R.id.tv_i_correct)
                mFailTv = it.findViewById(R.id.tv_i_fail)
                mCorrectAnswerView = it.findViewById(R.id.tv_correct_answer)
                mQuestionExplain = it.findViewById(R.id.tv_question_explain)

                if (fragmentType == 0) {
                    // If the bean or its questionResult is absent, nothing is bound and no
                    // listeners are attached, so the buttons do nothing.
                    if (null != questionData && null != questionData!!.questionResult) {
                        questionData?.run {
                            mTopic.text = questionResult?.questionName

                            //图片处理
                            if (questionResult?.questionImageUrl.isNullOrEmpty()) {
                                mPicture.visibility = View.GONE
                            } else {
                                GlideUtil.loadImageAdaptHeight(hostContext, questionResult?.questionImageUrl, mPicture)
                            }

                            // 响应点击事件
                            setListeners()

                            //用户已填写的内容
                            mContentEt.setText(userQaContent)

                            // setListeners ran before the saved userQaContent was restored, so
                            // that setText already fired the watcher: the counter shows the
                            // restored length and the text was forwarded once.
                            mCorrectAnswerView.text = "正确答案：${questionResult?.correctAnswerList?.firstOrNull()?.answerContent}"
                        }
                    }
                } else {
                    // In review mode, commit and the counter are hidden and the self-judgement row
                    // is shown. The box gets no keyboard or cursor but stays scrollable for long
                    // answers.
                    mBtnCommit.visibility = View.GONE
                    mContentTip.visibility = View.GONE
                    mContentNums.visibility = View.GONE
                    mZiPanDuanRl.visibility = View.VISIBLE
                    mContentEt.showSoftInputOnFocus = false
                    mContentEt.isCursorVisible = false
                    mContentEt.movementMethod = ScrollingMovementMethod()
                    if (null != reviewData) {
                        reviewData?.run {
                            // Topic, image and answers are bound only when optionAnswerList has at
                            // least one entry. Element 0 supplies both the correct answer text and
                            // the user's own answer.
                            if (!optionAnswerList.isNullOrEmpty()) {
                                mCorrectAnswerView.visibility = View.VISIBLE
                                mCorrectAnswerView.text = "正确答案：${optionAnswerList!![0].optionContent}"
                                if (analyse.isNullOrEmpty()) {
                                    mQuestionExplain.visibility = View.GONE
                                } else {
                                    mQuestionExplain.visibility = View.VISIBLE
                                    mQuestionExplain.text = "解析：$analyse"
                                }
                                mContentEt.setText(optionAnswerList!![0].userAnswerContent)
                                mTopic.text = questionName
                                //图片处理
                                if (questionImageUrl.isNullOrEmpty()) {
                                    mPicture.visibility = View.GONE
                                } else {
                                    GlideUtil.loadImageAdaptHeight(hostContext, questionImageUrl, mPicture)
                                }
                                // The stored verdict is replayed: the chosen side gets the
                                // highlighted background and white text and the other side is
                                // disabled. No click listeners exist in this mode.
                                if (optionAnswerList!![0].correct) {
                                    mFailTv.isEnabled = false
                                    mCorrectTv.setBackgroundResource(R.drawable.so5b58ffra10)
                                    mCorrectTv.setTextColor(resources.getColor(R.color.white))
                                } else {
                                    mCorrectTv.isEnabled = false
                                    mFailTv.setBackgroundResource(R.drawable.soff5871ra10)
                                    mFailTv.setTextColor(resources.getColor(R.color.white))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called once from question mode after the views are bound; it attaches the commit handler,
     * the text watcher and the two verdict handlers.
     */
    private fun setListeners() {
        //提交事件
        mBtnCommit.setOnClickListener {
            // Empty input shows a toast and leaves the box editable. Only length is tested, so
            // text made only of spaces passes.
            if (null == mContentEt.text || mContentEt.text.isEmpty()) {
                ToastUtils.showToast("请输入答案")
                return@setOnClickListener
            }
            EditTextUtils.hideSoftKeyboard(context, mBtnCommit)
            mZiPanDuanTipLl.visibility = View.VISIBLE
            mZiPanDuanRl.visibility = View.VISIBLE
            mBtnCommit.visibility = View.GONE
            mContentTip.visibility = View.VISIBLE
            mContentNums.visibility = View.GONE
            mCorrectAnswerView.visibility = View.VISIBLE
            mContentEt.showSoftInputOnFocus = false
            mContentEt.isCursorVisible = false
            mContentEt.movementMethod = ScrollingMovementMethod()
            // The scroll is reset to the top of the now read-only box, and then the host scrolls
            // itself down. The host must be QuickPkDetailActivity or the cast throws
            // ClassCastException.
            mContentEt.scrollTo(0, 0)
            (activity as QuickPkDetailActivity).scrollToBottomDelayed()
        }
        //字数监听
        mContentEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (null == s) {
                    return
                }
                // The counter shows the current length against 500; for example, typing "abc"
                // shows 3/500.
                mContentNums.text = "${s.toString().length}/500"
                // Every change, including a programmatic setText, sends the full current text
                // rather than the difference.
                forwardContent(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //答对事件
        mCorrectTv.setOnClickListener {
            // Without a live socket, the choice is refused with a toast and both buttons stay
            // usable, so the user can try again.
            if (!QASocketUtil.getInstance().isConnected) {
                ToastUtils.showToast(hostContext.resources.getString(R.string.text_qa_socket_exception))
                return@setOnClickListener
            }
            // The opposite button is disabled and this one is made unclickable, so one tap sends
            // exactly one verdict for the question.
            mFailTv.isEnabled = false
            mCorrectTv.setBackgroundResource(R.drawable.so5b58ffra10)
            mCorrectTv.setTextColor(resources.getColor(R.color.white))
            mCorrectTv.isClickable = false
            sendAnswer(true)
        }
        //答错事件
        mFailTv.setOnClickListener {
            if (!QASocketUtil.getInstance().isConnected) {
                ToastUtils.showToast(hostContext.resources.getString(R.string.text_qa_socket_exception))
                return@setOnClickListener
            }
            // This mirrors the correct branch, using the failure drawable and sending false.
            mCorrectTv.isEnabled = false
            mFailTv.setBackgroundResource(R.drawable.soff5871ra10)
            mFailTv.setTextColor(resources.getColor(R.color.white))
            mFailTv.isClickable = false
            sendAnswer(false)
        }
    }

    /**
     * The whole typed text and the self-assessed flag go into a one-element array that is posted
     * with the question id. questionData and its questionResult are non-null here, because these
     * buttons are wired only when both were present at bind time.
     */
    private fun sendAnswer(isRight: Boolean) {
        val optionAnswerArray = JSONArray()
        val optionAnswerObject = JSONObject()
        optionAnswerObject.put("answerContent", mContentEt.text.toString())
        optionAnswerObject.put("answerCorrect", isRight)
        optionAnswerArray.put(optionAnswerObject)

        EventBus.getDefault().post(QAAnswerOptionBean(questionData!!.questionResult!!.questionId, optionAnswerArray))
    }

    /**
     * Builds the live answer-sync message: code 10019 and the text are put into a JSON object,
     * which is sent together with the current user id.
     */
    private fun forwardContent(content: String) {
        val replyInfo = JSONObject()
        replyInfo.put("code", 10019)
        replyInfo.put("userQaContent", content)
        // The content travels as a JSON string inside payload, not as a nested object.
        val socketInfo = QASocketPublicParamsBean(
            userId = UserInformation.getInstance().dkaUserId.toLong(),
            payload = replyInfo.toString()
        )
        // No isConnected check is made here, unlike in the verdict handlers; what happens while
        // disconnected depends on QASocketUtil.sendMessage.
        QASocketUtil.getInstance().sendMessage(JsonUtils.toJson(socketInfo))
    }
}
