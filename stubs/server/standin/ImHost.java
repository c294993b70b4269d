// Part of the backend server stand-in: the IM message server (RongCloud's service), reached by the io.rong stand-in.
package standin;

import com.sun.net.httpserver.HttpExchange;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * /im/connect?token=IM token: the user id the token was issued to (the server issues it at login); /im/poll?token=:
 * the messages sent to that user since the last poll ({objectName, content}), each handed out once. A token the
 * server never issued gets 401.
 */
final class ImHost {
    private ImHost() {
    }

    static void serve(HttpExchange ex, String path, Map<String, String> params, State state) throws IOException {
        String out;
        int status = 200;
        synchronized (state) {
            JsonObject u = J.find(state.users.values(), "imToken", params.get("token"));
            if (u == null) {
                status = 401;
                out = "token incorrect";
            } else if (path.equals("/connect")) {
                out = J.s(u, "dkaUserId");
            } else if (path.equals("/poll")) {
                List<JsonObject> inbox = state.list(J.s(u, "dkaUserId"), "imMessages");
                out = StandInServer.GSON.toJson(new ArrayList<>(inbox));
                inbox.clear();
            } else {
                status = 404;
                out = "no such path: " + path;
            }
        }
        if (status == 200) {
            StandInServer.send(ex, "application/json;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = out.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, body.length);
        try (java.io.OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
