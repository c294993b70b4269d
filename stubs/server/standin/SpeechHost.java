// Stand-in for the speech host (text-to-speech and recorded-answer recognition over HTTP), served under /speech/ of the same server.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * /api/v1/tts answers a silent 16 kHz WAV as long as the text takes to read (0.2 s a character). Recognition
 * (/api/v3/auc/bigmodel/submit, then .../query with the same X-Api-Request-Id) takes the recording from the OSS
 * stand-in by its audio.url (none there: 45000001) and gives back the words heard in it ({@link OssHost}); a
 * recording with no sound, or none said, counts as silence.
 */
final class SpeechHost {
    private static final String OK = "20000000", SILENCE = "20000003", NO_AUDIO = "45000001";

    private SpeechHost() {
    }

    static void serve(HttpExchange ex, String path, String body, State state) throws IOException {
        JsonObject out;
        String status = null;
        synchronized (state) {
            if (path.equals("/api/v1/tts")) {
                String text = text(JsonParser.parseString(body.isEmpty() ? "{}" : body));
                out = J.obj("code", 3000, "message", "Success", "data", Base64.getEncoder().encodeToString(silence(text == null ? 0 : text.length())));
            } else if (path.equals("/api/v3/auc/bigmodel/submit")) {
                String id = ex.getRequestHeaders().getFirst("X-Api-Request-Id");
                String key = OssHost.key(J.s(J.o(JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject(), "audio"), "url"));
                if (key != null && state.ossObjects.containsKey(key)) {
                    state.list("speech", "tasks").add(J.obj("id", id, "words", state.ossWords.get(key)));
                    status = OK;
                } else {
                    status = NO_AUDIO;
                }
                out = new JsonObject();
            } else if (path.equals("/api/v3/auc/bigmodel/query")) {
                JsonObject task = J.find(state.list("speech", "tasks"), "id", ex.getRequestHeaders().getFirst("X-Api-Request-Id"));
                String words = J.s(task, "words");
                status = words == null ? SILENCE : OK;
                out = J.obj("result", J.obj("text", words == null ? "" : words));
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        if (status != null) {
            ex.getResponseHeaders().set("X-Api-Status-Code", status);
            ex.getResponseHeaders().set("X-Api-Message", OK.equals(status) ? "OK" : "silence");
            ex.getResponseHeaders().set("X-Api-Request-Id", String.valueOf(ex.getRequestHeaders().getFirst("X-Api-Request-Id")));
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The first "text" field anywhere in the request. */
    private static String text(JsonElement e) {
        if (e.isJsonObject()) {
            for (String k : e.getAsJsonObject().keySet()) {
                JsonElement v = e.getAsJsonObject().get(k);
                if (k.equals("text") && v.isJsonPrimitive()) return v.getAsString();
                String t = text(v);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A mono 16-bit 16 kHz WAV of silence, 0.2 s per character. */
    private static byte[] silence(int chars) throws IOException {
        int samples = 16000 * chars / 5;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int data = samples * 2;
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + data, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 16000, 4);
        le(out, 32000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII));
        le(out, data, 4);
        out.write(new byte[data]);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
