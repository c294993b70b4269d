/*
 * Shows up to three thumbnails from a list of image URLs, with a "+N" badge when there are more,
 * and opens PicShowActivity at the tapped position. Both data setters clear and refill the shared
 * imageUrls list and hide the whole view on empty input. They then set each slot's visibility by
 * count and load each shown slot through loadImage. The slot and badge views are looked up in
 * onFinishInflate, which also wires the default click handlers. Until that lookup runs, the
 * setters and listener overrides leave the slots untouched.
 */
package com.alraren.ruizhidian.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.PicShowActivity
import com.alraren.ruizhidian.bean.QuestionDetailsBean
import com.alraren.ruizhidian.utils.loadImage
import com.google.android.material.imageview.ShapeableImageView

class AnswerPictureView : RelativeLayout {

    /**
     * When the view is built from code, the framework never calls onFinishInflate, so it is called
     * here after inflating the layout. Without this call the slot fields stay null and every
     * setter does nothing to them.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.answer_picselced_view_layout, this);
        onFinishInflate();
    }

    /**
     * When inflated from XML, children are added here and the framework calls onFinishInflate
     * afterwards, so no manual call is made.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.answer_picselced_view_layout, this);
    }

    private var firstImage: ShapeableImageView? = null
    private var secondImage: ShapeableImageView? = null
    private var thirdImage: ShapeableImageView? = null
    private var picCount: TextView? = null

    /**
     * Holds the full URL list from the last setter call, not just the three shown, because the
     * click handlers pass the whole list along with the tapped slot's index.
     */
    private val imageUrls: ArrayList<String> = ArrayList()

    /**
     * Takes URLs from the beans, skipping any whose url is null. If the list is non-empty but
     * every url is null, picCounts is 0 and no when branch matches. In that case the slots keep
     * whatever visibility and images they had before.
     */
    fun setDetailImages(mList: List<QuestionDetailsBean>) {
        imageUrls.clear()
        if (mList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        mList.forEach { bean->
            bean.url?.let {
                imageUrls.add(it)
            }
        }
        val picCounts = imageUrls.size
        // With more than three URLs, all three slots show the first three and the badge shows
        // picCounts - 2. For example, 5 URLs give "+3".
        if (picCounts > 3) {
            firstImage?.visibility = View.VISIBLE
            secondImage?.visibility = View.VISIBLE
            thirdImage?.visibility = View.VISIBLE
            firstImage?.let { loadImage(it,context,imageUrls[0]) }
            secondImage?.let { loadImage(it,context,imageUrls[1]) }
            thirdImage?.let { loadImage(it,context,imageUrls[2]) }
            picCount?.visibility = View.VISIBLE
            picCount?.text = "+" + (picCounts - 2)
        } else {
            picCount?.visibility = View.GONE
            // One or two URLs hide the unused slots with INVISIBLE rather than GONE, so the filled
            // slots keep their positions in the layout.
            when (picCounts) {
                1 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.INVISIBLE
                    thirdImage?.visibility = View.INVISIBLE
                    firstImage?.let { loadImage(it,context,imageUrls[0]) }
                }
                2 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.VISIBLE
                    thirdImage?.visibility = View.INVISIBLE
                    firstImage?.let { loadImage(it,context,imageUrls[0]) }
                    secondImage?.let { loadImage(it,context,imageUrls[1]) }
                }
                3 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.VISIBLE
                    thirdImage?.visibility = View.VISIBLE
                    firstImage?.let { loadImage(it,context,imageUrls[0]) }
                    secondImage?.let { loadImage(it,context,imageUrls[1]) }
                    thirdImage?.let { loadImage(it,context,imageUrls[2]) }
                }
            }
        }
    }

    /**
     * Uses the same slot logic as setDetailImages but copies every string as given, so picCounts
     * equals mList.size and is at least 1 once past the empty check.
     */
    @SuppressLint("SetTextI18n")
    fun setImageUrls(mList: List<String>) {
        imageUrls.clear()
        if (mList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        imageUrls.addAll(mList)
        val picCounts = mList.size
        if (picCounts > 3) {
            firstImage?.visibility = View.VISIBLE
            secondImage?.visibility = View.VISIBLE
            thirdImage?.visibility = View.VISIBLE
            firstImage?.let { loadImage(it,context,mList[0]) }
            secondImage?.let { loadImage(it,context,mList[1]) }
            thirdImage?.let { loadImage(it,context,mList[2]) }
            picCount?.visibility = View.VISIBLE
            picCount?.text = "+" + (picCounts - 2)
        } else {
            picCount?.visibility = View.GONE
            when (picCounts) {
                1 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.INVISIBLE
                    thirdImage?.visibility = View.INVISIBLE
                    firstImage?.let { loadImage(it,context,mList[0]) }
                }
                2 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.VISIBLE
                    thirdImage?.visibility = View.INVISIBLE
                    firstImage?.let { loadImage(it,context,mList[0]) }
                    secondImage?.let { loadImage(it,context,mList[1]) }
                }
                3 -> {
                    firstImage?.visibility = View.VISIBLE
                    secondImage?.visibility = View.VISIBLE
                    thirdImage?.visibility = View.VISIBLE
                    firstImage?.let { loadImage(it,context,mList[0]) }
                    secondImage?.let { loadImage(it,context,mList[1]) }
                    thirdImage?.let { loadImage(it,context,mList[2]) }
                }
            }
        }
    }

    /**
     * Disabled slots stop reacting to taps, so neither the default preview handler nor a custom
     * listener runs.
     */
    fun disableImages() {
        firstImage?.isEnabled = false
        secondImage?.isEnabled = false
        thirdImage?.isEnabled = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstImage = findViewById(R.id.firstImage)
        secondImage = findViewById(R.id.secondImage)
        thirdImage = findViewById(R.id.threeImage)
        picCount = findViewById(R.id.pic_count)
        // Each slot opens PicShowActivity with the whole imageUrls list and its own index of 0, 1
        // or 2. The list is read at tap time, so later setter calls are reflected.
        firstImage?.setOnClickListener {
            context.startActivity(PicShowActivity.createIntent(context, imageUrls, 0))
        }
        secondImage?.setOnClickListener {
            context.startActivity(PicShowActivity.createIntent(context, imageUrls, 1))
        }
        thirdImage?.setOnClickListener {
            context.startActivity(PicShowActivity.createIntent(context, imageUrls, 2))
        }
    }

    /**
     * Replaces the default preview handler for the first slot. Calling it before onFinishInflate
     * has no effect because the field is still null.
     */
    fun setImage1Listener(listener: OnClickListener) {
        firstImage?.setOnClickListener(listener)
    }

    fun setImage2Listener(listener: OnClickListener) {
        secondImage?.setOnClickListener(listener)
    }

    fun setImage3Listener(listener: OnClickListener) {
        thirdImage?.setOnClickListener(listener)
    }

}
