package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.ContractActivity;
import com.alraren.ruizhidian.asurface.activity.FeedBackMenuActivity;
import com.alraren.ruizhidian.asurface.activity.FeedBackMenuListActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.WaitSignContractActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** The Mine tab's services: contracts, the address book, gifting courses, the help centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceJobTest {

    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start().pointApp();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Job 10: 我的协议 lists the signed contract, 待签署协议 the order still to sign, which is signed from its detail. */
    @Test
    public void contractsListSignedAndUnsignedAndAnOrderIsSigned() {
        MainActivity main = loginByCode(server, "13700000000");
        tapText(main, "我的");
        main.findViewById(R.id.llContract).performClick();
        ContractActivity contracts = next(ContractActivity.class);
        waitFor(() -> findText(contracts.getWindow().getDecorView(), "HT9100"));
        // the user granted real-name signing
        assertEquals(contracts.getString(R.string.text_agreement_granting), ((TextView) contracts.findViewById(R.id.grantStateTv)).getText().toString());
        screenshot("job10_contracts", contracts, null);

        tapText(contracts, contracts.getString(R.string.text_wait_sign_contract));
        WaitSignContractActivity waiting = next(WaitSignContractActivity.class);
        tapText(waiting, "小学语数英全科礼包");
        OrderInfoActivity order = next(OrderInfoActivity.class);
        waitFor(() -> findText(order.getWindow().getDecorView(), "NO9001"));
        View sign = order.findViewById(R.id.sign_contract_view);
        assertTrue(sign.isShown());
        sign.performClick();
        DialogFragment statement = waitFor(() -> dialogOf(order));
        screenshot("job10_sign_statement", order, statement.getDialog());
        View dialog = statement.getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.oneKeyInput).performClick();
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> server.requests.stream().anyMatch(r -> r.endsWith("user/v1/confirm/generate/contract")) ? true : null);
        tapText(order, "我知道了");
        assertTrue(order.isFinishing());
        // the signed contract is listed with the earlier one
        main.findViewById(R.id.llContract).performClick();
        ContractActivity after = next(ContractActivity.class);
        waitFor(() -> collect(after.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().startsWith("编号：HT")).count() == 2 ? true : null);
    }

    /** Job 31: the help centre lists its menus and their questions; a question and 反馈 open their pages. */
    @Test
    public void helpCentreListsMenusQuestionsAndAnswers() {
        MainActivity main = loginByCode(server, "13800000000");
        tapText(main, "我的");
        main.findViewById(R.id.item_feed_back).performClick();
        FeedBackMenuActivity help = next(FeedBackMenuActivity.class);
        waitFor(() -> findText(help.getWindow().getDecorView(), "订单支付"));
        screenshot("job31_help_menus", help, null);
        tapText(help, "课程学习");
        FeedBackMenuListActivity questions = next(FeedBackMenuListActivity.class);
        waitFor(() -> findText(questions.getWindow().getDecorView(), "如何下载课程？"));
        tapText(questions, "如何开始学习已购课程？");
        WebActivity answer = next(WebActivity.class);
        assertNotNull(answer);
        help.findViewById(R.id.feed_view).performClick();
        next(WebActivity.class);
    }
}
