// Part of the backend server stand-in: what learners write (study notes, course evaluations, quiz answers) and teachers' comments on answers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Handler;

/** study/note/*, course/evaluation/*, study/paper/*, study/comment/*. Notes and evaluations are public once published; answers are the user's. */
final class NoteApi {
    private NoteApi() {
    }

    static void register(Map<String, Handler> r) {
        r.put("study/note/v1/pub", c -> {
            JsonObject u = c.user();
            String text = c.need("noteContent");
            if (text.length() < 8) throw new Fail(400, "学习笔记的字数不能少于8个字");
            JsonObject l = c.state.lecture(c.need("lectureId"));
            if (l == null) throw new Fail(41011, "课时已下线");
            JsonArray pics = new JsonArray();
            if (c.str("pictureUrls") != null) for (String p : c.str("pictureUrls").split("\\|")) pics.add(p);
            c.state.notes.add(0, J.obj("noteId", Long.parseLong(c.state.newId()), "dkaUserId", J.s(u, "dkaUserId"), "goodsId", c.str("goodsId"),
                    "courseId", J.s(l, "courseId"), "lectureId", J.s(l, "lectureId"), "noteContent", text, "pictureUrlList", pics,
                    "pubTime", now(), "examineStatus", 1, "upvoters", new JsonArray(), "forwardNum", 0));
            return true;
        });
        r.put("study/note/v1/list", c -> {
            List<JsonObject> list = J.filter(c.state.notes, n -> J.i(n, "examineStatus") == 1
                    && (c.str("lectureId") == null ? c.str("courseId", "").equals(J.s(n, "courseId")) : c.str("lectureId").equals(J.s(n, "lectureId"))));
            if (c.integer("order", 0) == 1) list.sort((a, b) -> J.a(b, "upvoters").size() - J.a(a, "upvoters").size());
            return J.obj("list", noteBeans(c, c.page(list)), "total", list.size(), "size", c.integer("pageSize", 10));
        });
        r.put("study/note/v1/owner/list", c -> mine(c, c.state.notes));
        r.put("study/note/v1/upvote", c -> upvote(c, c.state.notes));
        r.put("study/note/v1/forward", c -> forward(c, c.state.notes));
        r.put("study/note/v1/share", c -> {
            JsonObject n = find(c.state.notes, c.need("noteId"));
            JsonObject author = c.state.user(J.s(n, "dkaUserId"));
            JsonObject l = c.state.lecture(J.s(n, "lectureId"));
            JsonObject g = c.state.goods(J.s(n, "goodsId"));
            return J.obj("avatarUrl", J.s(author, "headImg"), "nickName", J.s(author, "nickName"), "noteContent", J.s(n, "noteContent"),
                    "noteImgUrls", J.a(n, "pictureUrlList"), "lectureName", J.s(l, "lectureName"), "courseName", J.s(l, "courseName"),
                    "courseCoverUrl", J.s(c.state.goods(J.s(l, "courseGoodsId")), "coverUrl"), "goodsName", J.s(g, "goodsName"),
                    "goodsCoverUrl", J.s(g, "coverUrl"), "qrCodeUrl", J.s(GoodsApi.share(c, "note", J.s(n, "noteId")), "url"),
                    "fixedCopy1", "我在学习", "fixedCopy2", "扫码一起学");
        });
        r.put("course/evaluation/v1/list/all/label", c -> J.a(c.state.seed, "evaluationLabels"));
        r.put("course/evaluation/v1/pub", c -> {
            JsonObject u = c.user();
            JsonObject g = c.state.needGoods(c.need("goodsId"));
            String text = c.need("noteContent");
            if (text.length() < 8) throw new Fail(400, "评价内容不能少于8个字");
            if (c.state.record(J.s(u, "dkaUserId"), J.s(g, "goodsId")) == null && !c.state.owns(J.s(u, "dkaUserId"), J.s(g, "goodsId"))) {
                throw new Fail(406, "购买课程后才能评价");
            }
            JsonArray labels = new JsonArray();
            for (String id : c.str("labelIds", "").split("\\|")) {
                JsonObject label = J.find(J.list(J.a(c.state.seed, "evaluationLabels")), "labelId", id.trim());
                if (label != null) labels.add(J.s(label, "labelName"));
            }
            String id = c.state.newId();
            c.state.evaluations.add(0, J.obj("noteId", Long.parseLong(id), "dkaUserId", J.s(u, "dkaUserId"), "goodsId", J.s(g, "goodsId"),
                    "courseId", J.s(g, "courseId"), "noteContent", text, "labelNameList", labels, "pubTime", now(), "examineStatus", 1,
                    "upvoters", new JsonArray(), "forwardNum", 0, "pictureUrlList", new JsonArray()));
            return id;
        });
        r.put("course/evaluation/v1/list", c -> {
            List<JsonObject> list = J.filter(c.state.evaluations, e -> J.i(e, "examineStatus") == 1 && c.need("goodsId").equals(J.s(e, "goodsId")));
            if (c.integer("order", 0) == 1) list.sort((a, b) -> J.a(b, "upvoters").size() - J.a(a, "upvoters").size());
            return J.obj("list", noteBeans(c, c.page(list)), "total", list.size(), "size", c.integer("pageSize", 10));
        });
        r.put("course/evaluation/v1/owner/list", c -> mine(c, c.state.evaluations));
        r.put("course/evaluation/v1/upvote", c -> String.valueOf(upvote(c, c.state.evaluations)));
        r.put("course/evaluation/v1/forward", c -> forward(c, c.state.evaluations));
        r.put("course/evaluation/v1/share", c -> {
            JsonObject e = find(c.state.evaluations, c.need("noteId"));
            JsonObject author = c.state.user(J.s(e, "dkaUserId"));
            JsonObject g = c.state.goods(J.s(e, "goodsId"));
            return J.obj("avatarUrl", J.s(author, "headImg"), "nickName", J.s(author, "nickName"), "noteContent", J.s(e, "noteContent"),
                    "courseName", J.s(g, "goodsName"), "courseCoverUrl", J.s(g, "coverUrl"), "goodsName", J.s(g, "goodsName"),
                    "goodsCoverUrl", J.s(g, "coverUrl"), "lectureName", "", "qrCodeUrl", J.s(GoodsApi.share(c, "evaluation", J.s(e, "noteId")), "url"),
                    "fixedCopy1", "我的课程评价", "fixedCopy2", "扫码查看课程");
        });
        r.put("study/paper/selectPaper", NoteApi::paper);
        r.put("study/paper/addOrUpdAnswer", c -> {
            JsonObject paper = paperOf(c);
            JsonObject ctl = control(c, paper, true);
            String qid = c.need("questionId");
            if (J.find(J.list(J.a(paper, "questions")), "questionId", qid) == null) throw new Fail(400, "题目不存在");
            JsonArray answers = ctl.getAsJsonArray("answers");
            JsonObject old = J.find(J.list(answers), "questionId", qid);
            if (old != null) answers.remove(old);
            answers.add(J.obj("questionId", qid, "answerType", c.integer("type", 3), "answerContent", c.str("content"),
                    "resourceUrls", c.str("resourceUrls"), "duration", c.lng("duration", 0), "status", c.integer("status", 1)));
            return J.obj("studyPaperControlId", J.s(ctl, "studyPaperControlId"));
        });
        r.put("study/paper/addOrUpdControl", c -> {
            JsonObject ctl = control(c, paperOf(c), true);
            if (c.integer("status", 1) == 1) {
                ctl.addProperty("answerStatus", 1);
                ctl.addProperty("submitTime", now());
            }
            return J.obj("studyPaperControlId", J.s(ctl, "studyPaperControlId"));
        });
        r.put("study/paper/answer/share", c -> J.obj("url", J.s(GoodsApi.share(c, "answer", c.need("paperId")), "url")));
        r.put("study/comment/detail", c -> {
            JsonObject ctl = J.find(c.state.list(c.userId(), "paperControls"), "studyPaperControlId", c.need("studyPaperControlId"));
            if (ctl == null) throw new Fail(400, "作答记录不存在");
            return commentBean(c, ctl);
        });
        r.put("study/comment/goods", c -> {
            List<JsonObject> mine = J.filter(c.state.list(c.userId(), "paperControls"), p -> c.need("goodsId").equals(J.s(p, "goodsId")) && p.has("comment"));
            int fresh = J.filter(mine, p -> J.i(J.o(p, "comment"), "read") == 0).size();
            return J.obj("hasComment", mine.isEmpty() ? 0 : 1, "newCommentNum", fresh);
        });
        r.put("study/comment/goods/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : c.state.list(c.userId(), "paperControls")) {
                if (!c.need("goodsId").equals(J.s(p, "goodsId")) || !p.has("comment")) continue;
                JsonObject cm = J.o(p, "comment");
                list.add(J.obj("studyPaperControlId", J.s(p, "studyPaperControlId"), "studyPaperCommentId", J.s(cm, "id"),
                        "commentContent", J.s(cm, "content"), "commentTime", J.s(cm, "time"), "score", J.i(cm, "score"),
                        "lectureId", J.s(p, "lectureId"), "lectureName", J.s(c.state.lecture(J.s(p, "lectureId")), "lectureName"),
                        "newFlag", J.i(cm, "read") == 0 ? 1 : 0, "sourceUrls", new JsonArray()));
            }
            return J.obj("list", c.page(list), "total", list.size());
        });
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static JsonObject find(List<JsonObject> l, String id) {
        JsonObject o = J.find(l, "noteId", id);
        if (o == null) throw new Fail(400, "内容不存在");
        return o;
    }

    /** Public note/evaluation rows, with the author and whether the caller upvoted each. */
    static List<JsonObject> noteBeans(Call c, List<JsonObject> list) {
        JsonObject me = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : list) {
            JsonObject author = c.state.user(J.s(n, "dkaUserId"));
            JsonObject o = J.with(n, "nickName", J.s(author, "nickName"), "headImg", J.s(author, "headImg"),
                    "upvoteNum", J.a(n, "upvoters").size(), "hasUpvote", me != null && J.a(n, "upvoters").toString().contains("\"" + J.s(me, "dkaUserId") + "\"") ? 1 : 0);
            o.remove("upvoters");
            out.add(o);
        }
        return out;
    }

    /** The caller's own notes/evaluations, filtered by examineStatus (0 all). */
    private static Object mine(Call c, List<JsonObject> all) {
        String uid = c.userId();
        int status = c.integer("examineStatus", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : J.filter(all, n -> uid.equals(J.s(n, "dkaUserId")) && (status == 0 || J.i(n, "examineStatus") == status))) {
            JsonObject l = c.state.lecture(J.s(n, "lectureId"));
            JsonObject g = c.state.goods(J.s(n, "goodsId"));
            JsonObject course = l != null ? c.state.goods(J.s(l, "courseGoodsId")) : g;
            String[] desc = {"", "已发布", "待审核", "不通过"};
            list.add(J.with(noteBeans(c, List.of(n)).get(0), "lectureName", J.s(l, "lectureName"), "courseName", J.s(course, "goodsName"),
                    "courseCoverUrl", J.s(course, "coverUrl"), "goodsName", J.s(g, "goodsName"), "goodsCoverUrl", J.s(g, "coverUrl"),
                    "examineStatusDesc", desc[Math.min(3, J.i(n, "examineStatus"))], "auditFailReason", J.s(n, "auditFailReason")));
        }
        return J.obj("list", c.page(list), "total", list.size(), "size", c.integer("pageSize", 10));
    }

    /** type 1 upvotes, 0 takes the upvote back. */
    private static boolean upvote(Call c, List<JsonObject> all) {
        JsonObject n = find(all, c.need("noteId"));
        String uid = c.userId();
        JsonArray ups = J.a(n, "upvoters");
        ups.remove(new com.google.gson.JsonPrimitive(uid));
        if (c.integer("type", 1) == 1) ups.add(uid);
        n.add("upvoters", ups);
        return true;
    }

    private static boolean forward(Call c, List<JsonObject> all) {
        JsonObject n = find(all, c.need("noteId"));
        n.addProperty("forwardNum", J.i(n, "forwardNum") + 1);
        return true;
    }

    // ---- quizzes ----

    private static JsonObject paperOf(Call c) {
        String paperId = c.str("paperId");
        if (paperId == null) paperId = J.s(c.state.lecture(c.need("lectureId")), "paperId");
        JsonObject paper = J.find(J.list(J.a(c.state.seed, "papers")), "paperId", paperId);
        if (paper == null) throw new Fail(400, "本课时没有作业");
        return paper;
    }

    /** The caller's answer sheet for a paper in a lecture (made on first answer). */
    private static JsonObject control(Call c, JsonObject paper, boolean create) {
        List<JsonObject> all = c.state.list(c.userId(), "paperControls");
        String lectureId = c.str("lectureId");
        for (JsonObject p : all) if (J.s(paper, "paperId").equals(J.s(p, "paperId")) && (lectureId == null || lectureId.equals(J.s(p, "lectureId")))) return p;
        if (!create) return null;
        JsonObject p = J.obj("studyPaperControlId", c.state.newId(), "paperId", J.s(paper, "paperId"), "lectureId", lectureId,
                "goodsId", c.str("goodsId"), "courseId", c.str("courseId"), "goodsPackageId", c.str("goodsPackageId"),
                "studyRecordId", c.str("studyRecordId"), "answerStatus", 0, "answers", new JsonArray());
        all.add(p);
        return p;
    }

    static String paperControlId(Call c, String paperId) {
        JsonObject u = c.userOrNull();
        if (u == null || paperId == null) return null;
        JsonObject p = J.find(c.state.list(J.s(u, "dkaUserId"), "paperControls"), "paperId", paperId);
        return J.s(p, "studyPaperControlId");
    }

    private static Object paper(Call c) {
        JsonObject paper = paperOf(c);
        JsonObject ctl = control(c, paper, false);
        JsonObject l = c.state.lecture(c.str("lectureId"));
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : J.list(J.a(paper, "questions"))) {
            JsonObject a = ctl == null ? null : J.find(J.list(J.a(ctl, "answers")), "questionId", J.s(q, "questionId"));
            JsonObject out = q.deepCopy();
            out.addProperty("answerStatus", a == null ? 0 : 1);
            out.addProperty("hasCommented", ctl != null && ctl.has("comment") ? 1 : 0);
            if (a != null) {
                out.addProperty("answerType", J.i(a, "answerType"));
                out.addProperty("answerContent", J.s(a, "answerContent"));
                JsonArray details = new JsonArray();
                if (J.s(a, "resourceUrls") != null) for (String u : J.s(a, "resourceUrls").split(",")) details.add(J.obj("url", u, "duration", J.i(a, "duration")));
                out.add("answerDetails", details);
            }
            questions.add(out);
        }
        return J.obj("paperId", J.s(paper, "paperId"), "paperName", J.s(paper, "paperName"), "opName", J.s(paper, "opName"),
                "lectureName", J.s(l, "lectureName"), "goodsCoverUrl", J.s(c.state.goods(c.str("goodsId")), "coverUrl"),
                "studyPaperControlId", ctl == null ? null : J.s(ctl, "studyPaperControlId"), "answerStatus", ctl == null ? 0 : J.i(ctl, "answerStatus"),
                "status", ctl == null ? 0 : J.i(ctl, "answerStatus"), "questionViewList", J.obj("list", questions));
    }

    private static JsonObject commentBean(Call c, JsonObject ctl) {
        JsonObject cm = J.o(ctl, "comment");
        if (ctl.has("comment")) cm.addProperty("read", 1);
        JsonObject l = c.state.lecture(J.s(ctl, "lectureId"));
        return J.obj("studyPaperControlId", J.s(ctl, "studyPaperControlId"), "studyPaperCommentId", J.s(cm, "id"),
                "commentStatus", ctl.has("comment") ? 1 : 0, "commentContent", J.s(cm, "content"), "score", J.i(cm, "score"),
                "commentTime", J.s(cm, "time"), "courseId", J.s(ctl, "courseId"), "goodsId", J.s(ctl, "goodsId"),
                "goodsPackageId", J.s(ctl, "goodsPackageId"), "studyRecordId", J.s(ctl, "studyRecordId"), "lectureId", J.s(ctl, "lectureId"),
                "lectureName", J.s(l, "lectureName"), "studentHeadImg", J.s(c.user(), "headImg"), "type", J.i(cm, "type"), "studentView", 1,
                "sourceUrls", J.a(cm, "sourceUrls"), "durationStr", cm.has("duration") ? String.format("%02d:%02d", J.i(cm, "duration") / 60, J.i(cm, "duration") % 60) : null);
    }

    /** A teacher's written comment (type 3; 2 is a voice comment) on a submitted answer sheet (what the teaching back office does). */
    static void comment(State s, String controlId, String content, int score) {
        sheet(s, controlId).add("comment", J.obj("id", s.newId(), "content", content, "score", score, "time", now(), "read", 0, "type", 3));
    }

    /**
     * A teacher's voice comment (type 2) on a submitted answer sheet: a silent recording of this many seconds, a WAV as the app's
     * recorder writes (16 kHz, 16-bit mono), stored on OSS; the comment carries its address and length.
     */
    static void voiceComment(State s, String controlId, String ossRoot, int seconds, int score) {
        JsonObject sheet = sheet(s, controlId);
        int size = seconds * 32000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII)).putInt(size);
        String id = s.newId(), key = "comment/" + id + ".wav";
        s.ossObjects.put(key, wav.array());
        sheet.add("comment", J.obj("id", id, "content", "", "score", score, "time", now(), "read", 0, "type", 2,
                "sourceUrls", J.tree(List.of(ossRoot + key)), "duration", seconds));
    }

    private static JsonObject sheet(State s, String controlId) {
        for (String uid : s.users.keySet()) {
            JsonObject p = J.find(s.list(uid, "paperControls"), "studyPaperControlId", controlId);
            if (p != null) return p;
        }
        throw new IllegalArgumentException("no answer sheet " + controlId);
    }
}
