/*
 * screenSize returns the default display's width and height in pixels as a pair. startActivity<T>
 * builds an explicit intent for T, lets the caller configure it in the block, then starts it.
 */
package com.alraren.ruizhidian.utils.extension

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics

val Activity.screenSize: Pair<Int, Int>
    get() {
        val display = DisplayMetrics().also { metrics ->
            this.windowManager.defaultDisplay.getMetrics(metrics)
        }

        val width = display.widthPixels
        val height = display.heightPixels

        return Pair(width, height)
    }

inline fun <reified T: Activity> Activity.startActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java).apply(block)
    startActivity(intent)
}
