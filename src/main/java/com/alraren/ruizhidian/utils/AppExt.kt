/*
 * Provides extension and top-level helpers for clipboard copy, dp/sp to pixel conversion and Glide
 * image loading into an ImageView. The pixel helpers read the system display metrics rather than a
 * Context's resources. The URL loaders pass the string through GlideUtil.toGlideUrl before handing
 * it to Glide. The top-level functions marked @JvmName only forward to the extensions.
 */
package com.alraren.ruizhidian.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alraren.ruizhidian.R

/**
 * 复制文本到剪贴板
 */
fun Context.copyToClipboard(s: String?) {
    // The clip label is empty and s goes into ClipData as given, and the toast is shown only after
    // setPrimaryClip returns.
    val copyValue = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val copyContent = ClipData.newPlainText("", s)
    copyValue.setPrimaryClip(copyContent)
    ToastUtils.showToast("复制成功")
}

/**
 * dp 转 px
 */
fun Number.dpToPx(): Int =
    (this.toFloat() * Resources.getSystem().displayMetrics.density + 0.5).toInt()

/**
 * sp 转 px
 */
fun Number.spToPx(): Int =
    (this.toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5).toInt()

/**
 * Without a distinct JVM name, this function and the Number.dpToPx extension would both compile to
 * static dpToPx(Number) and clash. Adding 0.5 before toInt rounds to the nearest pixel: 10 dp at
 * density 2.75 gives 27.5 + 0.5 = 28.
 */
@JvmName("dpToPxOf")
fun dpToPx(value: Number): Int = value.dpToPx()

/**
 * Uses scaledDensity, which includes the user's font scale, so the same sp value can give more
 * pixels than dpToPx does.
 */
@JvmName("spToPxOf")
fun spToPx(value: Number): Int = value.spToPx()

/**
 *  加载图片（资源图片）
 */
fun ImageView.loadImageResource(context: Context, imagePatch: Int?) {
    // The same mipmap serves as the placeholder while loading and as the image shown when the load
    // fails.
    Glide.with(context)
        .load(imagePatch)
        .placeholder(R.mipmap.default_133_100)
        .error(R.mipmap.default_133_100)
        .into(this)
}

/**
 *  加载图片（地址经 GlideUtil 处理）
 */
fun ImageView.loadImage(context: Context, imagePatch: String?) {
    com.bumptech.glide.Glide.with(context)
        .load(GlideUtil.toGlideUrl(imagePatch))
        .placeholder(R.mipmap.default_133_100)
        .error(R.mipmap.default_133_100)
        .into(this)
}

/**
 *  加载图片（自定义默认图）
 */
fun ImageView.loadImageWithDefault(context: Context, imagePatch: String?, defaultImage: Int) {
    com.bumptech.glide.Glide.with(context)
        .load(GlideUtil.toGlideUrl(imagePatch))
        .placeholder(defaultImage)
        .error(defaultImage)
        .into(this)
}

/**
 *  加载图片（图片控件作为第一个参数）
 */
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, context: Context, imagePatch: String?) =
    imageView.loadImage(context, imagePatch)

/**
 *  加载图片（图片控件作为第一个参数，自定义默认图）
 */
@JvmName("loadImageWithDefaultInto")
fun loadImageWithDefault(imageView: ImageView, context: Context, imagePatch: String?, defaultImage: Int) =
    imageView.loadImageWithDefault(context, imagePatch, defaultImage)

/**
 *  加载图片（统一使用 default_133_100 作为占位图）
 */
fun ImageView.loadImageWithPlaceholder(context: Context, imagePatch: String?) {
    // Has the same chain as loadImage, with default_133_100 as both the placeholder and the error
    // image.
    com.bumptech.glide.Glide.with(context)
        .load(GlideUtil.toGlideUrl(imagePatch))
        .placeholder(R.mipmap.default_133_100)
        .error(R.mipmap.default_133_100)
        .into(this)
}
