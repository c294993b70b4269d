// Part of the backend server stand-in: accounts (SMS codes, login, passwords, WeChat bind, user info).
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** login/*, user/* account paths. A phone logs in with the last SMS code the server sent it. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("login/get/verify/code", AccountApi::sendCode);
        r.put("login/get/verify/check", c -> {
            checkCode(c, phone(c), c.need("verifyCode"));
            return new JsonObject();
        });
        r.put("login/for/verify/code", AccountApi::loginByCode);
        r.put("login/for/pwd", AccountApi::loginByPassword);
        r.put("login/oneKeyLogin", AccountApi::loginByOneKey);
        r.put("login/weChat", AccountApi::loginByWeChat);
        r.put("login/bind/phone", AccountApi::bindPhone);
        r.put("login/setting/pwd", c -> {
            JsonObject u = c.user();
            u.addProperty("password", c.need("pwd"));
            return new JsonObject();
        });
        r.put("login/rechange/pwd", c -> {
            JsonObject u = account(c.state, phone(c));
            checkCode(c, phone(c), c.need("verifyCode"));
            u.addProperty("password", c.need("pwd"));
            return login(c.state, u);
        });
        r.put("login/setting/basic/info", c -> {
            JsonObject u = c.user();
            u.addProperty("childSex", c.str("sex", J.s(u, "childSex")));
            u.addProperty("childAge", c.integer("age", J.i(u, "childAge")));
            return new JsonObject();
        });
        r.put("login/logout", c -> {
            if (c.token != null) c.state.tokens.remove(c.token);
            return new JsonObject();
        });
        r.put("user/get/userInfo", c -> info(c.user(), c.token));
        r.put("user/update/userInfo", AccountApi::updateInfo);
        r.put("user/save/underageUseTime", c -> {
            c.user().addProperty("underageUseTime", c.need("underageUseTime"));
            return c.str("underageUseTime");
        });
        r.put("user/weChat/bind", c -> {
            JsonObject u = c.user();
            String unionId = c.need("unionId");
            JsonObject other = J.find(c.state.users.values(), "unionId", unionId);
            if (other != null && other != u) throw new Fail(400, "该微信已绑定其他账号");
            u.addProperty("unionId", unionId);
            u.addProperty("bindWechat", 1);
            u.addProperty("weChatNickName", "微信用户" + unionId.substring(Math.max(0, unionId.length() - 4)));
            return info(u, c.token);
        });
        r.put("user/weChat/unBind", c -> {
            JsonObject u = c.user();
            u.remove("unionId");
            u.addProperty("bindWechat", 0);
            u.addProperty("weChatNickName", "");
            return info(u, c.token);
        });
        // the user's latest account merge, as the back office recorded it; none without one
        r.put("user/merge/v1/get/userMergeRecord", c -> c.user().get("mergeRecord"));
        r.put("user/v1/getUserThreeAuth", c -> {
            JsonObject u = c.user();
            return J.obj("realName", J.s(u, "realName"), "idCardNo", J.s(u, "idCardNo"), "cardTelephone", J.s(u, "phoneNum"),
                    "authUrl", c.state.seed.get("h5Base").getAsString() + "realName?uid=" + J.s(u, "dkaUserId"));
        });
        r.put("user/v1/getUserThreeAuthUrl", c -> c.state.seed.get("h5Base").getAsString() + "realName?uid=" + c.userId());
        r.put("user/allGradeTree", PkApi::gradeTree);
        r.put("user/get/gradeList", c -> {
            List<JsonObject> info = new ArrayList<>();
            for (JsonObject g : J.list(c.state.seed.getAsJsonArray("grades"))) {
                for (JsonObject sub : J.list(J.a(g, "subGradeList"))) {
                    info.add(J.obj("gradeId", J.s(sub, "gradeId"), "gradeName", J.s(sub, "gradeName"), "gradeParentId", J.s(g, "gradeId"),
                            "gradeLevel", "2", "gradeSort", J.s(sub, "gradeId")));
                }
            }
            return J.obj("info", info);
        });
        // help centre and feedback
        r.put("feedback/v1/menuList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : J.list(J.a(c.state.seed, "feedbackMenus"))) {
                out.add(J.obj("questionMenuId", J.s(m, "questionMenuId"), "questionMenuName", J.s(m, "questionMenuName"), "iconUrl", J.s(m, "iconUrl"),
                        "questionNum", J.a(m, "questions").size()));
            }
            return out;
        });
        r.put("feedback/v1/questionList", c -> {
            JsonObject m = J.find(J.list(J.a(c.state.seed, "feedbackMenus")), "questionMenuId", c.need("questionMenuId"));
            if (m == null) throw new Fail(400, "菜单不存在");
            List<JsonObject> out = new ArrayList<>();
            String page = J.s(c.state.seed, "h5Base") + "help/";
            for (JsonObject q : J.list(J.a(m, "questions"))) out.add(J.with(q, "questionDetailUrl", page + J.s(q, "questionId")));
            return J.obj("appQuestionList", out, "questionDetailUrl", page);
        });
        r.put("config/v1/getPropertyConfig", c -> J.filter(J.list(J.a(c.state.seed, "feedbackProperties")), p -> c.need("moduleCode").equals(J.s(p, "moduleCode"))));
        r.put("config/v1/getEnumList", c -> J.a(J.o(c.state.seed, "enums"), c.need("enumCode")));
        r.put("feedback/v1/add", c -> {
            JsonObject u = c.user();
            if (c.need("content").length() < 5) throw new Fail(400, "反馈内容不能少于5个字");
            List<JsonObject> all = c.state.list("feedback", "all");
            all.add(J.obj("dkaUserId", J.s(u, "dkaUserId"), "questionType", c.str("questionType"), "content", c.str("content"),
                    "imgUrls", c.str("imgUrls"), "trainType", c.str("trainType"), "trainContent", c.str("trainContent"), "name", c.str("name")));
            return all.size();
        });
        r.put("user/v1/access", c -> {
            JsonObject u = c.user();
            List<JsonObject> benches = new ArrayList<>();
            // one workbench per identity the user holds (identityType 1 the first, workBenchTypes lists more)
            List<String> types = new ArrayList<>();
            if (J.i(u, "identityType") > 0) types.add("1");
            for (int i = 0; i < J.a(u, "workBenchTypes").size(); i++) types.add(J.a(u, "workBenchTypes").get(i).getAsString());
            for (String type : types) benches.add(J.obj("hasAllowAccess", 1, "workBenchType", type,
                    "workBenchUrl", c.state.seed.get("h5Base").getAsString() + "workbench" + ("1".equals(type) ? "" : type) + "?uid=" + J.s(u, "dkaUserId"),
                    "workBenchBannerUrl", c.state.seed.get("h5Base").getAsString().replace("h5/", "img/") + "workbench" + type + ".png"));
            // the entry's banner on Mine, for a user with workbenches
            return J.obj("list", benches, "workBenchDefaultBannerUrl", benches.isEmpty() ? ""
                    : c.state.seed.get("h5Base").getAsString().replace("h5/", "img/") + "workbench_banner.png");
        });
        r.put("gzwj/register", c -> {
            String phone = c.need("userName");
            if (c.state.userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
            JsonObject u = newUser(c.state, phone);
            u.addProperty("password", c.need("password"));
            return login(c.state, u);
        });
    }

    /** Sends a 6-digit code to the phone (kept as the phone's last code). type 1 login, 3 bind, 4 reset, 11 parent check. */
    private static Object sendCode(Call c) {
        String phone = phone(c);
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号码");
        String code = String.format("%06d", c.state.random.nextInt(1000000));
        c.state.smsCodes.put(phone, code);
        return J.obj("registered", c.state.userByPhone(phone) != null ? 1 : 0);
    }

    /** The phone a code is for: the one sent, else the signed-in user's (signed-in screens send phoneNum ""). */
    private static String phone(Call c) {
        JsonObject u = c.str("phoneNum") == null ? c.userOrNull() : null;
        return u != null ? J.s(u, "phoneNum") : c.need("phoneNum");
    }

    private static void checkCode(Call c, String phone, String code) {
        String sent = c.state.smsCodes.get(phone);
        if (sent == null) throw new Fail(400, "请先获取验证码");
        if (!sent.equals(code)) throw new Fail(400, "验证码错误");
    }

    /** Code login: an unknown phone gets a new account, which must then set its password (next step 1), then fill in the child's info. */
    private static Object loginByCode(Call c) {
        String phone = c.need("phoneNum");
        checkCode(c, phone, c.need("verifyCode"));
        c.state.smsCodes.remove(phone);
        JsonObject u = c.state.userByPhone(phone);
        if (u != null) return login(c.state, u);
        JsonObject signUp = login(c.state, newUser(c.state, phone));
        signUp.addProperty("hasNext", 1);
        signUp.addProperty("nextStep", 1);
        return signUp;
    }

    private static Object loginByPassword(Call c) {
        JsonObject u = c.state.userByPhone(c.need("phoneNum"));
        if (u == null || J.s(u, "password") == null) throw new Fail(10008, "该账号未设置密码，请使用验证码登录");
        if (!J.s(u, "password").equals(c.need("pwd"))) throw new Fail(400, "账号或密码错误");
        return login(c.state, u);
    }

    /** One-tap login: the token the number auth issued for the SIM (its number and a nonce, Base64) logs that number in as code login does. */
    private static Object loginByOneKey(Call c) {
        String phone;
        try {
            phone = new String(Base64.getUrlDecoder().decode(c.need("oneKeyToken")), StandardCharsets.UTF_8).split("\\|")[0].replaceFirst("^\\+86", "");
        } catch (IllegalArgumentException e) {
            phone = "";
        }
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "一键登录失败，请使用其他方式登录");
        JsonObject u = c.state.userByPhone(phone);
        return login(c.state, u != null ? u : newUser(c.state, phone));
    }

    /** WeChat login: a WeChat account with no phone yet must bind one (next step 2). */
    private static Object loginByWeChat(Call c) {
        String unionId = c.need("unionId");
        JsonObject u = J.find(c.state.users.values(), "unionId", unionId);
        if (u == null) {
            u = newUser(c.state, null);
            u.addProperty("unionId", unionId);
            u.addProperty("bindWechat", 1);
            u.addProperty("weChatNickName", "微信用户" + unionId.substring(Math.max(0, unionId.length() - 4)));
        }
        return login(c.state, u);
    }

    private static Object bindPhone(Call c) {
        String phone = c.need("phoneNum");
        checkCode(c, phone, c.need("verifyCode"));
        JsonObject wx = c.state.user(c.need("dkaUserId"));
        if (wx == null) throw new Fail(400, "用户不存在");
        JsonObject owner = c.state.userByPhone(phone);
        if (owner != null && owner != wx) {
            // The phone already has an account: the WeChat identity moves onto it.
            owner.addProperty("unionId", J.s(wx, "unionId"));
            owner.addProperty("bindWechat", 1);
            owner.addProperty("weChatNickName", J.s(wx, "weChatNickName"));
            c.state.users.remove(J.s(wx, "dkaUserId"));
            return login(c.state, owner);
        }
        wx.addProperty("phoneNum", phone);
        return login(c.state, wx);
    }

    private static Object updateInfo(Call c) {
        JsonObject u = c.user();
        String[][] keys = {{"headImg", "headImg"}, {"nickName", "nickName"}, {"sex", "childSex"}, {"province", "province"},
                {"city", "city"}, {"area", "area"}};
        for (String[] k : keys) if (c.str(k[0]) != null) u.addProperty(k[1], c.str(k[0]));
        if (c.str("age") != null) u.addProperty("childAge", c.integer("age", 0));
        if (c.str("gradeId") != null) {
            u.addProperty("gradeId", c.str("gradeId"));
            u.addProperty("grade", gradeName(c.state, c.str("gradeId")));
            u.addProperty("gradeTime", java.time.LocalDate.now().toString());
        }
        if (c.str("nickName") != null && c.str("nickName").length() > 12) throw new Fail(400, "昵称不能超过12个字");
        return new JsonObject();
    }

    static String gradeName(State s, String gradeId) {
        for (JsonObject g : J.list(s.seed.getAsJsonArray("grades"))) {
            for (JsonObject sub : J.list(J.a(g, "subGradeList"))) if (gradeId.equals(J.s(sub, "gradeId"))) return J.s(sub, "gradeName");
            if (gradeId.equals(J.s(g, "gradeId"))) return J.s(g, "gradeName");
        }
        return "";
    }

    private static JsonObject account(State s, String phone) {
        JsonObject u = s.userByPhone(phone);
        if (u == null) throw new Fail(400, "该手机号未注册");
        return u;
    }

    static JsonObject newUser(State s, String phone) {
        String id = s.newId();
        JsonObject u = J.obj("dkaUserId", id, "dkaUserIdEncrypted", "E" + id, "phoneNum", phone,
                "nickName", phone == null ? "学员" + id.substring(id.length() - 4) : "学员" + phone.substring(7),
                "headImg", "", "bindWechat", 0, "childAge", 0, "accountType", 1, "registerTime", String.valueOf(System.currentTimeMillis()));
        s.users.put(id, u);
        for (JsonObject t : J.list(J.a(s.seed, "coupons"))) if (J.s(t, "newUser") != null) ShopApi.give(s, id, t);
        return u;
    }

    /** Issues a token; hasNext/nextStep say what the account still lacks: 2 a phone, 1 a password (a new account), 3 the child's info. */
    static JsonObject login(State s, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, J.s(u, "dkaUserId"));
        // the IM token the app connects to the IM server with (kept on the account, so user info carries it too)
        if (J.s(u, "imToken") == null) u.addProperty("imToken", "IM" + UUID.randomUUID().toString().replace("-", ""));
        int next = nextStep(u);
        return J.obj("dkaUserId", J.s(u, "dkaUserId"), "token", token, "hasNext", next == 0 ? 0 : 1, "nextStep", next,
                "thirdId", J.s(u, "unionId"), "imToken", J.s(u, "imToken"));
    }

    private static int nextStep(JsonObject u) {
        return J.s(u, "phoneNum") == null ? 2 : J.i(u, "childAge") > 0 ? 0 : J.s(u, "password") == null ? 1 : 3;
    }

    /** The UserInformation the app stores: the account less its secrets, with the caller's token. */
    static JsonObject info(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("unionId");
        o.addProperty("token", token);
        o.addProperty("telephone", J.s(u, "phoneNum"));
        o.addProperty("hasChild", J.i(u, "childAge") > 0);
        // the anti-recording watermark the players draw: the account's id and its masked phone
        String phone = J.s(u, "phoneNum");
        o.addProperty("hrlContent", J.s(u, "dkaUserId") + (phone == null || phone.length() < 11 ? "" : " " + phone.substring(0, 3) + "****" + phone.substring(7)));
        int next = nextStep(u);
        o.addProperty("hasNext", next == 0 ? 0 : 1);
        o.addProperty("nextStep", next);
        return o;
    }
}
