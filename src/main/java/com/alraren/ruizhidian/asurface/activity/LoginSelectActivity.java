/*
 * Login chooser screen, shown sliding up from the bottom, offering WeChat, SMS-code, password and
 * one-tap login, and loading the agreement text shown beside the checkbox. A WeChat login passes
 * the agreement check, authorises through the social SDK and sends the tokens to loginPresenter.
 * onLoginResponse stores the server reply in loginResponse and either routes a required next step
 * (set password, bind phone, fill profile) or saves the token and requests user info. showUserInfo
 * then reads that stored reply to choose where to go. The bind screen is opened for a result, and
 * onActivityResult closes this screen once binding succeeds.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.AgreementInfoView;
import com.alraren.ruizhidian.asurface.iview.AgreementSwitchView;
import com.alraren.ruizhidian.asurface.iview.LoginView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.AgreementInfoBean;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.AgreementPresenter;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.LoginPresenter;
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.login.OneTapLoginHelper;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.LoginModeView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>登录选择界面</p>
 */
@Route(path = "/dkzs/loginSelect")
public class LoginSelectActivity extends BaseActivity implements
        View.OnClickListener, AgreementInfoView, LoginView, UserInfoGetView {

    /**
     * Click targets looked up in onCreate; onClick tells them apart by reference, so these fields
     * must stay the same view instances that got this activity as listener.
     */
    private ImageView closeButton;
    private LoginModeView wxLoginMode, codeLoginMode, passwordLoginMode;
    private LinearLayout agreementLayout;
    private AgreementRemindView agreementView;
    private View oneTapLoginButton;

    /**
     * All three presenters are created in onCreate with this activity as view callback, so none
     * may be used before onCreate has run.
     */
    private AgreementPresenter agreementPresenter;
    private LoginPresenter loginPresenter;
    private UserInfoGetPresenter userInfoGetPresenter;

    /**
     * Last reply stored by onLoginResponse, null or not; showUserInfo reads it later to decide the
     * next screen, and null means go straight to the main screen.
     */
    private LoginResponse loginResponse;

    /**
     * 加载协议展示开关
     */
    private void loadAgreementSwitch() {
        // The switch result arrives in a callback: any value of 1 or more shows the agreement row
        // and fetches the agreement, so 1 and 2 both show it while 0 or a negative value hides it.
        agreementPresenter.querySwitch(new AgreementSwitchView() {
            @Override
            public void onSwitchResult(int openAgreementSwitch) {
                if (openAgreementSwitch >= 1) {
                    // 开关打开
                    agreementLayout.setVisibility(View.VISIBLE);
                    agreementPresenter.queryAgreement(2, "");
                } else {
                    // INVISIBLE rather than GONE keeps the row's space in the layout, so the login
                    // buttons do not shift when the agreement is off.
                    agreementLayout.setVisibility(View.INVISIBLE);
                }
            }

            // If the switch cannot be fetched, the agreement is shown and loaded anyway, the same
            // as when the switch is on.
            @Override
            public void onSwitchFailed() {
                agreementLayout.setVisibility(View.VISIBLE);
                agreementPresenter.queryAgreement(2, "");
            }
        });
    }

    /**
     * 验证协议选择状况
     */
    private void checkAgreementThenLogin() {
        // The login is blocked only when the agreement check is required and the box is unticked;
        // otherwise WeChat login starts even with the box unticked.
        if (AgreementUtil.isAgreementCheckRequired() && !agreementView.isAgreementSelected()) {
            ToastUtils.showToast("请先阅读并同意协议");
            return;
        }
        wechatLogin();
    }

    /**
     * 一键登录
     */
    private void oneTapLogin(View view) {
        // A new helper is made for each tap; the second argument to tryOneLogin is passed as true.
        OneTapLoginHelper oneTapLoginHelper = new OneTapLoginHelper();
        oneTapLoginHelper.tryOneLogin(this, true);
    }

    /**
     * 微信登录
     */
    private void wechatLogin() {
        ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil();
        // Only onComplete acts; start, error and cancel do nothing, so a failed or cancelled
        // authorisation leaves the screen unchanged with no message.
        thirdLoginUtil.loginWithWx(LoginSelectActivity.this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
                // A null result map ends the flow silently; missing keys give null values, which
                // are passed to the presenter unchanged.
                if (map != null) {
                    String accessToken = map.get("accessToken");
                    String refreshToken = map.get("refreshToken");
                    String unionId = map.get("unionid");
                    String openId = map.get("openid");

                    // The isFinishing check keeps the loading dialog and login request from
                    // starting after the user has already left the screen.
                    if (!isFinishing()) {
                        showLoadingDialog();
                        loginPresenter.loginByThirdParty(accessToken, refreshToken, unionId, openId);

                        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
                        statisticsDataBean.setClickTag("loginWechatClick");
                        // The WeChat click is recorded only after authorisation succeeds, not when
                        // the button is pressed.
                        StatisticsRoomManager.getInstance(LoginSelectActivity.this).recordClickEvent(statisticsDataBean);
                    }

                }
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia, int i) {

            }
        });
    }

    @Override
    public void onAgreementLoaded(AgreementResponse agreementResponse) {
        // Only the first entry of the list is used; an empty or null list, or a title that
        // AgreementUtil turns into empty text, leaves the current agreement text unchanged.
        List<AgreementInfoBean> infoList = agreementResponse.getInfo();
        if (EmptyUtils.isEmpty(infoList) || infoList.isEmpty()) {
            return;
        }
        AgreementInfoBean infoBean = infoList.get(0);
        String agreementHtml = AgreementUtil.getAgreementText(infoBean.getAgreementTitle());
        if (EmptyUtils.isEmpty(agreementHtml)) {
            return;
        }
        // The raw title, not the converted text, is stored under agreement_login_remind;
        // onRequestFinished later reads this key back.
        SharedPreferenceUtil.putString("agreement_login_remind", infoBean.getAgreementTitle());
        agreementView.setAgreementText(agreementHtml);
    }

    @Override
    public void showUserInfo(UserInformation userInfoBean) {
        if (userInfoBean != null) {
            // The user info is saved and a LOGIN event is posted before any screen is chosen, so
            // other screens hear of the login even when this one stays open.
            SaveInfoUtil.saveUserInfo(userInfoBean);
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));

            // is_weixin_login picks between two branches that differ only when there is no next
            // step: this one just finishes, while the other opens the main screen first.
            if (SharedPreferenceUtil.getBoolean("is_weixin_login",
                    false)) {
                if (loginResponse == null) {
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    finish();
                    return;
                }
                // Only hasNext equal to 1 counts as a pending step; any other value takes the
                // no-next-step path.
                if (loginResponse.getHasNext() == 1) {
                    // 有下一步
                    int nextStep = loginResponse.getNextStep();
                    switch (nextStep) {
                        case 1:
                            // Next step 1 opens set-password with empty arguments in set mode and
                            // closes this screen.
                            startActivity(SetPasswordActivity.createIntent(this, "", "", SetPasswordActivity.PASS_TYPE_SET));
                            finish();
                            break;
                        case 2:
                            // Next step 2 leaves this screen open; the bind screen is opened with
                            // request code 2, and onActivityResult closes this screen when it
                            // returns RESULT_OK.
                            startActivityForResult(ThirdLoginBindActivity.newIntent(this,
                                    userInfoBean.getDkaUserId(), false), 2);
                            break;
                        case 3:
                            // Next step 3 and the default case open another screen without calling
                            // finish, so this screen stays in the back stack.
                            startActivity(UserSetInfoActivity.newSetInfoIntent(this));
                            break;
                        default:
                            ARouter.getInstance().build("/dkzs/main").navigation();
                            break;
                    }
                } else {
                    // 没有下一步
                    finish();
                }
            } else {
                if (loginResponse == null) {
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    finish();
                    return;
                }
                if (loginResponse.getHasNext() == 1) {
                    // 有下一步
                    int nextStep = loginResponse.getNextStep();
                    switch (nextStep) {
                        case 1:
                            startActivity(SetPasswordActivity.createIntent(this, "", "", SetPasswordActivity.PASS_TYPE_SET));
                            finish();
                            break;
                        case 2:
                            startActivityForResult(ThirdLoginBindActivity.newIntent(this,
                                    userInfoBean.getDkaUserId(), false), 2);
                            break;
                        case 3:
                            startActivity(UserSetInfoActivity.newSetInfoIntent(this));
                            break;
                        default:
                            ARouter.getInstance().build("/dkzs/main").navigation();
                            break;
                    }
                } else {
                    // 没有下一步
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    finish();
                }
            }
        }
    }

    /**
     * Errors, login success, login error and failure callbacks here are left empty; errors from
     * these presenters show nothing on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginError(String msg) {

    }

    @Override
    public void onLoginResponse(LoginResponse loginResponse) {
        // The reply is stored before the null check, so a null reply also clears any earlier one
        // and showUserInfo will then go straight to main.
        this.loginResponse = loginResponse;
        if (loginResponse == null) {
            return;
        }
        if (loginResponse.getHasNext() == 1) {
            // 有下一步
            dismissLoading();
            int nextStep = this.loginResponse.getNextStep();
            switch (nextStep) {
                case 1:
                    // The token is saved before user info is requested, so the user info request
                    // can run with the new token.
                    SaveInfoUtil.saveLoginInfo(loginResponse.getToken(),
                            loginResponse.getDkaUserId(), "", true);

                    showLoadingDialog();
                    // Step 1 fetches user info itself instead of going through showUserInfo, then
                    // opens set-password and closes this screen, so the stored reply is never
                    // checked again.
                    userInfoGetPresenter.subscribeUserInfo("1",
                            new BaseObserver<UserInformation>() {
                        @Override
                        public void onSuccess(UserInformation userInformation) {
                            dismissLoading();
                            if (userInformation == null) {
                                return;
                            }
                            SaveInfoUtil.saveUserInfo(userInformation);
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                            startActivity(SetPasswordActivity.createIntent(
                                    LoginSelectActivity.this, "", "", SetPasswordActivity.PASS_TYPE_SET));
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, ResponseBean<UserInformation> errorResponse) {
                            dismissLoading();
                            // If the user info fetch fails, the saved user data is cleared so the
                            // half-finished login does not stay saved, and the screen stays open.
                            SharedPreferenceUtil.clearUserData();
                        }
                    });
                    break;
                case 2:
                    // Step 2 saves no token; the bind screen gets only the user id from the reply
                    // and is opened for result code 2.
                    startActivityForResult(ThirdLoginBindActivity.newIntent(this,
                            this.loginResponse.getDkaUserId(), false), 2);
                    break;
                case 3:
                    // Step 3 follows the same steps as step 1 but opens the profile setup screen
                    // instead of set-password.
                    SaveInfoUtil.saveLoginInfo(loginResponse.getToken(),
                            loginResponse.getDkaUserId(), "", true);

                    showLoadingDialog();
                    userInfoGetPresenter.subscribeUserInfo("1",
                            new BaseObserver<UserInformation>() {
                        @Override
                        public void onSuccess(UserInformation userInformation) {
                            dismissLoading();
                            if (userInformation == null) {
                                return;
                            }
                            SaveInfoUtil.saveUserInfo(userInformation);
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                            startActivity(UserSetInfoActivity.newSetInfoIntent(
                                    LoginSelectActivity.this));
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, ResponseBean<UserInformation> errorResponse) {
                            dismissLoading();
                            SharedPreferenceUtil.clearUserData();
                        }
                    });
                    break;
                default:
                    // Unknown next-step values open the main screen without saving the token or
                    // closing this screen.
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    break;
            }
        } else {
            // With no next step the token is saved and user info is loaded; the result is handled
            // by showUserInfo, which reads the reply stored above.
            SaveInfoUtil.saveLoginInfo(loginResponse.getToken(),
                    loginResponse.getDkaUserId(), "", true);
            userInfoGetPresenter.loadUserInfo();
        }
    }

    @Override
    public void onLoginFailed(String message, int requestCode) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bind screen (request code 2) returns RESULT_OK once the phone is bound and the user logged in.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, from any path, plays the slide-out-to-bottom animation in place of the
        // default one, matching the slide-in set in onCreate.
        overridePendingTransition(0, R.anim.out_to_bottom);
    }

    @Override
    public void onRequestFinished() {
        // Fills the agreement view with the title saved by onAgreementLoaded, or with the string
        // resource when nothing is saved yet.
        String loginRemindText = SharedPreferenceUtil.getStringWithDefault(
                "agreement_login_remind", "");
        if (TextUtils.isEmpty(loginRemindText)) {
            loginRemindText = getResources().
                    getString(R.string.agreement_release_login_desc);
        }
        agreementView.setAgreementText(loginRemindText);
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        } else if (v == wxLoginMode) {
            checkAgreementThenLogin();
        } else if (v == codeLoginMode) {
            // SMS-code and password login both go to the same login route, told apart by
            // is_code_login, and pass on the current checkbox state so the next screen can start
            // with the same choice.
            ARouter.getInstance().build("/dkzs/login")
                    .withBoolean("is_code_login", true)
                    .withBoolean("is_agreement_select", agreementView.isAgreementSelected())
                    .navigation();

            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            statisticsDataBean.setClickTag("loginVerifyClick");
            StatisticsRoomManager.getInstance(this).recordClickEvent(statisticsDataBean);

            // The screen closes after opening the login form, so going back from that form does
            // not return here.
            finish();
        } else if (v == passwordLoginMode) {
            ARouter.getInstance().build("/dkzs/login")
                    .withBoolean("is_code_login", false)
                    .withBoolean("is_agreement_select", agreementView.isAgreementSelected())
                    .navigation();

            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            statisticsDataBean.setClickTag("loginPasswordClick");
            StatisticsRoomManager.getInstance(this).recordClickEvent(statisticsDataBean);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate so that it applies to this screen's
        // opening.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.alpha_from1_to1_d300);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select);
        // titleLayout comes from BaseActivity; this screen hides it and uses its own close button.
        titleLayout.setVisibility(View.GONE);

        // 修改首次打开标记
        SharedPreferenceUtil.putBoolean(SharedPreferenceUtil.IS_FIRST_OPEN, false);

        closeButton = findViewById(R.id.iv_close);
        wxLoginMode = findViewById(R.id.lmv_wx_login);
        codeLoginMode = findViewById(R.id.lmv_code_login);
        passwordLoginMode = findViewById(R.id.lmv_password_login);
        agreementLayout = findViewById(R.id.ll_agreement_layout);
        agreementView = findViewById(R.id.agreement_view);
        oneTapLoginButton = findViewById(R.id.btn_one_tap_login);

        closeButton.setOnClickListener(this);
        wxLoginMode.setOnClickListener(this);
        codeLoginMode.setOnClickListener(this);
        passwordLoginMode.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        // One-tap login uses a method reference, so it does not go through onClick.
        oneTapLoginButton.setOnClickListener(this::oneTapLogin);

        // The presenters must exist before loadAgreementSwitch below, which calls
        // agreementPresenter at once.
        agreementPresenter = new AgreementPresenter(this, this);
        loginPresenter = new LoginPresenter(this, this);
        userInfoGetPresenter = new UserInfoGetPresenter(this, this);

        loadAgreementSwitch();

        // 标记上次使用的登录方式
        if (SharedPreferenceUtil.getBoolean("is_weixin_login", false)) {
            wxLoginMode.applyState(true, false);
        } else {
            int loginTag = SharedPreferenceUtil.getIntWithDefault("code_login_tag", -1);
            if (loginTag == 0) {
                codeLoginMode.setShowLast(true);
            } else if (loginTag == 1) {
                passwordLoginMode.setShowLast(true);
            } else if (loginTag == 2) {
                // The last-used label for one-tap is a child of the one-tap button and is found
                // through that button's own view tree.
                View lastTimeText = oneTapLoginButton.findViewById(R.id.tv_last_time);
                lastTimeText.setVisibility(View.VISIBLE);
            }
        }

        // For every channel except huawei the checkbox is set from is_logged_in; on huawei it
        // keeps the state set by its layout.
        if (!TextUtils.equals(AppUtils.getChannel(this), "huawei")) {
            // 同步协议勾选状态
            boolean isAgreementSelect = SharedPreferenceUtil.getBoolean(
                    "is_logged_in", false);
            agreementView.setAgreementSelect(isAgreementSelect);
        }
    }
}
