/*
 * Shows one image as the background of a frame, sized to fill the screen width minus 32 while
 * keeping the image's aspect ratio. loadImage may be called before the view exists. It records the
 * URL in imageUrl, and initView replays that URL once the frame has been found. When the image is
 * loaded, tapping the frame opens it in BigImageActivity.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.BigImageActivity
import com.alraren.ruizhidian.comm.BaseLoadFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.GlideUtil

class AllPurchasedIntroductionFragment : BaseLoadFragment() {

    companion object{
        fun newInstance(): AllPurchasedIntroductionFragment{
            return AllPurchasedIntroductionFragment()
        }
    }

    private lateinit var flContent: FrameLayout
    /**
     * Last URL given to loadImage. It is kept so that initView can load it if the call came before
     * the view was created.
     */
    private var imageUrl: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_all_purchased_introduction

    override fun initView(view: View?) {
        view?.apply {
            flContent = findViewById(R.id.fl_content)
        }
        // the pack's detail can come before the pager has made this page
        imageUrl?.let { loadImage(it) }
    }

    fun loadImage(url: String?) {
        // Stored before the context and view checks, so a call that arrives too early is not lost.
        imageUrl = url
        val context = hostContext
        run {
            // flContent is lateinit and is assigned only in initView, so nothing is touched until
            // both a host context and a view exist.
            context ?: return@run
            view ?: return@run
            url?.apply {
                flContent.setOnClickListener {
                    BigImageActivity.start(this@AllPurchasedIntroductionFragment.context!!,url,0,null,true,false)
                }
                val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(4))
                Glide.with(context)
                    .load(GlideUtil.toGlideUrl(url))
                    .error(R.mipmap.default_icon_long)
                    .placeholder(R.mipmap.default_icon_long)
                    .apply(requestOptions)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // The drawable goes in as the background, so it stretches to whatever
                            // height is set on the frame below.
                            flContent.background = resource
                            val height = resource.intrinsicHeight
                            val width = resource.intrinsicWidth
                            // Example: an 800×400 image gives wh = 2.0.
                            val wh = width * 1.0f / height
                            // Fit the image to the screen width minus 32 and keep its aspect ratio
                            val targetHeight = (DeviceUtils.getScreenWidth(hostContext) - 32) / wh
                            val layoutParams = flContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.height = targetHeight.toInt()

                            flContent.layoutParams = layoutParams
                        }
                    })
            }
        }
    }

}
