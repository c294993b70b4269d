/*
 * A login screen that signs a user in with an SMS code or a password from the login edit view, or
 * with WeChat through ThirdLoginUtil, and sends each request through LoginPresenter. The results
 * come back through the LoginView callbacks. These store the token with SaveInfoUtil and then
 * fetch the user profile. showUserInfo then uses the cached loginResponse's hasNext/nextStep to
 * open the main route, password setup, phone binding or profile setup. Alongside this, the screen
 * loads the agreement switch and text, and fetches protocol URLs when none are cached. It also
 * lifts the agreement row above the soft keyboard and fills SMS codes from the broadcast. onCreate
 * must read showBack before restoreLoginState runs, because loadAgreement branches on it.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.AgreementInfoView;
import com.alraren.ruizhidian.asurface.iview.AgreementSwitchView;
import com.alraren.ruizhidian.asurface.iview.ConfigView;
import com.alraren.ruizhidian.asurface.iview.LoginView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.AgreementResponse;
import com.alraren.ruizhidian.bean.ConfigBean;
import com.alraren.ruizhidian.bean.ConfigResponse;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.AgreementPresenter;
import com.alraren.ruizhidian.presenter.BaseObserver;
import com.alraren.ruizhidian.presenter.ConfigPresenter;
import com.alraren.ruizhidian.presenter.LoginPresenter;
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.AppUtils;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SMSUtil;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.SoftKeyBoardListener;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.utils.login.OneTapLoginHelper;
import com.alraren.ruizhidian.utils.share.ThirdLoginUtil;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.LoginEditView;
import com.alraren.ruizhidian.view.LoginModeView;
import com.alraren.ruizhidian.view.widget.dialog.CommonTipsDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen supporting code (SMS), password, one-tap and third-party (WeChat) authentication.
 * Integrates agreement checkbox, SMS broadcast receiver, and configuration loading.
 */
@Route(path = "/dkzs/login")
public class LoginCodeActivity extends BaseActivity implements LoginView, UserInfoGetView, ConfigView, AgreementInfoView, View.OnClickListener {
    public static final String KEY_LOGIN = "login";
    public static final String KEY_ACCOUNT_NUM = "accountNum";
    public static final String KEY_PASSWORD = "password";
    /**
     * Read from the "isShowBack" extra, defaulting to true. When true, the agreement row follows
     * the local AgreementUtil flag and a plain login only finishes. When false, the server switch
     * decides the row, and a finished login also opens the main route.
     */
    private boolean showBack;

    private LoginEditView loginEditView;
    private LoginPresenter loginPresenter;
    private UserInfoGetPresenter userInfoGetPresenter;
    private LinearLayout agreementLayout;
    private AgreementRemindView agreementRemindView;
    private AgreementPresenter agreementPresenter;
    private View oneTapLoginView;
    private SoftKeyBoardListener softKeyBoardListener;
    private LoginModeView loginModeView;
    /**
     * The last response from onLoginResponse. showUserInfo reads it to choose the next screen, and
     * null sends the user to the main route.
     */
    private LoginResponse loginResponse;
    private TextView rightText;
    private TextView forgetPasswordText;
    private ImageView closeImage;
    /**
     * True means SMS-code login and false means password login. login() overwrites it before each
     * request, because getPageTag and onLoginSuccess read it afterwards.
     */
    @Autowired(name = "is_code_login")
    public boolean isCodeLogin = true;
    /**
     * The initial state of the agreement checkbox. It is applied only when the channel is not
     * "huawei".
     */
    @Autowired(name = "is_agreement_select")
    public boolean isAgreementSelect = false;

    /** Receiver listening for SMS broadcast messages to auto-fill the verification code input. */
    private SMSReceiver smsReceiver;
    /**
     * Counts taps on the title. The fifth tap opens the environment switch screen and resets the
     * count to 0.
     */
    private int titleClickCount = 0;

    /**
     * Needs initView to have run first, or these fields are still null. Every view except one-tap
     * login is dispatched by id in onClick.
     */
    private void bindClickListeners() {
        closeImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
        loginModeView.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        oneTapLoginView.setOnClickListener(this::startOneTapLogin);
    }

    /**
     * Called from each onResume, so it relies on onCreate having built softKeyBoardListener. The
     * layout params are captured once, when the listener is created, and are then mutated in
     * place.
     */
    private void registerSoftKeyboardListener() {
        softKeyBoardListener.setKeyBoardListener(new SoftKeyBoardListener.IOnSoftKeyBoardChangeListener() {
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) agreementLayout.getLayoutParams();

            @Override
            public void onKeyBoardHidden(int height) {
                layoutParams.bottomMargin = 0;
                agreementLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyBoardShown(int height) {
                // A non-positive height is ignored, so the previous margin stays.
                if (height <= 0) {
                    return;
                }
                // With a keyboard height of 800, the agreement row gets an 800 bottom margin,
                // which keeps it visible above the keyboard.
                layoutParams.bottomMargin = height;
                agreementLayout.setLayoutParams(layoutParams);//键盘高度
            }
        });
    }

    /**
     * Tapping the title calls onTitleTap, which counts taps toward the environment switch.
     */
    private void bindTitleClick() {
        verticalContainer.findViewById(R.id.tv_title).setOnClickListener(this::onTitleTap);
    }

    private void initView() {
        closeImage = findViewById(R.id.iv_close);
        rightText = findViewById(R.id.tv_right_text);
        loginEditView = findViewById(R.id.login_edit_view);
        loginModeView = findViewById(R.id.lmv_wx_login);
        agreementLayout = findViewById(R.id.ll_agreement_layout);
        agreementRemindView = findViewById(R.id.agreement_view);
        forgetPasswordText = findViewById(R.id.tv_forget_password);
        oneTapLoginView = findViewById(R.id.btn_one_tap_login);
    }

    /**
     * Records the click tag as a statistics event through StatisticsRoomManager.
     */
    private void reportStatistics(String actionTag) {
        StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
        statisticsDataBean.setClickTag(actionTag);
        StatisticsRoomManager.getInstance(LoginCodeActivity.this).recordClickEvent(statisticsDataBean);
    }

    /**
     * Sets the "isShowBack" extra that onCreate reads. A launch without it, such as through the
     * route, gets true.
     */
    public static Intent createIntent(Context context, boolean showBack) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra("isShowBack", showBack);
        return intent;
    }

    /**
     * The agreement presenter is created once and reused for queryAgreement(2, ""), whose result
     * arrives in onAgreementLoaded. With showBack, the local flag decides whether the row shows.
     * Otherwise a server switch decides: a value of 1 or more, or a failed request, shows the row
     * and queries the text. A value of 0 makes the row INVISIBLE, so it keeps its space, and no
     * query is sent.
     */
    private void loadAgreement() {
        if (agreementPresenter == null) {
            agreementPresenter = new AgreementPresenter(LoginCodeActivity.this, LoginCodeActivity.this);
        }
        if (showBack) {
            boolean agreementEnabled = AgreementUtil.isAgreementEnabled();
            if (agreementEnabled) {
                agreementLayout.setVisibility(View.VISIBLE);
                agreementPresenter.queryAgreement(2, "");
            } else {
                agreementLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // This local presenter shadows the field, and it only serves querySwitch. The
            // callbacks reach the field through LoginCodeActivity.this.
            AgreementPresenter agreementPresenter = new AgreementPresenter(LoginCodeActivity.this);
            agreementPresenter.querySwitch(new AgreementSwitchView() {
                @Override
                public void onSwitchResult(int agreementSwitch) {
                    if (agreementSwitch >= 1) {
                        agreementLayout.setVisibility(View.VISIBLE);
                        LoginCodeActivity.this.agreementPresenter.queryAgreement(2, "");
                    } else {
                        agreementLayout.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSwitchFailed() {
                    // A failed switch request is treated as enabled, so the row is shown and the
                    // text is queried.
                    agreementLayout.setVisibility(View.VISIBLE);
                    LoginCodeActivity.this.agreementPresenter.queryAgreement(2, "");
                }
            });
        }
    }

    /**
     * Prefills the remembered account and marks the login method last used. The WeChat flag takes
     * precedence over "code_login_tag". onLoginSuccess writes 0 or 1 to that tag, and only 2 shows
     * the one-tap badge.
     */
    private void restoreLoginState() {
        loginEditView.setShowBack(showBack);
        String accountNum = SharedPreferenceUtil.getStringWithDefault("remember_number", "");
        if (!TextUtils.isEmpty(accountNum)) {
            loginEditView.setAccountNum(accountNum);
        }

        boolean isWXLogin = SharedPreferenceUtil.getBoolean("is_weixin_login", false);
        if (isWXLogin) {
            loginModeView.setShowLast(true);
        } else {
            int isCodeLogin = SharedPreferenceUtil.getIntWithDefault("code_login_tag", -1);
            if (isCodeLogin == 2) {//一键登录
                View view = oneTapLoginView.findViewById(R.id.tv_last_time);
                view.setVisibility(View.VISIBLE);
            }
        }
        loadAgreement();

        // On the "huawei" channel the checkbox keeps the agreement view's own default.
        String channelId = AppUtils.getChannel(LoginCodeActivity.this);
        if (!TextUtils.equals(channelId, "huawei")) {
            agreementRemindView.setAgreementSelect(isAgreementSelect);
        }
    }

    /**
     * Clicking rightText goes through onClick to setSwitchViews, which switches the login mode.
     */
    private void onTipsDialogConfirm(View view, CommonTipsDialog d) {
        rightText.performClick();
    }

    /**
     * Starts one-tap login directly, without the agreement check that guards the WeChat button.
     */
    private void startOneTapLogin(View view) {
        new OneTapLoginHelper().tryOneLogin(LoginCodeActivity.this, true);
    }

    /**
     * The count never resets on a timer, so five taps spread over any length of time still trigger
     * the switch.
     */
    private void onTitleTap(View view) {
        titleClickCount++;
        if (titleClickCount >= 5) {
            AppEnvironmentSwitchActivity.start(view.getContext());
            titleClickCount = 0;
        }
    }

    @Override
    public void onAgreementLoaded(AgreementResponse agreementResponse) {
        if (agreementResponse.getInfo() != null && !agreementResponse.getInfo().isEmpty()) {
            String releaseText = agreementResponse.getInfo().get(0).getAgreementTitle();
            if (EmptyUtils.isNotEmpty(releaseText)) {
                SharedPreferenceUtil.putString("agreement_login_remind", releaseText);
                agreementRemindView.setAgreementText(releaseText);
            }
        }
    }

    /**
     * Only hides the loading dialog, and the message is not shown.
     */
    @Override
    public void showError(String s) {
        dismissLoading();
    }

    /**
     * A password login sets "is_set_password". The token is saved together with the typed account
     * and a false flag, and "code_login_tag" records 0 for code or 1 for password. loadUserInfo
     * runs even when the response is null, and its result arrives in showUserInfo.
     */
    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        if (!isCodeLogin) {
            SharedPreferenceUtil.putBoolean("is_set_password", true);
        }
        this.loginResponse = loginResponse;
        if (loginResponse != null) {
            SaveInfoUtil.saveLoginInfo(loginResponse.getToken(), loginResponse.getDkaUserId(), loginEditView.getAccountCodeNum(), false);
            SharedPreferenceUtil.putInt("code_login_tag", isCodeLogin ? 0 : 1);
        }
        userInfoGetPresenter.loadUserInfo();
    }

    @Override
    public void onLoginError(String errorMsg) {
        dismissLoading();
        loginEditView.setRemindText(errorMsg);
    }

    /**
     * Error code 10008 opens a dialog whose confirm button switches the login mode through
     * onTipsDialogConfirm. Any other code is shown as inline remind text.
     */
    @Override
    public void onLoginFailed(String errorMsg, int errorCode) {
        dismissLoading();
        if (10008 == errorCode) {
            CommonTipsDialog tipsDialog = new CommonTipsDialog.Builder().setTitleText(errorMsg)
                    .setRightButtonListener((view, dialog) -> onTipsDialogConfirm(view, dialog))
                    .build();
            tipsDialog.show(getSupportFragmentManager(), LoginCodeActivity.class.getSimpleName());
        } else {
            loginEditView.setRemindText(errorMsg);
        }
    }

    /**
     * Reports a different tag for the code and password modes.
     */
    @Override
    public String getPageTag() {
        return isCodeLogin ? "verCodeId" : "pasCodeId";
    }

    /**
     * The field is set before the null check, so a null response clears any earlier one. When
     * hasNext is 1, steps 1 and 3 save the token, fetch the profile and go on to password setup or
     * profile setup. Step 2 opens phone binding, which onActivityResult closes on OK. Any other
     * step opens the main route without finishing. When hasNext is not 1, the token is saved and
     * the profile follows through showUserInfo.
     */
    @Override
    public void onLoginResponse(LoginResponse response) {
        loginResponse = response;
        if (response == null) {
            return;
        }
        if (response.getHasNext() == 1) {
            dismissLoading();
            int nextStep = loginResponse.getNextStep();
            switch (nextStep) {
                case 1:
                    // Unlike onLoginSuccess, this saves with an empty account and a true flag.
                    SaveInfoUtil.saveLoginInfo(response.getToken(), response.getDkaUserId(), "", true);
                    showLoadingDialog();
                    // On failure the stored user data is cleared and the screen stays open. On
                    // success the user is saved, LoginEvent.LOGIN is broadcast, and password setup
                    // opens before this screen finishes.
                    userInfoGetPresenter.subscribeUserInfo("1", new BaseObserver<UserInformation>() {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<UserInformation> responseBean) {
                            dismissLoading();
                            SharedPreferenceUtil.clearUserData();
                        }

                        @Override
                        public void onSuccess(UserInformation userInformationBean) {
                            dismissLoading();
                            if (userInformationBean == null) {
                                return;
                            }
                            SaveInfoUtil.saveUserInfo(userInformationBean);
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                            LoginCodeActivity.this.startActivity(SetPasswordActivity.createIntent(LoginCodeActivity.this, loginEditView.getAccountCodeNum(), "", SetPasswordActivity.PASS_TYPE_SET));
                            finish();
                        }
                    });
                    break;
                case 2:
                    Intent intent = ThirdLoginBindActivity.newIntent(this, loginResponse.getDkaUserId(), showBack);
                    // Request code 2 is matched in onActivityResult, which finishes this screen
                    // when binding returns RESULT_OK.
                    startActivityForResult(intent, 2);
                    break;
                case 3:
                    SaveInfoUtil.saveLoginInfo(response.getToken(), response.getDkaUserId(), "", true);
                    showLoadingDialog();
                    // Same as step 1, except that a successful fetch opens profile setup instead.
                    userInfoGetPresenter.subscribeUserInfo("1", new BaseObserver<UserInformation>() {
                        @Override
                        public void onFailure(Throwable e, ResponseBean<UserInformation> responseBean) {
                            dismissLoading();
                            SharedPreferenceUtil.clearUserData();
                        }

                        @Override
                        public void onSuccess(UserInformation userInformationBean) {
                            dismissLoading();
                            if (userInformationBean == null) {
                                return;
                            }
                            SaveInfoUtil.saveUserInfo(userInformationBean);
                            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                            LoginCodeActivity.this.startActivity(UserSetInfoActivity.newSetInfoIntent(LoginCodeActivity.this));
                            finish();
                        }
                    });
                    break;
                default:
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    break;
            }
        } else {
            SaveInfoUtil.saveLoginInfo(response.getToken(), response.getDkaUserId(), "", true);
            userInfoGetPresenter.loadUserInfo();
        }
    }

    /**
     * Every finish path, including the close button and the success paths, plays the
     * slide-out-to-bottom exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.out_to_bottom);
    }

    /**
     * Shows the cached agreement title, or the string resource when none has been cached yet.
     */
    @Override
    public void onRequestFinished() {
        String agreementRemind = SharedPreferenceUtil.getStringWithDefault("agreement_login_remind", "");
        if (TextUtils.isEmpty(agreementRemind)) {
            agreementRemind = getResources().getString(R.string.agreement_release_login_desc);
        }
        agreementRemindView.setAgreementText(agreementRemind);
    }

    /**
     * Only RESULT_OK for request code 1 or 2 closes the screen. Any other result leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1 || requestCode == 2) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EditTextUtils.hideKeyboard(LoginCodeActivity.this);
    }

    /**
     * The close button finishes the screen. WeChat login needs the agreement ticked when
     * agreements are enabled. tv_right_text switches the login mode, and tv_forget_password starts
     * the forget-password flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.lmv_wx_login:
                EditTextUtils.hideKeyboard(LoginCodeActivity.this);
                boolean agreementEnabled = AgreementUtil.isAgreementEnabled();
                if (agreementEnabled && !isAgreementChecked()) {
                    ToastUtils.showToast("请先阅读并同意协议");
                    return;
                }
                ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil();
                thirdLoginUtil.loginWithWx(LoginCodeActivity.this, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // A null map is ignored. The isFinishing check keeps a late callback from
                        // starting a login after the screen has begun closing.
                        if (map != null) {
                            String accessToken = map.get("accessToken");
                            String refreshToken = map.get("refreshToken");
                            String wechatUnionId = map.get("unionid");
                            String openId = map.get("openid");
                            if (!LoginCodeActivity.this.isFinishing()) {
                                showLoadingDialog();
                                loginPresenter.loginByThirdParty(accessToken, refreshToken, wechatUnionId, openId);
                                reportStatistics("loginWechatClick");
                            }
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
                break;
            case R.id.tv_forget_password:
                loginEditView.startForgetPassword();
                break;
            case R.id.tv_right_text:
                // onCreate makes the same call with 0L to set the initial state. A click passes
                // 500L.
                loginEditView.setSwitchViews(rightText, forgetPasswordText, 500L);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate, paired with the exit animation in
        // finish.
        overridePendingTransition(R.anim.in_from_bottom, R.anim.alpha_from1_to1_d300);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        titleLayout.setVisibility(View.GONE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        verticalContainer.setBackgroundColor(getResources().getColor(R.color.white));
        floatContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // Also stored in preferences under "isShowBack", so other code can read it later.
        showBack = getIntent().getBooleanExtra("isShowBack", true);
        SharedPreferenceUtil.putBoolean("isShowBack", showBack);
        initView();
        bindClickListeners();
        bindTitleClick();
        // Presenters are created only after this call, and loadAgreement builds its own
        // AgreementPresenter.
        restoreLoginState();
        loginPresenter = new LoginPresenter(this, this);
        userInfoGetPresenter = new UserInfoGetPresenter(LoginCodeActivity.this, LoginCodeActivity.this);
        String protocolUrl = SharedPreferenceUtil.getString("PROTOCOL_USER");
        String protocolPrivacy = SharedPreferenceUtil.getString("PROTOCOL_PRIVACY");
        // Config is loaded only when either protocol URL is missing. onConfigLoaded then caches
        // them, so later launches skip the request.
        if (TextUtils.isEmpty(protocolUrl) || TextUtils.isEmpty(protocolPrivacy)) {
            new ConfigPresenter(LoginCodeActivity.this, LoginCodeActivity.this).loadConfig();
        }
        softKeyBoardListener = new SoftKeyBoardListener(this);

        // Passes the inverse of isCodeLogin to the edit view.
        loginEditView.setLoginCode(!isCodeLogin);
        loginEditView.setSwitchViews(rightText, forgetPasswordText, 0L);
    }

    /**
     * Saves the code countdown so it can continue later. The receiver exists only if
     * onPermissionReady ran, hence the null check before unregistering.
     */
    @Override
    protected void onDestroy() {
        softKeyBoardListener.removeLayoutListener();
        loginEditView.saveCountdownState();
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSoftKeyboardListener();
    }

    /**
     * Creates and registers the SMS receiver only once permissions are ready, so that codes can be
     * auto-filled. Priority 1000 requests early delivery among ordered SMS receivers.
     */
    @Override
    public void onPermissionReady() {
        super.onPermissionReady();
        //注册receiver,接受广播
        smsReceiver = new SMSReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(1000);
        registerReceiver(smsReceiver, filter);
    }

    public boolean isAgreementChecked() {
        return agreementRemindView.isAgreementSelected();
    }

    /**
     * Hides loading, saves the user and broadcasts LoginEvent.LOGIN. A null loginResponse opens
     * the main route and finishes. When hasNext is 1, step 1 opens password setup and finishes,
     * and step 2 opens binding for result code 2. Step 3 and other steps open a screen but keep
     * this one. When hasNext is not 1, the main route opens only if showBack is false, and the
     * screen always finishes. For example, hasNext 1 with nextStep 2 shows binding, and this
     * screen waits for RESULT_OK.
     */
    @Override
    public void showUserInfo(UserInformation userInformationBean) {
        dismissLoading();
        if (userInformationBean == null) {
            return;
        }
        SaveInfoUtil.saveUserInfo(userInformationBean);
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
        boolean weixinLogin = SharedPreferenceUtil.getBoolean("is_weixin_login", false);
        if (weixinLogin) {
            if (loginResponse == null) {
                ARouter.getInstance().build("/dkzs/main").navigation();
                finish();
                return;
            }
            if (loginResponse.getHasNext() == 1) {
                switch (loginResponse.getNextStep()) {
                    case 1:
                        //设置密码
                        LoginCodeActivity.this.startActivity(SetPasswordActivity.createIntent(LoginCodeActivity.this, loginEditView.getAccountCodeNum(), "", SetPasswordActivity.PASS_TYPE_SET));
                        finish();
                        break;
                    case 2:
                        //帮定手机号
                        Intent intent = ThirdLoginBindActivity.newIntent(this, userInformationBean.getDkaUserId(), showBack);
                        startActivityForResult(intent, 2);
                        break;
                    case 3:
                        this.startActivity(UserSetInfoActivity.newSetInfoIntent(this));
                        break;
                    default:
                        ARouter.getInstance().build("/dkzs/main").navigation();
                        break;
                }
            } else {
                if (!showBack) {
                    ARouter.getInstance().build("/dkzs/main").navigation();
                }
                finish();
            }
        } else {
            if (loginResponse == null) {
                ARouter.getInstance().build("/dkzs/main").navigation();
                finish();
                return;
            }
            if (loginResponse.getHasNext() == 1) {
                switch (loginResponse.getNextStep()) {
                    case 1:
                        //设置密码
                        LoginCodeActivity.this.startActivity(SetPasswordActivity.createIntent(LoginCodeActivity.this, loginEditView.getAccountCodeNum(), "", SetPasswordActivity.PASS_TYPE_SET));
                        finish();
                        break;
                    case 2:
                        //帮定手机号
                        Intent intent = ThirdLoginBindActivity.newIntent(this, userInformationBean.getDkaUserId(), showBack);
                        startActivityForResult(intent, 2);
                        break;
                    case 3:
                        this.startActivity(UserSetInfoActivity.newSetInfoIntent(this));
                        break;
                    default:
                        ARouter.getInstance().build("/dkzs/main").navigation();
                        break;
                }
            } else {
                if (!showBack) {
                    ARouter.getInstance().build("/dkzs/main").navigation();
                }
                finish();
            }
        }
    }

    /**
     * Caches the five known protocol codes under their own names. Unknown codes are ignored, and a
     * repeated code overwrites the earlier value.
     */
    @Override
    public void onConfigLoaded(ConfigResponse response) {
        if (response == null || response.getInfo() == null || response.getInfo().isEmpty()) {
            return;
        }
        for (int i = 0; i < response.getInfo().size(); i++) {
            ConfigBean configBean = response.getInfo().get(i);
            if ("PROTOCOL_USER".equals(configBean.getConfigCode())) {
                //用户协议地址
                SharedPreferenceUtil.putString("PROTOCOL_USER", configBean.getConfigValue());
            } else if ("PROTOCOL_PROFILE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_PROFILE", configBean.getConfigValue());
            } else if ("PROTOCOL_COURSE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_COURSE", configBean.getConfigValue());
            } else if ("PROTOCOL_PRIVACY".equals(configBean.getConfigCode())) {
                //隐私协议地址
                SharedPreferenceUtil.putString("PROTOCOL_PRIVACY", configBean.getConfigValue());
            } else if ("PROTOCOL_WISDOM_LIFE".equals(configBean.getConfigCode())) {
                SharedPreferenceUtil.putString("PROTOCOL_WISDOM_LIFE", configBean.getConfigValue());
            }
        }
    }

    /**
     * Does nothing, so the protocol URLs stay missing and the next onCreate requests them again.
     */
    @Override
    public void onConfigError(String error) {
    }

    /**
     * An inner class, because it writes into the activity's loginEditView.
     */
    public class SMSReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接收并解析短信内容
            if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                // Whatever SMSUtil extracts from the broadcast is passed straight to the code
                // field.
                String code = SMSUtil.extractSmsCode(intent);
                loginEditView.setCode(code);
            }
        }
    }

    /**
     * isCodeLogin is set before the request because the callbacks read it later. In code mode the
     * second argument carries the SMS code to loginByCode. The statistics tag follows the chosen
     * mode.
     */
    public void login(String accountNum, String password, boolean useCodeLogin) {
        isCodeLogin = useCodeLogin;
        showLoadingDialog();
        if (isCodeLogin) {
            loginPresenter.loginByCode(accountNum, password);
        } else {
            loginPresenter.loginByPassword(accountNum, password);
        }
        reportStatistics(isCodeLogin ? "loginVerifyClick" : "loginPasswordClick");
    }
}
