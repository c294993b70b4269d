/*
 * Binds a phone number to an account that entered through a third-party login, identified by the
 * dkaUserId passed in through newIntent. The user types a mobile number and asks for a
 * verification code; the code response sets registeredState and starts a TimeCount countdown that
 * keeps the get-code button disabled. Next is only acted on once registeredState has become 0 or
 * 1, and it then calls ThirdLoginBindPresenter. On bind success the token is saved and user info
 * is fetched, and showUserInfo finally saves the profile, posts a login event, sets RESULT_OK and
 * routes to password setup or the main screen. Text watchers and the countdown both call
 * updateButtonStates, so the buttons follow input validity and countdownSeconds together.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.CodeCheckView;
import com.alraren.ruizhidian.asurface.iview.CodeView;
import com.alraren.ruizhidian.asurface.iview.ThirdLoginBindView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.StatisticsDataBean;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.db.room.StatisticsRoomManager;
import com.alraren.ruizhidian.presenter.CodePresenter;
import com.alraren.ruizhidian.presenter.ThirdLoginBindPresenter;
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.TimeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.FittleAccountNumEditText;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginBindActivity extends BaseActivity implements ThirdLoginBindView, CodeView, CodeCheckView, UserInfoGetView, View.OnClickListener {

    //手机号
    private FittleAccountNumEditText accountEdit;
    //验证码
    private EditText codeEdit;
    //验证码提醒
    private TextView remindErrorView;
    private TextView getCodeButton;
    private TextView nextButton;
    private View verifyLine;
    private View numberLine;
    private ImageView clearNumberIcon;
    private ImageView clearCodeIcon;

    private CodePresenter codePresenter;
    private ThirdLoginBindPresenter thirdLoginBindPresenter;
    /**
     * When false, a finished login with no further step also navigates to the main route before
     * closing.
     */
    private boolean showBackButton;
    /**
     * Read from the "dkaUserId" extra and sent with every bind request.
     */
    private String dkaUserId;
    private UserInfoGetPresenter userInfoGetPresenter;
    /**
     * Kept from onBindSuccess so showUserInfo can check hasNext and nextStep after the user-info
     * round trip.
     */
    private LoginResponse loginResponse;
    /**
     * Only one countdown runs at a time: onCodeSent cancels the previous timer before replacing
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Greater than zero only while a countdown is active, and updateButtonStates keeps the
     * get-code button disabled during that time.
     */
    private int countdownSeconds; // 倒计时剩余秒数

    public static final int DEFAULT_REGISTERED_STATE = 2;
    /**
     * Stays at 2 until onCodeSent overwrites it with the server's registered flag, so Next asks
     * for a code until one has been sent.
     */
    private int registeredState = DEFAULT_REGISTERED_STATE;

    private void clearCodeText(View view) {
        codeEdit.setText("");
    }

    /**
     * Get-code needs a valid mobile and no running countdown, while Next needs a valid mobile plus
     * a valid code. An account that passes isValidAccount but not isValidMobile disables both
     * buttons.
     */
    private void updateButtonStates(String accountNum, String code) {
        if (PhoneUtil.isValidAccount(accountNum)) {
            if (PhoneUtil.isValidMobile(accountNum)) {
                getCodeButton.setEnabled(countdownSeconds <= 0);
                nextButton.setEnabled(PhoneUtil.isValidCode(code));
            } else {
                getCodeButton.setEnabled(false);
                nextButton.setEnabled(false);
            }
        } else {
            getCodeButton.setEnabled(false);
            nextButton.setEnabled(false);
        }
    }

    private void bindListeners() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Each watcher reads the other field's current text so the button state is always computed
        // from both inputs.
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String accountNum = editable.toString().trim();
                String code = codeEdit.getText().toString().trim();
                updateButtonStates(accountNum, code);
                int length = accountNum.length();
                // The clear icon is only toggled while the field has focus, and the focus
                // listeners handle it otherwise.
                if (accountEdit.isFocused()) {
                    clearNumberIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String accountNum = accountEdit.getText().toString().trim();
                String code = editable.toString().trim();
                updateButtonStates(accountNum, code);
                int length = code.length();
                if (codeEdit.isFocused()) {
                    clearCodeIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        accountEdit.setOnFocusChangeListener((view, isFocused) -> onAccountFocusChanged(view, isFocused));
        codeEdit.setOnFocusChangeListener((view, isFocused) -> onCodeFocusChanged(view, isFocused));
        clearNumberIcon.setOnClickListener(view -> clearAccountText(view));
        clearCodeIcon.setOnClickListener(view -> clearCodeText(view));
    }

    private void initView() {
        accountEdit = findViewById(R.id.account_edit_view);
        codeEdit = findViewById(R.id.code_edit_view);
        remindErrorView = findViewById(R.id.remind_error_view);
        getCodeButton = findViewById(R.id.code_view);
        nextButton = findViewById(R.id.next_btn);
        verifyLine = findViewById(R.id.view_line_verify);
        numberLine = findViewById(R.id.view_line_number);
        clearNumberIcon = findViewById(R.id.iv_clear_number);
        clearCodeIcon = findViewById(R.id.iv_clear_code);
    }

    /**
     * Extras written here must match the keys read back in onCreate.
     */
    public static Intent newIntent(Context context, String dkaUserId, boolean isShowBack) {
        Intent intent = new Intent(context, ThirdLoginBindActivity.class);
        intent.putExtra("dkaUserId", dkaUserId);
        intent.putExtra("isShowBack", isShowBack);
        return intent;
    }

    private void trimAccountText() {
        accountEdit.getText().toString().trim();
    }

    /**
     * The underline is darker while focused, and the clear icon needs both focus and non-empty
     * text.
     */
    private void onAccountFocusChanged(View view, boolean isFocused) {
        numberLine.setBackgroundColor(isFocused
                ? ContextCompat.getColor(view.getContext(), R.color.rgb333333)
                : ContextCompat.getColor(view.getContext(), R.color.color5));
        boolean shouldShowClearButton = isFocused && !TextUtils.isEmpty(accountEdit.getText());
        clearNumberIcon.setVisibility(shouldShowClearButton ? View.VISIBLE : View.GONE);
    }

    private void onCodeFocusChanged(View view, boolean isFocused) {
        verifyLine.setBackgroundColor(isFocused
                ? ContextCompat.getColor(view.getContext(), R.color.rgb333333)
                : ContextCompat.getColor(view.getContext(), R.color.color5));
        boolean shouldShowClearButton = isFocused && !TextUtils.isEmpty(codeEdit.getText());
        clearCodeIcon.setVisibility(shouldShowClearButton ? View.VISIBLE : View.GONE);
    }

    private void clearAccountText(View view) {
        accountEdit.setText("");
    }

    @Override
    public void onBindError(String msg) {
        // Bind failures go to a toast, unlike code-check failures, which show inline in
        // remindErrorView.
        dismissLoading();
        ToastUtils.showToast(msg);
    }


    @Override
    public void showError(String msg) {
        dismissLoading();
    }

    @Override
    public void onCodeChecked(SuccessResponse response) {
        // Binds with the current field values and the same type argument 1 as the Next path,
        // without showing a loading dialog first.
        String accountNum = accountEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        thirdLoginBindPresenter.bindThirdLogin(accountNum, code, dkaUserId, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results close this screen, and only for request codes 1 or 2.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1 || requestCode == 2) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out clears stored user data instead of calling super, which discards any login
        // info saved by onBindSuccess.
        SharedPreferenceUtil.clearUserData();
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Every click hides the keyboard and clears the previous inline error before branching on
        // the view id.
        EditTextUtils.hideSoftInput(this, accountEdit);
        remindErrorView.setText("");
        String accountNum = accountEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        int resId = view.getId();

        if (resId == R.id.code_view) {
            // This path checks only for exactly 11 characters, separately from the PhoneUtil
            // checks that enable the button.
            if (accountNum.length() == 11) {
                if (NetUtils.isNetworkAvailable(this)) {
                    showLoadingDialog();
                    codePresenter.requestCode(accountNum, CodePresenter.TYPE_3);
                } else {
                    ToastUtils.showResToast(R.string.net_error);
                }
            } else {
                ToastUtils.showToast(getString(R.string.remind_phone));
            }
        } else if (resId == R.id.next_btn) {
            // The click is recorded before the state check, so a Next tap is logged even when it
            // only shows the prompt.
            StatisticsDataBean bean = new StatisticsDataBean();
            bean.setClickTag("bindingMobileNextClick");
            StatisticsRoomManager.getInstance(this).recordClickEvent(bean);
            // 0 and 1 are the only values that proceed. The default of 2 shows a prompt asking the
            // user to get a code first.
            if (registeredState == 1 || registeredState == 0) {
                showLoadingDialog();
                thirdLoginBindPresenter.bindThirdLogin(accountNum, code, dkaUserId, 1);
            } else {
                remindErrorView.setText("请先获取验证码");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login_bind);
        dkaUserId = getIntent().getStringExtra("dkaUserId");
        showBackButton = getIntent().getBooleanExtra("isShowBack", false);
        initView();
        bindListeners();
        trimAccountText();
        // Presenters are created after the views so their callbacks can safely touch the fields.
        codePresenter = new CodePresenter(this, this);
        thirdLoginBindPresenter = new ThirdLoginBindPresenter(this, this);
        userInfoGetPresenter = new UserInfoGetPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after the Activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCheckError(String msg) {
        dismissLoading();
        remindErrorView.setText(msg);
    }

    @Override
    public void onCodeError(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onBindSuccess(LoginResponse response) {
        dismissLoading();
        loginResponse = response;
        // Saving is skipped on a null response, but user info is still requested, and
        // loginResponse then stays null, so showUserInfo takes the no-next-step branch.
        if (response != null) {
            SaveInfoUtil.saveLoginInfo(response.getToken(), loginResponse.getDkaUserId(),
                    accountEdit.getText().toString().trim(), true);
        }
        userInfoGetPresenter.loadUserInfo();
    }


    @Override
    public void onCodeSent(CodeResponse response) {
        dismissLoading();
        ToastUtils.showToast("验证码已发送");
        // This flag decides whether Next is allowed, as tested in onClick.
        registeredState = response.getRegistered();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The extra 50 ms lets the first tick's whole-second division still reach the full count
        // despite scheduling delay. For example, a total of 60050 ms gives 60050 / 1000 - 1 = 59
        // on the first tick.
        countDownTimer = new TimeCount(TimeUtil.defaultDelayMillis + 50, 1000);
        countDownTimer.start();
    }

    @Override
    public void showUserInfo(UserInformation userInfoBean) {
        dismissLoading();
        // A null profile leaves the screen open with nothing saved or posted.
        if (userInfoBean != null) {
            SaveInfoUtil.saveUserInfo(userInfoBean);
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
            // Set before the first finish(): a result set after it never reaches the login screen.
            setResult(RESULT_OK);
            // hasNext 1 with nextStep 1 opens password setup for the bound number. hasNext 1 with
            // any other nextStep simply closes. Otherwise the main route is opened unless a back
            // button was requested.
            if (loginResponse != null && loginResponse.getHasNext() == 1) {
                if (loginResponse.getNextStep() == 1) {
                    startActivity(SetPasswordActivity.createIntent(this, accountEdit.getText().toString().trim(),
                            "", SetPasswordActivity.PASS_TYPE_SET));
                    finish();
                }
            } else {
                if (!showBackButton) {
                    ARouter.getInstance().build("/dkzs/main").navigation();
                }
            }
            finish();
        }
    }

    @Override
    public String getPageTag() {
        return "bindingMobileId";
    }


    /**
     * An inner, non-static class so the ticks can update the outer Activity's button and countdown
     * field.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { // 计时完毕时触发
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getString(R.string.regain_two));
            countdownSeconds = 0; // 更新全局秒钟变量

            String accountNum = accountEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            updateButtonStates(accountNum, code);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 计时过程显示
            // The displayed count is one less than the whole seconds remaining. For example, 4300
            // ms gives 4 - 1 = 3, and anything under 2000 ms gives 0 or less.
            countdownSeconds = (int) (millisUntilFinished / 1000 - 1); // 更新全局秒钟变量
            if (countdownSeconds > 0) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText(countdownSeconds + getString(R.string.second));
            } else {
                // Once the count reaches zero the button is restored here, a tick before onFinish
                // fires.
                getCodeButton.setEnabled(true);
                getCodeButton.setText(getString(R.string.regain_two));

                String accountNum = accountEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                updateButtonStates(accountNum, code);

                // Reset only after updateButtonStates has run, so this call still sees the
                // pre-reset value. A value of 0 or below leaves get-code enabled if the number is
                // valid, but a negative count would fail the check.
                countdownSeconds = 0; // 更新全局秒钟变量
            }
        }
    }
}
