/*
 * Full-screen image preview that pages through one image or an array of images in a ViewPager2,
 * with an "n/total" counter and an optional download button. onCreate reads the intent extras
 * first, because view setup depends on them, and then finds the views and wires their clicks. A
 * page-change callback keeps the counter and currentImage in step with the visible page. The
 * download path asks for storage permission, decodes and saves currentImage on a background
 * thread, and posts the result toast back to the UI thread. The companion start method writes the
 * same extra keys that readIntentExtras reads.
 */
package com.alraren.ruizhidian.asurface.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ImageShowAdapter
import com.alraren.ruizhidian.asurface.fragment.ImageShowFragment
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.comm.BaseActivity
import com.alraren.ruizhidian.presenter.DownLoadPicPrsenter
import com.alraren.ruizhidian.utils.BitmapUtil
import com.alraren.ruizhidian.utils.CompressPicUtil
import com.alraren.ruizhidian.utils.ConfigDataHelper
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils
import com.alraren.ruizhidian.utils.WatermarkUtil
import com.alraren.ruizhidian.utils.download.ThreadUtils
import com.alraren.ruizhidian.utils.permission.PermissionResultListenerImp
import java.io.File

/**
 *  大图预览
 */
class BigImageActivity : BaseActivity() {
    private var imageUrl: String? = null // 图片地址
    private var backLayout: FrameLayout? = null
    private var imgViewPager: ViewPager2? = null
    private var downloadView: ImageView? = null
    private var imgCountView: TextView? = null
    /**
     * Holds -1 when the starter passed no index.
     */
    var imageIndex: Int = -1 // 图片索引
    var imageArray: Array<String>? = null // 图片数组
    var canDownload: Boolean = false // 是否可以下载图片
    /**
     * The image the download button saves. It starts as imageUrl and follows the selected page
     * only when an array was passed.
     */
    var currentImage: String? = null
    var addWatermark: Boolean = false
    override fun finish() {
        super.finish()
        // Passing zero animations removes the exit transition, matching the
        // FLAG_ACTIVITY_NO_ANIMATION used by start.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bigimage)
        // Must run before initView, which reads canDownload, imageArray and imageIndex.
        // bindClickListeners comes last because it uses views found in initView.
        readIntentExtras()
        initView()
        bindClickListeners()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        backLayout = findViewById(R.id.backFl)
        imgCountView = findViewById(R.id.imgCountTv)
        imgViewPager = findViewById(R.id.imgViewPager)
        downloadView = findViewById(R.id.downLoadIv)
        // Hides the base activity's title bar and status bar view so the image fills the screen.
        titleLayout.visibility = View.GONE
        statusBarView.visibility = View.GONE
        downloadView?.visibility = if (canDownload) View.VISIBLE else View.GONE // 是否隐藏下载按钮
        setStatusBarColor(resources.getColor(R.color.rgb000000))
        val fragments: MutableList<Fragment> = ArrayList()
        // With a non-empty array, each URL becomes its own fragment, and the counter starts at
        // index plus one; index 2 of 5 shows "3/5". Otherwise a single fragment shows imageUrl and
        // the counter reads "1/1".
        if (imageArray != null && imageArray!!.isNotEmpty()) {
            imgCountView?.text = "${imageIndex + 1}/${imageArray!!.size}" // 显示图片个数
            // 显示多个图片
            for (imgUrl in imageArray!!) {
                val fragment = ImageShowFragment()
                val bundle = Bundle()
                bundle.putString("add_show_image", imgUrl)
                fragment.arguments = bundle
                fragments.add(fragment)
            }
        } else {
            imgCountView?.text = "1/1" // 显示图片个数
            // 显示一个图片
            val fragment = ImageShowFragment()
            val bundle = Bundle()
            bundle.putString("add_show_image", imageUrl)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // 设置Adapter
        imgViewPager?.adapter = ImageShowAdapter(this, fragments)
        // 设置当前显示的图片位置
        imgViewPager?.setCurrentItem(imageIndex, false)
        // 界面变化监听
        imgViewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * 获取上个页面传递过来的数据
     */
    private fun readIntentExtras() {
        val intent = intent
        imageUrl = intent.getStringExtra("add_show_image")
        imageIndex = intent.getIntExtra("add_show_image_index", -1)
        imageArray = intent.getStringArrayExtra("add_show_image_array")
        canDownload = intent.getBooleanExtra("can_download_img", false)
        addWatermark = intent.getBooleanExtra("is_add_watermark", false)
        // The watermark is drawn only when the caller asked for it, the config switch is on and
        // the user's content is non-empty. Its font size is converted from dp to pixels.
        if (addWatermark) {
            if (ConfigDataHelper.isSwitchOn()) {
                if (EmptyUtils.isNotEmpty(UserInformation.getInstance().getHrlContent())) {
                    WatermarkUtil.getInstance().showWatermark(
                        this,
                        UserInformation.getInstance().getHrlContent(),
                        ConfigDataHelper.getFontColor(),
                        DeviceUtils.dpToPxRounded(this, ConfigDataHelper.getFontSize())
                    )
                }

            }
        }
        // Set after imageUrl is read, so a download without any page change saves the single image
        // URL.
        currentImage = imageUrl
    }

    /**
     * View点击事件，在initView方法后执行
     */
    private fun bindClickListeners() {
        backLayout?.apply {
            setOnClickListener(::onBackClick)
        }
        downloadView?.apply {
            setOnClickListener(::onDownloadClick)
        }
    }

    /**
     * 返回键点击事件
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 下载按钮点击事件
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onDownloadClick(view: View) {
        // Shows the rationale string while requesting storage permission. A denial routes to
        // showPermissionMissingDialog.
        requestStoragePermission(
            resources.getString(R.string.permission_down_picture_before),
            object : PermissionResultListenerImp(this@BigImageActivity) {
                override fun onPermissionGranted() {
                    currentImage?.let { it ->
                        ThreadUtils.runInBackground {
                            // On Android 12 and later the file goes into the public
                            // Pictures/daka_download folder, which is created if missing. Older
                            // versions write into the directory that CompressPicUtil returns for
                            // "/compressImage". Either way the file is named "<current
                            // millis>.jpg".
                            val outputFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val downloadDir = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES.toString() + "/daka_download"
                                )
                                val absoluteFile = downloadDir.absoluteFile
                                if (!absoluteFile.exists()) {
                                    absoluteFile.mkdirs()
                                }
                                absoluteFile.path + "/" + System.currentTimeMillis() + ".jpg"
                            } else {
                                val dir = File(CompressPicUtil.getOrCreateDir("/compressImage").absolutePath)
                                dir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
                            }
                            // getBitmap is called outside the try, so only an exception thrown
                            // while saving leads to the failure toast.
                            val bitmap = BitmapUtil.getBitmap(it)
                            val downLoadPicPrsenter = DownLoadPicPrsenter(this@BigImageActivity, null, 1)
                            try {
                                downLoadPicPrsenter.saveBitmapToGallery(bitmap, outputFile)
                                runOnUiThread {
                                    ToastUtils.showToast("保存成功")
                                }
                            } catch (e: Exception) {
                                runOnUiThread {
                                    ToastUtils.showToast("保存失败")
                                }
                            }
                        }
                    }
                }

                override fun showPermissionMissingDialog() {
                    showPermissionFailedDialog(this@BigImageActivity.resources.getString(R.string.permission_down_picture))
                }
            })
    }

    /**
     * 图片显示界面改变监听
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps the counter one-based, so position 0 of 4 shows "1/4". When no array was passed
        // the counter stays "1/1" and currentImage is left unchanged.
        override fun onPageSelected(position: Int) {
            if (imageArray != null) {
                imgCountView?.text = "${position + 1}/${imageArray!!.size}"
                currentImage = imageArray!![position]
            } else {
                imgCountView?.text = "1/1"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 界面变化取消监听
        imgViewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    companion object {
        /**
         * Packs the arguments under the keys that readIntentExtras expects. The no-animation flag
         * means the preview opens without a transition.
         */
        fun start(
            context: Context,
            imgUrl: String?,
            imageIndex: Int,
            imgArray: Array<String>?,
            canDownloadImage: Boolean,
            addWatermak: Boolean
        ) {
            val starter = Intent(context, BigImageActivity::class.java)
            starter.putExtra("add_show_image", imgUrl)
            starter.putExtra("add_show_image_index", imageIndex)
            starter.putExtra("add_show_image_array", imgArray)
            starter.putExtra("can_download_img", canDownloadImage)
            starter.putExtra("is_add_watermark", addWatermak)
            starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(starter)
        }
    }
}
