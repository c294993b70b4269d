/*
 * Lets a developer choose which backend environment the app talks to, then stores the choice
 * through AppEnvProxy and restarts the app. The choice can come from an integer "envId" extra in
 * the launching Intent, or from a radio list. An extra that matches an EnvType id is applied at
 * once in onCreate, and no layout is ever shown. Otherwise the screen lists each EnvType with its
 * base URL and pre-checks the one matching the current environment. The radio listener keeps the
 * env field in step with the checked button until the switch button applies it. The env field is
 * the one piece of state shared by the intent path, the radio listener and applyEnvironment.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.comm.environment.DevEnvImpl;
import com.alraren.ruizhidian.comm.environment.DevMarketingEnvImpl;
import com.alraren.ruizhidian.comm.environment.FormalEnvImpl;
import com.alraren.ruizhidian.comm.environment.IAppEnvironment;
import com.alraren.ruizhidian.comm.environment.PreEnvImpl;
import com.alraren.ruizhidian.comm.environment.TestEnvImpl;
import com.alraren.ruizhidian.comm.environment.TestMarketingEnvImpl;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.utils.EmptyUtils;

public class AppEnvironmentSwitchActivity extends BaseActivity {

    /**
     * Pairs each selectable environment with the id accepted in the "envId" extra and with the
     * base URL shown in the list. onCreate compares the URL with the current environment's base
     * URL; if no entry's URL equals it exactly, no button starts checked.
     */
    enum EnvType {
        /**
         * 正式
         */
        FORMAL(0, "https://api.edu-app.example/xx/app/"),
        /**
         * 测试
         */
        TEST(1, "http://testx-api.edu-app.example/xx/app/"),
        /**
         * 开发
         */
        DEV(2, "http://devx-api.edu-app.example/xx/app/"),
        /**
         * 预上线
         */
        PRE(3, "https://pre-api.edu-app.example/xx/app/"),
        /**
         * 营销测试
         */
        MARKETING_TEST(4, "http://test-api.edu-app.example/xx/app/"),
        /**
         * 营销开发
         */
        MARKETING_DEV(5, "http://dev-api.edu-app.example/xx/app/"),
        ;

        /**
         * Compared with the "envId" Intent extra in setEnvironmentFromIntent; the ids here run
         * from 0 to 5.
         */
        final int envId;
        final String baseUrl;

        EnvType(int envId, String baseUrl) {
            this.envId = envId;
            this.baseUrl = baseUrl;
        }
    }

    /**
     * Environment chosen but not yet applied. It stays null until the radio listener or the intent
     * path sets it, and applyEnvironment does nothing while it is empty.
     */
    private IAppEnvironment env;


    /**
     * Maps the checked radio button id to a new IAppEnvironment. Any id not listed falls back to
     * the test environment, including the -1 a RadioGroup reports when its check is cleared.
     */
    private void selectEnvironment(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_formal) {
            env = new FormalEnvImpl();
        } else if (checkedId == R.id.rb_test) {
            env = new TestEnvImpl();
        } else if (checkedId == R.id.rb_dev) {
            env = new DevEnvImpl();
        } else if (checkedId == R.id.rb_pre) {
            env = new PreEnvImpl();
        } else if (checkedId == R.id.rb_marketing_test) {
            env = new TestMarketingEnvImpl();
        } else if (checkedId == R.id.rb_market_dev) {
            env = new DevMarketingEnvImpl();
        } else {
            env = new TestEnvImpl();
        }
    }

    private void onSwitchClick(View view) {
        applyEnvironment();
    }

    private static void restartApp() {
        AppManager.getInstance().restartApp();
    }

    /**
     * An Activity context starts the screen in its own task; any other context has no task to
     * join, so FLAG_ACTIVITY_NEW_TASK is set, as Android requires in that case.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppEnvironmentSwitchActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用新环境，退出并重启应用。
     */
    private void applyEnvironment() {
        // With no radio checked and no matching extra, nothing is stored and the app is not
        // restarted.
        if (EmptyUtils.isEmpty(env)) {
            return;
        }
        // The new environment is stored before every activity is finished, including this one, so
        // the restart that follows starts from the stored choice.
        AppEnvProxy.getInstance().setEnvironment(env);
        AppManager.getInstance().finishAllActivity();

        // The restart runs one second later on a Handler for this thread's Looper. restartApp is
        // static, so the posted lambda holds no reference to this finishing activity.
        new Handler().postDelayed(() -> {
            restartApp();
        }, 1000);
    }

    /**
     * Returns true only when the envId extra equals one EnvType id, after applying that
     * environment. A missing extra reads as Integer.MIN_VALUE, which matches no id, so the method
     * returns false and onCreate builds the picker. Example: envId=3 selects PreEnvImpl and starts
     * the restart.
     */
    private boolean setEnvironmentFromIntent() {
        if (getIntent() == null) {
            return false;
        }
        int envId = getIntent().getIntExtra("envId", Integer.MIN_VALUE);
        new StringBuilder().append("setEnvironmentFromIntent: envId=").append(envId);
        if (envId == EnvType.FORMAL.envId) {
            env = new FormalEnvImpl();
        } else if (envId == EnvType.TEST.envId) {
            env = new TestEnvImpl();
        } else if (envId == EnvType.DEV.envId) {
            env = new DevEnvImpl();
        } else if (envId == EnvType.PRE.envId) {
            env = new PreEnvImpl();
        } else if (envId == EnvType.MARKETING_TEST.envId) {
            env = new TestMarketingEnvImpl();
        } else if (envId == EnvType.MARKETING_DEV.envId) {
            env = new DevMarketingEnvImpl();
        } else {
            return false;
        }
        applyEnvironment();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra already applied an environment, the app is restarting, so the layout is
        // never inflated.
        if (setEnvironmentFromIntent()) {
            return;
        }
        setContentView(R.layout.activity_app_environment_switch);
        RadioGroup radioGroup = findViewById(R.id.radio_group);
        // Each check change replaces env at once, but nothing is stored until the switch button is
        // pressed.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            selectEnvironment(group, checkedId);
        });

        RadioButton formalRadioButton = findViewById(R.id.rb_formal);
        RadioButton testRadioButton = findViewById(R.id.rb_test);
        RadioButton devRadioButton = findViewById(R.id.rb_dev);
        RadioButton preRadioButton = findViewById(R.id.rb_pre);
        RadioButton marketingTestRadioButton = findViewById(R.id.rb_marketing_test);
        RadioButton marketDevRadioButton = findViewById(R.id.rb_market_dev);

        formalRadioButton.setText("正式：" + EnvType.FORMAL.baseUrl);
        testRadioButton.setText("测试：" + EnvType.TEST.baseUrl);
        devRadioButton.setText("开发" + EnvType.DEV.baseUrl);
        preRadioButton.setText("预上线" + EnvType.PRE.baseUrl);
        marketingTestRadioButton.setText("营销测试" + EnvType.MARKETING_TEST.baseUrl);
        marketDevRadioButton.setText("营销开发" + EnvType.MARKETING_DEV.baseUrl);

        // The listener is already attached, so the setChecked call below also sets env to the
        // current environment. Pressing switch with no change then reapplies it. If no URL
        // matches, nothing is checked and env stays null.
        String curUrl = AppEnvProxy.getInstance().getEnvironment().getBaseUrl();
        if (TextUtils.equals(curUrl, EnvType.FORMAL.baseUrl)) {
            formalRadioButton.setChecked(true);
        } else if (TextUtils.equals(curUrl, EnvType.TEST.baseUrl)) {
            testRadioButton.setChecked(true);
        } else if (TextUtils.equals(curUrl, EnvType.DEV.baseUrl)) {
            devRadioButton.setChecked(true);
        } else if (TextUtils.equals(curUrl, EnvType.PRE.baseUrl)) {
            preRadioButton.setChecked(true);
        } else if (TextUtils.equals(curUrl, EnvType.MARKETING_TEST.baseUrl)) {
            marketingTestRadioButton.setChecked(true);
        } else if (TextUtils.equals(curUrl, EnvType.MARKETING_DEV.baseUrl)) {
            marketDevRadioButton.setChecked(true);
        }

        findViewById(R.id.btn_switch).setOnClickListener(view -> {
            onSwitchClick(view);
        });
    }
}
