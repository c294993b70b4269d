package com.alraren.ruizhidian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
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
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        DialogFragment protocol = waitFor(() -> dialogOf(welcome));
        screenshot("1_welcome_protocol", welcome, protocol.getDialog());

        protocol.getDialog().findViewById(R.id.tv_agree).performClick();
        Intent toMain = waitFor(() -> shadowOf(welcome).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("savePopupRecord")));
        // agreeing initialises the SDKs, which fetch the protocol list that the one-tap login page shows
        waitFor(() -> SharedPreferenceUtil.getString2(SharedPreferenceUtil.AGREEMENT_INFO).isEmpty() ? null : true);

        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = mainScreen.get();
        List<MainBottomItemLayout> tabs = new ArrayList<>();
        collect(main.getWindow().getDecorView(), MainBottomItemLayout.class, tabs);
        assertEquals(4, tabs.size());
        // one-tap login fails as on a phone without a SIM, so the app opens its login screen
        Intent toLogin = waitFor(() -> nextStarted(main, welcome));
        assertEquals(LoginSelectActivity.class.getName(), toLogin.getComponent().getClassName());
        // the home tab loads its feed from the server
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("home")) ? true : null);
        idle();
        screenshot("2_main", main, null);
        LoginSelectActivity login = Robolectric.buildActivity(LoginSelectActivity.class, toLogin).setup().get();
        idle();
        screenshot("3_login_select", login, null);
        mainScreen.pause().stop().destroy();

        WelComeActivity again = Robolectric.buildActivity(WelComeActivity.class, launcher()).setup().get();
        Intent next = waitFor(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(dialogOf(again) != null);
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** the next activity started from any of these (the login flow starts it from the page that is on top) */
    private static Intent nextStarted(Activity... from) {
        for (Activity a : from) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) return i;
        }
        return null;
    }

    private static DialogFragment dialogOf(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private interface Probe<T> {
        T get();
    }

    /**
     * runs the main looper, its clock going on with real time (network answers arrive on it, animations step on it),
     * until the probe gives something, for up to 10 s
     */
    private static <T> T waitFor(Probe<T> probe) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            T t = probe.get();
            if (t != null) return t;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        T t = probe.get();
        assertNotNull("nothing came within 10 s", t);
        return t;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void screenshot(String name, Activity activity, Dialog dialog) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
