// Stand-in for the AI stream host (SSE lessons: Chinese reading, math, "big Chinese") and its summary path, served under /ai/ of the same server.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The lessons' teacher: it walks the lesson content the request carries (the article's questions, the course's steps),
 * checks the learner's answer against the expected reply, and streams its turns as server-sent events. The talk of each
 * session is kept, so the reading summary is computed from it.
 */
final class AiStream {
    private AiStream() {
    }

    static void serve(HttpExchange ex, String path, String body, State state) throws IOException {
        JsonObject req = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        if (path.equals("/AI_READ/summary")) {
            byte[] out;
            synchronized (state) {
                out = StandInServer.GSON.toJson(J.obj("code", 200, "success", true, "msg", "成功", "data", summary(state, req))).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        List<String> events = new ArrayList<>();
        synchronized (state) {
            switch (path) {
                case "/AI_READ/startchat":
                case "/AI_READ/intensive_reading":
                    reading(state, req, path.endsWith("startchat"), events);
                    break;
                case "/aimath/stream":
                    math(state, req, events);
                    break;
                case "/aichinese/stream":
                    chinese(state, req, events);
                    break;
                default:
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream;charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String e : events) {
                os.write(("data: " + e + "\n\n").getBytes(StandardCharsets.UTF_8));
                os.flush();
            }
        }
    }

    private static List<JsonObject> talk(State s, String session) {
        return s.list("ai-talk", session == null ? "" : session);
    }

    /**
     * Reading lesson. startchat runs the guide (see guide). intensive_reading runs the record's
     * session: "$init$" asks whether the article was read (progress 101), the reply leads on stage (102) or to reading
     * first (103); the class's opening then gets the article's first question (progress "question-sub", the app's
     * page), and each answer is checked against the question's reply until the last, which ends the lesson (100) with
     * its stars (rating).
     */
    private static void reading(State s, JsonObject req, boolean start, List<String> events) {
        List<JsonObject> talk = talk(s, J.s(req, "session_id"));
        List<JsonObject> questions = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        List<JsonObject> articleQuestions = J.list(J.a(J.o(req, "article"), "questions"));
        for (int p = 0; p < articleQuestions.size(); p++) {
            List<JsonObject> subs = J.list(J.a(articleQuestions.get(p), "subQuestionList"));
            for (int q = 0; q < subs.size(); q++) pages.add((p + 1) + "-" + (q + 1));
            questions.addAll(subs);
        }
        int asked = (int) talk.stream().filter(t -> "assistant".equals(J.s(t, "role")) && t.has("question")).count();
        String prompt = J.s(req, "prompt") == null ? "" : J.s(req, "prompt");
        String name = J.s(J.o(req, "user_info"), "name") == null ? "同学" : J.s(J.o(req, "user_info"), "name");
        JsonObject last = lastTurn(s, J.s(req, "session_id"));
        String stage = last == null ? "" : J.s(last, "progress");
        StringBuilder say = new StringBuilder();
        String progress = null;
        if (start) {
            guide(s, req, name, prompt, events);
            return;
        } else if (prompt.equals("$init$") || last == null) {
            talk.clear();
            say.append("你好，").append(name).append("！今天我们要读：《").append(J.s(J.o(req, "article"), "title")).append("》。你读过这个故事了吗？");
            progress = "101";
        } else if ("101".equals(stage) || "103".equals(stage)) {
            talk.add(J.obj("role", "user", "content", prompt));
            boolean read = !prompt.contains("没");
            say.append(read ? "太好了！准备好就上台吧。" : "没关系，可以先去读一读，等准备好了再回来找我～");
            progress = read ? "102" : "103";
        } else if (asked == 0) {
            talk.add(J.obj("role", "user", "content", prompt));
            say.append("我们开始吧！");
        } else {
            talk.add(J.obj("role", "user", "content", prompt));
            JsonObject q = questions.get(Math.min(asked, questions.size()) - 1);
            boolean right = overlap(prompt, J.s(q, "reply")) >= 0.5;
            talk.get(talk.size() - 1).addProperty("right", right);
            say.append(right ? "回答得很好！" : "再想想，参考答案是：" + J.s(q, "reply") + "。");
        }
        boolean asking = !start && progress == null;
        boolean more = asking && asked < questions.size();
        String rating = null;
        if (more) {
            say.append(J.s(questions.get(asked), "content"));
            progress = pages.get(asked);
        } else if (asking) {
            say.append("这篇文章我们就读完了，你真棒！");
            progress = "100";
            rating = String.valueOf(stars(talk));
        }
        JsonObject turn = J.obj("role", "assistant", "content", say.toString());
        if (more) turn.addProperty("question", asked);
        if (progress != null) turn.addProperty("progress", progress);
        if (rating != null) turn.addProperty("rating", rating);
        talk.add(turn);
        for (String part : chunks(say.toString())) {
            events.add(J.obj("node_name", "teacher", "message", J.obj("content", part, "role", "assistant", "isEnd", "false")).toString());
        }
        events.add(J.obj("node_name", "teacher", "message", J.obj("content", "", "role", "assistant", "isEnd", "true")).toString());
        if (progress != null) events.add(J.obj("node_name", "progress", "message", J.obj("content", progress, "role", "assistant", "isEnd", "true")).toString());
        if (rating != null) events.add(J.obj("node_name", "rating", "message", J.obj("content", rating, "role", "assistant", "isEnd", "true")).toString());
    }

    /**
     * The guide before a reading (startchat): its opening walks the book of book_meta step by step (progress 1 to 4: the greeting,
     * the book, its author, its introduction) up to the reading card (5); asked for the card, it hands the lecture's card
     * (book_card) and remembers that the learner has it.
     */
    private static void guide(State s, JsonObject req, String name, String prompt, List<String> events) {
        JsonObject book = J.o(req, "book_meta");
        List<String> steps = new ArrayList<>();
        String card = null;
        if (prompt.equals("领取读书卡")) {
            card = J.s(J.o(s.lecture(J.s(req, "lecture_id")), "aiContent"), "aiReadCardContent");
            steps.add("这是《" + J.s(book, "bookName") + "》的读书卡，读的时候想一想卡上的问题。");
            s.list(J.s(req, "user_id"), "readCards").add(J.obj("lectureId", J.s(req, "lecture_id")));
        } else {
            talk(s, J.s(req, "session_id")).clear();
            steps.add("你好，" + name + "！");
            steps.add("今天我们一起读《" + J.s(book, "bookName") + "》。");
            steps.add("它的作者是" + J.s(book, "author") + "。");
            steps.add(J.s(book, "introduction") == null ? "" : J.s(book, "introduction"));
            steps.add("读之前，先领取你的读书卡吧！");
        }
        for (int i = 0; i < steps.size(); i++) {
            talk(s, J.s(req, "session_id")).add(J.obj("role", "assistant", "content", steps.get(i)));
            for (String part : chunks(steps.get(i))) {
                events.add(J.obj("node_name", "teacher", "message", J.obj("content", part, "role", "assistant", "isEnd", "false")).toString());
            }
            if (card == null) events.add(J.obj("node_name", "progress", "message", J.obj("content", String.valueOf(i + 1), "role", "assistant", "isEnd", "true")).toString());
        }
        events.add(J.obj("node_name", "teacher", "message", J.obj("content", "", "role", "assistant", "isEnd", "true")).toString());
        if (card != null) events.add(J.obj("node_name", "book_card", "message", J.obj("content", card, "role", "assistant", "isEnd", "true")).toString());
    }

    /** Stars (0 to 3) of a session: the share of the judged answers that were right. */
    private static int stars(List<JsonObject> talk) {
        List<JsonObject> answers = J.filter(talk, t -> t.has("right"));
        long right = answers.stream().filter(t -> t.get("right").getAsBoolean()).count();
        return answers.isEmpty() ? 0 : (int) Math.round(3.0 * right / answers.size());
    }

    /**
     * Math lesson: in team-up the teacher greets the class; in a stage (level_id) a new session opens the level's problem on the
     * whiteboard, and each later user_text is the learner's answer, checked against the level's answer; the second answer settles
     * the stage (settlement and settle_chats, stars from the right answers).
     */
    private static void math(State s, JsonObject req, List<String> events) {
        List<JsonObject> talk = talk(s, J.s(req, "session_id"));
        String name = J.s(J.o(req, "user_info"), "name");
        JsonObject content = J.o(s.lecture(J.s(req, "lecture_id")), "aiContent");
        String level = J.s(req, "level_id");
        JsonObject lv = null;
        for (JsonObject x : J.list(J.a(content, "contentList"))) if (String.valueOf(J.i(x, "levelType")).equals(level)) lv = x;
        String said = J.s(req, "user_text");
        // the teacher of room_config (the one the learner chose) names itself
        String teacher = "我是" + J.s(J.o(req, "room_config"), "name") + "。";
        if (lv == null) {
            String say = (name == null || name.isEmpty() ? "同学" : name) + "，欢迎来到AI数学课！" + teacher + "今天我们学习《" + J.s(content, "title") + "》。";
            talk.add(J.obj("role", "assistant", "content", say));
            for (String part : chunks(say)) events.add(J.obj("type", "teacher_stream", "content", part).toString());
            events.add(J.obj("type", "student_1", "content", "老师好！").toString());
            events.add(J.obj("type", "button_text", "content", "开始学习").toString());
        } else if (talk.isEmpty()) {
            String say = teacher + "第" + level + "关「" + J.s(lv, "levelName") + "」：" + J.s(lv, "content") + "请说出你的答案。";
            talk.add(J.obj("role", "assistant", "content", say));
            events.add(J.obj("type", "whiteboard_update", "content", J.obj("text", J.s(lv, "content"), "type", "highlight",
                    "key", List.of(J.s(lv, "answer")), "tips", J.s(lv, "levelName")).toString()).toString());
            for (String part : chunks(say)) events.add(J.obj("type", "teacher_stream", "content", part).toString());
            events.add(J.obj("type", "button_text", "content", "点击说话").toString());
        } else {
            boolean right = said != null && said.contains(J.s(lv, "answer"));
            talk.add(J.obj("role", "user", "content", said == null ? "" : said, "right", right));
            List<JsonObject> answers = J.filter(talk, t -> "user".equals(J.s(t, "role")));
            int rights = J.filter(answers, t -> t.get("right").getAsBoolean()).size();
            String say = right ? "答对了，答案就是" + J.s(lv, "answer") + "！" : "再想一想，" + J.s(lv, "content");
            talk.add(J.obj("role", "assistant", "content", say));
            for (String part : chunks(say)) events.add(J.obj("type", "teacher_stream", "content", part).toString());
            if (answers.size() >= 2) {
                int stars = Math.min(3, rights + 1);
                // the stage settled, for the lesson's report (whether or not the app's save of it came in first)
                s.list(J.s(J.o(req, "user_info"), "user_id"), "aiMathSettled").add(J.obj("id", s.newId(), "goodsId", J.s(req, "goods_id"),
                        "lectureId", J.s(req, "lecture_id"), "stars", stars, "score", rights * 5, "studyType", Integer.parseInt(level)));
                events.add(J.obj("type", "settlement", "content", J.obj("score", rights * 5, "level_id", level, "interaction_turns", answers.size(),
                        "weak_tasks", rights == answers.size() ? List.of() : List.of(J.s(lv, "levelName")), "stars", stars, "is_perfect", rights == answers.size(),
                        "timestamp", System.currentTimeMillis()).toString()).toString());
                events.add(J.obj("type", "button_text", "content", "下一关").toString());
                events.add(J.obj("type", "settle_chats", "content", J.obj("score", rights * 5, "stars", stars,
                        "teacher_speech", "本关答对" + rights + "题，获得" + stars + "颗星！", "classmate_chats", List.of("你真棒！")).toString()).toString());
            }
        }
        events.add(J.obj("type", "结束", "content", "").toString());
    }

    /**
     * Big-Chinese lesson: "init" opens the stage (the teacher greets the learner by the nickname in user_info and names the
     * course of course_info, its stages (stageNames, "、" between them) and the stage of level_config); each later query is the
     * learner's words in the next step, judged against the step's reference words and answered stage name by stage name.
     */
    private static void chinese(State s, JsonObject req, List<String> events) {
        List<JsonObject> talk = talk(s, J.s(req, "session_id"));
        String said = J.s(req, "query");
        JsonObject course = J.o(req, "course_info");
        String names = J.s(course, "stageNames") == null ? "" : J.s(course, "stageNames");
        List<String> steps = names.isEmpty() ? List.of() : List.of(names.split("、"));
        String name = J.s(J.o(req, "user_info"), "name");
        String say;
        boolean opening = said == null || said.isEmpty() || said.equals("init");
        if (opening) {
            talk.clear();
            // the learner's session of this lecture, for the report
            JsonObject user = J.o(req, "user_info");
            s.list(J.s(user, "user_id"), "bigChinese").add(J.obj("id", s.newId(), "session_id", J.s(req, "session_id"), "goods_id", J.s(req, "goods_id"),
                    "lecture_id", J.s(req, "lecture_id"), "name", J.s(course, "name"), "stageNames", names, "level", J.s(J.o(req, "level_config"), "name"),
                    "learner", name, "references", J.s(J.o(req, "level_config"), "param")));
            say = (name == null || name.isEmpty() ? "同学" : name) + "，你好！今天我们学习《" + J.s(course, "name") + "》：" + J.s(course, "description")
                    + "这一关是「" + J.s(J.o(req, "level_config"), "name") + "」，有" + steps.size() + "个环节：" + names + "。准备好了就告诉老师。";
        } else {
            // judged as the reading host does, against the step's reference words
            String ref = reference(J.s(J.o(req, "level_config"), "param"), (int) talk.stream().filter(t -> "user".equals(J.s(t, "role"))).count());
            boolean right = overlap(said, ref) >= 0.5;
            talk.add(J.obj("role", "user", "content", said, "right", right));
            int step = (int) talk.stream().filter(t -> "user".equals(J.s(t, "role"))).count();
            say = "你说的是“" + said + "”。" + (right ? "回答得很好！" : "再想想，参考答案是：" + ref + "。")
                    + (step < steps.size() ? "我们进入下一个环节：" + steps.get(step) + "。" : "这一关就到这里。");
        }
        talk.add(J.obj("role", "assistant", "content", say));
        for (String part : chunks(say)) events.add(J.obj("type", "teacher_stream", "content", part).toString());
        if (opening) {
            events.add(J.obj("type", "student_1", "content", "老师好！").toString());
            events.add(J.obj("type", "button_text", "content", "老师，我准备好了。").toString());
        }
        events.add(J.obj("type", "结束", "content", "").toString());
    }

    /** The reference words of a big-Chinese stage's step: the stage's param holds them step by step, "|" between them. */
    private static String reference(String param, int step) {
        String[] refs = param == null || param.isEmpty() ? new String[0] : param.split("\\|");
        return step < refs.length ? refs[step] : "";
    }

    /**
     * StudyReportContent of a big-Chinese session: one dimension per step of its stage, with the learner's words in that step,
     * mastered (3 stars) where they were right, else to be worked on (0 stars) with the reference words.
     */
    static JsonObject chineseReport(State s, JsonObject session) {
        List<JsonObject> said = J.filter(talk(s, J.s(session, "session_id")), t -> "user".equals(J.s(t, "role")));
        String names = J.s(session, "stageNames");
        String[] steps = names.isEmpty() ? new String[0] : names.split("、");
        JsonObject radar = new JsonObject();
        List<JsonObject> dims = new ArrayList<>();
        int stars = 0;
        int right = 0;
        for (int i = 0; i < steps.length; i++) {
            String words = i < said.size() ? J.s(said.get(i), "content") : null;
            boolean ok = words != null && said.get(i).get("right").getAsBoolean();
            int st = ok ? 3 : 0;
            stars += st;
            if (ok) right++;
            radar.addProperty(steps[i], st * 3);
            dims.add(J.obj("name", steps[i], "tag", ok ? "掌握" : "待加强", "stars", st,
                    "content", (words == null ? "这个环节还没有回答。" : "你说：“" + words + "”")
                            + (ok ? "" : "参考答案：" + reference(J.s(session, "references"), i))));
        }
        int answered = Math.min(said.size(), steps.length);
        return J.obj("topic_title", J.s(session, "name"), "overall_grade", right == steps.length ? "A" : right * 2 >= steps.length ? "B" : "C",
                "radar_chart", radar, "overall_summary", (J.s(session, "learner") == null ? "同学" : J.s(session, "learner")) + "在「" + J.s(session, "level")
                        + "」的" + steps.length + "个环节中回答了" + answered + "个，答对" + right + "个，共获得" + stars + "颗星。", "dimensions", dims);
    }

    /** CRSummaryBean of a reading session: how many answers were right, its stars, and the lengths of the article and the talk. */
    private static JsonObject summary(State s, JsonObject req) {
        List<JsonObject> talk = talk(s, J.s(req, "session_id"));
        List<JsonObject> answers = J.filter(talk, t -> t.has("right"));
        long right = answers.stream().filter(t -> t.get("right").getAsBoolean()).count();
        List<String> highlights = new ArrayList<>();
        for (JsonObject a : answers) if (a.get("right").getAsBoolean()) highlights.add(J.s(a, "content"));
        String text = J.s(J.o(req, "article"), "text");
        return J.obj("summary", "本次共回答" + answers.size() + "个问题，答对" + right + "个。", "message", "继续加油！", "rating", String.valueOf(stars(talk)),
                "highlights", highlights, "len_article", text == null ? 0 : text.length(), "len_history", talk.size());
    }

    /** Share of the expected reply's characters found in the answer. */
    private static double overlap(String answer, String reply) {
        if (reply == null || reply.isEmpty()) return answer.isEmpty() ? 0 : 1;
        int hit = 0;
        for (char ch : reply.toCharArray()) if (answer.indexOf(ch) >= 0) hit++;
        return hit / (double) reply.length();
    }

    private static List<String> chunks(String text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < text.length(); i += 8) out.add(text.substring(i, Math.min(text.length(), i + 8)));
        return out;
    }

    /** The last teacher turn of a session as CRDetailLastTalkEntity, or null before the first. */
    static JsonObject lastTurn(State s, String session) {
        List<JsonObject> turns = J.filter(talk(s, session), t -> "assistant".equals(J.s(t, "role")));
        if (turns.isEmpty()) return null;
        JsonObject t = turns.get(turns.size() - 1);
        return J.obj("role", "assistant", "content", J.s(t, "content"), "progress", J.s(t, "progress") == null ? "" : J.s(t, "progress"),
                "rating", J.s(t, "rating") == null ? "" : J.s(t, "rating"));
    }

    /** The talk of a session as CRHistoryEntity rows (for the main server's history path). */
    static List<JsonObject> history(State s, String session) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : talk(s, session)) {
            // each turn with its progress (a finished reading's summary: 100) and rating
            out.add(J.obj("role", J.s(t, "role"), "content", J.s(t, "content"), "progress", J.s(t, "progress") == null ? "" : J.s(t, "progress"),
                    "rating", J.s(t, "rating") == null ? "" : J.s(t, "rating")));
        }
        return out;
    }
}
