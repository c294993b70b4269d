/*
 * Shows one image full screen, using PhotoView for GIFs and most stills and
 * SubsamplingScaleImageView for very tall or very wide images. initView binds both views, reads
 * the path from the arguments, then calls showImage. A path containing "gif" goes straight to
 * PhotoView through GlideUtil. Any other path is downloaded to a file by Glide, and the file's
 * pixel size is then compared with the screen size to pick the viewer.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.GlideUtil
import com.github.chrisbanes.photoview.PhotoView
import java.io.File

class ImageShowFragment : BaseFragment() {
    /**
     * Read from the arguments by initArguments; a null or empty value makes showImage return with
     * nothing shown.
     */
    private var showImagePath: String? = null
    private var bigImageView: SubsamplingScaleImageView?=null
    private var photoView: PhotoView?=null

    override fun initView(view: View?) {
        view?.apply {
            bigImageView = findViewById(R.id.bigImageView)
            photoView = findViewById(R.id.photoView)

            // A tap on either view finishes the host; the cast to Activity fails if the view's
            // context is not an Activity.
            bigImageView?.setOnClickListener {
                (context as Activity).finish()
            }
            photoView?.setOnClickListener {
                (context as Activity).finish()
            }
        }
        // The path must be read before showImage, which is passed this field.
        initArguments()
        showImage(showImagePath)
    }

    fun initArguments() {
        showImagePath = arguments?.getString(ARG_SHOW_IMAGE_PATH)
    }

    fun showImage(res: String?) {
        if (EmptyUtils.isEmpty(res)) return
        // This is a plain substring test, so "gif" anywhere in the path, a folder name included,
        // chooses this branch.
        if (res!!.contains("gif")) { //动图
            bigImageView?.visibility = View.GONE
            photoView?.visibility = View.VISIBLE
            GlideUtil.loadImageWithContext(hostContext,showImagePath,photoView,R.mipmap.default_10_9)
        } else {
            showNormalImage(res)
        }
    }

    fun showNormalImage(res: String?) {
        // The viewer is set up before loading so the first displayed frame already uses these zoom
        // limits.
        bigImageView?.isQuickScaleEnabled = true
        bigImageView?.maxScale = 15.0f
        bigImageView?.isZoomEnabled = true
        bigImageView?.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        Glide.with(hostContext)
            .load(GlideUtil.toGlideUrl(res))
            .dontAnimate()
            .dontTransform()
            .downloadOnly(object : SimpleTarget<File>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
                    // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight and
                    // allocates no pixels.
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(resource.absolutePath, options)
                    val imageWidth = options.outWidth
                    val imageHeight = options.outHeight
                    val windowManager = ContextCompat.getSystemService(hostContext, WindowManager::class.java)
                    val screenWidth = windowManager?.defaultDisplay?.width ?: 0
                    val screenHeight = windowManager?.defaultDisplay?.height ?: 0
                    // 超长图滚动查看 大尺寸图片 宽度匹配
                    if (imageHeight >= screenHeight && (imageHeight / imageWidth) >= 3) {
                        bigImageView?.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                        bigImageView?.setImage(
                            ImageSource.uri(Uri.fromFile(resource)),
                            ImageViewState(0.5F, PointF(0F, 0F), 0)
                        )
                    } else if (imageWidth >= screenWidth && (imageWidth / imageHeight) >= 3) { //超宽图滚动查看
                        bigImageView?.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                        // A minimum scale of 1 keeps a wide image at native pixel size, so it
                        // scrolls sideways from the left edge.
                        bigImageView?.minScale = 1F
                        bigImageView?.setImage(
                            ImageSource.uri(Uri.fromFile(resource)),
                            ImageViewState(1f, PointF(0F, 0F), 0)
                        )
                    } else { //其他尺寸图片
                        // For other sizes the views are swapped, and PhotoView loads the
                        // downloaded file directly.
                        photoView?.visibility = View.VISIBLE
                        bigImageView?.visibility = View.GONE
                        photoView?.setImageURI(Uri.fromFile(resource))
                    }
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.item_bigimage
    }

    companion object {
        /**
         * Bundle key read by initArguments.
         */
        private const val ARG_SHOW_IMAGE_PATH = "add_show_image"
    }
}
