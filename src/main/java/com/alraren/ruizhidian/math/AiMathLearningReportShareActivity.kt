/*
 * Renders a study report passed in through the Intent as a shareable poster, with a background
 * chosen by the caller's type, a title, a summary, an underlined score, a five-axis radar chart
 * and a QR code. start packs the report and type into the Intent. onCreate wires the buttons and
 * calls bindReport, which fills the views and delays building the QR code until its image view has
 * been laid out. Sharing and saving both snapshot the scroll view into one cached bitmap through
 * captureReportBitmap. Sharing also derives a cached thumbnail, saving first passes through a
 * storage-permission listener, and onDestroy recycles both bitmaps.
 */
package com.alraren.ruizhidian.math

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.databinding.ActivityAiMathLearningReportShareBinding
import com.alraren.ruizhidian.math.bean.StudyReportContent
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter
import com.alraren.ruizhidian.utils.BitmapUtil
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.FileUtil
import com.alraren.ruizhidian.utils.QRCodeUtil
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.XLog
import com.alraren.ruizhidian.utils.extension.showToast
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.share.ShareWXUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class AiMathLearningReportShareActivity : BaseActivity() {

    /**
     * A type matching none of the branches of the when in onCreate keeps the layout's own
     * background, since that when has no else branch.
     */
    private val fromType by lazy { intent.getIntExtra("fromType", 0) }

    /**
     * The as? cast turns a missing extra or an object of another type into null, which bindReport,
     * saveToAlbum and shareToWeChat each check before doing any work.
     */
    private val reportContent by lazy { intent.getSerializableExtra(EXTRA_REPORT_CONTENT) as? StudyReportContent }

    private lateinit var binding: ActivityAiMathLearningReportShareBinding

    /**
     * Full snapshot of the report, built on the first share or save and reused after that;
     * onDestroy recycles it.
     */
    private var reportBitmap: Bitmap? = null
    private var thumbnailBitmap: Bitmap? = null
    private var readAndWritePermission: ReadAndWritePermission? = null

    override fun applyStatusBarHeight() {
        statusBarView.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.enableFloatContainer()
        super.onCreate(savedInstanceState)
        binding = ActivityAiMathLearningReportShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleLayout.visibility = View.GONE
        statusBarView.setBackgroundColor(resources.getColor(R.color.content_color))
        when (fromType) {
            AiMathLearningReportActivity.FROM_TYPE_MATH -> binding.llContent.setBackgroundResource(R.mipmap.bg_ai_report_math)
            AiMathLearningReportActivity.FROM_TYPE_PK -> binding.llContent.setBackgroundResource(R.mipmap.bg_ai_report_pk)
            AiMathLearningReportActivity.FROM_TYPE_PREVIEW -> binding.llContent.setBackgroundResource(R.mipmap.bg_ai_report_math_preview)
            AiMathLearningReportActivity.FROM_TYPE_PARTNER -> binding.llContent.setBackgroundResource(R.mipmap.bg_ai_report_partner)
        }
        binding.ivBack.click {
            finish()
        }
        binding.wxContainer.click {
            shareToWeChat(0)
        }
        binding.friendContainer.click {
            shareToWeChat(1)
        }
        binding.saveLocal.click {
            saveToAlbum()
        }
        binding.cancleHonorPosterTv.click {
            finish()
        }
        bindReport()
    }

    private fun bindReport() {
        // Without report data the screen shows a toast and finishes, and the return keeps the rest
        // of the method from reading a null report.
        val report = reportContent ?: run {
            "学习报告数据为空".showToast()
            finish()
            return
        }
        binding.tvReportName.text = report.topicTitle
        // At most MAX_DIMENSIONS (5) dimensions are kept, both for the fallback score and for the
        // fallback radar data.
        val limitedDimensions = report.dimensions.take(MAX_DIMENSIONS)
        binding.tvEvalute.text = report.overallSummary
        try {
            // A blank grade falls back to the sum of the stars, each clamped to 0..3; stars 2, 4
            // and -1 give 2 + 3 + 0 = 5.
            val scoreText = report.overallGrade.ifBlank {
                limitedDimensions.sumOf { it.stars.coerceIn(0, 3) }.toString()
            }
            val spannable = SpannableString(scoreText)
            spannable.setSpan(object : UnderlineSpan() {
                @RequiresApi(Build.VERSION_CODES.Q)
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                    // RequiresApi does not stop this override from running on older devices, so
                    // this check guards underlineColor and underlineThickness; below Q the score
                    // gets only a plain underline.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ds.underlineColor = Color.parseColor("#FFB308")
                        ds.underlineThickness = 6.0f
                    }
                }
            }, 0, scoreText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvReportScore.text = spannable
        } catch (e: Exception) {
            // 分数展示失败时保持原样
        }
        // A non-empty radarChart map takes priority. Otherwise each kept dimension's name maps to
        // its clamped stars, and associate keeps the last value for a repeated name, so fewer than
        // five entries can result.
        val radarData = report.radarChart.takeIf { it.isNotEmpty() } ?: limitedDimensions.associate {
            it.name to it.stars.coerceIn(0, 3)
        }
        // The chart always receives five labels and five values. Missing axes are padded with
        // empty labels and 0f, and keys and values come from the same map in the same order, so
        // they stay paired.
        val labels = radarData.keys.take(MAX_DIMENSIONS).toMutableList()
        while (labels.size < MAX_DIMENSIONS) {
            labels.add("")
        }
        // Each value is clamped to its full score and scaled to 0..1: 10 for the radarChart map,
        // 3 for derived stars. For example, 7 gives 0.7, 15 gives 1.0, and a derived 3 stars 1.0.
        val fullScore = if (report.radarChart.isNotEmpty()) 10 else 3
        val values = radarData.values.take(MAX_DIMENSIONS)
            .map { it.coerceIn(0, fullScore).toFloat() / fullScore }
            .toMutableList()
        while (values.size < MAX_DIMENSIONS) {
            values.add(0f)
        }
        binding.radarChart.setLabels(labels.toTypedArray())
        binding.radarChart.setData(values.toFloatArray())
        // Posted so that the QR code is built after layout, when the image view reports its real
        // width and height rather than 0.
        binding.ivMathQrCode.post {
            showQrCode(report)
        }
    }

    private fun showQrCode(report: StudyReportContent) {
        val qrCodeUrl = report.qrCodeUrl
        // The hints passed to QRCodeUtil are a quarter of the view's size; a 400 by 300 view gives
        // 100 and 75.
        val widthHint = binding.ivMathQrCode.width / 4
        val heightHint = binding.ivMathQrCode.height / 4
        val charset = "UTF-8"
        var qrBitmap: Bitmap
        var correctLevel = "H"

        qrBitmap = QRCodeUtil.createQrCodeWithLogo(
            this,
            qrCodeUrl,
            widthHint,
            heightHint,
            charset,
            correctLevel,
            1,
            -16777216,
            Color.WHITE,
            true,
            null,
        )

        binding.ivMathQrCode.setImageBitmap(qrBitmap)
    }

    private fun captureReportBitmap(): Bitmap? {
        // Returns null while the scroll view or its content has no size yet. Callers treat null as
        // a failed capture.
        if (binding.scrollView.width <= 0 || (binding.scrollView.getChildAt(0)?.height ?: 0) <= 0) {
            return null
        }
        // The snapshot is taken once, so every later share or save reuses the first capture.
        if (EmptyUtils.isEmpty(reportBitmap)) {
            reportBitmap = BitmapUtil.createBitmapFromView(binding.scrollView)
        }
        return reportBitmap
    }

    private fun getThumbnail(bitmap: Bitmap): Bitmap {
        if (EmptyUtils.isEmpty(thumbnailBitmap)) {
            thumbnailBitmap = ShareWXUtil.compressBitmap(bitmap)
        }
        // The thumbnail is compressed once from the first bitmap passed in, and the !! relies on
        // ShareWXUtil.compressBitmap returning a bitmap.
        return thumbnailBitmap!!
    }

    private fun saveToAlbum() {
        if (reportContent == null) {
            "学习报告数据为空".showToast()
            return
        }
        // The listener is created once and reused, so its save path, fixed when it is built, stays
        // the same for every save from this screen.
        if (EmptyUtils.isEmpty(readAndWritePermission)) {
            readAndWritePermission = ReadAndWritePermission(this)
        }
        requestStoragePermission(
            resources.getString(R.string.permission_down_picture_before),
            readAndWritePermission,
        )
    }

    /**
     * scene is passed straight to ShareWXUtil; the chat button sends 0 and the friend button sends
     * 1.
     */
    private fun shareToWeChat(scene: Int) {
        if (reportContent == null) {
            "学习报告数据为空".showToast()
            return
        }
        val umShareAPI = UMShareAPI.get(this)
        // When WeChat is missing the method stops before any bitmap is captured.
        if (umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN).not()) {
            ToastUtils.showToast(resources.getString(R.string.not_install_wx))
            return
        }
        val bitmap = captureReportBitmap()
        if (bitmap == null) {
            "分享图片生成失败".showToast()
            return
        }
        showLoadingDialog()
        ShareWXUtil.getInstance().shareImage(scene, bitmap, getThumbnail(bitmap))
        // The loading dialog is hidden on a fixed 1000 ms timer on the main looper, whatever the
        // outcome of the share.
        Handler(Looper.getMainLooper()).postDelayed({
            hideLoadingAfterShare()
        }, 1000)
    }

    private fun hideLoadingAfterShare() {
        dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The thumbnail is recycled first, and reportBitmap is skipped when it is the same object,
        // so no bitmap is recycled twice.
        if (thumbnailBitmap?.isRecycled == false) {
            thumbnailBitmap?.recycle()
        }
        if (reportBitmap != thumbnailBitmap && reportBitmap?.isRecycled == false) {
            reportBitmap?.recycle()
        }
        reportBitmap = null
        thumbnailBitmap = null
    }

    private inner class ReadAndWritePermission(activity: FragmentActivity?) : PermissionResultListenerImp(activity) {

        /**
         * From Android 12 on, the file goes into a Pictures subfolder that is created if absent.
         * The file name is the time in milliseconds when the listener was built.
         */
        private val mSaveDir: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val hbDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/daka_download").absoluteFile
                if (!hbDir.exists()) {
                    hbDir.mkdirs()
                }
                hbDir.path + "/" + System.currentTimeMillis() + ".jpg"
            } else {
                // 低于Android 12时存放到 /compressImage 目录
                val dirContainer = CompressPicUtil.getOrCreateDir("/compressImage")
                dirContainer.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
            }

        override fun showPermissionMissingDialog() {
            // A denied permission shows the failure dialog with the download-picture permission
            // message.
            super.showPermissionFailedDialog(activity.resources.getString(R.string.permission_down_picture))
        }

        override fun onPermissionGranted() {
            // After one successful save the file already exists at this fixed path, so a repeat
            // save only shows the success toast again.
            if (FileUtil.fileExists(mSaveDir)) {
                ToastUtils.showToast("海报保存至相册")
                return
            }
            val presenter = DownLoadPicPrsenter(activity, null, 1)
            // A failed capture ends the save with no message to the user.
            val bitmap = captureReportBitmap() ?: return
            try {
                presenter.saveBitmapToGallery(bitmap, mSaveDir)
                ToastUtils.showToast("海报保存至相册")
            } catch (e: Exception) {
                // A failed save is logged and told to the user.
                XLog.logVerbose("海报保存失败")
                ToastUtils.showToast("海报保存失败")
            }
        }
    }

    companion object {
        private const val EXTRA_REPORT_CONTENT = "extra_report_content"
        /**
         * Fixes the radar chart at five axes and caps how many dimensions are read.
         */
        private const val MAX_DIMENSIONS = 5

        fun start(context: Context, content: StudyReportContent, fromType: Int) {
            val intent = Intent(context, AiMathLearningReportShareActivity::class.java)
            intent.putExtra(EXTRA_REPORT_CONTENT, content)
            // The "fromType" key is written as a literal both here and in the lazy read, so the
            // two must change together.
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }
    }
}
