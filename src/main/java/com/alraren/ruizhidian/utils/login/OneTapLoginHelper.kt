/*
 * Runs one-tap phone-number login through the gatewayauth SDK's PhoneNumberAuthHelper and then
 * signs the user into the app. tryOneLogin loads agreement info, calls initOneKeyLogin to create
 * the helper with its token listener and page styling, adds a close button and asks for a token. A
 * successful token is sent to LoginService, and the returned login info is saved. The auth page is
 * then released and user info is fetched, saved and announced with a LoginEvent. The app then
 * routes by nextStep and closes the login screens. All calls reach the helper only through the
 * weak authHelperRef, so initOneKeyLogin must run before anything else can touch it.
 */
package com.alraren.ruizhidian.utils.login

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.alraren.ruizhidian.EducationApplication
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity
import com.alraren.ruizhidian.asurface.activity.SetPasswordActivity
import com.alraren.ruizhidian.asurface.activity.ThirdLoginBindActivity
import com.alraren.ruizhidian.asurface.activity.UserSetInfoActivity
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView
import com.alraren.ruizhidian.bean.LoginResponse
import com.alraren.ruizhidian.bean.SkinBean
import com.alraren.ruizhidian.bean.UserInformation
import com.alraren.ruizhidian.bean.agreement.AgreementLinkInfo
import com.alraren.ruizhidian.bean.event.LoginEvent
import com.alraren.ruizhidian.constant.Protocols
import com.alraren.ruizhidian.http.NetWorkManager
import com.alraren.ruizhidian.http.api.LoginService
import com.alraren.ruizhidian.login.AgreementInfoManager
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter
import com.alraren.ruizhidian.utils.SaveInfoUtil
import com.alraren.ruizhidian.utils.SharedPreferenceUtil
import com.alraren.ruizhidian.utils.extension.screenSize
import com.alraren.ruizhidian.utils.extension.pxToDp
import com.alraren.ruizhidian.utils.extension.showToast
import com.alraren.ruizhidian.utils.extension.dp
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import java.lang.ref.WeakReference

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 一键登录助手类
 * 负责处理阿里云一键登录相关的UI配置、登录流程和用户信息获取
 */
class OneTapLoginHelper {

    companion object {
        const val TAG = "LoginHelper"
    }

    /**
     * Null until initOneKeyLogin runs, and replaced on each later call. Because the reference is
     * weak, every use goes through getAuthHelper and a safe call, so any step becomes a no-op once
     * the helper is collected.
     */
    var authHelperRef: WeakReference<PhoneNumberAuthHelper>? = null

    /**
     * 关闭当前的登录界面
     */
    private fun finishLoginActivity() {
        // Reads the top activity at the moment of the call. It is finished only when it is one of
        // the two login screens, so this is harmless after navigation has already moved elsewhere.
        val currentActivity = EducationApplication.getInstance().topActivity
        if (currentActivity is LoginSelectActivity || currentActivity is LoginCodeActivity) {
            currentActivity.finish()
        }
    }


    /**
     * 获取尺寸资源并转换为dp值
     * @param resId 尺寸资源id
     * @return dp值
     */
    private fun getDimensionDp(resId: Int): Float {
        // getDimension returns pixels as a float, and the dp extension converts it. Callers then
        // truncate with toInt before passing sizes to the SDK builders.
        return EducationApplication.getInstance().resources.getDimension(resId).dp()
    }

    /**
     * 获取用户信息
     */
    private fun fetchUserInfo() {
        // The presenter is built with whatever activity is on top when the user-info load starts,
        // which is after the auth page was released.
        val currentActivity = EducationApplication.getInstance().topActivity
        UserInfoGetPresenter(currentActivity, object : UserInfoGetView {
            override fun showUserInfo(data: UserInformation?) {
                // With null data nothing is saved, no LoginEvent is posted, no navigation happens
                // and the login screens stay open.
                data ?: return

                saveUserInformation(data)

                // Reads the top activity again at callback time rather than reusing the one handed
                // to the presenter.
                navigateByNextStep(EducationApplication.getInstance().topActivity, data)

                // Runs after navigation so the next screen is started before the login screens
                // close.
                finishLoginActivity()
            }

            override fun showError(error: String?) {
            }
        }).loadUserInfo()
    }

    /**
     * 根据用户信息中的下一步操作进行页面跳转
     * @param activity 当前Activity
     * @param data 用户信息
     */
    private fun navigateByNextStep(activity: Activity, data: UserInformation) {
        // Only hasNext equal to 1 leads anywhere. Any other value returns without starting a
        // screen, though fetchUserInfo still closes the login screens.
        if (data.hasNext != 1) return

        // For example, nextStep 1 opens password setup and finishes the current activity. 2 opens
        // binding for a result with request code 2, delivered to this activity's onActivityResult.
        // 3 opens profile setup. Any other value, such as 0, routes to the main page through
        // ARouter.
        when (data.nextStep) {
            1 -> {
                activity.startActivity(SetPasswordActivity.createIntent(activity, "", "", SetPasswordActivity.PASS_TYPE_SET))
                activity.finish()
            }
            2 -> {
                val bindIntent = ThirdLoginBindActivity.newIntent(activity, data.dkaUserId, false)
                activity.startActivityForResult(bindIntent, 2)
            }
            3 -> activity.startActivity(UserSetInfoActivity.newSetInfoIntent(activity))
            else -> ARouter.getInstance().build("/dkzs/main").navigation()
        }
    }

    /**
     * 释放一键登录的授权页面资源
     */
    private fun releaseAuthPage() {
        // Each call re-reads the weak reference. Clearing the listener last stops later token
        // callbacks from reaching the listener created in initOneKeyLogin.
        getAuthHelper()?.hideLoginLoading()
        getAuthHelper()?.quitLoginPage()
        getAuthHelper()?.setAuthListener(null)
    }

    /**
     * 保存登录响应信息
     * @param loginResponse 登录响应数据
     */
    private fun saveLoginResponse(loginResponse: LoginResponse) {
        // Stores the server's token and dkaUserId, with an empty string and false passed as the
        // remaining arguments.
        SaveInfoUtil.saveLoginInfo(
            loginResponse.token,
            loginResponse.dkaUserId,
            "",
            false
        )
    }

    /**
     * 保存用户详细信息并发送登录成功事件
     * @param userInformation 用户详细信息
     */
    private fun saveUserInformation(userInformation: UserInformation) {
        SaveInfoUtil.saveUserInfo(userInformation)
        // Posted after saving, so subscribers handling LOGIN can read the stored user info.
        EventBus.getDefault().post(LoginEvent(LoginEvent.LOGIN))
    }

    /**
     * Returns null if initOneKeyLogin has never run or the helper has been collected.
     */
    fun getAuthHelper() = authHelperRef?.get()

    /**
     * Creates the helper with a listener that handles both token outcomes, then applies the page
     * styling. agreementLinkInfoList is accepted but not read here; the agreement shown comes from
     * Protocols.AGREEMENT_HUB.
     */
    fun initOneKeyLogin(
        activity: ComponentActivity,
        preventFallback: Boolean = false,
        agreementLinkInfoList: List<AgreementLinkInfo>?
    ) {
        val text = Protocols.AGREEMENT_HUB.getContent()
        val url = Protocols.AGREEMENT_HUB.getUrl()
        // The listener holds the activity only weakly, so the fallback jump to the selection page
        // is skipped if that activity is gone.
        val activityRef = WeakReference(activity)
        authHelperRef =
            WeakReference(PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
                /**
                 * token获取失败回调
                 * @param s 返回码及解释
                 */
                override fun onTokenFailed(s: String?) {
                    // Hides the loading state first. The page is always quit at the end, whatever
                    // the code turns out to be.
                    getAuthHelper()?.hideLoginLoading()
                    var isSingleCard = false
                    try {
                        // If parsing fails, isSingleCard stays false, so the flow behaves like an
                        // unlisted code without the toast.
                        val tokenRet = TokenRet.fromJson(s)
                        when (tokenRet.code) {
                            "700000",
                            "700010",
                            "700011" -> isSingleCard = true

                            else -> if (preventFallback) {
                                "无SIM卡或没开通移动流量的设备无法使用一键登录，请使用手机验证码登录".showToast()
                            }

                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                    // 如果不是上述返回码，且preventFallback为false，则跳转到登录方式选择页
                    if (!isSingleCard && !preventFallback) {
                        activityRef.get()?.apply {
                            startActivity(Intent(this, LoginSelectActivity::class.java))
                        }
                    }
                    getAuthHelper()?.quitLoginPage()
                }

                /**
                 * token获取成功回调
                 * @param s 返回码及解释
                 */
                override fun onTokenSuccess(s: String?) {
                    // Only two codes are acted on: 600002 quits the page, and 600000 performs the
                    // login. Any other success code leaves the page as it is.
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        when (tokenRet.code) {
                            "600002" -> {
                                getAuthHelper()?.quitLoginPage()

                            }

                            // token获取成功回调
                            "600000" -> {
                                // Clears the first-open flag before the network request, so it
                                // stays cleared even if that request fails.
                                SharedPreferenceUtil.putBoolean(SharedPreferenceUtil.IS_FIRST_OPEN, false)

                                // GlobalScope is not tied to any activity lifecycle, so the login
                                // request and the follow-up steps continue after the starting
                                // activity is destroyed.
                                GlobalScope.launch {
                                    try {
                                        // 实现一键登录
                                        val body = NetWorkManager.getInstance().retrofit
                                            .create(LoginService::class.java)
                                            .loginByOneKeyToken(
                                                oneKeyToken = tokenRet.token
                                            )
                                        // Records 2 under code_login_tag once the request has
                                        // returned.
                                        SharedPreferenceUtil.putInt("code_login_tag", 2)
                                        // 保存登录信息
                                        saveLoginResponse(body!!.data)

                                        // The auth page is hidden and its listener detached before
                                        // fetching user info. fetchUserInfo then relies on
                                        // topActivity being whatever screen is now in front.
                                        releaseAuthPage()

                                        fetchUserInfo()
                                    } catch (e: Exception) {
                                        // Any failure, including a null response body, ends here.
                                        // The page is quit, no user info is fetched and nothing
                                        // further is saved.
                                        e.printStackTrace()
                                        getAuthHelper()?.quitLoginPage()
                                    }
                                }


                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        getAuthHelper()?.quitLoginPage()
                    }
                }
            }))
        // 初始化日志
        getAuthHelper()?.reporter?.setLoggerEnable(true)

        // screenSize gives width first and height second, in pixels. Both are converted to dp and
        // truncated, so every position below is a fraction of the dp height or width.
        val list = activity.screenSize
        val height = activity.pxToDp(list.second.toFloat()).toInt()
        val width = activity.pxToDp(list.first.toFloat()).toInt()
        println("width:${width}    height:${height}")
        var loginBtnMarginTop = (height - 50) / 10

        // 在需自定义授权页面样式的地点，调用如下接口，设置授权页面样式
        getAuthHelper()?.apply {
            // Worked example for 400 by 800 dp: logo offset 16, logo 240 wide and 240 high, number
            // field at 243, slogan at 285, button 320 by 46 at 366, switch text at 440, privacy
            // margin 20.
            setAuthUIConfig(
                //页面背景设置
                AuthUIConfig.Builder()
                    .setPageBackgroundDrawable(ColorDrawable(Color.parseColor("#ffffff")))  //设置页面背景图片
                    .setNavColor(Color.TRANSPARENT)
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(true)//根据状态栏背景颜色，来设置状态栏字体颜色。true表示黑色字体，false表示白色字体。
                    .setWebViewStatusBarColor(Color.parseColor(SkinBean.getInstance().contentColor))
                    .setNavHidden(true)//是否隐藏导航栏
                    //设置logo图片
                    .setLogoHidden(false)
                    .setLogoImgDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.mipmap.icon_app_logo
                        )
                    )
                    .setLogoScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setLogoOffsetY((height * 0.02).toInt()) //绝对布局，0代表屏幕的顶部，依次递增，单位为dp
                    .setLogoWidth((width * 0.6).toInt())//  设置Logo宽度
                    .setLogoHeight((height * 0.3).toInt())//  设置Logo高度
                    .setAppPrivacyOne(text, url)// 设置协议一的内容
                    .setPrivacyOperatorColor(Color.parseColor("#FF5871"))//设置运营商协议字体颜色
                    .setPrivacyOneColor(Color.parseColor("#FF5871"))//设置协议一字体颜色
                    .setAppPrivacyColor(
                        Color.parseColor("#a7a7a7"),
                        Color.parseColor("#8FB4E8")
                    )//设置协议文字颜色
                    .setPrivacyBefore("我同意")//协议前文字
                    .setPrivacyTextSizeDp(getDimensionDp(R.dimen.dimen_12dp).toInt())//设置协议文字字体大小，单位 dp
                    .setVendorPrivacyPrefix("《")//协议运营商协议前符号
                    .setVendorPrivacySuffix("》")//协议运营商协议后符号
                    //设置checkBox背景图片
                    .setCheckedImgDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.mipmap.state_selected
                        )
                    )
                    .setUncheckedImgDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.mipmap.state_no_selected
                        )
                    )

                    .setPrivacyState(false)//设置协议选中状态
                    .setPrivacyMargin((width * 0.05).toInt())//协议文字边界大小
                    .setPrivacyOffsetY_B(getDimensionDp(R.dimen.dimen_16dp).toInt())//设置协议文字距离底部的高度

                    .setPackageName("com.alraren.ruizhidian")//包名
                    .setNumberSizeDp(getDimensionDp(R.dimen.dimen_24dp).toInt())//手机号字体大小
                    .setNumberColor(Color.parseColor("#222222"))//手机号字体颜色
                    .setNumFieldOffsetY((height * 0.3042).toInt())  //设置手机号码栏Y

                    .setSloganHidden(false)//设置标语是否隐藏
                    .setSloganOffsetY((height * 0.3571).toInt())  //设置标语栏Y
                    .setSloganTextColor(Color.parseColor("#222222"))//设置标语字体颜色
                    .setSloganTextSizeDp(15)//设置标语字体大小，单位 dp

                    .setLogBtnWidth((width * 0.80).toInt())//设置登录按钮宽度
                    .setLogBtnHeight((height * 0.0576).toInt())//设置登录按钮高度
                    //设置登录按钮背景图片
                    .setLogBtnBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.bg_login_one_tap_btn
                        )
                    )
                    .setLogBtnOffsetY((height * 0.4576).toInt()) //绝对布局，0代表屏幕的顶部，依次递增，单位为dp
                    .setLogBtnTextSizeDp(getDimensionDp(R.dimen.dimen_14dp).toInt()) //设置登录按钮字体大小，单位为dp
                    //是否隐藏toast样式提示
                    .setLogBtnToastHidden(true)
                    .setSwitchOffsetY((height * 0.5500).toInt())   //切换到其他方式Y
                    .setSwitchAccTextColor(Color.parseColor("#FF5871"))
                    .setSwitchAccTextSizeDp(getDimensionDp(R.dimen.dimen_16dp).toInt())
                    .setSwitchAccText("切换到其他登录方式")
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertPageBackgroundDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.soffffffra20
                        )
                    )
                    .setPrivacyAlertTitleColor(Color.parseColor("#333333"))
                    .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setPrivacyAlertTitleOffsetY(20)
                    .setPrivacyAlertTitleContent("温馨提示")
                    .setPrivacyAlertWidth(350)
                    .setPrivacyAlertHeight(240)
                    .setPrivacyAlertCloseBtnShow(false)
                    .setPrivacyAlertOffsetX(20)
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertContentVerticalMargin(20)
                    .setPrivacyAlertContentTextSize(getDimensionDp(R.dimen.dimen_14dp).toInt())
                    .setPrivacyAlertOneColor(Color.parseColor("#FF5871"))
                    .setPrivacyAlertOperatorColor(Color.parseColor("#FF5871"))
                    .setPrivacyAlertTitleTextSize(16)
                    .setPrivacyAlertTitleColor(Color.parseColor("#666666"))
                    .setPrivacyAlertBtnWidth(180)
                    .setPrivacyAlertBtnHeigth(34)
                    .setPrivacyAlertBtnTextColor(Color.parseColor("#FFFFFF"))
                    .setPrivacyAlertBtnBackgroundImgDrawable(
                        AppCompatResources.getDrawable(
                            activity,
                            R.drawable.soff5871ra10
                        )
                    )
                    .setPrivacyAlertBtnVerticalMargin(20)
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .create()
            )

            // Sets the SDK info string after the UI config and before tryOneLogin requests a
            // token.
            setAuthSDKInfo("YOUR_AUTH_SDK_INFO")

            // Called here and again in tryOneLogin after the custom close button is registered.
            getAuthHelper()?.keepAllPageHideNavigationBar()
        }
    }


    /**
     * @param componentActivity 发起一键登录的页面
     * @param preventFallback 为true时一键登录失败不跳转登录选择页，改为提示
     */
    @JvmOverloads
    fun tryOneLogin(componentActivity: ComponentActivity, preventFallback: Boolean = false) {
        // The callback runs within the activity's lifecycleScope. A null agreementInfoBean passes
        // a null list through to initOneKeyLogin.
        AgreementInfoManager.getInstance()
            .loadAgreementInfo(componentActivity.lifecycleScope) { agreementInfoBean ->
                initOneKeyLogin(componentActivity, preventFallback, agreementInfoBean?.agreementLinkInfoList)

                // A freshly generated id, turned into a string, serves as the key for the
                // registered close view.
                val btnId = View.generateViewId()
                getAuthHelper()?.addAuthRegistViewConfig(
                    "$btnId", AuthRegisterViewConfig.Builder().setView(ImageView(
                        EducationApplication.getInstance()
                    ).apply {
                        setImageResource(R.mipmap.icon_pop_dismiss)
                        // If the converted dimension is 20, the padding is 60 on the left and 20
                        // on the other three sides.
                        getDimensionDp(R.dimen.dimen_20dp).toInt().run {
                            setPadding(this * 3, this, this, this)
                        }
                    }).setRootViewId(0)
                        .setCustomInterface {
                            //自定义关闭按钮点击
                            finishLoginActivity()
                            // The close button finishes any login screen on top, quits the auth
                            // page and detaches the listener, so no later token result triggers
                            // login or fallback navigation.
                            getAuthHelper()?.quitLoginPage()
                            getAuthHelper()?.setAuthListener(null)
                        }.build()
                )

                getAuthHelper()?.keepAllPageHideNavigationBar()
                // Requests a token with timeout value 5000. The result arrives in the listener set
                // up in initOneKeyLogin, which depends on the init call above having run first.
                getAuthHelper()?.getLoginToken(componentActivity, 5000)
            }
    }
}
