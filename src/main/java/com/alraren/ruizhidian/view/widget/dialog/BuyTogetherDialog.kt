/*
 * Shows a centered dialog with a title, a close button and a non-scrolling list of pack-buy
 * entries. A Builder collects the title and entry list, and build() creates the dialog that keeps
 * that Builder. When the view is created, initView binds the views, attaches the adapter and
 * layout manager, copies the Builder's data in through refreshData, and then wires the click
 * handlers. Tapping an entry dismisses the dialog and opens the pack-buy flow for that entry. The
 * close image only dismisses.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.BuyTogetherDialogAdapter
import com.alraren.ruizhidian.bean.PackBuyInfoListBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.dpToPx

class BuyTogetherDialog(builder: Builder) : BaseDialogFragment(builder) {
    /**
     * Fragments need a no-argument constructor so the framework can recreate them. Built this way,
     * the Builder is empty, so title and packList are null.
     */
    constructor() : this(Builder())


    private val builder: Builder = builder
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var closeImageView: ImageView? = null

    private val mAdapter: BuyTogetherDialogAdapter by lazy {
        BuyTogetherDialogAdapter()
    }

    // The list is shown in full inside the dialog, so it never scrolls on its own
    private val linearLayoutManager by lazy {
        object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.buy_together_dialog
    }


    override fun initView(container: View?, savedInstanceState: Bundle?) {
        closeImageView = container?.findViewById(R.id.closeImage)
        titleView = container?.findViewById(R.id.title)
        recyclerView = container?.findViewById(R.id.recyclerView)
        // The adapter and layout manager are set before refreshData runs, so the list goes into an
        // adapter that is already attached.
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = linearLayoutManager
        refreshData()
        initListener()
    }

    override fun applyWindowStyle(window: Window?) {
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val layoutParams = window.attributes
            // The width and height are computed from the current window attributes and stored on
            // the Builder before the base class applies its window style.
            builder.setLayoutParams(buildLayoutParams(layoutParams))
        }
        super.applyWindowStyle(window)
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // The width is the screen width minus a 40 dp margin. For example, at 3 px per dp, a 1080
        // px screen gives 1080 - 120 = 960 px.
        params.width = ScreenUtils.getScreenWidth(context) - 40.dpToPx()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    fun initListener() {

        // The adapter passes the tapped entry as it. The dialog dismisses first, and the pack-buy
        // screen opens only while a context is still available.
        mAdapter.setClickListener {
            dismiss()
            context?.let { ctx -> AppUtils.openPackBuy(ctx, it) }
        }

        closeImageView?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A null packList is handed to the adapter as is. Call this only after initView has bound the
     * views, or the title is not set.
     */
    fun refreshData() {
        titleView?.text = builder.title
        mAdapter.setList(builder.packList)
    }


    /**
     * A fluent Builder whose setters return this so calls can be chained. It holds the title and
     * list that refreshData reads.
     */
    class Builder : BaseDialogFragment.BaseBuilder<Builder, BuyTogetherDialog>() {
        var title: String? = null
        var packList: List<PackBuyInfoListBean>? = null

        override fun self(): Builder {
            return this
        }

        override fun build(): BuyTogetherDialog {
            return BuyTogetherDialog(this)
        }

        /**
         * Replaces any earlier list, and the last call wins. The dialog reads this value only when
         * refreshData runs.
         */
        fun packList(s: List<PackBuyInfoListBean>): Builder {
            packList = s
            return this
        }

        fun title(titleText: String): Builder {
            this.title = titleText
            return this
        }
    }
}
