/*
 * Shows a poster for one study note and lets the user send it to WeChat, post it to friend circle
 * or save it as a picture of the whole poster. The four ids packed by start are read back in
 * onCreate and sent to StudyBiJiViewModel.loadNotePoster. Its notePoster LiveData fills the views,
 * and notePosterResponse shows the fail view. Each share button first calls recordShare, then
 * draws the scroll view's content into a bitmap for ShareWxNoPopHelper. The deleteNoteResult
 * result is passed on to other screens as a StudyNoteStatusEvent on EventBus.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudyNotePosterBean
import com.alraren.ruizhidian.bean.event.StudyNoteStatusEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.share.ShareWxNoPopHelper
import com.alraren.ruizhidian.viewModel.StudyBiJiViewModel

import org.greenrobot.eventbus.EventBus

class CourseBiJiPosterActivity : BaseActivity() {

    /**
     * Scroll container whose single child holds the whole poster; shareScreenshot renders it to a
     * bitmap.
     */
    private lateinit var mNsvParent: NestedScrollView
    private lateinit var mMineHead: ImageView
    private lateinit var mUserName: TextView
    private lateinit var mPosterTitle: TextView
    private lateinit var mBiJiContent: TextView
    private lateinit var mCoursePic: ImageView
    private lateinit var mCourseName: TextView
    private lateinit var mLectureName: TextView
    private lateinit var mQrCode: ImageView
    private lateinit var mWX: LinearLayout
    private lateinit var mWXFriendCircle: LinearLayout
    private lateinit var mSaveLocal: LinearLayout
    /**
     * Row that receives the note's images, added in code by addNoteImages.
     */
    private lateinit var mBiJiLl: LinearLayout

    /**
     * A missing extra leaves the id at 0, and the request is still sent with that value.
     */
    private var courseId: Long = 0
    private var lectureId: Long = 0
    private var noteId: Long = 0
    private var goodsId: Long = 0

    private val viewModel: StudyBiJiViewModel by viewModels()

    companion object {
        // The extra keys mix naming styles, so readIntentExtras must use exactly the same strings
        // or the ids come back as 0.
        fun start(context: Context, courseId: Long, lectureId: Long, noteId: Long, goodsId: Long) {
            val intent = Intent(context, CourseBiJiPosterActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("lectureId", lectureId)
            intent.putExtra("NOTE_ID", noteId)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }

    /**
     * setContentView must run before initView, because the lateinit fields are found in that
     * layout. Any LiveData value the observers get needs those views to be bound already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_course_biji)
        readIntentExtras()
        initView()
        bindClickListeners()
        observeViewModel()
        retryOnNetwork()
    }

    /**
     * Overrides a BaseActivity hook; here it only forwards to loadPoster.
     */
    override fun loadData() {
        loadPoster()
    }

    private fun readIntentExtras() {
        courseId = intent.getLongExtra("course_id", 0)
        lectureId = intent.getLongExtra("lectureId", 0)
        noteId = intent.getLongExtra("NOTE_ID", 0)
        goodsId = intent.getLongExtra("goods_id", 0)
    }

    private fun initView() {
        mNsvParent = findViewById(R.id.nsv_poster)
        mMineHead = findViewById(R.id.iv_mine_head)
        mUserName = findViewById(R.id.tv_user_name)
        mPosterTitle = findViewById(R.id.tv_share_title)
        mBiJiContent = findViewById(R.id.tv_share_biji_content)
        mCoursePic = findViewById(R.id.iv_course_pic)
        mCourseName = findViewById(R.id.tv_course_name)
        mLectureName = findViewById(R.id.tv_lecture_name)
        mQrCode = findViewById(R.id.iv_qrcode)
        mWX = findViewById(R.id.wx_container)
        mWXFriendCircle = findViewById(R.id.friend_container)
        mSaveLocal = findViewById(R.id.save_local)
        mBiJiLl = findViewById(R.id.ll_share_biji_pics)

        // Hides the base title bar, so the poster fills the screen under the status bar.
        titleLayout.visibility = View.GONE
        statusBarView.background = resources.getDrawable(R.mipmap.icon_shadow_bg)
    }

    private fun bindClickListeners() {
        mWX.setOnClickListener { onWxClick(it) }
        mWXFriendCircle.setOnClickListener { onWxFriendCircleClick(it) }
        mSaveLocal.setOnClickListener { onSaveLocalClick(it) }
    }

    /**
     * All three handlers make the same recordShare call and differ only in the position string.
     */
    private fun onWxClick(v: View) {
        recordShare()
        shareScreenshot("friend")
    }

    private fun onWxFriendCircleClick(v: View) {
        recordShare()
        shareScreenshot("friend_circle")
    }

    private fun onSaveLocalClick(v: View) {
        recordShare()
        shareScreenshot("save_local")
    }

    private fun observeViewModel() {
        viewModel.notePoster.observe(this) { bindPosterData(it) }
        viewModel.notePosterResponse.observe(this) { onPosterRequestFailed(it) }
        viewModel.deleteNoteResult.observe(this) { onNoteStatusChanged(it) }
    }

    private fun bindPosterData(posterBean: StudyNotePosterBean?) {
        dismissLoading()
        // A null poster is treated like a failed request: the loading dialog is closed and the
        // fail view is shown.
        if (posterBean == null) {
            setFailViewVisible(true)
            return
        }
        mMineHead.loadImageWithDefault(this, posterBean.avatarUrl, R.mipmap.default_1_1)
        mUserName.text = posterBean.nickName
        mBiJiContent.text = posterBean.noteContent
        // Posted so that mBiJiContent.width is read after layout; before the first layout pass it
        // can still be 0.
        mBiJiContent.post { addNoteImages(posterBean) }
        mPosterTitle.text = "发布了笔记"
        mCourseName.text = posterBean.goodsName
        mLectureName.text = posterBean.lectureName
        mCoursePic.loadImageWithDefault(this, posterBean.goodsCoverUrl, R.mipmap.default_1_1)
        mQrCode.setImageBitmap(
            QRCodeUtil.createQrCodeWithLogo(
                this,
                posterBean.qrCodeUrl,
                DeviceUtils.dpToPx(this, 64f),
                DeviceUtils.dpToPx(this, 64f),
                "UTF-8",
                "H", DeviceUtils.dpToPx(this, 2f),
                Color.BLACK, Color.WHITE, true, null
            )
        )
    }

    /**
     * An image is 1/3 of the text width minus three 8dp gaps. With a 1000px width and 8dp = 24px,
     * (1000 - 72) / 3 = 309px. Three 309px images with 24px right margins fill 999px.
     */
    private fun addNoteImages(bean: StudyNotePosterBean) {
        // three images per row, separated by 8dp gaps
        val mImgParam = (mBiJiContent.width - DimenUtil.dpToPx(this, 8f) * 3) / 3
        // A null list adds no images; each URL adds one square, center-cropped ImageView.
        bean.noteImgUrls?.forEach {
            val img = ImageView(this)
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            img.layoutParams = LinearLayout.LayoutParams(mImgParam, mImgParam)
            img.loadImageWithDefault(this, it, R.mipmap.default_1_1)
            mBiJiLl.addView(img)
            // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; setting
            // it again applies the new margin.
            val layoutParams = img.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = DeviceUtils.dpToPxRounded(this, 8f)
            img.layoutParams = layoutParams
        }
    }

    /**
     * The Boolean result is ignored; any value posts the event for this noteId.
     */
    private fun onNoteStatusChanged(isRecordShare: Boolean?) {
        EventBus.getDefault().post(StudyNoteStatusEvent(1, noteId))
    }

    /**
     * The response contents are not read; any failure just shows the fail view.
     */
    private fun onPosterRequestFailed(baseDataBean: ResponseBean<*>) {
        dismissLoading()
        setFailViewVisible(true)
    }

    private fun loadPoster() {
        showLoadingDialog()
        viewModel.loadNotePoster(
            courseId = courseId,
            lectureId = lectureId,
            noteId = noteId,
            goodsId = goodsId
        )
    }

    private fun recordShare() {
        viewModel.deleteNote(noteId)
    }

    /**
     * The width comes from the scroll view but the height from its child, so the bitmap covers the
     * full poster rather than only the part on screen. RGB_565 uses 2 bytes per pixel and no
     * alpha, so 1080×3000 takes about 6.5 MB.
     */
    private fun shareScreenshot(position: String) {
        val width: Int = mNsvParent.width
        val height: Int = mNsvParent.getChildAt(0).height
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        mNsvParent.draw(canvas)
        ShareWxNoPopHelper(this).handleBitmapShare(position, bitmap)
    }
}
