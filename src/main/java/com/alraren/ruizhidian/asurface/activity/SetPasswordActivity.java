/*
 * Collects a new password twice and submits it through SetPasswordPresenter in one of three modes
 * chosen by the intent's passType. Reset sends only the verified code, verify sends account plus
 * code, and set sends the account through login. onCreate reads the extras and adapts texts and
 * the skip button to the mode. The TextWatchers enable sureView only while both fields hold 6 to
 * 18 characters, and the click handler checks that they match before calling the presenter. In
 * reset mode, onPasswordSet returns RESULT_OK. In verify mode it saves the login and loads user
 * info, and showUserInfo then opens the main route.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.SetPasswordView;
import com.alraren.ruizhidian.asurface.iview.UserInfoGetView;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.LoginEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.SetPasswordPresenter;
import com.alraren.ruizhidian.presenter.UserInfoGetPresenter;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.NumersUtil;
import com.alraren.ruizhidian.utils.SaveInfoUtil;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity implements SetPasswordView, UserInfoGetView,
        View.OnClickListener {
    private TextView descFirstView;
    private TextView descSecondView;
    private EditText firstPasswordView;
    private EditText secondPasswordView;
    private ImageView firstSwitchView;
    private ImageView secondSwitchView;
    private TextView sureView;
    private TextView skipView;
    private TextView remindView;
    private View verifyLine;
    private View numberLine;
    private SetPasswordPresenter setPasswordPresenter;
    private UserInfoGetPresenter userInfoGetPresenter;
    /**
     * Copied from the intent extras in onCreate; passType falls back to 0, which is PASS_TYPE_SET,
     * when the extra is absent.
     */
    private String accountNum;
    private String code;
    private int passType;
    /**
     * clearNumberView sits beside and clears the first password field, clearCodeView the second,
     * as bound in bindListeners.
     */
    private ImageView clearNumberView;
    private ImageView clearCodeView;


    /**
     * One filter instance is shared by both password fields. Besides capping length at 18 through
     * LengthFilter, it rejects the whole inserted text and writes a reminder into remindView when
     * the input is a single space or holds any character that NumersUtil.isAsciiText refuses.
     */
    private InputFilter.LengthFilter passwordLengthFilter = new InputFilter.LengthFilter(18) {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The equality test only matches an insertion that is exactly one space; returning ""
            // drops it while keeping the existing text.
            if (" ".equals(source)) {
                remindView.setText(getResources().getString(R.string.remind_empty));
                return "";
            }
            // Each inserted character is checked on its own, so one refused character in pasted
            // text discards the entire paste, not just that character.
            for (int i = start; i < end; i++) {
                if (!NumersUtil.isAsciiText(String.valueOf(source.charAt(i)))) {
                    remindView.setText(getResources().getString(R.string.remind_password));
                    return "";
                }
            }
            // Accepted input clears any earlier reminder, including the mismatch message set by
            // onClick.
            remindView.setText("");
            return super.filter(source, start, end, dest, dstart, dend);
        }
    };


    private void clearSecond(View view) {
        secondPasswordView.setText("");
    }

    /**
     * The switch, confirm and skip views share one click listener (this), while each field gets
     * its own watcher and focus handler that mirror each other.
     */
    private void bindListeners() {
        firstSwitchView.setOnClickListener(this);
        secondSwitchView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        skipView.setOnClickListener(this);

        firstPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String firstPassword = s.toString().trim();
                String secondPassword = secondPasswordView.getText().toString().trim();
                // Validity needs both fields, so each watcher reads the other field too; editing
                // either one re-evaluates the pair.
                sureView.setEnabled(isPasswordValid(firstPassword, secondPassword));

                int passwordLength = firstPassword.length();
                // Icons are only updated for the focused field; on focus loss updateFirstFocus
                // hides them.
                if (firstPasswordView.isFocused()) {
                    clearNumberView.setVisibility(passwordLength > 0 ? View.VISIBLE
                            : View.GONE);
                    firstSwitchView.setVisibility(passwordLength > 0 ? View.VISIBLE : View.GONE);

                }
            }
        });
        secondPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String firstPassword = firstPasswordView.getText().toString().trim();
                String secondPassword = s.toString().trim();
                sureView.setEnabled(isPasswordValid(firstPassword, secondPassword));

                int passwordLength = secondPassword.length();
                if (secondPasswordView.isFocused()) {
                    clearCodeView.setVisibility(passwordLength > 0 ? View.VISIBLE
                            : View.GONE);
                    secondSwitchView.setVisibility(passwordLength > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
        firstPasswordView.setOnFocusChangeListener(this::updateFirstFocus);
        secondPasswordView.setOnFocusChangeListener(this::updateSecondFocus);
        clearNumberView.setOnClickListener(this::clearFirst);
        clearCodeView.setOnClickListener(this::clearSecond);

    }

    /**
     * 密码是否显示与隐藏
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // The length is read before swapping the transformation method, and setSelection is
        // skipped for an empty field, where the cursor can only be at 0 anyway.
        int selectionPosition = editText.getText().length();
        // The field's current transformation decides the direction: masked becomes plain with the
        // icon selected, anything else becomes masked with it unselected.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setSelected(false);
        }
        //焦点始终停留在文末
        if (selectionPosition > 0) {
            editText.setSelection(selectionPosition);
        }
    }

    private void initView() {
        descFirstView = (TextView) findViewById(R.id.desc_remind_first_view);
        descSecondView = (TextView) findViewById(R.id.desc_remind_second_view);
        firstPasswordView = (EditText) findViewById(R.id.first_password_view);
        secondPasswordView = (EditText) findViewById(R.id.second_password_view);
        firstSwitchView = (ImageView) findViewById(R.id.first_switch_view);
        secondSwitchView = (ImageView) findViewById(R.id.second_switch_view);
        sureView = (TextView) findViewById(R.id.sure_view);
        skipView = (TextView) findViewById(R.id.skip_view);
        remindView = (TextView) findViewById(R.id.remind_view);
        verifyLine = findViewById(R.id.view_line_verify);
        numberLine = findViewById(R.id.view_line_number);
        clearNumberView = (ImageView) findViewById(R.id.iv_clear_number);
        clearCodeView = (ImageView) findViewById(R.id.iv_clear_code);

        // Setting the filters replaces any declared in the layout, so the 18-character cap comes
        // from passwordLengthFilter alone.
        firstPasswordView.setFilters(new InputFilter[]{passwordLengthFilter});
        secondPasswordView.setFilters(new InputFilter[]{passwordLengthFilter});
    }

    /**
     * Values for the passType extra; onCreate, onClick, onPasswordSet and onKeyDown each branch on
     * them.
     */
    public static final int PASS_TYPE_SET = 0;
    public static final int PASS_TYPE_VERIFY = 1;
    public static final int PASS_TYPE_RESET = 2; //重置密码

    /**
     * ResetPasswordActivity calls this with an empty account and PASS_TYPE_RESET; the code extra
     * is passed to the presenter unchanged.
     */
    public static Intent createIntent(Context context, String account, String verifyCode, int passType) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("accountNum", account);
        intent.putExtra("code", verifyCode);
        intent.putExtra("passType", passType);
        return intent;
    }


    /**
     * Checks only the length of each trimmed password, 6 to 18 inclusive, not that they match:
     * "abc123" and "abc124" enable sureView, and the mismatch is caught in onClick. A 5-character
     * entry in either field keeps the button disabled.
     */
    public static boolean isPasswordValid(String firstPassword, String secondPassword) {
        return !TextUtils.isEmpty(firstPassword) && firstPassword.length() >= 6
                && firstPassword.length() <= 18 && !TextUtils.isEmpty(secondPassword)
                && secondPassword.length() >= 6 && secondPassword.length() <= 18;
    }


    /**
     * Focus handler for the first field, paired with numberLine, clearNumberView and
     * firstSwitchView; updateSecondFocus does the same for the second field with verifyLine,
     * clearCodeView and secondSwitchView.
     */
    private void updateFirstFocus(View v, boolean hasFocus) {
        numberLine.setBackgroundColor(hasFocus ? ContextCompat.getColor(v.getContext(),
                R.color.rgb333333) : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean isVisible = hasFocus && !TextUtils.isEmpty(firstPasswordView.getText());
        clearNumberView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        firstSwitchView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateSecondFocus(View v, boolean hasFocus) {
        verifyLine.setBackgroundColor(hasFocus ? ContextCompat.getColor(v.getContext(),
                R.color.rgb333333) : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean isVisible = hasFocus && !TextUtils.isEmpty(secondPasswordView.getText());
        clearCodeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        secondSwitchView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void clearFirst(View v) {
        firstPasswordView.setText("");
    }

    /**
     * Failures reported here go to a toast, while onPasswordError writes into remindView under the
     * fields.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onPasswordSet(LoginResponse loginResponse) {
        // The flag is stored before branching, so it is set in every mode, including
        // PASS_TYPE_SET, which does nothing else here.
        SharedPreferenceUtil.putBoolean("is_set_password", Boolean.TRUE);
        switch (passType) {
            case PASS_TYPE_VERIFY:
                // A null response skips saving the token and id, but user info is still requested.
                if (loginResponse != null) {
                    SaveInfoUtil.saveLoginInfo(loginResponse.getToken(), loginResponse.getDkaUserId(), accountNum, false);
                }
                // The loading dialog stays open until showUserInfo dismisses it.
                userInfoGetPresenter.loadUserInfo();
                break;
            case PASS_TYPE_RESET:
                // RESULT_OK is what makes ResetPasswordActivity finish as well, closing the whole
                // reset flow.
                dismissLoading();
                ToastUtils.showToast("密码修改成功");
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onPasswordError(String msg) {
        dismissLoading();
        remindView.setText(msg);
    }

    @Override
    public void onPasswordReset() {
        dismissLoading();
        SharedPreferenceUtil.putBoolean("is_set_password", Boolean.TRUE);
        startActivityWithAnim(UserSetInfoActivity.newSetInfoIntent(this), true);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_switch_view:
                togglePasswordVisibility(firstPasswordView, firstSwitchView);
                break;
            case R.id.second_switch_view:
                togglePasswordVisibility(secondPasswordView, secondSwitchView);
                break;
            case R.id.sure_view:
                EditTextUtils.hideKeyboard(this);
                String firstPassword = firstPasswordView.getText().toString().trim();
                String secondPassword = secondPasswordView.getText().toString().trim();
                // sureView is enabled on length alone, so equality is checked here; a mismatch
                // stops before any loading dialog or presenter call.
                if (TextUtils.isEmpty(firstPassword) || !firstPassword.equals(secondPassword)) {
                    remindView.setText("两次输入的密码不一致");
                    return;
                }
                showLoadingDialog();
                // Reset mode sends an empty account with the code, verify mode sends account and
                // code, and any other passType logs in with account and password.
                if (PASS_TYPE_RESET == passType) {
                    setPasswordPresenter.resetPassword("", code, firstPassword);
                } else if (PASS_TYPE_VERIFY == passType) {
                    setPasswordPresenter.resetPassword(accountNum, code, firstPassword);
                } else {
                    setPasswordPresenter.login(accountNum, firstPassword);
                }
                break;
            case R.id.skip_view:
                // Skipping stores nothing and goes straight to UserSetInfoActivity; the skip
                // button is hidden in reset and verify modes.
                startActivityWithAnim(UserSetInfoActivity.newSetInfoIntent(this), true);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        accountNum = getIntent().getStringExtra("accountNum");
        code = getIntent().getStringExtra("code");
        passType = getIntent().getIntExtra("passType", 0);
        initView();
        bindListeners();
        // Reset and verify hide skip, only verify shows the second description, and set mode hides
        // the inherited titleLayout instead; any other passType leaves the layout defaults.
        if (PASS_TYPE_RESET == passType) {
            skipView.setVisibility(View.GONE);
            descFirstView.setText("请为您的账号重设密码");
            descSecondView.setVisibility(View.GONE);
        } else if (PASS_TYPE_VERIFY == passType) {
            skipView.setVisibility(View.GONE);
            descFirstView.setText("请为您的账号重设密码");
            descSecondView.setVisibility(View.VISIBLE);
        } else if (passType == PASS_TYPE_SET) {
            titleLayout.setVisibility(View.GONE);
            descFirstView.setText("请设置密码");
            descSecondView.setVisibility(View.GONE);
        }
        setPasswordPresenter = new SetPasswordPresenter(this, this);
        userInfoGetPresenter = new UserInfoGetPresenter(this, this);
    }

    @Override
    public String getPageTag() {
        return "accountReset";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In set mode with a non-empty user id, back opens the main route and consumes the key;
        // otherwise, including reset and verify modes, default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PASS_TYPE_VERIFY != passType && PASS_TYPE_RESET != passType
                    && !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
                ARouter.getInstance().build("/dkzs/main").navigation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showUserInfo(UserInformation userInformation) {
        dismissLoading();
        // With null info only the dialog is dismissed and the user stays here; otherwise the info
        // is saved, a LoginEvent is posted, the main route opens and RESULT_OK is returned.
        if (userInformation != null) {
            SaveInfoUtil.saveUserInfo(userInformation);
            EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
            ARouter.getInstance().build("/dkzs/main").navigation();
            setResult(RESULT_OK);
            finish();
        }

    }
}
