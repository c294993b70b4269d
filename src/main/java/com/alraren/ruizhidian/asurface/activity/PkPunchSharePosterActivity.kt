/*
 * Shows a share poster for a PK punch record and lets the user share it to WeChat or save it to
 * the gallery. The viewmodel is asked for the poster data by goods id, and bindPosterData fills
 * the poster views from the result. A background thread fetches a logo and builds the QR code
 * image. Sharing and saving both render the posterFirstParent view to a bitmap. Those actions do
 * nothing until managerPkBean has been set by the data observer.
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity

import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.PkPunchShareBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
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

class PkPunchSharePosterActivity : BaseActivity() {
    private lateinit var cancelSharePosterTv: TextView

    private lateinit var sharePosterTv: TextView

    private lateinit var bottomShareLl: LinearLayout

    private lateinit var userNameTv: TextView

    private lateinit var userHeadIv: ImageView

    private lateinit var posterQrCodeIv: ImageView

    private lateinit var wxContainer: LinearLayout

    private lateinit var friendContainer: LinearLayout

    private lateinit var saveLocalLl: LinearLayout

    private lateinit var cancelShareTv: TextView

    private lateinit var posterFirstParent: RelativeLayout

    private lateinit var relationCourseNameTv: TextView

    private lateinit var punchTimeTv: TextView

    private lateinit var kuakuaContentTv: TextView

    private lateinit var prizeDescTv: TextView

    private lateinit var prizeIconIv: ImageView

    private lateinit var prizeTypeIv: ImageView

    private lateinit var currentPkPunchSizeTv: TextView

    private lateinit var totalPkSizeTv: TextView

    private lateinit var currentPkSizeTv: TextView

    private lateinit var posterShareTv: TextView
    private lateinit var prizeParentRl: RelativeLayout

    /**
     * These two bitmaps are created on the first WeChat share and reused afterwards, so later
     * shares send the same image even if the views have changed since.
     */
    private var thumnailBitmap: Bitmap? = null

    private var shareBitmap: Bitmap? = null

    /**
     * Stays 0 when the launching intent has no "goods_id" extra; 0 is then sent to fetchPunchShare
     * unchanged.
     */
    private var goodsId = 0L

    /**
     * Null until the punch-share observer delivers data; the share and save click handlers check
     * it to ignore taps before the poster is filled.
     */
    private var managerPkBean: PkPunchShareBean? = null

    private val allPurchasePkViewModel by viewModels<AllPurchasePkViewModel>()

    /**
     * Created on the first save tap and kept for later taps, so its save path is fixed from that
     * first creation.
     */
    private var readWritePermission: ReadAndWritePermission? = null

    /**
     * Every view has to be found before initView runs, because its observers and bindPosterData
     * write straight into these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pk_punch_poster_share)
        titleLayout.visibility = View.GONE
        statusBarView.background = resources.getDrawable(R.mipmap.icon_shadow_bg)
        cancelSharePosterTv = findViewById(R.id.cancelSharePosterTv)
        sharePosterTv = findViewById(R.id.sharePosterTv)
        bottomShareLl = findViewById(R.id.bottomShareLl)
        userNameTv = findViewById(R.id.userNameTv)
        userHeadIv = findViewById(R.id.userHeadIv)
        posterQrCodeIv = findViewById(R.id.posterQrCodeIv)
        wxContainer = findViewById(R.id.wx_container)
        friendContainer = findViewById(R.id.friend_container)
        saveLocalLl = findViewById(R.id.save_local)
        cancelShareTv = findViewById(R.id.canclePosterTv)
        posterFirstParent = findViewById(R.id.posterFirstParent)
        relationCourseNameTv = findViewById(R.id.relationCourseNameTv)
        punchTimeTv = findViewById(R.id.punchTimeTv)
        kuakuaContentTv = findViewById(R.id.kuakuaContentTv)
        prizeDescTv = findViewById(R.id.prizeDescTv)
        prizeIconIv = findViewById(R.id.prizeIconIv)
        prizeTypeIv = findViewById(R.id.prizeTypeIv)
        currentPkPunchSizeTv = findViewById(R.id.currentPkPunchSizeTv)
        totalPkSizeTv = findViewById(R.id.totalPkSizeTv)
        currentPkSizeTv = findViewById(R.id.currentPkSizeTv)
        // Uses the same id as sharePosterTv, so both fields refer to one view.
        posterShareTv = findViewById(R.id.sharePosterTv)
        prizeParentRl = findViewById(R.id.prizeParentRl)
        initView()
        initListener()
    }

    private fun initView() {
        goodsId = intent.getLongExtra("goods_id", 0L)
        val headImg = UserInformation.getInstance().headImg
        GlideUtil.loadCircleImage(headImg, userHeadIv, R.mipmap.user_default_avatar_mine, GlideUtil.GlideCircleTransform())
        userNameTv.text = UserInformation.getInstance().nickName
        // Success path: this clears the loading dialog that was shown before the fetch, then
        // stores the bean and binds it.
        allPurchasePkViewModel.getPunchShare().observe(this) {
            dismissLoading()
            managerPkBean = it
            bindPosterData()
        }
        // Failure path: this also clears the loading dialog, and shows the message only when the
        // emitted value is non-null.
        allPurchasePkViewModel.getPunchShareResponse().observe(this) {
            dismissLoading()
            if (it != null) {
                ToastUtils.showToast(it.msg)
            }
        }
        // The dialog is shown before the fetch starts, so whichever of the two observers fires
        // first will close it.
        showLoadingDialog()
        allPurchasePkViewModel.fetchPunchShare(goodsId)
    }

    private fun bindPosterData() {
        managerPkBean?.run {
            punchTimeTv.text = posterDateStr
            kuakuaContentTv.text = posterContent
            prizeDescTv.text = rewardDesc
            currentPkPunchSizeTv.text = punchCount.toString()
            totalPkSizeTv.text = pkCount.toString()
            currentPkSizeTv.text = currentTermPkCount.toString()
            relationCourseNameTv.text = relationCourseName
            // hasReward chooses the prize block. 0 hides it. 1 or 3 uses the prize badge and loads
            // prizeUrl. 2 uses the scholarship badge and a local coin icon. Any other value also
            // hides it.
            if (hasReward == 0) {
                prizeParentRl.visibility = View.GONE
            } else {
                prizeParentRl.visibility = View.VISIBLE
                if (hasReward == 3 || hasReward == 1) {
                    prizeTypeIv.setBackgroundResource(R.mipmap.icon_pk_share_poster_prize)
                    GlideUtil.loadImageWithContext(this@PkPunchSharePosterActivity, prizeUrl, prizeIconIv, R.mipmap.default_1_1)
                } else if (hasReward == 2) {
                    prizeTypeIv.setBackgroundResource(R.mipmap.icon_pk_share_poster_jiangxuejin)
                    prizeIconIv.setImageResource(R.mipmap.icon_pk_share_poster_jinbi)
                } else {
                    prizeParentRl.visibility = View.GONE
                }
            }
            // Loads the course cover as the QR code logo, falling back to the app icon
            ThreadUtils.runOnSubThread {
                var logoBitmap: Bitmap?
                try {
                    // A null or empty course URL skips the network step and uses the app icon as
                    // the logo.
                    if (relationCourseUrl.isNullOrEmpty()) {
                        logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                    } else {
                        val url = URL(relationCourseUrl)
                        val urlConnection = url.openConnection()
                        // A Referer header is added to the request before the image stream is
                        // opened.
                        urlConnection.setRequestProperty("Referer", "*.posterapp.example")
                        logoBitmap = urlConnection.getInputStream().use { BitmapFactory.decodeStream(it) }
                        // decodeStream returns null when the bytes are not a decodable image; the
                        // app icon is used in that case too.
                        if (logoBitmap == null) {
                            logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                        }
                    }
                    // QR views may only be touched on the main thread, so the 66dp QR image is
                    // built and set inside runOnUiThread.
                    ThreadUtils.runOnUiThread { posterQrCodeIv.setImageBitmap(QRCodeUtil.createQrCodeWithSmallLogo(
                            this@PkPunchSharePosterActivity,
                            qrCodeUrl,
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 66f),
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 66f),
                            "UTF-8", "H",
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 2f), Color.BLACK, Color.WHITE,
                            true, logoBitmap)) }
                } catch (e: Exception) {
                    // Any exception while connecting or decoding ends here; this builds the same
                    // QR code, with the app icon as the logo.
                    logoBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon)
                    ThreadUtils.runOnUiThread { posterQrCodeIv.setImageBitmap(QRCodeUtil.createQrCodeWithSmallLogo(
                            this@PkPunchSharePosterActivity,
                            qrCodeUrl,
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 66f),
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 66f),
                            "UTF-8", "H",
                            DeviceUtils.dpToPx(this@PkPunchSharePosterActivity, 2f), Color.BLACK, Color.WHITE,
                            true, logoBitmap)) }
                }
            }
        }
    }

    private fun initListener() {
        cancelSharePosterTv.setOnClickListener { finish() }
        cancelShareTv.setOnClickListener {
            finish()

        }
        // The first tap only shows the bottom share panel; the actual share or save starts from
        // the options inside it.
        posterShareTv.setOnClickListener {
            bottomShareLl.visibility = View.VISIBLE
        }
        // Session is the WeChat chat scene; the friend container below uses the Timeline (Moments)
        // scene.
        wxContainer.setOnClickListener {
            if (managerPkBean != null) {
                shareWx(SendMessageToWX.Req.WXSceneSession)
            }

        }
        friendContainer.setOnClickListener {
            if (managerPkBean != null) {
                shareWx(SendMessageToWX.Req.WXSceneTimeline)
            }

        }
        saveLocalLl.setOnClickListener {
            if (managerPkBean != null) {
                // The listener is created once and reused, so repeated taps pass the same object
                // and the same savePath to requestStoragePermission.
                if (EmptyUtils.isEmpty(readWritePermission)) {
                    readWritePermission = ReadAndWritePermission(this@PkPunchSharePosterActivity)
                }
                requestStoragePermission(
                    resources.getString(R.string.permission_down_picture_before),
                    readWritePermission
                )
            }
        }
    }

    /**
     * Called back after the storage permission request; on grant it renders the poster view and
     * writes it to savePath.
     */
    private inner class ReadAndWritePermission(activity: FragmentActivity?) :
        PermissionResultListenerImp(activity) {
        private var savePath: String? = null

        override fun showPermissionMissingDialog() {
            super.showPermissionFailedDialog(activity.resources.getString(R.string.permission_down_picture))
        }

        init {
            // On Android 12 (API 31, S) and later, the file goes under the public
            // Pictures/daka_download folder, creating it if missing. Earlier versions use the
            // compressImage directory from CompressPicUtil.
            savePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/daka_download").absoluteFile
                if (!path.exists()) {
                    path.mkdirs()
                }
                // The file name is the epoch milliseconds at the time the listener is built, for
                // example 1700000000000.jpg. It is not recomputed for each save.
                path.path + "/" + System.currentTimeMillis() + ".jpg"
            } else {
                CompressPicUtil.getOrCreateDir("/compressImage").absolutePath + "/" + System.currentTimeMillis() + ".jpg"
            }
        }

        override fun onPermissionGranted() {
            // Because savePath never changes, every grant after a successful save finds the file
            // already there and only shows the saved toast.
            if (FileUtil.fileExists(savePath)) {
                ToastUtils.showToast("海报保存至相册")
                return
            }
            val downloadPicPrsenter = DownLoadPicPrsenter(activity, null, 1)
            val bitmap: Bitmap?
            bitmap = BitmapUtil.getViewBitmap(posterFirstParent)
            try {
                // Only an exception thrown by saveBitmapToGallery leads to the failure toast; any
                // other result counts as saved.
                downloadPicPrsenter.saveBitmapToGallery(bitmap, savePath)
                ToastUtils.showToast("海报保存至相册")
            } catch (e: Exception) {
                XLog.logVerbose("海报保存失败")
                ToastUtils.showToast("海报保存失败")
            }
        }
    }

    /**
     * Returns early with a toast when WeChat is not installed. Otherwise it shows the loading
     * dialog before rendering and compressing the bitmaps.
     */
    private fun shareWx(scene: Int) {
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showToast(resources.getString(R.string.not_install_wx))
            return
        }
        showLoadingDialog()
        // The full poster is rendered from posterFirstParent only once; the thumbnail is then
        // compressed from that cached bitmap.
        if (EmptyUtils.isEmpty(shareBitmap)) {
            shareBitmap = BitmapUtil.getViewBitmap(posterFirstParent)
        }
        if (EmptyUtils.isEmpty(thumnailBitmap)) {
            thumnailBitmap = ShareWXUtil.compressBitmap(shareBitmap)
        }
        ShareWXUtil.getInstance().shareImage(scene, shareBitmap, thumnailBitmap)
        // The dialog is closed after a fixed 1000 ms delay, whether or not the share has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissLoading()
        }, 1000)
    }

    companion object {
        /**
         * Starts the screen with the goods id that initView reads back from the "goods_id" extra.
         */
        fun start(context: Context, goodsId: Long) {
            val intent = Intent(context, PkPunchSharePosterActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            context.startActivity(intent)
        }
    }
}
