/*
 * Builds a bottom-anchored dialog whose ViewPager2 holds one PkChoosePurchasedFragment for each
 * goods group returned by AllPurchasedPkDataUtils.getInstance().getGroups(). Each fragment gets
 * this dialog, the group count, its index and its group bean, so it can call nextPage,
 * previousPage, confirmSelection or closeDialog. Swiping is turned off, so pages change only
 * through those two paging methods. confirmSelection reads the isChecked flags on the same beans,
 * passes mustList and the checked goods IDs to confirmCallback, then dismisses. onDismiss then
 * detaches the adapter, unchecks every goods item and drops the callback.
 */
package com.alraren.ruizhidian.view.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.PkChoosePurchasedFragment
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean
import com.alraren.ruizhidian.utils.AllPurchasedPkDataUtils
import com.alraren.ruizhidian.utils.DimenUtil

//自定义选购商品弹窗:必买|自选
class PkChoosePurchasedDialog(mustList: List<String>, isSmallPkMakeUpDialog: Boolean) :
    DialogFragment() {

    /**
     * Passed through unchanged as the first argument of confirmCallback.
     */
    var mustList: List<String> = mustList
    private lateinit var mChoosePurchaseVp: ViewPager2
    private var goodsGroups: List<PKDiscountsGoodsGroupBean>? = null
    var isSmallPkMakeUpDialog = isSmallPkMakeUpDialog
    /**
     * Receives (mustList, checked goods IDs); it is invoked only from confirmSelection and is set
     * to null in onDismiss.
     */
    var confirmCallback: ((List<String>, List<String>) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 获取数据
        goodsGroups = AllPurchasedPkDataUtils.getInstance().getGroups()

        val activity = activity!!
        val dialog = Dialog(activity, R.style.DialogBottomStyle).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // 加载布局
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.dialog_choose_purchase_bottom, null)

        // 初始化ViewPager
        mChoosePurchaseVp = dialogView.findViewById(R.id.choosePurchaseVp)
        // With user input off, the page changes only through nextPage and previousPage.
        mChoosePurchaseVp.isUserInputEnabled = false

        // 创建Fragment列表
        val fragments = mutableListOf<Fragment>()
        // A local copy lets the compiler smart-cast the mutable property to non-null inside the
        // loop.
        val groups = goodsGroups
        if (groups != null) {
            // Each fragment learns its position, for example index 0 of 3 groups, alongside the
            // bean it shows.
            groups.forEachIndexed { index, bean ->
                val frag = PkChoosePurchasedFragment().apply {
                    // 传递Dialog引用
                    setDialogData(this@PkChoosePurchasedDialog, groups.size, index, bean)
                }
                fragments.add(frag)
            }
        }

        // 设置适配器
        val adapter =
            ViewPager2PagerAdapter(activity, fragments, activity.supportFragmentManager)
        // Keeps every page alive off screen instead of letting ViewPager2 recreate pages as they
        // scroll away.
        mChoosePurchaseVp.offscreenPageLimit = fragments.size
        mChoosePurchaseVp.adapter = adapter

        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        // 设置窗口属性
        dialog.window!!.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Fixed 525 dp height, converted to pixels for the current screen density.
            params.height = DimenUtil.dpToPx(this@PkChoosePurchasedDialog.context, 525)// 高度
            attributes = params
        }

        return dialog
    }

    // Dialog 方法
    fun confirmSelection() {
        // 收集当前选中的商品 ID
        val selectedList = mutableListOf<String>()
        // IDs come out in group order, then list order within each group. The same ID checked in
        // two groups is added twice.
        goodsGroups?.forEach { group ->
            group.pkDiscountsGoodsList.forEach { goods ->
                if (goods.isChecked) selectedList.add(goods.goodsId)
            }
        }
        // 通过回调传递数据
        confirmCallback?.invoke(mustList, selectedList)
        // The callback runs before dismiss(), because onDismiss clears confirmCallback and every
        // isChecked flag.
        dismiss()
    }

    fun closeDialog() {
        dismiss()
    }

    // 分页控制方法
    fun nextPage() {
        // There is no bounds check here; ViewPager2 clamps currentItem to the range of the
        // adapter.
        mChoosePurchaseVp.currentItem = mChoosePurchaseVp.currentItem + 1
    }

    fun previousPage() {
        mChoosePurchaseVp.currentItem = mChoosePurchaseVp.currentItem - 1
    }

    // 资源回收
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 清理ViewPager资源
        if (::mChoosePurchaseVp.isInitialized) {
            mChoosePurchaseVp.adapter = null
        }
        // 重置数据状态
        goodsGroups?.forEach { group ->
            group.pkDiscountsGoodsList.forEach { it.isChecked = false }
        }
        confirmCallback = null
    }
}
