/*
 * Sends a verification code for the account passed in by intent, lets the user type the code, and
 * checks it through two presenters whose results come back on this activity's CodeView and
 * CodeCheckView callbacks. A successful send starts a TimeCount countdown that keeps the get-code
 * button disabled and shows the remaining seconds. A successful check posts a
 * YoungModelSelectStateEvent carrying the noTip flag and closes the screen. Every button click
 * first clears the error line and hides the keyboard, each failure callback writes its message
 * into that line, and all four callbacks dismiss the loading dialog opened in onClick.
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
import com.alraren.ruizhidian.bean.event.YoungModelSelectStateEvent;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CodeCheckPresenter;
import com.alraren.ruizhidian.presenter.CodePresenter;
import com.alraren.ruizhidian.utils.EditTextUtils;
import com.alraren.ruizhidian.utils.NetUtils;
import com.alraren.ruizhidian.utils.PhoneUtil;
import com.alraren.ruizhidian.utils.TimeUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ParentModelVerifyActivity extends BaseActivity implements CodeView, CodeCheckView, View.OnClickListener {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_IS_NO_TIP = "isNoTip";
    private TextView remindErrorText;
    private EditText codeEdit;
    private TextView accountText;
    private TextView getCodeButton;
    private TextView nextButton;
    private View lineView;
    private ImageView clearCodeView;

    /**
     * Whole seconds shown on the get-code button; written by TimeCount.onTick and reset to 0 once
     * the count reaches zero.
     */
    private int secondsLeft;
    /**
     * Countdown for the resend delay; null until the first code is sent and again after onDestroy,
     * and replaced on each successful send.
     */
    private TimeCount timeCount;
    private CodePresenter codePresenter;
    private CodeCheckPresenter codeCheckPresenter;
    /**
     * Copied from EXTRA_IS_NO_TIP, defaulting to false, and forwarded unchanged in the event
     * posted after a successful check.
     */
    private boolean noTip;

    /**
     * Builds the launch intent; the account decides whether the get-code button starts enabled,
     * and isNoTip is read back with a default of false.
     */
    public static Intent createIntent(Context context, String accountNum, boolean isNoTip) {
        Intent intent = new Intent(context, ParentModelVerifyActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, accountNum);
        intent.putExtra(EXTRA_IS_NO_TIP, isNoTip);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_model_verify);
        initView();
        setListeners();
        // Runs after initView because it writes to accountText and getCodeButton, which must
        // already be looked up.
        loadIntentData();

        codePresenter = new CodePresenter(this, this);
        codeCheckPresenter = new CodeCheckPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
    private void initView() {
        codeEdit = findViewById(R.id.code_edit_view);
        accountText = findViewById(R.id.account_text_view);
        getCodeButton = findViewById(R.id.code_view);
        remindErrorText = findViewById(R.id.remind_error_view);
        nextButton = findViewById(R.id.next_btn);
        lineView = findViewById(R.id.view_line_verify);
        clearCodeView = findViewById(R.id.iv_clear_code);
    }
    private void loadIntentData() {
        final Intent intent = getIntent();
        String accountNum = intent.getStringExtra(EXTRA_ACCOUNT);
        noTip = intent.getBooleanExtra(EXTRA_IS_NO_TIP, false);
        accountText.setVisibility(View.VISIBLE);
        accountText.setText(accountNum);
        // Only the length is checked: a non-empty account of 11 or more characters enables the
        // button, while a 10-character account leaves it disabled.
        boolean isPhone = !TextUtils.isEmpty(accountNum) && accountNum.length() >= 11;
        getCodeButton.setEnabled(isPhone);
    }


    private void setListeners() {
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String account = s.toString().trim();
                // The next button follows PhoneUtil.isValidNumber applied to the trimmed text of
                // the code field, so it turns on and off as the user types.
                boolean isAbleEnable = PhoneUtil.isValidNumber(account);
                nextButton.setEnabled(isAbleEnable);

                int length = account.length();
                // Only a focused field updates the clear icon here; updateFocusState sets it when
                // focus changes.
                if(codeEdit.isFocused()){
                    clearCodeView.setVisibility(length > 0 ?View.VISIBLE : View.GONE);
                }
            }
        });
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> updateFocusState(v,hasFocus));
        clearCodeView.setOnClickListener(this::clearCodeInput);
    }

    /**
     * Draws the underline in the darker colour while the code field has focus and the lighter one
     * otherwise, and shows the clear icon only when the field is focused and holds text.
     */
    private void updateFocusState(View view, boolean hasFocus){
        lineView.setBackgroundColor(hasFocus ? ContextCompat.getColor(view.getContext(),R.color.rgb333333) : ContextCompat.getColor(view.getContext(),R.color.color5));
        boolean isAbleShow = hasFocus && !TextUtils.isEmpty(codeEdit.getText());
        clearCodeView.setVisibility(isAbleShow ? View.VISIBLE : View.GONE);
    }

    private void clearCodeInput(View view){
        // Setting empty text fires afterTextChanged, which hides the clear icon and re-evaluates
        // the next button.
        codeEdit.setText("");
    }
    @Override
    public void onCodeSent(CodeResponse response) {
        this.dismissLoading();
        if (response != null) {
            ToastUtils.showToast("验证码已发送");
            // An earlier countdown is cancelled first so two timers never write to the button at
            // once.
            if (timeCount != null) {
                timeCount.cancel();
            }
            // Ticks once a second for the default delay plus 50 ms.
            timeCount = new TimeCount(TimeUtil.defaultDelayMillis + 50, 1000);
            timeCount.start();

            // A registered value of 1 leaves the error line as it is; any other value clears it.
            if (response.getRegistered() != 1) {
                remindErrorText.setText("");
            }
        }
    }

    @Override
    public void onCodeError(String msg) {
        this.dismissLoading();
        remindErrorText.setText(msg);
    }

    @Override
    public void onCodeChecked(SuccessResponse successResponse) {
        this.dismissLoading();
        ToastUtils.showToast(getResources().getString(R.string.text_parent_model_has_use));
        remindErrorText.setText("");
        // Listeners receive the noTip flag from the launching intent before the screen closes.
        YoungModelSelectStateEvent event = new YoungModelSelectStateEvent();
        event.setNoTip(noTip);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onCheckError(String msg) {
        this.dismissLoading();
        remindErrorText.setText(msg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a screen started here closes this one; the request code is not
        // checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        finish();
    }

    @Override
    public void onClick(View v) {
        remindErrorText.setText("");
        // Read for both buttons but only sent by the next-button branch.
        String code = codeEdit.getText().toString().trim();
        EditTextUtils.hideSoftInput(this, codeEdit);

        switch (v.getId()) {
            case R.id.code_view:
                if (NetUtils.isNetworkAvailable(this)) {
                    this.showLoadingDialog();
                    // The account shown on screen is not passed; the call uses an empty first
                    // argument and TYPE_11, the same type the check below uses.
                    codePresenter.requestCode("", CodePresenter.TYPE_11);
                } else {
                    ToastUtils.showResToast(R.string.net_error);
                }
                break;
            case R.id.next_btn:
                if (NetUtils.isNetworkAvailable(this)) {
                    this.showLoadingDialog();
                    codeCheckPresenter.checkCode("", code, CodePresenter.TYPE_11);
                } else {
                    ToastUtils.showResToast(R.string.net_error);
                }
                break;
        }

    }
    /**
     * Inner countdown that drives the get-code button's text and enablement through the outer
     * activity's fields.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数是用于设置倒计时的总时间，单位是毫秒。第二个参数是用于设置倒计时的间隔，单位是毫秒。
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // One second is subtracted after integer division: with 5050 ms left, 5050 / 1000 = 5
            // and 4 is shown; with 1050 ms left the result is 0, so the else branch re-enables the
            // button before onFinish.
            secondsLeft = (int) (millisUntilFinished / 1000 - 1);
            if (secondsLeft > 0) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText(secondsLeft + getString(R.string.second));
            } else {
                getCodeButton.setEnabled(true);
                getCodeButton.setText(getString(R.string.regain_two));
                secondsLeft = 0;
            }
        }

        @Override
        public void onFinish() {
            // Repeats the reset so the button ends enabled even when no tick reached zero.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(getString(R.string.regain_two));
        }
    }

}
