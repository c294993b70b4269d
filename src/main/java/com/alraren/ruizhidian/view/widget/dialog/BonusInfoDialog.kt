/*
 * Shows a centered info dialog, 258dp wide with wrapped height, for one skin's fragments. The
 * Builder carries the activity data and a count into the view. initView copies them into four
 * labels and wires the close button. applyWindowStyle centers the window and passes sized layout
 * params to the builder before the base styling.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.bean.ActivityConfigBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.DeviceUtils

class BonusInfoDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * The no-argument constructor uses an empty Builder: activity data is null and the count is 0,
     * so only the close button does anything.
     */
    constructor() : this(Builder())

    private val dialogBuilder: Builder = builder

    override fun getLayoutId(): Int {
        return R.layout.dialog_bonus_info_layout
    }

    /**
     * Changes the passed params in place and returns the same object; any incoming width is
     * replaced.
     */
    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.apply { width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 258) }
        params.apply { height = WindowManager.LayoutParams.WRAP_CONTENT }
        return params
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        view?.run {
            val tvTitle: TextView = findViewById(R.id.tv_title)
            val tvNum: TextView = findViewById(R.id.tv_num)
            val tvFuncTip: TextView = findViewById(R.id.tv_function_tips)
            val tvTips: TextView = findViewById(R.id.tv_tips)
            val tvClose: TextView = findViewById(R.id.tv_close)

            run {
                // If the activity data is null, all four labels keep the text the layout gives
                // them.
                dialogBuilder.getActivityData()?.let {
                    tvTitle.text = it.skinName + "碎片"
                    tvNum.text = "拥有：${it.skinAlreadyFragmentNum}个"

                    tvFuncTip.text = "功能：合成${it.skinName}的必要材料。"
                    // The count comes from the builder and is 0 unless set; for example,
                    // setCount(3) gives a sentence with the number 3.
                    tvTips.text = "打卡可领取${dialogBuilder.getCount()}个碎片"
                }

            }

            tvClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        // The params are stored on the builder before super.applyWindowStyle runs, so the base
        // styling sees the 258dp width.
        dialogBuilder.apply { setLayoutParams(buildLayoutParams(window.attributes)) }
        super.applyWindowStyle(window)
    }

    class Builder : BaseBuilder<Builder, BonusInfoDialog>() {
        private var activityData: ActivityConfigBean? = null
        private var count: Int = 0

        fun getCount(): Int {
            return count
        }

        fun getActivityData(): ActivityConfigBean? {
            return activityData
        }

        /**
         * The set methods return the builder for chaining, while the update methods change an
         * existing builder without returning it.
         */
        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }

        fun updateCount(count: Int) {
            this.count = count
        }

        fun setActivityData(data: ActivityConfigBean?): Builder {
            activityData = data
            return this
        }

        fun updateActivityData(data: ActivityConfigBean?) {
            activityData = data
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): BonusInfoDialog {
            return BonusInfoDialog(this)
        }
    }
}
