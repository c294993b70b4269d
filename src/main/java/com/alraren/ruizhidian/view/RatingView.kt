/*
 * A five-star rating row: it inflates a layout of five ImageViews into this LinearLayout, keeps a
 * reference to each star, and setRating swaps every star between a filled and an empty mipmap. The
 * star references come from the one-argument constructor for views built in code, or from
 * onFinishInflate for views declared in XML. Until one of those runs, the references are null, and
 * setRating's safe calls then do nothing. A rating from 1 to 5 lights that many stars counted from
 * the first; any other value clears all five.
 */
package com.alraren.ruizhidian.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.alraren.ruizhidian.R

/**
 * The stars run from first to fifth, and star n is lit whenever the rating is n or more.
 */
class RatingView : LinearLayout {

    /**
     * Nullable because these are assigned in onFinishInflate or the one-argument constructor, not at declaration.
     */
    private var firstRating : ImageView? = null
    private var secondRating : ImageView? = null
    private var threeRating : ImageView? = null
    private var fourRating : ImageView? = null
    private var fiveRating : ImageView? = null

    constructor(context: Context) : super(context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.rating_view_layout, this)
        firstRating = findViewById(R.id.first_rating)
        secondRating = findViewById(R.id.second_rating)
        threeRating = findViewById(R.id.three_rating)
        fourRating = findViewById(R.id.four_rating)
        fiveRating = findViewById(R.id.five_rating)
    }

    /**
     * The stars stay null after this constructor returns and are looked up once onFinishInflate
     * runs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.rating_view_layout, this)
    }

    /**
     * The framework calls this only when this view itself is inflated from XML. Built in code, the
     * one-argument constructor looks up the star fields instead.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        firstRating = findViewById(R.id.first_rating)
        secondRating = findViewById(R.id.second_rating)
        threeRating = findViewById(R.id.three_rating)
        fourRating = findViewById(R.id.four_rating)
        fiveRating = findViewById(R.id.five_rating)
    }


    /**
     * Each branch sets all five stars, so whatever the previous rating was, none of it is left on
     * screen. For example, 3 gives filled, filled, filled, empty, empty.
     */
    fun setRating(current : Int) {
        when (current) {
            1 -> {
                firstRating?.setImageResource(R.mipmap.rating)
                secondRating?.setImageResource(R.mipmap.no_rating)
                threeRating?.setImageResource(R.mipmap.no_rating)
                fourRating?.setImageResource(R.mipmap.no_rating)
                fiveRating?.setImageResource(R.mipmap.no_rating)
            }
            2 -> {
                firstRating?.setImageResource(R.mipmap.rating)
                secondRating?.setImageResource(R.mipmap.rating)
                threeRating?.setImageResource(R.mipmap.no_rating)
                fourRating?.setImageResource(R.mipmap.no_rating)
                fiveRating?.setImageResource(R.mipmap.no_rating)
            }
            3 -> {
                firstRating?.setImageResource(R.mipmap.rating)
                secondRating?.setImageResource(R.mipmap.rating)
                threeRating?.setImageResource(R.mipmap.rating)
                fourRating?.setImageResource(R.mipmap.no_rating)
                fiveRating?.setImageResource(R.mipmap.no_rating)
            }
            4 -> {
                firstRating?.setImageResource(R.mipmap.rating)
                secondRating?.setImageResource(R.mipmap.rating)
                threeRating?.setImageResource(R.mipmap.rating)
                fourRating?.setImageResource(R.mipmap.rating)
                fiveRating?.setImageResource(R.mipmap.no_rating)
            }
            5 -> {
                firstRating?.setImageResource(R.mipmap.rating)
                secondRating?.setImageResource(R.mipmap.rating)
                threeRating?.setImageResource(R.mipmap.rating)
                fourRating?.setImageResource(R.mipmap.rating)
                fiveRating?.setImageResource(R.mipmap.rating)
            }
            else -> {
                // Zero, negative numbers and anything above 5 land here and show five empty stars.
                firstRating?.setImageResource(R.mipmap.no_rating)
                secondRating?.setImageResource(R.mipmap.no_rating)
                threeRating?.setImageResource(R.mipmap.no_rating)
                fourRating?.setImageResource(R.mipmap.no_rating)
                fiveRating?.setImageResource(R.mipmap.no_rating)
            }
        }
    }


}
