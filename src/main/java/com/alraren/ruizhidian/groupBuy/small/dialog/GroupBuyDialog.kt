/*
 * Shows a list of group-buy items in a dialog and routes the outcome back to whoever built it. The
 * back text and a system cancel both fire cancelListener. A grade result from the launched
 * GroupBuyGradeSelectContract goes to resultListener, and then the dialog closes. Callers fill
 * items and set the listeners through the chained setters before the view is created.
 */
package com.alraren.ruizhidian.groupBuy.small.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alraren.ruizhidian.databinding.DialogGroupBuyBinding
import com.alraren.ruizhidian.groupBuy.small.GroupBuyListAdapter
import com.alraren.ruizhidian.groupBuy.small.contract.GroupBuyGradeSelectContract
import com.alraren.ruizhidian.groupBuy.small.network.bean.GroupBuyListItem

/**
 * 拼团列表弹窗：选大团直接进入对应的齐购页；选小团先选年级，年级结果交给 resultListener
 */
class GroupBuyDialog : DialogFragment() {

    private val items = arrayListOf<GroupBuyListItem>()
    private var cancelListener: (() -> Unit)? = null
    private var resultListener: ((GroupBuyGradeSelectContract.Result?) -> Unit)? = null

    /**
     * The launcher is registered as a field initializer so it exists before the fragment starts,
     * as the Activity Result API requires. The result may be null and is passed on unchanged.
     */
    private val gradeSelectLauncher = registerForActivityResult(GroupBuyGradeSelectContract()) { result ->
        resultListener?.invoke(result)
        dismissAllowingStateLoss()
    }

    fun addItems(list: List<GroupBuyListItem>): GroupBuyDialog {
        // addItems appends, so two calls show both lists. Items must be added before onCreateView,
        // because the adapter is given this list at that point.
        items.addAll(list)
        return this
    }

    fun setCancelListener(listener: () -> Unit): GroupBuyDialog {
        cancelListener = listener
        return this
    }

    fun setResultListener(listener: (GroupBuyGradeSelectContract.Result?) -> Unit): GroupBuyDialog {
        resultListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGroupBuyBinding.inflate(inflater, container, false)
        binding.groupBuyList.layoutManager = LinearLayoutManager(context)
        // The adapter is handed a dismiss callback and the grade-select launcher, so a row can
        // either close the dialog or start grade selection.
        binding.groupBuyList.adapter = GroupBuyListAdapter(items, { dismiss() }, gradeSelectLauncher)
        binding.backText.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
        return binding.root
    }

    /**
     * onCancel covers back press and outside touch. A plain dismiss() does not reach onCancel,
     * which is why the back text invokes cancelListener itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }
}
