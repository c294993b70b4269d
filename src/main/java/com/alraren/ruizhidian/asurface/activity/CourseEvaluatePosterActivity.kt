/*
 * Shows a poster for one course evaluation note and goods item, and lets the user share it to
 * WeChat friends or moments, or save it, as a bitmap drawn from the poster's scroll view. start()
 * puts both ids into the intent, and onCreate reads them back, binds the views and listeners,
 * registers three view model observers and then asks for data. The poster request goes through the
 * view model, and its data or failure comes back on observers that fill the views or show the fail
 * view. Each share or save click first reports the note to the view model, whose operation result
 * then posts a status event on EventBus.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.CourseEvaluatePosterBean
import com.alraren.ruizhidian.bean.event.CourseEvaluateStatusEvent
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.share.ShareWxNoPopHelper
import com.alraren.ruizhidian.viewModel.CourseEvaluateViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 课程评价卡片
 */
class CourseEvaluatePosterActivity : BaseActivity() {
    private val viewModel by viewModels<CourseEvaluateViewModel>()
    /**
     * Both ids stay 0 until initData reads the intent, so the poster request must come after it.
     */
    private var noteId = 0L
    private var goodsId = 0L
    private lateinit var posterScroll: NestedScrollView
    private lateinit var mineHeadImage: ImageView
    private lateinit var coursePicImage: ImageView
    private lateinit var userNameText: TextView
    private lateinit var posterTitleText: TextView
    private lateinit var noteContentText: TextView
    private lateinit var courseNameText: TextView
    private lateinit var qrCodeImage: ImageView
    private lateinit var wxButton: LinearLayout
    private lateinit var wxFriendCircleButton: LinearLayout
    private lateinit var cancelView: TextView
    private lateinit var saveLocalButton: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_evaluate_poster)

        // Must run before any request, since reqPosterInfo sends noteId and goodsId.
        initData()

        // The views are lateinit, so initView has to come before initClick and initObserve, whose
        // listeners and callbacks use them.
        initView()

        initClick()

        initObserve()

        retryOnNetwork()
    }

    /**
     * Base class hook; here it only starts the poster request, which shows a loading dialog first.
     */
    override fun loadData() {
        reqPosterInfo()
    }

    //region===初始化===
    /**
     * 初始化数据
     */
    private fun initData() {
        // A missing extra yields 0; these keys match the ones start() writes.
        noteId = intent.getLongExtra(NOTE_ID, 0)
        goodsId = intent.getLongExtra(GOODS_ID, 0)
    }

    /**
     * 初始化View
     */
    private fun initView() {
        posterScroll = findViewById(R.id.nsv_poster)
        mineHeadImage = findViewById(R.id.iv_mine_head)
        userNameText = findViewById(R.id.tv_user_name)
        posterTitleText = findViewById(R.id.tv_share_title)
        noteContentText = findViewById(R.id.tv_share_biji_content)
        coursePicImage = findViewById(R.id.iv_course_pic)
        courseNameText = findViewById(R.id.tv_course_name)
        qrCodeImage = findViewById(R.id.iv_qrcode)
        wxButton = findViewById(R.id.wx_container)
        cancelView = findViewById(R.id.cancel_view)
        // The cancel listener is set here, while the share and save listeners are set in
        // initClick.
        cancelView.setOnClickListener(this@CourseEvaluatePosterActivity::onCancelClick)
        wxFriendCircleButton = findViewById(R.id.friend_container)
        saveLocalButton = findViewById(R.id.save_local)

        titleLayout.visibility = View.GONE
        statusBarView.background = resources.getDrawable(R.mipmap.icon_shadow_bg)
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //分享好友
        wxButton.setOnClickListener(this@CourseEvaluatePosterActivity::onWxClick)

        //分享朋友圈
        wxFriendCircleButton.setOnClickListener(this@CourseEvaluatePosterActivity::onWxFriendCircleClick)

        //保存到本地
        saveLocalButton.setOnClickListener(this@CourseEvaluatePosterActivity::onSaveLocalClick)
    }

    /**
     * 初始化观察者
     */
    private fun initObserve() {
        // A null bean is handled like a failure: loading is dismissed and the fail view is shown.
        viewModel.posterBean.observe(this) {
            bindPosterInfo(it)
        }

        viewModel.posterResponse.observe(this) {
            failPosterInfo(it)
        }

        // Emits after operateNote, which every share and save click calls before capturing the
        // poster.
        viewModel.operationResult.observe(this) {
            finishShare(it)
        }
    }
    //endregion

    //region===网络请求===
    /**
     * 请求海报数据
     */
    private fun reqPosterInfo() {
        showLoadingDialog()
        viewModel.loadPoster(noteId, goodsId)
    }
    //endregion

    //region===网络结果处理===
    /**
     * 绑定海报信息
     */
    private fun bindPosterInfo(bean: CourseEvaluatePosterBean?) {
        dismissLoading()
        if (bean == null) {
            setFailViewVisible(true)
            return
        }

        mineHeadImage.loadImageWithDefault(this@CourseEvaluatePosterActivity,
            bean.avatarUrl, R.mipmap.default_1_1)
        userNameText.text = bean.nickName

        noteContentText.text = bean.noteContent

        posterTitleText.text = bean.fixedCopy2

        courseNameText.text = bean.goodsName

        coursePicImage.loadImageWithDefault(this@CourseEvaluatePosterActivity,
            bean.goodsCoverUrl, R.mipmap.default_1_1)

        // Builds a 64 dp square QR code for qrCodeUrl with UTF-8 text, error correction level H
        // and a 2 dp margin, black on white; on a screen at 3x density that is about 192 px per
        // side.
        qrCodeImage.setImageBitmap(
            QRCodeUtil.createQrCodeWithLogo(this@CourseEvaluatePosterActivity, bean.qrCodeUrl,
                DeviceUtils.dpToPx(this, 64f), DeviceUtils.dpToPx(this, 64f),
                "UTF-8", "H", DeviceUtils.dpToPx(this, 2f),
                Color.BLACK, Color.WHITE, true,
                null))
    }

    /**
     * 失败回调
     */
    private fun failPosterInfo(bean: ResponseBean<CourseEvaluatePosterBean>?) {
        dismissLoading()
        // The response itself is not read; any failure only shows the fail view.
        setFailViewVisible(true)
    }

    /**
     * 分享结束
     */
    private fun finishShare(bean: Boolean?) {
        // The Boolean result is not read, so status 1 with noteId is posted on every emission.
        EventBus.getDefault().post(CourseEvaluateStatusEvent(1, noteId, null))
    }
    //endregion

    //region===UI类事件===
    /**
     * 分享按钮点击事件
     */
    private fun onWxClick(view: View?) {
        //分享数据上传
        viewModel.operateNote(noteId)

        //分享好友
        shareToWx("friend")
    }

    /**
     * 分享朋友圈按钮点击事件
     */
    private fun onWxFriendCircleClick(view: View?) {
        //分享数据上传
        viewModel.operateNote(noteId)

        //分享朋友圈
        shareToWx("friend_circle")
    }

    /**
     * 保存到本地
     */
    private fun onSaveLocalClick(view: View?) {
        //分享数据上传
        viewModel.operateNote(noteId)

        //保存到本地
        savePicToLocal()
    }

    /**
     * 取消按钮点击事件
     */
    private fun onCancelClick(view: View?) {
        finish()
    }

    /**
     * 分享到微信
     */
    private fun shareToWx(scene: String) {
        //获取bitmap
        val bitmap = captureWithScrolling()
        //分享
        ShareWxNoPopHelper(this@CourseEvaluatePosterActivity)
            .handleBitmapShare(scene, bitmap)
    }

    /**
     * 保存到本地
     */
    private fun savePicToLocal() {
        //获取bitmap
        val bitmap = captureWithScrolling()
        //保存到本地
        ShareWxNoPopHelper(this@CourseEvaluatePosterActivity)
            .handleBitmapShare("save_local", bitmap)
    }

    /**
     * 将整个ScrollView进行截图，生成一张整个ScrollView的拼长图
     *
     * @return bitmap
     */
    private fun captureWithScrolling(): Bitmap {
        //生成一个控件宽度一样，高度是整个内容的高度的空白bitmap
        val bitmap = Bitmap.createBitmap(posterScroll.width, posterScroll.getChildAt(0).height,
            Bitmap.Config.RGB_565)

        //用canvas绘制内容到bitmap中
        val canvas = Canvas(bitmap)
        // The bitmap takes the scroll view's width and its first child's full height; RGB_565
        // stores 2 bytes per pixel with no alpha, so a 1080 x 3000 poster takes 6,480,000 bytes.
        // Both sizes come from layout, and Bitmap.createBitmap throws on a zero size, so this only
        // works once the views are laid out.
        posterScroll.draw(canvas)

        return bitmap
    }
    //endregion

    companion object {
        private const val NOTE_ID = "NOTE_ID"
        private const val GOODS_ID = "goods_id"

        /**
         * 开始
         */
        fun start(context: Context, nodeId: Long, goodsId: Long) {
            // nodeId is stored under the NOTE_ID key; both keys must stay in step with initData.
            val dialog = Intent(context, CourseEvaluatePosterActivity::class.java)
            dialog.putExtra(NOTE_ID, nodeId)
            dialog.putExtra(GOODS_ID, goodsId)
            context.startActivity(dialog)
        }
    }
}
