package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.adapter.home.HomePagerAdapter;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.CampBaoMingActivity;
import com.alraren.ruizhidian.asurface.activity.CampDetailActivity;

import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkSelectPrizeActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.MineAllpurchasePkActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.PkClockInActivity;
import com.alraren.ruizhidian.asurface.activity.PkPrizeHighLightSharePosterActivity;
import com.alraren.ruizhidian.asurface.activity.PkPunchSharePosterActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.QuickAnswerPkMatchActivity;
import com.alraren.ruizhidian.asurface.activity.QuickAnswerRankActivity;
import com.alraren.ruizhidian.asurface.activity.QuickAnswerResultActivity;
import com.alraren.ruizhidian.asurface.activity.QuickPkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.StudyCatalogActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.service.QAService;
import com.alraren.ruizhidian.utils.QASocketUtil;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.pickerview.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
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
        // the last screen's answers land in this test, not in the next one's start
        idleFor(1000);
        server.stop();
        System.clearProperty("robolectric.useRealCountDownTimer");
    }

    @Test
    public void pkChallengeAndPackBuy() {
        MainActivity main = loginByCode(server, "15100000000");
        // the study tab's window: today's check-in reminder goes on to 我的PK
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        View punch = dialogView(main, "25");
        assertNotNull(findText(punch, "您参加的《21天阅读打卡PK》今天还没有打卡，快去完成吧"));
        screenshot("23_0_punch_reminder", main, dialogTagged(main, "25"));
        tapExact(punch, "去完成");
        MineAllpurchasePkActivity mine = open(MineAllpurchasePkActivity.class);
        waitFor(() -> findOnScreen(mine, "21天阅读打卡PK"));
        // back on the PK tab, with no PK grade yet: the child's grade when the account was made (二年级), moved up a
        // grade each school year since, is told
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(1));
        View up = dialogView(main, "AutomaticDialog");
        assertEquals("二年级", ((TextView) up.findViewById(R.id.tv_last_grade)).getText().toString());
        String grade = ((TextView) up.findViewById(R.id.tv_current_grade)).getText().toString();
        assertTrue(grade, grade.endsWith("年级") && !grade.equals("二年级"));
        screenshot("23_0_pk_grade_up", main, dialogTagged(main, "AutomaticDialog"));
        tapExact(up, "我知道了");
        assertEquals("1", waitFor(() -> server.lastParams("packBuyPkHome/saveUserPkConfirmGrade")).get("gradeRuleType"));
        tapExact(dialogView(main, "firstHelpDialog"), "确认");
        // the home tab's pack-buy card opens the pack buy; a first buy asks for the grade
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(0));
        View card = waitFor(() -> {
            View v = main.findViewById(R.id.all_purchased_entrance_layout);
            if (v != null && v.isShown()) return v;
            for (RecyclerView rv : collect(main.getWindow().getDecorView(), RecyclerView.class)) {
                if (rv.isShown() && rv.getAdapter() instanceof HomePagerAdapter) rv.scrollBy(0, 300);
            }
            return null;
        });
        tapClickable(card);
        AllPurchasedActivity pack = next(AllPurchasedActivity.class);
        waitFor(() -> findOnScreen(pack, "请选择年级"));
        screenshot("23_1_pack_grade", pack, dialogOf(pack).getDialog());
        tapText(pack, "二年级");
        tapText(pack, "确定");
        waitFor(() -> findOnScreen(pack, "二年级吗"));
        UserSteps.idleFor(600); // a second tap within half a second is not taken
        tapText(pack, "确认年级");
        // the course list: two courses to buy, the third owned; 立即购买 checks them out to payment
        tapExact(pack.getWindow().getDecorView(), "课程列表");
        waitFor(() -> findOnScreen(pack, "趣味数学思维"));
        assertNotNull(findOnScreen(pack, "小学语文阅读精讲"));
        // the confirmed grade reloads the course list for it
        waitFor(() -> "22".equals(server.lastParams("packBuy/v3/getPackBuyCourse").get("gradeId")) ? true : null);
        screenshot("23_2_pack", pack, null);
        tapText(pack, "立即购买");
        tapText(pack, "确认购买");
        PayNotGiftActivity pay = next(PayNotGiftActivity.class);
        assertEquals("101|102", server.lastParams("goods/v1/batch/getAppShopcartGoodsByGoodsIdList").get("goodsIdStr"));
        waitFor(() -> findOnScreen(pay, "趣味数学思维"));
        screenshot("23_3_pack_pay", pay, null);

        // the PK tab: 最新 lists every challenge (-1 for each level), 数学 only its own
        tapText(main, "PK");
        waitFor(() -> findOnScreen(main, "21天阅读打卡PK"));
        assertEquals("-1", server.lastParams("packBuyPkHome/listPkContent").get("thirdCategory"));
        assertNotNull(findOnScreen(main, "共4个挑战"));
        screenshot("23_3_pk_list", main, null);
        // PK说明 opens the PK's help page
        tapText(main, "PK说明");
        assertTrue(started(WebActivity.class).getStringExtra("PARAMETER_URL").endsWith("pk/help"));
        // the AI mode picked, then another category: that category's list is of all modes, and the filter says so
        tapText(main, "全部模式");
        ((WheelView) main.getWindow().getDecorView().findViewById(R.id.options1)).setCurrentItem(1);
        tap(main.getWindow().getDecorView().findViewById(R.id.btnSubmit));
        waitFor(() -> "1".equals(server.lastParams("packBuyPkHome/listPkContent").get("pkMode")) ? true : null);
        // the category names are laid out under their icons, where a user sees and taps them
        TextView math = waitFor(() -> findText(main.getWindow().getDecorView(), "数学"));
        assertTrue("数学 has no height", math.getHeight() > 0);
        tapClickable(math);
        waitFor(() -> findOnScreen(main, "共2个挑战"));
        assertEquals("", server.lastParams("packBuyPkHome/listPkContent").get("pkMode"));
        assertEquals("全部模式", text(main, R.id.tv_pk_mode_filter));
        assertNull(findOnScreen(main, "21天阅读打卡PK"));
        assertEquals("2", server.lastParams("packBuyPkHome/listPkContent").get("firstCategory"));
        tapExact(main.getWindow().getDecorView(), "最新");
        tapText(main, "21天阅读打卡PK");
        AllpurchasePkDetailActivity detail = next(AllpurchasePkDetailActivity.class);
        waitFor(() -> findOnScreen(detail, "奖励"));
        assertNotNull(findOnScreen(detail, "绘本一套"));
        screenshot("23_4_pk_detail", detail, null);
        // the bar's PK说明 asks for the camp group's number, with no close icon (the dialog's code gives it none)
        tapExact(detail.findViewById(R.id.bottom_view), "PK说明");
        View groupNum = dialogView(detail, "PKTipDialog");
        assertTrue(!groupNum.findViewById(R.id.iv_close).isShown());
        tapExact(groupNum, "跳过");
        assertTrue(started(WebActivity.class).getStringExtra("PARAMETER_URL").endsWith("pk/alert"));
        // joined (21天阅读打卡PK): 发布PK记录 asks once whether the user is in the PK group, then opens the native clock-in
        tapText(detail, "发布PK记录");
        tapText(detail, "已进群");
        PkClockInActivity clock = next(PkClockInActivity.class);
        EditText content = clock.findViewById(R.id.et_clockin_content);
        content.setText("读完了");
        tapText(clock, "提交打卡");
        assertEquals("请输入不少于8个字，再尝试", toast());
        content.setText("今天读完了小蝌蚪找妈妈的故事");
        ((CheckBox) clock.findViewById(R.id.cb_share_wx)).setChecked(true);
        tapText(clock, "提交打卡");
        tapText(clock, "确认");
        assertEquals("140", server.lastParams("packBuyPkDetail/v1/punch/submit").get("goodsId"));
        PkPunchSharePosterActivity poster = next(PkPunchSharePosterActivity.class);
        waitFor(() -> findOnScreen(poster, "我在参加21天阅读打卡PK"));
        screenshot("23_6_punch_poster", poster, null);
        // the share sheet shows on 分享海报; the poster that it saves and shares holds the poster's views
        assertTrue(!poster.findViewById(R.id.bottomShareLl).isShown());
        tapText(poster, "分享海报");
        assertTrue(poster.findViewById(R.id.bottomShareLl).isShown());
        View posterFirst = poster.findViewById(R.id.posterFirstParent);
        assertTrue(posterFirst.getHeight() > 0 && findText(posterFirst, "我在参加21天阅读打卡PK") != null);
        // the ended 三周共读PK, every week clocked in: its prize is chosen (none picked first) and its poster shown
        tapRow(main, "三周共读PK");
        AllpurchasePkDetailActivity ended = next(AllpurchasePkDetailActivity.class);
        tapText(ended, "可领取");
        AllpurchasePkSelectPrizeActivity prize = next(AllpurchasePkSelectPrizeActivity.class);
        waitFor(() -> findOnScreen(prize, "文具礼盒"));
        waitFor(() -> findOnScreen(prize, "建国路2号"));
        tapText(prize, "确认选择");
        assertEquals("请选择奖励后再提交", toast());
        tapText(prize, "文具礼盒");
        tapText(prize, "确认选择");
        assertEquals("2", waitFor(() -> server.lastParams("packBuyPkDetail/v1/reward/submit")).get("prizeId"));
        screenshot("23_7_prize", prize, waitFor(() -> dialogOf(prize)).getDialog());
        tapText(prize, "高光时刻");
        PkPrizeHighLightSharePosterActivity prizePoster = next(PkPrizeHighLightSharePosterActivity.class);
        idle();
        screenshot("23_8_prize_poster", prizePoster, null);
        View prizeContent = prizePoster.findViewById(R.id.cl_poster_content);
        assertTrue(prizeContent.getHeight() > 0 && findText(prizeContent, "文具礼盒") != null);
        // the prize screen, turned after the submit, comes back as it was (its last result is not shown again)
        prize.recreate();
        idle();
        // the back office ships the prize and grants a cash back: the prize's receipt is confirmed, the cash back applied for
        server.shipPkPrize("15100000000", "142", "顺丰速运", "SF1234567890");
        server.grantCashBack("15100000000", "142", "20");
        tapRow(main, "三周共读PK");
        AllpurchasePkDetailActivity shipped = next(AllpurchasePkDetailActivity.class);
        tapText(shipped, "查看物流");
        View logistics = dialogView(shipped, "LogisticsDialog");
        assertNotNull(findText(logistics, "恭喜您的礼品已发出!"));
        assertNotNull(findText(logistics, "SF1234567890"));
        screenshot("23_8_prize_shipped", shipped, dialogTagged(shipped, "LogisticsDialog"));
        tapExact(logistics, "确认收货");
        tapExact(dialogView(shipped, "ComfirmDialog"), "确认");
        assertEquals("142", waitFor(() -> server.lastParams("packBuyPkDetail/v1/submit/prize/confirm/receipt")).get("goodsId"));
        tapText(shipped, "已收货");
        assertNotNull(findText(dialogView(shipped, "GetLogisticsDialog"), "您已确认收货"));
        tapExact(dialogView(shipped, "GetLogisticsDialog"), "我知道了");
        tapText(shipped, "申请奖学金");
        View apply = dialogView(shipped, "ShenQingDialog");
        assertNotNull(findText(apply, "完成全部打卡可申请奖学金20元"));
        tapExact(apply, "确认");
        assertNotNull(findText(dialogView(shipped, "commitSuccessDialog"), "￥20元"));
        screenshot("23_8_cash_back", shipped, dialogTagged(shipped, "commitSuccessDialog"));
        // a week tapped shows its clock-ins in place of the done panel, prize rows and all
        tap(dialogView(shipped, "commitSuccessDialog").findViewById(R.id.closeHonor));
        drag(shipped.findViewById(R.id.appbar), -250); // the top dragged up, the weeks above the bar
        tapText(shipped, "1周");
        screenshot("23_8_week", shipped, null);
        assertTrue(!shipped.findViewById(R.id.rv_getprize).isShown());
        // 数学日记PK is joined: 立即购买 checks it out, and the order is paid (the back office's call)
        tapRow(main, "数学日记PK");
        AllpurchasePkDetailActivity diary = next(AllpurchasePkDetailActivity.class);
        waitFor(() -> "143".equals(server.lastParams("packBuyPkDetail/v1/pkGoods/detail").get("goodsId")) ? true : null);
        UserSteps.idleFor(300);
        tapText(diary, "立即购买");
        // its math course lacking, and no pack-buy of the PK: 一键加购 picks the course to buy with it
        View lack = dialogView(diary, "buyConditionDialog");
        assertNotNull(findText(lack, "同时拥有《趣味数学思维（二年级）》即可享受齐购学员优惠"));
        tapExact(lack, "一键加购");
        View choose = dialogView(diary, "PkChoosePurchased");
        tapClickable(waitFor(() -> findText(choose, "趣味数学思维（二年级）")));
        screenshot("23_9_pk_add_course", diary, dialogTagged(diary, "PkChoosePurchased"));
        tapExact(choose, "继续");
        PayNotGiftActivity pkPay = next(PayNotGiftActivity.class);
        waitFor(() -> findOnScreen(pkPay, "数学日记PK"));
        waitFor(() -> findOnScreen(pkPay, "趣味数学思维（二年级）"));
        // until the checkout's contract check is in, the agreement and the button ask to wait
        UserSteps.agree(pkPay);
        waitFor(() -> {
            if (server.lastParams("order/order") != null) return true;
            tapClickable(pkPay.findViewById(R.id.pay_view));
            UserSteps.idleFor(200);
            return null;
        });
        tapText(pkPay, "支付宝");
        tapText(pkPay, "立即支付");
        next(OrderInfoActivity.class);
        server.markPaid(waitFor(() -> server.lastParams("order/pay/pre")).get("orderNo"));
        // joined, it clocks in through its web page
        tapRow(main, "数学日记PK");
        AllpurchasePkDetailActivity joined = next(AllpurchasePkDetailActivity.class);
        tapText(joined, "发布PK记录");
        tapText(joined, "已进群");
        tapText(joined, "简单打卡");
        Intent web = waitFor(UserSteps::nextStarted);
        String url = web.getStringExtra("PARAMETER_URL");
        assertTrue(url, url.contains("h5/pk/punch?") && url.contains("punchCardType=0&goodsId=143"));
        screenshot("23_9_web_punch", start(web, WebActivity.class), null);
    }

    /** job 23: the check-in reminder, once shown, is marked shown with the server, so later starts do not offer it again */
    @Test
    public void punchReminderShownIsMarkedShown() {
        MainActivity main = loginByCode(server, "15100000000");
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        tapExact(dialogView(main, "25"), "取消");
        waitFor(() -> server.requests.stream().anyMatch(r -> r.endsWith(" windowShow/saveWindowUserRelate"))
                && "25".equals(server.lastParams("windowShow/saveWindowUserRelate").get("windowShowId")) ? true : null);
    }

    @Test
    public void quickAnswerPk() {
        // the next question comes after a one-second count-down: the host's count-down timers run as Android's do
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = loginByCode(server, "13900000000");
        // the catalog's quick-answer row of a lecture opens its ranking (no one ranked yet) and 开始挑战 the match
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        tapText(main, "小学语文阅读精讲（三年级）");
        StudyCatalogActivity catalog = next(StudyCatalogActivity.class);
        waitFor(() -> findOnScreen(catalog, "概括段意快问快答"));
        assertNotNull(findOnScreen(catalog, "共3题"));
        tapText(catalog, "概括段意快问快答");
        QuickAnswerRankActivity rank = next(QuickAnswerRankActivity.class);
        waitFor(() -> findOnScreen(rank, "暂无排名"));
        tapText(rank, "开始挑战");
        QuickAnswerPkMatchActivity match = next(QuickAnswerPkMatchActivity.class);
        // Android starts the QA service that the match screen asked for: it connects, the screen asks for a match
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(QAService.class.getName(), start.getComponent().getClassName());
        ServiceController<QAService> service = Robolectric.buildService(QAService.class, start).create().startCommand(0, 1);
        waitFor(() -> findOnScreen(match, "答题小达人"));
        screenshot("24_1_matched", match, null);
        // three questions over the socket: one right, one wrong (对), one right
        QuickPkDetailActivity pk = next(QuickPkDetailActivity.class);
        tapText(pk, "读懂每句话的意思");
        waitFor(() -> findOnScreen(pk, "中心句一定在段落的第一句"));
        screenshot("24_2_question", pk, null);
        tapText(pk, "对");
        waitFor(() -> findOnScreen(pk, "概括”的意思是"));
        tapText(pk, "用简短的话说出主要内容");
        // the opponent answers at its own pace: done first, the user waits (and urges it on) until it is done too
        DialogFragment wait = waitFor(() -> (DialogFragment) pk.getSupportFragmentManager().findFragmentByTag("WaitDialog"));
        assertNotNull(findText(wait.getDialog().getWindow().getDecorView(), "你已答完，对手还在答题，请稍候"));
        tapText(pk, "催一下");
        assertNotNull(findOnScreen(pk, "已催促对手，TA会尽快答完"));
        screenshot("24_3_wait", pk, wait.getDialog());
        QuickAnswerResultActivity result = next(QuickAnswerResultActivity.class);
        result.onWindowFocusChanged(true); // the result loads once its window has the focus
        waitFor(() -> findOnScreen(result, "恭喜您！您已击败对手！"));
        assertNotNull(findOnScreen(result, "20分"));
        assertNotNull(findOnScreen(result, "10分"));
        screenshot("24_3_result", result, null);
        // the server awards a quick-answer medal by IM: it shows over the result on its panel, with its level, until 我知道了
        server.sendImMessage("13900000000", "{\"msgType\":\"QQA_ACHIEVEMENT_MEDAL\",\"content\":\"{\\\"imgUrl\\\":\\\""
                + server.baseUrl().replace("api/", "img/qa_medal2.png") + "\\\",\\\"achievementLevel\\\":2}\"}");
        DialogFragment medal = waitFor(() -> {
            DialogFragment d = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("QAHornorDialog");
            return d != null && d.getDialog() != null ? d : null;
        });
        assertNotNull(medal.getView().getBackground());
        assertNotNull(medal.getView().findViewById(R.id.iv_level_name).getBackground());
        screenshot("24_3_medal", result, medal.getDialog());
        tap(medal.getView().findViewById(R.id.btn_iknow));
        assertNull(medal.getDialog());
        // the game ends (10014): the result screen stops the service, which closes the socket
        waitFor(() -> shadowOf(app).getNextStoppedService());
        service.destroy();
        assertTrue(!QASocketUtil.getInstance().isConnected());
        // the review: the second question with the right answer and its analysis
        tapText(result, "查看解析");
        QuickPkDetailActivity review = next(QuickPkDetailActivity.class);
        waitFor(() -> findOnScreen(review, "读懂每句话的意思"));
        tapText(review, "下一题");
        waitFor(() -> findOnScreen(review, "解析：中心句常在段首"));
        assertNotNull(findOnScreen(review, "正确答案：错"));
        // a review counts no time and urges no one
        assertTrue(!review.findViewById(R.id.iv_tip_others).isShown() && !review.findViewById(R.id.tv_use_time).isShown());
        screenshot("24_4_review", review, null);
        // the ranking counts the recorded right answers
        tapText(catalog, "概括段意快问快答");
        QuickAnswerRankActivity ranked = next(QuickAnswerRankActivity.class);
        waitFor(() -> findOnScreen(ranked, "乐乐爸爸"));
        assertEquals("2", ((TextView) ranked.findViewById(R.id.tv_mine_rightnum)).getText().toString());
        screenshot("24_5_rank", ranked, null);
    }

    @Test
    public void firstPkOfAChildMovingUpFromKindergarten() {
        // the confirmations count down three seconds, as Android's timers do
        System.setProperty("robolectric.useRealCountDownTimer", "true");
        MainActivity main = loginByCode(server, "15200000000");
        // a 大班 child last school year: the PK tab asks for the grade the child is in now
        tapText(main, "PK");
        View up = dialogView(main, "YouErYuanDialog");
        assertNotNull(findText(up, "新学年到了，孩子已从幼儿园升学，请选择孩子现在的年级"));
        assertNotNull(findText(up, "大班"));
        screenshot("23_11_kindergarten_up", main, dialogTagged(main, "YouErYuanDialog"));
        tapExact(up, "一年级");
        tapExact(up, "确认");
        View sure = dialogView(main, "gradeYouErYuanSelectDialog");
        assertNotNull(findText(sure, "确认孩子现在读一年级吗？确认后将按一年级为孩子匹配PK"));
        tapExact(sure, "确认年级");
        assertEquals("21", waitFor(() -> server.lastParams("packBuyPkHome/saveUserPkConfirmGrade")).get("gradeId"));
        tapText(main, "21天阅读打卡PK");
        AllpurchasePkDetailActivity detail = next(AllpurchasePkDetailActivity.class);
        waitFor(() -> server.lastParams("packBuyPkDetail/v1/pkGoods/detail"));
        UserSteps.idleFor(300);
        // a first PK: 立即购买 asks to confirm the grade; 取消 buys nothing
        tapText(detail, "立即购买");
        View remind = dialogView(detail, "firstBuyDialog");
        assertNotNull(findText(remind, "您当前选择的年级是:一年级"));
        tapExact(remind, "取消");
        idleFor(500);
        assertNull(dialogOf(detail));
        assertEquals(0, count(server, "packBuyPkDetail/v1/buy/condition/ai"));
        // 修改年级: the grade tree, each grade confirmed in the stand-in's words
        tapText(detail, "立即购买");
        tapExact(dialogView(detail, "firstBuyDialog"), "修改年级");
        // the picker takes the touches on its blank ground, over the page's hidden bar
        touch(findText(detail.findViewById(R.id.bottom_view), "立即购买"));
        assertNull(dialogOf(detail));
        tapText(detail, "二年级");
        View grade = dialogView(detail, "gradeSelectDialog");
        assertTrue(!grade.findViewById(R.id.iv_close).isShown());
        assertNotNull(findText(grade, "确认孩子的PK年级为二年级吗？确认后将为您推荐二年级的PK"));
        screenshot("23_12_grade_tip", detail, dialogTagged(detail, "gradeSelectDialog"));
        tapExact(grade, "确认年级");
        assertEquals("22", waitFor(() -> server.lastParams("packBuyPkHome/updateUserPkGrade")).get("gradeId"));
        // a Chinese PK: 修改PK方式 chooses the AI partner
        tapText(detail, "立即购买");
        tapExact(dialogView(detail, "firstBuyDialog"), "修改PK方式");
        View way = dialogView(detail, "PkBuyTypeSelectDialog");
        tapExact(way, "AI陪练");
        tapExact(way, "确认");
        assertEquals("1", waitFor(() -> server.lastParams("packBuyPkHome/saveAiChineseChooseV2")).get("type"));
        // the remind again, with the grade and the way: 确认, once counted down, goes on to the purchase
        remind = dialogView(detail, "firstBuyDialog");
        assertNotNull(findText(remind, "您当前选择的年级是:二年级\nPK方式是：AI陪练"));
        screenshot("23_13_first_buy_remind", detail, dialogTagged(detail, "firstBuyDialog"));
        tapExact(remind, "确认");
        // the PK's buying notice, then its condition: the reading course lacking, which its pack-buy offers
        View notice = dialogView(detail, "buyAlertDialog");
        assertNotNull(findText(notice, "PK期间每周需打卡3次，完成全部打卡才能领取奖品，确定参加吗？"));
        tapExact(notice, "继续");
        View lack = dialogView(detail, "buyConditionDialog");
        assertNotNull(findText(lack, "同时拥有《小学语文阅读精讲（三年级）》即可享受齐购学员优惠"));
        assertNotNull(findText(lack, "还差1门即可满足“齐购学员优惠”条件"));
        assertTrue(lack.findViewById(R.id.iv_close).isShown()); // opted in by its code
        screenshot("23_14_pk_condition", detail, dialogTagged(detail, "buyConditionDialog"));
        tapExact(lack, "参与齐购");
        View packs = dialogView(detail, "PkActiveDialog");
        assertNotNull(findText(packs, "参与齐购活动享更多优惠"));
        tap(((View) findText(packs, "语数英齐购").getParent()).findViewById(R.id.goDetail));
        next(AllPurchasedActivity.class);
        assertEquals("501", waitFor(() -> server.lastParams("packBuy/getPackDetail")).get("packBuyId"));
    }

    @Test
    public void aiPkTabOfACourse() {
        // the reading course, which two PKs point at: its catalog has the AI tab, with the PKs and the goods they point at
        MainActivity main = studyTab(server, "13900000000", "小学语文阅读精讲（三年级）");
        // a third-grader since this school year: the PK tab goes by the grade on the profile, with no grade move told
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(1));
        waitFor(() -> "三年级".equals(text(main, R.id.tv_pk_usergrade)) && count(server, "packBuyPkHome/getUserPkGrade") > 0 ? true : null);
        idleFor(500);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AutomaticDialog"));
        tapClickable(collect(main.getWindow().getDecorView(), MainBottomItemLayout.class).get(2));
        tapText(main, "小学语文阅读精讲（三年级）");
        StudyCatalogActivity catalog = next(StudyCatalogActivity.class);
        tapExact(catalog.getWindow().getDecorView(), "AI教学");
        waitFor(() -> findOnScreen(catalog, "三周共读PK（已结束）"));
        assertEquals("101", server.lastParams("packBuyPkHome/getGoodsPkContentByRelatGoodsId").get("goodsId"));
        assertNotNull(findOnScreen(catalog, "关联齐购PK"));
        assertNotNull(findOnScreen(catalog, "关联AI课程"));
        screenshot("23_10_ai_pk_tab", catalog, null);
        tapText(catalog, "21天阅读打卡PK");
        AllpurchasePkDetailActivity detail = next(AllpurchasePkDetailActivity.class);
        assertEquals("140", waitFor(() -> server.lastParams("packBuyPkDetail/v1/pkGoods/detail")).get("goodsId"));
        waitFor(() -> findOnScreen(detail, "绘本一套"));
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
        tapClickable(camp);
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
        // each period open to sign up shows how many have signed up of its places
        tapClickable(waitFor(() -> findText(periods.getWindow().getDecorView(), "第2期")));
        assertNotNull(findText(periods.getWindow().getDecorView(), "0/50"));
        tapClickable(periods.findViewById(R.id.btnSubmit));
        idle();
        assertTrue(!form.findViewById(R.id.tvCommit).isEnabled());
        tapText(form, "孩子出生年月");
        tapText(form, "确定");
        screenshot("25_3_form_filled", form, null);
        assertTrue(form.findViewById(R.id.tvCommit).isEnabled());
        // born this month (the picker's first month): too young for the camp's 6-10岁
        tapClickable(form.findViewById(R.id.tvCommit));
        DialogFragment cant = waitFor(() -> dialogOf(form));
        assertNotNull(findOnScreen(form, "孩子的年龄或年级不符合该训练营的报名要求"));
        assertNotNull(findOnScreen(form, "6-10岁"));
        assertNotNull(findOnScreen(form, "一至四年级"));
        screenshot("25_4_cant_sign_up", form, cant.getDialog());
        tapText(form, "我知道了");
        // born eight years ago: the year wheel turned eight years back
        tapText(form, "孩子出生年月");
        View years = form.findViewById(R.id.year);
        drag(years, years.getHeight() * 8 / 5f);
        tapText(form, "确定");
        tapClickable(form.findViewById(R.id.tvCommit));
        next(PayNotGiftActivity.class);
        String sent = server.lastParams("camp/v1/goods/save/signUpInfo").get("signupInfoList");
        assertTrue(sent, sent.contains("小明") && sent.contains("一年级") && sent.contains("\"signupInfoOptionId\":2")
                && sent.contains("\"" + (java.time.Year.now().getValue() - 8) + "-"));
    }

    /** Drags a finger down the view by dy pixels, as a user turns a picker's wheel. */
    private static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 220, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Scrolls the screen's lists until a row with these words is laid out, then taps it. */
    private static void tapRow(Activity activity, String words) {
        tapClickable(waitFor(() -> {
            TextView t = findOnScreen(activity, words);
            if (t != null) return t;
            for (RecyclerView rv : collect(activity.getWindow().getDecorView(), RecyclerView.class)) {
                if (rv.isShown()) rv.scrollBy(0, 300);
            }
            return null;
        }));
    }
}
