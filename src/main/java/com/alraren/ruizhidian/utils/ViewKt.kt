/*
 * Extension helpers for views: two click gates that drop clicks arriving too soon after the last
 * accepted one, chainable visibility setters with plain-function twins, scoped reading of styled
 * attributes, and Glide loading into image views. Each gate keeps its last time in a top-level
 * variable, so one window is shared by every view that uses that helper.
 */
package com.alraren.ruizhidian.utils

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.StyleableRes
import com.bumptech.glide.Glide

/**
 * Milliseconds of the last accepted click for each helper; 0 means none yet.
 */
var lastClickTime = 0L
var lastSingleClickTime = 0L


/**
 * 设置单次点击（防止耗时操作阻塞后，还可以除非多次点击）
 */
fun View.setOnSingleClickListener(
    time: Int = 500,
    block: (View) -> Unit
) {
    setOnClickListener {
        singleClickHandler(time, block, this, it)
    }
}

private fun singleClickHandler(
    time: Int,
    block: (View) -> Unit,
    self: View,
    it: View
) {
    val currentTime = System.currentTimeMillis()
    // With time 500, clicks at 1000 and 1400 run only the first, and a click at 1500 runs again.
    if (lastSingleClickTime == 0L || currentTime - lastSingleClickTime >= time) {
        lastSingleClickTime = currentTime
        block(self)
    }
}


/**
 * 设置防抖的单击（防止快速点击导致崩溃 ）
 */
fun View.click(
    interval: Long = 700L,
    block: (View) -> Unit
) {
    setOnClickListener {
        throttleClick(interval, block, this, it)
    }
}

private fun throttleClick(
    interval: Long,
    block: (View) -> Unit, self: View, it: android.view.View
) {
    val currentTime = System.currentTimeMillis()
    // The stamp is the time taken before block runs. With interval 700, a click at 1000 runs, one
    // at 1500 is dropped and one at 1700 runs.
    if (currentTime - lastClickTime >= interval) {
        block(self)
        lastClickTime = currentTime
    }
}

fun View.visible(): View {
    visibility = View.VISIBLE
    return this
}

fun View.gone(): View {
    visibility = View.GONE
    return this
}

fun View.invisible(): View {
    visibility = View.INVISIBLE
    return this
}

/**
 * JvmName stops these from clashing with the extensions, which compile to the same static
 * signatures.
 */
@JvmName("visibleView")
fun visible(view: View): View = view.visible()

@JvmName("goneView")
fun gone(view: View): View = view.gone()

@JvmName("invisibleView")
fun invisible(view: View): View = view.invisible()

fun View.withStyledAttributes(
    attributeSet: AttributeSet?,
    @StyleableRes resId: IntArray,
    block: TypedArray.() -> Unit
) {
    // Values must be read inside block, because the array is recycled once block returns.
    val typedArray = context.obtainStyledAttributes(attributeSet, resId)
    typedArray.block()
    typedArray.recycle()
}

// 本地gif加载
fun ImageView.loadGifResource(
    resId: Int,
    defaultResId: Int
) {
    // Nothing loads, not even the placeholder, while the view is detached.
    if (!isAttachedToWindow) return
    Glide.with(this)
        .asGif()
        .load(resId)
        .placeholder(defaultResId)
        .error(defaultResId)
        .into(this)
}

// 网络gif加载
fun ImageView.loadGif(
    url: String,
    defaultResId: Int
) {
    if (!isAttachedToWindow) return
    Glide.with(this)
        .asGif()
        .load(url)
        .error(defaultResId)
        .into(this)
}

// 网络bitmap加载
fun ImageView.loadBitmap(
    url: String,
    defaultResId: Int
) {
    if (!isAttachedToWindow) return
    Glide.with(this)
        .asBitmap()
        .load(url)
        .error(defaultResId)
        .into(this)
}
