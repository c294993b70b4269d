/*
 * Shows an achievement dialog built from a JSON string stored on its Builder. initView finds three
 * image views and, when a builder exists, wires the button. It reads "imgUrl" for the main picture
 * and "achievementLevel" for one of three name images. Pressing the button calls the right-button
 * listener first and then dismisses when autoDismiss is set. Without a builder, the views are
 * found but nothing is wired or loaded.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogCloseListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.loadImageWithDefault
import org.json.JSONObject

/**
 * 答题达成等级弹窗
 */
class QAHornorDialog : BaseDialogFragment {

    private var dialogBuilder: Companion.Builder? = null

    private lateinit var knowButton: ImageView
    private lateinit var levelPic: ImageView
    private lateinit var levelName: ImageView

    /**
     * Leaves dialogBuilder null, so initView returns after the view lookups and the button does
     * nothing.
     */
    constructor() {}

    constructor(builder: Companion.Builder) : super(builder) {
        this.dialogBuilder = builder
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_qa_hornor_dialog
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams {
        if (params != null) {
            params.gravity = Gravity.CENTER
            params.width = DimenUtil.dp2px(this.context, 375)
            params.height = DimenUtil.dp2px(this.context, 411)
        }
        return params!!
    }

    override fun initView(container: View?, savedInstanceState: Bundle?) {

        val overallView: View? = this.view
        if (overallView != null) {
            knowButton = overallView.findViewById(R.id.btn_iknow)
            levelName = overallView.findViewById(R.id.iv_level_name)
            levelPic = overallView.findViewById(R.id.iv_level_pic)


            // The views are assigned before this check, so they are set even when there is no
            // builder.
            val builder = dialogBuilder ?: return
            knowButton.setOnClickListener { this.onKnowClick(it) }

            val json = builder.data
            if (json != null) {
                // A malformed string makes the JSONObject constructor throw JSONException, which
                // is not caught here.
                val jsonObject = JSONObject(json)

                // optString returns "" when the key is missing, and context!! requires the
                // fragment to be attached.
                loadImageWithDefault(levelPic, context!!, jsonObject.optString("imgUrl"), R.mipmap.default_10_9)
                // optInt gives 0 for a missing or non-numeric value, so only 1, 2 or 3 set an
                // image. For example, {"achievementLevel":2} picks the two-level image, and 4
                // leaves the layout's own background.
                when (jsonObject.optInt("achievementLevel")) {
                    1 -> levelName.setBackgroundResource(R.mipmap.icon_qa_hornor_dialog_onelevel)
                    2 -> levelName.setBackgroundResource(R.mipmap.icon_qa_hornor_dialog_twolevel)
                    3 -> levelName.setBackgroundResource(R.mipmap.icon_qa_hornor_dialog_threelevel)
                }
            }


        }
    }

    /**
     * Dismisses when autoDismiss is set, after the right-button listener (if any) has run.
     */
    private fun onKnowClick(view: View) {
        // The !! holds because the click handler is only set after the builder check in initView.
        val builder = dialogBuilder!!
        if (builder.rightButtonListener != null)
            builder.rightButtonListener!!.onRightButtonClick(knowButton, this)
        if (builder.autoDismiss)
            dismiss()
    }

    companion object {
        class Builder : BaseDialogFragment.BaseBuilder<Builder, QAHornorDialog>() {

            /**
             * Raw JSON text read with the keys "imgUrl" and "achievementLevel"; when it is null,
             * nothing is loaded.
             */
            var data: String? = null
            /**
             * Checked only after the right-button listener has run.
             */
            var autoDismiss: Boolean = true
            var rightButtonListener: IOnDialogRightButtonListener<QAHornorDialog>? = null

            var closeListener: IOnDialogCloseListener<QAHornorDialog>? = null

            override fun self(): Builder {
                return this
            }

            override fun build(): QAHornorDialog {
                return QAHornorDialog(this)
            }

            fun data(data: String): Builder {
                this.data = data
                return this
            }

            fun closeListener(listener: IOnDialogCloseListener<QAHornorDialog>?): Builder {
                this.closeListener = listener
                return this
            }

            fun autoDismiss(isAutoDismissDialog: Boolean): Builder {
                this.autoDismiss = isAutoDismissDialog
                return this
            }

            fun rightButtonListener(listener: IOnDialogRightButtonListener<QAHornorDialog>?): Builder {
                this.rightButtonListener = listener
                return this
            }

        }
    }
}
