/*
 * Routes a loaded version list three ways: empty shows a no-version dialog, a version with id 0 is
 * applied at once, and otherwise a grade picker lets the user choose. Both applying routes use
 * applyVersionFromDialog with the same onVersionSelected listener.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.math.bean.AiMathUserVersionBean

internal class VersionsLoadedCallback(
    private val onEmpty: (() -> Unit)?,
    private val activity: AllpurchasePkDetailActivity,
    private val onVersionSelected: (AiMathUserVersionBean) -> Unit,
    private val onDone: () -> Unit
) : (List<AiMathUserVersionBean>?) -> Unit {
    override fun invoke(list: List<AiMathUserVersionBean>?) {
        // A null list and an empty list are treated alike; the optional onEmpty runs before the
        // dialog.
        if (list.isNullOrEmpty()) {
            onEmpty?.invoke()
            AllpurchasePkDetailActivity.showNoVersionDialog(activity)
            return
        }
        // A version with id 0 is applied directly instead of showing the picker
        if (list.any { it.versionId == 0L }) {
            // The first remind is switched off before the id 0 version is applied. If several
            // versions have id 0, only the first is used.
            AllpurchasePkDetailActivity.setFirstRemindEnabled(activity, false)
            val v = list.first { it.versionId == 0L }
            AllpurchasePkDetailActivity.applyVersionFromDialog(activity, v, onVersionSelected)
            return
        }
        // The picker opens at position 0 and receives onDone; the user's choice is applied through
        // the trailing lambda.
        AllpurchasePkDetailActivity.getTopView(activity).showGradeSelect(
            activity.supportFragmentManager,
            list,
            0,
            onDone
        ) { selectedVersion ->
            AllpurchasePkDetailActivity.applyVersionFromDialog(
                activity,
                selectedVersion,
                onVersionSelected
            )
        }
    }
}
