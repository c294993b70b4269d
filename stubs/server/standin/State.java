// Part of the backend server stand-in: the seed data and everything the server remembers between requests.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

/** Seed catalogue (read-only) plus the server's memory: users, codes, tokens, carts, orders, coupons, study... */
public final class State {
    final JsonObject seed;
    final Random random = new Random();
    final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);

    /** Users by dkaUserId (UserInformation fields, plus "password"). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Login tokens to dkaUserId. */
    final Map<String, String> tokens = new HashMap<>();
    /** Last SMS code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Goods by goodsId, from the seed. */
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    /** Per user id: cart rows, addresses, coupon records, orders... each a list of objects. */
    final Map<String, Map<String, List<JsonObject>>> perUser = new HashMap<>();
    /** Orders by orderNo (each has dkaUserId). */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Public lists shared by all users: notes and course evaluations. */
    final List<JsonObject> notes = new ArrayList<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    /** Words the test says the learner speaks, for the speech host's next recognitions. */
    final java.util.ArrayDeque<String> spoken = new java.util.ArrayDeque<>();
    /** Objects uploaded to the OSS stand-in by key, and the words heard in each recording that holds sound. */
    final Map<String, byte[]> ossObjects = new HashMap<>();
    final Map<String, String> ossWords = new HashMap<>();
    /** Media paths (/media/...) whose file the storage has lost: they answer 404. */
    final java.util.Set<String> missingMedia = new java.util.HashSet<>();
    /** Windows a device has already handled (deviceId:windowShowId). */
    final Map<String, Boolean> windowsDone = new HashMap<>();

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonObject g : J.list(J.a(seed, "goods"))) goods.put(J.s(g, "goodsId"), g);
        for (JsonObject u : J.list(J.a(seed, "users"))) {
            JsonObject user = u.deepCopy();
            JsonArray owned = user.has("owned") ? (JsonArray) user.remove("owned") : new JsonArray();
            JsonArray coupons = user.has("coupons") ? (JsonArray) user.remove("coupons") : new JsonArray();
            JsonObject lists = user.has("lists") ? (JsonObject) user.remove("lists") : new JsonObject();
            String id = J.s(user, "dkaUserId");
            users.put(id, user);
            for (int i = 0; i < owned.size(); i++) own(id, owned.get(i).getAsString(), "seed");
            for (int i = 0; i < coupons.size(); i++) {
                JsonObject t = J.find(J.list(J.a(seed, "coupons")), "couponId", coupons.get(i).getAsString());
                if (t != null) ShopApi.give(this, id, t);
            }
            // Other per-user lists as they stand (addresses, PK check-ins...).
            for (String name : lists.keySet()) list(id, name).addAll(J.list(lists.getAsJsonArray(name)));
        }
        for (JsonObject o : J.list(J.a(seed, "orders"))) orders.put(J.s(o, "orderNo"), o.deepCopy());
        evaluations.addAll(J.list(J.a(seed, "evaluations")));
        notes.addAll(J.list(J.a(seed, "notes")));
    }

    /** Reads the seed; "{server}" becomes the server's root URL and "{today}", "{today+N}", "{today-N}" dates from today. */
    static State load(String path, String serverRoot) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).replace("{server}", serverRoot);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{today([+-]\\d+)?}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(out, java.time.LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(out);
        return new State(JsonParser.parseString(out.toString()).getAsJsonObject());
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** One of a user's lists (created empty). */
    List<JsonObject> list(String userId, String name) {
        return perUser.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject user(String id) {
        return users.get(id);
    }

    JsonObject userByPhone(String phone) {
        return J.find(users.values(), "phoneNum", phone);
    }

    JsonObject goods(String goodsId) {
        return goodsId == null ? null : goods.get(goodsId);
    }

    JsonObject needGoods(String goodsId) {
        JsonObject g = goods(goodsId);
        if (g == null) throw new StandInServer.Fail(410, "此商品已下架");
        return g;
    }

    /** The courses of a goods: a course goods is its own single course; a package lists course goods ids. */
    List<JsonObject> courses(JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        if (goods == null) return out;
        if (goods.has("lectures")) out.add(goods);
        for (int i = 0; i < J.a(goods, "courseGoodsIds").size(); i++) {
            JsonObject c = goods(J.a(goods, "courseGoodsIds").get(i).getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The course goods whose courseId is given. */
    JsonObject courseById(String courseId) {
        if (courseId == null) return null;
        for (JsonObject g : goods.values()) if (courseId.equals(J.s(g, "courseId"))) return g;
        return null;
    }

    /** A lecture with "courseGoodsId"/"courseId" added, or null. */
    JsonObject lecture(String lectureId) {
        if (lectureId == null) return null;
        for (JsonObject g : goods.values()) {
            for (JsonObject l : J.list(J.a(g, "lectures"))) {
                if (lectureId.equals(J.s(l, "lectureId"))) {
                    return J.with(l, "courseGoodsId", J.s(g, "goodsId"), "courseId", J.s(g, "courseId"), "courseName", J.s(g, "goodsName"));
                }
            }
        }
        return null;
    }

    /** The study record of a user for an owned goods (null if not owned). */
    JsonObject record(String userId, String goodsId) {
        return J.find(list(userId, "records"), "goodsId", goodsId);
    }

    JsonObject recordById(String userId, String recordId) {
        return J.find(list(userId, "records"), "recordId", recordId);
    }

    /** Whether the user owns the course goods, directly or through a package. */
    boolean owns(String userId, String courseGoodsId) {
        if (userId == null) return false;
        for (JsonObject r : list(userId, "records")) {
            if (courseGoodsId.equals(J.s(r, "goodsId"))) return true;
            for (JsonObject c : courses(goods(J.s(r, "goodsId")))) if (courseGoodsId.equals(J.s(c, "goodsId"))) return true;
        }
        return false;
    }

    /** Gives a user a goods: a study record for it (the way a paid order does). */
    void own(String userId, String goodsId, String orderNo) {
        if (record(userId, goodsId) != null || goods(goodsId) == null) return;
        list(userId, "records").add(J.obj("recordId", newId(), "goodsId", goodsId, "orderNo", orderNo,
                "createTime", System.currentTimeMillis()));
    }

    /**
     * Marks an order paid: its coupons are used, its buyer gets the goods (a gift order waits for its receiver), goods
     * under contract get a contract waiting for signature, and physical goods wait to ship.
     */
    void payOrder(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) throw new IllegalArgumentException("no order " + orderNo);
        if (J.i(order, "statusr") != 1) return;
        boolean physical = order.has("physical") && order.get("physical").getAsBoolean();
        order.addProperty("statusr", physical ? 3 : 5);
        order.addProperty("payTime", System.currentTimeMillis());
        String uid = J.s(order, "dkaUserId");
        if (J.i(order, "orderType") != 2) {
            // a set course bought at some of its levels gives those levels
            for (JsonObject g : J.list(J.a(order, "goodsList"))) for (String id : (J.s(g, "subIds") == null ? J.s(g, "goodsId") : J.s(g, "subIds")).split(",")) own(uid, id.trim(), orderNo);
        }
        for (JsonObject g : J.list(J.a(order, "goodsList"))) {
            if (J.s(goods(J.s(g, "goodsId")), "contract") != null && J.find(list(uid, "contracts"), "orderNo", orderNo) == null) {
                String id = newId();
                list(uid, "contracts").add(J.obj("contractId", Long.parseLong(id), "contractNo", "HT" + id, "orderNo", orderNo, "contractStatus", 2,
                        "contractName", J.s(order, "orderTitle") + "服务合同", "goodsCoverUrl", J.s(order, "coverUrl"), "paidTime", NoteApi.now()));
            }
        }
        for (JsonObject c : list(uid, "coupons")) {
            if (J.a(order, "couponRecordIds").toString().contains("\"" + J.s(c, "couponRecordId") + "\"")) c.addProperty("couponState", 2);
        }
    }
}
