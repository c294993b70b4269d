/*
 * Shows a shareable poster for a PK prize: it fills the layout from intent extras and the current
 * user's profile, then fetches share data through the view model. When that data arrives, it fills
 * the statistics text and builds a QR code whose centre logo is downloaded on a background thread.
 * shareBean gates every action, so sharing and saving do nothing until the fetch succeeds. Sharing
 * renders posterContent to a bitmap and sends it to WeChat. Saving first asks for storage
 * permission through an inner listener that writes the rendered poster to a fixed path.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkPunchShareBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter
import com.alraren.ruizhidian.utils.BitmapUtil
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.GlideUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.XLog
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.utils.share.ShareWXUtil
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.net.URL
import java.net.URLConnection

/**
 *  PK获奖 分享海报
 */
class PkPrizeHighLightSharePosterActivity : BaseActivity() {

    /**
     * All view fields are lateinit and assigned in onCreate before initView runs; touching one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var  cancelTv: TextView
    private lateinit var  userNameTv: TextView
    private lateinit var  userHeadIv: ImageView
    private lateinit var qrCodeIv: ImageView

    //微信分享
    private lateinit var wxContainer: LinearLayout
    private lateinit var friendContainer: LinearLayout

    //保存到本地相册
    private lateinit var saveLocalContainer: LinearLayout


    /**
     * This poster area is what gets rendered to a bitmap for both sharing and saving, so only
     * views inside it appear in the image.
     */
    private lateinit var posterContent: ConstraintLayout
    private lateinit var relationCourseNameTv: TextView
    private lateinit var prizeDescTv: TextView
    private lateinit var prizeIconIv: ImageView

    private lateinit var currentPkPunchSizeTv: TextView
    private lateinit var totalPkSizeTv: TextView
    private lateinit var currentPkSizeTv: TextView
    private lateinit var prizeNameTv: TextView

    /**
     * Created on the first save tap and reused afterwards, so its savePath stays the same for the
     * life of the activity.
     */
    private var permission: ReadAndWritePermission? = null

    companion object {
        /**
         * Only goods_id is put here; initView also reads prizeImage and prizeName, which stay null
         * unless the caller's intent supplies them.
         */
        fun startActivity(context: Context, goodsId: Long) {
            val intent = Intent(context, PkPrizeHighLightSharePosterActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AllPurchasePkViewModel>()

    /**
     * Rendered once, on the first WeChat share, then reused for later shares without being
     * redrawn.
     */
    private var posterBitmap: Bitmap? = null
    private var shareThumbBitmap: Bitmap? = null

    /**
     * Defaults to 0 when the intent has no goods_id extra.
     */
    private var goodsId: Long = 0

    /**
     * Null until the fetch succeeds; every click handler except cancel returns early while it is
     * null.
     */
    private var shareBean: PkPunchShareBean? = null

    /**
     * The literal "cash" here is a marker, not a URL: it selects a local coin icon and the
     * scholarship wording instead of loading an image.
     */
    private var prizeImageUrl: String? = null
    private fun initView() {
        goodsId = intent.getLongExtra("goods_id", 0);
        prizeImageUrl = intent.getStringExtra("prizeImage");
        val prizeName = intent.getStringExtra("prizeName");

        GlideUtil.loadImageWithRequestOptions(this, UserInformation.getInstance().headImg,
                userHeadIv, R.mipmap.user_default_avatar_mine, RequestOptions.bitmapTransform(CircleCrop()))

        userNameTv.text = UserInformation.getInstance().nickName

        if ("cash" == prizeImageUrl) {
            prizeIconIv.setImageResource(R.mipmap.icon_pk_share_poster_jinbi)
        } else {
            GlideUtil.loadImageWithContext(this, prizeImageUrl, prizeIconIv, R.mipmap.default_1_1)
        }
        prizeNameTv.text = prizeName

        // Both observers are registered before the fetch starts, so the first result is not
        // missed; each one closes the loading dialog shown just below.
        viewModel.getPunchShare().observe(this) { bindShare(it) }
        viewModel.getPunchShareResponse().observe(this) { handleError(it) }

        showLoadingDialog()
        viewModel.fetchPunchShare(goodsId)
    }

    /**
     * A null result is still stored, but bindShareData then returns at once, and the shares and
     * saves stay disabled.
     */
    private fun bindShare( shareData: PkPunchShareBean?) {
        dismissLoading()
        this.shareBean = shareData
        bindShareData()

    }

    /**
     * Always dismisses the loading dialog; a toast appears only when a response object with a
     * message exists.
     */
    private fun handleError( responseBean: ResponseBean<*>?) {
        dismissLoading()
        if (responseBean != null) {
            ToastUtils.showToast(responseBean.msg)
        }
    }

    /**
     * Writes the counts as plain text, so punchCount 5 gives "5" in its own view and inside the
     * description sentence.
     */
    private fun bindShareData() {
        val bean = shareBean ?: return


        if ("cash" == prizeImageUrl) {
            prizeDescTv.text = "您真棒！您已发布PK记录${bean.punchCount}次，恭喜您成功获得奖学金！"
        } else {
            prizeDescTv.text = "您真棒！您已发布PK记录${bean.punchCount}次，恭喜您成功获得礼品！"
        }
        currentPkPunchSizeTv.text = bean.punchCount.toString();
        totalPkSizeTv.text = bean.pkCount.toString();
        currentPkSizeTv.text = bean.currentTermPkCount.toString();

        relationCourseNameTv.text = bean.relationCourseName

        // load the course logo off the main thread, then draw the QR code with it on the main thread
        ThreadUtils.runOnBackgroundThread {

            try {
                var bitmap: Bitmap?;
                // The logo comes from relationCourseUrl with a Referer header. An empty or null
                // URL, or a stream that BitmapFactory cannot decode (decodeStream returns null),
                // falls back to the app icon.
                if (!bean.relationCourseUrl.isNullOrEmpty()) {
                    val url = URL(bean.relationCourseUrl)
                    val httpConn: URLConnection = url.openConnection()
                    httpConn.setRequestProperty("Referer", "*.alraren.com")
                    // use closes the input stream even if decoding throws.
                    bitmap = httpConn.getInputStream().use { BitmapFactory.decodeStream(it) }
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                }


                // The ImageView must be changed on the main thread, so only the logo download and
                // decode run in the background.
                ThreadUtils.runOnMainThread {
                    qrCodeIv.setImageBitmap(
                            QRCodeUtil.createQrCodeWithSmallLogo(this, bean.qrCodeUrl,
                                    DeviceUtils.dpToPx(this, 66f), DeviceUtils.dpToPx(this, 66f), "UTF-8", "H", DeviceUtils.dpToPx(this, 2f),
                                    Color.BLACK, Color.WHITE, true, bitmap))
                }


            } catch (e: Exception) {
                // Any exception in the download, such as a malformed URL or an I/O error, still
                // produces a QR code with the same size and colours, using the app icon as the
                // logo.
                var bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                ThreadUtils.runOnMainThread {
                    qrCodeIv.setImageBitmap(
                            QRCodeUtil.createQrCodeWithSmallLogo(this, bean.qrCodeUrl,
                                    DeviceUtils.dpToPx(this, 66f), DeviceUtils.dpToPx(this, 66f), "UTF-8", "H", DeviceUtils.dpToPx(this, 2f),
                                    Color.BLACK, Color.WHITE, true, bitmap))
                }
            }
        }

    }



    /**
     * It is an inner class so the grant callback can render posterContent from the enclosing
     * activity.
     */
    private inner class ReadAndWritePermission(activity: FragmentActivity?) :
            PermissionResultListenerImp(activity) {


        private var savePath: String? = null

        /**
         * The file name is fixed when the listener is built, from the current time in
         * milliseconds, for example "<millis>.jpg". On Android 12 and higher it goes under the
         * public Pictures directory; below that it goes to the directory CompressPicUtil returns.
         */
        init {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/daka_download").absoluteFile
                if (!file.exists()) {
                    file.mkdirs()
                }
                savePath = "${file.path}/${System.currentTimeMillis()}.jpg"
            } else {
                savePath = "${CompressPicUtil.getOrCreateDir("/compressImage").absolutePath}/${System.currentTimeMillis()}.jpg";
            }
        }


        override fun showPermissionMissingDialog() {
            super.showPermissionFailedDialog(activity.resources.getString(R.string.permission_down_picture))
        }

        /**
         * If the file at savePath already exists, only the success toast is shown. Because
         * savePath never changes, every save after the first successful one ends here without
         * writing again.
         */
        override fun onPermissionGranted() {

            if (FileUtil.fileExists(savePath)) {
                ToastUtils.showToast("海报保存至相册")
                return
            }

            val picPresenter = DownLoadPicPrsenter(activity, null, 1)

            // The poster is rendered fresh on each save, unlike the cached bitmap used for
            // sharing.
            val bitmap = BitmapUtil.createBitmapFromView(posterContent)
            try {
                picPresenter.saveBitmapToGallery(bitmap, savePath);
                ToastUtils.showToast("海报保存至相册")
            } catch (e: Exception) {
                XLog.logVerbose("海报保存失败");
                ToastUtils.showToast("海报保存失败")
            }

        }
    }


    private fun initListener() {
        cancelTv.setOnClickListener { onCancelClick(it) }
        wxContainer.setOnClickListener { onWxShareClick(it) }
        friendContainer.setOnClickListener { onWxFriendShareClick(it) }
        saveLocalContainer.setOnClickListener {
            if (shareBean == null) {
                return@setOnClickListener
            }
            // Tapping save before the share data has loaded does nothing, so no permission prompt
            // appears that early.
            if (EmptyUtils.isEmpty(permission)) {
                permission = ReadAndWritePermission(this@PkPrizeHighLightSharePosterActivity)
            }
            // Passes the listener whose callbacks handle the result: when the permission is
            // granted, it saves the poster.
            requestStoragePermission(resources.getString(R.string.permission_down_picture_before), permission)
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onWxShareClick(view: View) {
        if (shareBean == null) {
            return
        }
        // WeChat session
        shareToWeixin(SendMessageToWX.Req.WXSceneSession)
    }

    private fun onWxFriendShareClick(view: View) {
        if (shareBean == null) {
            return
        }
        // WeChat moments
        shareToWeixin(SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * 微信分享
     */
    private fun shareToWeixin(scene: Int) {
        // If WeChat is not installed, a toast is shown and nothing is rendered.
        if (!UMShareAPI.get(this@PkPrizeHighLightSharePosterActivity).isInstall(
                        this@PkPrizeHighLightSharePosterActivity, SHARE_MEDIA.WEIXIN
                )
        ) {
            ToastUtils.showToast(resources.getString(R.string.not_install_wx))
            return
        }
        showLoadingDialog()
        // The thumbnail is compressed from the cached poster, so both stay paired across the
        // session and timeline shares.
        if (EmptyUtils.isEmpty(posterBitmap)) {
            posterBitmap = BitmapUtil.createBitmapFromView(posterContent)
        }
        if (EmptyUtils.isEmpty(shareThumbBitmap)) {
                shareThumbBitmap = ShareWXUtil.compressBitmap(posterBitmap)
        }
        ShareWXUtil.getInstance().shareImage(scene, posterBitmap, shareThumbBitmap)
        // The loading dialog is closed after a fixed 1000 ms, however the share itself turns out.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissLoadingDelayed()
        }, 1000)
    }

    private fun dismissLoadingDelayed() {
        dismissLoading()
    }

    /**
     * The views are looked up before initView and initListener, because both read the lateinit
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pk_prize_highlight_poster_share)
        titleLayout.visibility=View.GONE
        // Resources.getColor without a theme is deprecated from API 23 but still returns the
        // colour resource.
        statusBarView.setBackgroundColor(resources.getColor(R.color.content_color))

        cancelTv= findViewById(R.id.tv_cancel);
        userNameTv=findViewById(R.id.tv_user_name);
        userHeadIv=findViewById(R.id.iv_head_portrait);
        qrCodeIv=findViewById(R.id.posterQrCodeIv);

        //微信分享
        wxContainer=findViewById(R.id.ll_wx_share);
        friendContainer=findViewById(R.id.ll_wx_friend_share);

        //保存到本地相册
        saveLocalContainer=findViewById(R.id.ll_save_picture);


        posterContent=findViewById(R.id.cl_poster_content);
        relationCourseNameTv=findViewById(R.id.relationCourseNameTv);
        prizeDescTv=findViewById(R.id.prizeDescTv);
        prizeIconIv=findViewById(R.id.iv_course_picture);

        currentPkPunchSizeTv=findViewById(R.id.currentPkPunchSizeTv);
        totalPkSizeTv=findViewById(R.id.totalPkSizeTv);
        currentPkSizeTv=findViewById(R.id.currentPkSizeTv);
        prizeNameTv=findViewById(R.id.tv_course_name);

        initView()
        initListener()
    }
}
