package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.idle;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.nextStarted;
import static com.alraren.ruizhidian.UserSteps.open;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.text;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.AboutActivity;
import com.alraren.ruizhidian.asurface.activity.AccountInfoActivity;
import com.alraren.ruizhidian.asurface.activity.AppEnvironmentSwitchActivity;
import com.alraren.ruizhidian.asurface.activity.ForgetPasswordActivity;
import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity;
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.ParentModelVerifyActivity;
import com.alraren.ruizhidian.asurface.activity.RealNameInfoActivity;
import com.alraren.ruizhidian.asurface.activity.SetPasswordActivity;
import com.alraren.ruizhidian.asurface.activity.SettingsActivity;
import com.alraren.ruizhidian.asurface.activity.ThirdLoginBindActivity;
import com.alraren.ruizhidian.asurface.activity.UserEditInfoActivity;
import com.alraren.ruizhidian.asurface.activity.UserEditNameActivity;
import com.alraren.ruizhidian.asurface.activity.UserSetInfoActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.asurface.activity.YoungTimeSettingActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.alraren.ruizhidian.comm.environment.FormalEnvImpl;
import com.alraren.ruizhidian.login.AgreementInfoManager;
import com.alraren.ruizhidian.utils.MainFragmentManageUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.pickerview.view.WheelView;
import com.alraren.ruizhidian.view.widget.dialog.YoungLimitTipsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

import standin.StandInServer;

/**
 * Jobs 2, 3, 21, 22 as a user runs them from the launcher: the environment switch behind the login title, logging in
 * and signing up, the profile with the Mine and settings entries, and underage mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobTest {

    private static final String TEST_ENV_URL = AppEnvProxy.LOCAL_BASE_URL_PROPERTY + ".TestEnvImpl";
    private StandInServer server;
    private StandInServer testEnv;
    private MainActivity main;

    @Before
    public void startServer() {
        UserSteps.freshInstall();
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        System.clearProperty(TEST_ENV_URL);
        AppEnvProxy.getInstance().setEnvironment(new FormalEnvImpl());
        if (testEnv != null) testEnv.stop();
        server.stop();
    }

    /** job 2: five taps on the login title open the switch screen; switching to 测试 sends the restarted app's requests there */
    @Test
    public void titleTapsOpenTheSwitchAndTheSwitchMovesRequests() {
        LoginCodeActivity login = codeLoginScreen();
        TextView title = UserSteps.findText(login.getWindow().getDecorView(), "手机号登录");
        for (int i = 0; i < 4; i++) tap(title);
        assertNull(started(AppEnvironmentSwitchActivity.class));
        tap(title);
        Intent toSwitch = waitFor(() -> started(AppEnvironmentSwitchActivity.class));

        testEnv = StandInServer.start();
        System.setProperty(TEST_ENV_URL, testEnv.baseUrl());
        AppEnvironmentSwitchActivity switcher = Robolectric.buildActivity(AppEnvironmentSwitchActivity.class, toSwitch).setup().get();
        UserSteps.tapText(switcher, "测试：");
        screenshot("job2_switch", switcher, null);
        UserSteps.tapText(switcher, "切换环境");
        assertTrue(switcher.isFinishing());
        Intent restart = waitFor(() -> started(WelComeActivity.class));
        // the app ends its process (the tab fragments it kept go with it)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        MainFragmentManageUtils.clearCache();

        // the restarted app asks the 测试 address for its home feed, and the first address no more
        long homeBefore = homeRequests(server);
        Robolectric.buildActivity(WelComeActivity.class, restart).setup();
        Robolectric.buildActivity(MainActivity.class, waitFor(() -> started(MainActivity.class))).setup();
        waitFor(() -> homeRequests(testEnv) > 0 ? true : null);
        assertEquals(homeBefore, homeRequests(server));
    }

    /** job 3: code login of a new phone with sign-up, log out, a wrong then right password, a forgotten password, login expiry */
    @Test
    public void codeLoginSignUpPasswordLoginForgotPasswordAndLogout() {
        // a new phone: code login asks for a password, then opens the child's info page
        LoginCodeActivity login = codeLoginScreen();
        // a mistyped number is told, and the tip goes once the number is put right
        type(login, R.id.account_edit_code_view, "12700001111");
        assertEquals("请输入正确的手机号", text(login, R.id.remind_view));
        type(login, R.id.account_edit_code_view, "13700001111");
        assertEquals("", text(login, R.id.remind_view));
        tap(login.findViewById(R.id.code_view));
        type(login, R.id.code_edit_view, waitFor(() -> server.smsCode("13700001111")));
        tap(login.findViewById(R.id.login_btn));
        SetPasswordActivity firstPassword = open(SetPasswordActivity.class);
        type(firstPassword, R.id.first_password_view, "first123");
        type(firstPassword, R.id.second_password_view, "first123");
        tap(firstPassword.findViewById(R.id.sure_view));
        UserSetInfoActivity setInfo = open(UserSetInfoActivity.class);
        assertEquals("first123", server.lastParams("login/setting/pwd").get("pwd"));
        View sure = setInfo.findViewById(R.id.sure_btn);
        assertFalse(sure.isEnabled());
        UserSteps.tapText(setInfo, "女孩");
        tap(setInfo.findViewById(R.id.age_container));
        View decor = setInfo.getWindow().getDecorView();
        ((WheelView) decor.findViewById(R.id.options1)).setCurrentItem(3);
        tap(decor.findViewById(R.id.btnSubmit));
        idle();
        assertEquals("9岁", text(setInfo, R.id.age_view));
        screenshot("job3_sign_up", setInfo, null);
        tap(sure);
        waitFor(() -> setInfo.isFinishing() ? true : null);
        assertEquals("9", server.lastParams("login/setting/basic/info").get("age"));
        assertEquals("2", server.lastParams("login/setting/basic/info").get("sex"));

        // log out, then a seeded user logs in by password: a wrong one is told, the right one logs in
        login = logoutToPasswordLogin();
        type(login, R.id.account_edit_pass_view, "13800000000");
        type(login, R.id.password_view, "abc12345");
        tap(login.findViewById(R.id.login_btn));
        LoginCodeActivity passwordLogin = login;
        waitFor(() -> text(passwordLogin, R.id.remind_view).contains("密码错误") ? true : null);
        screenshot("job3_password_wrong", login, null);
        type(login, R.id.password_view, "abc123456");
        tap(login.findViewById(R.id.login_btn));
        waitFor(() -> passwordLogin.isFinishing() ? true : null);
        assertEquals("10001", UserInformation.getInstance().getDkaUserId());

        // log out; the password is forgotten: a code to the phone, a new password, logged in with it
        login = logoutToPasswordLogin();
        type(login, R.id.account_edit_pass_view, "13800000000");
        tap(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        String earlier = server.smsCode("13800000000");
        tap(forget.findViewById(R.id.code_view));
        // the code this request sent, not one sent before
        String sentCode = waitFor(() -> {
            String sent = server.smsCode("13800000000");
            return sent != null && !sent.equals(earlier) ? sent : null;
        });
        // the code arrives on the phone; the screen has its answer (the countdown starts) before the user types it
        UserSteps.idleFor(500);
        type(forget, R.id.code_edit_view, sentCode);
        waitFor(() -> forget.findViewById(R.id.next_btn).isEnabled() ? true : null);
        // the number typed in again after the code: 下一步 stays on
        type(forget, R.id.account_edit_view, "13800000000");
        assertTrue(forget.findViewById(R.id.next_btn).isEnabled());
        tap(forget.findViewById(R.id.next_btn));
        SetPasswordActivity setPassword = open(SetPasswordActivity.class);
        type(setPassword, R.id.first_password_view, "new654321");
        type(setPassword, R.id.second_password_view, "new654321");
        screenshot("job3_new_password", setPassword, null);
        tap(setPassword.findViewById(R.id.sure_view));
        waitFor(() -> setPassword.isFinishing() ? true : null);
        assertEquals("new654321", server.lastParams("login/rechange/pwd").get("pwd"));
        assertEquals("10001", UserInformation.getInstance().getDkaUserId());

        // the server ends the session: the app's next request logs it out and opens the login choice
        server.endSessions();
        tapTab(2);
        open(LoginSelectActivity.class);
        assertTrue(TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId()));
    }

    /**
     * job 3: WeChat login: without WeChat the app says so; a new WeChat user binds a phone by its code (a wrong code
     * refused), sets a password and the child's info, logged in; logged out, the next WeChat login goes straight in
     */
    @Test
    public void weChatLoginBindsANewUsersPhoneThenGoesStraightIn() throws ReflectiveOperationException {
        LoginSelectActivity select = loginSelect();
        AgreementRemindView agreement = select.findViewById(R.id.agreement_view);
        if (!agreement.isAgreementSelected()) tap(agreement.findViewById(R.id.agreement_select_view));
        tap(select.findViewById(R.id.lmv_wx_login));
        assertEquals("您还没有安装微信", UserSteps.toast());

        UserSteps.installWeChat();
        tap(select.findViewById(R.id.lmv_wx_login));
        Intent toBind = waitFor(() -> started(ThirdLoginBindActivity.class));
        ThirdLoginBindActivity bind = Robolectric.buildActivity(ThirdLoginBindActivity.class, toBind).setup().get();
        type(bind, R.id.account_edit_view, "13700002222");
        tap(bind.findViewById(R.id.code_view));
        String code = waitFor(() -> server.smsCode("13700002222"));
        // the code's answer has reached the screen once its countdown runs
        waitFor(() -> bind.findViewById(R.id.code_view).isEnabled() ? null : true);
        type(bind, R.id.code_edit_view, "000000".equals(code) ? "111111" : "000000");
        tap(bind.findViewById(R.id.next_btn));
        waitFor(() -> "验证码错误".equals(UserSteps.toast()) ? true : null);
        type(bind, R.id.code_edit_view, code);
        screenshot("job3_wechat_bind_phone", bind, null);
        tap(bind.findViewById(R.id.next_btn));
        SetPasswordActivity password = open(SetPasswordActivity.class);
        // the bind screen answers the login choice, which closes
        assertTrue(bind.isFinishing());
        shadowOf(select).receiveResult(toBind, shadowOf(bind).getResultCode(), null);
        assertTrue(select.isFinishing());
        type(password, R.id.first_password_view, "wx123456");
        type(password, R.id.second_password_view, "wx123456");
        tap(password.findViewById(R.id.sure_view));
        UserSetInfoActivity setInfo = open(UserSetInfoActivity.class);
        UserSteps.tapText(setInfo, "男孩");
        tap(setInfo.findViewById(R.id.age_container));
        tap(setInfo.getWindow().getDecorView().findViewById(R.id.btnSubmit));
        tap(setInfo.findViewById(R.id.sure_btn));
        waitFor(() -> setInfo.isFinishing() ? true : null);
        String weChatUser = UserInformation.getInstance().getDkaUserId();
        assertEquals("13700002222", UserInformation.getInstance().getPhoneNum());
        assertEquals(1, UserInformation.getInstance().getBindWechat());

        // logged out; WeChat login from the login screen: the account has its phone, straight in
        LoginCodeActivity login = logoutToPasswordLogin();
        tap(login.findViewById(R.id.lmv_wx_login));
        waitFor(() -> login.isFinishing() ? true : null);
        assertEquals(weChatUser, UserInformation.getInstance().getDkaUserId());
        assertEquals(2, UserSteps.count(server, "login/weChat"));
        assertEquals(2, UserSteps.count(server, "login/bind/phone"));
    }

    /**
     * job 3: one-tap login with the phone's own number: without a number on the SIM the app says so; with it a new
     * number logs in, sets its password, then the child's info
     */
    @Test
    public void oneTapLoginWithThePhonesNumber() {
        LoginSelectActivity select = loginSelect();
        tap(select.findViewById(R.id.btn_one_tap_login));
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("无SIM卡或没开通移动流量的设备无法使用一键登录，请使用手机验证码登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserSteps.count(server, "login/oneKeyLogin"));

        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setLine1Number("13700003333");
        tap(select.findViewById(R.id.btn_one_tap_login));
        SetPasswordActivity password = open(SetPasswordActivity.class);
        assertTrue(select.isFinishing());
        assertEquals("13700003333", UserInformation.getInstance().getPhoneNum());
        type(password, R.id.first_password_view, "sim12345");
        type(password, R.id.second_password_view, "sim12345");
        tap(password.findViewById(R.id.sure_view));
        open(UserSetInfoActivity.class);
        assertEquals("sim12345", server.lastParams("login/setting/pwd").get("pwd"));
    }

    /**
     * job 21: the account's profile: a new nickname and a chosen age reach the server and show; the real-name row opens its
     * data; each entry that Mine, 关于我们 and the account screen offer opens its page
     */
    @Test
    public void profileEditReachesTheServerAndShows() {
        main = UserSteps.loginByCode(server, "13900000000");
        tapTab(3);
        screenshot("job21_mine", main, null);
        tap(main.findViewById(R.id.info_container));
        UserEditInfoActivity edit = open(UserEditInfoActivity.class);
        tap(edit.findViewById(R.id.name_container));
        Intent toName = waitFor(() -> started(UserEditNameActivity.class));
        UserEditNameActivity name = Robolectric.buildActivity(UserEditNameActivity.class, toName).setup().get();
        type(name, R.id.name_view, "乐乐");
        UserSteps.tapText(name, "保存");
        waitFor(() -> name.isFinishing() ? true : null);
        assertEquals("乐乐", server.lastParams("user/update/userInfo").get("nickName"));
        shadowOf(edit).receiveResult(toName, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        idle();
        assertEquals("乐乐", text(edit, R.id.name_view));
        // 年龄: the popup's ages, one chosen
        tap(edit.findViewById(R.id.age_container));
        PopupWindow ages = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // a finger on the dim ground above the sheet closes it (the popup's onClick dismisses on its root, container)
        int[] sheet = new int[2];
        ages.getContentView().findViewById(R.id.layout_content).getLocationInWindow(sheet);
        assertTrue(sheet[1] > 200);
        View ground = ages.getContentView().getRootView();
        UserSteps.touchAt(ground, ground.getWidth() / 2f, sheet[1] / 2f);
        waitFor(() -> ages.isShowing() ? null : true);
        tap(edit.findViewById(R.id.age_container));
        waitFor(() -> ages.isShowing() ? true : null);
        UserSteps.tapExact(ages.getContentView(), "11岁");
        waitFor(() -> "11".equals(server.lastParams("user/update/userInfo").get("age")) ? true : null);
        assertEquals("11岁", text(edit, R.id.age_view));
        // 地区: the picker of the kept regions opens; 确定 saves the province and city by their codes
        tap(edit.findViewById(R.id.address_container));
        tap(waitFor(() -> edit.getWindow().getDecorView().findViewById(R.id.btnSubmit)));
        waitFor(() -> "110100".equals(server.lastParams("user/update/userInfo").get("city")) ? true : null);
        assertEquals("北京市 北京市", text(edit, R.id.address_view));
        screenshot("job21_profile", edit, null);

        UserSteps.tapText(edit, "实名认证");
        RealNameInfoActivity realName = open(RealNameInfoActivity.class);
        waitFor(() -> text(realName, R.id.name_view).isEmpty() ? null : true);
        assertEquals("王乐", text(realName, R.id.name_view));
        screenshot("job21_real_name", realName, null);

        // the entries the config switches on open their pages: 投诉建议, 远程学习, 小剧场, and 关于我们's 智慧生活协议
        assertTrue(pageOf(main.findViewById(R.id.item_complaint)).endsWith("h5/complaint"));
        assertTrue(pageOf(main.findViewById(R.id.item_remote_xuexiji)).endsWith("h5/remote"));
        assertTrue(pageOf(main.findViewById(R.id.item_small_theater)).endsWith("h5/theatre"));
        tap(main.findViewById(R.id.item_about_me));
        assertTrue(pageOf(open(AboutActivity.class).findViewById(R.id.wisdom_container)).endsWith("h5/protocol/wisdom"));
        // the account merged into this one: a red dot on 设置, on its account row and on 账号合并, which opens its page
        View setting = main.findViewById(R.id.item_setting);
        waitFor(() -> setting.findViewById(R.id.view_point).isShown() ? true : null);
        tap(setting);
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(settings.findViewById(R.id.view_point).isShown());
        tap(settings.findViewById(R.id.info_container));
        View merge = open(AccountInfoActivity.class).findViewById(R.id.account_merge);
        assertTrue(merge.findViewById(R.id.view_point).isShown());
        assertTrue(pageOf(merge).endsWith("h5/merge"));
        assertFalse(merge.findViewById(R.id.view_point).isShown());
    }

    /** job 21: WeChat on the account screen: without WeChat the app says so; bound, the row offers 解绑; unbinding asks first */
    @Test
    public void accountScreenBindsAndUnbindsWeChat() throws ReflectiveOperationException {
        main = UserSteps.loginByCode(server, "13800000000");
        SettingsActivity settings = settings();
        UserSteps.tapText(settings, "账户信息");
        AccountInfoActivity account = open(AccountInfoActivity.class);
        assertEquals("绑定", text(account, R.id.wx_bind_view));
        tap(account.findViewById(R.id.wx_bind_container));
        assertEquals("您还没有安装微信", UserSteps.toast());

        UserSteps.installWeChat();
        tap(account.findViewById(R.id.wx_bind_container));
        waitFor(() -> "解绑".equals(text(account, R.id.wx_bind_view)) ? true : null);
        assertEquals(1, UserInformation.getInstance().getBindWechat());
        assertTrue(server.lastParams("user/weChat/bind").get("unionId").startsWith("wx-union-"));
        screenshot("job21_wechat_bound", account, null);
        tap(account.findViewById(R.id.wx_bind_container));
        DialogFragment ask = waitFor(() -> dialogOf(account));
        tap(ask.getDialog().findViewById(R.id.tv_right));
        waitFor(() -> "绑定".equals(text(account, R.id.wx_bind_view)) ? true : null);
        assertEquals(1, UserSteps.count(server, "user/weChat/unBind"));
        assertEquals(0, UserInformation.getInstance().getBindWechat());
    }

    /** job 22: underage mode turned on in settings, limited outside its hours, left with the code sent to the parent */
    @Test
    public void underageModeLimitsOutsideItsHoursAndParentCodeLeavesIt() {
        main = UserSteps.loginByCode(server, "13800000000");
        SettingsActivity settings = settings();

        // hours that leave out the present hour
        int from = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? 13 : 1;
        UserSteps.tapText(settings, "使用时段");
        YoungTimeSettingActivity hours = open(YoungTimeSettingActivity.class);
        pickHour(hours, R.id.startTimeLl, from);
        pickHour(hours, R.id.endTimeLl, from + 9);
        screenshot("job22_hours", hours, null);
        tap(hours.findViewById(R.id.confirmTv));
        waitFor(() -> hours.isFinishing() ? true : null);
        // the hours screen has closed: settings is in front again
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnResume(settings);
        String window = String.format("%02d:00-%02d:00", from, from + 9);
        assertEquals(window, server.lastParams("user/save/underageUseTime").get("underageUseTime"));
        assertEquals(window, text(settings, R.id.young_use_time));

        UserSteps.tapText(settings, "切换到青少年模式");
        tap(UserSteps.dialogOf(settings).getDialog().findViewById(R.id.tv_right));
        assertEquals(2, SharedPreferenceUtil.getIntWithDefault("current_young_model_select", 1));
        // the main screen comes back to the front (single task: the screens over it close), limited outside the hours
        android.callActivityOnNewIntent(main, waitFor(() -> started(MainActivity.class)));
        android.callActivityOnResume(main);
        android.callActivityOnDestroy(settings);
        // the start windows (activity, coupon) may show over the main screen as well
        DialogFragment limit = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YoungLimitTipsDialog && ((DialogFragment) f).getDialog() != null).findFirst().orElse(null));
        screenshot("job22_limited", main, limit.getDialog());

        tap(limit.getDialog().findViewById(R.id.tv_right));
        ParentModelVerifyActivity verify = open(ParentModelVerifyActivity.class);
        tap(verify.findViewById(R.id.code_view));
        String code = waitFor(() -> server.smsCode("13800000000"));
        type(verify, R.id.code_edit_view, "000000".equals(code) ? "111111" : "000000");
        tap(verify.findViewById(R.id.next_btn));
        waitFor(() -> text(verify, R.id.remind_error_view).isEmpty() ? null : true);
        type(verify, R.id.code_edit_view, code);
        screenshot("job22_parent_code", verify, null);
        tap(verify.findViewById(R.id.next_btn));
        waitFor(() -> verify.isFinishing() ? true : null);
        assertEquals("11", server.lastParams("login/get/verify/check").get("type"));
        assertEquals(1, SharedPreferenceUtil.getIntWithDefault("current_young_model_select", 2));
        assertTrue(limit.getDialog() == null || !limit.getDialog().isShowing());
    }

    // ---- steps ----

    /** launcher → agree → main → login choice → 验证码登录, with the agreement ticked */
    private LoginCodeActivity codeLoginScreen() {
        UserSteps.tapText(loginSelect(), "验证码登录");
        LoginCodeActivity login = open(LoginCodeActivity.class);
        if (!login.isAgreementChecked()) UserSteps.tapClickable(login.findViewById(R.id.agreement_select_view));
        return login;
    }

    /** launcher → agree → main → login choice */
    private LoginSelectActivity loginSelect() {
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        tap(waitFor(() -> dialogOf(welcome)).getDialog().findViewById(R.id.tv_agree));
        // agreeing starts the SDKs, which fetch the protocol list that the login interceptor reads
        waitFor(() -> SharedPreferenceUtil.getString(SharedPreferenceUtil.AGREEMENT_INFO).isEmpty() ? null : true);
        main = open(MainActivity.class);
        return open(LoginSelectActivity.class);
    }

    /** taps an entry: the address of the web page it opens */
    private static String pageOf(View entry) {
        tap(entry);
        return shadowOf(open(WebActivity.class).webView).getLastLoadedUrl();
    }

    /** a tab of the main screen's bottom bar */
    private void tapTab(int index) {
        UserSteps.tapClickable(UserSteps.collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(index));
    }

    /** Mine tab → 设置 */
    private SettingsActivity settings() {
        tapTab(3);
        tap(main.findViewById(R.id.item_setting));
        return open(SettingsActivity.class);
    }

    /** 设置 → 退出登录 → 确定: logged out, the login choice opens; 密码登录 */
    private LoginCodeActivity logoutToPasswordLogin() {
        SettingsActivity settings = settings();
        UserSteps.tapText(settings, "退出登录");
        tap(UserSteps.dialogOf(settings).getDialog().findViewById(R.id.tv_right));
        LoginSelectActivity select = open(LoginSelectActivity.class);
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("login/logout")));
        assertTrue(TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId()));
        UserSteps.tapText(select, "密码登录");
        return open(LoginCodeActivity.class);
    }

    private void pickHour(Activity activity, int row, int hour) {
        tap(activity.findViewById(row));
        View decor = activity.getWindow().getDecorView();
        ((WheelView) decor.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) decor.findViewById(R.id.min)).setCurrentItem(0);
        tap(decor.findViewById(R.id.btnSubmit));
        idle();
    }

    // ---- helpers ----

    /** the next started activity of this class, passing over others started meanwhile (the main screen is single-task) */
    private static Intent started(Class<? extends Activity> cls) {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static long homeRequests(StandInServer s) {
        return s.requests.stream().filter(r -> r.contains("home/")).count();
    }

    private static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** a first start without a connection, 仅浏览 chosen: the protocol list cannot load, and the login choice still opens over the main screen */
    @Test
    public void firstStartOfflineStillOpensTheLoginChoice() throws ReflectiveOperationException {
        // a new process: no protocol list in memory yet
        Field agreements = AgreementInfoManager.class.getDeclaredField("instance");
        agreements.setAccessible(true);
        agreements.set(null, null);
        // no connection: the server's address answers nothing
        StandInServer unreachable = StandInServer.start();
        unreachable.stop();
        String formalUrl = AppEnvProxy.LOCAL_BASE_URL_PROPERTY + ".FormalEnvImpl";
        System.setProperty(formalUrl, unreachable.baseUrl());
        try {
            AppEnvProxy.getInstance().setEnvironment(new FormalEnvImpl());
            WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
            tap(waitFor(() -> dialogOf(welcome)).getDialog().findViewById(R.id.tv_glance_over));
            main = open(MainActivity.class);
            assertTrue(open(LoginSelectActivity.class).findViewById(R.id.btn_one_tap_login).isShown());
        } finally {
            System.clearProperty(formalUrl);
        }
    }
}
