/*
 * Handles a version picked in a dialog: it stores the version on the detail activity, closes the
 * dialog, and then restores the goods id and the PK method switch.
 */
package com.alraren.ruizhidian.asurface.activity

import androidx.fragment.app.DialogFragment
import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean
import com.alraren.ruizhidian.utils.visible

class UpdatePkSwitchVersionSelected(val activity: AllpurchasePkDetailActivity,val fragment: DialogFragment,val goodsId: Long?,val method: Int) :
    Function1<AiMathUserVersionBean, Unit> {
    override fun invoke(version: AiMathUserVersionBean) {
        activity.setUserVersion(version)
        fragment.dismiss()
        activity.setGoodsId2(goodsId)
        activity.pkMethodSwitch.visible()
        activity.pkMethodSwitch.setAiMode(method == 2, isChange = false)

        // The goods refresh runs only if the activity has a current goods id after setGoodsId2; a
        // null id skips it.
        activity.currentGoodsId?.apply {
            activity.refreshGoods(this)
        }
        // A version id of 0 hides the grade selector; a missing id shows it
        activity.mPkDetailTopView.setGradeSelectVisible(version.versionId!=0L)
    }
}
