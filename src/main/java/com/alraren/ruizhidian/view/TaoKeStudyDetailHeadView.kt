/*
 * Shows the header of a course-study detail page, filled by separate setters rather than by one
 * bean. Construction inflates the layout and caches the child views, including the title and
 * section labels inside the last-study card. The setters update the image, title, tags and
 * description independently, and hide the tags and description when given null or empty input.
 * bindCourse fills the last-study card from a StudyCenterBean and wires its click to a callback
 * from the caller, or hides the card when there is no lecture name.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.StudyCenterBean
import com.alraren.ruizhidian.utils.loadImage
import com.alraren.ruizhidian.view.expandabletextview.ExpandableTextView
import com.alraren.ruizhidian.view.rclayout.MagicLayout

class TaoKeStudyDetailHeadView : ConstraintLayout {
    private lateinit var headImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var tagLayout: TagFullLinearLayout
    private lateinit var lastViewParent: FrameLayout
    private lateinit var lastView: MagicLayout
    private lateinit var lastTitleView: TextView
    private lateinit var lastSectionView: TextView
    private lateinit var descParent: RelativeLayout
    private lateinit var descView: ExpandableTextView

    /**
     * This constructor is private, so code outside the class must pass an AttributeSet, which may
     * be null.
     */
    private constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_taoke_study_detail_top, this)
        headImage = findViewById(R.id.iv_taoke_detail_head)
        titleView = findViewById(R.id.tv_taoke_detail_title)
        tagLayout = findViewById(R.id.ll_taoke_detail_tag)
        lastViewParent = findViewById(R.id.fl_last_layout)
        lastView = findViewById(R.id.last_layout)
        // These two lookups search inside lastView rather than the whole header, so the ids find
        // the card's own children.
        lastTitleView = lastView.findViewById(R.id.tv_title)
        lastSectionView = lastView.findViewById(R.id.tv_section_name)
        descParent = findViewById(R.id.detail_desc_parent)
        descView = findViewById(R.id.detail_desc)

    }

    /**
     * When lectureName is null or empty, the card becomes GONE and the method returns, leaving the
     * earlier click listener unchanged.
     */
    fun bindCourse(courseBean: StudyCenterBean, clickListener: (() -> Unit)) {
        if (courseBean.lectureName.isNullOrEmpty()) {
            lastViewParent.visibility = View.GONE
            return
        }
        lastViewParent.visibility = View.VISIBLE
        // goodsType picks the card title: 1 uses goodsName and 2 uses courseName; any other value
        // keeps whatever text the title already had.
        if (courseBean.goodsType == 1) {
            lastTitleView.text = courseBean.goodsName
        } else if (courseBean.goodsType == 2) {
            lastTitleView.text = courseBean.courseName
        }
        lastSectionView.text = courseBean.lectureName
        // The click target is the outer FrameLayout, not the inner card; each call replaces the
        // previous listener.
        lastViewParent.setOnClickListener {
            clickListener.invoke()
        }

    }

    fun setGoodsIv(url: String?) {
        headImage.loadImage(context, url)
    }

    fun setGoodsName(title: String?) {
        titleView.text = title
    }

    /**
     * A null or empty string hides the description container; any other text shows it and passes
     * the text to the expandable text view.
     */
    fun setGoodsSimplePlain(plain: String?) {
        plain.let {
            if (it.isNullOrEmpty()) {
                descParent.visibility = View.GONE
            } else {
                descParent.visibility = View.VISIBLE
                descView.setContent(plain)
            }
        }
    }

    /**
     * Uses the same tag colour and background as the goods header; a null or empty list hides the
     * row.
     */
    fun setGoodsTags(tags: MutableList<String>?) {
        if (tags.isNullOrEmpty()) {
            tagLayout.visibility = View.GONE
        } else {
            tagLayout.visibility = View.VISIBLE
            tagLayout.setTags(
                tags,
                R.color.rgbff9025,
                R.drawable.so17ff9025ra10
            )
        }
    }
}
