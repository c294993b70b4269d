/*
 * Lets the user write and submit a PK record for one goods item, whose id and optional explanation
 * arrive as intent extras set by start. onCreate reads the extras, binds views and observes the
 * view model; the commit button passes text of at least 8 characters to
 * AllPurchasePkViewModel.submitContent, and a value from getContentResult opens a confirmation
 * dialog and posts a PkPunchEvent over EventBus. Confirming the dialog finishes the screen, first
 * opening the share poster screen if the checkbox is ticked. A keyboard listener, created in
 * initView and attached on each resume, lifts the bottom bar above the keyboard and hides the tip
 * while it is open.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.event.PkPunchEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.SoftKeyBoardListener
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import org.greenrobot.eventbus.EventBus

class PkClockInActivity : BaseActivity() {

    companion object {
        fun start(context: Context, goodId: Long, goodsExplain: String?) {
            val intent = Intent(context, PkClockInActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {// 非Activity,需要新的task打开
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // These extra keys must match the ones read in onCreate; a missing goods_id falls back
            // to 0 there.
            intent.putExtra("goods_id", goodId)
            intent.putExtra("goods_explain", goodsExplain)
            context.startActivity(intent)
        }
    }

    private lateinit var expandButton: TextView
    private lateinit var clockTip: TextView
    private lateinit var clockTipParent: LinearLayout
    private lateinit var clockInContent: EditText
    private lateinit var contentNum: TextView
    private lateinit var shareWxCheckBox: CheckBox
    private lateinit var commitButton: TextView
    private lateinit var bottomView: RelativeLayout
    private var keyboardListener: SoftKeyBoardListener? = null
    private var goodsId: Long = 0
    private var goodsExplain: String? = null
    private val viewModel by viewModels<AllPurchasePkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_allpurchasepk_clockin)
        goodsId = intent.getLongExtra("goods_id", 0)
        goodsExplain = intent.getStringExtra("goods_explain")
        initView()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardListener?.removeLayoutListener()
    }

    override fun onResume() {
        super.onResume()
        registerKeyboardListener()
    }

    /**
     * Runs on every onResume and only works after initView has created keyboardListener in
     * onCreate. The cast below requires bottomView to sit inside a ConstraintLayout, and the
     * captured params object is reused by both callbacks.
     */
    private fun registerKeyboardListener() {
        keyboardListener?.setKeyBoardListener(object : SoftKeyBoardListener.IOnSoftKeyBoardChangeListener {
            val layoutParams = bottomView.layoutParams as ConstraintLayout.LayoutParams

            override fun onKeyBoardShown(height: Int) {
                // Pushing the bottom bar up by the keyboard height keeps the commit button visible
                // above the keyboard; the tip is hidden to free space.
                if (height > 0) {
                    clockTipParent.visibility = View.GONE
                    layoutParams.bottomMargin = height
                    bottomView.layoutParams = layoutParams
                }
            }

            override fun onKeyBoardHidden(height: Int) {
                // Restores the same tip visibility that initView chose, so an empty explanation
                // keeps the tip hidden after the keyboard closes.
                if (EmptyUtils.isEmpty(goodsExplain)) {
                    clockTipParent.visibility = View.GONE
                } else {
                    clockTipParent.visibility = View.VISIBLE
                }
                layoutParams.bottomMargin = 0
                bottomView.layoutParams = layoutParams
            }
        })
    }
    private fun showCommitDialog() {
        // The only button is the right one, and it leads to finishWithShare, so the screen closes
        // only after the user confirms.
        val dialog = CommonTipsDialog.Builder()
            .setTitleText("温馨提示")
            .setContentText("您的PK记录已提交成功，审核成功后可在齐购PK详情页-PK记录区域可见！")
            .setRightButtonText("确认")
            .setRightButtonListener { _, dialog ->
                finishWithShare()
            }
            .build()
        dialog.show(supportFragmentManager, "CommitClockInDialog")
    }

    private fun initView() {
        titleLayout.setTvTitle("提交PK记录")
        titleLayout.setBackgroundColor(resources.getColor(R.color.white))
        setStatusBarColor(resources.getColor(R.color.white))
        expandButton = findViewById(R.id.tv_pk_expand)
        clockTip = findViewById(R.id.tv_pk_clockin_tip)
        clockTipParent = findViewById(R.id.ll_clockin_tip_parent)
        clockInContent = findViewById(R.id.et_clockin_content)
        contentNum = findViewById(R.id.tv_character_num)
        shareWxCheckBox = findViewById(R.id.cb_share_wx)
        commitButton = findViewById(R.id.tv_commit_clockin)
        bottomView = findViewById(R.id.rl_bottom)
        clockInContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Counts characters of the whole text, for example 12 typed characters show
                    // 12/500.
                    contentNum.text = "${s.toString().length}/500"
                }
            }
        })
        keyboardListener = SoftKeyBoardListener(this)
        commitButton.setOnClickListener {
            // Text shorter than 8 characters only shows a toast; for example 7 characters are
            // rejected and 8 are submitted.
            if (clockInContent.text.toString().length < 8) {
                ToastUtils.showToast("请输入不少于8个字，再尝试")
            } else {
                viewModel.submitContent(goodsId, clockInContent.text.toString())
            }
        }
        if (EmptyUtils.isEmpty(goodsExplain)) {
            clockTipParent.visibility = View.GONE
        } else {
            clockTip.text = goodsExplain
            // Show the expand button only when the tip text is cut off
            clockTip.viewTreeObserver.addOnGlobalLayoutListener {
                val layout: Layout = clockTip.layout
                if (layout.getEllipsisCount(clockTip.lineCount - 1) > 0) {
                    expandButton.visibility = View.VISIBLE
                } else if (clockTip.lineCount <= 2) {
                    expandButton.visibility = View.GONE
                }
            }
            expandButton.setOnClickListener {
                // The button label is the only expand state: expanding lifts the height cap to the
                // screen height, collapsing limits the tip to two lines again.
                if (expandButton.text.toString() == "展开") {
                    expandButton.text = "收起"
                    clockTip.maxHeight = this@PkClockInActivity.resources.displayMetrics.heightPixels
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                        this@PkClockInActivity.resources.getDrawable(R.mipmap.icon_expandup_arrow), null, null, null
                    )
                } else {
                    expandButton.text = "展开"
                    clockTip.maxLines = 2
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(
                        this@PkClockInActivity.resources.getDrawable(R.mipmap.icon_expanddown_arrow),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    private fun finishWithShare() {
        // Both branches finish this screen; ticking the share box additionally opens the poster
        // screen for the same goods id first.
        if (shareWxCheckBox.isChecked) {
            PkPunchSharePosterActivity.start(this, goodsId)
            finish()
        } else {
            finish()
        }
    }

    private fun observeViewModel() {
        // Any emitted value counts as success: the dialog opens and the event tells other
        // subscribers that a record for this goods id was submitted.
        viewModel.getContentResult().observe(this) {
            showCommitDialog()
            EventBus.getDefault().post(PkPunchEvent(goodsId, 0))
        }

        viewModel.getContentResponse().observe(this) {
            // Shows the server message from each response, null responses are skipped.
            it?.let {
                ToastUtils.showToast(it.msg)
            }
        }
    }
}
