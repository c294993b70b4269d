/*
 * Drives the verification step of a password reset. It shows the account passed in the launching
 * intent, requests a verification code through CodePresenter, and checks the entered code through
 * CodeCheckPresenter. On success it opens SetPasswordActivity in reset mode. Presenter results
 * come back through the CodeView and CodeCheckView callbacks, each of which dismisses the loading
 * dialog opened by onClick. A TimeCount countdown, restarted whenever a code is sent, locks the
 * code button and shows the remaining seconds. When SetPasswordActivity returns RESULT_OK this
 * screen finishes as well, so the whole reset flow closes together.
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

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.iview.CodeCheckView;
import com.alraren.ruizhidian.asurface.iview.CodeView;
import com.alraren.ruizhidian.bean.CodeResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CodeCheckPresenter;
import com.alraren.ruizhidian.presenter.CodePresenter;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.TimeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

public class ResetPasswordActivity extends BaseActivity implements CodeView, CodeCheckView, View.OnClickListener {

    private TextView accountText;
    private EditText codeEdit;
    private TextView codeButton;
    private TextView remindErrorView;
    private TextView nextButton;

    private CodePresenter codePresenter;
    private CodeCheckPresenter codeCheckPresenter;
    private ImageView clearCodeView;

    private View verifyLine;
    /**
     * Only one countdown lives at a time: onCodeSent cancels the previous one before replacing it,
     * and onDestroy cancels and clears it.
     */
    private TimeCount countDownTimer;
    /**
     * Seconds shown on the code button, written by TimeCount.onTick and forced to 0 once fewer
     * than one displayed second remains.
     */
    private int secondsLeft;

    private void initView() {
        codeEdit = (EditText) findViewById(R.id.code_edit_view);
        accountText = (TextView) findViewById(R.id.account_text_view);
        codeButton = (TextView) findViewById(R.id.code_view);
        remindErrorView = (TextView) findViewById(R.id.remind_error_view);
        nextButton = (TextView) findViewById(R.id.next_btn);
        verifyLine = findViewById(R.id.view_line_verify);
        clearCodeView = (ImageView) findViewById(R.id.iv_clear_code);
    }

    /**
     * Callers should use this factory so the account lands under the "accountNum" key that
     * showAccount reads back.
     */
    public static Intent createIntent(Context context, String account) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra("accountNum", account);
        return intent;
    }

    private void showAccount() {
        String account = getIntent().getStringExtra("accountNum");
        accountText.setVisibility(View.VISIBLE);
        accountText.setText(account);
        // The code button starts enabled only for an account of at least 11 characters; a null or
        // empty extra leaves it disabled, and the isEmpty check keeps length() from being called
        // on null.
        codeButton.setEnabled(!TextUtils.isEmpty(account) && account.length() >= 11);
    }


    /**
     * Shared focus handler for the code field: the underline turns rgb333333 while focused and
     * color5 otherwise, and the clear icon shows only when the field is focused and not empty, so
     * leaving the field always hides it.
     */
    private void updateFocusLine(View v, boolean hasFocus) {
        verifyLine.setBackgroundColor(hasFocus ? ContextCompat.getColor(v.getContext(),
                R.color.rgb333333) : ContextCompat.getColor(v.getContext(), R.color.color5));
        boolean isVisible = hasFocus && !TextUtils.isEmpty(codeEdit.getText());
        clearCodeView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void clearCode(View view) {
        codeEdit.setText("");
    }

    private void bindListeners() {
        codeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearCode's setText(""), so the next button
                // follows PhoneUtil.isValidCode on the trimmed text.
                String code = s.toString().trim();
                nextButton.setEnabled(PhoneUtil.isValidCode(code));
                int codeLength = code.length();
                // Icon visibility is only updated while focused; when the field is unfocused the
                // icon stays hidden by updateFocusLine.
                if (codeEdit.isFocused()) {
                    clearCodeView.setVisibility(codeLength > 0 ? View.VISIBLE
                            : View.GONE);
                }
            }
        });
        codeEdit.setOnFocusChangeListener(this::updateFocusLine);
        clearCodeView.setOnClickListener(this::clearCode);
    }

    @Override
    public void onCodeChecked(SuccessResponse successResponse) {
        dismissLoading();
        remindErrorView.setText("");
        String code = codeEdit.getText().toString().trim();
        // The account argument is empty and only the checked code is passed on to the password
        // screen.
        Intent intent = SetPasswordActivity.createIntent(this, "", code, SetPasswordActivity.PASS_TYPE_RESET);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a RESULT_OK from SetPasswordActivity, which sets it after a
        // successful reset, closes this screen too, while a cancel leaves the user here to retry.
        if (resultCode != RESULT_OK) return;
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every click first clears the old error and hides the keyboard, before branching on which
        // view was tapped.
        remindErrorView.setText("");
        String code = codeEdit.getText().toString().trim();
        EditTextUtils.hideSoftInput(this, codeEdit);
        switch (v.getId()) {
            case R.id.code_view:
                // Only the code request checks connectivity; without a network the user gets a
                // toast and no loading dialog is shown.
                if (NetUtils.isNetworkAvailable(this)) {
                    showLoadingDialog();
                    codePresenter.requestCode("", CodePresenter.TYPE_4);
                } else {
                    ToastUtils.showResToast(R.string.net_error);
                }
                break;
            case R.id.next_btn:
                // The loading dialog stays up until onCodeChecked or onCheckError dismisses it.
                showLoadingDialog();
                codeCheckPresenter.checkCode("", code, CodePresenter.TYPE_4);

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initView();
        bindListeners();
        showAccount();
        codePresenter = new CodePresenter(this, this);
        codeCheckPresenter = new CodeCheckPresenter(this, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from touching the buttons of a
        // destroyed activity.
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
        remindErrorView.setText(msg);
    }

    @Override
    public void onCodeSent(CodeResponse codeResponse) {
        dismissLoading();
        // A null response only dismisses the dialog: no toast, no countdown, and the code button
        // stays as it was.
        if (codeResponse != null) {
            ToastUtils.showToast("验证码已发送");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The extra 50 ms keeps the first onTick's integer division at the full second count
            // even if a few milliseconds pass before it fires.
            countDownTimer = new TimeCount(TimeUtil.defaultDelayMillis + 50, 1000);
            countDownTimer.start();
            // The error line is cleared unless getRegistered() returns 1, in which case whatever
            // message is there is kept.
            if (codeResponse.getRegistered() != 1) {
                remindErrorView.setText("");
            }
        }
    }

    @Override
    public String getPageTag() {
        return "forgetPasId";
    }

    /**
     * Inner, non-static class so its callbacks can reach codeButton and secondsLeft of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            codeButton.setEnabled(true);
            codeButton.setText(getString(R.string.regain_two));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            secondsLeft = (int) (millisUntilFinished / 1000L - 1L);
            if (secondsLeft > 0) {
                codeButton.setEnabled(false);
                codeButton.setText(secondsLeft + getString(R.string.second));
            } else {
                codeButton.setEnabled(true);
                codeButton.setText(getString(R.string.regain_two));
                secondsLeft = 0;
            }
        }
    }

}
