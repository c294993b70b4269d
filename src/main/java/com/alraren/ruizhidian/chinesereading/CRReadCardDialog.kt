/*
 * Shows a dialog fragment that renders a five-entry reading card from one JSON string and book
 * details from a second JSON string. newInstance stores a flag and both strings as fragment
 * arguments, and lazy properties read them back on first use. initContentView then sets button
 * visibility, builds the grid, schedules the background sizing, fills the shared cardList and the
 * book text, and wires the listeners. When the bottom button is shown, dismissing commits an empty
 * transaction on the parent fragment manager, and its commit hook runs the close callback.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ArticleBookEntity
import com.alraren.ruizhidian.bean.ReadCardEntity
import com.alraren.ruizhidian.comm.BaseDialogFragment2
import com.alraren.ruizhidian.databinding.DialogCrReadCardBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.JsonUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.visible
import org.json.JSONObject

/**
 * 语文阅读 阅读卡片弹窗
 */
class CRReadCardDialog : BaseDialogFragment2() {

    companion object {
        fun newInstance(
            showBottomButton: Boolean,
            cardStr: String?,
            bookStr: String?
        ): CRReadCardDialog {
            return CRReadCardDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("showBottomButton", showBottomButton)
                    // Null strings are stored as empty strings, so an absent card falls through to
                    // the empty-JSON fallback in loadCardContent and an absent book is skipped by
                    // the blank check in fillBookInfo.
                    putString("cardStr", cardStr ?: "")
                    putString("bookStr", bookStr ?: "")
                }
            }
        }
    }

    private lateinit var binding: DialogCrReadCardBinding
    /**
     * The adapter wraps this same cardList instance, and loadCardContent clears and refills it in
     * place, so reassigning cardList would detach it from the adapter.
     */
    private val adapter: CRReadCardAdapter by lazy {
        CRReadCardAdapter(cardList)
    }
    /**
     * Stays unused unless showBottomButton is true, because only that branch of onDismiss invokes
     * it.
     */
    private var closeCallback: (() -> Unit)? = null

    // 是否显示底部按钮
    private val showBottomButton: Boolean by lazy {
        // Being lazy, the argument is read on first access and is cached from then on.
        arguments?.getBoolean("showBottomButton") ?: false
    }
    // 卡片内容JSON
    private val cardStr: String by lazy {
        arguments?.getString("cardStr") ?: ""
    }
    // 文章/书籍信息JSON
    private val bookStr: String by lazy {
        arguments?.getString("bookStr") ?: ""
    }
    // 当前卡片列表
    private val cardList: ArrayList<ReadCardEntity> = ArrayList()
    // 卡片标题数组
    private val tabTitles = arrayOf("类型", "意图", "收获", "疑问", "同类")

    override fun getLayoutResId(): Int {
        // 视图通过ViewBinding创建，不使用布局ID
        return 0
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCrReadCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun configureLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams {
        val param = params ?: WindowManager.LayoutParams()
        // The window takes the full screen width from the application context rather than from the
        // dialog's own context.
        val screenWidth = DeviceUtils.getScreenWidth(EducationApplication.getInstance())
        param.apply {
            this.width = screenWidth
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
            this.gravity = Gravity.CENTER
            this.dimAmount = 0.6f
        }
        return param
    }

    override fun initContentView(container: View?, savedInstanceState: Bundle?) {
        // 底部按钮显隐：显示底部按钮时隐藏关闭按钮
        binding.clButton.visibility = if (showBottomButton) View.VISIBLE else View.GONE
        if (showBottomButton) {
            binding.ivClose.gone()
        } else {
            binding.ivClose.visible()
        }

        // 初始化RecyclerView：2列网格，innerIndex==2（收获）独占一行
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With the five entries in index order, the rows come out as [0,1], [2], [3,4],
                // because only the entry at innerIndex 2 spans both columns.
                val item = adapter.data[position]
                return if (item.innerIndex == 2) 2 else 1
            }
        }
        binding.rvRead.apply {
            this.layoutManager = layoutManager
            this.adapter = this@CRReadCardDialog.adapter
            this.itemAnimator = null
        }

        // 设置背景图片比例约束（宽高比 362:601）
        binding.clParent.post {
            constrainBackground(binding.clParent, binding.ivBg)
        }

        // Runs after the adapter is attached to the RecyclerView, so notifyDataSetChanged reaches
        // a bound list.
        loadCardContent()
        fillBookInfo()
        initListeners()
    }

    private fun loadCardContent() {
        cardList.clear()
        // Malformed or empty cardStr becomes an empty object, so all five entries are still added,
        // each with empty content.
        val json = try {
            JSONObject(cardStr)
        } catch (e: Exception) {
            JSONObject()
        }
        val cardContent = json.optJSONObject("card_content") ?: JSONObject()

        val keys = arrayOf("q1_type", "q2_intent", "q3_harvest", "q4_question", "q5_connection")
        for (i in tabTitles.indices) {
            // keys line up with tabTitles by index, and a missing key yields an empty string.
            val content = cardContent.optString(keys.getOrNull(i), "")
            cardList.add(ReadCardEntity(i, tabTitles[i], content))
        }
        adapter.notifyDataSetChanged()
    }

    private fun fillBookInfo() {
        // A blank string or a parse failure leaves the text views with whatever the layout already
        // set; a failure midway can leave some fields filled and others not.
        if (bookStr.isBlank()) return
        try {
            val book = JsonUtils.fromJson(bookStr, ArticleBookEntity::class.java)
            binding.tvBookName.text = book.bookName ?: ""
            binding.tvAuthor.text = book.author ?: ""
            binding.tvPublish.text = book.publisher ?: ""
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun initListeners() {
        binding.ivClose.setOnSingleClickListener {
            dismiss()
        }
        binding.clButton.setOnSingleClickListener {
            dismiss()
        }
    }

    /**
     * 设置背景图片比例：按宽度占 parent 的 90% 或高度占 75% 约束（362:601 宽高比）
     */
    private fun constrainBackground(parent: ConstraintLayout, bg: ImageView) {
        val clone = ConstraintSet()
        clone.clone(parent)
        val metrics = parent.resources.displayMetrics
        // 1.660221 is 601/362, so the test asks whether a 90%-width image at that ratio fits in
        // 75% of the height. At 1080x2340, 972*1.66≈1614 ≤ 1755 picks width. At 1080x1920, 1614 >
        // 1440 picks height, giving 1440 tall and about 867 wide.
        if (metrics.widthPixels * 0.9f * 1.660221f <= metrics.heightPixels * 0.75f) {
            clone.constrainPercentWidth(bg.id, 0.9f)
            clone.clear(bg.id, ConstraintSet.TOP)
            clone.clear(bg.id, ConstraintSet.BOTTOM)
            clone.connect(bg.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            clone.connect(bg.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clone.setDimensionRatio(bg.id, "362:601")
        } else {
            clone.constrainPercentHeight(bg.id, 0.75f)
            clone.clear(bg.id, ConstraintSet.TOP)
            clone.clear(bg.id, ConstraintSet.BOTTOM)
            clone.connect(bg.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            clone.connect(bg.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            clone.setDimensionRatio(bg.id, "362:601")
        }
        // Bias 0 places the image at the start edge whenever its horizontal constraints leave
        // slack.
        clone.setHorizontalBias(bg.id, 0f)
        clone.applyTo(parent)
    }

    fun setCloseCallback(callback: (() -> Unit)? = null) {
        closeCallback = callback
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        println("result=------>guideToPreparePage0")
        if (showBottomButton) {
            try {
                // Flushes queued transactions first. If the manager is already executing
                // transactions, the exception is swallowed and the commit below waits in the
                // queue.
                parentFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                // Already executing transactions; the commit below is queued behind them.
            }
            // The transaction carries no operations and serves only to run closeCallback once it
            // commits. commitAllowingStateLoss lets it go through even after the host's state has
            // been saved.
            parentFragmentManager.beginTransaction()
                .runOnCommit {
                    closeCallback?.invoke()
                }.commitAllowingStateLoss()
        }
    }

    override fun setDialogStyle() {
        setStyle(STYLE_NO_TITLE, R.style.LeftSlideDialogStyle)
    }
}
