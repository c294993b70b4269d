package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.home.HomePagerAdapter;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;

import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
        tapText(pack, "确认年级");
        idleFor(1000);
        screenshot("23_2_pack", pack, null);

        tapText(main, "PK");
        idleFor(1500);
        screenshot("23_3_pk_list", main, null);
        tapText(main, "21天阅读打卡PK");
        AllpurchasePkDetailActivity detail = next(AllpurchasePkDetailActivity.class);
        idleFor(1500);
        screenshot("23_4_pk_detail", detail, null);
    }
}
