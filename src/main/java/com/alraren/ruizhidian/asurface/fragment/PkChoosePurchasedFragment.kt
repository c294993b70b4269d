/*
 * Shows one page of a paged dialog in which the user ticks goods from a group, and continuing is
 * allowed only once at least buyNum items are ticked. setDialogData must run before the view is
 * built, because initView calls updateView, which dereferences goodsGroup with !!. Selection lives
 * in each item's isChecked flag plus the selectedCount counter. Item taps and the select-all
 * toggle update both, then refresh the continue button. Close, back, next and confirm are all
 * forwarded to the dialog through a weak reference, which is cleared in onDestroyView.
 */
package com.alraren.ruizhidian.asurface.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.PkChoosePurchasedAdapter
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean
import com.alraren.ruizhidian.comm.BaseFragment
import com.alraren.ruizhidian.utils.DeviceUtils
import com.alraren.ruizhidian.view.decoration.BusItemDecoration
import com.alraren.ruizhidian.view.widget.dialog.PkChoosePurchasedDialog
import java.lang.ref.WeakReference

class PkChoosePurchasedFragment : BaseFragment(), PkChoosePurchasedAdapter.OnItemClickListener {

    private lateinit var adapter: PkChoosePurchasedAdapter

    private lateinit var closeChooseIv: ImageView
    private lateinit var goBackTv: TextView
    private lateinit var goodsGroupNameTv: TextView
    private lateinit var pageNumTv: TextView
    private lateinit var chooseGoodsRv: RecyclerView
    private lateinit var chooseGoodsTipTv: TextView
    private lateinit var allSelectContainerLl: LinearLayout
    private lateinit var continueTv: TextView

    private var goodsGroup: PKDiscountsGoodsGroupBean? = null
    private var currentPage: Int = 0
    private var pageCount: Int = 0
    /**
     * Held weakly so the fragment does not keep the dialog alive. Once it is cleared or collected,
     * getDialog returns null and the navigation clicks do nothing.
     */
    private var dialogRef: WeakReference<PkChoosePurchasedDialog>? = null

    private var allSelected: Boolean = false // 是否全选
    /**
     * This count is kept by hand and not recomputed from the items; only onItemClick and
     * selectAllItems change it.
     */
    private var selectedCount: Int = 0 // 当前已选择的数量


    private fun getDialog(): PkChoosePurchasedDialog? {
        return dialogRef?.get()
    }

    private fun updateView() {
        allSelectContainerLl.isSelected = allSelected
        goodsGroupNameTv.text = ""
        // The tip shows the list size, with a null list counted as 0, and the required buyNum.
        chooseGoodsTipTv.text = String.format(resources.getString(R.string.text_choose_course_tip),
            goodsGroup!!.pkDiscountsGoodsList?.size ?: 0, goodsGroup!!.buyNum)
        // currentPage is zero-based but shown one-based: page 0 of 3 reads "1/3".
        pageNumTv.text = "${currentPage + 1}/$pageCount"
        // A new adapter is built only when the list is non-null; otherwise adapter stays
        // uninitialised, which the select-all listener checks for.
        goodsGroup!!.pkDiscountsGoodsList?.let {
            adapter = PkChoosePurchasedAdapter(hostContext)
            adapter.setListener(this)
            chooseGoodsRv.adapter = adapter
            adapter.replaceItems(it, true)
        }
        // The first page offers close, and later pages offer back instead.
        if (currentPage == 0) {
            closeChooseIv.visibility = View.VISIBLE
            goBackTv.visibility = View.GONE
        } else {
            closeChooseIv.visibility = View.GONE
            goBackTv.visibility = View.VISIBLE
        }
        updateContinueButton()
    }

    private fun initListeners() {
        allSelectContainerLl.setOnClickListener {
            if (!::adapter.isInitialized) return@setOnClickListener
            // The flag is derived from the view's state before both are flipped, so the two stay
            // equal.
            allSelected = !allSelectContainerLl.isSelected
            allSelectContainerLl.isSelected = !allSelectContainerLl.isSelected
            selectAllItems(allSelected)
        }
        closeChooseIv.setOnClickListener {
            getDialog()?.closeDialog()
        }
        goBackTv.setOnClickListener {
            getDialog()?.previousPage()
        }
        continueTv.setOnClickListener {
            // The last page confirms and earlier pages advance: with pageCount 3, currentPage 2
            // gives 3 == 3 and confirms.
            if (currentPage + 1 == pageCount) {
                getDialog()?.confirmSelection()
            } else {
                getDialog()?.nextPage()
            }
        }
    }

    // 当前的数据是否已经全部选择
    private fun isAllChecked(): Boolean {
        // An empty list returns true.
        adapter.getItems().forEach {
            if (!it.isChecked) {
                return false
            }
        }
        return true
    }

    // 选择了所有item
    private fun selectAllItems(selectAll: Boolean) {
        // The count is reset and recounted: selecting all sets it to the item count, and
        // deselecting leaves it at 0.
        selectedCount = 0
        // 同步所有子项checked状态
        if (selectAll) {
            adapter.getItems().forEach {
                it.isChecked = true
                selectedCount++
            }
        } else {
            adapter.getItems().forEach {
                it.isChecked = false
            }
        }
        updateContinueButton()
        // 通知适配器数据改变
        adapter.notifyDataSetChanged()
    }

    // 更新继续按钮的状态
    private fun updateContinueButton() {
        // Nothing changes until setDialogData has supplied a group.
        val group = goodsGroup ?: return
        // Example: buyNum 3 with 1 selected gives 2, so the button is disabled and shows the
        // shortfall 2. With 3 or more selected, shortNum <= 0 and the button is enabled.
        val shortNum = group.buyNum - selectedCount
        if (shortNum <= 0) {
            continueTv.isEnabled = true
            continueTv.setBackgroundResource(R.drawable.soff5871ra10)
            continueTv.text = resources.getString(R.string.text_continue)
        } else {
            continueTv.isEnabled = false
            continueTv.setBackgroundResource(R.drawable.soc4c6cbra10)
            continueTv.text = String.format(resources.getString(R.string.text_short_num), shortNum)
        }
    }

    override fun initView(view: View?) {
        baseContainer.setBackgroundColor(Color.TRANSPARENT)
        view?.let {
            closeChooseIv = it.findViewById(R.id.closeChooseIv)
            goBackTv = it.findViewById(R.id.goBackTv)
            goodsGroupNameTv = it.findViewById(R.id.goodsGroupNameTv)
            pageNumTv = it.findViewById(R.id.pageNumTv)
            chooseGoodsRv = it.findViewById(R.id.chooseGoodsRv)
            chooseGoodsTipTv = it.findViewById(R.id.chooseGoodsTipTv)
            allSelectContainerLl = it.findViewById(R.id.allSelectContainerLl)
            continueTv = it.findViewById(R.id.continueTv)

            val itemDecoration = BusItemDecoration()
            itemDecoration.isShowItemTop = true
            itemDecoration.isVertical = true
            itemDecoration.itemTopSpace = DeviceUtils.dpToPx(it.context, 10f)
            itemDecoration.firstTopSpace = 0
            chooseGoodsRv.addItemDecoration(itemDecoration)
            chooseGoodsRv.layoutManager = LinearLayoutManager(it.context)
            // Listeners and the first render run only after every lateinit view is bound.
            initListeners()
            updateView()
        }
    }

    override fun onItemClick(currentPosition: Int) {
        // Each tap toggles one item and moves the count by exactly one. The select-all indicator
        // is then recomputed from all items, so unticking one clears it.
        adapter.getItem(currentPosition).let {
            it.isChecked = !it.isChecked
            if (it.isChecked) {
                selectedCount++
            } else {
                selectedCount--
            }
        }
        adapter.notifyItemChanged(currentPosition)
        updateContinueButton()
        allSelectContainerLl.isSelected = isAllChecked()
        allSelected = allSelectContainerLl.isSelected
    }

    override fun onItemSelect(currentPosition: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_buy
    }

    /**
     * Stores the page data; the views read it only when initView runs.
     */
    fun setDialogData(dialog: PkChoosePurchasedDialog, countPage: Int, position: Int,
                      data: PKDiscountsGoodsGroupBean) {
        dialogRef = WeakReference<PkChoosePurchasedDialog>(dialog)
        pageCount = countPage
        currentPage = position
        goodsGroup = data
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialogRef = null
    }
}
