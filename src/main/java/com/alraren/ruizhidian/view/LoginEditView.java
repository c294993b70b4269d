/*
 * Builds a login form with two panels that slide between each other: one for phone plus SMS code,
 * one for phone plus password. It keeps the panels' buttons and hints in step with what is typed.
 * Text watchers and focus listeners feed each edit into updateCodeLoginState or
 * updatePasswordLoginState, and the codeLogin flag decides which of the two acts. Tapping the code
 * button asks CodePresenter for a code; its onCodeSent callback starts a TimeCount, whose
 * remainingSeconds field relabels the button and keeps it disabled until the countdown ends. The
 * host context must be a LoginCodeActivity, and setSwitchViews must run before any mode switch
 * because it supplies the mode label and forgot-password link.
 */
package com.alraren.ruizhidian.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.ForgetPasswordActivity;
import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity;
import com.alraren.ruizhidian.asurface.iview.CodeView;
import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.presenter.CodePresenter;
import com.alraren.ruizhidian.utils.AgreementUtil;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.NumersUtil;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.TimeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

public class LoginEditView extends LinearLayout implements View.OnClickListener, CodeView {
    private LinearLayout codeContainer;
    private LinearLayout passwordContainer;
    private FittleAccountNumEditText accountCodeEdit;
    private TextView getCodeButton;
    private LoginCodeActivity loginCodeActivity;
    private TimeCount countDownTimer;
    private TextView remindText;
    private CodePresenter codePresenter;
    private FittleCodeNumEditText codeEdit;
    /**
     * Selects the active panel; true means SMS-code login. Each updater does nothing unless this
     * matches its mode, so typing in the hidden panel never touches the shared login button.
     */
    private boolean codeLogin = true;
    /**
     * Seconds left on the SMS countdown as last computed by TimeCount. While above zero, the code
     * button stays disabled even for a valid phone; zero means no countdown is running.
     */
    private int remainingSeconds;
    private ImageView clearSmsNumberIcon;
    private ImageView clearPasswordNumberIcon;
    private ImageView clearSmsCodeIcon;
    private ImageView clearPasswordCodeIcon;
    private TextView switchModeText;
    private Context context;
    /**
     * Duration of each panel slide in milliseconds; replaced by the value given to setSwitchViews.
     */
    private long animDuration = 500;
    private TextView forgetPasswordText;
    /**
     * Passed on to the forgot-password screen by startForgetPassword; set only through
     * setShowBack.
     */
    private boolean showBack;
    private View passwordNumberLine;
    private View passwordCodeLine;
    private View smsNumberLine;
    private View smsCodeLine;
    private FittleAccountNumEditText accountPassEdit;
    private EditText passwordEdit;
    private ImageView switchVisibilityIcon;
    private TextView loginButton;

    public LoginEditView(Context context) {
        this(context, null);
    }

    public LoginEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // This cast throws ClassCastException unless the view lives in a LoginCodeActivity, which
        // handles loading dialogs, login and the agreement check.
        loginCodeActivity = (LoginCodeActivity) context;
        // 加载XML文件并将其作为子视图添加进去
        LayoutInflater.from(context).inflate(R.layout.login_edit, this);
        // 获取子视图中的控件
        codeContainer = this.findViewById(R.id.code_container);
        passwordContainer = this.findViewById(R.id.password_container);
        accountPassEdit = this.findViewById(R.id.account_edit_pass_view);
        passwordEdit = this.findViewById(R.id.password_view);
        accountCodeEdit = this.findViewById(R.id.account_edit_code_view);
        codeEdit = this.findViewById(R.id.code_edit_view);
        getCodeButton = this.findViewById(R.id.code_view);
        remindText = this.findViewById(R.id.remind_view);
        loginButton = this.findViewById(R.id.login_btn);
        // 线条
        passwordNumberLine = this.findViewById(R.id.view_line_pw_number);
        passwordCodeLine = this.findViewById(R.id.view_line_pw_verify);
        smsNumberLine = this.findViewById(R.id.view_line_sm_number);
        smsCodeLine = this.findViewById(R.id.view_line_sm_verify);
        // 单个清除
        clearPasswordNumberIcon = this.findViewById(R.id.iv_clear_pw_number);
        clearPasswordCodeIcon = this.findViewById(R.id.iv_clear_pw_code);
        clearSmsNumberIcon = this.findViewById(R.id.iv_clear_sm_number);
        clearSmsCodeIcon = this.findViewById(R.id.iv_clear_sm_code);
        // 明文切换
        switchVisibilityIcon = this.findViewById(R.id.iv_switch_view);
        // Only the password field passes a visibility toggle icon; the other three pass null, so
        // updateFocusState has no toggle to show or hide for them.
        bindFocusListener(accountPassEdit, passwordNumberLine, clearPasswordNumberIcon, null);
        bindFocusListener(passwordEdit, passwordCodeLine, clearPasswordCodeIcon, switchVisibilityIcon);
        bindFocusListener(accountCodeEdit, smsNumberLine, clearSmsNumberIcon, null);
        bindFocusListener(codeEdit, smsCodeLine, clearSmsCodeIcon, null);
        // 清除点击事件
        clearPasswordNumberIcon.setOnClickListener(v -> clearPassNum(v));
        clearPasswordCodeIcon.setOnClickListener(v -> clearPassword(v));
        clearSmsNumberIcon.setOnClickListener(v -> clearAccountNum(v));
        clearSmsCodeIcon.setOnClickListener(v -> clearCode(v));

        // 明文暗文切换点击事件
        switchVisibilityIcon.setOnClickListener(v -> togglePasswordVisible(v));

        bindTextWatchers();
        // The presenter reports back through this view's onCodeSent and onCodeError.
        codePresenter = new CodePresenter(context, this);
        // passwordFilter is a field initializer, so it already ran after super() and before this
        // constructor reached initView, and is not null here.
        passwordEdit.setFilters(new InputFilter[]{passwordFilter});
    }

    private void clearPassNum(View v) {
        accountPassEdit.setText("");
    }

    private void clearPassword(View v) {
        passwordEdit.setText("");
    }

    private void clearAccountNum(View v) {
        accountCodeEdit.setText("");
    }

    private void clearCode(View v) {
        codeEdit.setText("");
    }

    private void togglePasswordVisible(View v) {
        switchVisibilityIcon(passwordEdit);
    }

    /**
     * Focus styling shared by all four fields: the underline is rgb333333 when focused and color5
     * otherwise. The clear icon, plus the toggle when given, shows only while the field is focused
     * and not empty, so leaving a filled field hides them.
     */
    private static void updateFocusState(View line, EditText edit, ImageView clearIcon,
                                         ImageView switchView, View v, boolean hasFocus) {
        line.setBackgroundColor(hasFocus
                ? ContextCompat.getColor(v.getContext(), R.color.rgb333333)
                : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean visible = hasFocus && !TextUtils.isEmpty(edit.getText());
        clearIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (EmptyUtils.isNotEmpty(switchView)) {
            switchView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Recomputes the SMS panel's hint, code button and login button from the trimmed inputs, and
     * does nothing in password mode. A number short of phone length gets no hint, only disabled
     * buttons; a full-length but invalid one gets the remind_phone hint.
     */
    private void updateCodeLoginState(String smsNumber, String smsCode) {
        if (codeLogin) {
            boolean hasPhoneLength = PhoneUtil.hasPhoneLength(smsNumber);
            if (hasPhoneLength) {
                boolean validPhoneNumber = PhoneUtil.isValidPhone(smsNumber);
                if (validPhoneNumber) {
                    remindText.setText("");
                    // A running countdown (remainingSeconds > 0) keeps the code button disabled
                    // even for a valid number; setEnabled is called only when the state actually
                    // changes.
                    if (!(remainingSeconds > 0)) {
                        if (!getCodeButton.isEnabled()) getCodeButton.setEnabled(true);
                    } else {
                        if (getCodeButton.isEnabled()) getCodeButton.setEnabled(false);
                    }
                    // Login needs both a valid phone and a code that passes PhoneUtil.isValidCode.
                    loginButton.setEnabled(PhoneUtil.isValidCode(smsCode));
                } else {
                    remindText.setText(context.getResources().getString(R.string.remind_phone));
                    if (getCodeButton.isEnabled()) getCodeButton.setEnabled(false);
                    loginButton.setEnabled(false);
                }
            } else {
                remindText.setText("");
                if (getCodeButton.isEnabled()) getCodeButton.setEnabled(false);
                loginButton.setEnabled(false);
            }
        }
    }

    private void bindFocusListener(EditText passNumber, View line, ImageView clearBtn, ImageView pwView) {
        passNumber.setOnFocusChangeListener((v, hasFocus) -> updateFocusState(line, passNumber, clearBtn, pwView, v, hasFocus));
    }

    // 密码输入拦截器
    private InputFilter.LengthFilter passwordFilter = new InputFilter.LengthFilter(18) {
        // Extends an 18-character LengthFilter. An insertion is rejected outright, with the
        // matching hint shown, if it is exactly one space or holds any character failing
        // NumersUtil.isPasswordChar. Otherwise the hint is cleared and the length cap trims the
        // insertion.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 过滤空格
            if (" ".contentEquals(source)) {
                // contentEquals compares the whole source, not the start..end range, so only an
                // insertion that is exactly one space lands here.
                remindText.setText(context.getResources().getString(R.string.remind_empty));
                return "";
            }
            // Returning empty drops the entire insertion, so pasting ten characters with one bad
            // character among them inserts none of them.
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (!NumersUtil.isPasswordChar(String.valueOf(c))) {
                    remindText.setText(context.getResources().getString(R.string.remind_password));
                    return "";
                }
            }
            remindText.setText("");
            // The parent length filter keeps the total at 18: with 16 characters present, pasting
            // 5 valid ones keeps only the first 2.
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };

    /**
     * Wires both buttons to onClick and adds one watcher per field. Each watcher also reads its
     * partner field, so editing either one re-evaluates the whole panel.
     */
    private void bindTextWatchers() {
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        accountCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String smsNumber = editable.toString().trim();
                final String smsCode = codeEdit.getText().toString().trim();
                updateCodeLoginState(smsNumber, smsCode);
                int length = smsNumber.length();
                // The clear icon is updated only while the field has focus; text set into an
                // unfocused field leaves the icon to the focus listener.
                if (accountCodeEdit.isFocused())
                    clearSmsNumberIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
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
            public void afterTextChanged(Editable editable) {
                final String smsNumber = accountCodeEdit.getText().toString().trim();
                final String smsCode = editable.toString().trim();
                updateCodeLoginState(smsNumber, smsCode);
                int length = smsCode.length();
                if (codeEdit.isFocused())
                    clearSmsCodeIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });

        accountPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String accountNumber = editable.toString().trim();
                final String password = passwordEdit.getText().toString().trim();
                updatePasswordLoginState(accountNumber, password);
                int length = accountNumber.length();
                if (accountPassEdit.isFocused())
                    clearPasswordNumberIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String accountNumber = accountPassEdit.getText().toString().trim();
                // The password is not trimmed here, unlike the account numbers, so spaces count
                // toward isValidPassword.
                final String password = editable.toString();
                updatePasswordLoginState(accountNumber, password);
                int length = password.length();
                if (passwordEdit.isFocused()) {
                    clearPasswordCodeIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                    switchVisibilityIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Password-mode counterpart of updateCodeLoginState; it does nothing while codeLogin is true.
     * It never clears remindText, so a remind_phone hint stays until the password filter or a mode
     * switch overwrites it.
     */
    private void updatePasswordLoginState(String accountPass, String password) {
        if (!codeLogin) {
            boolean hasPhoneLength = PhoneUtil.hasPhoneLength(accountPass);
            if (hasPhoneLength) {
                boolean validPhoneNumber = PhoneUtil.isValidPhone(accountPass);
                if (validPhoneNumber) {
                    if (PhoneUtil.isValidPassword(password)) {
                        loginButton.setEnabled(true);
                    } else {
                        loginButton.setEnabled(false);
                    }
                } else {
                    remindText.setText(context.getResources().getString(R.string.remind_phone));
                    loginButton.setEnabled(false);
                }
            } else {
                loginButton.setEnabled(false);
            }
        }
    }

    /**
     * Drives the code button's countdown label and hands control back to updateCodeLoginState once
     * time runs out. It is started by onCodeSent and cancelled by saveCountdownState or by a newer
     * onCodeSent.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The button is enabled unconditionally here, and in SMS mode updateCodeLoginState may
            // disable it again for an invalid number.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(context.getString(R.string.regain_two));
            if (codeLogin) {
                final String smsNumber = accountCodeEdit.getText().toString().trim();
                final String smsCode = codeEdit.getText().toString().trim();
                // Reset before re-validating, so updateCodeLoginState sees no running countdown.
                remainingSeconds = 0;
                updateCodeLoginState(smsNumber, smsCode);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds minus one: for example, millisUntilFinished 5050 gives 5 - 1 = 4, and
            // anything below 1000 ms gives -1.
            remainingSeconds = (int) (millisUntilFinished / 1000 - 1);
            if (remainingSeconds > 0) {
                if (getCodeButton.isEnabled()) getCodeButton.setEnabled(false);
                getCodeButton.setText(remainingSeconds + context.getString(R.string.second));
            } else {
                // Reached one tick before onFinish, once 1999 ms or less remain (1999/1000 - 1 =
                // 0), so the button unlocks early; a negative count is clamped to zero just after.
                if (!getCodeButton.isEnabled()) getCodeButton.setEnabled(true);
                getCodeButton.setText(context.getString(R.string.regain_two));
                if (codeLogin) {
                    final String smsNumber = accountCodeEdit.getText().toString().trim();
                    final String smsCode = codeEdit.getText().toString().trim();
                    updateCodeLoginState(smsNumber, smsCode);
                }
                remainingSeconds = 0;
            }
        }
    }

    /**
     * Flips the field between masked and plain text and marks the toggle icon selected while the
     * text is readable. It then puts the cursor back at the end of any text.
     */
    private void switchVisibilityIcon(EditText editText) {
        int length = editText.getText().length();
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            switchVisibilityIcon.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            switchVisibilityIcon.setSelected(false);
        }
        if (length > 0) editText.setSelection(length);
    }

    /**
     * Flips codeLogin, relabels the toggle and login button, copies the trimmed number into the
     * panel being entered, and starts the slide. codeLogin is flipped before the copy so the
     * copied text's watcher runs the new mode's updater. It throws NullPointerException if
     * setSwitchViews has not supplied switchModeText and forgetPasswordText.
     */
    private void switchLoginMode() {
        String smsNumber = accountCodeEdit.getText().toString().trim();
        String passNumber = accountPassEdit.getText().toString().trim();
        EditTextUtils.hideKeyboard(context, accountCodeEdit);
        remindText.setText("");
        if (codeLogin) {
            codeLogin = false;
            switchModeText.setText("短信登录");
            loginButton.setText("登录");
            accountPassEdit.setText(smsNumber);
            if (!TextUtils.isEmpty(smsNumber)) {
                accountPassEdit.setSelection(smsNumber.length());
            }
            forgetPasswordText.setVisibility(VISIBLE);
        } else {
            codeLogin = true;
            switchModeText.setText("密码登录");
            loginButton.setText("登录/注册");
            accountCodeEdit.setText(passNumber);
            if (!TextUtils.isEmpty(passNumber)) {
                accountCodeEdit.setSelection(passNumber.length());
            }
            forgetPasswordText.setVisibility(GONE);
        }
        animateSwitch(codeLogin);
    }

    /**
     * Opens the forgot-password screen with the trimmed password-mode account and showBack; the
     * result returns to LoginCodeActivity under request code 1.
     */
    public void startForgetPassword() {
        String accountNumber = accountPassEdit.getText().toString().trim();
        // 停掉键盘
        EditTextUtils.hideKeyboard(context, accountPassEdit);
        Intent intent = ForgetPasswordActivity.createIntent(context, accountNumber, showBack);
        loginCodeActivity.startActivityForResult(intent, 1);
    }

    /**
     * Fills both panels' account fields, each with the cursor at its end, so either mode shows the
     * number; the watchers re-evaluate whichever mode is active.
     */
    public void setAccountNum(String number) {
        accountCodeEdit.setText(number);
        accountPassEdit.setText(number);
        if (!TextUtils.isEmpty(number)) {
            accountCodeEdit.setSelection(number.length());
            accountPassEdit.setSelection(number.length());
        }
    }

    /**
     * Stops the countdown and stores what is left in milliseconds together with the current
     * wall-clock time; for example, 42 seconds left stores 42000. Afterwards the timer field is
     * null.
     */
    public void saveCountdownState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        SharedPreferenceUtil.putInt("code_remainder_time", 1000 * remainingSeconds);
        SharedPreferenceUtil.putLong("code_exit_time",
                System.currentTimeMillis());
    }

    /**
     * Slides both panels horizontally by one screen width at once. Toward SMS mode, the code panel
     * enters from the right while the password panel leaves to the left; otherwise the reverse
     * happens. The work is posted to codeContainer's queue, so it runs after the current call
     * returns.
     */
    public void animateSwitch(boolean ToToVerificationCode) {
        codeContainer.post(new Runnable() {
            @Override
            public void run() {
                int mScreenWidth = DeviceUtils.getScreenWidth(context);
                AnimatorSet animatorSet = new AnimatorSet();
                if (ToToVerificationCode) {
                    ObjectAnimator animatorDis = ObjectAnimator.ofFloat(codeContainer, "translationX", mScreenWidth, 0);
                    ObjectAnimator animatorEnt = ObjectAnimator.ofFloat(passwordContainer, "translationX", 0, -mScreenWidth);
                    animatorSet.play(animatorDis).with(animatorEnt);
                } else {
                    ObjectAnimator animatorDis = ObjectAnimator.ofFloat(codeContainer, "translationX", 0, -mScreenWidth);
                    ObjectAnimator animatorEnt = ObjectAnimator.ofFloat(passwordContainer, "translationX", mScreenWidth, 0);
                    animatorSet.play(animatorDis).with(animatorEnt);
                }
                animatorSet.setDuration(animDuration);
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        // Both panels are visible during the slide, and switchModeText stays
                        // disabled until it ends.
                        switchModeText.setEnabled(false);
                        remindText.setText("");
                        codeContainer.setVisibility(VISIBLE);
                        passwordContainer.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        switchModeText.setEnabled(true);
                        // Hides the panel that slid out, chosen from the current codeLogin rather
                        // than the method's parameter.
                        if (codeLogin) passwordContainer.setVisibility(GONE);
                        else codeContainer.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                animatorSet.start();
            }
        });
    }

    /**
     * Stores the mode label, forgot-password link and slide duration, then switches mode once. The
     * panel shown afterwards is therefore the opposite of codeLogin beforehand; with the default
     * true, the view ends up in password mode.
     */
    public void setSwitchViews(TextView switchModeText, TextView forgetPasswordText,
                               long animDuration) {
        this.switchModeText = switchModeText;
        this.forgetPasswordText = forgetPasswordText;
        this.animDuration = animDuration;
        switchLoginMode();
    }

    public String getAccountCodeNum() {
        return accountCodeEdit.getText().toString().trim();
    }

    /**
     * Trimmed, unlike the value the password watcher validates.
     */
    public String getPassWordNum() {
        return passwordEdit.getText().toString().trim();
    }

    /**
     * All four fields are read up front. The code button requests an SMS for the trimmed SMS-mode
     * number, and the login button logs in with whichever panel is active.
     */
    @Override
    public void onClick(View view) {
        final String smsNumber = accountCodeEdit.getText().toString().trim();
        final String smsCode = codeEdit.getText().toString().trim();
        final String userAccount = accountPassEdit.getText().toString().trim();
        final String text = passwordEdit.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.code_view) {
            // Focus moves to the code field, with the cursor at its end and the keyboard up,
            // before the request is sent.
            codeEdit.requestFocus();
            if (!TextUtils.isEmpty(smsCode)) codeEdit.setSelection(smsCode.length());
            EditTextUtils.showKeyboard(context, codeEdit);
            if (NetUtils.isNetworkAvailable(context)) {
                // The loading dialog is dismissed in onCodeSent or onCodeError.
                loginCodeActivity.showLoadingDialog();
                codePresenter.requestCode(smsNumber, CodePresenter.TYPE_1);
            } else {
                ToastUtils.showResToast(R.string.net_error);
            }
        } else if (id == R.id.login_btn) {
            EditTextUtils.hideKeyboard(context, accountCodeEdit);
            // The agreement check runs before the network check, so an unchecked agreement shows
            // its toast even when offline.
            if (AgreementUtil.isAgreementRequired() && !loginCodeActivity.isAgreementChecked()) {
                ToastUtils.showToast("请先阅读并同意协议");
                return;
            }
            if (NetUtils.isNetworkAvailable(context)) {
                if (codeLogin) loginCodeActivity.login(smsNumber, smsCode, true);
                else {
                    // Copies the password-mode account into the SMS field; that field's watcher
                    // fires, but updateCodeLoginState does nothing while codeLogin is false. The
                    // last argument to login is true for SMS-code login and false here.
                    accountCodeEdit.setText(userAccount);
                    loginCodeActivity.login(userAccount, text, false);
                }
            } else {
                ToastUtils.showResToast(R.string.net_error);
            }
        }
    }

    @Override
    public void onCodeSent(CodeResponse bean) {
        loginCodeActivity.dismissLoading();
        // Any running countdown is cancelled so only one timer updates the button. The new one
        // lasts TimeUtil.defaultDelayMillis plus 50 ms and ticks every second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TimeCount(TimeUtil.defaultDelayMillis + 50, 1000);
        countDownTimer.start();
    }

    @Override
    public void onCodeError(String msg) {
        // Leaves the countdown and button state untouched; only the loading dialog and a toast
        // react.
        loginCodeActivity.dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Fills the code field with the cursor at its end; the watcher then re-checks the login
     * button.
     */
    public void setCode(String code) {
        codeEdit.setText(code);
        if (!TextUtils.isEmpty(code)) codeEdit.setSelection(code.length());
    }

    /**
     * Sets the flag only, without re-evaluating buttons or moving panels; setSwitchViews later
     * flips whatever value it finds.
     */
    public void setLoginCode(boolean codeLogin) {
        this.codeLogin = codeLogin;
    }

    public void setRemindText(String text) {
        remindText.setText(text);
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }
}
