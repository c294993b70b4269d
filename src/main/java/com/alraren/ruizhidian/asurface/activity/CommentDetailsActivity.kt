/*
 * Shows a teacher's comment on a student's study paper: the avatar, the lecture name, a 1 to 5
 * grade and the comment body as text, pictures or audio. onCreate reads the paper id from the
 * launching intent, finds the views and asks CommentDetailViewModel for the detail. Two LiveData
 * observers handle the reply: detailData fills the views and copies the ids into requestBean, and
 * detailResponse shows the server message. Tapping the lecture name or the modify button opens
 * AnswerQuestionActivity with requestBean and closes this screen.
 */
package com.alraren.ruizhidian.asurface.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CommentDetailBean
import com.alraren.ruizhidian.bean.RequestAnswerQuestionBean
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.NetUtils
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.view.AnswerPictureView
import com.alraren.ruizhidian.view.AnswerQuestionAudioLayout
import com.alraren.ruizhidian.view.CommentDialog
import com.alraren.ruizhidian.view.RatingView
import com.alraren.ruizhidian.viewModel.CommentDetailViewModel

/**
 * 评语详情
 */
class CommentDetailsActivity : BaseActivity() {
 /**
  * Starts with every field null and is only filled by observeViewModel once detail data arrives; a
  * tap that opens the answer screen before then passes these nulls on.
  */
 var requestBean= RequestAnswerQuestionBean(null,null,null,null,null)
    private var avatarView: ImageView? = null
    private var pictureLayout: LinearLayout? = null
    private var gradeLayout: LinearLayout? = null
    private var rating: RatingView? = null
    private var ratingContent: TextView? = null
    private var modifyView: TextView? = null
    private var sectionNameView: TextView? = null
    private var answerContent: AppCompatTextView? = null
    private var answerPicture: AnswerPictureView? = null
    private var bottomTeacherName: TextView? = null
    private var bottomTime: TextView? = null
    private var answerAudioView: AnswerQuestionAudioLayout? = null
    /**
     * Kept so the section-name click can choose read-only or editable mode from commentStatus
     * after binding.
     */
    private var commentDetail: CommentDetailBean? = null
    private val dialogBuilder by lazy { CommentDialog.Builder() }

    private var studyPaperControlId: String? = null
    /**
     * Must run before fetchDetail, since requestDetail reads studyPaperControlId and loads nothing
     * while it is null.
     */
    fun readStudyPaperId() {
        val intent = this.intent ?: return
        studyPaperControlId = intent.getStringExtra("studyPaperControlId")
    }



    /**
     * With no network, the request is handed to setNetErrorListener as a retry callback instead of
     * being sent now.
     */
    fun fetchDetail() {
        if (NetUtils.isNetworkAvailable(this)) {
            requestDetail()
        } else {
            setNetErrorListener {
                requestDetail()
            }
        }
    }

    /**
     * The loading dialog is dismissed by either observer in observeViewModel, whichever LiveData
     * emits.
     */
    private fun requestDetail() {
        showLoadingDialog()
        studyPaperControlId?.let { viewModel.loadDetail(it) }
    }

    /**
     * Fills the shared header and footer views and then delegates the comment body to bindContent.
     * Null views from initView are skipped silently by the safe calls.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetail(bean: CommentDetailBean) {
        //头像
        avatarView?.loadImageWithDefault(
            this,
            bean.studentHeadImg,
            R.mipmap.user_default_avatar_mine
        )

        //显示章节名称
        if (bean.lectureName.isNullOrEmpty()) {
            sectionNameView ?. visibility = View.GONE
        } else {
            sectionNameView ?. visibility = View.VISIBLE
            sectionNameView ?. text = bean.lectureName
        }

        //评分1-5: 不及格、及格、中等、良好、优秀
        if (bean.score != null) {
            ratingContent?.visibility = View.VISIBLE
            rating?.visibility = View.VISIBLE
            // A score outside 1..5 matches no branch and leaves the label text unchanged while
            // still showing it; for example, a score of 4 shows "良好" and sets the rating view to
            // 4.
            when (bean.score) {
                1 -> ratingContent?.text = "不及格"
                2 -> ratingContent?.text = "及格"
                3 -> ratingContent?.text = "中等"
                4 -> ratingContent?.text = "良好"
                5 -> ratingContent?.text = "优秀"
            }
            bean.score?.let { rating?.setRating(it.toInt()) }
        } else {
            ratingContent?.visibility = View.GONE
            rating?.visibility = View.GONE
        }

        bottomTime?.text = "点评于  ${bean.commentTime}"

        bindContent(bean)
    }

    private val viewModel  by viewModels<CommentDetailViewModel>()

    /**
     * Only type 3 (text or pictures) and type 2 (audio) are handled; any other type leaves the
     * body views as they were.
     */
    private fun bindContent(bean: CommentDetailBean) {
        when (bean.type) {
            3 -> {
                //文本，图片
                answerAudioView ?. visibility = View.GONE
                if (bean.commentContent.isNullOrEmpty()) {
                    answerContent ?. visibility = View.GONE
                } else {
                    answerContent ?. visibility = View.VISIBLE
                    answerContent ?. text = bean.commentContent
                }

                // Pictures are shown only when sourceUrls has at least one entry; the whole list
                // goes to the picture view.
                if (bean.sourceUrls.isNullOrEmpty()) {
                    answerPicture ?. visibility = View.GONE
                } else {
                    //加载图片
                    bean.sourceUrls?.let { answerPicture ?. setImageUrls(it) }
                    answerPicture ?. visibility = View.VISIBLE
                }
            }

            2 -> {
                //音频
                answerContent ?. visibility = View.GONE
                answerPicture ?. visibility = View.GONE
                // Only the first URL in sourceUrls is used as the audio, with durationStr shown as
                // its total time.
                if (EmptyUtils.isEmpty(bean.sourceUrls)) {
                    answerAudioView ?. visibility = View.GONE
                } else {
                    answerAudioView ?. visibility = View.VISIBLE
                    val audioUrl = bean.sourceUrls?.get(0)
                    answerAudioView ?. setTotalTime(bean.durationStr)
                     audioUrl  ?.let{ answerAudioView ?. play(it) }
                }
            }
        }
    }

    /**
     * The flag is set to false before the dialog is shown and stored in shared preferences, so the
     * help dialog appears on the first open only, across app launches.
     */
    private fun showFirstTimeDialog() {
        val isFirst = SharedPreferenceUtil.getBoolean("is_first_comment_detail_dialog", true)
        if (isFirst) {
            SharedPreferenceUtil.putBoolean("is_first_comment_detail_dialog", false)
            val dialog = dialogBuilder.build()
            dialog.show(supportFragmentManager, "CommentDialog")
        }
    }

    fun setupListeners() {
        // commentStatus 1 opens the answer screen with canSubmit false; any other status,
        // including null before data arrives, opens it with canSubmit true.
        sectionNameView?.setOnClickListener {
            if (commentDetail?.commentStatus == 1) navigateToAnswer(false) else navigateToAnswer(true)
        }
        modifyView?.setOnClickListener {
            navigateToAnswer(true)
        }
        // The title-bar help icon shows the same dialog as the first-run prompt, at any time.
        titleLayout.setTvRightTitleClickListener { _ ->
            dialogBuilder.build().show(supportFragmentManager, "CommentDialog")
        }
    }

    /**
     * Always passes true as the last argument, and finishes this screen so going back skips it.
     */
    private fun navigateToAnswer(canSubmit: Boolean) {
        AnswerQuestionActivity.start(this,requestBean,canSubmit,true)
        finish()
    }

    /**
     * Must run before the detail is bound; views not found here stay null and their updates are
     * skipped.
     */
    fun initView() {
        avatarView = findViewById(R.id.icon)
        modifyView = findViewById(R.id.modify)
        pictureLayout = findViewById(R.id.pictureLayout)
        gradeLayout = findViewById(R.id.gradeLayout)
        rating = findViewById(R.id.rating)
        ratingContent = findViewById(R.id.ratingContent)
        sectionNameView = findViewById(R.id.section_name)
        answerContent = findViewById(R.id.answerContent)
        answerPicture = findViewById(R.id.answer_picture)
        bottomTeacherName = findViewById(R.id.bottom_teacher_name)
        bottomTime = findViewById(R.id.bottom_time)
        answerAudioView = findViewById(R.id.answer_audio_view)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_details)
        // Called here and again each time detail data arrives in observeViewModel.
        refreshContent()
        setStatusBarColor(resources.getColor(R.color.rgbff9132))
            titleLayout.setBackgroundColor(ContextCompat.getColor(this,
                R.color.rgbff9132
            ))
        titleLayout.setTvTitle("")
        titleLayout.setIvLeftDrawable(R.mipmap.arrow_left_white)
        titleLayout.setTvRightTitleDrawable(R.mipmap.wenhao)
        titleLayout.setTvRightTitleEnable(true)
        // 读studyPaperControlId，
        // 请求评语详情接口

        readStudyPaperId()
        initView()
        fetchDetail()
        observeViewModel()
        setupListeners()
        showFirstTimeDialog()
    }

    fun observeViewModel() {
        // A null detail only clears the loading state and leaves the views unbound.
        viewModel.detailData.observe(this) { detail ->
            refreshContent()
            dismissLoading()
            if (detail != null) {
                commentDetail = detail
                requestBean.courseId=detail.courseId
                requestBean.goodsId=detail.goodsId
                requestBean.goodsPackageId=detail.goodsPackageId
                requestBean.lectureId=detail.lectureId
                requestBean.studyRecordId=detail.studyRecordId
                // Status 1 shows the picture and grade sections and hides the modify button; any
                // other status does the reverse.
                when (detail.commentStatus) {
                    1 ->{
                        modifyView?.visibility = View.GONE
                        pictureLayout?.visibility = View.VISIBLE
                        gradeLayout?.visibility = View.VISIBLE
                    }
                    else->{
                        pictureLayout?.visibility = View.GONE
                        modifyView?.visibility = View.VISIBLE
                        gradeLayout?.visibility = View.GONE
                    }

                }
                bindDetail(detail)
            }
        }
        // Shows the response message as a toast, for example when the request reports an error.
        viewModel.detailResponse.observe(this) { response ->
            dismissLoading()
            ToastUtils.showToast(response?.msg)
        }
    }

    companion object {
        /**
         * The id travels as the "studyPaperControlId" extra that readStudyPaperId reads back.
         */
        fun start(context: Context, studyPaperControlId: String?) {
            val intent = Intent(context, CommentDetailsActivity::class.java)
            intent.putExtra("studyPaperControlId", studyPaperControlId)
            context.startActivity(intent)
        }
    }
}
