/*
 * Shows a centered dialog with a title and a non-scrolling list of pack-buy items, both taken from
 * the Builder. initView finds the views and attaches the adapter and layout manager. bindData then
 * fills in the title and items, and initListener wires the clicks. Picking an item dismisses the
 * dialog and opens that item through AppUtils.openPackBuy, while the close icon only dismisses.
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
import com.alraren.ruizhidian.asurface.adapter.PkBuyTogetherDialogAdapter
import com.alraren.ruizhidian.bean.PackBuyInfoListBean
import com.alraren.ruizhidian.comm.BaseDialogFragment
import com.alraren.ruizhidian.utils.AppUtils
import com.alraren.ruizhidian.utils.ScreenUtils
import com.alraren.ruizhidian.utils.dpToPx

class PKAllpurchaseSelectDialog(builder: Builder) : BaseDialogFragment(builder) {
    constructor() : this(Builder())

    private val builder: Builder = builder
    private var closeImage: ImageView? =null
    private var titleView: TextView? =null
    private var recyclerView: RecyclerView? =null
    /**
     * Created on first use in initView and reused afterwards.
     */
    private  val mAdapter: PkBuyTogetherDialogAdapter by lazy {
        PkBuyTogetherDialogAdapter()
    }
    // 列表不可滚动
    private  val linearLayoutManager: LinearLayoutManager by lazy {
        // Being lazy, the manager reads context on first access in initView rather than at
        // construction, when the fragment has no context yet.
        object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }
    private fun onCloseClicked(it:View) {
        this.dismiss()
    }

    override fun buildLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        // Same sizing as the other dialogs: screen width less 40dp, split evenly by the centered
        // gravity.
        params.width = ScreenUtils.getScreenWidth(context) - dpToPx(40)
        // Wrap-content height lets the window grow or shrink with the title and item count.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        return params
    }

    override fun initView(root: View?, savedInstanceState: Bundle?) {
        closeImage = root?.findViewById(R.id.closeImage)
        titleView = root?.findViewById(R.id.title)
        recyclerView = root?.findViewById(R.id.recyclerView)
        this.recyclerView?.adapter=mAdapter
        this.recyclerView?.layoutManager=linearLayoutManager
        bindData()
        initListener()
    }

    /**
     * Centers the window and stores the params from buildLayoutParams in the builder before the
     * base implementation runs; with a null window only the base implementation runs.
     */
    override fun applyWindowStyle(window: Window?) {
        window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            builder.setLayoutParams(buildLayoutParams(params))
        }
        super.applyWindowStyle(window)
    }

    fun initListener() {
        mAdapter.setClickListener {
            // Dismisses first and then opens; if context is already null at that point, the
            // pack-buy item is not opened.
            dismiss()
            context?.let { ctx ->
                AppUtils.openPackBuy(ctx, it)
            }
        }
            closeImage?.setOnClickListener(this::onCloseClicked)
    }

    /**
     * Reads the title and items from the builder when initView runs, so withTitleText and
     * withItems must be called before then.
     */
    fun bindData() {
        titleView?.text=builder.titleText
        mAdapter.setList(builder.items)
    }

    override fun getLayoutId(): Int {
        return R.layout.pk_allpurchase_select_dialog
    }

    class Builder : BaseDialogFragment.BaseBuilder<Builder, PKAllpurchaseSelectDialog>() {
        var items: List<PackBuyInfoListBean>? = null
        var titleText: String? =null
        fun withItems(items:List<PackBuyInfoListBean>) : Builder {
            this.items = items
            return this
        }

        fun withTitleText(titleText:String) : Builder {
            // Turns literal backslash-n sequences into real line breaks so the title can span
            // lines.
            this.titleText = titleText.replace("\\n", "\n")
            return this
        }
        override fun self(): Builder {
            return this
        }
        override fun build(): PKAllpurchaseSelectDialog {
            return PKAllpurchaseSelectDialog(this)
        }

    }
}
