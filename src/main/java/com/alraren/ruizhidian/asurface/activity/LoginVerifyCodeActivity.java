/*
 * Phone login form that runs in one of two modes, password or SMS code, chosen by the
 * is_password_login route extra that ARouter injects into passwordLogin. onCreate sets up the
 * second input's hint and type for the current mode, and the right-hand text switches mode by
 * reopening this same route with the flag inverted.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.view.AccountInfoVerifyLayout;
import com.alraren.ruizhidian.view.AgreementRemindView;

@Route(path = "/dkzs/activityLoginVerifyCode")
public class LoginVerifyCodeActivity extends BaseActivity {

    /**
     * Must be injected from the intent before onCreate reaches the input setup below, since the
     * hints, input types and right-hand text are decided only once, from this value.
     */
    @Autowired(name = "is_password_login")
    public boolean passwordLogin;

    private ImageView closeButton;
    private TextView rightText;
    private AccountInfoVerifyLayout accountInfoLayout;
    private LinearLayout wxLoginLayout;
    private AgreementRemindView agreementView;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The mode is switched by reopening this same screen with the flag inverted and closing the
     * current one; so from password mode the new screen opens in code mode, and the reverse.
     */
    private void onRightTextClick(View view) {
        ARouter.getInstance().build("/dkzs/activityLoginVerifyCode")
                .withBoolean("is_password_login", !passwordLogin)
                .navigation();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify_code);
        titleLayout.setVisibility(View.GONE);

        closeButton = findViewById(R.id.iv_close);
        rightText = findViewById(R.id.tv_right_text);
        accountInfoLayout = findViewById(R.id.include_login_layout);
        wxLoginLayout = findViewById(R.id.ll_wx_login_layout);
        agreementView = findViewById(R.id.agreement_view);

        accountInfoLayout.getOneEditTextLayout().getInputTextEditText()
                .setHint("请输入手机号码");
        // Type 0 is used for the phone number field; the second field uses 2 in password mode and
        // 1 in code mode, so these numbers must stay paired with the matching hints.
        accountInfoLayout.getOneEditTextLayout().setCurrentType(0);
        accountInfoLayout.getTwoEditTextLayout().getInputTextEditText()
                .setHint(passwordLogin ? "请输入密码" : "请输入验证码");
        accountInfoLayout.getTwoEditTextLayout().setCurrentType(passwordLogin ? 2 : 1);
        // Only password mode changes the right-hand text; code mode keeps the text from the
        // layout.
        if (passwordLogin) {
            rightText.setText("短信登录");
        }

        closeButton.setOnClickListener(this::onCloseClick);
        rightText.setOnClickListener(this::onRightTextClick);

    }
}
