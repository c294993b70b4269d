/*
 * Shows a centred dialog with a title and a list of pack entries, both taken from the Builder that
 * constructed it. The Builder collects packList and title through chained with-calls, and build()
 * passes the Builder to the dialog, which keeps it as its only data source. When the base class
 * calls initView, the views are looked up and the adapter and layout manager are attached. Then
 * bindData copies the builder values into the views and initListener wires up the clicks. Tapping
 * a list item dismisses the dialog and opens MoreBenefitsActivity for that entry's packBuyId,
 * while the close icon only dismisses.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.MoreBenefitsActivity
import com.alraren.ruizhidian.asurface.adapter.PaySuccessTogetherDialogAdapter
import com.alraren.ruizhidian.bean.PackBuyInfoListBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.dpToPx

class PaySuccessTogetherDialog(private val builder: Builder) :
    BaseDialogFragment(builder) {

    private var recyclerView: RecyclerView? = null
    private var closeImageView: ImageView? = null
    private var titleView: TextView? = null
    private val adapter: PaySuccessTogetherDialogAdapter by lazy {
        PaySuccessTogetherDialogAdapter()
    }

    /**
     * Vertical scrolling is turned off, so the list never scrolls on its own inside the dialog.
     */
    private val linearLayoutManager: NoScrollLinearLayoutManager by lazy {
        NoScrollLinearLayoutManager(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_success_together_dialog
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        closeImageView = view?.findViewById(R.id.closeImage)
        titleView = view?.findViewById(R.id.title)
        recyclerView = view?.findViewById(R.id.recyclerView)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = linearLayoutManager
        // bindData has to run after titleView is looked up; before that, the null-safe assignment
        // would silently skip the title.
        bindData()

        initListener()
    }

    override fun applyWindowStyle(window: Window?) {
        window?.let {
            window.setGravity(Gravity.CENTER)
            // The width worked out by buildLayoutParams is stored on the builder before the base
            // class applies the window style, so the centred dialog gets that width.
            builder.setLayoutParams(buildLayoutParams(window.attributes))
        }
        super.applyWindowStyle(window);
    }

    override fun buildLayoutParams(attributes: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // The dialog is 40 dp narrower than the screen: if dpToPx(40) gives 120 px on a 1080 px
        // wide screen, the width is 960 px.
        attributes.width = ScreenUtils.getScreenWidth(context) - dpToPx(40)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        return attributes
    }

    fun initListener() {
        adapter.setItemClickListener { bean ->
            dismiss()
            context?.let {
                // context is null once the fragment is detached, and then no activity is started,
                // although the dialog has already been dismissed.
                MoreBenefitsActivity.start(it, bean.packBuyId)
            }
        }
        closeImageView?.setOnClickListener {
            dismiss()
        }
    }

    fun bindData() {
        titleView?.text = builder.title
        adapter.setList(builder.packList)
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, PaySuccessTogetherDialog>() {
        var packList: List<PackBuyInfoListBean>? = null
        var title: String? = null

        override fun build(): PaySuccessTogetherDialog {
            return PaySuccessTogetherDialog(this)
        }

        override fun self(): Builder {
            return this
        }

        fun withPackList(s: List<PackBuyInfoListBean>): Builder {
            this.packList = s
            return this
        }

        fun withTitle(titleText: String): Builder {
            this.title = titleText
            return this;
        }
    }
}
