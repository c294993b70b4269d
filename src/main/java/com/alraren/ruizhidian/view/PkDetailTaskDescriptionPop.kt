/*
 * A bottom popup shows a task's detail text with a close icon and dims the host activity while it
 * is open. The constructor configures the window and fills the text from the bean. showAtBottom
 * shows the popup and lowers the window alpha, and the dismiss listener restores it, so both paths
 * go through setBackgroundAlpha. The context must be an Activity, since the alpha change casts it.
 */
package com.alraren.ruizhidian.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.AllpurchasePkDetailAcitiveBean
import com.alraren.ruizhidian.comm.BasePopuWindow
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.EmptyUtils

/**
 * 任务详情弹框
 */
class PkDetailTaskDescriptionPop(context: Context,data: AllpurchasePkDetailAcitiveBean) :
    BasePopuWindow(
        context, R.layout.popup_pk_detail_task_description
    ) {


    private var closeIcon: ImageView? = null
    private var descriptionText: TextView? = null

    init {
        // The bottom padding adds the navigation bar height to 22dp; with clipping disabled below,
        // the popup can extend past the screen bounds, and this padding keeps the content above
        // the navigation bar.
        contentView.setPadding(
            DimenUtil.dpToPx(context,15F),
            0,
            DimenUtil.dpToPx(context,15F),
            DeviceUtils.getNavigationBarHeight() + DimenUtil.dpToPx(context, 22f)
        )
        closeIcon = contentView.findViewById(R.id.iv_close_pop)
        descriptionText = contentView.findViewById(R.id.tv_pop_description)
        // 设置外部可点击
        isOutsideTouchable = true
        // 设置可focus
        isFocusable = true
        isTouchable = true
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isClippingEnabled = false
        animationStyle = R.style.Dialog_Animation_Bottom
        closeIcon?.setOnClickListener { v: View? -> dismiss() }
        setOnDismissListener {
            setBackgroundAlpha(
                1.0f
            )
        }


        if(EmptyUtils.isEmpty(data.detail)){
            descriptionText?.text = ""
        }else{
            // Two-character backslash-n sequences in the detail become real line breaks, so stored
            // text like step1, a literal backslash and n, then step2 shows on two lines.
            descriptionText?.text = data.detail.replace("\\n","\n")
        }
    }


    /**
     * 设置窗口的透明度
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // The alpha takes effect only once the attributes are assigned back to the window below;
        // 1.0 is fully opaque and 0.75 dims the activity.
        val lp = (context as Activity).window.attributes
        if (lp != null) {
            lp.alpha = bgAlpha
        }
        (context as Activity).window?.attributes = lp
    }

    fun showAtBottom(parent : View?) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        setBackgroundAlpha(
            0.75f
        )
    }



}
