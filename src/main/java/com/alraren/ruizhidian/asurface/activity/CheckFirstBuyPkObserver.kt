/*
 * Runs after the first-purchase check and picks which dialogs to show before onDone. A null result
 * calls onDone at once. A missing grade shows the no-grade dialog. Prompt text shows the
 * left-purchase dialog, and its callback then runs the same buy-type or remind branch. Without
 * prompt text, that branch runs directly.
 */
package com.alraren.ruizhidian.asurface.activity

import com.alraren.ruizhidian.bean.PkFirstBuyInfo
import com.alraren.ruizhidian.http.response.ResponseBean
import com.alraren.ruizhidian.presenter.BaseObserver
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.ToastUtils

class CheckFirstBuyPkObserver(
    private val onDone: () -> Unit,
    private val activity: AllpurchasePkDetailActivity,
) : BaseObserver<PkFirstBuyInfo>() {
    /**
     * A failure only toasts the server message when a response body exists; onDone is never
     * called, so the flow stops here.
     */
    override fun onFailure(e: Throwable?, bean: ResponseBean<PkFirstBuyInfo>?) {
        if (bean != null) {
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onSuccess(bean: PkFirstBuyInfo?) {
        // Without purchase info there is nothing to remind about, so continue directly
        if (bean == null) {
            onDone()
            return
        }
        
        // A missing grade is checked before the prompt text. The flow ends at the no-grade dialog,
        // and onDone is not called from this observer.
        if (EmptyUtils.isEmpty(bean.grade)) {
            AllpurchasePkDetailActivity.showNoGradeDialog(activity, bean.firstNoGradePopUpTemplate)
            return
        }
        
        val countText = bean.countPromptPopText
        if (!countText.isNullOrEmpty()) {
            AllpurchasePkDetailActivity.showLeftPurchaseDialog(
                activity, countText
            ) {
                // Same branch as the one below, but it runs only from the left-purchase dialog's
                // callback.
                if (bean.chineseRead == 1) {
                    AllpurchasePkDetailActivity.showBuyTypeDialogFor(activity, bean) { previousIndex ->
                        AllpurchasePkDetailActivity.showFirstBuyRemind(activity, bean, previousIndex, onDone)
                    }
                } else {
                    AllpurchasePkDetailActivity.showFirstBuyRemind(activity, bean, null, onDone)
                }
            }
            return
        }
        
        // When chineseRead is 1, a buy-type choice comes first and its index is passed to the
        // remind. Any other value passes a null index.
        if (bean.chineseRead == 1) {
            AllpurchasePkDetailActivity.showBuyTypeDialogFor(activity, bean) { previousIndex ->
                AllpurchasePkDetailActivity.showFirstBuyRemind(activity, bean, previousIndex, onDone)
            }
        } else {
            AllpurchasePkDetailActivity.showFirstBuyRemind(activity, bean, null, onDone)
        }
    }
}
