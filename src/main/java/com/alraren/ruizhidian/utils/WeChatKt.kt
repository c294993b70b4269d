/*
 * Opens the WeChat app from any Context, or shows a toast when the share SDK reports that it isn't
 * installed.
 */
package com.alraren.ruizhidian.utils

import android.content.Context
import android.content.Intent
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.utils.share.ShareWXUtil

fun Context.openWeChat() {
    if (!ShareWXUtil.getInstance().wxApi.isWXAppInstalled) {
        ToastUtils.showToast(resources.getString(R.string.not_install_wx))
        return
    }

    val packageName = "com.tencent.mm"
    val pm = packageManager
    val resolveIntent = pm.getLaunchIntentForPackage(packageName)

    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
        // NEW_TASK is needed because the Context may not be an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        component = resolveIntent!!.component
    }
    startActivity(intent)
}
