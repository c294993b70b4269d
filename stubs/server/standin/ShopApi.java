// Part of the backend server stand-in: buying (cart, addresses, coupons, orders, payment, contracts, refunds, gifts).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/**
 * order/*, user/coupon/*, user/order/*, contract/*, refund/*, give/*, and the cart and address paths. Orders are made
 * unpaid; only {@link StandInServer#markPaid} (the payment provider's callback) pays one, unless nothing is due.
 */
final class ShopApi {
    private ShopApi() {
    }

    static void register(Map<String, Handler> r) {
        // cart and addresses
        r.put("shopcart/v1/add", ShopApi::cartAdd);
        r.put("shopcart/v1/remove", ShopApi::cartRemove);
        r.put("shopcart/v1/list", ShopApi::cartList);
        r.put("shopcart/v1/count", ShopApi::cartCount);
        r.put("user/get/addressList", ShopApi::addressList);
        r.put("user/save/address", ShopApi::addressSave);
        r.put("user/del/address", ShopApi::addressDelete);
        r.put("user/get/defaultAddress", ShopApi::addressDefault);
        r.put("user/get/areaList", c -> J.o(c.state.seed, "regions"));
        // coupons
        r.put("user/getDiscountPaperNum", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (int state = 1; state <= 3; state++) {
                int s = state;
                out.add(J.obj("couponState", state, "courseCount", String.valueOf(J.filter(coupons(c), k -> J.i(k, "couponState") == s).size())));
            }
            return out;
        });
        r.put("user/coupon/getCouponList", c -> {
            // statusr 0/1 unused, 2/3 used, 4 expired (the app's tabs: 待使用 / 已使用 / 已过期).
            int q = c.integer("statusr", 0);
            int state = q <= 1 ? 1 : q <= 3 ? 2 : 3;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : J.filter(coupons(c), k -> J.i(k, "couponState") == state)) list.add(couponBean(c, k, null));
            return J.obj("list", c.page(list));
        });
        r.put("user/coupon/batchDelete", c -> {
            List<JsonObject> mine = coupons(c);
            for (String id : c.need("couponIdList").replaceAll("[\\[\\]\" ]", "").split("[,|]")) mine.remove(J.find(mine, "couponRecordId", id));
            return new JsonObject();
        });
        r.put("user/coupon/canReceiveNum", c -> String.valueOf(receivable(c).size()));
        r.put("user/coupon/receive", c -> {
            JsonObject t = J.find(receivable(c), "couponId", c.need("couponId"));
            if (t == null) throw new Fail(400, "优惠券已领取或已抢光");
            give(c.state, c.userId(), t);
            return "领取成功";
        });
        r.put("order/get/availableCouponList", c -> {
            List<JsonObject> goods = goodsOf(c, c.need("goodsIds"));
            JsonObject split = split(c, goods);
            return J.obj("availableList", split.get("availableList"), "unAvailableList", split.get("unAvailableList"), "list", split.get("availableList"));
        });
        r.put("order/getOrderAmount", ShopApi::amount);
        // orders
        r.put("order/valid", c -> {
            // a gift (orderType 2) may be a course the buyer owns, as order/order takes it
            boolean gift = c.integer("orderType", 1) == 2;
            for (JsonObject g : goodsOf(c, c.need("goodsIds"))) if (!(gift && GoodsApi.status(c, g) == 3)) checkBuyable(c, g);
            return new JsonObject();
        });
        r.put("order/checkHasSmallPackGoods", c -> {
            // a message when a chosen course is already in a chosen package; none (the app goes on) otherwise
            List<JsonObject> goods = goodsOf(c, c.need("goodsIdStr"));
            for (JsonObject p : goods) {
                for (JsonObject g : goods) {
                    if (J.a(p, "courseGoodsIds").toString().contains("\"" + J.s(g, "goodsId") + "\"")) {
                        return "《" + J.s(g, "goodsName") + "》已包含在《" + J.s(p, "goodsName") + "》中，是否继续结算？";
                    }
                }
            }
            return "";
        });
        r.put("order/order", ShopApi::createOrder);
        r.put("order/pay/pre", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (J.i(o, "statusr") != 1) throw new Fail(430, "订单状态已变更");
            String pay = c.need("payType");
            o.addProperty("payType", pay);
            String nonce = Long.toHexString(c.state.random.nextLong());
            String amount = J.s(o, "paidAmount");
            return J.obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "wx" + J.s(o, "orderNo"), "noncestr", nonce,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((J.s(o, "orderNo") + nonce).hashCode()),
                    "alipayOrderString", "out_trade_no=" + J.s(o, "orderNo") + "&total_amount=" + amount + "&subject=" + J.s(o, "orderTitle"));
        });
        r.put("order/pay/status", c -> J.obj("paid", J.i(myOrder(c, c.need("orderNo")), "statusr") >= 3 ? 1 : 0));
        r.put("order/v1/goodsType/byOrderNo", c -> J.obj("goodsType", J.i(J.list(J.a(myOrder(c, c.need("orderNo")), "goodsList")).get(0), "goodsType")));
        r.put("user/user/orderList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(c)) list.add(orderBean(c, o));
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("user/order/detail", c -> orderBean(c, myOrder(c, c.need("orderNo"))));
        r.put("order/detail", c -> orderBean(c, myOrder(c, c.need("orderNo"))));
        r.put("user/cancel/order", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (J.i(o, "statusr") != 1) throw new Fail(400, "只能取消待支付的订单");
            cancel(c, o);
            o.addProperty("cancelDate", NoteApi.now());
            return "取消成功";
        });
        r.put("user/del/order", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (J.i(o, "statusr") == 1) throw new Fail(400, "待支付的订单不能删除");
            c.state.orders.remove(J.s(o, "orderNo"));
            return new JsonObject();
        });
        r.put("user/confirmReceipt", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (J.i(o, "statusr") != 4) throw new Fail(400, "订单未发货");
            o.addProperty("statusr", 5);
            o.addProperty("finishTime", NoteApi.now());
            return "确认收货成功";
        });
        r.put("user/order/update/address", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            JsonObject a = J.find(c.state.list(c.userId(), "addresses"), "shippingAddressId", c.need("shippingAddressId"));
            if (a == null) throw new Fail(400, "请选择收货地址");
            if (J.i(o, "statusr") > 3) throw new Fail(400, "订单已发货，不能修改地址");
            o.add("address", a.deepCopy());
            return new JsonObject();
        });
        r.put("refund/v1/get/detail", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            boolean refunded = J.i(o, "statusr") == 6;
            return J.obj("orderRefundStatus", refunded ? 2 : 0, "refundTotalAmount", refunded ? J.s(o, "paidAmount") : "0.00",
                    "refundDetailList", refunded ? List.of(J.obj("refundAmount", J.s(o, "paidAmount"), "refundFinishTime", J.s(o, "refundTime"),
                            "refundStatus", 2, "refundStatusDesc", "退款成功", "refundNo", "RF" + J.s(o, "orderNo"), "refundType", 2, "refundTypeDesc", "退款",
                            "refundMode", "wechat".equals(J.s(o, "payType")) ? "微信" : "支付宝", "refundGoodsList", refundGoods(c, o))) : List.of());
        });
        r.put("app/buy/goods/issues/v1/issuesInfo", c -> {
            // the questions asked before buying these goods (each seed question names its goods), and why they ask
            List<JsonObject> goods = goodsOf(c, c.need("goodsIdStr"));
            List<JsonObject> issues = J.filter(J.list(J.a(c.state.seed, "buyIssues")),
                    q -> goods.stream().anyMatch(g -> J.a(q, "goodsIds").toString().contains("\"" + J.s(g, "goodsId") + "\"")));
            return J.obj("issueList", issues, "notThroughPromptDesc", "该课程暂不适合您", "gatherRemark", issues.isEmpty() ? ""
                    : "为确认课程适合孩子，购买前请回答" + issues.size() + "个问题");
        });
        r.put("app/buy/goods/issues/v1/saveIssuesFeedback", c -> {
            c.state.list(c.userId(), "issueFeedback").add(J.obj("issues", c.str("issueListStr"), "optionType", c.str("optionType")));
            return "";
        });
        // contracts
        r.put("contract/v1/contract/valid", ShopApi::contractValid);
        r.put("contract/v1/orderDetail/contract/valid", ShopApi::contractValid);
        r.put("contract/v1/autoSign/status", c -> {
            // 0 while the user's auto-sign grant stands (given with the real-name check); 1 (cancelled) without one
            JsonObject u = c.user();
            return J.obj("authStatus", J.s(u, "realName") != null ? 0 : 1, "authUrl", J.s(c.state.seed, "h5Base") + "realName?uid=" + J.s(u, "dkaUserId"));
        });
        r.put("contract/v1/verify/contract/view", c -> J.obj("configCode", "CONTRACT_VIEW", "configValue",
                contractGoods(c, c.need("goodsIds")).isEmpty() ? "0" : "1", "effect", 1));
        r.put("user/v1/generate/contract", c -> {
            makeContract(c, myOrder(c, c.need("orderNo")));
            return new JsonObject();
        });
        r.put("user/v1/confirm/generate/contract", c -> {
            // the user agreed to the statement: the order's contract is signed
            JsonObject k = makeContract(c, myOrder(c, c.need("orderNo")));
            k.addProperty("contractStatus", 4);
            return String.valueOf(k.get("contractId"));
        });
        r.put("contract/v1/list", c -> {
            int status = c.integer("appContractStatus", 0);
            List<JsonObject> list = J.filter(c.state.list(c.userId(), "contracts"), k -> status == 0 || J.i(k, "contractStatus") == status);
            return J.obj("info", c.page(list));
        });
        r.put("contract/v1/preview", c -> {
            JsonObject k = contract(c, c.need("contractId"));
            return J.obj("contractGenerate", 1, "opCode", J.i(k, "contractStatus"), "url", J.s(c.state.seed, "h5Base") + "contract/" + J.s(k, "contractId"));
        });
        r.put("contract/v1/sign", c -> {
            JsonObject k = contract(c, c.need("contractId"));
            k.addProperty("contractStatus", 4);
            return J.obj("contractGenerate", 1, "opCode", 4, "url", J.s(c.state.seed, "h5Base") + "contract/" + J.s(k, "contractId") + "?sign=1");
        });
        r.put("contract/v1/notSignNum", c -> {
            List<JsonObject> waiting = J.filter(c.state.list(c.userId(), "contracts"), k -> J.i(k, "contractStatus") == 2
                    && (c.str("orderNo") == null || c.str("orderNo").equals(J.s(k, "orderNo"))));
            // the count's words show as Mine's badge: none without a contract to sign
            return J.obj("contractNum", waiting.size(), "contractNumStr", waiting.isEmpty() ? "" : String.valueOf(waiting.size()),
                    "contractId", waiting.isEmpty() ? 0 : waiting.get(0).get("contractId").getAsLong());
        });
        r.put("user/user/notSignOrderList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : myOrders(c)) {
                if (J.i(o, "statusr") >= 3 && !contractGoods(c, ids(o)).isEmpty()
                        && J.filter(c.state.list(c.userId(), "contracts"), k -> J.s(o, "orderNo").equals(J.s(k, "orderNo")) && J.i(k, "contractStatus") == 4).isEmpty()) {
                    list.add(J.obj("orderNo", J.s(o, "orderNo"), "orderTitle", J.s(o, "orderTitle"), "goodsCoverUrl", J.s(o, "coverUrl"), "orderDate", J.s(o, "orderDate")));
                }
            }
            return J.obj("list", c.page(list));
        });
        r.put("order/getExpressFee", c -> {
            int fee = 0;
            for (JsonObject g : goodsOf(c, c.need("goodsIdStr"))) fee += J.i(g, "expressFee");
            return J.obj("expressAmount", fee);
        });
        // gifts the user bought for others
        r.put("give/v1/save/advice", c -> {
            JsonObject o = myOrder(c, c.need("giveRecordId"));
            if (!c.userId().equals(J.s(o, "dkaUserId"))) throw new Fail(406, "只有赠送人可以留言");
            o.addProperty("advice", c.str("advice", ""));
            return new JsonObject();
        });
        r.put("give/v1/receive", c -> {
            JsonObject o = myOrder(c, c.need("giveRecordId"));
            return giftBean(c, o, false);
        });
        r.put("give/v1/list", c -> {
            boolean sent = c.integer("sendOut", 1) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : c.state.orders.values()) {
                if (J.i(o, "orderType") != 2 || J.i(o, "statusr") < 3) continue;
                boolean mine = sent ? c.userId().equals(J.s(o, "dkaUserId")) : c.userId().equals(J.s(o, "receiverId"));
                if (mine) list.add(giftBean(c, o, sent));
            }
            return J.obj("info", c.page(list));
        });
        r.put("give/v1/give/detail", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            JsonObject g = c.state.goods(J.s(J.list(J.a(o, "goodsList")).get(0), "goodsId"));
            return J.obj("giveRecordId", J.s(o, "orderNo"), "goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"),
                    "goodsPlain", J.s(g, "goodsExplain"), "goodsCoverImgUrl", J.s(g, "coverUrl"), "goodsPriceStr", J.s(o, "paidAmount"),
                    "advice", J.s(o, "advice"), "nickName", J.s(c.user(), "nickName"), "headImgUrl", J.s(c.user(), "headImg"),
                    "shortLink", giftLink(c, o), "expireTimeStr", giftExpiry(o));
        });
        r.put("give/v1/get/shortLink", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            // 1 while the buyer has this order's contract still to sign
            List<JsonObject> unsigned = J.filter(c.state.list(J.s(o, "dkaUserId"), "contracts"),
                    k -> J.s(o, "orderNo").equals(J.s(k, "orderNo")) && J.i(k, "contractStatus") == 2);
            return J.obj("shortLink", giftLink(c, o), "expireTimeStr", giftExpiry(o), "contractNum", unsigned.size(),
                    "contractId", unsigned.isEmpty() ? 0 : unsigned.get(0).get("contractId").getAsLong());
        });
    }

    // ---- cart ----

    /** Adds one goods, or several in "id|id" form (re-buy of an order). */
    static Object cartAdd(Call c) {
        List<JsonObject> cart = c.state.list(c.userId(), "cart");
        for (String id : c.need("goodsId").split("[,|]")) {
            JsonObject g = c.state.needGoods(id.trim());
            checkBuyable(c, g);
            if (J.find(cart, "goodsId", J.s(g, "goodsId")) != null) throw new Fail(400, "该商品已在购物车中");
            cart.add(0, J.obj("shopcartGoodsRelatId", c.state.newId(), "goodsId", J.s(g, "goodsId"), "relatItems", c.str("shopcartGoodsRelatItemStr")));
        }
        return J.obj("goodsCount", cart.size());
    }

    static Object cartRemove(Call c) {
        List<JsonObject> cart = c.state.list(c.userId(), "cart");
        for (String id : c.need("shopcartGoodsRelatId").split(",")) cart.remove(J.find(cart, "shopcartGoodsRelatId", id.trim()));
        return J.obj("goodsCount", cart.size());
    }

    static Object cartList(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : c.state.list(c.userId(), "cart")) {
            JsonObject g = c.state.goods(J.s(row, "goodsId"));
            if (g != null) list.add(cartBean(c, g, J.s(row, "shopcartGoodsRelatId")));
        }
        return J.obj("list", c.page(list));
    }

    static Object cartCount(Call c) {
        return J.obj("goodsCount", c.userOrNull() == null ? 0 : c.state.list(c.userId(), "cart").size());
    }

    /** ShopBusBean of a goods for the caller. */
    static JsonObject cartBean(Call c, JsonObject g, String relatId) {
        // a set course's courses (OrderTaoKeItemLevelBean), which its checkout row lists
        List<JsonObject> levels = new ArrayList<>();
        if (J.i(g, "goodsType") == 30) for (JsonObject course : c.state.courses(g)) levels.add(J.obj("levelName", J.s(course, "levelName"), "goodsPrice", J.s(course, "discountPrice")));
        return J.obj("shopcartGoodsRelatId", relatId, "goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"),
                "goodsTitle", J.s(g, "goodsName"), "coverImgUrl", J.s(g, "coverUrl"), "goodsPrice", J.s(g, "discountPrice"),
                "orgPrice", J.s(g, "price"), "goodsType", J.i(g, "goodsType"), "goodsStatus", GoodsApi.status(c, g), "goodsCount", 1,
                "giftGoodsList", J.a(g, "giftGoodsList"), "goodsLevelList", levels.isEmpty() ? null : levels);
    }

    // ---- addresses ----

    static Object addressList(Call c) {
        List<JsonObject> list = c.state.list(c.userId(), "addresses");
        list.sort((a, b) -> J.i(b, "defaultAddress") - J.i(a, "defaultAddress"));
        return J.obj("info", list);
    }

    static Object addressSave(Call c) {
        String phone = c.need("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请填写正确手机号码");
        List<JsonObject> list = c.state.list(c.userId(), "addresses");
        JsonObject a = J.find(list, "shippingAddressId", c.str("shippingAddressId"));
        if (a == null) {
            a = J.obj("shippingAddressId", c.state.newId());
            list.add(a);
        }
        boolean def = c.integer("defaultAddress", 0) == 1 || list.size() == 1;
        if (def) for (JsonObject o : list) o.addProperty("defaultAddress", 0);
        String[] keys = {"addressee", "phoneNum", "country", "province", "city", "area", "address"};
        for (String k : keys) a.addProperty(k, c.str(k, ""));
        a.addProperty("provinceName", city(c.state, c.str("province")));
        a.addProperty("cityName", city(c.state, c.str("city")));
        a.addProperty("areaName", city(c.state, c.str("area")));
        a.addProperty("intactAddress", c.str("intactAddress", J.s(a, "provinceName") + J.s(a, "cityName") + J.s(a, "areaName") + c.str("address", "")));
        a.addProperty("defaultAddress", def ? 1 : 0);
        return a;
    }

    static Object addressDelete(Call c) {
        List<JsonObject> list = c.state.list(c.userId(), "addresses");
        JsonObject a = J.find(list, "shippingAddressId", c.need("shippingAddressId"));
        if (a == null) throw new Fail(400, "地址不存在");
        list.remove(a);
        if (J.i(a, "defaultAddress") == 1 && !list.isEmpty()) list.get(0).addProperty("defaultAddress", 1);
        return new JsonObject();
    }

    static Object addressDefault(Call c) {
        return J.find(c.state.list(c.userId(), "addresses"), "defaultAddress", "1");
    }

    /** The name of a region code from the seed's region list. */
    private static String city(State s, String code) {
        if (code == null) return "";
        for (String level : new String[]{"countryList", "provinceList", "cityList", "areaList"}) {
            JsonObject city = J.find(J.list(J.a(J.o(s.seed, "regions"), level)), "areaCode", code);
            if (city != null) return J.s(city, "areaDesc");
        }
        return code;
    }

    // ---- coupons ----

    private static List<JsonObject> coupons(Call c) {
        List<JsonObject> mine = c.state.list(c.userId(), "coupons");
        long now = System.currentTimeMillis();
        for (JsonObject k : mine) if (J.i(k, "couponState") == 1 && J.d(k, "expireAt") < now) k.addProperty("couponState", 3);
        return mine;
    }

    /** Seed coupons marked receivable that the caller has not taken yet. */
    private static List<JsonObject> receivable(Call c) {
        return J.filter(J.list(J.a(c.state.seed, "coupons")), t -> J.s(t, "receivable") != null
                && J.find(c.state.list(c.userId(), "coupons"), "couponId", J.s(t, "couponId")) == null);
    }

    /** A coupon window (type 4) the app reports shown gives the signed-in user its coupon, once. */
    static void receiveFromWindow(Call c, String windowShowId) {
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> page : J.o(c.state.seed, "windows").entrySet()) {
            JsonObject w = J.find(J.list(page.getValue().getAsJsonArray()), "windowShowId", windowShowId);
            JsonObject t = w == null || J.i(w, "windowShowType") != 4 ? null : J.find(receivable(c), "couponId", J.s(w, "couponId"));
            if (t != null) give(c.state, c.userId(), t);
        }
    }

    /** Gives a user a coupon record of a seed coupon. */
    static void give(State s, String uid, JsonObject template) {
        long days = Math.max(1, J.i(template, "validDays"));
        s.list(uid, "coupons").add(J.obj("couponRecordId", s.newId(), "couponId", J.s(template, "couponId"), "couponState", 1,
                "receiveTime", NoteApi.now(), "expireAt", System.currentTimeMillis() + days * 86_400_000L));
    }

    /** CouponBean of a user's coupon record; with goods, whether it applies to them (available / unAvailableStr). */
    private static JsonObject couponBean(Call c, JsonObject rec, List<JsonObject> goods) {
        JsonObject t = J.find(J.list(J.a(c.state.seed, "coupons")), "couponId", J.s(rec, "couponId"));
        JsonObject o = J.obj("couponRecordId", J.i(rec, "couponRecordId"), "couponId", J.i(t, "couponId"), "couponName", J.s(t, "couponName"),
                "couponAmount", J.d(t, "couponAmount"), "couponAmountStr", J.money(J.d(t, "couponAmount")), "thresholdAmount", J.d(t, "thresholdAmount"),
                "thresholdAmountStr", J.money(J.d(t, "thresholdAmount")),
                "applyType", J.a(t, "goodsIds").size() == 0 ? 1 : 2, "couponScopeDesc", J.a(t, "goodsIds").size() == 0 ? "全部课程可用" : "指定课程可用",
                "statusr", J.i(rec, "couponState"), "receiveTime", J.s(rec, "receiveTime"), "recevieTimeStr", J.s(rec, "receiveTime"),
                "expireTimeStr", new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date((long) J.d(rec, "expireAt"))),
                "validityDesc", "有效期至" + new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date((long) J.d(rec, "expireAt"))),
                "hasStart", 1, "landingCode", "LIST_PAGE");
        if (goods != null) {
            double base = 0;
            for (JsonObject g : goods) if (J.a(t, "goodsIds").size() == 0 || J.a(t, "goodsIds").toString().contains("\"" + J.s(g, "goodsId") + "\"")) base += J.d(g, "discountPrice");
            boolean ok = base > 0 && base >= J.d(t, "thresholdAmount");
            o.addProperty("available", ok ? 1 : 0);
            o.addProperty("unAvailableStr", ok ? "" : base == 0 ? "所选课程不可用" : "未满足使用门槛");
        }
        return o;
    }

    /** The caller's unused coupons for these goods: available ones (largest first) and the others. */
    private static JsonObject split(Call c, List<JsonObject> goods) {
        List<JsonObject> ok = new ArrayList<>(), no = new ArrayList<>();
        for (JsonObject k : J.filter(coupons(c), k -> J.i(k, "couponState") == 1)) {
            JsonObject b = couponBean(c, k, goods);
            (J.i(b, "available") == 1 ? ok : no).add(b);
        }
        ok.sort((a, b) -> Double.compare(J.d(b, "couponAmount"), J.d(a, "couponAmount")));
        return J.obj("availableList", ok, "unAvailableList", no);
    }

    /** Prices an order: goods total less the chosen coupon (or the best one when none is named). */
    private static Object amount(Call c) {
        List<JsonObject> goods = goodsOf(c, c.need("goodsIds"));
        JsonObject split = split(c, goods);
        List<JsonObject> ok = J.list(split.getAsJsonArray("availableList"));
        String chosen = c.str("couponRecordIds") == null ? null : c.str("couponRecordIds").replace(',', '|');
        double total = 0;
        for (JsonObject g : goods) total += J.d(g, "discountPrice");
        double off = 0;
        for (JsonObject k : ok) {
            boolean use = chosen == null ? off == 0 : ("|" + chosen + "|").contains("|" + J.s(k, "couponRecordId") + "|");
            k.addProperty("selectUse", use ? 1 : 0);
            if (use) off += J.d(k, "couponAmount");
        }
        List<JsonObject> packs = packsDone(c, goods);
        double packOff = 0;
        for (JsonObject p : packs) packOff += J.d(p, "totalCouponAmount");
        packOff = Math.min(packOff, total);
        List<JsonObject> pks = pkDiscounts(c, goods);
        double pkOff = pkOff(pks, goods, total - packOff);
        off = Math.min(off, total - packOff - pkOff);
        List<JsonObject> items = new ArrayList<>();
        items.add(J.obj("amountTitle", "商品金额", "amountType", "GOODS_AMOUNT", "amountValues", J.money(total), "amountValuesType", 1));
        items.add(J.obj("amountTitle", "优惠券", "amountType", "COUPON", "amountValuesType", off > 0 ? 2 : 3,
                "amountValues", off > 0 ? J.money(off) : ok.isEmpty() ? "暂无可用" : ok.size() + "张可用",
                "amountDetails", J.obj("availableList", ok, "unAvailableList", split.get("unAvailableList")).toString()));
        if (!packs.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (JsonObject p : packs) ids.append(ids.length() == 0 ? "" : ",").append(J.s(p, "packBuyInfoId"));
            items.add(J.obj("amountTitle", "齐购立减", "amountType", "VERTICAL_DISCOUNTS", "amountValuesType", 2, "amountValues", J.money(packOff),
                    "amountDetails", J.obj("totalPackBuyReducedAmount", J.money(packOff), "packBuyReducedList", packs, "packBuyBonusIds", ids.toString()).toString()));
        }
        if (pkOff > 0) {
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject k : pks) {
                JsonObject pk = c.state.goods(J.s(k, "pkGoodsId"));
                details.add(J.obj("packBuyPKName", J.s(pk, "goodsName"), "goodsCoverUrl", J.s(pk, "coverUrl"), "dateStr", J.s(k, "date") + "获得",
                        "discountStr", "立减" + J.money(J.d(k, "discount")) + "元"));
            }
            items.add(J.obj("amountTitle", "齐购PK优惠", "amountType", "PK_DISCOUNTS", "amountValuesType", 2, "amountValues", J.money(pkOff),
                    "amountDetails", J.obj("packBuyPKDiscounts", details).toString()));
        }
        return J.obj("actualPayment", J.money(total - packOff - pkOff - off), "orderAmountResultList", items);
    }

    /** The caller's PK discounts (齐购PK优惠, each won in a PK) that no order holds; they apply to an order with a PK in it. */
    private static List<JsonObject> pkDiscounts(Call c, List<JsonObject> goods) {
        if (J.filter(goods, g -> J.i(g, "goodsType") == 10).isEmpty()) return new ArrayList<>();
        return J.filter(J.list(J.a(c.user(), "pkDiscounts")), k -> J.s(k, "orderNo") == null);
    }

    /** What the PK discounts take off: their sum, at most the order's PKs' price and what is left to pay. */
    private static double pkOff(List<JsonObject> pks, List<JsonObject> goods, double left) {
        double off = 0, pkPrice = 0;
        for (JsonObject k : pks) off += J.d(k, "discount");
        for (JsonObject g : J.filter(goods, g -> J.i(g, "goodsType") == 10)) pkPrice += J.d(g, "discountPrice");
        return Math.min(off, Math.min(pkPrice, left));
    }

    /** The pack buys (齐购) an order completes: each one whose goods are all in the order or already the caller's, as OrderBuyReducedBean. */
    private static List<JsonObject> packsDone(Call c, List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.list(J.a(c.state.seed, "packBuys"))) {
            boolean holds = false, all = true;
            for (com.google.gson.JsonElement id : J.a(p, "goodsIds")) {
                boolean in = J.find(goods, "goodsId", id.getAsString()) != null;
                holds |= in;
                all &= in || c.state.record(c.userId(), id.getAsString()) != null;
            }
            // a pack of activity type 3 also wants chooseNum of its chooseGoodsIds
            int chosen = 0;
            for (com.google.gson.JsonElement id : J.a(p, "chooseGoodsIds")) {
                boolean in = J.find(goods, "goodsId", id.getAsString()) != null;
                holds |= in;
                if (in || c.state.record(c.userId(), id.getAsString()) != null) chosen++;
            }
            if (holds && all && chosen >= J.i(p, "chooseNum")) out.add(J.obj("packBuyInfoId", J.s(p, "packBuyId"), "goodsId", J.s(p, "packBuyId"), "goodsName", J.s(p, "packName"),
                    "goodsCoverUrl", J.s(p, "backGroundUrl"), "totalCouponAmount", J.money(J.d(p, "discount"))));
        }
        return out;
    }

    // ---- orders ----

    /**
     * Goods named in "id,id", "id|id" or "id|count,id|count@..." form (counts are not goods ids); after '@' a list of
     * [{goodsId, subIds}] names the levels of a set course bought (a pack's id there names no goods).
     */
    static List<JsonObject> goodsOf(Call c, String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String part : ids.split("@")[0].split("[,|]")) {
            JsonObject g = c.state.goods(part.trim());
            if (g != null && !out.contains(g)) out.add(g);
        }
        String after = ids.contains("@") ? ids.substring(ids.indexOf('@') + 1) : "";
        for (JsonObject t : after.startsWith("[") ? J.list(com.google.gson.JsonParser.parseString(after).getAsJsonArray()) : List.<JsonObject>of()) {
            JsonObject g = J.find(out, "goodsId", J.s(t, "goodsId"));
            if (g != null) out.set(out.indexOf(g), levels(c, g, J.s(t, "subIds")));
        }
        if (out.isEmpty()) throw new Fail(410, "此商品已下架");
        return out;
    }

    /** A set course sold at some of its levels ("id,id"; all of them when null): those levels, at the sum of their prices. */
    private static JsonObject levels(Call c, JsonObject g, String subIds) {
        if (subIds == null) return g;
        double price = 0, org = 0;
        for (String id : subIds.split(",")) {
            price += J.d(c.state.goods(id.trim()), "discountPrice");
            org += J.d(c.state.goods(id.trim()), "price");
        }
        return J.with(g, "courseGoodsIds", subIds.split(","), "subIds", subIds, "discountPrice", J.money(price), "price", J.money(org));
    }

    private static void checkBuyable(Call c, JsonObject g) {
        int status = GoodsApi.status(c, g);
        if (status == 3) throw new Fail(400, "您已购买过该课程");
        if (status != 0) throw new Fail(410, "此商品已下架");
    }

    /** Makes an unpaid order (statusr 1); with nothing due (free, or fully covered) it is paid at once. */
    private static Object createOrder(Call c) {
        JsonObject u = c.user();
        List<JsonObject> goods = goodsOf(c, c.need("goodsIdsAndBuyCount"));
        List<JsonObject> statuses = new ArrayList<>();
        boolean gift = c.integer("orderType", 1) == 2;
        boolean bad = false;
        for (JsonObject g : goods) {
            JsonObject bean = cartBean(c, g, null);
            int status = J.i(bean, "goodsStatus");
            bad |= status != 0 && !(gift && status == 3);
            statuses.add(bean);
        }
        if (bad) throw new Fail(402, "部分商品状态已变更", statuses);
        JsonObject address = J.find(c.state.list(c.userId(), "addresses"), "shippingAddressId", c.str("shippingAddressId"));
        boolean physical = false;
        for (JsonObject g : goods) physical |= J.i(g, "goodsType") == 3 || J.a(g, "giftGoodsList").size() > 0;
        if (physical && address == null && !gift) throw new Fail(400, "请选择收货地址");
        String couponIds = c.str("couponRecordIds", c.str("couponRecordId")) == null ? null : c.str("couponRecordIds", c.str("couponRecordId")).replace(',', '|');
        double total = 0, off = 0;
        for (JsonObject g : goods) total += J.d(g, "discountPrice");
        JsonArray used = new JsonArray();
        if (couponIds != null) {
            for (JsonObject k : J.list(J.a(split(c, goods), "availableList"))) {
                if (("|" + couponIds + "|").contains("|" + J.s(k, "couponRecordId") + "|")) {
                    off += J.d(k, "couponAmount");
                    used.add(J.s(k, "couponRecordId"));
                    // the coupon stays with this order until the order is cancelled
                    J.find(coupons(c), "couponRecordId", J.s(k, "couponRecordId")).addProperty("couponState", 2);
                }
            }
        }
        double packOff = 0;
        for (JsonObject p : packsDone(c, goods)) packOff += J.d(p, "totalCouponAmount");
        packOff = Math.min(packOff, total);
        List<JsonObject> pks = pkDiscounts(c, goods);
        double pkOff = pkOff(pks, goods, total - packOff);
        off = Math.min(off, total - packOff - pkOff);
        String orderNo = "NO" + c.state.newId();
        // the PK discounts stay with this order until it is cancelled
        if (pkOff > 0) for (JsonObject k : pks) k.addProperty("orderNo", orderNo);
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) list.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsType", J.i(g, "goodsType"), "subIds", J.s(g, "subIds")));
        JsonObject order = J.obj("orderNo", orderNo, "orderId", c.state.newId(), "dkaUserId", J.s(u, "dkaUserId"), "statusr", 1,
                "orderType", c.integer("orderType", 1), "goodsList", list, "couponRecordIds", used, "originalAmount", J.money(total),
                "couponAmount", J.money(off), "packBuyAmount", J.money(packOff), "packBuyPKAmount", J.money(pkOff), "paidAmount", J.money(total - packOff - pkOff - off), "orderDate", NoteApi.now(), "createdAt", System.currentTimeMillis(),
                "orderTitle", J.s(goods.get(0), "goodsName") + (goods.size() > 1 ? "等" + goods.size() + "件" : ""),
                "coverUrl", J.s(goods.get(0), "coverUrl"), "address", address == null ? null : address.deepCopy(), "physical", physical,
                "channelId", c.str("orderChannelId"));
        c.state.orders.put(orderNo, order);
        // bought goods leave the cart
        List<JsonObject> cart = c.state.list(J.s(u, "dkaUserId"), "cart");
        for (JsonObject g : goods) cart.remove(J.find(cart, "goodsId", J.s(g, "goodsId")));
        boolean mustPay = total - packOff - pkOff - off > 0;
        if (!mustPay) c.state.payOrder(orderNo);
        return J.obj("orderNo", orderNo, "mustPay", mustPay ? 1 : 0, "goodsStatusResultList", statuses);
    }

    private static List<JsonObject> myOrders(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : c.state.orders.values()) if (uid.equals(J.s(o, "dkaUserId"))) out.add(0, o);
        return out;
    }

    private static JsonObject myOrder(Call c, String orderNo) {
        JsonObject o = c.state.orders.get(orderNo);
        if (o == null || !c.userId().equals(J.s(o, "dkaUserId")) && !c.userId().equals(J.s(o, "receiverId"))) throw new Fail(400, "订单不存在");
        return o;
    }

    private static String ids(JsonObject order) {
        StringBuilder b = new StringBuilder();
        for (JsonObject g : J.list(J.a(order, "goodsList"))) b.append(b.length() == 0 ? "" : ",").append(J.s(g, "goodsId"));
        return b.toString();
    }

    /** OrderBean: statusr 1 to pay, 2 cancelled (also after 30 minutes unpaid), 3 to ship, 4 shipped, 5 done, 6 refunded. */
    private static JsonObject orderBean(Call c, JsonObject o) {
        long left = 30 * 60 - (System.currentTimeMillis() - (long) J.d(o, "createdAt")) / 1000;
        if (J.i(o, "statusr") == 1 && left <= 0) cancel(c, o);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : J.list(J.a(o, "goodsList"))) {
            JsonObject g = levels(c, c.state.goods(J.s(row, "goodsId")), J.s(row, "subIds"));
            goods.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                    "goodsPrice", J.s(g, "discountPrice"), "orgPrice", J.s(g, "price"), "payableAmount", J.s(g, "discountPrice"),
                    "goodsType", J.i(g, "goodsType"), "isVirtual", J.i(g, "goodsType") == 3 ? 0 : 1, "physicalList", J.a(g, "giftGoodsList"),
                    "validTimeEnd", J.s(g, "validTime"), "goodsStatus", GoodsApi.status(c, g),
                    "goodsLevelList", J.a(cartBean(c, g, null), "goodsLevelList")));
        }
        JsonObject a = J.o(o, "address");
        String[] names = {"", "待支付", "已取消", "待发货", "已发货", "已完成", "已退款"};
        return J.obj("orderNo", J.s(o, "orderNo"), "orderId", J.s(o, "orderId"), "statusr", J.i(o, "statusr"), "statusStr", names[J.i(o, "statusr")],
                "orderType", J.i(o, "orderType"), "type", J.i(o, "orderType"), "orderDate", J.s(o, "orderDate"), "orderGoodsList", goods,
                "originalAmount", J.s(o, "originalAmount"), "couponAmount", J.s(o, "couponAmount"), "payableAmount", J.s(o, "paidAmount"),
                "paidAmount", J.s(o, "paidAmount"), "preferentialAmount", J.money(J.d(o, "couponAmount") + J.d(o, "packBuyAmount") + J.d(o, "packBuyPKAmount")), "expressAmount", "0.00",
                "packBuyAmount", J.money(J.d(o, "packBuyAmount")), "packBuyPKAmount", J.money(J.d(o, "packBuyPKAmount")), "refundAmount", J.s(o, "refundAmount"), "refundTime", J.s(o, "refundTime"),
                "countDownSeconds", Math.max(0, left), "cancelDate", J.s(o, "cancelDate"), "finishTime", J.s(o, "finishTime"),
                "shippingAddressId", J.s(a, "shippingAddressId"), "addressee", J.s(a, "addressee"), "phoneNum", J.s(a, "phoneNum"),
                "province", J.s(a, "provinceName"), "city", J.s(a, "cityName"), "area", J.s(a, "areaName"), "address", J.s(a, "address"),
                "courierCompanyName", J.s(o, "courierCompanyName"), "courierNum", J.s(o, "courierNum"), "hasRefund", J.i(o, "statusr") == 6 ? 1 : 0,
                "contractStatus", J.filter(c.state.list(J.s(o, "dkaUserId"), "contracts"),
                        k -> J.s(o, "orderNo").equals(J.s(k, "orderNo")) && J.i(k, "contractStatus") == 4).isEmpty() ? 0 : 1,
                "goodsOrderType", 0);
    }

    /** Cancels an unpaid order (by its buyer, or unpaid for 30 minutes): the coupons it held can be used again. */
    private static void cancel(Call c, JsonObject o) {
        o.addProperty("statusr", 2);
        for (JsonObject k : c.state.list(J.s(o, "dkaUserId"), "coupons")) {
            if (J.a(o, "couponRecordIds").toString().contains("\"" + J.s(k, "couponRecordId") + "\"")) k.addProperty("couponState", 1);
        }
        for (JsonObject k : J.list(J.a(c.state.user(J.s(o, "dkaUserId")), "pkDiscounts"))) if (J.s(o, "orderNo").equals(J.s(k, "orderNo"))) k.remove("orderNo");
    }

    private static List<JsonObject> refundGoods(Call c, JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : J.list(J.a(o, "goodsList"))) {
            JsonObject g = c.state.goods(J.s(row, "goodsId"));
            out.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                    "goodsPrice", J.s(g, "discountPrice"), "goodsType", String.valueOf(J.i(g, "goodsType"))));
        }
        return out;
    }

    /** The back office refunds a paid order in full: status 6 (已退款), and its goods leave the buyer. */
    static void refund(State s, String orderNo) {
        JsonObject o = s.orders.get(orderNo);
        if (o == null || J.i(o, "statusr") < 3 || J.i(o, "statusr") == 6) throw new IllegalArgumentException("no paid order " + orderNo);
        o.addProperty("statusr", 6);
        o.addProperty("refundAmount", J.s(o, "paidAmount"));
        o.addProperty("refundTime", NoteApi.now());
        // a refunded order is finished: the app shows its 完成时间
        o.addProperty("finishTime", NoteApi.now());
        s.list(J.s(o, "dkaUserId"), "records").removeIf(r -> orderNo.equals(J.s(r, "orderNo")));
    }

    // ---- contracts ----

    private static List<JsonObject> contractGoods(Call c, String goodsIds) {
        return J.filter(goodsOf(c, goodsIds), g -> J.s(g, "contract") != null);
    }

    private static Object contractValid(Call c) {
        boolean need = !contractGoods(c, c.need("goodsIdStr")).isEmpty();
        JsonObject u = c.user();
        boolean unverified = J.s(u, "realName") == null;
        // the purchase agreement's page (the seed's 购买协议), linked as the app reads the text: an HTML link
        JsonObject buy = J.list(J.a(J.find(J.list(J.a(c.state.seed, "agreements")), "agreementCode", "BUY"), "agreementLinkInfoList")).get(0);
        return J.obj("hasNeedSign", need ? 1 : 0, "hasAuth", unverified ? 1 : 0, "hasNeedGrant", 0,
                "authUrl", J.s(c.state.seed, "h5Base") + "realName?uid=" + J.s(u, "dkaUserId"),
                "statement1", need ? "购买本课程需签署电子合同" : null, "statement2", need ? "请抄写下面的声明" : null,
                "statement3", need ? "本人已阅读并同意课程服务合同" : null, "confirm1", "同意并签署",
                "prompt1", unverified ? "签署电子合同需先完成实名认证" : null, "prompt2", unverified ? "根据电子合同的规定，签约人须为本人" : null,
                "prompt3", unverified ? "认证信息仅用于合同签署" : null, "agreementContent", "我已阅读并同意<a href=\"" + J.s(buy, "url") + "\">"
                        + (need ? "《课程服务合同》" : J.s(buy, "title")) + "</a>");
    }

    /** The order's contract (waiting for signature: contractStatus 2; signed: 4, the app's "completed"); made if payment made none. */
    private static JsonObject makeContract(Call c, JsonObject o) {
        JsonObject k = J.find(c.state.list(c.userId(), "contracts"), "orderNo", J.s(o, "orderNo"));
        if (k == null) {
            String id = c.state.newId();
            k = J.obj("contractId", Long.parseLong(id), "contractNo", "HT" + id, "orderNo", J.s(o, "orderNo"), "contractStatus", 2,
                    "contractName", J.s(o, "orderTitle") + "服务合同", "goodsCoverUrl", J.s(o, "coverUrl"), "paidTime", J.s(o, "orderDate"));
            c.state.list(c.userId(), "contracts").add(k);
        }
        return k;
    }

    private static JsonObject contract(Call c, String id) {
        JsonObject k = J.find(c.state.list(c.userId(), "contracts"), "contractId", id);
        if (k == null) throw new Fail(400, "合同不存在");
        return k;
    }

    // ---- gifts ----

    /** The receiver claims a paid gift order (what the gift's H5 page does): the goods become theirs. */
    static void receiveGift(State s, String orderNo, String receiverId) {
        JsonObject o = s.orders.get(orderNo);
        if (o == null || J.i(o, "orderType") != 2 || J.i(o, "statusr") < 3) throw new IllegalArgumentException("no paid gift " + orderNo);
        if (J.s(o, "receiverId") != null) throw new IllegalStateException("gift already received");
        o.addProperty("receiverId", receiverId);
        o.addProperty("receiveTime", NoteApi.now());
        for (JsonObject g : J.list(J.a(o, "goodsList"))) s.own(receiverId, J.s(g, "goodsId"), orderNo);
    }

    private static String giftLink(Call c, JsonObject o) {
        return J.s(c.state.seed, "h5Base") + "gift/" + J.s(o, "orderNo");
    }

    /** A gift can be claimed for 7 days after payment; the app shows the end as a date ("请在…之前领取"). */
    private static String giftExpiry(JsonObject o) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(giftEnd(o)));
    }

    private static long giftEnd(JsonObject o) {
        return (o.has("payTime") ? o.get("payTime").getAsLong() : System.currentTimeMillis()) + 7L * 24 * 3600 * 1000;
    }

    /** A gift as the buyer's list (claimer named: the receiver's name and picture) or the receiver sees it (the giver's). */
    private static JsonObject giftBean(Call c, JsonObject o, boolean claimer) {
        JsonObject g = c.state.goods(J.s(J.list(J.a(o, "goodsList")).get(0), "goodsId"));
        JsonObject buyer = c.state.user(J.s(o, claimer ? "receiverId" : "dkaUserId"));
        JsonObject a = J.o(o, "address");
        return J.obj("orderNo", J.s(o, "orderNo"), "recordId", J.s(o, "orderNo"), "goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"),
                "goodsPlain", J.s(g, "goodsExplain"), "goodsCoverImgUrl", J.s(g, "coverUrl"), "goodsPriceStr", J.s(o, "paidAmount"),
                "advice", J.s(o, "advice"), "createTimeStr", J.s(o, "orderDate"), "orderStatus", J.i(o, "statusr"),
                "receiveStatus", J.s(o, "receiverId") != null ? 1 : 0, "receiveTimeStr", J.s(o, "receiveTime"), "available", 1,
                "isExpire", J.s(o, "receiverId") == null && System.currentTimeMillis() > giftEnd(o) ? 1 : 0,
                "nickName", J.s(buyer, "nickName"), "headImgUrl", J.s(buyer, "headImg"), "hasPhysical", J.a(g, "giftGoodsList").size() > 0 ? 1 : 0,
                "hasAddress", o.has("address") && !o.get("address").isJsonNull() ? 1 : 0, "addressee", J.s(a, "addressee"), "phoneNum", J.s(a, "phoneNum"),
                "address", J.s(a, "intactAddress"));
    }
}
