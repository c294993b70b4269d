// Part of the backend server stand-in: the PK study challenge (group-buy PK goods, check-ins, prizes) and pack-buy (齐购) bundles.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** packBuyPkHome/*, packBuyPkDetail/*, packBuy/*. PK goods are seed goods of type 10/11 with a start and end date; joining is owning. */
final class PkApi {
    private PkApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("packBuyPkHome/getPkHelpInfoAlert", c -> {
            JsonObject u = c.userOrNull();
            boolean first = u != null && c.state.list(J.s(u, "dkaUserId"), "pkHelpSeen").isEmpty();
            if (u != null) c.state.list(J.s(u, "dkaUserId"), "pkHelpSeen").add(new JsonObject());
            return J.obj("firstAlert", first ? 1 : 0, "helpInfoUrl", J.s(c.state.seed, "h5Base") + "pk/help", "message", "参与齐购PK，坚持打卡赢奖励");
        });
        r.put("packBuyPkHome/userPkInfo", c -> {
            String uid = c.userId();
            List<JsonObject> mine = joined(c, uid);
            int today = 0;
            for (JsonObject g : mine) if (punchedToday(c, uid, g)) today++;
            return J.obj("activeStatus", mine.isEmpty() ? 0 : 1, "onPKNum", J.filter(mine, g -> status(g) == 1).size(), "todayPunchNum", today,
                    "grade", J.s(pkGrade(c.state, c.user()), "gradeName"), "pkDiscountUrl", J.s(c.state.seed, "h5Base") + "pk/discount",
                    "pkReportUrl", J.s(c.state.seed, "h5Base") + "pk/report?uid=" + uid, "userJoinPkUrl", J.s(c.state.seed, "h5Base") + "pk/mine",
                    "beginTime", "", "endTime", "");
        });
        r.put("packBuyPkHome/pkCategory", c -> J.a(c.state.seed, "pkCategories"));
        r.put("packBuyPkHome/getUserPkGrade", c -> {
            // 0 the grade stands; 1 moved up a grade a school year (told); 2 none known (chosen); 3 moved up from kindergarten (chosen)
            JsonObject u = c.user();
            List<JsonObject> grades = grades(c.state);
            JsonObject from = J.find(grades, "gradeId", J.s(u, "pkGradeId") != null ? J.s(u, "pkGradeId") : J.s(u, "gradeId"));
            JsonObject to = pkGrade(c.state, u);
            int type = from == null ? 2 : from == to ? 0 : J.list(J.a(J.list(J.a(c.state.seed, "grades")).get(0), "subGradeList")).contains(from) ? 3 : 1;
            List<JsonObject> choices = new ArrayList<>();
            for (JsonObject g : grades) if (type == 2 || type == 3 && grades.indexOf(g) > grades.indexOf(from)) choices.add(J.with(g, "isSelect", false));
            return J.obj("gradeId", to == null ? 0 : J.i(to, "gradeId"), "grade", J.s(to, "gradeName"), "gradeRuleType", type,
                    "confirmGradeRuleType", J.i(u, "pkGradeConfirmed"), "preGrade", J.s(from, "gradeName"), "gradeList", choices,
                    "popUpContent", type == 3 ? "新学年到了，孩子已从幼儿园升学，请选择孩子现在的年级" : type == 1 ? "新学年到了，孩子的PK年级已自动升级" : "请选择孩子所在年级",
                    "preSchoolConfirmContent", "确认孩子现在读$$吗？确认后将按$$为孩子匹配PK");
        });
        r.put("packBuyPkHome/updateUserPkGrade", c -> setGrade(c, c.need("gradeId"), false));
        r.put("packBuyPkHome/saveUserPkConfirmGrade", c -> setGrade(c, c.need("gradeId"), c.integer("confirmStatus", 1) == 1));
        r.put("packBuyPkHome/listPkContent", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : pkGoods(c)) {
                if (!matches(c, g)) continue;
                boolean in = true;
                for (String level : new String[]{"firstCategory", "secondCategory", "thirdCategory"}) {
                    String cat = c.str(level, "-1");
                    if (!"-1".equals(cat) && !"0".equals(cat) && !J.a(g, "pkCategoryIds").toString().contains("\"" + cat + "\"")) in = false;
                }
                if (!in) continue;
                list.add(pkBean(c, g));
            }
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("packBuyPkHome/listUserPkContent", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : joined(c, c.userId())) if (matches(c, g)) list.add(pkBean(c, g));
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("packBuyPkHome/checkUserFirstBuyPk", c -> {
            boolean has = !joined(c, c.userId()).isEmpty();
            // a Chinese PK (语文) may be taken with the AI reading partner or with other children
            boolean chinese = J.a(pk(c), "pkCategoryIds").contains(new com.google.gson.JsonPrimitive("1"));
            return J.obj("hasBuy", has, "grade", J.s(pkGrade(c.state, c.user()), "gradeName"), "chineseRead", chinese ? 1 : 0,
                    "aiPkText", chinese ? "AI陪练" : null, "realPersonPKText", chinese ? "真人PK" : null,
                    "firstPkGradePopUpTemplate", has ? null : "首次参加PK，请确认孩子年级", "countPromptPopText", null);
        });
        r.put("packBuyPkHome/getAiChineseChoose", c -> J.obj("aiGoodsId", J.i(pk(c), "relatAIPkGoodsId"), "aiButton", "AI陪练", "realPeopleButton", "真人PK",
                "aiButtonTitle", "AI模式", "realPeopleButtonTitle", "真人模式", "aiMessage", "与AI一起学习", "realPeopleMessage", "与同学一起PK"));
        r.put("packBuyPkHome/saveAiChineseChooseV2", c -> {
            JsonObject g = pk(c);
            List<JsonObject> modes = c.state.list(c.userId(), "pkModes");
            modes.remove(J.find(modes, "goodsId", J.s(g, "goodsId")));
            modes.add(J.obj("goodsId", J.s(g, "goodsId"), "type", c.need("type")));
            return null;
        });
        r.put("packBuyPkHome/getGoodsPkContentByRelatGoodsId", c -> {
            String id = c.need("goodsId");
            // the PKs that point at the goods, and the goods they point at
            List<JsonObject> pks = new ArrayList<>();
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : relatedPks(c.state, id)) {
                pks.add(pkBean(c, g));
                for (JsonElement cid : J.a(g, "courseGoodsIds")) {
                    JsonObject course = c.state.goods(cid.getAsString());
                    if (course != null && J.find(goods, "goodsId", cid.getAsString()) == null) goods.add(GoodsApi.searchBean(c, course));
                }
            }
            return J.obj("goodsId", Integer.parseInt(id), "pkContentList", pks, "goodsInfoList", goods);
        });
        r.put("packBuyPkHome/packBuyDiscounts", c -> J.obj("lackNum", 0, "pkDiscountsGoodsGroupList", new JsonArray()));
        r.put("packBuyPkDetail/v1/pkGoods/detail", c -> {
            JsonObject g = pk(c);
            String uid = c.userOrNull() == null ? null : J.s(c.userOrNull(), "dkaUserId");
            boolean join = uid != null && c.state.record(uid, J.s(g, "goodsId")) != null;
            JsonObject mine = uid == null ? null : J.find(c.state.list(uid, "pkJoins"), "goodsId", J.s(g, "goodsId"));
            return J.obj("goodsId", g.get("goodsId").getAsLong(), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                    "goodsDetail", J.s(g, "goodsDetail"), "goodsDetailUrl", J.s(g, "detailUrl"), "goodsPrice", J.s(g, "discountPrice"),
                    "memberPrice", J.s(g, "memberPrice"), "goodsType", J.i(g, "goodsType"), "pkStartTime", J.s(g, "pkStartTime"),
                    "pkExactStartTime", J.s(g, "pkStartTime") + " 00:00:00", "pkEndTime", J.s(g, "pkEndTime"), "periodName", J.s(g, "periodName"),
                    "pkGoodsStatus", status(g), "saleStatus", J.i(g, "goodsStatus") == 0 ? 1 : 0, "pkCategoryList", categories(c, g),
                    "pkPunchDescInfos", J.a(g, "punchDescInfos"), "punchType", J.i(g, "punchType"), "punchUrl", J.s(g, "punchUrl"), "punchTemplateType", 1,
                    "isJoin", join ? 1 : 0, "isPunch", uid != null && punchedToday(c, uid, g) ? 1 : 0, "hasJoinGroupState", mine == null ? 0 : J.i(mine, "joinGroupState"),
                    "hasCampGroupNum", mine == null ? 0 : J.i(mine, "hasCampGroupNum"), "expireDay", Math.max(0, daysLeft(g)),
                    "pkMode", J.s(g, "pkMode"), "courseGoodsId", J.a(g, "courseGoodsIds").size() > 0 ? J.a(g, "courseGoodsIds").get(0).getAsString() : null,
                    "punchAlertContent", "每天完成学习后记得打卡哦", "pkAlertUrl", J.s(c.state.seed, "h5Base") + "pk/alert",
                    "buyAlertMessage", J.s(g, "buyAlertMessage"));
        });
        r.put("packBuyPkDetail/v1/pkGoods/prizes", c -> {
            JsonObject g = pk(c);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : J.a(g, "prizeIds")) {
                JsonObject p = J.find(J.list(J.a(c.state.seed, "pkPrizes")), "prizeId", id.getAsString());
                if (p != null) out.add(p);
            }
            return out;
        });
        r.put("packBuyPkDetail/v1/student/list", c -> {
            JsonObject g = pk(c);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : c.state.users.values()) {
                String uid = J.s(u, "dkaUserId");
                if (c.state.record(uid, J.s(g, "goodsId")) == null) continue;
                list.add(J.obj("dkaUserId", uid, "nickName", J.s(u, "nickName"), "avatarUrl", J.s(u, "headImg"),
                        "currentPunchCount", punches(c, uid, g).size(), "currentPKCount", 1, "totalPKCount", joined(c, uid).size()));
            }
            list.sort((a, b) -> J.i(b, "currentPunchCount") - J.i(a, "currentPunchCount"));
            for (int i = 0; i < list.size(); i++) list.get(i).addProperty("rankNum", i + 1);
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("packBuyPkDetail/v1/punch/submit", c -> {
            JsonObject g = pk(c);
            String uid = c.userId();
            if (c.state.record(uid, J.s(g, "goodsId")) == null) throw new Fail(406, "请先参加该PK");
            if (status(g) != 1) throw new Fail(400, status(g) == 0 ? "PK还未开始" : "PK已结束");
            if (c.need("content").length() < 8) throw new Fail(400, "打卡内容不能少于8个字");
            if (punchedToday(c, uid, g)) throw new Fail(400, "今日已打卡");
            c.state.list(uid, "punches").add(J.obj("punchClockRecordId", Long.parseLong(c.state.newId()), "goodsId", J.s(g, "goodsId"),
                    "content", c.str("content"), "date", LocalDate.now().toString(), "punchTime", NoteApi.now()));
            return "打卡成功";
        });
        r.put("packBuyPkDetail/v1/punch/list", c -> {
            JsonObject g = pk(c);
            boolean mineOnly = c.integer("type", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : c.state.users.values()) {
                String uid = J.s(u, "dkaUserId");
                if (mineOnly && !uid.equals(c.userId())) continue;
                for (JsonObject p : punches(c, uid, g)) {
                    list.add(J.with(p, "nickName", J.s(u, "nickName"), "avatarUrl", J.s(u, "headImg"), "currentPunchCount", punches(c, uid, g).size(),
                            "currentPKCount", 1, "totalPKCount", joined(c, uid).size()));
                }
            }
            list.sort((a, b) -> J.s(b, "punchTime").compareTo(J.s(a, "punchTime")));
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("packBuyPkDetail/v1/punch/records", c -> {
            JsonObject g = pk(c);
            String uid = c.userId();
            int weeks = Math.max(1, weeks(g));
            List<JsonObject> rows = new ArrayList<>();
            for (int w = 1; w <= weeks; w++) rows.add(J.obj("weekNum", w, "weekStatus", weekPunches(c, uid, g, w).size() >= J.i(g, "weeklyPunches") ? 1 : 0));
            boolean done = rows.stream().allMatch(row -> J.i(row, "weekStatus") == 1);
            // the prize: 0 not done, 1 to take, 2 applied for, 3 shipped, 9 received; a cash back the back office granted: 5 to apply for, 6 applied for
            JsonObject prize = J.find(c.state.list(uid, "pkRewards"), "goodsId", J.s(g, "goodsId"));
            int state = !done ? 0 : prize == null ? 1 : J.i(prize, "received") == 1 ? 9 : J.s(prize, "logisticsNo") != null ? 3 : 2;
            List<JsonObject> rewards = new ArrayList<>(List.of(J.obj("name", "PK奖励", "detail", "完成全部打卡可领取奖品", "state", state,
                    "stateName", new String[]{"未完成", "可领取", "已提交", "已发货", "", "", "", "", "", "已收货"}[state])));
            JsonObject cash = J.find(c.state.list(uid, "pkCashBacks"), "goodsId", J.s(g, "goodsId"));
            if (cash != null) rewards.add(J.obj("name", "奖学金", "detail", "完成全部打卡可申请奖学金" + J.s(cash, "amount") + "元",
                    "state", !done ? 0 : J.i(cash, "applied") == 1 ? 6 : 5, "stateName", !done ? "未完成" : J.i(cash, "applied") == 1 ? "已申请" : "申请奖学金"));
            return J.obj("currentWeek", currentWeek(g), "taskRecordList", rows, "punchTaskStatus", done ? 1 : 0,
                    "taskFinishTypeDesc", "每周打卡" + J.i(g, "weeklyPunches") + "次", "rewardStateInfos", rewards);
        });
        r.put("packBuyPkDetail/v1/punch/detail", c -> {
            JsonObject g = pk(c);
            int week = c.integer("weekNum", 1);
            LocalDate start = LocalDate.parse(J.s(g, "pkStartTime")).plusWeeks(week - 1);
            List<JsonObject> out = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                String day = start.plusDays(d).toString();
                JsonObject p = J.find(punches(c, c.userId(), g), "date", day);
                out.add(J.obj("punchDate", day, "punchDesc", p == null ? "未打卡" : J.s(p, "content"), "state", p == null ? 0 : 1));
            }
            return out;
        });
        r.put("packBuyPkDetail/v1/poster/get", c -> {
            JsonObject g = pk(c);
            JsonObject u = c.user();
            return J.obj("nickName", J.s(u, "nickName"), "avatarUrl", J.s(u, "headImg"), "punchCount", punches(c, J.s(u, "dkaUserId"), g).size(),
                    "pkCount", joined(c, J.s(u, "dkaUserId")).size(), "currentTermPkCount", 1, "posterContent", "我在参加" + J.s(g, "goodsName"),
                    "posterDateStr", LocalDate.now().toString(), "qrCodeUrl", J.s(GoodsApi.share(c, "pk", J.s(g, "goodsId")), "url"),
                    "relationCourseName", J.s(g, "goodsName"), "relationCourseUrl", J.s(g, "coverUrl"), "hasReward", 0, "prizeUrl", "", "rewardDesc", "");
        });
        r.put("packBuyPkDetail/v1/checkApplyPrize", c -> {
            JsonObject g = pk(c);
            boolean done = allWeeksDone(c, c.userId(), g);
            JsonObject cash = J.find(c.state.list(c.userId(), "pkCashBacks"), "goodsId", J.s(g, "goodsId"));
            boolean applied = J.find(c.state.list(c.userId(), "pkRewards"), "goodsId", J.s(g, "goodsId")) != null && (cash == null || J.i(cash, "applied") == 1);
            return J.obj("checked", done && !applied, "message", applied ? "您已申请过奖品" : done ? "" : "完成全部打卡后才能申请奖品");
        });
        r.put("packBuyPkDetail/v1/reward/submit", c -> {
            JsonObject g = pk(c);
            String uid = c.userId();
            if (!allWeeksDone(c, uid, g)) throw new Fail(400, "完成全部打卡后才能申请奖品");
            if (!J.a(g, "prizeIds").toString().contains("\"" + c.need("prizeId") + "\"")) {
                throw new Fail(400, "请选择奖励后再提交");
            }
            JsonObject a = J.find(c.state.list(uid, "addresses"), "shippingAddressId", c.need("addressId"));
            if (a == null) throw new Fail(400, "请选择收货地址");
            List<JsonObject> rewards = c.state.list(uid, "pkRewards");
            if (J.find(rewards, "goodsId", J.s(g, "goodsId")) != null) throw new Fail(400, "您已申请过奖品");
            rewards.add(J.obj("goodsId", J.s(g, "goodsId"), "prizeId", c.str("prizeId"), "address", a.deepCopy()));
            return "恭喜您，礼品申请成功";
        });
        r.put("packBuyPkDetail/v1/getUserPkPrizeLogistics", c -> {
            JsonObject reward = J.find(c.state.list(c.userId(), "pkRewards"), "goodsId", c.need("goodsId"));
            return J.obj("logisticsCompanyName", J.s(reward, "logisticsCompanyName"), "logisticsNo", J.s(reward, "logisticsNo"));
        });
        r.put("packBuyPkDetail/v1/submit/prize/confirm/receipt", c -> {
            JsonObject reward = J.find(c.state.list(c.userId(), "pkRewards"), "goodsId", c.need("goodsId"));
            if (reward == null) throw new Fail(400, "未申请奖品");
            if (J.s(reward, "logisticsNo") == null) throw new Fail(400, "礼品还未发出");
            reward.addProperty("received", 1);
            return true;
        });
        r.put("packBuyPkDetail/v1/cashBack/submit", c -> {
            JsonObject g = pk(c);
            if (!allWeeksDone(c, c.userId(), g)) throw new Fail(400, "完成全部打卡后才能申请返现");
            JsonObject cash = J.find(c.state.list(c.userId(), "pkCashBacks"), "goodsId", J.s(g, "goodsId"));
            if (cash == null || J.i(cash, "applied") == 1) throw new Fail(400, cash == null ? "该PK没有奖学金" : "您已申请过奖学金");
            cash.addProperty("applied", 1);
            // the amount, which the app shows in yuan
            return J.s(cash, "amount");
        });
        r.put("packBuyPkDetail/v1/joinGroup/submit", c -> joinFlag(c, "joinGroupState", c.integer("joinGroupState", 1)));
        r.put("packBuyPkDetail/v1/pkAlert/groupNum", c -> joinFlag(c, "hasCampGroupNum", c.integer("hasCampGroupNum", 1)));
        r.put("packBuyPkDetail/v1/activity/list", c -> {
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject p : J.list(J.a(c.state.seed, "packBuys"))) {
                infos.add(J.obj("packBuyId", J.s(p, "packBuyId"), "packName", J.s(p, "packName"), "packBuyText", J.s(p, "contentDetail"), "packBuyType", J.i(p, "activityType")));
            }
            return J.obj("pkActiveInfos", infos, "alertContent", infos.isEmpty() ? "" : "参与齐购活动享更多优惠", "preferentialQueryLink", J.s(c.state.seed, "h5Base") + "pk/discount");
        });
        r.put("packBuyPkDetail/v1/buy/condition", c -> condition(c, c.need("goodsIdStr")));
        r.put("packBuyPkDetail/v1/buy/shopCar/condition", c -> condition(c, c.need("goodsIdStr")));
        r.put("packBuyPkDetail/v1/buy/condition/ai", c -> condition(c, c.need("goodsIdStr")));
        r.put("packBuyPkDetail/v1/buy/shopCar/condition/ai", c -> List.of(condition(c, c.need("goodsIdStr"))));
        r.put("packBuyPkDetail/v1/checkPkMakeupBuyCondition", c -> List.of(condition(c, c.need("goodsIdStr"))));
        r.put("packBuyPkDetail/v2/buy/preCheck", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : (c.str("goodsIdStr", "") + "," + c.str("pkGoodsIdStr", "")).split(",")) {
                JsonObject g = c.state.goods(id.trim());
                if (g == null || J.a(g, "preGoodsIds").size() == 0) continue;
                List<JsonObject> pre = new ArrayList<>();
                for (JsonElement p : J.a(g, "preGoodsIds")) {
                    JsonObject pg = c.state.goods(p.getAsString());
                    if (pg != null && !GoodsApi.bought(c, pg)) pre.add(J.obj("goodsId", J.s(pg, "goodsId"), "goodsName", J.s(pg, "goodsName"),
                            "goodsType", J.i(pg, "goodsType"), "price", J.s(pg, "discountPrice"), "coverImgUrl", J.s(pg, "coverUrl"),
                            "onlineState", 1, "saleStatus", 1, "inShopCart", J.find(c.state.list(c.userId(), "cart"), "goodsId", J.s(pg, "goodsId")) != null ? 1 : 0));
                }
                if (!pre.isEmpty()) out.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsBuyType", 1,
                        "minCount", 1, "alertMessage", "购买该PK需先购买以下课程", "preGoodsList", pre, "price", J.s(g, "discountPrice"),
                        "memberPrice", J.s(g, "memberPrice"), "coverImgUrl", J.s(g, "coverUrl")));
            }
            return out;
        });
        // the order's PK discount (PK赛立减), which the pay-success page congratulates on; nothing for an order without one
        r.put("packBuyPkDetail/v1/pkGoodsDiscount", c -> {
            JsonObject o = c.state.orders.get(c.need("orderNo"));
            return J.d(o, "packBuyPKAmount") > 0 ? J.money(J.d(o, "packBuyPKAmount")) : "";
        });
        // pack-buy bundles (齐购)
        r.put("packBuy/getPackDetail", c -> {
            JsonObject p = pack(c);
            boolean all = J.a(p, "goodsIds").size() > 0;
            for (JsonElement id : J.a(p, "goodsIds")) all &= c.userOrNull() != null && c.state.record(c.userId(), id.getAsString()) != null;
            return J.obj("packBuyId", J.s(p, "packBuyId"), "packName", J.s(p, "packName"), "activityType", J.i(p, "activityType"),
                    "activityStatus", 1, "onlineStatus", J.s(p, "offline") != null ? 0 : 1, "buyState", all ? 1 : 0,
                    "surfacePlotImg", 1, "surfacePlotImgUrl", J.s(p, "backGroundUrl"), "detailsFigureImg", 1, "detailsFigureImgUrl", J.s(p, "detailUrl"),
                    "packBuyShareUrl", J.s(c.state.seed, "h5Base") + "packBuy/" + J.s(p, "packBuyId"), "activityTimeEnd", J.s(p, "endTime"));
        });
        r.put("packBuy/checkPrecondition", c -> {
            JsonObject p = pack(c);
            List<JsonObject> infos = new ArrayList<>();
            for (JsonElement id : J.a(p, "preGoodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                infos.add(J.obj("goodsId", Integer.parseInt(J.s(g, "goodsId")), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                        "goodsType", J.i(g, "goodsType"), "isBuy", c.state.record(c.userId(), J.s(g, "goodsId")) != null,
                        "onlineState", 5, "saleStatus", J.i(g, "goodsStatus") == 0 ? 1 : 0, "isChecked", false, "isCanSelect", true));
            }
            return J.obj("matchMode", 2, "goodsGroupList", infos.isEmpty() ? new JsonArray()
                    : List.of(J.obj("goodsGroupTitle", "参加齐购需先购买", "goodsGroupType", 1, "buyNum", infos.size(), "goodsNum", infos.size(), "goodsInfoList", infos)));
        });
        r.put("packBuy/checkSmallPackBuyCanBuy", c -> {
            JsonObject p = pack(c);
            boolean can = J.s(p, "offline") == null;
            return J.obj("canBuy", can, "alertContent", can ? null : "抱歉，此内容已下架~");
        });
        r.put("packBuy/check/auto/v2", c -> {
            JsonObject p = pack(c);
            List<String> missing = new ArrayList<>();
            for (JsonElement id : J.a(p, "goodsIds")) if (c.state.record(c.userId(), id.getAsString()) == null) missing.add(id.getAsString());
            List<String> lacking = new ArrayList<>();
            for (JsonElement id : J.a(p, "preGoodsIds")) {
                if (c.state.record(c.userId(), id.getAsString()) == null && !("|" + c.str("goodsIds", "") + "|").contains("|" + id.getAsString() + "|")) lacking.add(id.getAsString());
            }
            return J.obj("meetCondition", lacking.isEmpty() ? 1 : 0, "buyMeetCondition", missing.isEmpty() ? 0 : 1, "collectStatus", missing.isEmpty() ? 3 : lacking.isEmpty() ? 1 : 2,
                    "discontentMessage", missing.isEmpty() ? "您已购买全部课程" : lacking.isEmpty() ? "" : "参加齐购需同时购买指定课程", "messageDetail", "",
                    "buyConditionGoodsList", lacking.isEmpty() ? missing : lacking);
        });
        r.put("packBuy/v3/getPackBuyCourse", c -> {
            JsonObject p = pack(c);
            List<JsonObject> courses = new ArrayList<>();
            int bought = 0;
            for (JsonElement id : J.a(p, "goodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                if (g == null) continue;
                boolean has = GoodsApi.bought(c, g);
                if (has) bought++;
                courses.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                        "goodsType", String.valueOf(J.i(g, "goodsType")), "activityPrice", J.s(g, "discountPrice"), "hasBuy", has ? 1 : 0,
                        "goodsStatus", has ? 1 : J.i(g, "goodsStatus") == 1 ? 3 : 0, "forceBuy", 0, "goodsGroupType", 1, "isChecked", !has));
            }
            List<JsonObject> groups = new ArrayList<>(List.of(J.obj("packBuyGoodsGroupId", 1, "goodsGroupTitle", J.s(p, "packName"), "goodsGroupType", 1,
                    "buyNum", courses.size(), "buyGoodsNum", bought, "packBuyCourseList", courses)));
            // activity type 3: the courses to choose chooseNum of, as a group of type 2
            List<JsonObject> choices = new ArrayList<>();
            int chosen = 0;
            for (JsonElement id : J.a(p, "chooseGoodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                boolean has = GoodsApi.bought(c, g);
                if (has) chosen++;
                choices.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                        "goodsType", String.valueOf(J.i(g, "goodsType")), "activityPrice", J.s(g, "discountPrice"), "hasBuy", has ? 1 : 0,
                        "goodsStatus", has ? 1 : 0, "forceBuy", 0, "goodsGroupType", 2, "isChecked", false));
            }
            if (!choices.isEmpty()) groups.add(J.obj("packBuyGoodsGroupId", 2, "goodsGroupTitle", "自选课程（" + choices.size() + "选" + J.i(p, "chooseNum") + "）",
                    "goodsGroupType", 2, "buyNum", J.i(p, "chooseNum"), "buyGoodsNum", Math.min(chosen, J.i(p, "chooseNum")), "packBuyCourseList", choices));
            boolean done = bought == courses.size() && chosen >= J.i(p, "chooseNum");
            return J.obj("courseText", "共" + (courses.size() + choices.size()) + "门课程", "buttonInfo", J.obj("buttonType", done ? 1 : 3,
                    "buttonMsg", done ? "查看齐购福利" : "立即购买", "buttonText", J.s(p, "contentDetail"), "packBuyBonusId", J.s(p, "packBuyId")),
                    "packBuyGoodsGroupList", groups);
        });
        r.put("packBuy/getPackBuyGradeTree", c -> J.obj("firstBuy", J.filter(new ArrayList<>(c.state.orders.values()),
                        o -> c.userId().equals(J.s(o, "dkaUserId")) && J.d(o, "packBuyAmount") > 0).isEmpty(), "gradeTree", J.a(c.state.seed, "grades"),
                "tip", "请选择孩子所在年级", "selectGradePopUpTemplate", "当前年级为$$，请确认后购买", "selectGradePopUpTemplate2", "确认孩子年级为$$吗？首次选择后不能修改",
                "currentGradeId", c.userOrNull() == null || J.s(c.userOrNull(), "gradeId") == null ? null : Integer.parseInt(J.s(c.userOrNull(), "gradeId")),
                "currentGradeName", c.userOrNull() == null ? null : J.s(c.userOrNull(), "grade")));
        r.put("packBuy/listSmallPackBuyGrade", c -> {
            pack(c);
            return J.a(c.state.seed, "grades");
        });
        r.put("packBuy/getPackBuyList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : J.list(J.a(c.state.seed, "packBuys"))) {
                List<JsonObject> goods = new ArrayList<>();
                boolean all = true;
                for (JsonElement id : J.a(p, "goodsIds")) {
                    JsonObject g = c.state.goods(id.getAsString());
                    if (g == null) continue;
                    boolean has = GoodsApi.bought(c, g);
                    all &= has;
                    goods.add(J.obj("goodsCoverUrl", J.s(g, "coverUrl"), "goodsPrice", J.d(g, "discountPrice"), "packBuyState", has ? 1 : 0,
                            "packBuyStateMsg", has ? "已购买" : "未购买"));
                }
                out.add(J.obj("packBuyId", p.get("packBuyId").getAsLong(), "packName", J.s(p, "packName"), "activityType", J.i(p, "activityType"),
                        "discountMount", J.money(J.d(p, "discount")), "discountMountName", "齐购立减", "activityGoodsInfoList", goods,
                        "hasBuy", all ? 1 : 0, "scaleType", 1, "buyConditionGoodsNum", goods.size()));
            }
            return out;
        });
        r.put("packBuy/getOtherPackActivity", c -> {
            // The bundle's goods the caller still lacks, at the bundle's price.
            JsonObject p = J.find(J.list(J.a(c.state.seed, "packBuys")), "packBuyId", c.need("packBuyBonusId"));
            if (p == null) throw new Fail(410, "抱歉，此内容已下架~");
            List<JsonObject> rest = new ArrayList<>();
            int n = Math.max(1, J.a(p, "goodsIds").size());
            for (JsonElement id : J.a(p, "goodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                if (g == null) continue;
                rest.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"), "goodsType", J.i(g, "goodsType"),
                        "activityPrice", J.money(Math.max(0, J.d(g, "discountPrice") - J.d(p, "discount") / n)), "hasBuy", GoodsApi.bought(c, g) ? 1 : 0));
            }
            return J.obj("goodsId", J.s(p, "packBuyId"), "discountCourseName", J.s(p, "packName"), "discountEndTime", J.s(p, "endTime"),
                    "goodsType", 1, "hasBuy", rest.stream().allMatch(g -> J.i(g, "hasBuy") == 1) ? 1 : 0, "packCourseList", rest);
        });
        r.put("packBuy/getOrderLaterMoreDiscount", c -> {
            // Bundles holding goods of the order, whose other goods the caller could still buy at the bundle price.
            JsonObject o = c.state.orders.get(c.need("orderNo"));
            if (o == null || !c.userId().equals(J.s(o, "dkaUserId"))) throw new Fail(400, "订单不存在");
            List<JsonObject> info = new ArrayList<>();
            String first = null;
            for (JsonObject p : J.list(J.a(c.state.seed, "packBuys"))) {
                boolean holds = false, lacks = false;
                for (JsonElement id : J.a(p, "goodsIds")) {
                    boolean inOrder = J.a(o, "goodsList").toString().contains("\"" + id.getAsString() + "\"");
                    holds |= inOrder;
                    if (!inOrder && c.state.record(c.userId(), id.getAsString()) == null) {
                        lacks = true;
                        if (first == null) first = id.getAsString();
                    }
                }
                if (holds && lacks) info.add(J.obj("packBuyId", J.s(p, "packBuyId"), "packName", J.s(p, "packName"), "packBuyText", J.s(p, "contentDetail"),
                        "packBuyType", J.i(p, "activityType"), "packBuyUrl", J.s(p, "skipWebUrl")));
            }
            return J.obj("goodsId", first, "packBuyInfoList", info, "listText", info.isEmpty() ? "" : "再买更优惠", "intoText", info.isEmpty() ? null : "去看看");
        });
        r.put("packBuy/checkIfNewPackBuyUser", c -> c.userOrNull() != null && !c.state.list(c.userId(), "records").isEmpty() ? "0" : "1");
    }

    // ---- PK goods ----

    /** The PK goods that point at a goods (their courseGoodsIds hold it). */
    static List<JsonObject> relatedPks(State s, String goodsId) {
        return J.filter(s.goods.values(), g -> (J.i(g, "goodsType") == 10 || J.i(g, "goodsType") == 11)
                && J.a(g, "courseGoodsIds").contains(new com.google.gson.JsonPrimitive(goodsId)));
    }

    private static List<JsonObject> pkGoods(Call c) {
        return J.filter(c.state.goods.values(), g -> J.i(g, "goodsType") == 10 || J.i(g, "goodsType") == 11);
    }

    /** The start window's reminder of the signed-in user's running PKs not clocked in today, or null when there are none. */
    static String punchReminder(Call c) {
        JsonObject u = c.userOrNull();
        if (u == null) return null;
        List<String> names = new ArrayList<>();
        for (JsonObject g : joined(c, J.s(u, "dkaUserId"))) if (status(g) == 1 && !punchedToday(c, J.s(u, "dkaUserId"), g)) names.add("《" + J.s(g, "goodsName") + "》");
        return names.isEmpty() ? null : "您参加的" + String.join("", names) + "今天还没有打卡，快去完成吧";
    }

    private static JsonObject pk(Call c) {
        JsonObject g = c.state.needGoods(c.need("goodsId"));
        if (J.s(g, "pkStartTime") == null) throw new Fail(410, "抱歉，此齐购PK已下架~");
        return g;
    }

    /** 0 not started, 1 going on, 2 ended. */
    static int status(JsonObject g) {
        LocalDate now = LocalDate.now();
        if (now.isBefore(LocalDate.parse(J.s(g, "pkStartTime")))) return 0;
        return now.isAfter(LocalDate.parse(J.s(g, "pkEndTime"))) ? 2 : 1;
    }

    private static int daysLeft(JsonObject g) {
        return (int) (LocalDate.parse(J.s(g, "pkEndTime")).toEpochDay() - LocalDate.now().toEpochDay());
    }

    private static int weeks(JsonObject g) {
        long days = LocalDate.parse(J.s(g, "pkEndTime")).toEpochDay() - LocalDate.parse(J.s(g, "pkStartTime")).toEpochDay() + 1;
        return (int) ((days + 6) / 7);
    }

    private static int currentWeek(JsonObject g) {
        long days = LocalDate.now().toEpochDay() - LocalDate.parse(J.s(g, "pkStartTime")).toEpochDay();
        return (int) Math.max(1, Math.min(weeks(g), days / 7 + 1));
    }

    private static List<JsonObject> joined(Call c, String uid) {
        return J.filter(pkGoods(c), g -> c.state.record(uid, J.s(g, "goodsId")) != null);
    }

    private static List<JsonObject> punches(Call c, String uid, JsonObject g) {
        return J.filter(c.state.list(uid, "punches"), p -> J.s(g, "goodsId").equals(J.s(p, "goodsId")));
    }

    private static boolean punchedToday(Call c, String uid, JsonObject g) {
        return J.find(punches(c, uid, g), "date", LocalDate.now().toString()) != null;
    }

    private static List<JsonObject> weekPunches(Call c, String uid, JsonObject g, int week) {
        LocalDate from = LocalDate.parse(J.s(g, "pkStartTime")).plusWeeks(week - 1);
        return J.filter(punches(c, uid, g), p -> {
            LocalDate d = LocalDate.parse(J.s(p, "date"));
            return !d.isBefore(from) && d.isBefore(from.plusWeeks(1));
        });
    }

    private static boolean allWeeksDone(Call c, String uid, JsonObject g) {
        if (c.state.record(uid, J.s(g, "goodsId")) == null) return false;
        for (int w = 1; w <= weeks(g); w++) if (weekPunches(c, uid, g, w).size() < J.i(g, "weeklyPunches")) return false;
        return true;
    }

    private static boolean matches(Call c, JsonObject g) {
        int st = c.integer("pkStatus", -1);
        String mode = c.str("pkMode");
        return (st < 0 || status(g) == st) && (mode == null || mode.equals(J.s(g, "pkMode")));
    }

    private static List<String> categories(Call c, JsonObject g) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : J.a(g, "pkCategoryIds")) {
            for (JsonObject cat : J.list(J.a(c.state.seed, "pkCategories"))) {
                if (id.getAsString().equals(J.s(cat, "categoryId"))) names.add(J.s(cat, "categoryName"));
                JsonObject sub = J.find(J.list(J.a(cat, "categorySubList")), "categoryId", id.getAsString());
                if (sub != null) names.add(J.s(sub, "categoryName"));
            }
        }
        return names;
    }

    private static JsonObject pkBean(Call c, JsonObject g) {
        JsonObject u = c.userOrNull();
        boolean join = u != null && c.state.record(J.s(u, "dkaUserId"), J.s(g, "goodsId")) != null;
        return J.obj("goodsId", g.get("goodsId").getAsLong(), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                "goodsPrice", J.s(g, "discountPrice"), "memberPrice", J.s(g, "memberPrice"), "pkStartTime", J.s(g, "pkStartTime"),
                "pkEndTime", J.s(g, "pkEndTime"), "periodName", J.s(g, "periodName"), "pkPeriodName", J.s(g, "periodName"),
                "pkStatus", status(g), "joinStatus", join ? 1 : 0, "isPunch", join && punchedToday(c, J.s(u, "dkaUserId"), g) ? 1 : 0,
                "pkCategoryList", categories(c, g), "pkMode", J.i(g, "pkMode"), "saleType", J.i(g, "saleType"));
    }

    /** The grades from the first kindergarten one to the last school one, as the seed's grade tree lists them. */
    private static List<JsonObject> grades(State s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.list(J.a(s.seed, "grades"))) out.addAll(J.list(J.a(g, "subGradeList")));
        return out;
    }

    /**
     * The grade a user's PKs go by: the PK grade, else the child's grade, moved up a grade for each school year (from 1
     * September) since it was set (the PK grade's date, else the child's grade's, else the account's), up to the last grade; null when neither is known.
     */
    static JsonObject pkGrade(State s, JsonObject u) {
        List<JsonObject> grades = grades(s);
        boolean own = J.s(u, "pkGradeId") != null;
        JsonObject from = J.find(grades, "gradeId", own ? J.s(u, "pkGradeId") : J.s(u, "gradeId"));
        if (from == null) return null;
        LocalDate set = own ? LocalDate.parse(J.s(u, "pkGradeTime")) : J.s(u, "gradeTime") != null ? LocalDate.parse(J.s(u, "gradeTime"))
                : java.time.Instant.ofEpochMilli(Long.parseLong(J.s(u, "registerTime"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        int years = Math.max(0, schoolYear(LocalDate.now()) - schoolYear(set));
        return grades.get(Math.min(grades.size() - 1, grades.indexOf(from) + years));
    }

    /** user/allGradeTree, the PK grade tree: each stage with the user's PK grade and the words the app asks its confirmation with ("$$" the grade). */
    static Object gradeTree(Call c) {
        JsonObject now = pkGrade(c.state, c.user());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.list(J.a(c.state.seed, "grades"))) {
            out.add(J.with(g, "currentGradeId", J.i(now, "gradeId"), "currentGradeName", J.s(now, "gradeName"), "tip", "PK按年级分组，请选择孩子现在的年级",
                    "selectGradePopUpTemplate", "确认孩子的PK年级为$$吗？确认后将为您推荐$$的PK", "selectGradePopUpTemplate2", "确认孩子年级为$$吗？"));
        }
        return out;
    }

    private static int schoolYear(LocalDate d) {
        return d.getMonthValue() >= 9 ? d.getYear() : d.getYear() - 1;
    }

    private static Object setGrade(Call c, String gradeId, boolean confirm) {
        JsonObject u = c.user();
        u.addProperty("pkGradeId", gradeId);
        u.addProperty("pkGrade", AccountApi.gradeName(c.state, gradeId));
        u.addProperty("pkGradeTime", LocalDate.now().toString());
        if (confirm) u.addProperty("pkGradeConfirmed", 1);
        return J.obj("gradeId", Integer.parseInt(gradeId), "gradeRuleType", 0, "confirmGradeRuleType", confirm ? 1 : 0, "firstAlert", 0);
    }

    private static Object joinFlag(Call c, String key, int value) {
        JsonObject g = pk(c);
        if (c.state.record(c.userId(), J.s(g, "goodsId")) == null) throw new Fail(406, "请先参加该PK");
        List<JsonObject> joins = c.state.list(c.userId(), "pkJoins");
        JsonObject j = J.find(joins, "goodsId", J.s(g, "goodsId"));
        if (j == null) joins.add(j = J.obj("goodsId", J.s(g, "goodsId")));
        j.addProperty(key, value);
        if (c.str("campGroupNum") != null) j.addProperty("campGroupNum", c.str("campGroupNum"));
        return "";
    }

    /**
     * Buy conditions of PK goods: bought ones, ended ones, and PK goods whose courses the user neither owns nor buys with
     * them (the discount of pack-buy students asks for them: join a pack-buy of the PK, or add them), alert.
     */
    private static JsonObject condition(Call c, String goodsIds) {
        String alert = "";
        // 3: nothing in the way, the app goes on to payment; 1: already joined or ended, the app asks first; 2: courses lacking
        int state = 3;
        List<JsonObject> lacking = new ArrayList<>();
        boolean packBuy = false;
        for (String id : goodsIds.split("[,|]")) {
            JsonObject g = c.state.goods(id.trim());
            if (g == null) continue;
            if (GoodsApi.bought(c, g)) {
                alert = "您已参加" + J.s(g, "goodsName");
                state = 1;
            } else if (J.s(g, "pkStartTime") != null && status(g) == 2) {
                alert = J.s(g, "goodsName") + "已结束";
                state = 1;
            } else if (J.s(g, "pkStartTime") != null) {
                for (JsonElement cid : J.a(g, "courseGoodsIds")) {
                    JsonObject course = c.state.goods(cid.getAsString());
                    if (course != null && !c.state.owns(c.userId(), cid.getAsString()) && !("|" + goodsIds.replace(',', '|') + "|").contains("|" + cid.getAsString() + "|")
                            && !lacking.contains(course)) lacking.add(course);
                }
                for (JsonElement p : J.a(g, "packBuyIds")) {
                    JsonObject pack = J.find(J.list(J.a(c.state.seed, "packBuys")), "packBuyId", p.getAsString());
                    packBuy |= pack != null && !LocalDate.parse(J.s(pack, "endTime")).isBefore(LocalDate.now());
                }
            }
        }
        List<JsonObject> goods = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject g : lacking) {
            goods.add(J.obj("goodsId", Long.parseLong(J.s(g, "goodsId")), "goodsName", J.s(g, "goodsName"), "goodsType", J.i(g, "goodsType"), "goodsCoverUrl", J.s(g, "coverUrl")));
            names.add("《" + J.s(g, "goodsName") + "》");
        }
        if (state == 3 && !lacking.isEmpty()) {
            state = 2;
            alert = "同时拥有" + String.join("", names) + "即可享受齐购学员优惠";
        }
        return J.obj("buyAlertState", state, "buyAlertContent", alert, "hasPackBuyActivity", packBuy,
                "pkDiscountLackGoodsGroupList", lacking.isEmpty() ? null : J.obj("lackNum", lacking.size(), "pkDiscountsGoodsGroupList",
                        List.of(J.obj("buyNum", lacking.size(), "mustBuy", 0, "pkDiscountsGoodsList", goods))),
                "optionalGoodsIds", new JsonArray(), "pkDiscountUrl", J.s(c.state.seed, "h5Base") + "pk/discount");
    }

    // ---- pack-buy ----

    private static JsonObject pack(Call c) {
        JsonObject p = J.find(J.list(J.a(c.state.seed, "packBuys")), "packBuyId", c.need("packBuyId"));
        if (p == null) throw new Fail(410, "抱歉，此内容已下架~");
        return p;
    }
}
