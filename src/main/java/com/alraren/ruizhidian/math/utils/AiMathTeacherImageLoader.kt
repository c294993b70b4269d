/*
 * Shows a teacher image in an ImageView through a replaceable Loader when one is set, and
 * otherwise through Glide with a fallback drawable.
 */
package com.alraren.ruizhidian.math.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.utils.GlideUtil

object AiMathTeacherImageLoader {

    interface Loader {
        fun display(
            imageView: ImageView,
            gifUrl: String?,
            @DrawableRes defaultImageRes: Int
        )
    }

    /**
     * Volatile so that a loader set on one thread is seen by load calls on another.
     */
    @Volatile
    private var loader: Loader? = null

    @JvmStatic
    fun setLoader(loader: Loader?) {
        this.loader = loader
    }

    @JvmStatic
    fun reset() {
        loader = null
    }

    @JvmStatic
    fun load(
        imageView: ImageView,
        gifUrl: String?,
        @DrawableRes defaultImageRes: Int
    ) {
        loader?.let {
            it.display(imageView, gifUrl, defaultImageRes)
            return
        }
        loadWithGlide(imageView, gifUrl, defaultImageRes)
    }

    private fun loadWithGlide(
        imageView: ImageView,
        gifUrl: String?,
        @DrawableRes defaultImageRes: Int
    ) {
        // Null or blank URLs skip the network and show the default drawable directly. On a Glide
        // load, the same drawable serves as both placeholder and error image.
        if (gifUrl.isNullOrBlank()) {
            imageView.setImageResource(defaultImageRes)
            return
        }
        Glide.with(imageView)
            .load(GlideUtil.toGlideUrl(gifUrl))
            .placeholder(defaultImageRes)
            .error(defaultImageRes)
            .into(imageView)
    }
}
