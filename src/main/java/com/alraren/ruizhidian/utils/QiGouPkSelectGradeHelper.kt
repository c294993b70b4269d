package com.alraren.ruizhidian.utils

import androidx.fragment.app.FragmentManager
import com.alraren.ruizhidian.api.ServerApi
import com.alraren.ruizhidian.bean.GradeTreeChildBean
import com.alraren.ruizhidian.bean.QGGradeTotalBean
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.http.schedulers.SchedulerProvider
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.view.widget.dialog.QiGouPkConfirmGradeDialog
import com.alraren.ruizhidian.view.widget.dialog.QiGouPkSelectGradeDialog

/**
 * 齐购选年级：首次购买时弹出年级选择框，选中后确认年级；已购买过的直接使用当前年级（不能再修改）。
 * onSelected 回调选中的年级、购买前的提示模板（$$ 为年级名）和是否可修改年级；
 * 关闭选择框回调 onDismiss，确认框点取消回调 onOtherButton。
 */
class QiGouPkSelectGradeHelper(
    private val fragmentManager: FragmentManager,
    private val onDismiss: () -> Unit,
    private val onSelected: (GradeTreeChildBean, String, Boolean) -> Unit,
    private val onOtherButton: () -> Unit
) {
    private val api by lazy { NetWorkManager.getInstance().getService(ServerApi::class.java) }

    /**
     * 齐购的年级树对所有齐购相同，packBuyId 只用作弹框的 tag
     */
    fun start(packBuyId: Long) {
        api.getPackBuyGradeTree()
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : BaseObserver<QGGradeTotalBean>() {
                override fun onSuccess(bean: QGGradeTotalBean?) {
                    if (bean == null || bean.gradeTree.isNullOrEmpty()) return
                    if (bean.firstBuy) {
                        showSelectDialog(bean, packBuyId)
                    } else {
                        val current = bean.gradeTree.flatMap { it.subGradeList }.firstOrNull { it.gradeId == bean.currentGradeId }
                        current?.let { onSelected(it, bean.selectGradePopUpTemplate.orEmpty(), false) }
                    }
                }

                override fun onFailure(e: Throwable?, bean: ResponseBean<QGGradeTotalBean>?) {
                }
            })
    }

    private fun showSelectDialog(bean: QGGradeTotalBean, packBuyId: Long) {
        val dialog = QiGouPkSelectGradeDialog()
        dialog.setGradeData(bean.gradeTree.orEmpty(), bean.tip.orEmpty())
        dialog.onCancelled = onDismiss
        dialog.onGradeSelected = { grade -> showConfirmDialog(bean, grade, packBuyId) }
        dialog.show(fragmentManager, "QiGouPkSelectGradeDialog$packBuyId")
    }

    private fun showConfirmDialog(bean: QGGradeTotalBean, grade: GradeTreeChildBean, packBuyId: Long) {
        val dialog = QiGouPkConfirmGradeDialog()
        dialog.setData(bean.selectGradePopUpTemplate2.orEmpty().replace("\$\$", grade.gradeName), grade.gradeName, grade.gradeId)
        // true: 点了取消
        dialog.resultCallback = { cancelled ->
            if (cancelled) onOtherButton() else onSelected(grade, bean.selectGradePopUpTemplate.orEmpty(), true)
        }
        dialog.show(fragmentManager, "QiGouPkConfirmGradeDialog$packBuyId")
    }
}
