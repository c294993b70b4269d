// Stand-in for the quick-answer PK game server (the QA socket): a plain WebSocket host that matches a player with a virtual opponent and plays the rounds.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Text frames in the app's envelope {code, userId, sid, payload}, the payload a JSON string with its own code. "ping"
 * is answered "pong". 10003 (start match: courseId, lectureId, questionSetId) is answered 10004 and, the seed's
 * question set found, 11001 with the room and its virtual opponent (the seed's qaOpponent); 10011 (join the room) 10012
 * with the next unanswered question, and the opponent starts: it answers one question every secondsPerQuestion (right on
 * even question numbers), each answer pushed as 11004 with both sides' progress, and 11005 once it has answered all;
 * 10005 (an answer) records it and is answered 10006 with the next question (none after the last) and 11004; 10015
 * (done) 10016 with finish true when the opponent is done too, else false (the player waits for 11005); 10009 (urge)
 * 10010; 10013 (leave) ends the room: 10014. Rooms are the user's "qaRooms" and each answer goes to "qaAnswers" in the
 * state, which qqaUser/* read.
 */
final class QASocket {
    private final ServerSocket socket;
    private final State state;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-qa-opponent");
        t.setDaemon(true);
        return t;
    });

    QASocket(State state) throws IOException {
        this.state = state;
        socket = SpeechSocket.serve("stand-in-qa", this::session);
    }

    String url() {
        return "ws://127.0.0.1:" + socket.getLocalPort() + "/qqa/socket";
    }

    void stop() throws IOException {
        clock.shutdownNow();
        socket.close();
    }

    private void session(Socket s) {
        try (s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            DataInputStream data = SpeechSocket.handshake(in, out);
            for (byte[] frame = SpeechSocket.readFrame(data, out, 1); frame != null; frame = SpeechSocket.readFrame(data, out, 1)) {
                String text = new String(frame, StandardCharsets.UTF_8);
                if ("ping".equals(text)) {
                    SpeechSocket.write(out, 0x81, "pong".getBytes(StandardCharsets.UTF_8));
                    continue;
                }
                JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
                String uid = J.s(msg, "userId");
                JsonObject p = JsonParser.parseString(J.s(msg, "payload")).getAsJsonObject();
                synchronized (state) {
                    handle(out, uid, p);
                }
            }
            out.write(new byte[]{(byte) 0x88, 0});
        } catch (Exception e) {
            // the client went away
        }
    }

    private void handle(OutputStream out, String uid, JsonObject p) throws IOException {
        List<JsonObject> rooms = state.list(uid, "qaRooms");
        JsonObject room = J.find(rooms, "open", "true");
        switch (J.i(p, "code")) {
            case 10003: {
                JsonObject set = J.find(J.list(J.a(state.seed, "qaQuestionSets")), "questionSetId", J.s(p, "questionSetId"));
                if (set == null) {
                    send(out, uid, 10004, J.obj("ackCode", 404, "ackMsg", "题目不存在"));
                    return;
                }
                send(out, uid, 10004, J.obj("ackCode", 200));
                if (room == null || !J.s(room, "questionSetId").equals(J.s(set, "questionSetId"))) {
                    if (room != null) room.addProperty("open", "false");
                    room = J.obj("qqaRoomId", Long.parseLong(state.newId()), "questionSetId", J.s(set, "questionSetId"), "courseId", J.s(p, "courseId"),
                            "open", "true", "finished", false, "answers", new JsonArray(), "pkAnswers", new JsonArray());
                    rooms.add(room);
                }
                JsonObject rival = J.o(state.seed, "qaOpponent");
                send(out, uid, 11001, J.obj("ackCode", 200, "data", J.obj("pkDkaUserId", J.i(rival, "dkaUserId"), "pkUserNickName", J.s(rival, "nickName"),
                        "pkUserAvatarUrl", J.s(rival, "headImg"), "qqaRoomId", Long.parseLong(J.s(room, "qqaRoomId")))));
                return;
            }
            case 10011: {
                JsonObject joined = J.find(rooms, "qqaRoomId", J.s(p, "qqaRoomId"));
                if (joined == null) {
                    send(out, uid, 10012, J.obj("ackCode", 404, "ackMsg", "房间不存在"));
                    return;
                }
                send(out, uid, 10012, J.obj("ackCode", 200, "data", next(joined)));
                if (!joined.has("started")) {
                    joined.addProperty("started", true);
                    int pace = J.i(J.o(state.seed, "qaOpponent"), "secondsPerQuestion");
                    for (int n = 1; n <= questions(joined).size(); n++) clock.schedule(() -> rivalAnswers(out, uid, joined), (long) n * pace, TimeUnit.SECONDS);
                }
                return;
            }
            case 10005: {
                if (room == null) {
                    send(out, uid, 10006, J.obj("ackCode", 404, "ackMsg", "房间不存在"));
                    return;
                }
                JsonObject q = question(room, J.s(p, "questionId"));
                JsonArray answers = J.a(room, "answers");
                if (q != null && J.find(J.list(answers), "questionId", J.s(q, "questionId")) == null) {
                    JsonArray keys = p.has("answerList") && p.get("answerList").isJsonArray() ? p.getAsJsonArray("answerList") : new JsonArray();
                    String key = keys.size() == 0 ? "" : J.s(keys.get(0).getAsJsonObject(), "answerKey");
                    boolean right = key.equals(J.s(q, "correct"));
                    answers.add(J.obj("questionId", J.s(q, "questionId"), "answerKey", key, "correct", right, "cost", J.i(p, "cost")));
                    state.list(uid, "qaAnswers").add(J.obj("questionId", J.s(q, "questionId"), "questionSetId", J.s(room, "questionSetId"),
                            "courseId", J.s(room, "courseId"), "correct", right));
                }
                send(out, uid, 10006, J.obj("ackCode", 200, "data", next(room)));
                sendProgress(out, uid, room);
                return;
            }
            case 10015: {
                if (room == null) {
                    send(out, uid, 10016, J.obj("ackCode", 404, "ackMsg", "房间不存在"));
                    return;
                }
                room.addProperty("finished", J.a(room, "answers").size() == questions(room).size());
                send(out, uid, 10016, J.obj("ackCode", 200, "data", J.obj("finish", J.a(room, "pkAnswers").size() == questions(room).size())));
                return;
            }
            case 10009:
                send(out, uid, 10010, J.obj("ackCode", 200));
                return;
            case 10013:
                if (room != null) room.addProperty("open", "false");
                send(out, uid, 10014, J.obj("ackCode", 200));
                return;
            default:
        }
    }

    /** The opponent answers its next question (right on even question numbers); once it has answered all it is done (11005). */
    private void rivalAnswers(OutputStream out, String uid, JsonObject room) {
        synchronized (state) {
            JsonArray pk = J.a(room, "pkAnswers");
            if (!"true".equals(J.s(room, "open")) || pk.size() >= questions(room).size()) return;
            JsonObject q = questions(room).get(pk.size());
            int serial = serial(room, q);
            pk.add(J.obj("questionId", J.s(q, "questionId"), "answerKey", serial % 2 == 0 ? J.s(q, "correct") : "", "correct", serial % 2 == 0,
                    "cost", J.i(J.o(state.seed, "qaOpponent"), "secondsPerQuestion")));
            try {
                sendProgress(out, uid, room);
                if (pk.size() == questions(room).size()) send(out, uid, 11005, J.obj("ackCode", 200));
            } catch (IOException e) {
                // the player went away; the room keeps the answers
            }
        }
    }

    private void sendProgress(OutputStream out, String uid, JsonObject room) throws IOException {
        JsonObject rival = J.o(state.seed, "qaOpponent");
        JsonObject me = state.user(uid);
        send(out, uid, 11004, J.obj("ackCode", 200, "data", J.obj("questionTotalNum", questions(room).size(),
                "myAnswerProgress", J.obj("nickName", J.s(me, "nickName"), "avatarUrl", J.s(me, "headImg"), "answerProgress", progress(J.a(room, "answers"))),
                "pkUserAnswerProgress", J.obj("nickName", J.s(rival, "nickName"), "avatarUrl", J.s(rival, "headImg"), "answerProgress", progress(J.a(room, "pkAnswers"))))));
    }

    /** The questions of a room's set, in order. */
    static List<JsonObject> questions(State state, JsonObject room) {
        return J.list(J.a(set(state, room), "questions"));
    }

    static JsonObject set(State state, JsonObject room) {
        return J.find(J.list(J.a(state.seed, "qaQuestionSets")), "questionSetId", J.s(room, "questionSetId"));
    }

    private List<JsonObject> questions(JsonObject room) {
        return questions(state, room);
    }

    private JsonObject question(JsonObject room, String questionId) {
        return J.find(questions(room), "questionId", questionId);
    }

    private int serial(JsonObject room, JsonObject q) {
        return questions(room).indexOf(q) + 1;
    }

    /** The next question for the player as the app reads it (QAQuestionResultBean), with the cost so far; none when all are answered. */
    private JsonObject next(JsonObject room) {
        JsonObject set = set(state, room);
        List<JsonObject> qs = questions(room);
        int cost = 0;
        for (JsonObject a : J.list(J.a(room, "answers"))) cost += J.i(a, "cost");
        for (JsonObject q : qs) {
            if (J.find(J.list(J.a(room, "answers")), "questionId", J.s(q, "questionId")) != null) continue;
            List<JsonObject> options = new ArrayList<>();
            for (JsonObject o : J.list(J.a(q, "options"))) options.add(J.obj("answerKey", J.s(o, "answerKey"), "answerContent", J.s(o, "answerContent")));
            JsonObject right = J.find(options, "answerKey", J.s(q, "correct"));
            return J.obj("userQaContent", "", "totalCost", cost, "questionResult", J.obj("questionSerialNum", serial(room, q), "questionTotalNum", qs.size(),
                    "questionSetName", J.s(set, "questionSetName"), "questionId", Long.parseLong(J.s(q, "questionId")), "questionName", J.s(q, "questionName"),
                    "questionImageUrl", null, "questionType", J.i(q, "questionType"), "optionAnswerList", options, "correctAnswerList", List.of(right)));
        }
        return J.obj("userQaContent", "", "totalCost", cost);
    }

    private static List<Integer> progress(JsonArray answers) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement a : answers) out.add(a.getAsJsonObject().get("correct").getAsBoolean() ? 1 : 0);
        return out;
    }

    private void send(OutputStream out, String uid, int code, JsonObject ackInfo) throws IOException {
        SpeechSocket.write(out, 0x81, J.obj("code", 1, "userId", Long.parseLong(uid), "sid", 1, "payload", J.obj("code", code, "ackInfo", ackInfo).toString())
                .toString().getBytes(StandardCharsets.UTF_8));
    }
}
