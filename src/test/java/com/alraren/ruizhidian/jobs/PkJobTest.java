package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.adapter.home.HomePagerAdapter;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.CampBaoMingActivity;
import com.alraren.ruizhidian.asurface.activity.CampDetailActivity;

import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Jobs 23, 24, 25: pack-buy and the PK challenge, quick-answer PK, the training camp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PkJobTest {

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
    public void pkChallengeAndPackBuy() {
        MainActivity main = loginByCode(server, "13800000000");
        // the home's pack-buy card opens the pack buy; a first buy asks for the grade
        View card = waitFor(() -> {
            View v = main.findViewById(R.id.all_purchased_entrance_layout);
            if (v != null && v.isShown()) return v;
            for (RecyclerView rv : collect(main.getWindow().getDecorView(), RecyclerView.class)) {
                if (rv.isShown() && rv.getAdapter() instanceof HomePagerAdapter) rv.scrollBy(0, 300);
            }
            return null;
        });
        card.performClick();
        AllPurchasedActivity pack = next(AllPurchasedActivity.class);
        waitFor(() -> findOnScreen(pack, "请选择年级"));
        screenshot("23_1_pack_grade", pack, dialogOf(pack).getDialog());
        tapText(pack, "二年级");
        tapText(pack, "确定");
        waitFor(() -> findOnScreen(pack, "二年级吗"));
        tapText(pack, "确认年级");
        screenshot("23_2_pack", pack, null);
        assertNotNull(findOnScreen(pack, "课程列表"));

        // the PK tab: 最新 lists every challenge (-1 for each level), 数学 only its own
        tapText(main, "PK");
        waitFor(() -> findOnScreen(main, "21天阅读打卡PK"));
        assertEquals("-1", server.lastParams("packBuyPkHome/listPkContent").get("thirdCategory"));
        assertNotNull(findOnScreen(main, "共4个挑战"));
        screenshot("23_3_pk_list", main, null);
        tapExact(main, "数学");
        waitFor(() -> findOnScreen(main, "共2个挑战"));
        assertNull(findOnScreen(main, "21天阅读打卡PK"));
        assertEquals("2", server.lastParams("packBuyPkHome/listPkContent").get("firstCategory"));
        tapExact(main, "最新");
        tapText(main, "21天阅读打卡PK");
        AllpurchasePkDetailActivity detail = next(AllpurchasePkDetailActivity.class);
        waitFor(() -> findOnScreen(detail, "奖励"));
        assertNotNull(findOnScreen(detail, "绘本一套"));
        screenshot("23_4_pk_detail", detail, null);
    }

    @Test
    public void campSignUp() {
        MainActivity main = loginByCode(server, "13900000000");
        TextView camp = waitFor(() -> {
            TextView t = findOnScreen(main, "暑期阅读训练营");
            if (t != null) return t;
            for (RecyclerView rv : collect(main.getWindow().getDecorView(), RecyclerView.class)) {
                if (rv.isShown() && rv.getAdapter() instanceof HomePagerAdapter) rv.scrollBy(0, 300);
            }
            return null;
        });
        View row = camp;
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        idle();
        CampDetailActivity detail = next(CampDetailActivity.class);
        waitFor(() -> findOnScreen(detail, "立即报名"));
        screenshot("25_1_camp", detail, null);
        tapText(detail, "立即报名");
        CampBaoMingActivity form = next(CampBaoMingActivity.class);
        waitFor(() -> findOnScreen(form, "孩子姓名"));
        screenshot("25_2_form", form, null);
        assertTrue(!form.findViewById(R.id.tvCommit).isEnabled());
        collect(form.getWindow().getDecorView(), EditText.class).get(0).setText("小明");
        tapText(form, "孩子年级");
        tapText(form, "确定");
        tapText(form, "参营期次");
        Dialog periods = ShadowDialog.getLatestDialog();
        View period = waitFor(() -> findText(periods.getWindow().getDecorView(), "第2期"));
        while (!period.isClickable() && period.getParent() instanceof View) period = (View) period.getParent();
        period.performClick();
        periods.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertTrue(!form.findViewById(R.id.tvCommit).isEnabled());
        tapText(form, "孩子出生年月");
        tapText(form, "确定");
        screenshot("25_3_form_filled", form, null);
        assertTrue(form.findViewById(R.id.tvCommit).isEnabled());
        form.findViewById(R.id.tvCommit).performClick();
        next(PayNotGiftActivity.class);
        String sent = server.lastParams("camp/v1/goods/save/signUpInfo").get("signupInfoList");
        assertTrue(sent, sent.contains("小明") && sent.contains("一年级") && sent.contains("\"signupInfoOptionId\":2"));
    }

    /** Taps the shown view whose words are exactly these (a tab among rows that mention them). */
    private static void tapExact(Activity activity, String words) {
        View v = waitFor(() -> {
            for (TextView t : collect(activity.getWindow().getDecorView(), TextView.class)) {
                if (t.isShown() && words.contentEquals(t.getText())) return t;
            }
            return null;
        });
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
