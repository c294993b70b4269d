package com.alraren.ruizhidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.freshInstall;
import static com.alraren.ruizhidian.UserSteps.idle;
import static com.alraren.ruizhidian.UserSteps.launcher;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.WelComeActivity;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.view.MainBottomItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

/**
 * The start as a new user finds it: the launcher with the protocol dialog over the splash, agree, the main screen
 * with its four tabs and the login screen on top; a relaunch shows no dialog. Each screen is written as a PNG
 * under target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstLaunchAgreesToTheProtocolThenRelaunchGoesStraightToMain() throws IOException {
        freshInstall();
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        DialogFragment protocol = waitFor(() -> dialogOf(welcome));
        screenshot("1_welcome_protocol", welcome, protocol.getDialog());

        tap(protocol.getDialog().findViewById(R.id.tv_agree));
        Intent toMain = waitFor(() -> shadowOf(welcome).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("savePopupRecord")));
        // agreeing initialises the SDKs, which fetch the protocol list that the one-tap login page shows
        waitFor(() -> SharedPreferenceUtil.getString(SharedPreferenceUtil.AGREEMENT_INFO).isEmpty() ? null : true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        List<MainBottomItemLayout> tabs = collect(main.getWindow().getDecorView(), MainBottomItemLayout.class);
        assertEquals(4, tabs.size());
        // one-tap login fails as on a phone without a SIM, so the app opens its login screen
        Intent toLogin = waitFor(UserSteps::nextStarted);
        assertEquals(LoginSelectActivity.class.getName(), toLogin.getComponent().getClassName());
        // the home tab loads its feed from the server
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("home")) ? true : null);
        idle();
        screenshot("2_main", main, null);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class, toLogin).setup().get();
        idle();
        screenshot("3_login_select", login, null);

        WelComeActivity again = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        Intent next = waitFor(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialogOf(again) != null);
    }
}
