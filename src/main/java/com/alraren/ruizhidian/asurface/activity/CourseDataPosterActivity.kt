/*
 * Builds a poster of the user's course study progress and lets the user share or save it as an
 * image. On creation the views are bound and filled from singleton stores: user information,
 * course study data, section data and the share item held by CourseDataShareUtil. A share link is
 * then requested from the presenter, and its URL becomes a QR code once the LiveData delivers it.
 * Tapping any of the three action rows draws the full scroll content into a bitmap and passes it,
 * with an action key, to the share helper. The share item is cleared in onDestroy.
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
import androidx.core.widget.NestedScrollView
import com.alraren.ruizhidian.bean.GoodsTypeConstans
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.CourseDetailPresenter
import com.alraren.ruizhidian.utils.CourseDataShareUtil
import com.alraren.ruizhidian.utils.CourseStudyDataManage
import com.alraren.ruizhidian.utils.CourseStudySectionDataManage
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.utils.loadImageWithDefault
import com.alraren.ruizhidian.utils.share.ShareWxNoPopHelper

/**
 *功能描述：分享课程学习数据
 */
class CourseDataPosterActivity : BaseActivity() {

    private lateinit var nsvParent: NestedScrollView
    private lateinit var mineHead: ImageView
    private lateinit var userName: TextView
    private lateinit var posterTitle: TextView
    private lateinit var coursePic: ImageView
    private lateinit var courseName: TextView
    private lateinit var lectureName: TextView
    private lateinit var qrCode: ImageView
    private lateinit var wx: LinearLayout
    private lateinit var wxFriendCircle: LinearLayout
    private lateinit var saveLocal: LinearLayout
    private lateinit var cancelView: TextView
    private lateinit var tvContent: TextView
    private lateinit var ivContent: ImageView

    // 分享相关
    private var presenter: CourseDetailPresenter? = null

    companion object {
        /**
         * 启动当前Activity
         */
        fun start(context: Context) {
            // No extras are attached, because the activity reads everything it shows from
            // singletons that must already be filled before it starts.
            val intent = Intent(context, CourseDataPosterActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        nsvParent = findViewById(R.id.nsv_poster)
        mineHead = findViewById(R.id.iv_mine_head)
        userName = findViewById(R.id.tv_user_name)
        posterTitle = findViewById(R.id.tv_share_title)
        coursePic = findViewById(R.id.iv_course_pic)
        courseName = findViewById(R.id.tv_course_name)
        lectureName = findViewById(R.id.tv_lecture_name)
        qrCode = findViewById(R.id.iv_qrcode)
        wx = findViewById(R.id.wx_container)
        cancelView = findViewById(R.id.cancel_view)
        cancelView.setOnClickListener {
            finish()
        }
        wxFriendCircle=
            findViewById(R.id.friend_container)
        saveLocal=
            findViewById(R.id.save_local)
        titleLayout.visibility=View.GONE
        statusBarView.background = resources.getDrawable(R.mipmap.icon_shadow_bg)

        // The presenter must exist before bindData runs, since bindData both observes its LiveData
        // and calls loadShareLink on it.
        presenter = CourseDetailPresenter(this)

        tvContent= findViewById(R.id.tv_content)
        ivContent = findViewById(R.id.iv_content)
    }

    /**
     * 绑定数据
     */
    private fun bindData() {
        val bean = CourseDataShareUtil.getInstance().getStudyItem()
        mineHead.loadImageWithDefault(this,UserInformation.getInstance().headImg,R.mipmap.default_1_1)
        userName.text = UserInformation.getInstance().nickName
        // The course name is preferred; goodsName is used only when goodsCourseName is null or
        // empty.
        val goodsName=if (CourseStudyDataManage.getInstance().goodsCourseName.isNullOrEmpty()){
            CourseStudyDataManage.getInstance().goodsName
        }else{
            CourseStudyDataManage.getInstance().goodsCourseName
        }
        // A missing or empty title leaves the header blank instead of showing the prefix with
        // nothing after it.
        if (bean?.title.isNullOrEmpty()){
            posterTitle.text=""
        }else {
            posterTitle.text = "分享了${bean?.title}"
        }
        courseName.text=goodsName
        lectureName.text = CourseStudySectionDataManage.getInstance().lectureName
        coursePic.loadImage(this, CourseStudyDataManage.getInstance().coverImage)
        // 设置观察者：拿到分享链接后生成二维码
        presenter?.shareLinkLiveData?.observe(this) { shareLinkResponse ->
            if (!EmptyUtils.isEmpty(shareLinkResponse) && !EmptyUtils.isEmpty(shareLinkResponse.url)) {
                // The QR code is drawn as a 64dp square with a 2dp margin, level H error
                // correction and black on white. A response with an empty url leaves the QR view
                // unchanged.
                val qrUrl = shareLinkResponse.url
                qrCode.setImageBitmap(
                    QRCodeUtil.createQrCodeWithLogo(
                        this,
                        qrUrl,
                        DeviceUtils.dpToPx(this, 64f),
                        DeviceUtils.dpToPx(this, 64f),
                        "UTF-8",
                        "H",
                        DeviceUtils.dpToPx(this, 2f),
                        Color.BLACK,
                        Color.WHITE,
                        true,
                        null
                    )
                )
            }
        }
        // Uses courseGoodsId unless it is null or empty, then the catalog's goodsId, then an empty
        // string. For example, courseGoodsId "" with a catalog goodsId "88" yields "88".
        val courseId=CourseStudyDataManage.getInstance().courseGoodsId?.takeUnless { it.isEmpty() }?:CourseStudyDataManage.getInstance().catalogBean?.goodsId?:""
        // needAuth equals goodsType only for a trial lesson with no courseGoodsId whose type is
        // COURSE_PACKAGE or TAO_KE_TYPE. Every other case sends 1, for example a non-trial lesson
        // of any type.
        val needAuth= if (CourseStudyDataManage.getInstance().isTryLearn){
            if (CourseStudyDataManage.getInstance().courseGoodsId.isNullOrEmpty() && (CourseStudyDataManage.getInstance().goodsType == GoodsTypeConstans.COURSE_PACKAGE || CourseStudyDataManage.getInstance().goodsType == GoodsTypeConstans.TAO_KE_TYPE)){
                CourseStudyDataManage.getInstance().goodsType
            }else{
                1
            }
        }else{
            1
        }
        // The request is sent after the observer is registered, so the QR code is set whenever the
        // link response arrives.
        presenter?.loadShareLink(courseId,"1",needAuth)
        // 根据分享内容的不同类型展示不同数据格式
        bean?.let {
            // Text content takes precedence: when shareContent is present, any pictures are
            // ignored.
            if (!it.shareContent.isNullOrEmpty()) { // 文字的分享
                tvContent.visibility = View.VISIBLE
                ivContent.visibility = View.GONE

                tvContent.text = bean.shareContent
            } else if (!it.sharePicList.isNullOrEmpty()) {
                tvContent.visibility = View.GONE
                ivContent.visibility = View.VISIBLE

                // 配置 Glide 的 RequestOptions
                val options = RequestOptions()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)  // 使用原始尺寸
                    .priority(Priority.HIGH)  // 设置高优先级
                    .format(DecodeFormat.PREFER_RGB_565)  // 使用 RGB_565 格式来减少内存使用

                // Only the first picture in sharePicList is shown, and it is decoded at its
                // original size.
                GlideUtil.loadImageWithRequestOptions(this,it.sharePicList!![0], ivContent, R.mipmap.default_133_100, options)
            } else {
                // With neither text nor pictures, both content views are hidden so no empty block
                // appears in the poster.
                tvContent.visibility = View.GONE
                ivContent.visibility = View.GONE
            }
        }
    }



    /**
     * 设置点击
     */
    private fun setClickListeners() {
        // 微信分享
        wx.setOnClickListener {
            // The key string tells the share helper which action to perform with the same captured
            // poster bitmap.
            shareScreenshot("friend")
        }
        // 朋友圈分享
        wxFriendCircle.setOnClickListener {
            shareScreenshot("friend_circle")
        }
        saveLocal.setOnClickListener {
            shareScreenshot("save_local")
        }
    }

    /**
     * 进行截图
     */
    private fun shareScreenshot(key: String) {
        // 截图
        val width: Int = nsvParent.width
        // The height is taken from the scroll view's child rather than the scroll view itself, so
        // the bitmap covers the whole scrolled content and not only the visible part.
        val height: Int = nsvParent.getChildAt(0).height

        // RGB_565 uses two bytes per pixel with no alpha, half the memory of ARGB_8888, which
        // matters for a tall full-content capture.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Drawing the scroll view onto this canvas renders its child into the bitmap from the top.
        nsvParent.draw(canvas)

        // 分享
        ShareWxNoPopHelper(this).handleBitmapShare(key,bitmap)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_course_data)
        // The order matters: views must be bound before bindData fills them, and before
        // setClickListeners attaches handlers to them.
        initView()
        bindData()
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The share item is cleared here, so a later launch shows only data that was set again
        // before that start.
        CourseDataShareUtil.getInstance().clear()
    }
}
