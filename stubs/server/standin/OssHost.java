// Stand-in for Aliyun OSS (object storage): takes the OSS SDK's PutObject uploads to the bucket "oss" and serves the objects back, under /oss/ of the same server.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

/**
 * The seed's OSS_CONFIG gives the SDK this server as its endpoint and "oss" as its bucket; for an IP endpoint the SDK
 * addresses the bucket by path, so an upload is PUT /oss/&lt;object key&gt;. The object's bytes are kept by key (a GET
 * answers them), with an ETag of their MD5 as OSS gives. A WAV recording that holds sound is heard as the words the
 * test said the learner speaks next ({@link StandInServer#speak}); the speech host recognises a recording from these.
 */
final class OssHost {
    static final String BUCKET = "/oss/";

    private OssHost() {
    }

    static void serve(HttpExchange ex, String key, byte[] body, State state) throws IOException {
        byte[] out;
        synchronized (state) {
            if (ex.getRequestMethod().equals("PUT")) {
                state.ossObjects.put(key, body);
                String words = sound(body) ? state.spoken.poll() : null;
                if (words != null) state.ossWords.put(key, words);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                out = new byte[0];
            } else {
                out = state.ossObjects.get(key);
            }
        }
        // the SDK reads the request id under its lower-case name: set() would send it as X-oss-request-id, putAll keeps the name
        ex.getResponseHeaders().putAll(Map.of("x-oss-request-id", List.of(Long.toHexString(System.nanoTime()))));
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The object key of an object URL on this server (its domain is {server}oss/), or null for another address. */
    static String key(String url) {
        int at = url == null ? -1 : url.indexOf(BUCKET);
        return at < 0 ? null : url.substring(at + BUCKET.length());
    }

    /** Whether a WAV (16-bit samples after its 44-byte header) holds any sample above a faint hiss. */
    static boolean sound(byte[] wav) {
        for (int i = 44; i + 1 < wav.length; i += 2) {
            if (Math.abs((short) ((wav[i] & 0xff) | (wav[i + 1] << 8))) > 64) return true;
        }
        return false;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
