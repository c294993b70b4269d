/*
 * Draws a row of up to five star images and fills the first n with the selected drawable. In init
 * the XML attributes set both drawables and how many stars are visible. setRate then swaps images
 * only among those visible stars.
 */
package com.alraren.ruizhidian.chinesereading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.alraren.ruizhidian.databinding.ViewCrStarBinding
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.visible
import com.alraren.ruizhidian.utils.withStyledAttributes
import com.alraren.ruizhidian.R

class CRStarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private val binding by lazy { ViewCrStarBinding.inflate(LayoutInflater.from(context), this, true) }
	/**
	 * Always holds the five layout stars in order, so a totalStars above 5 shows all five.
	 */
	private val starImages: ArrayList<ImageView>
	private var clickable: Boolean = true
	/**
	 * The 3 here is replaced in init by attribute index 3, whose default is 4.
	 */
	private var totalStars: Int = 3
	private var defaultStarRes: Int = R.mipmap.cr_icon_star_default
	private var selectedStarRes: Int = R.mipmap.cr_icon_star

	init {
		binding.also {
			starImages = arrayListOf(it.ivStar01, it.ivStar02, it.ivStar03, it.ivStar04, it.ivStar05)
		}
		// Attributes are read by index: 0 is the empty-star drawable, 1 the filled drawable, 2 the
		// clickable flag and 3 the star count.
		withStyledAttributes(attrs, R.styleable.CRStarView) {
			defaultStarRes = getResourceId(0, R.mipmap.cr_icon_star_default)
			selectedStarRes = getResourceId(1, R.mipmap.cr_icon_star)
			clickable = getBoolean(2, true)
			setTotalStarNumber(getInteger(3, 4))
		}
	}

	private fun setTotalStarNumber(number: Int) {
		totalStars = number
		updateStarVisibility(number)
	}

	private fun updateStarVisibility(number: Int) {
		starImages.forEachIndexed { index, view ->
			if (index < number) {
				view.visible()
			} else {
				view.gone()
			}
		}
	}

	/**
	 * number is not clamped here; with totalStars 4 and number 2, stars 0 and 1 become selected, 2
	 * and 3 default, and hidden star 4 is left unchanged.
	 */
	fun setRate(number: Int) {
		starImages.forEachIndexed { index, iv ->
			if (index < totalStars) {
				iv.setImageResource(if (index < number) selectedStarRes else defaultStarRes)
			}
		}
	}

}
