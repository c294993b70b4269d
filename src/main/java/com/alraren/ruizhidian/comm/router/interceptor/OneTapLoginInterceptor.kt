/*
 * An ARouter interceptor with priority 1 that checks every route. If a userId is stored in shared
 * preferences, navigation always continues. Without one, a route to "/dkzs/loginSelect" is
 * replaced by one-tap login, started on the current ComponentActivity. Every other path continues
 * unchanged.
 */
package com.alraren.ruizhidian.comm.router.interceptor

import android.content.Context
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.login.OneTapLoginHelper

@Interceptor(priority = 1, name = "onTapLoginInterceptor")
class OneTapLoginInterceptor: IInterceptor {

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {

        postcard ?: return
        // A non-empty stored userId counts as logged in, so the login check below is skipped
        // entirely.
        if (!SharedPreferenceUtil.getString("userId").isNullOrEmpty()){
            callback?.onContinue(postcard)
            return
        }

        when(postcard.path) {
            "/dkzs/loginSelect" -> {
                // With no current activity or a non-ComponentActivity, one-tap login cannot start,
                // so the normal login-select page opens instead.
                val currentActivity = EducationApplication.getInstance().getCurrentActivity() ?: run {
                    callback?.onContinue(postcard)
                    return
                }

                val activity = currentActivity as? ComponentActivity ?: run {
                    callback?.onContinue(postcard)
                    return
                }

                OneTapLoginHelper().tryOneLogin(activity)
                // Interrupting stops the route to the login-select page, because the one-tap flow
                // stands in for it.
                callback?.onInterrupt(null)
                return
            }
        }

        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {
    }

    companion object {
        private const val TAG = "OneTapLoginInterceptor"
    }
}
