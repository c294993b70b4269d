/*
 * Runs a password-recovery screen where the user enters a phone number, requests an SMS code, and
 * then either verifies the code and moves on to setting a new password, or logs in with the code.
 * Text watchers and the shared remainingSeconds countdown decide when the send-code and next
 * buttons are enabled. onCodeSent records the server's registered flag in flowStep, and onClick
 * branches on it to call the check-code presenter or the login presenter. A successful login saves
 * credentials, loads the user profile, and routes on from showUserInfo.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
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
import com.alraren.ruizhidian.asurface.iview.LoginView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CodeCheckPresenter;
import com.alraren.ruizhidian.presenter.CodePresenter;
import com.alraren.ruizhidian.presenter.LoginPresenter;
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

public class ForgetPasswordActivity extends BaseActivity implements CodeView, CodeCheckView,
        LoginView, UserInfoGetView, View.OnClickListener {
    private FittleAccountNumEditText accountNumEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    private TextView nextButton;
    private TextView remindView;
    private TextView remindErrorView;
    private View verifyLine;
    private View accountLine;
    private ImageView clearAccountIcon;
    private ImageView clearCodeIcon;
    private CodePresenter codePresenter;
    private CodeCheckPresenter codeCheckPresenter;
    private LoginPresenter loginPresenter;
    private UserInfoGetPresenter userInfoPresenter;
    private LoginResponse loginResponse;
    private boolean showBack;
    /**
     * Only one timer runs at a time; onCodeSent cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private TimeCount countDownTimer;
    /**
     * Seconds left in the resend cooldown, written only by TimeCount; zero or less means the
     * send-code button may be enabled.
     */
    private int remainingSeconds;
    /**
     * Starts at 2, which onClick treats as "no code requested yet". onCodeSent overwrites it with
     * the registered flag: 1 means verify the code, 0 means log in by code.
     */
    private int flowStep = 2;

    private void clearCodeText(View v) {
        codeEdit.setText("");
    }

    /**
     * Called on every edit of either field, so an account that passes isValidAccount but fails
     * isValidMobile shows the toast again on each keystroke. The next button depends only on the
     * code's format, while the send-code button also waits for the cooldown to end.
     */
    private void updateButtonStates(String phoneNumber, String verificationCode) {
        boolean accountOk = PhoneUtil.isValidAccount(phoneNumber);
        if (accountOk) {
            boolean phoneOk = PhoneUtil.isValidMobile(phoneNumber);
            if (phoneOk) {
                sendCodeButton.setEnabled(remainingSeconds <= 0);
                boolean codeOk = PhoneUtil.isValidCode(verificationCode);
                nextButton.setEnabled(codeOk);
                return;
            }
            ToastUtils.showToast("请输入正确的手机号");
            sendCodeButton.setEnabled(false);
            nextButton.setEnabled(false);
            return;
        }
        sendCodeButton.setEnabled(false);
        nextButton.setEnabled(false);
    }

    /**
     * Each watcher re-reads both fields because the button state depends on the pair. The clear
     * icons change only while their field has focus; the focus listeners handle hiding them when
     * focus is lost.
     */
    private void bindListeners() {
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        accountNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = accountNumEdit.getText().toString().trim();
                String verificationCode = codeEdit.getText().toString().trim();
                updateButtonStates(phoneNumber, verificationCode);
                int typed = s.toString().trim().length();
                if (accountNumEdit.isFocused()) {
                    clearAccountIcon.setVisibility(typed > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = accountNumEdit.getText().toString().trim();
                String verificationCode = s.toString().trim();
                updateButtonStates(phoneNumber, verificationCode);
                int typed = verificationCode.length();
                if (codeEdit.isFocused()) {
                    clearCodeIcon.setVisibility(typed > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        accountNumEdit.setOnFocusChangeListener((v, focused) -> onAccountFocusChanged(v, focused));
        codeEdit.setOnFocusChangeListener((v, focused) -> onCodeFocusChanged(v, focused));
        clearAccountIcon.setOnClickListener(v -> clearAccountText(v));
        clearCodeIcon.setOnClickListener(v -> clearCodeText(v));
    }

    /**
     * Must run before bindListeners, which dereferences these views.
     */
    private void initView() {
        accountNumEdit = findViewById(R.id.account_edit_view);
        codeEdit = findViewById(R.id.code_edit_view);
        sendCodeButton = findViewById(R.id.code_view);
        remindView = findViewById(R.id.remind_view);
        remindErrorView = findViewById(R.id.remind_error_view);
        nextButton = findViewById(R.id.next_btn);
        verifyLine = findViewById(R.id.view_line_verify);
        accountLine = findViewById(R.id.view_line_number);
        clearAccountIcon = findViewById(R.id.iv_clear_number);
        clearCodeIcon = findViewById(R.id.iv_clear_code);
    }

    /**
     * The extra keys must match those read in readIntentExtras.
     */
    public static Intent createIntent(Context ctx, String phoneNumber, boolean isShowBack) {
        Intent intent = new Intent(ctx, ForgetPasswordActivity.class);
        intent.putExtra("accountNum", phoneNumber);
        intent.putExtra("isShowBack", isShowBack);
        return intent;
    }

    /**
     * Runs after bindListeners, so setText fires the account watcher and the buttons start in the
     * right state for a prefilled number. The selection call puts the cursor at the end of the
     * number.
     */
    private void readIntentExtras() {
        String phoneNumber = getIntent().getStringExtra("accountNum");
        showBack = getIntent().getBooleanExtra("isShowBack", false);
        accountNumEdit.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(phoneNumber)) {
            accountNumEdit.setText(phoneNumber);
            accountNumEdit.setSelection(phoneNumber.length());
        }
    }

    /**
     * When focused, the underline switches to the darker colour, and the clear icon shows only if
     * the field is also non-empty. onCodeFocusChanged below applies the same rule to the code
     * field.
     */
    private void onAccountFocusChanged(View v, boolean focused) {
        accountLine.setBackgroundColor(
                focused ? ContextCompat.getColor(v.getContext(), R.color.rgb333333)
                        : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean hasWatcher = focused && !TextUtils.isEmpty(accountNumEdit.getText());
        clearAccountIcon.setVisibility(hasWatcher ? View.VISIBLE : View.GONE);
    }

    private void onCodeFocusChanged(View v, boolean focused) {
        verifyLine.setBackgroundColor(
                focused ? ContextCompat.getColor(v.getContext(), R.color.rgb333333)
                        : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean hasWatcher = focused && !TextUtils.isEmpty(codeEdit.getText());
        clearCodeIcon.setVisibility(hasWatcher ? View.VISIBLE : View.GONE);
    }

    private void clearAccountText(View v) {
        accountNumEdit.setText("");
    }

    @Override
    public String getPageTag() {
        return "forgetPasId";
    }

    @Override
    public void onLoginSuccess(LoginResponse bean) {
        loginResponse = bean;
        if (bean != null) {
            SaveInfoUtil.saveLoginInfo(bean.getToken(), bean.getDkaUserId(),
                    accountNumEdit.getText().toString().trim(), false);
            // Resets the shared-preference flag to 0 after saving the token, user id and trimmed
            // phone number.
            SharedPreferenceUtil.putInt("code_login_tag", 0);
        }
        userInfoPresenter.loadUserInfo();
    }

    @Override
    public void onLoginError(String errorMessage) {
        dismissLoading();
        remindErrorView.setText(errorMessage);
    }

    @Override
    public void onLoginFailed(String errorMessage, int code) {
        dismissLoading();
        remindErrorView.setText(errorMessage);
    }

    @Override
    public void onCodeChecked(SuccessResponse response) {
        dismissLoading();
        remindErrorView.setText("");
        Intent intent = SetPasswordActivity.createIntent(this,
                accountNumEdit.getText().toString().trim(),
                codeEdit.getText().toString().trim(), SetPasswordActivity.PASS_TYPE_VERIFY);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started for a result that returns OK also closes this one.
        if (resultCode != Activity.RESULT_OK) return;
        finish();
    }

    @Override
    public void onClick(View v) {
        remindView.setVisibility(View.INVISIBLE);
        remindErrorView.setText("");
        String phoneNumber = accountNumEdit.getText().toString().trim();
        String verificationCode = codeEdit.getText().toString().trim();
        EditTextUtils.hideSoftInput(this, accountNumEdit);
        int id = v.getId();
        if (id == R.id.code_view) {
            if (NetUtils.isNetworkAvailable(this)) {
                showLoadingDialog();
                codePresenter.requestCode(phoneNumber, CodePresenter.TYPE_4);
            } else {
                ToastUtils.showResToast(R.string.net_error);
            }
        } else if (id == R.id.next_btn) {
            // The next button can be enabled before any code is sent, so the default flowStep of 2
            // falls to the error branch instead of calling a presenter.
            if (flowStep == 1) {
                showLoadingDialog();
                codeCheckPresenter.checkCode(phoneNumber, verificationCode, CodePresenter.TYPE_4);
            } else if (flowStep == 0) {
                showLoadingDialog();
                loginPresenter.loginByCode(phoneNumber, verificationCode);
            } else {
                remindErrorView.setText("请先获取验证码");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
        bindListeners();
        readIntentExtras();
        codePresenter = new CodePresenter(this, this);
        codeCheckPresenter = new CodeCheckPresenter(this, this);
        loginPresenter = new LoginPresenter(this, this);
        userInfoPresenter = new UserInfoGetPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCheckError(String errorMessage) {
        dismissLoading();
        remindErrorView.setText(errorMessage);
    }

    @Override
    public void onCodeError(String errorMessage) {
        dismissLoading();
        remindErrorView.setText(errorMessage);
    }

    /**
     * An inner class, so it writes the activity's remainingSeconds and send-code button directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Repeats onTick's end-of-countdown handling: the button is re-enabled only if the current
         * number still passes both phone checks.
         */
        @Override
        public void onFinish() {
            remainingSeconds = 0;
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(getString(R.string.regain_two));
            String phoneNumber = accountNumEdit.getText().toString().trim();
            if (PhoneUtil.isValidAccount(phoneNumber)) {
                boolean phoneOk = PhoneUtil.isValidMobile(phoneNumber);
                sendCodeButton.setEnabled(phoneOk);
            } else {
                sendCodeButton.setEnabled(false);
            }
        }

        /**
         * Subtracting 1 makes the shown count one below the whole seconds left. For example, at
         * 59050 ms it computes 59050/1000 − 1 = 58. At 1050 ms it gives 0, so the button is
         * released before onFinish runs.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            remainingSeconds = (int) (millisUntilFinished / 1000 - 1);
            if (remainingSeconds > 0) {
                sendCodeButton.setEnabled(false);
                sendCodeButton.setText(remainingSeconds + getString(R.string.second));
            } else {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getString(R.string.regain_two));
                String phoneNumber = accountNumEdit.getText().toString().trim();
                if (PhoneUtil.isValidAccount(phoneNumber)) {
                    boolean phoneOk = PhoneUtil.isValidMobile(phoneNumber);
                    sendCodeButton.setEnabled(phoneOk);
                } else {
                    sendCodeButton.setEnabled(false);
                }
                remainingSeconds = 0;
            }
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onCodeSent(CodeResponse bean) {
        dismissLoading();
        if (bean == null) return;
        ToastUtils.showToast("验证码已发送");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown runs for TimeUtil.defaultDelayMillis plus 50 ms and ticks every second.
        countDownTimer = new TimeCount(TimeUtil.defaultDelayMillis + 50, 1000);
        countDownTimer.start();
        flowStep = bean.getRegistered();
        // Only for a value other than 1 is the remindView hint made visible, with any old error
        // cleared.
        if (bean.getRegistered() != 1) {
            remindView.setVisibility(View.VISIBLE);
            remindErrorView.setText("");
        }
    }

    @Override
    public void onLoginResponse(LoginResponse bean) {
    }

    @Override
    public void showUserInfo(UserInformation bean) {
        dismissLoading();
        String phoneNumber = accountNumEdit.getText().toString().trim();
        if (bean == null) return;
        SaveInfoUtil.saveUserInfo(bean);
        if (loginResponse == null) {
            ARouter.getInstance().build("/dkzs/main").navigation();
            finish();
            return;
        }
        // The login event is posted before routing so other listeners learn of the login whatever
        // the next step is.
        EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
        // hasNext is 1 when the server asks for a follow-up step. Step 1 sets a password with an
        // empty code, step 2 opens account binding for result 2, step 3 opens profile setup, and
        // any other value goes to main. Without a follow-up step, the main route opens only when
        // showBack is false.
        if (loginResponse.getHasNext() == 1) {
            switch (loginResponse.getNextStep()) {
                case 1:
                    startActivity(SetPasswordActivity.createIntent(this, phoneNumber, "", SetPasswordActivity.PASS_TYPE_SET));
                    finish();
                    break;
                case 2:
                    startActivityForResult(
                            ThirdLoginBindActivity.newIntent(this, bean.getDkaUserId(), showBack), 2);
                    break;
                case 3:
                    startActivity(UserSetInfoActivity.newSetInfoIntent(this));
                    break;
                default:
                    ARouter.getInstance().build("/dkzs/main").navigation();
                    break;
            }
        } else if (!showBack) {
            ARouter.getInstance().build("/dkzs/main").navigation();
        }
        // Every path that reaches here reports OK and closes this screen, which lets the screen
        // that opened it react.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
