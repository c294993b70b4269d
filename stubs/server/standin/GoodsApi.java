// Part of the backend server stand-in: the goods catalogue (details, lecture lists, trial lectures, search, shares, camps, set courses, zones).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** goods/*, trial/*, search/*, share paths, camp/*, set/course/*, app/course/zone/*. Goods come from the seed; "bought" is the caller's. */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("goods/detail", c -> detail(c, c.state.needGoods(c.need("goodsId"))));
        r.put("goods/v1/buyState", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            return J.obj("goodsStatus", detailStatus(c, g), "isBuySuccess", bought(c, g));
        });
        r.put("goods/v1/serverList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement s : J.a(c.state.needGoods(c.need("goodsId")), "serverList")) out.add(J.obj("serverName", s.getAsString(), "serverText", s.getAsString()));
            return J.obj("info", out);
        });
        r.put("goods/v1/package/category", c -> {
            List<JsonObject> types = new ArrayList<>();
            types.add(J.obj("categoryId", "0", "categoryTitle", "全部", "all", 1, "categoryLevel", 1));
            for (int type : new int[]{1, 2, 20, 30, 40}) {
                if (!J.filter(entranceGoods(c), g -> J.i(g, "goodsType") == type).isEmpty()) {
                    types.add(J.obj("categoryId", "t" + type, "categoryTitle", TYPE_NAMES.get(type), "all", 0, "categoryLevel", 1, "categoryType", type));
                }
            }
            return J.obj("info", types.size() > 2 ? types : List.of());
        });
        r.put("goods/v1/package/list", c -> {
            String cat = c.str("categoryId", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : entranceGoods(c)) {
                if (!"0".equals(cat) && !cat.equals("t" + J.i(g, "goodsType"))) continue;
                list.add(J.obj("contentId", J.s(g, "goodsId"), "targetId", J.s(g, "goodsId"), "contentTitle", J.s(g, "goodsName"),
                        "contentDesc", J.s(g, "goodsExplain"), "coverImgUrl", J.s(g, "coverUrl"), "orgPrice", J.s(g, "price"), "salePrice", J.s(g, "discountPrice"),
                        "contentType", 1, "type", J.i(g, "goodsType"), "isPackage", J.i(g, "goodsType") == 2, "goodsStatus", status(c, g),
                        "landingCode", landingCode(g), "saleType", J.i(g, "saleType"), "contentTags", J.a(g, "tagList"),
                        "lectureInfo", "共" + lectureCount(c.state, g) + "讲", "hasVideo", 1, "packBuyGoodsResult", packBuyResult(c.state, g)));
            }
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("user/collect/add", c -> {
            List<JsonObject> mine = c.state.list(c.userId(), "collects");
            if (J.find(mine, "courseId", c.need("courseId")) == null) mine.add(J.obj("courseId", c.str("courseId")));
            return new JsonObject();
        });
        r.put("goods/v1.2.13/lectureList", GoodsApi::catalog);
        r.put("goods/v1.2.10/lectureList", GoodsApi::catalog);
        r.put("goods/courseList", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject course : c.state.courses(g)) list.add(courseBean(c, course));
            return J.obj("courseList", J.obj("list", c.page(list), "total", list.size()), "desc", J.s(g, "goodsExplain"));
        });
        r.put("goods/getGoodsGroupGoodsInfo", c -> {
            List<JsonObject> list = new ArrayList<>();
            // The app names a package's group by the package's goodsId: its courses are the group's goods.
            JsonObject pack = c.state.goods(c.need("goodsGroupId"));
            if (pack != null && pack.has("courseGoodsIds")) for (JsonObject course : c.state.courses(pack)) list.add(courseBean(c, course));
            for (JsonObject g : c.state.goods.values()) if (c.need("goodsGroupId").equals(J.s(g, "goodsGroupId"))) list.add(courseBean(c, g));
            return J.obj("courseList", J.obj("list", list, "total", list.size()));
        });
        r.put("goods/packageList", c -> {
            String id = c.need("goodsId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.state.goods.values()) {
                if (J.a(g, "courseGoodsIds").toString().contains("\"" + id + "\"")) {
                    list.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"),
                            "goodsCoverUrl", J.s(g, "coverUrl"), "price", J.s(g, "price"), "discountPrice", J.s(g, "discountPrice"),
                            "fitAge", J.s(g, "fitAge"), "sectionNum", lectureCount(c.state, g), "goodsStatus", status(c, g), "hasBuy", bought(c, g) ? 1 : 0));
                }
            }
            return J.obj("list", c.page(list));
        });
        r.put("goods/v1/check/preGoods", GoodsApi::preGoods);
        r.put("goods/v1/batch/getAppShopcartGoodsByGoodsIdList", c -> {
            List<JsonObject> list = new ArrayList<>();
            // the checkout shows orgPrice as each row's price: what the buyer is charged, as the order's total counts it
            for (JsonObject g : ShopApi.goodsOf(c, c.need("goodsIdStr"))) list.add(J.with(ShopApi.cartBean(c, g, null), "orgPrice", J.s(g, "discountPrice")));
            return list;
        });
        r.put("goods/v1/save/share", c -> share(c, "goods", c.need("shareId")));
        r.put("share/v2/save/share", c -> share(c, "share", c.str("goodsId", c.str("shareId"))));
        r.put("trial/v1/save/lecture/share", c -> share(c, "lecture", c.need("lectureId")));
        r.put("live/v2/save/live/share", c -> share(c, "live", c.need("shareId")));
        r.put("study/game/tag", c -> {
            JsonObject g = c.state.goods(c.str("goodsPackageId", c.str("goodsId")));
            if (g == null) g = c.state.goods(c.str("goodsId"));
            return J.obj("gameLinkHomeUrl", J.s(g, "gameUrl"));
        });
        r.put("trial/v1/getGoodTrialLearnList", GoodsApi::trialList);
        r.put("trial/v1/getTrialLectureList", c -> {
            JsonObject course = c.state.courseById(c.str("courseId"));
            if (course == null) course = c.state.needGoods(c.need("goodsId"));
            List<JsonObject> list = new ArrayList<>();
            // the course's lectures, those beyond the trial locked (hasLock 1) for a user who doesn't own it
            for (JsonObject l : J.list(J.a(course, "lectures"))) list.add(StudyApi.lectureBean(c, course, c.state.lecture(J.s(l, "lectureId")), null));
            return J.obj("info", list, "lectureResultList", list, "goodsDetail", J.s(course, "goodsDetail"));
        });
        r.put("trial/v1/getTrialLectureDetail", c -> {
            JsonObject l = trialLecture(c.state, c.need("trialLectureCode"));
            return StudyApi.lectureBean(c, c.state.goods(J.s(l, "courseGoodsId")), l, null);
        });
        r.put("trial/v1/saveTrialLearnProgress", c -> {
            JsonObject l = trialLecture(c.state, c.need("trialLectureCode"));
            JsonObject u = c.userOrNull();
            if (u != null) StudyApi.saveProgress(c.state, J.s(u, "dkaUserId"), J.s(l, "lectureId"), c.lng("progress", 0), false);
            return J.obj("progress", c.lng("progress", 0));
        });
        r.put("trial/v1/trialLearnCodeDecode", c -> {
            JsonObject l = trialLecture(c.state, c.need("trialLectureCode"));
            JsonObject u = c.userOrNull();
            boolean bought = u != null && c.state.owns(J.s(u, "dkaUserId"), J.s(l, "courseGoodsId"));
            // goodsId: the goods the user bought, the course itself or the PK or package that holds it
            String goodsId = J.s(l, "courseGoodsId");
            if (bought && c.state.record(J.s(u, "dkaUserId"), goodsId) == null) {
                for (JsonObject rec : c.state.list(J.s(u, "dkaUserId"), "records")) {
                    for (JsonObject co : c.state.courses(c.state.goods(J.s(rec, "goodsId")))) if (J.s(l, "courseGoodsId").equals(J.s(co, "goodsId"))) goodsId = J.s(rec, "goodsId");
                }
            }
            return J.obj("goodsId", goodsId, "courseGoodsId", J.s(l, "courseGoodsId"), "courseId", J.s(l, "courseId"),
                    "lectureId", J.s(l, "lectureId"), "lectureName", J.s(l, "lectureName"), "lectureType", J.i(l, "lectureType"),
                    "trialLectureCode", c.str("trialLectureCode"), "goodsType", J.i(c.state.goods(goodsId), "goodsType"),
                    "buyGoods", bought ? "1" : "0", "lectureShareChannel", c.str("lectureShareChannel", ""));
        });
        r.put("search/v1/hot/words", c -> J.a(c.state.seed, "hotWords"));
        r.put("search/v1/words/default", c -> J.a(c.state.seed, "hotWords").size() > 0 ? J.a(c.state.seed, "hotWords").get(0) : null);
        r.put("search/v1/recommend/words", c -> {
            List<String> words = new ArrayList<>();
            for (JsonObject g : search(c, c.need("searchWords"))) words.add(J.s(g, "goodsName"));
            return words;
        });
        r.put("search/v1/recommend/goods", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.state.goods.values()) if (J.s(g, "recommend") != null) list.add(searchBean(c, g));
            return list;
        });
        r.put("search/v1/goods/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : search(c, c.need("searchWords"))) list.add(searchBean(c, g));
            if (list.isEmpty()) throw new Fail(102, "暂无数据");
            return J.obj("list", c.page(list), "total", list.size());
        });
        r.put("camp/v1/goods/detail", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            JsonObject signUp = J.find(c.state.list(c.userOrNull() == null ? "" : c.userId(), "campSignUps"), "goodsId", J.s(g, "goodsId"));
            return J.obj("goodsId", g.get("goodsId").getAsLong(), "goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"),
                    "goodsCoverUrl", J.s(g, "coverUrl"), "goodsPrice", J.s(g, "discountPrice"), "goodsDetailUrl", J.s(g, "detailUrl"),
                    "fitAge", J.s(g, "fitAge"), "fitGrade", J.s(g, "grade"), "tagNames", J.a(g, "tagList"), "titleName", J.s(g, "goodsName"),
                    "numberDay", J.s(g, "numberDay"), "campPeriodList", periods(c, g), "tourGuideList", J.a(g, "tourGuides"),
                    "hasSignUp", bought(c, g) ? 0 : 1, "isStart", 0, "buyButtonContent", bought(c, g) ? "去学习" : "立即报名");
        });
        r.put("camp/v1/check/buy/condition", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            if (bought(c, g)) throw new Fail(400, "您已报名该训练营");
            List<String> lacking = new ArrayList<>();
            for (JsonElement id : J.a(g, "preGoodsIds")) if (c.state.record(c.userId(), id.getAsString()) == null) lacking.add(id.getAsString());
            return J.obj("addOnsGoodsIdList", lacking, "buyConditionResult", J.obj("buyAlertState", lacking.isEmpty() ? 3 : 1,
                    "buyAlertContent", lacking.isEmpty() ? "" : "报名该训练营需同时购买前置课程",
                    "hasPackBuyActivity", false, "optionalGoodsIds", new JsonArray()));
        });
        r.put("camp/v1/goods/checkBuyPre", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            return J.obj("goodsBuyType", 0, "alertMessage", "", "preGoodsList", preList(c, g));
        });
        r.put("camp/v1/goods/get/signUpInfo", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            JsonObject saved = J.find(c.state.list(c.userId(), "campSignUps"), "goodsId", J.s(g, "goodsId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : J.list(J.a(g, "signupInfoList"))) {
                JsonObject out = row.deepCopy();
                if (J.i(row, "applicantsType") == 1) out.add("campPeriodList", J.arr(periods(c, g)));
                if (saved != null) {
                    for (JsonObject res : J.list(J.a(saved, "results"))) {
                        if (J.s(res, "signupInfoId").equals(J.s(row, "signupInfoId"))) out.add("result", res);
                    }
                }
                rows.add(out);
            }
            return J.obj("goodsId", g.get("goodsId").getAsLong(), "signupInfoList", rows);
        });
        r.put("camp/v1/goods/save/signUpInfo", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            JsonArray results = com.google.gson.JsonParser.parseString(c.need("signupInfoList")).getAsJsonArray();
            List<JsonObject> mine = c.state.list(c.userId(), "campSignUps");
            mine.remove(J.find(mine, "goodsId", J.s(g, "goodsId")));
            mine.add(J.obj("goodsId", J.s(g, "goodsId"), "results", results));
            boolean filled = results.size() == J.a(g, "signupInfoList").size();
            for (JsonElement res : results) filled &= res.isJsonObject() && J.s(res.getAsJsonObject(), "content") != null;
            // the camp's own condition on what its form asks: the child's age (from the birth month, type 0) within fitAge
            // ("6-10岁"), the child's grade (an option naming a grade) within its grade range ("一至四年级")
            boolean fits = true;
            String[] ages = J.s(g, "fitAge").replace("岁", "").split("-");
            String[] range = J.s(g, "grade").split("至");
            List<String> grades = new ArrayList<>();
            for (JsonObject stage : J.list(J.a(c.state.seed, "grades"))) for (JsonObject sub : J.list(J.a(stage, "subGradeList"))) grades.add(J.s(sub, "gradeName"));
            for (JsonElement e : results) {
                JsonObject res = e.getAsJsonObject();
                String content = J.s(res, "content");
                if (content == null) continue;
                if (J.i(res, "applicantsType") == 0) {
                    int age = java.time.Period.between(java.time.YearMonth.parse(content).atDay(1), java.time.LocalDate.now()).getYears();
                    fits &= age >= Integer.parseInt(ages[0]) && age <= Integer.parseInt(ages[ages.length - 1]);
                } else if (grades.contains(content)) {
                    int at = grades.indexOf(content);
                    fits &= at >= grades.indexOf(range[0].endsWith("年级") ? range[0] : range[0] + "年级") && at <= grades.indexOf(range[range.length - 1]);
                }
            }
            return J.obj("isFit", filled && fits ? 0 : 1, "titleName", J.s(g, "goodsName"), "fitAge", J.s(g, "fitAge"), "fitGrade", J.s(g, "grade"),
                    "alterMessage", !filled ? "请填写完整的报名信息" : fits ? "" : "孩子的年龄或年级不符合该训练营的报名要求");
        });
        r.put("set/course/v1/detail", c -> levelsDetail(c, c.state.needGoods(c.need("goodsId"))));
        r.put("app/course/zone/v1/detail", c -> levelsDetail(c, c.state.needGoods(c.need("goodsId"))));
    }

    private static final Map<Integer, String> TYPE_NAMES = Map.of(1, "课程", 2, "课程包", 20, "训练营", 30, "组课", 40, "专区");

    /** The goods behind a list entrance: a home grid cell (entranceType 1: its study category) or a home module (its goods). */
    private static List<JsonObject> entranceGoods(Call c) {
        String id = c.str("entranceId", "");
        JsonObject module = J.find(J.list(J.a(c.state.seed, "homeModules")), "moduleId", id);
        if (!"1".equals(c.str("entranceType")) && module != null) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement g : J.a(module, "goodsIds")) if (c.state.goods(g.getAsString()) != null) out.add(c.state.goods(g.getAsString()));
            return out;
        }
        JsonObject cell = J.find(J.list(J.a(c.state.seed, "vajra")), "vajraId", id);
        String cat = cell == null ? null : J.s(cell, "contentId");
        // Courses, packages, camps, set courses and zones of the cell's category (PK goods have their own tab).
        return J.filter(c.state.goods.values(), g -> J.s(g, "hidden") == null && J.i(g, "goodsType") != 10 && J.i(g, "goodsType") != 11
                && (cat == null || cat.isEmpty() || cat.equals(J.s(g, "categoryId"))));
    }

    // ---- shapes shared with the other areas ----

    static boolean bought(Call c, JsonObject g) {
        JsonObject u = c.userOrNull();
        return u != null && c.state.record(J.s(u, "dkaUserId"), J.s(g, "goodsId")) != null;
    }

    /** goodsStatus: 0 on sale, 1 off the shelf, 3 bought, 4 stopped, 5 not yet on sale. */
    static int status(Call c, JsonObject g) {
        return bought(c, g) ? 3 : J.i(g, "goodsStatus");
    }

    /** goodsStatus on a goods' own detail: as status, and 2 while the goods is in the caller's cart (the add button is off). */
    static int detailStatus(Call c, JsonObject g) {
        int status = status(c, g);
        return status == 0 && c.userOrNull() != null && J.find(c.state.list(c.userId(), "cart"), "goodsId", J.s(g, "goodsId")) != null ? 2 : status;
    }

    static String landingCode(JsonObject g) {
        switch (J.i(g, "goodsType")) {
            case 2: return "COURSE_PACKAGE_DETAIL";
            case 10: case 11: return "PACK_BUY_PK";
            case 20: return "CAMP";
            case 30: return "SET_COURSE";
            case 40: return "ZONE_COURSE";
            default: return "COURSE_DETAIL";
        }
    }

    static int lectureCount(State s, JsonObject g) {
        int n = 0;
        for (JsonObject course : s.courses(g)) n += J.a(course, "lectures").size();
        return n;
    }

    /** A goods as a home-module card (HomeMasterItemBean). */
    static JsonObject card(State s, JsonObject g, String uid, String moduleId) {
        boolean owned = uid != null && s.record(uid, J.s(g, "goodsId")) != null;
        return J.obj("contentId", J.s(g, "goodsId"), "contentTitle", J.s(g, "goodsName"), "contentDesc", J.s(g, "goodsExplain"),
                "contentType", 1, "coverImg", J.s(g, "coverUrl"), "price", J.s(g, "discountPrice"), "discoutPrice", J.s(g, "discountPrice"),
                "goodsStatus", owned ? 3 : J.i(g, "goodsStatus"), "homeModuleId", moduleId, "homeModuleContentId", moduleId + "-" + J.s(g, "goodsId"),
                "landingCode", landingCode(g), "saleType", J.i(g, "saleType"), "tags", J.a(g, "tagList"), "packBuyGoodsResult", packBuyResult(s, g));
    }

    /** PackBuyGoodsResultBean: the pack buys (齐购) that hold the goods, for its 去齐购 entry and their chooser; null where none does. */
    static JsonObject packBuyResult(State s, JsonObject g) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonObject p : J.list(J.a(s.seed, "packBuys"))) {
            if ((J.a(p, "goodsIds").toString() + J.a(p, "chooseGoodsIds")).contains("\"" + J.s(g, "goodsId") + "\"")) {
                packs.add(J.obj("packBuyId", J.s(p, "packBuyId"), "packName", J.s(p, "packName"), "packBuyText", J.s(p, "contentDetail"),
                        "packBuyType", J.i(p, "activityType"), "packBuyUrl", J.s(p, "skipWebUrl")));
            }
        }
        return packs.isEmpty() ? null : J.obj("goodsId", J.s(g, "goodsId"), "listText", "选择齐购活动", "intoText", "去齐购", "packBuyInfoList", packs);
    }

    /** CoursePackageDetailResponse of a goods. */
    static JsonObject detail(Call c, JsonObject g) {
        JsonObject d = J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsType", J.i(g, "goodsType"),
                "goodsExplain", J.s(g, "goodsExplain"), "goodsDetail", J.s(g, "goodsDetail"), "coverUrl", J.s(g, "coverUrl"),
                "detailUrl", J.s(g, "detailUrl"), "price", J.s(g, "price"), "discountPrice", J.s(g, "discountPrice"),
                "goodsStatus", detailStatus(c, g), "saleStatus", J.i(g, "goodsStatus") == 5 ? 0 : 1, "saleType", J.i(g, "saleType"),
                "fitAge", J.s(g, "fitAge"), "grade", J.s(g, "grade"), "subjectName", J.s(g, "subjectName"), "tagList", J.a(g, "tagList"),
                "serverList", J.a(g, "serverList"), "giftGoodsList", J.a(g, "giftGoodsList"), "hasGive", J.s(g, "giftable") != null ? 1 : 0,
                "hasPackage", J.i(g, "goodsType") == 2 ? 1 : 0, "goodsPackageType", J.i(g, "goodsType") == 2 ? 1 : 0,
                "goodsValideTime", validYears(g), "groupValideTime", validYears(g), "hasRelatedAiPk", PkApi.relatedPks(c.state, J.s(g, "goodsId")).isEmpty() ? 0 : 1, "lectureInfo", "共" + lectureCount(c.state, g) + "讲",
                "theatreH5Url", J.s(g, "theatreUrl"), "liveStatus", 0, "matId", J.s(g, "courseId"), "packBuyGoodsResult", packBuyResult(c.state, g));
        return d;
    }

    /** How long a goods bought today stays valid, in whole years (the app appends 年): today to the goods' validTime date. */
    private static String validYears(JsonObject g) {
        String end = J.s(g, "validTime");
        if (end == null) return null;
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(end));
        return String.valueOf(Math.max(1, Math.round(days / 365.0)));
    }

    /** CourseCatalogResponse: the lectures of a course goods, each with its trial info; the caller's last lecture as historyLecture. */
    private static Object catalog(Call c) {
        JsonObject course = c.state.courseById(c.str("courseId"));
        if (course == null) course = c.state.goods(c.str("goodsId"));
        if (course == null || !course.has("lectures")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject co : c.state.courses(c.state.goods(c.str("goodsId")))) all.addAll(catalogRows(c, co));
            if (course == null) throw new Fail(410, "此商品已下架");
            return J.obj("info", all, "lectureInfo", "共" + all.size() + "讲");
        }
        List<JsonObject> rows = catalogRows(c, course);
        JsonObject history = null;
        JsonObject u = c.userOrNull();
        if (u != null) {
            JsonObject last = StudyApi.lastLecture(c.state, J.s(u, "dkaUserId"), course);
            JsonObject owner = c.state.goods(c.str("courseGoodsPackageId"));
            JsonObject rec = c.state.record(J.s(u, "dkaUserId"), J.s(owner != null ? owner : course, "goodsId"));
            if (last != null) history = J.obj("lectureId", J.s(last, "lectureId"), "lectureName", J.s(last, "lectureName"),
                    "lectureType", J.i(last, "lectureType"), "courseId", J.s(course, "courseId"), "goodsId", J.s(owner != null ? owner : course, "goodsId"),
                    "courseGoodsId", J.s(course, "goodsId"), "recordId", J.s(rec, "recordId"));
        }
        return J.obj("info", rows, "lectureInfo", "共" + rows.size() + "讲", "historyLecture", history);
    }

    private static List<JsonObject> catalogRows(Call c, JsonObject course) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : J.list(J.a(course, "lectures"))) {
            JsonObject row = J.obj("lectureId", J.s(l, "lectureId"), "lectureName", J.s(l, "lectureName"), "lectureMediaType", J.i(l, "lectureType"),
                    "onlineState", J.i(l, "hasDown") == 1 ? 4 : 5, "sourceId", J.s(l, "lectureId"), "createTime", J.s(course, "createTime"));
            if (J.s(l, "trial") != null) row.add("trialLearnInfo", trialInfo(course, l));
            rows.add(row);
        }
        return rows;
    }

    static JsonObject trialInfo(JsonObject course, JsonObject l) {
        return J.obj("lectureId", J.s(l, "lectureId"), "trialTimeType", 1, "trialDuration", J.i(l, "duration"),
                "trialLectureCode", "T" + J.s(l, "lectureId"), "courseId", J.s(course, "courseId"), "lectureMediaType", J.i(l, "lectureType"),
                "goodsId", J.i(course, "goodsId"));
    }

    /** The lecture a trial code names (trial codes are "T" + lectureId of a trial lecture). */
    static JsonObject trialLecture(State s, String code) {
        JsonObject l = code.startsWith("T") ? s.lecture(code.substring(1)) : null;
        if (l == null || J.s(l, "trial") == null) throw new Fail(30001, "没有试学特权");
        return l;
    }

    static JsonObject courseBean(Call c, JsonObject course) {
        JsonObject first = J.list(J.a(course, "lectures")).stream().filter(l -> J.s(l, "trial") != null).findFirst().orElse(null);
        return J.obj("courseId", J.s(course, "courseId"), "goodsId", J.s(course, "goodsId"), "goodsName", J.s(course, "goodsName"),
                "goodsCoverUrl", J.s(course, "coverUrl"), "sectionNum", String.valueOf(J.a(course, "lectures").size()),
                "subjectName", J.s(course, "subjectName"), "hasBuy", bought(c, course) ? 1 : 0, "courseType", J.i(course, "goodsType"),
                "lectureInfo", "共" + J.a(course, "lectures").size() + "讲", "trialLearnInfo", first == null ? null : trialInfo(course, first));
    }

    private static Object trialList(Call c) {
        JsonObject g = c.state.needGoods(c.need("goodsId"));
        List<JsonObject> courses = new ArrayList<>();
        List<JsonObject> lectures = new ArrayList<>();
        for (JsonObject course : c.state.courses(g)) {
            List<JsonObject> ls = new ArrayList<>();
            for (JsonObject l : J.list(J.a(course, "lectures"))) {
                if (J.s(l, "trial") == null) continue;
                ls.add(J.obj("courseId", J.s(course, "courseId"), "learnId", J.s(l, "lectureId"), "learnName", J.s(l, "lectureName"),
                        "lectureMediaType", J.i(l, "lectureType"), "trialLectureCode", "T" + J.s(l, "lectureId"), "buyGoods", bought(c, g) ? 1 : 0));
            }
            lectures.addAll(ls);
            courses.add(J.obj("courseId", J.i(course, "courseId"), "courseName", J.s(course, "goodsName"), "coursePic", J.s(course, "coverUrl"),
                    "lectureList", ls, "buyGoods", bought(c, g) ? 1 : 0));
        }
        return J.obj("buyGoods", bought(c, g) ? 1 : 0, "trialLearnCourse", courses, "trialLearnLecture", lectures, "trialNum", String.valueOf(lectures.size()));
    }

    /** The prerequisite goods (seed preGoodsIds) of the goods asked about that the caller does not own yet. */
    private static Object preGoods(Call c) {
        List<JsonObject> info = new ArrayList<>();
        for (String id : c.need("goodsIdListStr").split(",")) {
            JsonObject g = c.state.goods(id.trim());
            if (g == null) continue;
            List<JsonObject> pre = preList(c, g);
            if (!pre.isEmpty()) info.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "coverImgUrl", J.s(g, "coverUrl"),
                    "price", J.s(g, "price"), "discountPrice", J.s(g, "discountPrice"), "preGoodsList", pre));
        }
        return J.obj("info", info);
    }

    private static List<JsonObject> preList(Call c, JsonObject g) {
        List<JsonObject> pre = new ArrayList<>();
        for (JsonElement p : J.a(g, "preGoodsIds")) {
            JsonObject pg = c.state.goods(p.getAsString());
            if (pg != null && !bought(c, pg)) pre.add(J.obj("goodsId", J.s(pg, "goodsId"), "goodsName", J.s(pg, "goodsName"),
                    "coverImgUrl", J.s(pg, "coverUrl"), "price", J.s(pg, "price"), "discountPrice", J.s(pg, "discountPrice"),
                    "goodsType", J.i(pg, "goodsType"), "goodsStatus", status(c, pg)));
        }
        return pre;
    }

    /** A share record: a link on the server's share page naming what was shared and by whom. */
    static JsonObject share(Call c, String kind, String id) {
        String sid = c.state.newId();
        JsonObject u = c.userOrNull();
        String url = J.s(c.state.seed, "h5Base") + "share/" + kind + "/" + id + "?s=" + sid + (u == null ? "" : "&u=" + J.s(u, "dkaUserId"));
        c.state.list("shares", kind).add(J.obj("shareRecordId", sid, "id", id, "url", url));
        return J.obj("url", url, "shareRecordId", Integer.parseInt(sid.substring(Math.max(0, sid.length() - 9))), "shortLink", url);
    }

    private static List<JsonObject> search(Call c, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.state.goods.values()) {
            String text = J.s(g, "goodsName") + " " + J.s(g, "goodsExplain") + " " + J.s(g, "subjectName");
            if (text.contains(words)) out.add(g);
        }
        return out;
    }

    static JsonObject searchBean(Call c, JsonObject g) {
        return J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"),
                "goodsCoverUrl", J.s(g, "coverUrl"), "goodsPrice", J.s(g, "discountPrice"), "goodsType", J.i(g, "goodsType"),
                "hasBuy", bought(c, g) ? 1 : 0, "lectureNumDesc", "共" + lectureCount(c.state, g) + "讲", "onlineState", 1,
                "saleStatus", 1, "saleType", J.i(g, "saleType"));
    }

    /** Camp periods with how many have signed up for each; isFull 0 is a full period, as the app reads it. */
    private static List<JsonObject> periods(Call c, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : J.list(J.a(g, "campPeriods"))) {
            int signed = 0;
            for (String uid : c.state.users.keySet()) {
                JsonObject s = J.find(c.state.list(uid, "campSignUps"), "goodsId", J.s(g, "goodsId"));
                if (s != null && s.toString().contains("\"signupInfoOptionId\":" + J.s(p, "campPeriodId"))) signed++;
            }
            out.add(J.with(p, "participantNum", signed + "/" + J.i(p, "capacity"), "isFull", signed >= J.i(p, "capacity") ? 0 : 1));
        }
        return out;
    }

    /** Set-course (taoke) and zone details: the levels are the goods' courses. */
    private static Object levelsDetail(Call c, JsonObject g) {
        List<JsonObject> levels = new ArrayList<>();
        boolean all = true;
        for (JsonObject course : c.state.courses(g)) {
            boolean has = bought(c, course) || bought(c, g);
            all &= has;
            levels.add(J.obj("goodsId", J.s(course, "goodsId"), "courseId", J.s(course, "courseId"), "goodsName", J.s(course, "goodsName"),
                    "goodsCoverImage", J.s(course, "coverUrl"), "goodsPrice", J.s(course, "discountPrice"), "goodsType", J.i(course, "goodsType"),
                    "levelName", J.s(course, "levelName"), "hasBuy", has ? 1 : 0, "saleStatus", 1, "sectionNum", J.a(course, "lectures").size(),
                    "lectureInfo", "共" + J.a(course, "lectures").size() + "讲"));
        }
        return J.obj("goodsId", g.get("goodsId").getAsLong(), "goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"),
                "goodsExplain", J.s(g, "goodsExplain"), "goodsDetail", J.s(g, "goodsDetail"), "goodsDetailUrl", J.s(g, "detailUrl"),
                "goodsCoverUrl", J.s(g, "coverUrl"), "goodsPrice", J.s(g, "discountPrice"), "tagNames", J.a(g, "tagList"),
                "serverList", J.a(g, "serverList"), "courseLevelList", levels, "hasBuyAll", all ? 1 : 0, "saleStatus", 1,
                "courseInfo", "共" + levels.size() + "门课程", "packBuyGoodsResult", packBuyResult(c.state, g));
    }
}
