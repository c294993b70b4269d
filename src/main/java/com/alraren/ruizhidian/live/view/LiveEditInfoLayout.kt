/*
 * Chat input bar for the live room that inflates a text field with emoticon and send buttons and
 * exposes them read-only so callers can wire up their actions. Showing the bar gives the field
 * focus, and hiding it clears that focus.
 */
package com.alraren.ruizhidian.live.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.alraren.ruizhidian.R

class LiveEditInfoLayout : FrameLayout {

     /**
      * Assigned once in initView; other code can use these views but cannot replace them.
      */
     lateinit var etInput: EditText
         private set
     lateinit var ivEmoticon: ImageView
         private set
     lateinit var ivSend: ImageView
         private set



    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_edit_info, this)

        etInput = findViewById(R.id.et_input)
        ivEmoticon = findViewById(R.id.iv_emoticon)
        ivSend = findViewById(R.id.iv_send)

        ivEmoticon.setColorFilter(Color.parseColor("#666666"))

        //拦截点击，避免点击穿透到下层视图
        setOnClickListener {  }

    }



    /**
     * Also called when an ancestor's visibility changes, so showing or hiding a parent moves focus
     * in the same way.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            etInput.requestFocus()
        } else {
            etInput.clearFocus()
        }
    }


}
