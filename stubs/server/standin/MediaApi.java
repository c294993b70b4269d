// Part of the backend server stand-in: live sessions, short videos, and the AI lessons' main-server paths.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** live/*, video/*, ai/*, aiChinese/*, qqaUser/*. Sessions, videos and AI lesson content come from the seed. */
final class MediaApi {
    private MediaApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("live/stream/getLivePushHome", c -> {
            JsonObject s = J.find(sessions(c), "pushHome", "true");
            if (s == null || J.i(s, "sessionStatus") != 10) return null;
            return J.obj("sessionId", J.s(s, "sessionId"), "sessionName", J.s(s, "sessionName"), "channelId", J.s(s, "channelId"),
                    "coverImg", J.s(s, "coverImgUrl"), "liveNickName", J.s(s, "userName"), "liveH5Url", J.s(s, "liveH5Url"), "smallWindowNum", 1);
        });
        r.put("live/v2/getLiveSmallWindow", c -> {
            JsonObject s = J.find(sessions(c), "pushHome", "true");
            return s == null ? null : appSession(c, s);
        });
        r.put("live/stream/getLiveList", c -> streamPage(c, J.filter(sessions(c), s -> streamStatusMatches(c, s))));
        r.put("live/stream/getLiveListByUser", c -> {
            String uid = c.userId();
            return streamPage(c, J.filter(sessions(c), s -> uid.equals(J.s(s, "teacherId")) && streamStatusMatches(c, s)));
        });
        r.put("live/v2/getSessionListByGoodsIdList", c -> {
            String goods = c.str("goodsIdList", "");
            String subject = c.str("subjectId");
            return page(c, J.filter(sessions(c), s -> statusMatches(c, s, "sessionStatus") && (subject == null || subject.equals(J.s(s, "subjectId")))
                    && (goods.isEmpty() || J.a(s, "goodsIds").toString().matches(".*\"(" + goods.replace(",", "|") + ")\".*"))));
        });
        r.put("live/v2/subjectList", c -> {
            List<JsonObject> list = new ArrayList<>();
            String name = c.str("sessionOrSubjectName");
            for (JsonObject t : J.list(J.a(c.state.seed, "liveSubjects"))) {
                if (name != null && !J.s(t, "subjectName").contains(name)) continue;
                int n = J.filter(sessions(c), s -> J.s(t, "subjectId").equals(J.s(s, "subjectId"))).size();
                list.add(J.with(t, "liveNum", n));
            }
            return J.obj("records", c.page(list), "total", list.size(), "current", c.integer("pageNum", 1), "size", c.integer("pageSize", 10));
        });
        r.put("live/stream/checkMyLiveList", c -> J.obj("dataStatus", J.filter(sessions(c), s -> c.userId().equals(J.s(s, "teacherId"))).isEmpty() ? 0 : 1));
        r.put("live/stream/getTeacherCode", c -> {
            JsonObject s = session(c, c.need("liveStreamRoomId"));
            if (!c.userId().equals(J.s(s, "teacherId"))) throw new Fail(406, "您不是该直播的讲师");
            return J.obj("teacherCode", "TC" + J.s(s, "sessionId"), "h5Url", J.s(c.state.seed, "h5Base") + "live/teacher/" + J.s(s, "sessionId"));
        });
        r.put("live/v2/sessionManual", c -> J.obj("liveManualUrl", J.s(c.state.seed, "h5Base") + "live/manual"));
        r.put("live/stream/liveRoomMakeOrCancel", c -> appoint(c, c.need("liveStreamRoomId"), c.integer("type", 1)));
        r.put("live/v2/makeSession", c -> appoint(c, c.need("sessionId"), c.integer("makeActive", 1)));
        r.put("live/v1/live/info", c -> {
            JsonObject s = J.find(sessions(c), "channelId", c.need("channelId"));
            if (s == null) throw new Fail(30003, "直播间不存在或已下架");
            return J.obj("liveId", J.s(s, "sessionId"), "channelId", J.s(s, "channelId"), "liveName", J.s(s, "sessionName"),
                    "liveStatus", J.i(s, "sessionStatus"), "playBackEnabled", J.i(s, "sessionStatus") == 50 ? 1 : 0, "playUrl", J.s(s, "playUrl"));
        });
        r.put("live/v2/getAppIdAndSecret", c -> {
            c.user();
            // The live account as the app reads it: its JSON encrypted with the app's public key, in 117-byte RSA blocks, Base64.
            return J.obj("polyInfo", encrypt(J.o(c.state.seed, "liveAccount").toString()));
        });
        r.put("live/v2/room", c -> {
            JsonObject s = session(c, c.need("sessionId"));
            JsonObject teacher = c.state.user(J.s(s, "teacherId"));
            boolean made = J.find(c.state.list(c.userId(), "liveAppointments"), "sessionId", J.s(s, "sessionId")) != null;
            return J.obj("appSession", appSession(c, s), "appLiveAnchor", J.obj("dkaUserId", J.s(s, "teacherId"), "appNickName", J.s(s, "userName"),
                    "headImg", J.s(teacher, "headImg"), "onlinePeoples", "1"), "appChatInfo", J.obj("mayChat", 1, "mayGoods", 1),
                    "watchUserInfo", J.obj("makeActive", made ? 1 : 0));
        });
        r.put("live/v2/goods", c -> {
            JsonObject s = session(c, c.need("sessionId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : J.a(s, "goodsIds")) {
                JsonObject g = c.state.goods(id.getAsString());
                if (g != null) list.add(J.obj("goodsId", J.s(g, "goodsId"), "goodsName", J.s(g, "goodsName"), "goodsPrice", J.s(g, "discountPrice"),
                        "goodsDetailImg", J.s(g, "coverUrl"), "goodsType", J.i(g, "goodsType"), "goodsBuyState", GoodsApi.bought(c, g) ? 1 : 0,
                        "pushContentType", 1));
            }
            // the session's pack buys (齐购): the pack's id, name and price (its goods less the pack's discount)
            for (JsonElement id : J.a(s, "packBuyIds")) {
                JsonObject p = J.find(J.list(J.a(c.state.seed, "packBuys")), "packBuyId", id.getAsString());
                double sum = 0;
                for (JsonElement g : J.a(p, "goodsIds")) sum += J.d(c.state.goods(g.getAsString()), "discountPrice");
                list.add(J.obj("goodsId", J.s(p, "packBuyId"), "goodsName", J.s(p, "packName"), "goodsPrice", J.money(Math.max(0, sum - J.d(p, "discount"))),
                        "goodsDetailImg", J.s(p, "backGroundUrl"), "pushContentType", 2));
            }
            return J.obj("records", c.page(list), "total", list.size(), "size", c.integer("pageSize", 10));
        });
        r.put("live/v2/saveTrialWatch", c -> {
            c.state.list(c.userId(), "trialWatch").add(J.obj("sessionId", c.need("sessionId"), "watchTimes", c.lng("watchTimes", 0)));
            return null;
        });
        r.put("video/v1/album/detail", c -> {
            String album = c.str("albumId");
            if (album == null) album = J.s(J.find(J.list(J.a(c.state.seed, "videos")), "videoId", c.need("videoId")), "albumId");
            String a = album;
            List<JsonObject> all = J.filter(J.list(J.a(c.state.seed, "videos")), v -> a != null && a.equals(J.s(v, "albumId")));
            int at = 0;
            for (int i = 0; i < all.size(); i++) if (J.s(all.get(i), "videoId").equals(c.str("videoId"))) at = i;
            int size = c.integer("pageSize", 10);
            // upDown 1 gives the page that ends with videoId, 2 the page that starts with it (the app drops the repeated
            // anchor; the anchor alone means no more), otherwise a page from the start; no videoId starts at the first.
            int up = c.integer("upDown", 0);
            List<JsonObject> page = up == 1 ? all.subList(Math.max(0, at + 1 - size), Math.min(all.size(), at + 1))
                    : up == 2 ? all.subList(at, Math.min(all.size(), at + size)) : all.subList(0, Math.min(all.size(), size));
            return J.obj("info", page);
        });
        r.put("video/v1/video/detail", c -> {
            JsonObject v = J.find(J.list(J.a(c.state.seed, "videos")), "videoId", c.need("videoId"));
            if (v == null || "true".equals(J.s(v, "removed"))) throw new Fail(410, "视频已下架");
            return v;
        });
        // AI lessons (the main-server side; the streams run on the AI host)
        r.put("ai/companionStudy/getCompanionTeacherInfo", c -> J.o(c.state.seed, "aiCompanion"));
        r.put("ai/math/teachers", c -> J.a(J.o(c.state.seed, "aiMath"), "teachers"));
        r.put("ai/math/virtual/users", c -> {
            List<JsonElement> users = new ArrayList<>();
            J.a(J.o(c.state.seed, "aiMath"), "virtualUsers").forEach(users::add);
            return users.subList(0, Math.min(users.size(), Math.max(0, c.integer("number", users.size()))));
        });
        r.put("ai/math/goods/version/list", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            JsonObject chosen = J.find(c.userOrNull() == null ? List.of() : c.state.list(c.userId(), "aiMathVersions"), "goodsId", J.s(g, "goodsId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : J.list(J.a(g, "aiVersions"))) {
                out.add(J.with(v, "goodsId", g.get("goodsId").getAsLong(), "status",
                        chosen != null && J.s(chosen, "versionId").equals(J.s(v, "versionId")) ? 1 : 0));
            }
            return out;
        });
        r.put("ai/math/saveAiMathChooseRecord", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            List<JsonObject> chosen = c.state.list(c.userId(), "aiMathVersions");
            chosen.remove(J.find(chosen, "goodsId", J.s(g, "goodsId")));
            chosen.add(J.obj("goodsId", J.s(g, "goodsId"), "versionId", c.need("versionId"), "courseGoodsId", c.str("courseGoodsId")));
            return c.str("versionId");
        });
        r.put("ai/math/getGoodsPurchaseStatus", c -> {
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            return J.obj("goodsId", J.i(g, "goodsId"), "goodsType", J.i(g, "goodsType"), "joinStatus", GoodsApi.bought(c, g) ? 1 : 0, "pkMode", J.i(g, "pkMode"));
        });
        r.put("ai/math/pre/getMathPreInfoByLectureId", c -> {
            JsonObject l = aiLecture(c);
            return J.obj("mathPreH5Url", J.s(l, "mediaUrl"));
        });
        r.put("ai/math/user/study/record/save", c -> {
            aiLecture(c);
            String id = c.str("studyRecordId", c.state.newId());
            c.state.list(c.userId(), "aiRecords").add(J.obj("id", id, "goodsId", c.str("goodsId"), "lectureId", c.str("lectureId"),
                    "stars", c.integer("stars", 0), "score", c.integer("score", 0), "studyType", c.integer("studyType", 0)));
            StudyApi.saveProgress(c.state, c.userId(), c.str("lectureId"), 0, true);
            return id;
        });
        r.put("ai/math/getLatestAiMathStudyReport", c -> report(c, "aiMath"));
        r.put("ai/math/pre/getLatestLearningReport", c -> report(c, "aiMathPre"));
        r.put("ai/pk/chinese/getLatestAiChineseStudyReport", c -> {
            // the caller's latest big-Chinese session of the lecture (its talk on the AI host), as a report
            JsonObject last = null;
            for (JsonObject x : c.state.list(c.userId(), "bigChinese")) if (J.s(x, "lecture_id").equals(c.need("lectureId"))) last = x;
            if (last == null) throw new Fail(102, "暂无学习报告");
            return J.obj("id", J.i(last, "id"), "dkaUserId", Long.parseLong(c.userId()), "goodsId", J.i(last, "goods_id"), "lectureId", J.i(last, "lecture_id"),
                    "studyType", 0, "sortIndex", c.integer("sortIndex", 0), "content", AiStream.chineseReport(c.state, last).toString(),
                    "qrCodeUrl", J.s(GoodsApi.share(c, "bigChinese", J.s(last, "id")), "url"));
        });
        r.put("ai/companionStudy/report/latest", c -> report(c, "companion"));
        r.put("ai/math/course/getContentByLectureId", c -> {
            // One checkpoint per level (type = levelType): status 3 once the caller has a record of it, else 1; the study count is
            // the lesson's study times less the runs the caller finished (records of the last level).
            JsonObject l = aiLecture(c);
            JsonObject content = J.o(l, "aiContent");
            List<JsonObject> recs = J.filter(c.state.list(c.userId(), "aiRecords"), x -> J.s(l, "lectureId").equals(J.s(x, "lectureId")));
            List<JsonObject> levels = J.list(J.a(content, "contentList"));
            int last = levels.isEmpty() ? 0 : J.i(levels.get(levels.size() - 1), "levelType");
            int runs = J.filter(recs, x -> J.i(x, "studyType") == last).size();
            int from = 0;
            for (int i = 0; i < recs.size(); i++) if (J.i(recs.get(i), "studyType") == last) from = i + 1;
            List<JsonObject> done = recs.subList(from, recs.size());
            List<JsonObject> checkpoints = new ArrayList<>();
            for (JsonObject lv : levels) {
                int type = J.i(lv, "levelType");
                List<JsonObject> mine = J.filter(done, x -> J.i(x, "studyType") == type);
                checkpoints.add(J.obj("type", type, "name", J.s(lv, "levelName"), "imageUrl", "", "isSkipped", 0, "status", mine.isEmpty() ? 1 : 3,
                        "stars", mine.stream().mapToInt(x -> J.i(x, "stars")).max().orElse(0), "score", mine.stream().mapToInt(x -> J.i(x, "score")).max().orElse(0),
                        "studyCount", mine.size()));
            }
            return J.obj("contentId", J.i(content, "contentId"), "lectureId", J.i(l, "lectureId"), "goodsId", J.i(l, "courseGoodsId"), "title", J.s(content, "title"),
                    "checkpoints", checkpoints, "aiMathStudyCount", Math.max(0, J.i(content, "studyTimes") - runs));
        });
        r.put("ai/math/course/getContentAllCb", c -> {
            // The four levels with the caller's stars; a level opens once the one before it has been studied.
            JsonObject l = aiLecture(c);
            JsonObject content = J.o(l, "aiContent");
            JsonObject out = J.obj("contentId", J.i(content, "contentId"), "lectureId", J.i(l, "lectureId"), "goodsId", J.i(l, "courseGoodsId"),
                    "title", J.s(content, "title"));
            String[] names = {"cbOne", "cbTwo", "cbThree", "cbFour"};
            boolean open = true;
            List<JsonObject> levels = J.list(J.a(content, "contentList"));
            for (int i = 0; i < Math.min(4, levels.size()); i++) {
                JsonObject lv = levels.get(i);
                int stars = 0;
                for (JsonObject rec : c.state.list(c.userId(), "aiRecords")) {
                    if (J.s(l, "lectureId").equals(J.s(rec, "lectureId")) && J.i(rec, "studyType") == J.i(lv, "levelId")) stars = Math.max(stars, J.i(rec, "stars"));
                }
                boolean done = J.filter(c.state.list(c.userId(), "aiRecords"), rec -> J.s(l, "lectureId").equals(J.s(rec, "lectureId"))
                        && J.i(rec, "studyType") == J.i(lv, "levelId")).size() > 0;
                out.add(names[i], J.with(lv, "stars", stars, "isLock", open ? 0 : 1, "lockTip", open ? "" : "完成上一关后解锁", "status", done ? 1 : 0));
                open = done;
            }
            return out;
        });
        String[] levelNames = {"One", "Two", "Three", "Four"};
        for (int i = 0; i < levelNames.length; i++) {
            int level = i;
            // Level one to four of a lecture's AI content.
            r.put("ai/math/course/getContentCb" + levelNames[i], c -> {
                for (JsonObject g : c.state.goods.values()) {
                    for (JsonObject l : J.list(J.a(g, "lectures"))) {
                        JsonObject content = J.o(l, "aiContent");
                        List<JsonObject> levels = J.list(J.a(content, "contentList"));
                        if (c.need("contentId").equals(J.s(content, "contentId")) && level < levels.size()) {
                            StudyApi.access(c, g);
                            return J.with(levels.get(level), "contentId", J.i(content, "contentId"), "lectureId", J.i(l, "lectureId"));
                        }
                    }
                }
                throw new Fail(400, "内容不存在");
            });
        }
        r.put("ai/pk/chinese/getAiChineseStageInfoByLectureId", c -> {
            JsonObject l = aiLecture(c);
            int used = J.filter(c.state.list(c.userId(), "aiRecords"), x -> J.s(l, "lectureId").equals(J.s(x, "lectureId"))).size();
            // AIChineseStageInfoByLectureIdEntity: the pack id, the stages as a list, and the stage page (the stage's material).
            JsonObject stage = J.o(J.o(l, "aiContent"), "aiTeachPackStageInfo");
            return J.obj("aiPackId", J.i(stage, "aiPackId"), "h5Url", J.s(stage, "lectureMaterial"), "aiTeachPackStageInfo", List.of(stage),
                    "goodsStudyCount", Math.max(0, J.i(J.o(l, "aiContent"), "studyTimes") - used));
        });
        r.put("ai/pk/chinese/getAiChineseStageInfo", c -> {
            for (JsonObject g : c.state.goods.values()) {
                for (JsonObject l : J.list(J.a(g, "lectures"))) {
                    JsonObject content = J.o(l, "aiContent");
                    JsonObject stage = J.o(content, "aiTeachPackStageInfo");
                    // AIChineseStageInfo: the course template (name, description, stage names), the flow's AI app, the teacher, the stage
                    if (c.need("aiPackId").equals(J.s(stage, "aiPackId")) && c.integer("sortIndex", 0) == J.i(stage, "sortIndex")) {
                        return J.obj("aiCourseTemplateInfo", J.o(content, "aiCourseTemplateInfo"), "aiFlowTemplateInfo", J.o(content, "aiFlowTemplateInfo"),
                                "aiPersonInfo", J.o(c.state.seed, "aiPerson"), "aiTeachPackStageInfo", stage);
                    }
                }
            }
            throw new Fail(400, "关卡不存在");
        });
        r.put("ai/pk/chinese/getAiPersonByAiPackId", c -> J.o(c.state.seed, "aiPerson"));
        r.put("aiChinese/getQuestionContent", c -> {
            JsonObject l = aiLecture(c);
            JsonObject content = J.o(l, "aiContent");
            List<JsonObject> records = J.filter(c.state.list(c.userId(), "aiRecords"), x -> J.s(l, "lectureId").equals(J.s(x, "lectureId")));
            JsonObject last = records.isEmpty() ? null : records.get(records.size() - 1);
            JsonObject lastTalk = last == null ? null : AiStream.lastTurn(c.state, J.s(last, "id"));
            // the guide leads to the reading card; once the learner has the card (from the guide's stream) the guide is done
            if (J.find(c.state.list(c.userId(), "readCards"), "lectureId", J.s(l, "lectureId")) != null) {
                content = J.with(content, "hasIntroGuide", 0, "introCardReceived", 1);
            }
            return J.with(content, "remainingTimes", Math.max(0, J.i(content, "totalTimes") - records.size()),
                    "lastStudyRecordId", last == null ? null : J.i(last, "id"), "lastTalkContent", lastTalk,
                    "unFinish", last != null && (lastTalk == null || !"100".equals(J.s(lastTalk, "progress"))));
        });
        r.put("aiChinese/generateStudyRecordId", c -> {
            aiLecture(c);
            int id = Integer.parseInt(c.state.newId());
            c.state.list(c.userId(), "aiRecords").add(J.obj("id", id, "goodsId", c.str("goodsId"), "lectureId", c.str("lectureId")));
            return id;
        });
        r.put("aiChinese/getTalkContentByStudyRecordId", c -> AiStream.history(c.state, c.need("studyRecordId")));
        r.put("ai/goods/getUserSelectGoodsGroupInfo", c -> J.obj("goodsGroupId", c.integer("goodsGroupId", 0), "assignMode", 0, "itemList", new JsonArray()));
        r.put("ai/goods/getUserSelectGoodsGroupList", c -> new JsonArray());
        r.put("qqaUser/getRankList", c -> {
            // answerNum: the questions of this course each user answered right (their recorded answers)
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonObject u : c.state.users.values()) {
                int n = J.filter(c.state.list(J.s(u, "dkaUserId"), "qaAnswers"), a -> c.str("courseId", "").equals(J.s(a, "courseId")) && J.s(a, "correct").equals("true")).size();
                if (n > 0) ranks.add(J.obj("dkaUserId", J.s(u, "dkaUserId"), "nickName", J.s(u, "nickName"), "avatarUrl", J.s(u, "headImg"), "answerNum", n));
            }
            ranks.sort((a, b) -> J.i(b, "answerNum") - J.i(a, "answerNum"));
            for (int i = 0; i < ranks.size(); i++) ranks.get(i).addProperty("rank", i + 1);
            JsonObject course = c.state.courseById(c.str("courseId"));
            JsonObject me = c.userOrNull();
            JsonObject mine = J.find(ranks, "dkaUserId", c.userId());
            return J.obj("courseName", J.s(course, "goodsName"), "rankList", J.obj("list", c.page(ranks)),
                    "currentRankInfo", mine != null ? mine : J.obj("dkaUserId", c.userId(), "nickName", J.s(me, "nickName"), "avatarUrl", J.s(me, "headImg"), "answerNum", 0, "rank", 0),
                    "medalInfoList", new JsonArray());
        });
        r.put("qqaUser/getQqqPkResult", c -> {
            JsonObject room = qaRoom(c);
            JsonObject me = qaSide(c, J.a(room, "answers"), c.userOrNull(), room);
            JsonObject rival = qaSide(c, J.a(room, "pkAnswers"), J.o(c.state.seed, "qaOpponent"), room);
            int diff = J.i(me, "score") != J.i(rival, "score") ? J.i(me, "score") - J.i(rival, "score") : J.i(rival, "totalCost") - J.i(me, "totalCost");
            return J.obj("winner", diff > 0 ? 1 : diff < 0 ? 0 : 2, "myPkResult", me, "pkUserResult", rival,
                    "qrCodeUrl", J.s(c.state.seed, "h5Base") + "qqa/" + J.s(room, "qqaRoomId"), "qqaPkResultUrl", J.s(c.state.seed, "h5Base") + "qqa/result/" + J.s(room, "qqaRoomId"));
        });
        r.put("qqaUser/getAnswerReview", c -> {
            JsonObject room = qaRoom(c);
            List<JsonObject> qs = QASocket.questions(c.state, room);
            JsonObject q = c.lng("questionId", 0) == 0 ? qs.get(0) : J.find(qs, "questionId", c.str("questionId"));
            if (q == null) throw new Fail(400, "题目不存在");
            int at = qs.indexOf(q);
            JsonObject mine = J.find(J.list(J.a(room, "answers")), "questionId", J.s(q, "questionId"));
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject o : J.list(J.a(q, "options"))) {
                boolean checked = mine != null && J.s(o, "answerKey").equals(J.s(mine, "answerKey"));
                options.add(J.obj("answerKey", J.s(o, "answerKey"), "correct", J.s(o, "answerKey").equals(J.s(q, "correct")), "optionContent", J.s(o, "answerContent"),
                        "userAnswerContent", checked ? J.s(o, "answerContent") : "", "userChecked", checked));
            }
            return J.obj("analyse", J.s(q, "analyse"), "preQuestionId", at == 0 ? 0 : Long.parseLong(J.s(qs.get(at - 1), "questionId")),
                    "nextQuestionId", at + 1 == qs.size() ? 0 : Long.parseLong(J.s(qs.get(at + 1), "questionId")), "optionAnswerList", options,
                    "questionId", Long.parseLong(J.s(q, "questionId")), "questionImageUrl", null, "questionName", J.s(q, "questionName"),
                    "questionSerialNum", at + 1, "questionTotalNum", qs.size(), "questionSetName", J.s(QASocket.set(c.state, room), "questionSetName"),
                    "questionType", J.i(q, "questionType"));
        });
    }

    private static JsonObject qaRoom(Call c) {
        JsonObject room = J.find(c.state.list(c.userId(), "qaRooms"), "qqaRoomId", c.need("qqaRoomId"));
        if (room == null) throw new Fail(400, "房间不存在");
        return room;
    }

    /** One side's result in a room: 10 points a right answer. */
    private static JsonObject qaSide(Call c, JsonArray answers, JsonObject user, JsonObject room) {
        int right = 0;
        int cost = 0;
        for (JsonObject a : J.list(answers)) {
            if (J.s(a, "correct").equals("true")) right++;
            cost += J.i(a, "cost");
        }
        return J.obj("answerCorrectNum", right, "avatarImageUrl", J.s(user, "headImg"), "dkaUserId", J.s(user, "dkaUserId"), "nickName", J.s(user, "nickName"),
                "score", right * 10, "totalScore", QASocket.questions(c.state, room).size() * 10, "totalCost", cost, "totalNum", answers.size());
    }

    private static List<JsonObject> sessions(Call c) {
        return J.list(J.a(c.state.seed, "liveSessions"));
    }

    private static JsonObject session(Call c, String id) {
        JsonObject s = J.find(sessions(c), "sessionId", id);
        if (s == null) throw new Fail(30003, "直播间不存在或已下架");
        return s;
    }

    private static boolean statusMatches(Call c, JsonObject s, String key) {
        int want = c.integer(key, 0);
        return want == 0 || J.i(s, "sessionStatus") == want;
    }

    /** The live/stream lists send and read liveStatus -1 (all), 0 (not started), 1 (live), 2 (ended), 4 (playback). */
    private static boolean streamStatusMatches(Call c, JsonObject s) {
        int want = c.integer("liveStatus", -1);
        return want == -1 || J.i(s, "liveStatus") == want;
    }

    /** A live/stream page: its rows carry sessionStatus in the stream codes. */
    private static Object streamPage(Call c, List<JsonObject> list) {
        JsonObject p = (JsonObject) page(c, list);
        for (JsonElement e : p.getAsJsonArray("records")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("sessionStatus", J.i(row, "liveStatus"));
        }
        return p;
    }

    private static Object page(Call c, List<JsonObject> list) {
        JsonObject u = c.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : c.page(list)) {
            boolean made = u != null && J.find(c.state.list(J.s(u, "dkaUserId"), "liveAppointments"), "sessionId", J.s(s, "sessionId")) != null;
            rows.add(J.with(s, "makeActive", made ? 1 : 0, "canWatchFlag", true));
        }
        return J.obj("records", rows, "total", list.size(), "current", c.integer("pageNum", 1), "size", c.integer("pageSize", 10));
    }

    private static JsonObject appSession(Call c, JsonObject s) {
        return J.obj("sessionId", J.s(s, "sessionId"), "sessionName", J.s(s, "sessionName"), "channelId", J.s(s, "channelId"),
                "sessionStatus", J.i(s, "sessionStatus"), "sessionTime", J.s(s, "planStartTime"), "splashImg", J.s(s, "coverImgUrl"),
                "tryWatch", 0, "mayTime", 0, "smallWindowNum", "1", "sessionText", sessionText(s), "videoId", J.s(s, "videoId"));
    }

    /** The room state the app switches on: live, start time (not started), ended, playback still being made; none for a ready playback. */
    private static String sessionText(JsonObject s) {
        switch (J.i(s, "sessionStatus")) {
            case 10: return "LIVE_START";
            case 20: return "LIVE_START_TIME";
            case 30: return "LIVE_END";
            case 50: return J.i(s, "playBackStatus") == 2 ? null : "LIVE_PLAY_BACK";
            default: return null;
        }
    }

    /** The live room of a live lecture (type 8): its session, with the status in the stream codes. */
    static JsonObject liveLecture(Call c, String sessionId) {
        JsonObject s = session(c, sessionId);
        return J.obj("roomId", J.i(s, "sessionId"), "liveStreamRoomId", J.i(s, "sessionId"), "newLiveStatus", J.i(s, "liveStatus"),
                "liveH5Url", J.s(s, "liveH5Url"), "playUrl", J.s(s, "playUrl"), "startTime", J.s(s, "planStartTime"));
    }

    /** The public half of the key pair whose private half the app holds (comm.environment). */
    private static final String APP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhDB/fPzSXqGogmNxdiUouwXByOxj23vxz9+Bwxy4owB8QnGrE6hcIPnSA2RRoGzlA0eVcQNVkypN0838I7k7T57eZF0UHpXuFN3vylk5wmNZ1xIl8me472/Ic1yLyN6jXIKbn5kj7Sp/fGgy3EcEytjaAXpj2DaQHgCnmRa9ntwIDAQAB";

    private static String encrypt(String text) {
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(APP_PUBLIC_KEY)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            byte[] data = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 117) out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Books (1) or cancels (0) a reminder for a session. */
    private static Object appoint(Call c, String sessionId, int make) {
        JsonObject s = session(c, sessionId);
        List<JsonObject> mine = c.state.list(c.userId(), "liveAppointments");
        mine.remove(J.find(mine, "sessionId", sessionId));
        if (make == 1) mine.add(J.obj("sessionId", sessionId));
        return J.obj("sessionId", sessionId, "makeActive", make, "planStartTime", J.s(s, "planStartTime"));
    }

    /** The AI lecture named by lectureId; the caller must own its course. */
    private static JsonObject aiLecture(Call c) {
        JsonObject l = c.state.lecture(c.need("lectureId"));
        if (l == null) throw new Fail(41011, "课时已下线");
        StudyApi.access(c, c.state.goods(J.s(l, "courseGoodsId")));
        return l;
    }

    /** AI math StudyReportContent of the caller's latest run (of the lesson or of its preview): one dimension a level, with its stars. */
    private static JsonObject mathReport(Call c, List<JsonObject> recs) {
        JsonObject content = J.o(c.state.lecture(c.str("lectureId")), "aiContent");
        JsonObject radar = new JsonObject();
        List<JsonObject> dims = new ArrayList<>();
        int stars = 0;
        for (JsonObject lv : J.list(J.a(content, "contentList"))) {
            JsonObject rec = null;
            for (JsonObject x : recs) if (J.i(x, "studyType") == J.i(lv, "levelType")) rec = x;
            int s = rec == null ? 0 : J.i(rec, "stars");
            stars += s;
            radar.addProperty(J.s(lv, "levelName"), rec == null ? 0 : J.i(rec, "score"));
            dims.add(J.obj("name", J.s(lv, "levelName"), "tag", s >= 2 ? "掌握" : "待加强", "stars", s, "content", J.s(lv, "content")));
        }
        int levels = Math.max(1, dims.size());
        return J.obj("topic_title", J.s(content, "title"), "overall_grade", stars * 3 >= levels * 6 ? "A" : stars * 3 >= levels * 3 ? "B" : "C",
                "radar_chart", radar, "overall_summary", "本次共获得" + stars + "颗星。", "dimensions", dims);
    }

    /** The caller's latest AI study record of a lecture (AI math: the stages the stream settled), as a report. */
    private static Object report(Call c, String kind) {
        String lectureId = c.str("lectureId");
        List<JsonObject> recs = J.filter(c.state.list(c.userId(), "aiMath".equals(kind) ? "aiMathSettled" : "aiRecords"),
                x -> lectureId == null || lectureId.equals(J.s(x, "lectureId")));
        if (recs.isEmpty()) throw new Fail(102, "暂无学习报告");
        JsonObject last = recs.get(recs.size() - 1);
        return J.obj("id", J.i(last, "id"), "dkaUserId", Long.parseLong(c.userId()), "goodsId", J.i(last, "goodsId"), "lectureId", J.i(last, "lectureId"),
                "studyType", J.i(last, "studyType"), "sortIndex", c.integer("sortIndex", 0),
                "content", !kind.startsWith("aiMath") ? "本次学习获得" + J.i(last, "stars") + "颗星，得分" + J.i(last, "score")
                        : mathReport(c, recs).toString(),
                "qrCodeUrl", J.s(GoodsApi.share(c, kind, J.s(last, "id")), "url"));
    }
}
