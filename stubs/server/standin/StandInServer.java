// Stand-in for the app's backend server: a local HTTP server (JDK HttpServer) that answers the Retrofit paths from state seeded by seed.json.
package standin;

import com.alraren.ruizhidian.comm.environment.AppEnvProxy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}: binds 127.0.0.1 on a free port, loads stubs/server/seed.json and returns the server,
 * whose {@link #baseUrl()} the app's environment setting points at. Paths are matched after the base path; each
 * handler computes its answer from the request and the state, and the answer goes out in the app's envelope
 * {code, msg, success, data}.
 */
public final class StandInServer {

    /** One server path. Returns the envelope's data; throws {@link Fail} for a failed answer. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failed answer: the envelope carries this code and message with success false (102, "nothing found", counts as success). */
    public static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String BASE_PATH = "/api/";

    private final Map<String, Handler> routes = new HashMap<>();
    /** Every request served, "METHOD path", in order, for tests that check what the app sent. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> lastParams = Collections.synchronizedMap(new HashMap<>());
    public final State state;
    private final HttpServer http;
    private final SpeechSocket speechSocket;
    private final QASocket qaSocket;

    private StandInServer(HttpServer http, State state) throws IOException {
        this.http = http;
        this.speechSocket = new SpeechSocket();
        this.state = state;
        this.qaSocket = new QASocket(state);
        AccountApi.register(routes);
        HomeApi.register(routes);
        GoodsApi.register(routes);
        ShopApi.register(routes);
        StudyApi.register(routes);
        NoteApi.register(routes);
        PlanApi.register(routes);
        PkApi.register(routes);
        MediaApi.register(routes);
    }

    /** Starts a server with fresh state from the seed file (system property standin.seed, else stubs/server/seed.json). */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            StandInServer server = new StandInServer(http, State.load(System.getProperty("standin.seed", "stubs/server/seed.json"), root));
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /** The AI stream host's address (its paths, such as /aimath/stream, go after it). */
    public String aiBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/ai";
    }

    /** The speech host's address (its paths, such as /api/v1/tts, go after it). */
    public String speechBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/speech";
    }

    /** The speech host's streaming text-to-speech WebSocket address. */
    public String speechWsUrl() {
        return speechSocket.url();
    }

    public void stop() {
        http.stop(0);
        try {
            speechSocket.stop();
            qaSocket.stop();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Points the app (under Robolectric) at this server through the local-server settings it reads: ruizhidian.baseUrl
     * and ruizhidian.backupUrl (AppEnvProxy), ruizhidian.aiBaseUrl, ruizhidian.speechBaseUrl, ruizhidian.speechWsUrl, the quick-answer
     * PK game server's ruizhidian.qaSocketUrl, and
     * the IM server's address for the RongCloud stand-in, rong.imServer, the push service's for the Umeng stand-in, umeng.pushServer, and
     * the live service's for the Polyv stand-ins, plv.server.
     */
    public StandInServer pointApp() {
        System.setProperty("ruizhidian.baseUrl", baseUrl());
        System.setProperty("ruizhidian.backupUrl", baseUrl());
        System.setProperty("ruizhidian.aiBaseUrl", aiBaseUrl());
        System.setProperty("ruizhidian.speechBaseUrl", speechBaseUrl());
        System.setProperty("ruizhidian.speechWsUrl", speechWsUrl());
        System.setProperty("ruizhidian.qaSocketUrl", qaSocket.url());
        System.setProperty("rong.imServer", "http://127.0.0.1:" + http.getAddress().getPort() + "/im/");
        System.setProperty("aliyun.vodUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/vod/");
        System.setProperty("umeng.pushServer", "http://127.0.0.1:" + http.getAddress().getPort() + "/umeng/");
        System.setProperty("plv.server", "http://127.0.0.1:" + http.getAddress().getPort() + "/plv/");
        // An environment the app already made (for an earlier test's server) takes the new address too. Before the
        // app is up there is none to update: the app reads the properties when it makes its environment.
        try {
            AppEnvProxy proxy = AppEnvProxy.getInstance();
            proxy.setEnvironment(proxy.getEnvironment());
        } catch (RuntimeException appNotUpYet) {
            // nothing made yet
        }
        return this;
    }

    /**
     * Runs the stand-in on its own: {@code java standin.StandInServer [port]}, or through Maven:
     * {@code mvn -o -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=standin.StandInServer
     * -Dexec.classpathScope=test [-Dstandin.port=8080]}.
     */
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "0")));
        System.out.println("stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** The parameters of the last request to a path (such as "study/addRecord"), or null if none came. */
    public Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    // ---- test hooks: what a user or an operator would do outside the app ----

    /** The last SMS code the server sent to this phone (what the user reads on the phone). */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** What the learner says into the microphone next: the next recording uploaded with sound in it stands for these words. */
    public void speak(String words) {
        synchronized (state) {
            state.spoken.add(words);
        }
    }

    /** Ends every session, as the server does when an account signs in elsewhere: an old token then gets code 302. */
    public void endSessions() {
        synchronized (state) {
            state.tokens.clear();
        }
    }

        /** Marks an order paid, as the payment provider's callback would. */
    public void markPaid(String orderNo) {
        synchronized (state) {
            state.payOrder(orderNo);
        }
    }

    /** Ships a paid order's physical items to its address, as the warehouse would (status 3 to 4, 已发货). */
    public void ship(String orderNo) {
        synchronized (state) {
            JsonObject o = state.orders.get(orderNo);
            if (o == null || J.i(o, "statusr") != 3 || !o.has("address") || o.get("address").isJsonNull()) {
                throw new IllegalStateException("no paid order with an address to ship: " + orderNo);
            }
            o.addProperty("statusr", 4);
        }
    }

    /** Ships the prize the user with this phone applied for on a PK, as the warehouse would: the reward reads 已发货 with its courier and number. */
    public void shipPkPrize(String phone, String goodsId, String company, String number) {
        synchronized (state) {
            JsonObject reward = J.find(state.list(J.s(state.userByPhone(phone), "dkaUserId"), "pkRewards"), "goodsId", goodsId);
            if (reward == null) throw new IllegalStateException("no prize applied for on PK " + goodsId);
            reward.addProperty("logisticsCompanyName", company);
            reward.addProperty("logisticsNo", number);
        }
    }

    /** Grants the user with this phone a cash back (奖学金) of this many yuan on a PK, as the back office does: once all its check-ins are done, it can be applied for. */
    public void grantCashBack(String phone, String goodsId, String amount) {
        synchronized (state) {
            state.list(J.s(state.userByPhone(phone), "dkaUserId"), "pkCashBacks").add(J.obj("goodsId", goodsId, "amount", amount));
        }
    }

    /** Refunds a paid order in full, as the back office does. */
    public void refund(String orderNo) {
        synchronized (state) {
            ShopApi.refund(state, orderNo);
        }
    }

    /** The user with this phone receives a paid gift order, as the gift's H5 page does. */
    public void receiveGift(String orderNo, String phone) {
        synchronized (state) {
            ShopApi.receiveGift(state, orderNo, J.s(state.userByPhone(phone), "dkaUserId"));
        }
    }

    /** The user with this phone passes the real-name check under this name, as the real-name H5 page does; it grants auto-signing. */
    public void realNameAuth(String phone, String realName) {
        synchronized (state) {
            state.userByPhone(phone).addProperty("realName", realName);
        }
    }

    /** A teacher's comment on a submitted answer sheet, as the teaching back office writes it. */
    public void comment(String studyPaperControlId, String content, int score) {
        synchronized (state) {
            NoteApi.comment(state, studyPaperControlId, content, score);
        }
    }

    /**
     * A teacher's voice comment on a submitted answer sheet, as the teaching back office records it: a recording of this many
     * seconds (a WAV, as the app's recorder writes) stored on OSS.
     */
    public void voiceComment(String studyPaperControlId, int seconds, int score) {
        synchronized (state) {
            NoteApi.voiceComment(state, studyPaperControlId, "http://127.0.0.1:" + http.getAddress().getPort() + OssHost.BUCKET, seconds, score);
        }
    }

    /** The storage loses a media file (a lecture's or a question stem's, by its path such as /media/301.mp4): its address answers 404. */
    public void removeMedia(String path) {
        synchronized (state) {
            state.missingMedia.add(path);
        }
    }

    /** The lost media file is uploaded again: its address serves it. */
    public void restoreMedia(String path) {
        synchronized (state) {
            state.missingMedia.remove(path);
        }
    }

    /** The back office sends the user with this phone an IM text message (the app reads its text as a MessageBean JSON). */
    public void sendImMessage(String phone, String text) {
        synchronized (state) {
            state.list(J.s(state.userByPhone(phone), "dkaUserId"), "imMessages").add(J.obj("objectName", "RC:TxtMsg", "content", text));
        }
    }

    /** Ends the task bar's clock-in activity, as the back office does when it is over: its skin reward is no longer offered. */
    public void endClockInActivity() {
        synchronized (state) {
            for (String k : new String[]{"skinId", "skinName", "skinUrl", "skinH5Url"}) J.o(state.seed, "clockInActivity").remove(k);
        }
    }

    /**
     * The back office sends the user with this phone a push (the push service delivers it to the devices holding the user's
     * alias): its title and text, and its extra's other pairs (extraType, landingCode, businessId, h5Url, h5Title).
     */
    public void sendPush(String phone, String title, String text, String... extra) {
        synchronized (state) {
            PushHost.send(state, state.userByPhone(phone), title, text, extra);
        }
    }

    /** The lecturer ends a live session, as the live back office does: it has ended (30; 2 in the stream codes), and its players are told so. */
    public void endLive(String sessionId) {
        synchronized (state) {
            JsonObject s = J.find(J.list(J.a(state.seed, "liveSessions")), "sessionId", sessionId);
            s.addProperty("sessionStatus", 30);
            s.addProperty("liveStatus", 2);
            s.addProperty("reallyEndTime", NoteApi.now());
        }
    }

    /** Publishes a new app version, as the back office does: the update check and the start windows offer it. */
    public void publishVersion(String versionNumber, boolean forced) {
        synchronized (state) {
            state.seed.add("latestVersion", J.with(J.o(state.seed, "latestVersion"), "versionNumber", versionNumber, "ifForcedUpdate", forced ? 1 : 0));
        }
    }

    /** Sets a config value list (such as BBG_AUDIT, the app versions under review), as the back office does. */
    public void setConfigValue(String configCode, String... values) {
        synchronized (state) {
            J.o(state.seed, "configValues").add(configCode, J.tree(java.util.Arrays.asList(values)));
        }
    }

    /** Sets a general config value (such as BURY_POINT_TRIGGER_NUM), as the back office does. */
    public void setGeneralConfig(String configCode, String value) {
        synchronized (state) {
            J.find(J.list(J.a(state.seed, "config")), "configCode", configCode).addProperty("configValue", value);
        }
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/") || path.startsWith("/h5/")) {
            requests.add(ex.getRequestMethod() + " " + path);
            boolean img = path.startsWith("/img/");
            send(ex, img ? "image/png" : "text/html;charset=utf-8", img ? Pages.image(path) : Pages.page(path));
            return;
        }
        if (path.startsWith("/media/")) {
            String query = ex.getRequestURI().getQuery();
            if (query != null && query.contains("video/snapshot")) {
                // a frame of the video, as the media storage's snapshot process answers it: a picture
                requests.add(ex.getRequestMethod() + " " + path + "?" + query);
                send(ex, "image/png", Pages.image(path));
                return;
            }
            requests.add(ex.getRequestMethod() + " " + path);
            byte[] media;
            synchronized (state) {
                media = state.missingMedia.contains(path) ? null : Pages.media(path, state);
            }
            if (media == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            send(ex, path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4", media);
            return;
        }
        if (path.startsWith(OssHost.BUCKET)) {
            requests.add(ex.getRequestMethod() + " " + path);
            OssHost.serve(ex, path.substring(OssHost.BUCKET.length()), ex.getRequestBody().readAllBytes(), state);
            return;
        }
        if (path.startsWith("/vod/")) {
            // the VOD service the player's downloader asks: a lecture's media file for its vid (the lecture id)
            requests.add(ex.getRequestMethod() + " " + path);
            JsonObject l;
            byte[] media;
            synchronized (state) {
                l = state.lecture(path.substring("/vod/".length()));
                String url = l == null ? null : J.s(l, "mediaUrl");
                media = url == null || !url.contains("/media/") ? null : Pages.media(url.substring(url.indexOf("/media/")), state);
            }
            if (media == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            send(ex, J.s(l, "mediaUrl").endsWith(".mp3") ? "audio/mpeg" : "video/mp4", media);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String body = readBody(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.startsWith("{") || body.startsWith("[") || (type != null && type.contains("json"))) {
            params.put("body", body);
        } else {
            parseForm(body, params);
        }
        if (path.startsWith("/ai/")) {
            requests.add(ex.getRequestMethod() + " " + path);
            lastParams.put(path, params);
            AiStream.serve(ex, path.substring(3), body, state);
            return;
        }
        if (path.startsWith("/im/")) {
            // the client's polls (five a second) are left out of the record
            if (!path.equals("/im/poll")) requests.add(ex.getRequestMethod() + " " + path);
            ImHost.serve(ex, path.substring("/im".length()), params, state);
            return;
        }
        if (path.startsWith("/umeng/")) {
            // recorded once served (a test waits for an alias to be bound); the polls are left out, as the IM client's are
            PushHost.serve(ex, path.substring("/umeng".length()), params, state);
            if (!path.equals("/umeng/poll")) requests.add(ex.getRequestMethod() + " " + path);
            return;
        }
        if (path.startsWith("/plv/")) {
            // the chat sockets' polls are left out of the record, as the IM client's are
            if (!path.equals("/plv/poll")) requests.add(ex.getRequestMethod() + " " + path);
            LiveHost.serve(ex, path.substring("/plv".length()), params, state);
            return;
        }
        if (path.startsWith("/speech/")) {
            requests.add(ex.getRequestMethod() + " " + path);
            SpeechHost.serve(ex, path.substring("/speech".length()), body, state);
            return;
        }
        String route = route(path);
        requests.add(ex.getRequestMethod() + " " + (route != null ? route : path));
        lastParams.put(route != null ? route : path, params);
        JsonObject envelope = new JsonObject();
        Handler handler = route == null ? null : routes.get(route);
        if (handler == null) {
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "no such path: " + path);
            envelope.addProperty("success", false);
        } else {
            try {
                Object data;
                synchronized (state) {
                    data = handler.handle(new Call(state, route, params, ex.getRequestHeaders().getFirst("token")));
                }
                envelope.addProperty("code", 200);
                envelope.addProperty("msg", "成功");
                envelope.addProperty("success", true);
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Fail f) {
                // 102 is "nothing found": still a success to the app.
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
                envelope.addProperty("success", f.code == 102);
                if (f.data != null) envelope.add("data", GSON.toJsonTree(f.data));
            } catch (Exception e) {
                envelope.addProperty("code", 500);
                envelope.addProperty("msg", String.valueOf(e));
                envelope.addProperty("success", false);
            }
        }
        send(ex, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The known path the request path ends with, after the base path (whatever prefix the app's base URL had). */
    private String route(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (!p.isEmpty()) {
            if (routes.containsKey(p)) return p;
            int slash = p.indexOf('/');
            if (slash < 0) return null;
            p = p.substring(slash + 1);
        }
        return null;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }
}
