/*
 * Shows a dialog whose title, body text, image and button label all come from a Builder, plus two
 * click callbacks. The Builder collects values through chained setters, and build() hands itself
 * to the dialog's constructor. When the view exists, initView looks up the child views and then
 * calls bindData, which copies the builder's values into them and wires both buttons. Each click
 * is passed on to the listener stored on the builder. A dialog made with the no-argument
 * constructor has no builder, so it binds nothing and wires no clicks.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.comm.IOnDialogCloseListener
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener
import com.alraren.ruizhidian.utils.DimenUtil
import com.alraren.ruizhidian.utils.GlideUtil

class PkTaskCommitSuccessDialog : BaseDialogFragment {

    private lateinit var layout: RelativeLayout
    private lateinit var honorIcon: ImageView
    private lateinit var closeButton: ImageView
    private lateinit var okButton: TextView
    private lateinit var contentText:TextView
    private lateinit var honorName: TextView

    /**
     * Leaves dialogBuilder null, so bindData returns at once and neither button gets a click
     * listener.
     */
    constructor()

    /**
     * The initializer of dialogBuilder runs before this body, so the builder assigned here is not
     * reset to null.
     */
    constructor(builder: Companion.Builder) : super(builder) {
        this.dialogBuilder = builder
    }

    private var dialogBuilder: Companion.Builder? = null

    /**
     * Must run only after initView has assigned the lateinit views; reading one before then
     * throws.
     */
    private fun bindData() {
        val builder = dialogBuilder ?: return

        // A null title keeps whatever text the layout gives honorName, while content is always
        // written, even when it is null.
        if (null!=builder.title)honorName.text = builder.title
        contentText.text = builder.content

        // Any "http" prefix, which includes "https", loads a remote image with a placeholder and
        // frame; "cash" shows the local coin icon; anything else, including the default "", leaves
        // the layout's image unchanged.
        if(builder.imgUrl.startsWith("http")){
            GlideUtil.loadImage(builder.imgUrl, honorIcon, R.mipmap.default_10_9)
            honorIcon.setBackgroundResource(R.drawable.pk_prize_commitsuccess_bg)
        }else{
            // "cash" prizes show the local coin icon instead of a remote image
            if("cash" == builder.imgUrl){
                honorIcon.setImageResource(R.mipmap.icon_pk_share_poster_jinbi)
            }
        }

        closeButton.setOnClickListener { this.onCloseClick(it) }

        okButton.text = builder.rightButtonText
        okButton.setOnClickListener { this.onOkClick(it) }
    }
    /**
     * The !! holds because this handler is only attached inside bindData after the builder check.
     * The dialog is dismissed before the close listener runs, and only when autoDismiss is set.
     */
    private fun onCloseClick(view: View) {
        val builder = dialogBuilder!!
        if (builder.autoDismiss)
            dismiss()
        if (builder.closeListener != null)
            builder.closeListener!!.onDialogClose(closeButton, this)
    }

    /**
     * This button never dismisses the dialog, even with autoDismiss set, so closing it is up to
     * the listener.
     */
    private fun onOkClick(view: View) {
        val builder = dialogBuilder!!
        if (builder.rightButtonListener != null)
            builder.rightButtonListener!!.onRightButtonClick(okButton, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_pktaskcommitsuccess_dialog
    }

    /**
     * Places the window at the top centre, 375 by 467 dp, pushed 97 dp down; a null params throws
     * at the return.
     */
    override fun buildLayoutParams(params: WindowManager.LayoutParams?): WindowManager.LayoutParams {
        if (params != null) {
            params.gravity = Gravity.TOP or Gravity.CENTER
            params.width = DimenUtil.dp2px(this.context, 375)
            params.height = DimenUtil.dp2px(this.context, 467)
            params.y = DimenUtil.dp2px(this.context,97)
        }
        return params!!
    }

    /**
     * Reads this.view rather than container; if it is null, no views are found and bindData is not
     * called.
     */
    override fun initView(container: View?, savedInstanceState: Bundle?) {
        val overallView: View? = this.view
        if (overallView != null) {
            honorName = overallView.findViewById(R.id.honorName)
            honorIcon = overallView.findViewById(R.id.honorIconIv)
            okButton = overallView.findViewById(R.id.okTv)
            closeButton = overallView.findViewById(R.id.closeHonor)
            contentText = overallView.findViewById(R.id.mContextTv)
            bindData()
        }
    }


    companion object {
        /**
         * Every setter returns this so calls can be chained, and build() passes the builder itself
         * into the dialog.
         */
        class Builder : BaseDialogFragment.BaseBuilder<Builder, PkTaskCommitSuccessDialog>() {

            var title: String? = null
            var content: String? = ""

            var imgUrl:String = ""
            /**
             * Default label for the right button when no text is set.
             */
            var rightButtonText: String = "高光时刻"
            /**
             * Only the close button checks this flag.
             */
            var autoDismiss: Boolean = true
            var rightButtonListener: IOnDialogRightButtonListener<PkTaskCommitSuccessDialog>? = null

            var closeListener: IOnDialogCloseListener<PkTaskCommitSuccessDialog>? = null


            override fun self(): Builder {
                return this
            }

            override fun build(): PkTaskCommitSuccessDialog {
                return PkTaskCommitSuccessDialog(this)
            }

            /**
             * Resolves the string through the application instance, while rightButtonTextRes uses
             * the context passed in.
             */
            fun titleRes(@StringRes titleTextId: Int): Builder {
                this.title = EducationApplication.getInstance().resources.getString(titleTextId)
                return this
            }

            fun title(title: String?): Builder {
                this.title = title
                return this
            }

            fun contentRes(@StringRes contentTextId: Int): Builder {
                this.content = EducationApplication.getInstance().resources.getString(contentTextId)
                return this
            }

            fun content(contentText: String?): Builder {
                this.content = contentText
                return this
            }

            fun autoDismiss(isAutoDismissDialog: Boolean): Builder {
                this.autoDismiss = isAutoDismissDialog
                return this
            }

            fun rightButtonTextRes(context: Context, rightButtonTextId: Int): Builder {
                this.rightButtonText = context.resources.getString(rightButtonTextId)
                return this
            }

            fun rightButtonText(rightButtonText: String): Builder {
                this.rightButtonText = rightButtonText
                return this
            }


            /**
             * Picks the image branch in bindData: an "http" prefix, the exact value "cash", or
             * anything else, which changes nothing.
             */
            fun imgUrl(imgUrl: String): Builder {
                this.imgUrl = imgUrl
                return this
            }

            fun rightButtonListener(listener: IOnDialogRightButtonListener<PkTaskCommitSuccessDialog>?): Builder {
                this.rightButtonListener = listener
                return this
            }

            fun closeListener(listener: IOnDialogCloseListener<PkTaskCommitSuccessDialog>?): Builder {
                this.closeListener = listener
                return this
            }

        }
    }
}
