// Part of the backend server stand-in: the study center (owned courses, catalogues, lecture details, progress, downloads).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** study/* paths of the study center. A user studies the goods they own (a study record per owned goods); progress is kept per lecture. */
final class StudyApi {
    private StudyApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("study/category/first", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : J.list(J.a(c.state.seed, "studyCategories"))) {
                out.add(J.with(cat, "hasGoods", owned(c, J.s(cat, "categoryId")).isEmpty() ? 0 : 1, "categoryLevel", 1));
            }
            return out;
        });
        r.put("study/category/record", c -> {
            String cat = c.need("categoryId");
            List<JsonObject> study = new ArrayList<>();
            for (JsonObject rec : owned(c, cat)) study.add(centerBean(c, rec));
            List<JsonObject> recommend = new ArrayList<>();
            for (JsonObject g : c.state.goods.values()) {
                // the kinds the page opens (StudyProjectNotPurchasedAdapter): a course, a package, a set course, a zone
                boolean routed = java.util.List.of(1, 2, 30, 40).contains(J.i(g, "goodsType"));
                if (routed && cat.equals(J.s(g, "categoryId")) && !GoodsApi.bought(c, g) && J.s(g, "hidden") == null) {
                    recommend.add(J.obj("contentId", J.s(g, "goodsId"), "contentTitle", J.s(g, "goodsName"), "contentDesc", J.s(g, "goodsExplain"),
                            "contentType", String.valueOf(J.i(g, "goodsType")), "coverImgUrl", J.s(g, "coverUrl"), "orgPrice", J.s(g, "price"),
                            "salePrice", J.s(g, "discountPrice"), "goodsStatus", GoodsApi.status(c, g), "hasBuy", 0,
                            "lectureInfo", "共" + GoodsApi.lectureCount(c.state, g) + "讲"));
                }
            }
            JsonObject category = J.find(J.list(J.a(c.state.seed, "studyCategories")), "categoryId", cat);
            // categories: the category's second-level ones, each a page of its own (the seed's have none)
            return J.obj("categories", J.a(category, "subCategories"), "iconImageUrl", J.s(category, "iconImageUrl"),
                    "goodsAndRecords", J.obj("studyList", study, "recommendList", recommend, "iconImageUrl", J.s(category, "iconImageUrl"),
                            "remark", study.isEmpty() ? "还没有课程，去看看推荐的课程吧" : ""));
        });
        r.put("study/get/recordList", c -> {
            String word = c.str("searchWord");
            List<JsonObject> list = new ArrayList<>();
            boolean expired = c.integer("validType", 0) == 1;
            for (JsonObject rec : c.state.list(c.userId(), "records")) {
                JsonObject g = c.state.goods(J.s(rec, "goodsId"));
                if (g == null || expired != (J.s(rec, "expired") != null)) continue;
                if (word != null && !J.s(g, "goodsName").contains(word)) continue;
                list.add(centerBean(c, rec));
            }
            // sortType 1: the most recently studied first.
            if (c.integer("sortType", 0) == 1) list.sort((a, b) -> Double.compare(J.d(b, "lastStudy"), J.d(a, "lastStudy")));
            return J.obj("list", c.page(list), "total", list.size(), "count", list.size(), "validType", c.integer("validType", 0), "isSort", c.integer("sortType", 0) == 1);
        });
        r.put("study/get/courseList", c -> {
            JsonObject rec = record(c);
            JsonObject g = c.state.goods(J.s(rec, "goodsId"));
            List<JsonObject> info = new ArrayList<>();
            for (JsonObject course : c.state.courses(g)) {
                JsonObject last = lastLecture(c.state, c.userId(), course);
                JsonObject first = last != null ? last : firstLecture(c.state, course);
                info.add(J.obj("courseId", J.s(course, "courseId"), "goodsId", J.s(course, "goodsId"), "goodsName", J.s(course, "goodsName"),
                        "goodsCoverImage", J.s(course, "coverUrl"), "lectureId", J.s(first, "lectureId"), "lectureName", J.s(first, "lectureName"),
                        "lectureType", J.i(first, "lectureType"), "progress", percent(c.state, c.userId(), course) + "%",
                        "sectionNum", J.a(course, "lectures").size(), "lectureInfo", "共" + J.a(course, "lectures").size() + "讲",
                        "hasDone", percent(c.state, c.userId(), course) == 100 ? 1 : 0, "isNewCourse", 0));
            }
            return J.obj("info", info, "goodsCourseContent", J.s(g, "goodsExplain"), "hasEvaluation", evaluated(c, g) ? 1 : 0, "hasRelatedAiPk", PkApi.relatedPks(c.state, J.s(g, "goodsId")).isEmpty() ? 0 : 1);
        });
        r.put("study/v1/lectureList", c -> {
            JsonObject course = c.state.courseById(c.need("courseId"));
            if (course == null) throw new Fail(41012, "课程已调整，请刷新");
            access(c, course);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : J.list(J.a(course, "lectures"))) list.add(lectureBean(c, course, c.state.lecture(J.s(l, "lectureId")), c.str("recordId")));
            JsonObject sort = J.find(c.state.list(c.userId(), "lectureSort"), "courseId", J.s(course, "courseId"));
            // in course order: the app reverses it for sortType 0 (倒序); a course never sorted is 1 (正序), as the sort control starts
            int sortType = sort == null ? 1 : J.i(sort, "sortType");
            return J.obj("info", list, "lectureResultList", list, "sortType", sortType, "goodsDetail", J.s(course, "goodsDetail"),
                    "lectureInfo", "共" + list.size() + "讲", "hasEvaluation", evaluated(c, course) ? 1 : 0, "hasRelatedAiPk", PkApi.relatedPks(c.state, J.s(course, "goodsId")).isEmpty() ? 0 : 1);
        });
        r.put("study/v1/lectureListSortRecord", c -> {
            List<JsonObject> sorts = c.state.list(c.userId(), "lectureSort");
            sorts.remove(J.find(sorts, "courseId", c.need("courseId")));
            sorts.add(J.obj("courseId", c.need("courseId"), "sortType", c.integer("sortType", 0)));
            return c.integer("sortType", 0);
        });
        r.put("study/v1.2.13/lecture/detail", StudyApi::lectureDetail);
        r.put("study/get/lecture/detail", StudyApi::lectureDetail);
        r.put("study/lecture/detail/add/new", c -> {
            JsonObject l = c.state.lecture(c.need("lectureId"));
            if (l == null) throw new Fail(41011, "课时已下线");
            JsonObject course = c.state.goods(J.s(l, "courseGoodsId"));
            List<JsonObject> notes = J.filter(c.state.notes, n -> J.s(l, "lectureId").equals(J.s(n, "lectureId")) && J.i(n, "examineStatus") == 1);
            List<JsonObject> commend = new ArrayList<>();
            for (JsonObject g : c.state.goods.values()) {
                if (g != course && J.s(g, "courseId") != null && J.s(g, "subjectName") != null && J.s(g, "subjectName").equals(J.s(course, "subjectName"))) {
                    commend.add(J.obj("courseId", J.s(g, "courseId"), "courseName", J.s(g, "goodsName"), "courseCoverUrl", J.s(g, "coverUrl"),
                            "goodsId", g.get("goodsId").getAsLong(), "landingCode", GoodsApi.landingCode(g)));
                }
            }
            return J.obj("customContentList", J.a(l, "customContent"),
                    "studyNote", J.obj("title", "学习笔记", "totalNum", notes.size(), "totalNumDisplay", notes.size() + "条", "studyNoteList", NoteApi.noteBeans(c, notes)),
                    "commendCourse", commend.isEmpty() ? null : J.obj("title", "推荐课程", "commendCourseList", commend));
        });
        r.put("study/addRecord", c -> {
            JsonObject l = c.state.lecture(c.need("lectureId"));
            if (l == null) throw new Fail(41011, "课时已下线");
            access(c, c.state.goods(J.s(l, "courseGoodsId")));
            JsonObject p = saveProgress(c.state, c.userId(), J.s(l, "lectureId"), c.lng("progress", 0), c.integer("hasDone", 0) == 1);
            return J.obj("progress", J.s(p, "progress"), "hasDone", J.i(p, "hasDone"), "lectureId", J.s(l, "lectureId"));
        });
        r.put("study/record/duration", c -> {
            JsonObject l = c.state.lecture(c.need("lectureId"));
            if (l == null) throw new Fail(41011, "课时已下线");
            c.state.list(c.userId(), "durations").add(J.obj("lectureId", J.s(l, "lectureId"), "duration", c.lng("duration", 0),
                    "time", c.str("generateTime", String.valueOf(System.currentTimeMillis()))));
            return J.obj("duration", c.lng("duration", 0));
        });
        r.put("study/lecture/addStudyDurationRecord", c -> {
            c.state.list(c.userId(), "durations").add(J.obj("lectureId", c.need("lectureId"), "duration", c.lng("duration", 0),
                    "time", String.valueOf(System.currentTimeMillis())));
            return null;
        });
        r.put("study/lecture/addStudyStatusRecord", c -> {
            saveProgress(c.state, c.userId(), c.need("lectureId"), 0, c.integer("hasDone", 0) == 1);
            return null;
        });
        r.put("study/v1/learn/status", c -> {
            JsonObject rec = record(c);
            int done = 0;
            for (JsonObject p : c.state.list(c.userId(), "progress")) if (J.i(p, "hasDone") == 1) done++;
            return J.obj("recordId", J.s(rec, "recordId"), "hasDone", done);
        });
        r.put("study/valid", c -> {
            List<String> valid = new ArrayList<>();
            for (String id : c.need("recordIdStr").split(",")) {
                JsonObject rec = c.state.recordById(c.userId(), id.trim());
                if (rec != null && J.s(rec, "expired") == null) valid.add(id.trim());
            }
            return valid;
        });
        r.put("study/v1/check/sign", c -> {
            JsonObject rec = c.state.recordById(c.userId(), c.need("recordId"));
            JsonObject g = rec == null ? null : c.state.goods(J.s(rec, "goodsId"));
            boolean mustSign = g != null && J.s(g, "contract") != null && J.filter(c.state.list(c.userId(), "contracts"),
                    k -> J.s(rec, "orderNo").equals(J.s(k, "orderNo")) && J.i(k, "contractStatus") == 4).isEmpty();
            return J.obj("info", mustSign ? 3 : 0);
        });
        r.put("study/downLoadSource", c -> {
            List<JsonObject> out = new ArrayList<>();
            // "301_1|302_2|": lectureId_lectureType, each ended by "|"
            for (String id : c.need("lectureDetailStr").split("\\|")) {
                JsonObject l = c.state.lecture(id.split("_")[0].trim());
                if (l == null) continue;
                access(c, c.state.goods(J.s(l, "courseGoodsId")));
                c.state.list(c.userId(), "downloads").add(J.obj("lectureId", J.s(l, "lectureId")));
                out.add(J.obj("lectureId", J.s(l, "lectureId"), "lectureType", J.i(l, "lectureType"), "sourceId", J.s(l, "lectureId"),
                        "vid", J.s(l, "lectureId"), "playAuth", J.s(l, "mediaUrl")));
            }
            return out;
        });
        r.put("study/deleteDownLoad", c -> {
            // Sent at every start, signed in or not: a guest has nothing to clear.
            if (c.userOrNull() != null) c.state.list(c.userId(), "downloads").clear();
            return "";
        });
        r.put("study/home/h5", c -> J.o(c.state.seed, "studyHomeLink"));
        r.put("study/v1/getGoodsStudyData", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            JsonObject pack = c.state.goods(c.str("coursePackageGoodsId"));
            JsonObject rec = c.state.record(c.userId(), J.s(pack != null ? pack : g, "goodsId"));
            if (rec == null) throw new Fail(406, "您还未购买该课程");
            JsonObject course = c.state.courses(g).isEmpty() ? g : c.state.courses(g).get(0);
            JsonObject last = lastLecture(c.state, c.userId(), course);
            if (last == null) last = firstLecture(c.state, course);
            JsonObject owner = pack != null ? pack : g;
            return J.obj("recordId", J.s(rec, "recordId"), "goodsId", J.s(owner, "goodsId"), "goodsName", J.s(owner, "goodsName"),
                    "goodsType", J.i(owner, "goodsType"), "goodsCoverImage", J.s(owner, "coverUrl"), "isCoursePackage", J.i(owner, "goodsType") == 2,
                    "courseGoodsId", J.s(course, "goodsId"), "courseId", J.s(course, "courseId"), "courseName", J.s(course, "goodsName"),
                    "courseCoverUrl", J.s(course, "coverUrl"), "courseNum", c.state.courses(owner).size(), "courseSectionNum", J.a(course, "lectures").size(),
                    "sectionNum", GoodsApi.lectureCount(c.state, owner), "lectureId", J.s(last, "lectureId"), "lectureName", J.s(last, "lectureName"),
                    "lectureType", J.i(last, "lectureType"), "jumpType", J.i(owner, "goodsType") == 2 ? 1 : 2, "isNewCourse", 0,
                    "hasDone", percent(c.state, c.userId(), course) == 100 ? 1 : 0, "lectureInfo", "共" + J.a(course, "lectures").size() + "讲");
        });
        r.put("study/v1/getUserCoursePromptRecordList", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : c.state.list(c.userId(), "prompts")) {
                if (c.str("packageGoodsId") == null || c.str("packageGoodsId").equals(J.s(p, "packageGoodsId"))) out.add(p);
            }
            return out;
        });
        r.put("study/v1/deleteUserCoursePromptRecord", c -> {
            List<JsonObject> prompts = c.state.list(c.userId(), "prompts");
            prompts.remove(J.find(prompts, "promptRecordId", c.need("promptRecordId")));
            return J.obj("list", new JsonArray(), "total", 0);
        });
        r.put("study/get/set/course/detail", c -> levels(c, true));
        r.put("study/get/zoneCourseList", c -> levels(c, false));
    }

    // ---- progress ----

    /** Stores a lecture's progress (ms, as the app sends it) for a user; done is sticky. */
    static JsonObject saveProgress(State s, String uid, String lectureId, long progress, boolean done) {
        List<JsonObject> all = s.list(uid, "progress");
        JsonObject p = J.find(all, "lectureId", lectureId);
        if (p == null) {
            p = J.obj("lectureId", lectureId, "progress", 0, "hasDone", 0);
            all.add(p);
        }
        if (progress > 0) p.addProperty("progress", progress);
        if (done) p.addProperty("hasDone", 1);
        p.addProperty("time", System.currentTimeMillis() * 1000 + s.ids.incrementAndGet() % 1000);
        return p;
    }

    static JsonObject progress(State s, String uid, String lectureId) {
        return uid == null ? null : J.find(s.list(uid, "progress"), "lectureId", lectureId);
    }

    /** The lecture of a course the user studied last, or null. */
    static JsonObject lastLecture(State s, String uid, JsonObject course) {
        JsonObject best = null;
        double time = -1;
        for (JsonObject l : J.list(J.a(course, "lectures"))) {
            JsonObject p = progress(s, uid, J.s(l, "lectureId"));
            if (p != null && J.d(p, "time") > time) {
                time = J.d(p, "time");
                best = l;
            }
        }
        return best;
    }

    static JsonObject firstLecture(State s, JsonObject course) {
        List<JsonObject> ls = J.list(J.a(course, "lectures"));
        return ls.isEmpty() ? null : ls.get(0);
    }

    static int doneCount(State s, String uid, JsonObject course) {
        int done = 0;
        for (JsonObject l : J.list(J.a(course, "lectures"))) {
            JsonObject p = progress(s, uid, J.s(l, "lectureId"));
            if (p != null && J.i(p, "hasDone") == 1) done++;
        }
        return done;
    }

    static int percent(State s, String uid, JsonObject course) {
        int all = J.a(course, "lectures").size();
        return all == 0 ? 0 : doneCount(s, uid, course) * 100 / all;
    }

    // ---- shapes ----

    /** The caller's study record named by recordId (or goodsId). */
    private static JsonObject record(Call c) {
        JsonObject rec = c.state.recordById(c.userId(), c.str("recordId"));
        if (rec == null) rec = c.state.record(c.userId(), c.str("goodsId"));
        if (rec == null) throw new Fail(406, "您还未购买该课程");
        return rec;
    }

    /** A lecture's course must be owned (directly or by a package); a guest gets 302, a non-owner 406. */
    static void access(Call c, JsonObject course) {
        if (course == null) throw new Fail(41011, "课时已下线");
        if (!c.state.owns(c.userId(), J.s(course, "goodsId"))) throw new Fail(406, "您还未购买该课程");
    }

    private static List<JsonObject> owned(Call c, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject u = c.userOrNull();
        if (u == null) return out;
        for (JsonObject rec : c.state.list(J.s(u, "dkaUserId"), "records")) {
            JsonObject g = c.state.goods(J.s(rec, "goodsId"));
            if (g != null && categoryId.equals(J.s(g, "categoryId")) && J.s(rec, "expired") == null) out.add(rec);
        }
        return out;
    }

    private static boolean evaluated(Call c, JsonObject g) {
        JsonObject u = c.userOrNull();
        return u != null && !J.filter(c.state.evaluations, e -> J.s(g, "goodsId").equals(J.s(e, "goodsId"))
                && J.s(u, "dkaUserId").equals(J.s(e, "dkaUserId"))).isEmpty();
    }

    /** StudyCenterBean of an owned goods: the course to continue and how far the user got. */
    static JsonObject centerBean(Call c, JsonObject rec) {
        String uid = c.userId();
        JsonObject g = c.state.goods(J.s(rec, "goodsId"));
        List<JsonObject> courses = c.state.courses(g);
        JsonObject course = courses.isEmpty() ? g : courses.get(0);
        JsonObject last = null;
        for (JsonObject co : courses) {
            JsonObject l = lastLecture(c.state, uid, co);
            if (l != null && (last == null || J.d(progress(c.state, uid, J.s(l, "lectureId")), "time") > J.d(progress(c.state, uid, J.s(last, "lectureId")), "time"))) {
                last = l;
                course = co;
            }
        }
        if (last == null) last = firstLecture(c.state, course);
        int total = 0, done = 0;
        for (JsonObject co : courses) {
            total += J.a(co, "lectures").size();
            done += doneCount(c.state, uid, co);
        }
        JsonObject lastP = last == null ? null : progress(c.state, uid, J.s(last, "lectureId"));
        return J.obj("recordId", J.s(rec, "recordId"), "goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsType", J.i(g, "goodsType"),
                "goodsCoverImage", J.s(g, "coverUrl"), "courseGoodsId", J.s(course, "goodsId"), "courseId", J.s(course, "courseId"),
                "courseName", J.s(course, "goodsName"), "courseCoverUrl", J.s(course, "coverUrl"), "courseNum", courses.size(),
                "lectureId", J.s(last, "lectureId"), "lectureName", J.s(last, "lectureName"), "lectureType", J.i(last, "lectureType"),
                "sectionNum", total, "courseSectionNum", J.a(course, "lectures").size(), "progress", (total == 0 ? 0 : done * 100 / total) + "%",
                "hasDone", total > 0 && done == total ? 1 : 0, "lectureInfo", "共" + total + "讲", "isNewCourse", lastP == null ? 1 : 0,
                "validTimeStart", J.s(rec, "createTime"), "validTimeEnd", J.s(g, "validTime"), "lastStudy", lastP == null ? 0 : J.d(lastP, "time"));
    }

    /** StudyCatalogBean of a lecture: its media, and the user's progress and access. */
    static JsonObject lectureBean(Call c, JsonObject course, JsonObject l, String recordId) {
        JsonObject u = c.userOrNull();
        String uid = u == null ? null : J.s(u, "dkaUserId");
        boolean access = uid != null && c.state.owns(uid, J.s(course, "goodsId"));
        JsonObject p = progress(c.state, uid, J.s(l, "lectureId"));
        int type = J.i(l, "lectureType");
        long len = J.i(l, "duration");
        return J.obj("lectureId", J.s(l, "lectureId"), "lectureName", J.s(l, "lectureName"), "lectureType", type,
                "courseId", J.s(course, "courseId"), "courseGoodsId", J.s(course, "goodsId"), "goodsId", J.s(course, "goodsId"),
                "goodsName", J.s(course, "goodsName"), "goodsCourseName", J.s(course, "goodsName"), "goodsType", J.i(course, "goodsType"),
                "goodsCoverImage", J.s(course, "coverUrl"), "courseGoodsImage", J.s(course, "coverUrl"),
                "lectureMediaUrl", J.s(l, "mediaUrl"), "playUrl", J.s(l, "mediaUrl"), "url", J.s(l, "mediaUrl"),
                "pptH5url", type == 5 ? J.s(l, "mediaUrl") : null, "lectureMediaDetail", J.s(l, "content"),
                "lectureMediaLen", len, "lectureMediaLenStr", String.format("%02d:%02d", len / 60, len % 60), "lectureMediaSzie", "",
                "sourceId", J.s(l, "lectureId"), "mediaFormat", J.s(l, "mediaFormat"),
                "progress", p == null ? 0 : (long) J.d(p, "progress"), "hasDone", p == null ? 0 : J.i(p, "hasDone"),
                "hasStudyAccess", access ? 1 : 0, "hasLock", access || J.s(l, "trial") != null ? 0 : 1, "needSign", 0,
                "trialLectureCode", J.s(l, "trial") != null ? "T" + J.s(l, "lectureId") : null, "trialTimeType", 1, "tryTotalProgress", len,
                "hasQuestion", J.s(l, "paperId") != null ? 1 : 0, "studyPaperControlId", NoteApi.paperControlId(c, J.s(l, "paperId")),
                "questionNextStep", uid == null || J.s(l, "paperId") == null ? 0 : J.i(J.find(c.state.list(uid, "paperControls"), "paperId", J.s(l, "paperId")), "answerStatus"),
                "sectionNum", J.a(course, "lectures").size(), "hasDown", J.i(l, "hasDown"), "courseSource", J.s(l, "courseSource"), "createTime", J.s(course, "createTime"), "coursePackageId", recordId,
                "liveLectureResult", type == 8 ? MediaApi.liveLecture(c, J.s(l, "sessionId")) : null,
                "qqaLectureResult", qaLectureResult(c, uid, J.s(l, "lectureId")),
                "aiStudyLectureResult", J.s(l, "aiPartnerUrl") == null ? null : J.obj("aiStudy", 1, "url", J.s(l, "aiPartnerUrl")));
    }

    /** The quick-answer PK of a lecture (a seed question set naming it), done once the user has finished a room of it. */
    private static JsonObject qaLectureResult(Call c, String uid, String lectureId) {
        JsonObject set = J.find(J.list(J.a(c.state.seed, "qaQuestionSets")), "lectureId", lectureId);
        if (set == null) return null;
        boolean done = uid != null && J.find(J.filter(c.state.list(uid, "qaRooms"), r -> J.s(r, "finished").equals("true")), "questionSetId", J.s(set, "questionSetId")) != null;
        int n = J.a(set, "questions").size();
        return J.obj("questionSetId", Long.parseLong(J.s(set, "questionSetId")), "questionSetName", J.s(set, "questionSetName"), "questionNum", n,
                "questionNumText", "共" + n + "题", "qqaHasDone", done ? 1 : 0);
    }

    private static Object lectureDetail(Call c) {
        JsonObject l = c.state.lecture(c.need("lectureId"));
        // hasDown 1: the lecture is taken off line
        if (l == null || J.i(l, "hasDown") == 1) throw new Fail(41011, "课时已下线");
        JsonObject course = c.state.goods(J.s(l, "courseGoodsId"));
        access(c, course);
        return lectureBean(c, course, l, c.str("recordId"));
    }

    /** Set-course / zone study pages: the owned goods' courses with the user's progress. */
    private static Object levels(Call c, boolean setCourse) {
        JsonObject rec = record(c);
        JsonObject g = c.state.goods(J.s(rec, "goodsId"));
        List<JsonObject> has = new ArrayList<>();
        for (JsonObject course : c.state.courses(g)) {
            JsonObject last = lastLecture(c.state, c.userId(), course);
            JsonObject own = J.obj("recordId", J.s(rec, "recordId"), "goodsId", J.s(course, "goodsId"));
            JsonObject bean = centerBean(c, J.with(own, "goodsId", J.s(course, "goodsId")));
            has.add(J.obj("levelName", J.s(course, "levelName"), "lastStudyTime", last == null ? 0 : (long) J.d(progress(c.state, c.userId(), J.s(last, "lectureId")), "time") / 1000,
                    "studyLevelCourseData", bean));
        }
        if (setCourse) {
            return J.obj("goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"), "goodsDetail", J.s(g, "goodsDetail"),
                    "goodsDetailImage", J.s(g, "coverUrl"), "tagNameList", J.a(g, "tagList"), "hasBuyLevelCourseList", has, "notBuyLevelCourseList", new JsonArray());
        }
        return J.obj("goodsName", J.s(g, "goodsName"), "goodsPlain", J.s(g, "goodsExplain"), "goodsDetail", J.s(g, "goodsDetail"),
                "goodsDetailImage", J.s(g, "coverUrl"), "tagNameList", J.a(g, "tagList"), "courseList", has, "courseInfo", "共" + has.size() + "门课程");
    }
}
