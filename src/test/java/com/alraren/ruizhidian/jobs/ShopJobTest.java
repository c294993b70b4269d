package com.alraren.ruizhidian.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alraren.ruizhidian.api.LoginModel;
import com.alraren.ruizhidian.api.UserInfoModel;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.bean.LoginResponse;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.utils.SaveInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import standin.StandInServer;

/** Jobs 7, 8, 9, 11: the cart, checkout and payment, orders and refunds, coupons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobTest {

    private StandInServer server;
    private org.robolectric.android.controller.ActivityController<MainActivity> mainController;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        if (mainController != null) mainController.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void cart() throws Exception {
        MainActivity main = loggedIn("13700000001");
        Activity cart = twoCoursesInCart(main);
        // 结算 with nothing chosen
        click(cart, "结算");
        waitFor(() -> "您还没有选择商品".equals(toast()) ? true : null);
        click(cart, "全选");
        assertEquals("合计：¥358", text(cart, com.alraren.ruizhidian.R.id.total_price_view));
        screenshot("7_4_cart_all", cart);
        // edit: choose the math course and remove it
        click(cart, "编辑");
        click(cart, "全选");
        RecyclerView rows = cart.findViewById(com.alraren.ruizhidian.R.id.recycleView);
        rows.getChildAt(0).findViewById(com.alraren.ruizhidian.R.id.goods_select).performClick();
        idle();
        click(cart, "删除");
        screenshot("7_5_delete_confirm", cart);
        click(dialogView(cart), "确定");
        waitFor(() -> server.lastParams("shopcart/v1/remove"));
        waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
        click(cart, "完成");
        idle();
        screenshot("7_6_cart_after", cart);
        assertNotNull(text(cart.getWindow().getDecorView(), "小学语文阅读精讲（三年级）"));
        assertEquals(null, text(cart.getWindow().getDecorView(), "趣味数学思维（二年级）"));
    }

    @Test
    public void checkoutAndPay() throws Exception {
        MainActivity main = loggedIn("13700000002");
        Activity cart = twoCoursesInCart(main);
        click(cart, "全选");
        click(cart, "结算");
        Activity pay = open(cart);
        waitFor(() -> server.lastParams("order/getOrderAmount"));
        idle();
        screenshot("8_1_checkout", pay);
        click(pay, "提交订单");
        System.out.println("TOAST " + toast());
        pay.findViewById(com.alraren.ruizhidian.R.id.agreement_select_view).performClick();
        idle();
        click(pay, "提交订单");
        View sheet = dialogView(pay);
        idle();
        screenshot("8_2_pay_sheet", pay);
        dump(sheet, "");
    }

    private Activity twoCoursesInCart(MainActivity main) throws Exception {
        Activity detail = course(main, "101");
        screenshot("7_1_detail", detail);
        click(detail, "加入购物车");
        waitFor(() -> server.lastParams("shopcart/v1/add"));
        idle();
        Activity detail2 = course(main, "102");
        click(detail2, "加入购物车");
        waitFor(() -> count("shopcart/v1/add") == 2 ? true : null);
        idle();
        detail2.findViewById(com.alraren.ruizhidian.R.id.shop_bus_container).performClick();
        Activity cart = open(detail2);
        waitFor(() -> text(cart.getWindow().getDecorView(), "趣味数学思维（二年级）"));
        idle();
        screenshot("7_3_cart", cart);
        return cart;
    }

    // ---- helpers (until UserSteps is on main) ----

    /** a course's detail page as the home feed opens it (TODO: tap the home card once home is laid out) */
    private Activity course(Activity main, String goodsId) {
        main.startActivity(com.alraren.ruizhidian.asurface.activity.CourseDetailActivity.newIntent(main, goodsId, "", false, ""));
        try {
            Activity a = open(main);
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity a, String label) {
        click(a.getWindow().getDecorView(), label);
    }

    private MainActivity loggedIn(String phone) {
        LoginModel login = NetWorkManager.getInstance().getService(LoginModel.class);
        login.sendVerifyCode(phone, 1).blockingFirst();
        LoginResponse r = login.verifyForgetCode(phone, server.smsCode(phone)).blockingFirst().getData();
        SaveInfoUtil.saveLoginInfo(r.getToken(), r.getDkaUserId(), phone, false);
        SaveInfoUtil.saveUserInfo(NetWorkManager.getInstance().getService(UserInfoModel.class).getUserInfo("0").blockingFirst().getData());
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();
        return main;
    }

    private interface Probe<T> {
        T get();
    }

    static <T> T waitFor(Probe<T> probe) {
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void screenshot(String name, Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Fragment f : activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager().getFragments()
                : java.util.Collections.<Fragment>emptyList()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View d = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                canvas.save();
                canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void dump(View v, String indent) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = "#" + v.getId();
        }
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + " " + (v.getVisibility() == View.VISIBLE ? "" : "hidden ")
                + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** how many requests went to this path */
    long count(String path) {
        synchronized (server.requests) {
            return server.requests.stream().filter(r -> r.endsWith(" " + path)).count();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.alraren.ruizhidian.R.id.message_view)).getText().toString();
    }

    /** the root of the dialog fragment shown over this activity */
    static View dialogView(Activity a) {
        return waitFor(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    return ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            return null;
        });
    }

    static void click(View root, String label) {
        TextView t = waitFor(() -> text(root, label));
        if (!t.performClick()) ((View) t.getParent()).performClick();
        idle();
    }

    /** a shown view whose text is this */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** the next activity the app started (from this one or through the application) */
    static Intent started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Activity from) throws ClassNotFoundException {
        Intent i = waitFor(() -> started(from));
        return (A) Robolectric.buildActivity((Class<A>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }
}
