/*
 * Collects a phone number, a password and its confirmation, validates them locally, and sends the
 * phone and password to RegisterPresenter, whose outcome returns through the RegisterView
 * callbacks. On success the screen finishes with RESULT_OK and the phone number under
 * "accountNum", while an error or an unsuccessful response shows a toast. Text watchers show each
 * field's clear or visibility icon only while the field has text, and the visibility icons switch
 * a field between plain and masked input. A RESULT_OK from a child started with REQUEST_CODE_LOGIN
 * is passed up as RESULT_OK.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.RegisterView;
import com.alraren.ruizhidian.bean.RegisterBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.RegisterPresenter;
import com.alraren.ruizhidian.utils.ToastUtils;

/**
 * @Desc 注册页面
 */
public class RegisterActivity extends BaseActivity implements RegisterView, View.OnClickListener {

    /**
     * Request codes matched in onActivityResult; only REQUEST_CODE_LOGIN leads to finishing.
     */
    public static final int REQUEST_CODE_VERIFY = 1;
    public static final int REQUEST_CODE_LOGIN = 2;
    public static final String KEY_LOGIN = "login";
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private ImageView phoneClearView;
    private ImageView passwordSwitchView;
    private ImageView confirmSwitchView;
    private TextView registerButton;

    /**
     * Per-field visibility flags, flipped on each tap of the matching switch icon and passed to
     * togglePasswordVisibility.
     */
    private boolean passwordVisible = false;
    private boolean confirmVisible = false;

    /**
     * Set from the intent and then by checkInput from the trimmed fields; phoneNumber is what
     * onRegisterResponse returns to the caller.
     */
    private String phoneNumber;
    private String password;

    private RegisterPresenter registerPresenter;
    private String cachedValue;

    private void initView() {
        accountEdit = findViewById(R.id.account_view);
        passwordEdit = findViewById(R.id.password_view);
        confirmPasswordEdit = findViewById(R.id.password_comfirm_view);
        phoneClearView = findViewById(R.id.phone_clear_view);
        passwordSwitchView = findViewById(R.id.password_switch_view);
        confirmSwitchView = findViewById(R.id.password_comfirm_switch_view);
        registerButton = findViewById(R.id.register_btn);
    }

    public static Intent createIntent(Context context, String phone) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        titleLayout.setTvTitle("注册");

        initView();
        setListeners();

        phoneNumber = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            accountEdit.setText(phoneNumber);
            // Places the cursor after the prefilled number.
            accountEdit.setSelection(phoneNumber.length());
        }
        // The button stays enabled, and input is validated only when it is tapped.
        registerButton.setEnabled(true);
        registerPresenter = new RegisterPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        registerPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onRegisterError(String code) {
        dismissLoading();
        ToastUtils.showToast(code);
    }

    /**
     * Checks only each password's length, 6 to 18 inclusive: "abc12" (5) fails and "abcdef" (6)
     * passes. Whether the two match is checked separately in onClick.
     */
    public static boolean isPasswordValid(String firstPassword, String secondPassword) {
        return !TextUtils.isEmpty(firstPassword) && firstPassword.length() >= 6 && firstPassword.length() <= 18
                && !TextUtils.isEmpty(secondPassword) && secondPassword.length() >= 6 && secondPassword.length() <= 18;
    }

    /**
     * 读取账号和密码，两者都不为空时返回 true
     */
    private boolean checkInput() {
        // Trimmed values are stored in fields as a side effect, and the stored password is what
        // isPasswordValid and register receive.
        phoneNumber = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        return !TextUtils.isEmpty(password) && !TextUtils.isEmpty(phoneNumber);
    }

    private void setListeners() {
        phoneClearView.setOnClickListener(this);
        passwordSwitchView.setOnClickListener(this);
        confirmSwitchView.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the trimmed account is non-empty, so input of
                // only spaces keeps it hidden.
                String account = s.toString().trim();
                if (!account.isEmpty()) {
                    phoneClearView.setVisibility(View.VISIBLE);
                } else {
                    phoneClearView.setVisibility(View.GONE);
                }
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
            public void afterTextChanged(Editable s) {
                // Same rule for the password's visibility switch.
                String account = s.toString().trim();
                if (!account.isEmpty()) {
                    passwordSwitchView.setVisibility(View.VISIBLE);
                } else {
                    passwordSwitchView.setVisibility(View.GONE);
                }
            }
        });
        confirmPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = s.toString().trim();
                if (!account.isEmpty()) {
                    confirmSwitchView.setVisibility(View.VISIBLE);
                } else {
                    confirmSwitchView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRegisterResponse(ResponseBean<RegisterBean> registerBean) {
        this.dismissLoading();
        // A null response only closes the loading dialog, and nothing is shown.
        if (registerBean == null) {
            return;
        }

        if (registerBean.isSuccess()) {
            ToastUtils.showToast("注册成功");
            Intent intent = new Intent();
            // phoneNumber holds the trimmed value read by checkInput when register was tapped.
            intent.putExtra("accountNum", phoneNumber);
            // RESULT_OK is returned with the account number attached.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.showToast(registerBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and a login result is passed up as RESULT_OK
        // without data.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_VERIFY) {

        } else if (requestCode == REQUEST_CODE_LOGIN) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_clear_view:
                accountEdit.setText("");
                break;
            case R.id.password_switch_view:
                passwordVisible = !passwordVisible;
                togglePasswordVisibility(passwordEdit, passwordSwitchView, passwordVisible);
                break;
            case R.id.password_comfirm_switch_view:
                confirmVisible = !confirmVisible;
                togglePasswordVisibility(confirmPasswordEdit, confirmSwitchView, confirmVisible);
                break;
            case R.id.register_btn:
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                // checkInput runs first and fills password, and the || short-circuits, so
                // isPasswordValid is reached only with both fields non-empty. Spaces are trimmed
                // before the length check, so "  abcdef " counts as 6.
                if (!checkInput() || !isPasswordValid(password, confirmPassword)) {
                    ToastUtils.showToast("请输入手机号和6-18位密码");
                    break;
                }
                // Compares the trimmed strings, so passwords differing only by outer spaces match.
                if (!password.equals(confirmPassword)) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    break;
                }
                showLoadingDialog();
                // The loading dialog is dismissed in onRegisterError or onRegisterResponse.
                registerPresenter.register(phoneNumber, password);
                break;
        }
    }

    private void togglePasswordVisibility(EditText editText, ImageView switchView, boolean isVisible) {
        // Length is taken before the switch so the cursor can be put back at the end afterwards.
        int currentPosition = editText.getText().length();
        // Visible uses HideReturnsTransformationMethod for plain text and selects the icon; hidden
        // masks with PasswordTransformationMethod and unselects it.
        if (isVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            switchView.setSelected(true);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            switchView.setSelected(false);
        }
        // An empty field skips setSelection; otherwise the cursor returns to after the last
        // character.
        if (currentPosition > 0) {
            editText.setSelection(currentPosition);
        }
    }
}
