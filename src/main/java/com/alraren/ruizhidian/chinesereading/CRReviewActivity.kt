/*
 * Shows a reading review screen that requests a summary for the given goods and study record, then
 * fills in a star rating, overall comment, wishes and a numbered list of highlighted replies.
 * Launch goes through the companion's start, which packs the three extras that the lazy properties
 * read back. onCreate sets up edge-to-edge insets, click handlers and the reply list, then
 * observes the view model's summary and error streams before calling requestSummary. Both the
 * share button and the send bar open the share screen with the latest summary.
 */
package com.alraren.ruizhidian.chinesereading

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CRDetailEntity
import com.alraren.ruizhidian.bean.CRSummaryBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityCrreviewBinding
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.loadGifResource
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.setOnSingleClickListener
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.visible
import com.alraren.xuexiji.view.decoration.LinearItemDecoration

class CRReviewActivity : BaseActivity() {

    companion object {
        private const val KEY_GOODS_ID = "goodsId"
        private const val KEY_LAST_STUDY_RECORD_ID = "lastStudyRecordId"
        private const val KEY_DETAIL = "detail"
        /**
         * The detail entity is read back with getParcelableExtra under the same key.
         */
        fun start(
            context: Context, goodsId: String, lastStudyRecordId: Int, detailEntity: CRDetailEntity
        ) {
            val intent = Intent(context, CRReviewActivity::class.java)
            intent.putExtra(KEY_GOODS_ID, goodsId)
            intent.putExtra(KEY_LAST_STUDY_RECORD_ID, lastStudyRecordId)
            intent.putExtra(KEY_DETAIL, detailEntity)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityCrreviewBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy { CRPreviewViewModel() }

    /**
     * Stays null until the first summary event is consumed.
     */
    private var summaryBean: CRSummaryBean? = null
    /**
     * This same list instance backs the adapter, so clearing and refilling it and then notifying
     * updates the shown rows.
     */
    private val replyList = ArrayList<String>()
    private val replyAdapter by lazy { ReplyAdapter() }

    private val userInfo = UserInformation.getInstance()


    /**
     * A missing goods id becomes an empty string and a missing record id becomes 0.
     */
    private val goodsId by lazy { intent.getStringExtra(KEY_GOODS_ID) ?: "" }
    private val lastStudyRecordId by lazy { intent.getIntExtra(KEY_LAST_STUDY_RECORD_ID, 0) }
    private val detailEntity: CRDetailEntity? by lazy { intent.getParcelableExtra(KEY_DETAIL) }

    /**
     * Hides the base status bar spacer because the content is drawn behind the system bars.
     */
    override fun applyStatusBarHeight() {
        statusBarView.gone()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
        // Keeps the send bar above the navigation bar: margin = 10dp in px plus the bottom
        // system-bar inset, e.g. 30px at density 3 plus a 48px bar gives 78px. The insets are
        // returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = binding.clSend.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = DeviceUtils.dpToPx(this, 10f) + systemBars.bottom
            binding.clSend.layoutParams = params
            insets
        }
        setContentView(binding.root)
        titleLayout.visibility = View.GONE

        binding.clSend.click {
            CRShareActivity.start(
                this@CRReviewActivity, summaryBean, goodsId
            )
        }

        binding.ivShare.setOnSingleClickListener {
            if (summaryBean != null) {

                CRShareActivity.start(this@CRReviewActivity, summaryBean, goodsId)
            }
        }
        binding.ivBack.setOnSingleClickListener {
            finish()
        }
        binding.rvReply.adapter = replyAdapter
        binding.rvReply.addItemDecoration(LinearItemDecoration(DeviceUtils.dpToPxRounded(this, 15)))
        binding.civAvatar.loadImageWithDefault(
            context = this,
            imagePatch = userInfo.headImg,
            defaultImage = R.mipmap.user_default_avatar_mine
        )
        binding.tvUserName.text = userInfo.nickName

        // Without a detail entity no observers are attached and no request is made, so only the
        // avatar and name are filled in.
        if (detailEntity == null) return
        // Observers are registered before requestSummary so the result reaches them.
        viewModel.summaryLiveData.observe(this) { summaryEvent ->
            binding.ivLoading.gone()
            binding.mainLayout.setBackgroundColor(Color.parseColor("#FFAA21"))
            binding.groupContent.visible()
            summaryBean = summaryEvent.consume()
            // If consume() yields null, the rating, texts and reply list keep their previous
            // contents.
            summaryBean?.let { bean ->
                binding.tvExReply.text = bean.len_history.toString()
                // The rating text is parsed and clamped to 0..3, e.g. "5" becomes 3 and "-1"
                // becomes 0, while a blank rating gives 0.
                val rate = if (bean.rating.isNotBlank()) {
                    val safeRating = bean.rating.toInt()
                    safeRating.coerceIn(0, 3)
                } else {
                    0
                }
                binding.viewStar.setRate(rate)
                binding.rtvZonghepingjia.text = bean.summary
                binding.rtvWishes.text = bean.message
                replyList.clear()
                replyList.addAll(bean.highlights)
                // 刷新自由回复列表
                replyAdapter.notifyDataSetChanged()
            }
        }
        // Every error dismisses the loading state, but only a timeout shows the dialog, which
        // closes this screen.
        viewModel.errorLiveData.observe(this) { isTimeout ->
            dismissLoading()
            if (isTimeout) {
                CRUtil.showTimeOutDialog(this) {
                    finish()
                }
            }
        }
        // Loading of the animated placeholder is deferred with post until the queued view work has
        // run.
        binding.ivLoading.post {
            binding.ivLoading.loadGifResource(
                R.drawable.cr_see_report_loading, R.mipmap.cr_review_loading_default
            )
        }
        // The record id is sent as a string, and detailEntity is non-null here because of the
        // earlier return.
        viewModel.requestSummary(
            goodsId, lastStudyRecordId.toString(), detailEntity!!
        )
    }

    /**
     * An inner class so it can pass the activity's replyList to the base adapter.
     */
    inner class ReplyAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cr_ex_reply, replyList) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Rows are numbered from 1 using the adapter position.
            holder.setText(R.id.rtv_mark, (holder.adapterPosition + 1).toString())
            // Leading spaces indent the first line of each reply.
            holder.setText(R.id.tv_content, "        $item")
        }

    }

}
