package com.alraren.ruizhidian.jobs;

import static com.alraren.ruizhidian.UserSteps.collect;
import static com.alraren.ruizhidian.UserSteps.count;
import static com.alraren.ruizhidian.UserSteps.dialogOf;
import static com.alraren.ruizhidian.UserSteps.findOnScreen;
import static com.alraren.ruizhidian.UserSteps.findText;
import static com.alraren.ruizhidian.UserSteps.idle;
import static com.alraren.ruizhidian.UserSteps.idleFor;
import static com.alraren.ruizhidian.UserSteps.installWeChat;
import static com.alraren.ruizhidian.UserSteps.next;
import static com.alraren.ruizhidian.UserSteps.screenshot;
import static com.alraren.ruizhidian.UserSteps.tapClickable;
import static com.alraren.ruizhidian.UserSteps.tapExact;
import static com.alraren.ruizhidian.UserSteps.tapText;
import static com.alraren.ruizhidian.UserSteps.text;
import static com.alraren.ruizhidian.UserSteps.toast;
import static com.alraren.ruizhidian.UserSteps.waitFor;
import static com.alraren.ruizhidian.UserSteps.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.widget.dialog.PaySuccessTogetherDialog;
import com.alraren.ruizhidian.UserSteps;
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity;
import com.alraren.ruizhidian.asurface.activity.AllpurchasePkDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CouponDiscountActivity;
import com.alraren.ruizhidian.asurface.activity.CoursePackageDetailActivity;
import com.alraren.ruizhidian.asurface.activity.CouponListActivity;
import com.alraren.ruizhidian.asurface.activity.DiscountDetailListActivity;
import com.alraren.ruizhidian.asurface.activity.CourseDetailActivity;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.asurface.activity.MoreBenefitsActivity;
import com.alraren.ruizhidian.asurface.activity.OrderInfoActivity;
import com.alraren.ruizhidian.asurface.activity.OrderListActivity;
import com.alraren.ruizhidian.asurface.activity.OrderRefundInfoActivity;
import com.alraren.ruizhidian.asurface.activity.OrderPaySuccessActivity;
import com.alraren.ruizhidian.asurface.activity.PKDiscountDetailListActivity;
import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.activity.PayGiftActivity;
import com.alraren.ruizhidian.asurface.activity.GiftGiveOtherInfoActivity;
import com.alraren.ruizhidian.asurface.activity.SearchCourseActivity;
import com.alraren.ruizhidian.asurface.activity.ShopBusActivity;
import com.alraren.ruizhidian.asurface.activity.WebTaoKeAllpurchaseActivity;
import com.alraren.ruizhidian.web.action.NativeWeChat;
import com.alipay.sdk.app.PayTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import standin.StandInServer;

/** Jobs 7, 8, 9, 11: the cart, checkout and payment, orders and refunds, coupons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobTest {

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
    public void cart() throws Exception {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        Activity cart = twoCoursesInCart(main);
        // a course in the cart opens anew with 加入购物车 off
        View inCart = course(main, "101").findViewById(R.id.add_bus_view);
        waitFor(() -> inCart.isEnabled() ? null : true);
        // 结算 with nothing chosen
        tapText(cart, "结算");
        waitFor(() -> "您还没有选择商品".equals(toast()) ? true : null);
        tapText(cart, "全选");
        assertEquals("合计：¥358", text(cart, R.id.total_price_view));
        screenshot("7_4_cart_all", cart, null);
        // edit: choose the math course and remove it
        tapText(cart, "编辑");
        tapText(cart, "全选");
        RecyclerView rows = cart.findViewById(R.id.recycleView);
        tapClickable(rows.getChildAt(0).findViewById(R.id.goods_select));
        idle();
        tapText(cart, "删除");
        screenshot("7_5_delete_confirm", cart, null);
        tap(dialog(cart), "确定");
        waitFor(() -> server.lastParams("shopcart/v1/remove"));
        waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
        tapText(cart, "完成");
        idle();
        screenshot("7_6_cart_after", cart, null);
        assertNotNull(findText(cart.getWindow().getDecorView(), "小学语文阅读精讲（三年级）"));
        assertNull(findText(cart.getWindow().getDecorView(), "趣味数学思维（二年级）"));
        // out of the cart, the math course can be added again
        Activity math = course(main, "102");
        waitFor(() -> findText(math.getWindow().getDecorView(), "在游戏中学会数学思维"));
        // the course in the cart draws its 加入购物车 apart from one that can be added
        assertNotEquals(drawnColour(inCart), drawnColour(math.findViewById(R.id.add_bus_view)));
        tapText(math, "加入购物车");
        waitFor(() -> count(server, "shopcart/v1/add") == 3 ? true : null);
        waitFor(() -> math.findViewById(R.id.add_bus_view).isEnabled() ? null : true);
    }

    @Test
    public void checkoutAndPay() throws Exception {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        Activity cart = twoCoursesInCart(main);
        tapText(cart, "全选");
        tapText(cart, "结算");
        Activity pay = next(PayNotGiftActivity.class);
        // the cart's two courses, the best coupon taken (-20) and the 语数 pack-buy discount (-30)
        waitFor(() -> findText(pay.getWindow().getDecorView(), "¥308"));
        assertNotNull(findText(pay.getWindow().getDecorView(), "-¥20.00"));
        assertNotNull(findText(pay.getWindow().getDecorView(), "-¥30.00"));
        // each row shows what the buyer is charged for it, as 商品金额 counts it
        assertNotNull(findText(pay.getWindow().getDecorView(), "¥358.00"));
        RecyclerView rows = pay.findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 2 ? true : null);
        assertEquals("159.00", ((TextView) rows.getChildAt(0).findViewById(R.id.original_price_view)).getText().toString());
        assertEquals("199.00", ((TextView) rows.getChildAt(1).findViewById(R.id.original_price_view)).getText().toString());
        UserSteps.idleFor(300);
        screenshot("8_1_checkout", pay, null);
        tapText(pay, "提交订单");
        assertEquals("请先仔细阅读协议内容", toast());
        tapClickable(pay.findViewById(R.id.agreement_select_view));
        idle();
        // until the page has its goods, questions and contract check in, the button asks to wait
        long before = count(server, "order/order");
        waitFor(() -> {
            if (count(server, "order/order") > before) return true;
            tapText(pay, "提交订单");
            UserSteps.idleFor(200);
            return null;
        });
        Dialog sheet = dialog(pay);
        idle();
        screenshot("8_2_pay_sheet", pay, sheet);
        assertNotNull(findText(sheet.getWindow().getDecorView(), "微信支付"));
        tap(sheet, "支付宝");
        tap(sheet, "立即支付");
        // the Alipay stand-in answers "cancelled": the order waits unpaid in its detail page
        waitFor(() -> "取消支付".equals(toast()) ? true : null);
        Map<String, String> order = server.lastParams("order/order");
        assertEquals("102|1,101|1", order.get("goodsIdsAndBuyCount"));
        assertNotNull(order.get("couponRecordIds"));
        String orderNo = server.lastParams("order/pay/pre").get("orderNo");
        assertEquals("alipay", server.lastParams("order/pay/pre").get("payType"));
        // the server slow to answer (the test holds it): the page shows no rows of the order it hasn't got
        Activity info;
        synchronized (server.state) {
            info = next(OrderInfoActivity.class);
            assertFalse(info.findViewById(R.id.order_info_view).isShown());
            assertNull(findText(info.getWindow().getDecorView(), "返现与退款"));
        }
        // the checkout page finished itself: Android destroys it, and it hears no later payment event
        assertTrue(pay.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(pay);
        waitFor(() -> server.lastParams("user/order/detail"));
        idle();
        waitFor(() -> info.findViewById(R.id.order_info_view).isShown() ? true : null);
        screenshot("8_3_order_unpaid", info, null);
        // the unpaid order holds its coupon: another course's checkout has none to use
        tapText(course(main, "103"), "立即购买");
        Activity other = next(PayNotGiftActivity.class);
        waitFor(() -> findText(other.getWindow().getDecorView(), "暂无可用"));
        other.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(other);
        // Alipay answers paid, but the provider has told the server nothing: the app asks and the order stays unpaid
        PayTask.setResultStatus("9000");
        try {
            tapText(info, "去支付");
            Dialog again = dialog(info);
            tap(again, "支付宝");
            tap(again, "立即支付");
            waitFor(() -> server.lastParams("order/pay/status"));
        } finally {
            PayTask.setResultStatus("6001");
        }
        idle();
        assertNotNull(findText(info.getWindow().getDecorView(), "待支付"));
        // WeChat: the request goes to the WeChat app; the provider tells the server (the test's markPaid), WeChat answers the app
        installWeChat();
        tapText(info, "去支付");
        Dialog third = dialog(info);
        tap(third, "微信支付");
        tap(third, "立即支付");
        Intent toWeChat = waitFor(UserSteps::nextStarted);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("wechat", server.lastParams("order/pay/pre").get("payType"));
        server.markPaid(orderNo);
        weChatAnswers();
        Activity success = next(OrderPaySuccessActivity.class);
        waitFor(() -> server.lastParams("packBuy/getOrderLaterMoreDiscount"));
        waitFor(() -> server.lastParams("packBuyPkDetail/v1/pkGoodsDiscount"));
        idle();
        screenshot("8_4_pay_success", success, null);
        // the order has no PK discount: no congratulation over the page
        assertNull(((FragmentActivity) success).getSupportFragmentManager().findFragmentByTag("pkDiscountDialog"));
        assertNotNull(findText(success.getWindow().getDecorView(), "支付成功"));
        // the order holds two courses of the 语数英 pack buy: its third is offered as more benefits
        tapText(success, "查看更多优惠");
        // the order's courses are in more than one pack buy: the chooser closes by its close icon
        UserSteps.Probe<Dialog> packs = () -> ((FragmentActivity) success).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaySuccessTogetherDialog).findFirst().map(f -> ((DialogFragment) f).getDialog()).filter(Dialog::isShowing).orElse(null);
        Dialog chooser = waitFor(packs);
        screenshot("8_4_pack_chooser", success, chooser);
        tapClickable(chooser.findViewById(R.id.closeImage));
        waitFor(() -> chooser.isShowing() ? null : true);
        // opened again, the user opens the first one offered
        tapText(success, "查看更多优惠");
        tapClickable(waitFor(packs).findViewById(R.id.goDetail));
        Activity more = next(MoreBenefitsActivity.class);
        idle();
        screenshot("8_5_more_benefits", more, null);
        // a gift: the course's 赠送好友 opens the gift checkout, which asks first; paid by WeChat, the page to send it opens
        Activity detail = course(main, "101");
        tapText(detail, "赠送好友");
        Activity gift = next(PayGiftActivity.class);
        assertNotNull(findText(gift.getWindow().getDecorView(), "确认赠送订单"));
        tap(dialog(gift), "确定");
        long orders = count(server, "order/order");
        UserSteps.agree(gift);
        waitFor(() -> {
            if (count(server, "order/order") > orders) return true;
            tapClickable(gift.findViewById(R.id.pay_view));
            UserSteps.idleFor(200);
            return null;
        });
        assertEquals("2", server.lastParams("order/order").get("orderType"));
        Dialog giftSheet = dialog(gift);
        idle();
        screenshot("8_6_gift_pay_sheet", gift, giftSheet);
        tap(giftSheet, "微信支付");
        tap(giftSheet, "立即支付");
        assertEquals("com.tencent.mm", waitFor(UserSteps::nextStarted).getComponent().getPackageName());
        server.markPaid(server.lastParams("order/pay/pre").get("orderNo"));
        weChatAnswers();
        Activity send = next(GiftGiveOtherInfoActivity.class);
        waitFor(() -> findText(send.getWindow().getDecorView(), "小学语文阅读精讲（三年级）"));
        idle();
        screenshot("8_7_gift_paid", send, null);
    }

    @Test
    public void orders() throws Exception {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        String unpaid = buyNow(main, "101");
        String refunded = buyNow(main, "102");
        // the provider pays the second order, then the back office refunds it
        server.markPaid(refunded);
        server.refund(refunded);
        tapText(main, "我的");
        tapClickable(main.findViewById(R.id.order_container));
        Activity orders = next(OrderListActivity.class);
        View screen = orders.getWindow().getDecorView();
        RecyclerView rows = orders.findViewById(R.id.recycleView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 ? true : null);
        idle();
        screenshot("9_1_orders", orders, null);
        assertNotNull(findText(screen, "待支付"));
        assertNotNull(findText(screen, "已退款"));
        // cancel the unpaid order from its 更多 menu
        tapText(orders, "更多");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapClickable(menu.getContentView().findViewById(R.id.layout_content));
        tap(dialog(orders), "确认取消");
        assertEquals(unpaid, waitFor(() -> server.lastParams("user/cancel/order")).get("orderNo"));
        waitFor(() -> findText(screen, "已取消"));
        screenshot("9_2_cancelled", orders, null);
        // buy it again: its course goes to a new checkout
        tapText(orders, "再次购买");
        Activity again = next(PayNotGiftActivity.class);
        waitFor(() -> findText(again.getWindow().getDecorView(), "小学语文阅读精讲（三年级）"));
        // the cancelled order's coupon can be used again
        waitFor(() -> findText(again.getWindow().getDecorView(), "-¥20.00"));
        screenshot("9_3_buy_again", again, null);
        again.finish();
        // delete the cancelled order
        tapText(orders, "删除订单");
        tap(dialog(orders), "删除");
        assertEquals(unpaid, waitFor(() -> server.lastParams("user/del/order")).get("orderNo"));
        waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
        // the refunded order shows its refund
        tapText(orders, "已退款");
        Activity info = next(OrderInfoActivity.class);
        // the page has the order once its number shows (返现与退款 is the layout's own label)
        waitFor(() -> findText(info.getWindow().getDecorView(), refunded));
        screenshot("9_4_refunded_order", info, null);
        tapText(info, "返现与退款");
        Activity refund = next(OrderRefundInfoActivity.class);
        waitFor(() -> findText(refund.getWindow().getDecorView(), "全额退款"));
        idle();
        screenshot("9_5_refund", refund, null);
    }

    /** The agreement ticked (read where ticking opens it), 提交订单 until the page, its loads in, sends the order. */
    private void submitAgreed(Activity pay) {
        UserSteps.agree(pay);
        waitFor(() -> {
            if (server.lastParams("order/order") != null) return true;
            tapText(pay, "提交订单");
            idleFor(200);
            return null;
        });
    }

    /** course detail → 立即购买 → checkout → 提交订单 → Alipay, which the stand-in answers "cancelled"; the order's number */
    private String buyNow(MainActivity main, String goodsId) {
        Activity detail = course(main, goodsId);
        tapText(detail, "立即购买");
        Activity pay = next(PayNotGiftActivity.class);
        long before = count(server, "order/order");
        waitFor(() -> text(pay, R.id.total_price_view).isEmpty() ? null : true);
        waitFor(() -> server.lastParams("app/buy/goods/issues/v1/issuesInfo"));
        // until the page has its goods, coupons and contract check in, the agreement and the button ask to wait; ticking opens
        // the agreement where it is to be read
        UserSteps.agree(pay);
        waitFor(() -> {
            if (count(server, "order/order") > before) return true;
            tapClickable(pay.findViewById(R.id.pay_view));
            UserSteps.idleFor(200);
            return null;
        });
        Dialog sheet = dialog(pay);
        tap(sheet, "支付宝");
        tap(sheet, "立即支付");
        next(OrderInfoActivity.class);
        return server.lastParams("order/pay/pre").get("orderNo");
    }

    @Test
    public void coupons() throws Exception {
        // a user with the new-user coupon (any course) and the gift-pack coupon (only the 全科礼包), who owns the 英语 course
        MainActivity main = UserSteps.loginByCode(server, "13800000000");
        // the home's start windows wait under the login: the activity closed, the coupon window gives the user 满100减10
        DialogFragment tips = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("22"));
        tapClickable(tips.getDialog().findViewById(R.id.iv_close));
        DialogFragment offer = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("23"));
        waitFor(() -> server.lastParams("windowShow/saveWindowUserRelate").get("windowShowId").equals("23") ? true : null);
        idle();
        assertNotNull(findText(offer.getDialog().getWindow().getDecorView(), "满100减10"));
        screenshot("11_0_coupon_popup", main, offer.getDialog());
        tapClickable(offer.getDialog().findViewById(R.id.iv_close));
        idle();
        tapText(main, "我的");
        tapClickable(main.findViewById(R.id.coupon_container));
        Activity list = next(CouponListActivity.class);
        waitFor(() -> findText(list.getWindow().getDecorView(), "新人立减券"));
        idle();
        assertNotNull(findText(list.getWindow().getDecorView(), "礼包满减券"));
        assertNotNull(findText(list.getWindow().getDecorView(), "满100减10"));
        assertNotNull(findText(list.getWindow().getDecorView(), "待使用(3)"));
        screenshot("11_1_coupons", list, null);
        // 编辑: the 满100减10 coupon ticked; pulled down, the list comes back unticked and 删除 deletes nothing; ticked again and deleted
        tapText(list, "编辑");
        View row = findText(list.getWindow().getDecorView(), "满100减10");
        while (row.findViewById(R.id.ivCheck) == null) row = (View) row.getParent();
        tapClickable(row.findViewById(R.id.ivCheck));
        View up = row;
        while (!(up instanceof SmartRefreshLayout)) up = (View) up.getParent();
        SmartRefreshLayout pull = (SmartRefreshLayout) up;
        long loads = count(server, "user/coupon/getCouponList");
        pull.autoRefresh();
        waitFor(() -> count(server, "user/coupon/getCouponList") > loads && pull.getState() == RefreshState.None ? true : null);
        tapText(list, "删除");
        row = findText(list.getWindow().getDecorView(), "满100减10");
        while (row.findViewById(R.id.ivCheck) == null) row = (View) row.getParent();
        tapClickable(row.findViewById(R.id.ivCheck));
        tapText(list, "删除");
        tap(dialog(list), "确定");
        waitFor(() -> server.lastParams("user/coupon/batchDelete"));
        waitFor(() -> findText(list.getWindow().getDecorView(), "待使用(2)"));
        tapText(list, "完成");
        screenshot("11_1_coupon_deleted", list, null);
        assertNull(findText(list.getWindow().getDecorView(), "满100减10"));
        // at checkout the new-user coupon is taken; the coupon page shows which apply
        Activity cart = twoCoursesInCart(main);
        tapText(cart, "全选");
        tapText(cart, "结算");
        Activity pay = next(PayNotGiftActivity.class);
        waitFor(() -> findText(pay.getWindow().getDecorView(), "-¥20.00"));
        tapText(pay, "-¥20.00");
        Activity choose = next(CouponDiscountActivity.class);
        idle();
        screenshot("11_2_choose_coupon", choose, null);
        assertNotNull(findText(choose.getWindow().getDecorView(), "所选课程不可用"));
        RecyclerView usable = choose.findViewById(R.id.use_rv);
        tapClickable(usable.getChildAt(0));
        idle();
        long before = count(server, "order/getOrderAmount");
        tapClickable(choose.findViewById(R.id.confirmOk));
        waitFor(() -> count(server, "order/getOrderAmount") > before ? true : null);
        waitFor(() -> choose.isFinishing() ? true : null);
        assertNotNull(server.lastParams("order/getOrderAmount").get("couponRecordIds"));
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // 358 less both pack buys this order completes (60 + 30) and the coupon (20)
        waitFor(() -> findText(pay.getWindow().getDecorView(), "¥248"));
        screenshot("11_3_checkout_with_coupon", pay, null);
        // the pack-buy discount's details
        tapClickable(((View) findText(pay.getWindow().getDecorView(), "齐购立减").getParent()).findViewById(R.id.coupon_discount_layout));
        Activity details = next(DiscountDetailListActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "语数双科齐购"));
        assertNotNull(findText(details.getWindow().getDecorView(), "语数英齐购"));
        idle();
        screenshot("11_4_discount_details", details, null);
    }

    /** Job 8: the questions asked before buying a course: closed, the checkout closes; an answer that doesn't fit is told so; fitting answers go with the order. */
    @Test
    public void checkoutAsksItsQuestions() {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        Activity detail = course(main, "104");
        tapText(detail, "立即购买");
        Activity first = next(PayNotGiftActivity.class);
        tapClickable(questions(first, null).findViewById(R.id.iv_close));
        assertTrue(first.isFinishing());
        tapText(detail, "立即购买");
        Activity pay = next(PayNotGiftActivity.class);
        Dialog asked = questions(pay, null);
        View panel = asked.getWindow().getDecorView();
        assertNotNull(findText(panel, "为确认课程适合孩子，购买前请回答2个问题"));
        // the window is see-through: the dialog's root is the panel
        assertNotNull(((View) asked.findViewById(R.id.iv_close).getParent()).getBackground());
        idle();
        screenshot("8_8_questions", pay, asked);
        tapExact(panel, "开始答题");
        assertNotNull(findText(panel, "孩子现在读几年级？"));
        screenshot("8_8_questions_first", pay, asked);
        tapExact(panel, "四至六年级");
        assertNotNull(findText(panel, "2/2"));
        tapExact(panel, "还不能");
        // that answer does not fit: it is sent, and the checkout says so
        assertTrue(waitFor(() -> server.lastParams("app/buy/goods/issues/v1/saveIssuesFeedback")).get("issueListStr").contains("\"issueOptionId\":22"));
        Dialog unfit = waitFor(() -> {
            DialogFragment f = (DialogFragment) ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("showQuestionInterceptDialog");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
        assertNotNull(findText(unfit.getWindow().getDecorView(), "该课程暂不适合您"));
        screenshot("8_9_questions_unfit", pay, unfit);
        tap(unfit, "重新答题");
        Dialog again = questions(pay, asked);
        tapExact(again.getWindow().getDecorView(), "开始答题");
        tapExact(again.getWindow().getDecorView(), "四至六年级");
        tapExact(again.getWindow().getDecorView(), "能");
        waitFor(() -> again.isShowing() ? null : true);
        // the answers go with the order
        submitAgreed(pay);
        String answers = server.lastParams("order/order").get("issueListStr");
        assertTrue(answers, answers.contains("\"issueOptionId\":12") && answers.contains("\"issueOptionId\":21"));
    }

    /** Job 8: a package with a contract: ticking the agreement opens it, read to its end the box is ticked; 提交订单 asks for the signed statement. */
    @Test
    public void contractAgreementIsReadBeforeItIsTicked() {
        MainActivity main = UserSteps.loginByCode(server, "13900000000");
        search(main, "全科", "小学语数英全科礼包");
        tapText(next(CoursePackageDetailActivity.class), "立即购买");
        Activity pay = next(PayNotGiftActivity.class);
        String read = UserSteps.agree(pay);
        assertTrue(read, read.contains("h5/protocol/course?") && read.endsWith("dkaUserId=10002&goodsIdStr=110"));
        assertTrue(pay.findViewById(R.id.agreement_select_view).isSelected());
        DialogFragment statement = waitFor(() -> {
            DialogFragment d = dialogOf((FragmentActivity) pay);
            if (d == null) {
                tapText(pay, "提交订单");
                idleFor(200);
            }
            return d;
        });
        // the window is see-through: the dialog's root is the panel
        View oneKey = waitFor(() -> statement.getDialog().findViewById(R.id.oneKeyInput));
        assertNotNull(((View) statement.getDialog().findViewById(R.id.closeIv).getParent()).getBackground());
        screenshot("8_10_statement", pay, statement.getDialog());
        tapClickable(oneKey);
        tapClickable(statement.getDialog().findViewById(R.id.tvConfirm));
        // signed, the order goes on to be placed: the package's workbook needs an address first
        waitFor(() -> "请填写收货地址".equals(toast()) ? true : null);
    }

    /** Job 8: the set-course pack's page, opened from the home's card, checks out both its courses with the pack. */
    @Test
    public void setCoursePackChecksOutFromItsPage() {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        tapRow(main, "已省50.00元");
        WebTaoKeAllpurchaseActivity page = next(WebTaoKeAllpurchaseActivity.class);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("h5/packBuy/503"));
        // the page's 立即购买 names the pack's two courses and the pack
        ((NativeWeChat) shadowOf(page.webView).getJavascriptInterface("injectedObject"))
                .jumpConfirmOrderPage("{\"goodsIds\":\"150|102\",\"taoKeArray\":\"503\"}");
        Activity pay = next(PayNotGiftActivity.class);
        RecyclerView rows = pay.findViewById(R.id.recycleView);
        waitFor(() -> rows.getChildCount() == 2 ? true : null);
        assertNotNull(findText(rows, "阅读+拼读组合课"));
        assertNotNull(findText(rows, "趣味数学思维（二年级）"));
        // the set course's row lists its two courses by their levels
        RecyclerView levels = ((View) findText(rows, "阅读+拼读组合课").getParent()).findViewById(R.id.level_view);
        waitFor(() -> levels.isShown() && levels.getHeight() > 0 && findText(levels, "基础阶") != null && findText(levels, "入门") != null ? true : null);
        // 427 less the pack (50) and the new-user coupon (20)
        waitFor(() -> findText(pay.getWindow().getDecorView(), "¥357"));
        idleFor(300);
        screenshot("8_11_set_course_pack", pay, null);
        submitAgreed(pay);
        assertEquals("150|1,102|1@503", server.lastParams("order/order").get("goodsIdsAndBuyCount"));
    }

    /** Job 8: a buyer who won a PK discount has it taken off a PK at checkout (齐购PK优惠), and its details open from its row. */
    @Test
    public void pkDiscountAtCheckout() {
        MainActivity main = UserSteps.loginByCode(server, "13900000000");
        tapText(main, "PK");
        tapRow(main, "数学日记PK");
        Activity pk = next(AllpurchasePkDetailActivity.class);
        waitFor(() -> server.lastParams("packBuyPkDetail/v1/pkGoods/detail"));
        idleFor(300);
        tapText(pk, "立即购买");
        // its math course lacking: 一键加购 picks the course to buy with it
        tapExact(UserSteps.dialogView((FragmentActivity) pk, "buyConditionDialog"), "一键加购");
        View choose = UserSteps.dialogView((FragmentActivity) pk, "PkChoosePurchased");
        tapClickable(waitFor(() -> findText(choose, "趣味数学思维（二年级）")));
        tapExact(choose, "继续");
        Activity pay = next(PayNotGiftActivity.class);
        // 19.00 and 159.00 less 语数双科齐购, which the two courses complete (30), and the discount won in 21天阅读打卡PK (10)
        View row = waitFor(() -> findText(pay.getWindow().getDecorView(), "齐购PK优惠"));
        assertNotNull(findText(pay.getWindow().getDecorView(), "-¥10.00"));
        waitFor(() -> "¥138".equals(text(pay, R.id.total_price_view)) ? true : null);
        screenshot("8_12_pk_discount", pay, null);
        tapClickable(((View) row.getParent()).findViewById(R.id.coupon_discount_layout));
        Activity details = next(PKDiscountDetailListActivity.class);
        waitFor(() -> findText(details.getWindow().getDecorView(), "21天阅读打卡PK"));
        assertNotNull(findText(details.getWindow().getDecorView(), "立减10.00元"));
        screenshot("8_13_pk_discount_details", details, null);
    }

    /** Job 8: a pack buy of activity type 3: one of its courses to choose is chosen in its dialog and checked out with the pack's own course. */
    @Test
    public void packBuyWithACourseToChoose() {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        search(main, "直播", "名师直播阅读课");
        tapText(next(CourseDetailActivity.class), "去齐购");
        AllPurchasedActivity pack = next(AllPurchasedActivity.class);
        tapExact(pack.getWindow().getDecorView(), "课程列表");
        waitFor(() -> findOnScreen(pack, "英语自然拼读"));
        tapText(pack, "立即购买");
        Dialog choose = waitFor(() -> {
            DialogFragment f = (DialogFragment) pack.getSupportFragmentManager().findFragmentByTag("ChoosePurchased");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
        View sheet = choose.getWindow().getDecorView();
        idle();
        screenshot("8_14_choose_course", pack, choose);
        tapClickable(waitFor(() -> findText(sheet, "英语自然拼读")));
        tapClickable(sheet.findViewById(R.id.continueTv));
        Activity pay = next(PayNotGiftActivity.class);
        assertEquals("2102|103", server.lastParams("goods/v1/batch/getAppShopcartGoodsByGoodsIdList").get("goodsIdStr"));
        // 198 less the pack (20) and the new-user coupon (20)
        waitFor(() -> findText(pay.getWindow().getDecorView(), "¥158"));
        screenshot("8_15_choose_pack_checkout", pay, null);
    }

    private Activity twoCoursesInCart(MainActivity main) throws Exception {
        Activity detail = course(main, "101");
        screenshot("7_1_detail", detail, null);
        tapText(detail, "加入购物车");
        waitFor(() -> server.lastParams("shopcart/v1/add"));
        idle();
        Activity detail2 = course(main, "102");
        tapText(detail2, "加入购物车");
        waitFor(() -> count(server, "shopcart/v1/add") == 2 ? true : null);
        idle();
        tapClickable(detail2.findViewById(R.id.shop_bus_container));
        Activity cart = next(ShopBusActivity.class);
        waitFor(() -> findText(cart.getWindow().getDecorView(), "趣味数学思维（二年级）"));
        idle();
        screenshot("7_3_cart", cart, null);
        return cart;
    }

    // ---- helpers ----

    /** a course's detail page, started as the home feed's course card starts it (the home feed is not laid out on this branch) */
    private Activity course(Activity main, String goodsId) {
        main.startActivity(CourseDetailActivity.newIntent(main, goodsId, "", false, ""));
        return next(CourseDetailActivity.class);
    }

    /** the colour a view draws near the middle of its top edge (its ground, clear of its words) */
    private static int drawnColour(View v) {
        Bitmap frame = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(frame));
        return frame.getPixel(v.getWidth() / 2, 2);
    }

    /** the home's search: these words, then the result of this title */
    private static void search(MainActivity main, String words, String title) {
        tapClickable(waitFor(() -> main.findViewById(R.id.homeSearch)));
        SearchCourseActivity search = next(SearchCourseActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText(words);
        tapClickable(search.findViewById(R.id.searchTv));
        tapText(search, title);
    }

    /** taps the words, scrolling the screen's lists down until they show */
    private static void tapRow(Activity activity, String words) {
        tapClickable(waitFor(() -> {
            TextView t = findOnScreen(activity, words);
            if (t != null && t.getGlobalVisibleRect(new Rect())) return t;
            for (RecyclerView rv : collect(activity.getWindow().getDecorView(), RecyclerView.class)) if (rv.isShown()) rv.scrollBy(0, 300);
            return null;
        }));
    }

    /** the buy questions' dialog shown over the checkout (not the one given) */
    private static Dialog questions(Activity pay, Dialog not) {
        return waitFor(() -> {
            DialogFragment f = (DialogFragment) ((FragmentActivity) pay).getSupportFragmentManager().findFragmentByTag("showGoodsQuestionDialog");
            return f != null && f.getDialog() != null && f.getDialog() != not && f.getDialog().isShowing() ? f.getDialog() : null;
        });
    }

    /** the dialog shown over this screen */
    private static Dialog dialog(Activity a) {
        return waitFor(() -> {
            DialogFragment f = dialogOf((FragmentActivity) a);
            return f != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
    }

    /** taps the view in the dialog whose text is these words */
    private static void tap(Dialog d, String words) {
        tapExact(d.getWindow().getDecorView(), words);
    }

    /** Job 8: a pack buy that needs a course bought first offers it in its chooser; the screen turned, the chooser comes back with it. */
    @Test
    public void packBuyChooserComesBackWhenTheScreenTurns() {
        MainActivity main = UserSteps.loginByCode(server, "13100000000");
        FragmentActivity detail = (FragmentActivity) course(main, "101");
        tapText(detail, "去齐购");
        View packs = UserSteps.dialogView(detail, "BuyTogetherDialog");
        tapClickable(((View) findText(packs, "语数双科齐购").getParent()).findViewById(R.id.goDetail));
        ActivityController<AllPurchasedActivity> page = Robolectric.buildActivity(AllPurchasedActivity.class, UserSteps.started(AllPurchasedActivity.class)).setup();
        idle();
        tapExact(page.get().getWindow().getDecorView(), "课程列表");
        waitFor(() -> findOnScreen(page.get(), "趣味数学思维"));
        tapText(page.get(), "立即购买");
        View chooser = waitFor(() -> UserSteps.dialogView(page.get(), "QiGouAddToCartDialog"));
        assertNotNull(waitFor(() -> findText(chooser, "参加齐购需先购买")));
        screenshot("8_16_course_to_buy_first", page.get(), UserSteps.dialogTagged(page.get(), "QiGouAddToCartDialog"));
        RuntimeEnvironment.setQualifiers("+land");
        page.configurationChange();
        idle();
        View turned = waitFor(() -> UserSteps.dialogView(page.get(), "QiGouAddToCartDialog"));
        assertNotNull(waitFor(() -> findText(turned, "参加齐购需先购买")));
        assertNotNull(waitFor(() -> findText(turned, "AI语文阅读")));
    }
}
