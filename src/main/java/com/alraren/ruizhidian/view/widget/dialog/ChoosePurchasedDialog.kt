/*
 * Shows a bottom sheet that pages through purchased-course groups, one ChoosePurchasedFragment per
 * group, and lets the user tick courses to buy together. The groups come from the shared
 * AllPurchasedDataUtils instance when the dialog is created. The page fragments get this dialog so
 * they can call the navigation, close and confirm methods. Swiping is off, so pages change only
 * through those calls. Confirming gathers the ticked, eligible goods ids and passes them to the
 * host AllPurchasedActivity. Dismissing clears every isChecked flag on the shared groups.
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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity
import com.alraren.ruizhidian.asurface.adapter.ViewPager2PagerAdapter
import com.alraren.ruizhidian.asurface.fragment.ChoosePurchasedFragment
import com.alraren.ruizhidian.bean.AllPurchasedCourseGroupInfoBean
import com.alraren.ruizhidian.utils.AllPurchasedDataUtils
import com.alraren.ruizhidian.utils.DimenUtil

class ChoosePurchasedDialog : DialogFragment() {
    private lateinit var mChoosePurchaseVp: ViewPager2
    private var groups: List<AllPurchasedCourseGroupInfoBean>? = null


    /**
     * ViewPager2 clamps the index to the adapter range, so calling this on page 0 stays on page 0.
     */
    fun moveToPreviousPage() {
        mChoosePurchaseVp.currentItem = mChoosePurchaseVp.currentItem - 1;
    }

    fun closeDialog() {
        dismiss()
    }

    fun moveToNextPage() {
        mChoosePurchaseVp.setCurrentItem(mChoosePurchaseVp.currentItem + 1);
    }

    /**
     * Collects goodsId only for courses that have goodsStatus 0 and are checked, and skips null
     * ids. For example, in a group with three checked courses whose statuses are 0, 0 and 1, two
     * ids are collected.
     */
    fun confirmSelection() {
        val choosedPackCourseIdList = ArrayList<String>()
        val purchasedGoodsIds = AllPurchasedDataUtils.getInstance().purchasedGoodsIds
        if (groups != null) {
            for (group in groups!!) {
                if (group.packBuyCourseList != null) {
                    for (course in group.packBuyCourseList) {
                        if (course.goodsStatus == 0 && course.isChecked) {
                            course.goodsId?.let { choosedPackCourseIdList.add(it) }
                        }
                    }
                }
            }
        }
        // The ids are gathered before dismissing because onDismiss resets the isChecked flags that
        // the loop reads.
        dismiss()
        // The host activity must be an AllPurchasedActivity, which receives the chosen ids
        // together with the already purchased goods ids.
        val fragmentActivity: FragmentActivity? = activity
        (fragmentActivity as AllPurchasedActivity).buyWithChosenAndAdded(choosedPackCourseIdList, purchasedGoodsIds)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once per dialog creation. The same group objects are shared with the page fragments
        // and with onDismiss.
        groups = AllPurchasedDataUtils.getInstance().courseGroups
        val fragmentActivity = activity!!
        val dialog = Dialog(fragmentActivity, R.style.DialogBottomStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(fragmentActivity).inflate(R.layout.dialog_choose_purchase_bottom, null)
        mChoosePurchaseVp = view.findViewById(R.id.choosePurchaseVp)
        // Disables swiping so that only moveToPreviousPage and moveToNextPage change the page.
        mChoosePurchaseVp.isUserInputEnabled = false
        val fragments = ArrayList<Fragment?>()
        if (groups != null) {
            for (position in groups!!.indices) {
                //创建每一个分组下的课程列表
                val choosePurchasedFragment = ChoosePurchasedFragment()
                // Each page receives this dialog, the total group count, its own index and its
                // group.
                choosePurchasedFragment.initData(this, groups!!.size, position, groups!![position])
                fragments.add(choosePurchasedFragment)
            }
        }

        val parentFragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
        val pagerAdapter = ViewPager2PagerAdapter(fragmentActivity, fragments, parentFragmentManager)
        // Keeps every group page laid out, not just the pages next to the current one.
        mChoosePurchaseVp.offscreenPageLimit = fragments.size
        mChoosePurchaseVp.adapter = pagerAdapter
        dialog.setContentView(view)
        // Only the buttons close the sheet; touching outside does not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Pinned to the bottom at full width with a fixed height of 525 dp.
            params.height = DimenUtil.dpToPx(context, 525)
            window.attributes = params
        }
        return dialog
    }

    /**
     * The groups live in the shared data holder, so the ticks are cleared here to start the next
     * opening with nothing selected.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (groups != null) {
            for (group in groups!!) {
                if (group.packBuyCourseList != null) {
                    for (courseInfo in group.packBuyCourseList) {
                        courseInfo.isChecked = false
                    }
                }
            }
        }
    }
}
