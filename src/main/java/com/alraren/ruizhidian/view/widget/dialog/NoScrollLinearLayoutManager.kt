/*
 * A linear layout manager with vertical scrolling turned off, so the list never scrolls
 * vertically.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class NoScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
