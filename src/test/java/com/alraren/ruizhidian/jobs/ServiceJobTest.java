package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.count;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.installWeChat;
import static com.alraren.ruizhidian.UserSteps.loginByCode;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.open;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tap;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.text;
import static com.alraren.ruizhidian.UserSteps.toast;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static com.alraren.ruizhidian.UserSteps.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.AddressActivity;
import com.alraren.ruizhidian.asurface.activity.AddressAddActivity;
import com.alraren.ruizhidian.asurface.activity.ContractActivity;
import com.alraren.ruizhidian.asurface.activity.CouponChooseActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.FeedBackMenuActivity;
import com.alraren.ruizhidian.asurface.activity.FeedBackMenuListActivity;
import com.alraren.ruizhidian.asurface.activity.GiftCardActivity;
import com.alraren.ruizhidian.asurface.activity.GiftCourseActivity;
import com.alraren.ruizhidian.asurface.activity.GiftGiveOtherInfoActivity;
import com.alraren.ruizhidian.asurface.activity.GiftReceiveInfoActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.OrderPaySuccessActivity;
import com.alraren.ruizhidian.asurface.activity.PayGiftActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.LoginCodeActivity;
import com.alraren.ruizhidian.asurface.activity.LoginSelectActivity;
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity;
import com.alraren.ruizhidian.asurface.activity.SettingsActivity;
import com.alraren.ruizhidian.asurface.activity.WaitSignContractActivity;
import com.alraren.ruizhidian.asurface.activity.WebActivity;
import com.alraren.ruizhidian.asurface.activity.WebRealNameActivity;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.PayDiscountLayout;
import com.alraren.ruizhidian.view.widget.popu.GiftPopu;
import com.alraren.ruizhidian.web.action.NativeAgree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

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

    /**
     * Job 10: 我的协议 lists the signed contract, 待签署协议 the order still to sign, which is signed from its detail; a user
     * not yet verified buys the package through the real-name check, and the pay-success page and 我的协议 agree on the grant.
     * Mine counts the contract still to sign.
     */
    @Test
    public void contractsListSignedAndUnsignedAndAnOrderIsSigned() throws Exception {
        MainActivity main = loginByCode(server, "13700000000");
        tapText(main, "我的");
        // 我的合同 counts the contract still to sign
        TextView toSign = main.findViewById(R.id.llContract).findViewById(R.id.tv_point_num);
        waitFor(() -> toSign.isShown() ? true : null);
        assertEquals("1", toSign.getText().toString());
        tap(main.findViewById(R.id.llContract));
        ContractActivity contracts = next(ContractActivity.class);
        waitFor(() -> findText(contracts.getWindow().getDecorView(), "HT9100"));
        // the user granted real-name signing
        TextView grant = contracts.findViewById(R.id.grantStateTv);
        waitFor(() -> grant.getText().length() > 0 ? true : null);
        assertEquals(contracts.getString(R.string.text_agreement_granting), grant.getText().toString());
        screenshot("job10_contracts", contracts, null);

        tapText(contracts, contracts.getString(R.string.text_wait_sign_contract));
        WaitSignContractActivity waiting = next(WaitSignContractActivity.class);
        tapText(waiting, "小学语数英全科礼包");
        OrderInfoActivity order = next(OrderInfoActivity.class);
        waitFor(() -> findText(order.getWindow().getDecorView(), "NO9001"));
        View sign = order.findViewById(R.id.sign_contract_view);
        assertTrue(sign.isShown());
        tap(sign);
        DialogFragment statement = waitFor(() -> dialogOf(order));
        screenshot("job10_sign_statement", order, statement.getDialog());
        View dialog = statement.getDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.oneKeyInput));
        tap(dialog.findViewById(R.id.tvConfirm));
        waitFor(() -> server.requests.stream().anyMatch(r -> r.endsWith("user/v1/confirm/generate/contract")) ? true : null);
        tapText(order, "我知道了");
        assertTrue(order.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(order);
        // the signed contract is listed with the earlier one
        tap(main.findViewById(R.id.llContract));
        ContractActivity after = next(ContractActivity.class);
        waitFor(() -> collect(after.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getText().toString().startsWith("编号：HT")).count() == 2 ? true : null);

        // a user not yet verified buys the package: 提交订单 asks for the real-name check, with its prompts
        switchUser(main, "13800000000");
        installWeChat();
        tapClickable(main.findViewById(R.id.home_tab));
        tap(waitFor(() -> main.findViewById(R.id.homeSearch)));
        search(next(SearchCourseActivity.class), "全科", "小学语数英全科礼包");
        tapText(next(CoursePackageDetailActivity.class), "立即购买");
        PayNotGiftActivity pay = next(PayNotGiftActivity.class);
        // the package has a contract: ticking the agreement opens it, read to its end
        UserSteps.agree(pay);
        DialogFragment realName = waitFor(() -> {
            DialogFragment d = dialogOf(pay);
            if (d == null) {
                tap(pay.findViewById(((AgreementRemindView) pay.findViewById(R.id.agreement_view)).isAgreementSelected()
                        ? R.id.pay_view : R.id.agreement_select_view));
                idleFor(200);
            }
            return d;
        });
        View prompts = realName.getDialog().getWindow().getDecorView();
        assertNotNull(findText(prompts, "签署电子合同需先完成实名认证"));
        assertNotNull(findText(prompts, "认证信息仅用于合同签署"));
        screenshot("job10_real_name", pay, realName.getDialog());
        // the real-name page: the check passes and the page tells the app, which asks for the statement; paid by WeChat
        tap(prompts.findViewById(R.id.tvConfirm));
        WebRealNameActivity check = next(WebRealNameActivity.class);
        server.realNameAuth("13800000000", "王芳");
        ((NativeAgree) shadowOf((WebView) check.findViewById(R.id.webView)).getJavascriptInterface("injectedObject"))
                .contractAuthenticationSuccess();
        View statementView = waitFor(() -> dialogOf(pay)).getDialog().getWindow().getDecorView();
        tap(statementView.findViewById(R.id.oneKeyInput));
        tap(statementView.findViewById(R.id.tvConfirm));
        tapText(pay, "微信支付");
        tapText(pay, "立即支付");
        waitFor(UserSteps::nextStarted);
        server.markPaid(server.lastParams("order/pay/pre").get("orderNo"));
        weChatAnswers();
        // the pay-success page and the contract screen agree: the grant stands
        OrderPaySuccessActivity success = next(OrderPaySuccessActivity.class);
        TextView cancelGrant = success.findViewById(R.id.cancel_grant_view);
        waitFor(() -> cancelGrant.getText().length() > 0 ? true : null);
        assertEquals(success.getString(R.string.text_cancel_sign_auth), cancelGrant.getText().toString());
        screenshot("job10_pay_success", success, null);
        tapText(success, "查看合同");
        ContractActivity granted = next(ContractActivity.class);
        waitFor(() -> text(granted, R.id.grantStateTv).isEmpty() ? null : true);
        assertEquals(granted.getString(R.string.text_agreement_granting), text(granted, R.id.grantStateTv));
    }

    /**
     * Job 13: a course and a package with its workbook are bought as gifts (paid by WeChat), their share page asks
     * for the package's contract first; the second user claims both and gives the workbook's address; the giver's list
     * names the claimer, the claimer's page names the giver; she has sent none, as her 我送出的 says.
     */
    @Test
    public void coursesAreGiftedClaimedAndListedOnBothSides() throws Exception {
        MainActivity main = loginByCode(server, "13900000000");
        installWeChat();
        tap(waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);
        search(search, "阅读精讲", "小学语文阅读精讲（三年级）");
        String courseOrder = giftAndPay(next(CourseDetailActivity.class));
        GiftGiveOtherInfoActivity share = next(GiftGiveOtherInfoActivity.class);
        waitFor(() -> findText(share.getWindow().getDecorView(), "名师带读"));
        assertNotNull(findText(share.getWindow().getDecorView(), "乐乐爸爸"));
        ((EditText) share.findViewById(R.id.gift_view)).setText("送你一门好课");
        tap(share.findViewById(R.id.copy_container));
        waitFor(() -> "复制链接成功".equals(toast()) ? true : null);
        assertEquals("送你一门好课", server.lastParams("give/v1/save/advice").get("advice"));
        screenshot("job13_share_course", share, null);

        search(search, "全科", "小学语数英全科礼包");
        String packOrder = giftAndPay(next(CoursePackageDetailActivity.class));
        GiftGiveOtherInfoActivity packShare = next(GiftGiveOtherInfoActivity.class);
        waitFor(() -> findText(packShare.getWindow().getDecorView(), "三科好课一次购齐"));
        // the package's contract is still to sign: sharing asks to sign it first
        tap(packShare.findViewById(R.id.wx_container));
        DialogFragment signFirst = waitFor(() -> dialogOf(packShare));
        screenshot("job13_sign_first", packShare, signFirst.getDialog());
        tapText(packShare, "立即签署");
        waitFor(() -> server.lastParams("contract/v1/sign"));
        next(WebActivity.class);
        // signed: 保存图片 gives the gift card with its claim deadline, seven days on
        tap(packShare.findViewById(R.id.down_container));
        GiftCardActivity card = next(GiftCardActivity.class);
        String deadline = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        assertNotNull(waitFor(() -> findText(card.getWindow().getDecorView(), "之前领取")).getText().toString().startsWith(deadline) ? true : null);
        screenshot("job13_gift_card", card, null);
        // the airmail stripes frame the card: a strip below the giver's words, columns either side of the course
        assertTrue(at(card.findViewById(R.id.top_container)).top >= at(card.findViewById(R.id.gift_view)).bottom);
        assertTrue(at(card.findViewById(R.id.left_container)).right <= at(card.findViewById(R.id.course_logo_view)).left);
        assertTrue(at(card.findViewById(R.id.right_container)).left >= at(card.findViewById(R.id.time_view)).right);

        // the second user's own gift checkout of the package takes the larger of her two coupons; she picks the other
        switchUser(main, "13800000000");
        tap(main.findViewById(R.id.home_tab));
        tap(main.findViewById(R.id.homeSearch));
        search(next(SearchCourseActivity.class), "全科", "小学语数英全科礼包");
        CoursePackageDetailActivity own = next(CoursePackageDetailActivity.class);
        tap(waitFor(() -> own.findViewById(R.id.tv_send_friends).isShown() ? own.findViewById(R.id.tv_send_friends) : null));
        PayGiftActivity checkout = next(PayGiftActivity.class);
        tapText(checkout, "确定");
        waitFor(() -> findText(checkout.getWindow().getDecorView(), "-¥50.00"));
        assertEquals("¥349", text(checkout, R.id.total_price_view));
        tap(checkout.findViewById(R.id.coupon_container));
        CouponChooseActivity choose = next(CouponChooseActivity.class);
        tapClickable(waitFor(() -> findText(choose.getWindow().getDecorView(), "新人立减券")));
        tapText(choose, "确定");
        waitFor(() -> choose.isFinishing() ? true : null);
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("-¥20.00", text(checkout, R.id.coupon_view));
        assertEquals("¥379", text(checkout, R.id.total_price_view));
        screenshot("job13_gift_checkout_coupon", checkout, null);
        // no blank discount rows: the gift checkout fills none
        assertTrue(collect(checkout.findViewById(R.id.info_view), PayDiscountLayout.class).stream().noneMatch(View::isShown));

        // she claims both gifts (the gift's H5 page) and gives the workbook's address
        server.receiveGift(courseOrder, "13800000000");
        server.receiveGift(packOrder, "13800000000");
        GiftCourseActivity received = giftList(main, "送给我的");
        waitFor(() -> findText(received.getWindow().getDecorView(), "填写地址后邮寄教材"));
        screenshot("job13_received", received, null);
        tapText(received, "小学语数英全科礼包");
        GiftReceiveInfoActivity gift = next(GiftReceiveInfoActivity.class);
        waitFor(() -> findText(gift.getWindow().getDecorView(), "乐乐爸爸"));
        tap(gift.findViewById(R.id.address_container));
        AddressActivity addresses = next(AddressActivity.class);
        tapText(addresses, "王女士");
        waitFor(() -> findText(gift.getWindow().getDecorView(), "北京市北京市朝阳区建国路1号"));
        screenshot("job13_received_address", gift, null);
        tap(gift.findViewById(R.id.sure_view));
        waitFor(() -> gift.isFinishing() ? true : null);
        assertEquals("9001", server.lastParams("user/order/update/address").get("shippingAddressId"));
        assertEquals(packOrder, server.lastParams("user/order/update/address").get("orderNo"));
        // the course gift, with nothing to ship, offers no 确认领取
        tapText(received, "小学语文阅读精讲（三年级）");
        GiftReceiveInfoActivity courseGift = next(GiftReceiveInfoActivity.class);
        waitFor(() -> findText(courseGift.getWindow().getDecorView(), "乐乐爸爸"));
        assertFalse(courseGift.findViewById(R.id.sure_view).isShown());
        courseGift.finish();
        // she has sent none: 我送出的 says so
        tapText(received, "我送出的");
        TextView none = waitFor(() -> findText(received.getWindow().getDecorView(), "暂无送出的课程"));
        // the empty state, once its page has slid in, offers no 刷新 (it has nothing to retry)
        idleFor(600);
        screenshot("job13_sent_none", received, null);
        assertTrue(none.getWidth() > 0 && none.getGlobalVisibleRect(new Rect()));
        assertTrue(collect(received.getWindow().getDecorView(), TextView.class).stream().noneMatch(t -> t.isShown() && t.getText().toString().equals("刷新")));

        // the giver's list names the claimer with the date sent
        switchUser(main, "13900000000");
        GiftCourseActivity sent = giftList(main, "我送出的");
        waitFor(() -> collect(sent.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.isShown() && t.getText().toString().equals("已被小明妈妈领取")).count() == 2 ? true : null);
        assertNotNull(findText(sent.getWindow().getDecorView(), "送出时间：20"));
        screenshot("job13_sent", sent, null);
        // a claimed gift's row opens its details; a touch on the dim ground above the sheet closes them
        tapText(sent, "小学语文阅读精讲（三年级）");
        PopupWindow details = waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p instanceof GiftPopu && p.isShowing() ? p : null;
        });
        View ground = details.getContentView().getRootView();
        UserSteps.touchAt(ground, ground.getWidth() / 2f, at(details.getContentView().findViewById(R.id.layout_content)).top / 2f);
        // the sheet slides out as it is drawn, then the popup closes
        Bitmap frame = Bitmap.createBitmap(ground.getWidth(), ground.getHeight(), Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            ground.draw(new Canvas(frame));
            return details.isShowing() ? null : true;
        });
    }

    /**
     * Job 12: at the checkout of the package with its workbook, the address book: two addresses added (a wrong phone
     * number first), the second edited and made the default, the first deleted.
     */
    @Test
    public void addressBookAddsEditsSetsDefaultAndDeletes() {
        MainActivity main = loginByCode(server, "13400000000");
        tap(waitFor(() -> main.findViewById(R.id.homeSearch)));
        search(next(SearchCourseActivity.class), "全科", "小学语数英全科礼包");
        CoursePackageDetailActivity pack = next(CoursePackageDetailActivity.class);
        tapText(pack, "立即购买");
        PayNotGiftActivity pay = next(PayNotGiftActivity.class);
        // the row takes taps once the default address was asked for
        waitFor(() -> server.lastParams("user/get/defaultAddress"));
        idleFor(300);
        View addressRow = pay.findViewById(R.id.address_container);
        // no address yet: the row adds one
        tap(addressRow);
        AddressAddActivity first = next(AddressAddActivity.class);
        // the picker's only tab, 请选择, shows the provinces; closed, it opens again with its list
        tap(first.findViewById(R.id.address_container));
        PopupWindow picker = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tapClickable(waitFor(() -> findText(picker.getContentView().findViewById(R.id.topView), "请选择")));
        assertNotNull(waitFor(() -> findText(picker.getContentView().findViewById(R.id.bottomView), "广东省")));
        tap(picker.getContentView().findViewById(R.id.close_view));
        // the sheet slides out as it is drawn
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        waitFor(() -> {
            picker.getContentView().getRootView().draw(new Canvas(frame));
            return picker.isShowing() ? null : true;
        });
        fillAddress(first, "李雷", "123", "天河路100号", "广东省", "广州市", "天河区");
        tapText(first, "保存");
        assertEquals("请填写正确手机号码", toast());
        ((EditText) first.findViewById(R.id.phone_view)).setText("13912345678");
        tapText(first, "保存");
        waitFor(() -> first.isFinishing() ? true : null);
        assertEquals("440106", server.lastParams("user/save/address").get("area"));
        waitFor(() -> findText(pay.getWindow().getDecorView(), "广东省广州市天河区天河路100号"));

        // a second one, not the default
        tapText(openList(addressRow), "新增收货地址");
        AddressAddActivity second = next(AddressAddActivity.class);
        fillAddress(second, "韩梅梅", "13987654321", "中关村大街1号", "北京市", "北京市", "海淀区");
        tap(second.findViewById(R.id.default_view));
        tapText(second, "保存");
        waitFor(() -> second.isFinishing() ? true : null);
        assertEquals("0", server.lastParams("user/save/address").get("defaultAddress"));

        // edited and made the default
        AddressActivity list = openList(addressRow);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recycleView)).getChildCount() == 2 ? true : null);
        screenshot("job12_two_addresses", list, null);
        tap(editOf(findText(list.getWindow().getDecorView(), "韩梅梅")));
        AddressAddActivity edit = next(AddressAddActivity.class);
        ((EditText) edit.findViewById(R.id.address_second_view)).setText("中关村大街2号");
        tap(edit.findViewById(R.id.default_view));
        tapText(edit, "保存");
        waitFor(() -> edit.isFinishing() ? true : null);
        Map<String, String> saved = server.lastParams("user/save/address");
        assertNotNull(saved.get("shippingAddressId"));
        assertEquals("1", saved.get("defaultAddress"));

        // the first deleted
        AddressActivity left = openList(addressRow);
        waitFor(() -> ((RecyclerView) left.findViewById(R.id.recycleView)).getChildCount() == 2 ? true : null);
        tap(editOf(findText(left.getWindow().getDecorView(), "李雷")));
        AddressAddActivity delete = next(AddressAddActivity.class);
        tap(delete.findViewById(R.id.delete_view));
        tapText(delete, "确定");
        waitFor(() -> server.lastParams("user/del/address"));
        waitFor(() -> ((RecyclerView) left.findViewById(R.id.recycleView)).getChildCount() == 1 ? true : null);
        assertNotNull(findText(left.getWindow().getDecorView(), "北京市北京市海淀区中关村大街2号"));
        assertTrue(findText(left.getWindow().getDecorView(), "默认").isShown());
        screenshot("job12_after_delete", left, null);
    }

    /**
     * Job 31: the help centre lists its menus and their questions (offline, the page says so and retries); a question
     * and 反馈 open their pages.
     */
    @Test
    public void helpCentreListsMenusQuestionsAndAnswers() {
        MainActivity main = loginByCode(server, "13800000000");
        tapText(main, "我的");
        tap(main.findViewById(R.id.item_feed_back));
        FeedBackMenuActivity help = next(FeedBackMenuActivity.class);
        waitFor(() -> findText(help.getWindow().getDecorView(), "订单支付"));
        screenshot("job31_help_menus", help, null);
        // the phone offline: the questions' page says so, and a tap on it loads them once the phone is online again
        ConnectivityManager net = (ConnectivityManager) help.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        tapText(help, "课程学习");
        FeedBackMenuListActivity questions = next(FeedBackMenuListActivity.class);
        TextView offline = waitFor(() -> findText(questions.getWindow().getDecorView(), "网络加载异常"));
        screenshot("job31_offline", questions, null);
        shadowOf(net).setActiveNetworkInfo(online);
        tapClickable(offline);
        waitFor(() -> findText(questions.getWindow().getDecorView(), "如何下载课程？"));
        tapText(questions, "如何开始学习已购课程？");
        WebActivity answer = next(WebActivity.class);
        assertNotNull(answer);
        tap(help.findViewById(R.id.feed_view));
        next(WebActivity.class);
    }

    /** Taps 送给好友 on a detail page, confirms the gift order and pays it by WeChat; returns the order's number. */
    private String giftAndPay(Activity detail) throws Exception {
        View give = waitFor(() -> detail.findViewById(R.id.tv_send_friends).isShown() ? detail.findViewById(R.id.tv_send_friends) : null);
        tap(give);
        PayGiftActivity pay = next(PayGiftActivity.class);
        tapText(pay, "确定");
        tap(pay.findViewById(R.id.pay_view));
        assertEquals("请先仔细阅读协议内容", toast());
        // the box ticks once the page has the contract check in (the package's contract read first)
        UserSteps.agree(pay);
        screenshot("job13_gift_checkout_" + server.lastParams("order/valid").get("goodsIds"), pay, null);
        long before = count(server, "order/order");
        waitFor(() -> {
            if (count(server, "order/order") > before) return true;
            tap(pay.findViewById(R.id.pay_view));
            idleFor(200);
            DialogFragment statement = dialogOf(pay);
            if (statement != null && statement.getDialog().findViewById(R.id.oneKeyInput) != null) {
                tap(statement.getDialog().findViewById(R.id.oneKeyInput));
                tap(statement.getDialog().findViewById(R.id.tvConfirm));
                idleFor(200);
            }
            return null;
        });
        assertEquals("2", server.lastParams("order/order").get("orderType"));
        tapText(pay, "微信支付");
        tapText(pay, "立即支付");
        waitFor(UserSteps::nextStarted);
        String orderNo = server.lastParams("order/pay/pre").get("orderNo");
        server.markPaid(orderNo);
        weChatAnswers();
        // the checkout page finishes once paid: Android destroys it, and it hears no later payment
        waitFor(() -> pay.isFinishing() ? true : null);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(pay);
        return orderNo;
    }

    /** Where the view lies in its window. */
    private static Rect at(View v) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        return new Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
    }

    /** Taps the checkout's address row: the address list opens. */
    private static AddressActivity openList(View addressRow) {
        tap(addressRow);
        return next(AddressActivity.class);
    }

    /** The edit button of the address row that shows this view. */
    private static View editOf(View inRow) {
        View row = inRow;
        while (row.findViewById(R.id.edit_view) == null) row = (View) row.getParent();
        return row.findViewById(R.id.edit_view);
    }

    /** Types the name, phone and street, and picks the region level by level in its popup. */
    private static void fillAddress(AddressAddActivity add, String name, String phone, String street, String... region) {
        ((EditText) add.findViewById(R.id.name_view)).setText(name);
        ((EditText) add.findViewById(R.id.phone_view)).setText(phone);
        ((EditText) add.findViewById(R.id.address_second_view)).setText(street);
        tap(add.findViewById(R.id.address_container));
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        for (String level : region) {
            RecyclerView choices = popup.getContentView().findViewById(R.id.bottomView);
            tapClickable(waitFor(() -> findText(choices, level)));
            idleFor(300);
        }
        screenshot("job12_address_" + name, add, null);
    }

    /** Searches these words and taps the result of this title. */
    private static void search(SearchCourseActivity search, String words, String title) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(words);
        tap(search.findViewById(R.id.searchTv));
        idleFor(300);
        tapText(search, title);
    }

    /** Mine, 设置, 退出登录; then code login of the other phone from the login choice it opens. */
    private void switchUser(MainActivity main, String phone) {
        tapText(main, "我的");
        tap(main.findViewById(R.id.item_setting));
        SettingsActivity settings = next(SettingsActivity.class);
        tapText(settings, "退出登录");
        tap(dialogOf(settings).getDialog().findViewById(R.id.tv_right));
        tapText(open(LoginSelectActivity.class), "验证码登录");
        LoginCodeActivity login = open(LoginCodeActivity.class);
        ((EditText) login.findViewById(R.id.account_edit_code_view)).setText(phone);
        tap(login.findViewById(R.id.code_view));
        ((EditText) login.findViewById(R.id.code_edit_view)).setText(waitFor(() -> server.smsCode(phone)));
        if (!login.isAgreementChecked()) tap(login.findViewById(R.id.agreement_select_view));
        tap(login.findViewById(R.id.login_btn));
        waitFor(() -> login.isFinishing() ? true : null);
        idleFor(500);
    }

    /** Mine, 课程赠送, then the tab of these words. */
    private static GiftCourseActivity giftList(MainActivity main, String tab) {
        tapText(main, "我的");
        tap(main.findViewById(R.id.item_course_give));
        GiftCourseActivity list = next(GiftCourseActivity.class);
        tapText(list, tab);
        return list;
    }
}
