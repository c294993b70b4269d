// Part of the backend server stand-in: app start (config, protocol popup, windows, agreements, update check) and the home feed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Handler;

/** config/*, popup/*, windowShow/*, agreement/*, advert/*, home/*, the home pack-buy cards, bury points, mentors. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("config/v1/getGeneralConfig", c -> J.obj("info", J.a(c.state.seed, "config")));
        r.put("config/v1/getConfigValue", c -> {
            JsonElement v = J.o(c.state.seed, "configValues").get(c.need("configCode"));
            return v == null ? new JsonArray() : v;
        });
        r.put("config/v1/checkUpdate", c -> update(c));
        r.put("popup/v2/getProtocolPopup", c -> J.o(c.state.seed, "protocolPopup"));
        r.put("popup/v1/savePopupRecord", c -> {
            String device = c.str("guId", "");
            c.state.windowsDone.put(device + ":popup:" + c.need("popupId"), true);
            return c.str("popupId");
        });
        r.put("windowShow/getWindowShow", HomeApi::windows);
        r.put("windowShow/saveWindowUserRelate", c -> {
            String id = c.need("windowShowId");
            c.state.windowsDone.put(c.str("deviceId", c.str("guId", "")) + ":" + id, true);
            if (c.userOrNull() != null) ShopApi.receiveFromWindow(c, id);
            return J.obj("windowShowId", Integer.parseInt(id), "windowShowType", c.integer("windowType", 0));
        });
        r.put("agreement/v2/list", c -> {
            int position = c.integer("agreementPosition", 0);
            List<JsonObject> info = J.filter(J.list(J.a(c.state.seed, "agreements")), a -> J.i(a, "agreementPosition") == position);
            return J.obj("info", info, "contractSwitch", J.i(J.o(c.state.seed, "contractConfig"), "contractSwitch"));
        });
        r.put("contract/v1/config", c -> J.o(c.state.seed, "contractConfig"));
        r.put("advert/get/by/module", c -> {
            String module = c.str("moduleCode", "HOME");
            List<JsonObject> info = J.filter(J.list(J.a(c.state.seed, "adverts")), a -> module.equals(J.s(a, "moduleCode")));
            return J.obj("info", info);
        });
        r.put("home/get/vajra", c -> J.obj("info", J.a(c.state.seed, "vajra")));
        r.put("home/get/module", HomeApi::modules);
        r.put("packBuy/v2/getHomePagePackBuy", c -> packBuyCard(c, "HOME"));
        r.put("packBuy/querySetCoursePagePackBuyHome", c -> packBuyCard(c, "SET_COURSE"));
        r.put("app/course/zone/v1/getCourseZoneHome", c -> packBuyCard(c, "ZONE"));
        r.put("bury/v1/buryPoint/add", c -> {
            c.state.list("device", "buryPoints").add(J.obj("json", c.str("json")));
            return new JsonObject();
        });
        r.put("push/v2/batchMakeActionPushMsgIdList", c -> PushHost.missed(c.state, c.userId()));
        r.put("customerSupport/getCourseMentorPop", c -> mentors(c, c.str("goodsId")));
        r.put("customerSupport/getUserRelatCourseMentor", c -> mentors(c, null));
        r.put("customerSupport/getUserCourseMentor", c -> {
            // The mentors the caller has bound.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : c.state.list(c.userId(), "mentors")) {
                JsonObject m = J.find(J.list(J.a(c.state.seed, "mentors")), "mentorId", J.s(b, "mentorId"));
                if (m != null) {
                    JsonObject o = m.deepCopy();
                    o.remove("goodsIds");
                    out.add(o);
                }
            }
            return out;
        });
        r.put("customerSupport/saveBindMentor", c -> {
            c.state.list(c.userId(), "mentors").add(J.obj("mentorId", c.need("mentorId")));
            return new JsonObject();
        });
    }

    /** UpdateInfoBean: the published latest version, isUpdate 1 when it is newer than the caller's versionNumber. */
    private static JsonObject update(Call c) {
        JsonObject latest = J.o(c.state.seed, "latestVersion");
        boolean newer = compareVersions(J.s(latest, "versionNumber"), c.str("versionNumber", "0")) > 0;
        return J.with(latest, "isUpdate", newer ? 1 : 0);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The start windows per page, less those this device already handled; a protocol window only when its version is newer than the one the app holds. */
    private static Object windows(Call c) {
        String device = c.str("guId", "");
        int held = c.integer("popupVersion", -1);
        JsonObject out = new JsonObject();
        JsonObject all = J.o(c.state.seed, "windows");
        for (String page : all.keySet()) {
            JsonArray list = new JsonArray();
            for (JsonObject w : J.list(all.getAsJsonArray(page))) {
                if (c.state.windowsDone.containsKey(device + ":" + J.s(w, "windowShowId"))) continue;
                if (J.i(w, "windowShowType") == 2 && J.i(J.o(w, "showContent"), "popupVersion") <= held) continue;
                // An update window carries the update check for the caller's version (none when it is the latest);
                // a PK check-in window its reminder (none when nothing is left to clock in today); a coupon window the coupon it offers.
                if (J.i(w, "windowShowType") == 1) {
                    JsonObject update = update(c);
                    if (J.i(update, "isUpdate") == 0) continue;
                    w = J.with(w, "showContent", update);
                } else if (J.i(w, "windowShowType") == 5) {
                    String remind = PkApi.punchReminder(c);
                    if (remind == null) continue;
                    w = J.with(w, "showContent", remind);
                } else if (J.i(w, "windowShowType") == 4) {
                    JsonObject t = J.find(J.list(J.a(c.state.seed, "coupons")), "couponId", J.s(w, "couponId"));
                    w = J.with(w, "showContent", J.obj("couponId", J.i(t, "couponId"), "couponName", J.s(t, "couponName"),
                            "couponAmount", J.d(t, "couponAmount"), "couponAmountStr", J.money(J.d(t, "couponAmount")),
                            "thresholdAmount", J.d(t, "thresholdAmount"), "thresholdAmountStr", J.money(J.d(t, "thresholdAmount")),
                            "hasStart", 1, "validityDesc", "领取后" + J.i(t, "validDays") + "天内有效", "landingCode", "LIST_PAGE", "contentId", 0));
                }
                list.add(w);
            }
            out.add(page, list);
        }
        return out;
    }

    /** Home modules: each seed module names goods ids; the cards are built from the goods, marked bought (goodsStatus 3) for their owner. */
    private static Object modules(Call c) {
        int age = c.integer("userAge", 0);
        String uid = c.userOrNull() == null ? null : J.s(c.userOrNull(), "dkaUserId");
        List<JsonObject> info = new ArrayList<>();
        for (JsonObject m : J.list(J.a(c.state.seed, "homeModules"))) {
            JsonArray ages = J.a(m, "ages");
            if (ages.size() == 2 && age > 0 && (age < ages.get(0).getAsInt() || age > ages.get(1).getAsInt())) continue;
            List<JsonObject> contents = new ArrayList<>();
            for (JsonElement id : J.a(m, "goodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                if (g != null) contents.add(GoodsApi.card(c.state, g, uid, J.s(m, "moduleId")));
            }
            // A video module (moduleType 3) is built from its video ids, each card with its video.
            for (JsonElement id : J.a(m, "videoIds")) {
                JsonObject v = J.find(J.list(J.a(c.state.seed, "videos")), "videoId", id.getAsString());
                if (v != null) contents.add(J.obj("contentId", J.s(v, "videoId"), "contentTitle", J.s(v, "videoName"), "contentType", 3,
                        "homeModuleId", J.s(m, "moduleId"), "videoResult", v));
            }
            JsonObject module = m.deepCopy();
            module.remove("goodsIds");
            module.remove("videoIds");
            module.remove("ages");
            module.add("contents", J.arr(contents));
            module.addProperty("contentCount", contents.size());
            info.add(module);
        }
        return J.obj("info", info);
    }

    /** The pack-buy card of a home place: its goods with each one's state for the caller; null when the place has none. */
    private static Object packBuyCard(Call c, String place) {
        JsonObject pack = null;
        for (JsonObject p : J.list(J.a(c.state.seed, "packBuys"))) if (place.equals(J.s(p, "homePlace"))) pack = p;
        if (pack == null) return null;
        String uid = c.userOrNull() == null ? null : J.s(c.userOrNull(), "dkaUserId");
        List<JsonObject> goods = new ArrayList<>();
        double sum = 0;
        for (JsonElement id : J.a(pack, "goodsIds")) {
            JsonObject g = c.state.goods(id.getAsString());
            if (g == null) continue;
            boolean owned = uid != null && c.state.record(uid, J.s(g, "goodsId")) != null;
            sum += J.d(g, "discountPrice");
            goods.add(J.obj("goodsCoverUrl", J.s(g, "coverUrl"), "goodsPrice", J.s(g, "discountPrice"),
                    "packBuyState", owned ? "1" : "0", "packBuyStateMsg", owned ? "已购买" : "未购买"));
        }
        double discount = J.d(pack, "discount");
        // the zone card (ZoneAllPurchasedEntranceLayout) opens the zone with packBuyId: there it is the zone's own goods id
        String id = J.s(pack, "packBuyId");
        if (place.equals("ZONE")) for (JsonElement g : J.a(pack, "goodsIds")) if (J.i(c.state.goods(g.getAsString()), "goodsType") == 40) id = g.getAsString();
        return J.obj("packBuyId", id, "packName", J.s(pack, "packName"), "activityType", J.i(pack, "activityType"),
                "backGroundUrl", J.s(pack, "backGroundUrl"), "contentDetail", J.s(pack, "contentDetail"), "activityGoodsInfoList", goods,
                "activityMount", J.money(sum), "discountMount", J.money(Math.max(0, sum - discount)), "discountMountName", "齐购立减",
                "subMount", J.money(discount), "skipWebUrl", J.s(pack, "skipWebUrl"));
    }

    /** Course mentors: those of the goods (or of the caller's goods), less the ones the caller already bound. */
    private static Object mentors(Call c, String goodsId) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : J.list(J.a(c.state.seed, "mentors"))) {
            boolean forGoods = goodsId == null ? ownsAny(c.state, uid, J.a(m, "goodsIds"))
                    : J.a(m, "goodsIds").toString().contains("\"" + goodsId + "\"");
            if (forGoods && J.find(c.state.list(uid, "mentors"), "mentorId", J.s(m, "mentorId")) == null) {
                JsonObject o = m.deepCopy();
                o.remove("goodsIds");
                out.add(o);
            }
        }
        return out;
    }

    private static boolean ownsAny(State s, String uid, JsonArray goodsIds) {
        for (JsonElement id : goodsIds) if (s.record(uid, id.getAsString()) != null) return true;
        return false;
    }
}
