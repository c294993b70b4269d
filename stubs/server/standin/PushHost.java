// Part of the backend server stand-in: the push service's side (Umeng's), reached by the com.umeng.message stand-in: device
// tokens, the aliases bound to them, and the messages the back office sends to an alias.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * /umeng/register: a new device token; /umeng/alias?deviceToken=&alias=&type=&op=add|delete: binds or drops an alias of
 * the device; /umeng/poll?deviceToken=: the messages sent to the device since the last poll, each handed out once (a
 * push handed to a device has reached a running app). A token the service never issued gets 401.
 */
final class PushHost {
    private PushHost() {
    }

    static void serve(HttpExchange ex, String path, Map<String, String> params, State state) throws IOException {
        String out;
        synchronized (state) {
            // the devices and each one's aliases and inbox, kept as the server keeps a user's lists
            List<JsonObject> devices = state.list("umeng", "devices");
            JsonObject device = J.find(devices, "deviceToken", params.get("deviceToken"));
            if (path.equals("/register")) {
                device = J.obj("deviceToken", "dt" + state.newId());
                devices.add(device);
                out = J.s(device, "deviceToken");
            } else if (device == null) {
                out = null;
            } else if (path.equals("/alias")) {
                List<JsonObject> aliases = state.list("umeng:" + J.s(device, "deviceToken"), "aliases");
                aliases.removeIf(a -> J.s(a, "alias").equals(params.get("alias")) && J.s(a, "type").equals(params.get("type")));
                if ("add".equals(params.get("op"))) aliases.add(J.obj("alias", params.get("alias"), "type", params.get("type")));
                out = "ok";
            } else {
                List<JsonObject> inbox = state.list("umeng:" + J.s(device, "deviceToken"), "inbox");
                for (JsonObject m : inbox) {
                    for (JsonObject u : state.users.values()) {
                        JsonObject push = J.find(state.list(J.s(u, "dkaUserId"), "pushes"), "taskId", J.s(J.o(m, "extra"), "taskId"));
                        if (push != null) push.addProperty("reached", true);
                    }
                }
                out = StandInServer.GSON.toJson(new ArrayList<>(inbox));
                inbox.clear();
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        StandInServer.send(ex, "text/plain;charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The back office sends a user a push: a notification with this title and text, whose extra carries them with the
     * given pairs and the push's task id. It goes to every device holding the user's alias (type userId); the user's pushes
     * are kept, to be listed as those that reached no running app.
     */
    static void send(State state, JsonObject user, String title, String text, String... extra) {
        JsonObject ex = J.obj("title", title, "text", text, "taskId", "T" + state.newId());
        for (int i = 0; i + 1 < extra.length; i += 2) ex.addProperty(extra[i], extra[i + 1]);
        state.list(J.s(user, "dkaUserId"), "pushes").add(J.with(ex, "reached", false));
        JsonObject message = J.obj("msg_id", "um" + J.s(ex, "taskId"), "display_type", "notification",
                "body", J.obj("title", title, "text", text, "ticker", title, "after_open", "go_activity", "activity", J.s(state.seed, "pushActivity")),
                "extra", ex);
        for (JsonObject d : state.list("umeng", "devices")) {
            String token = J.s(d, "deviceToken");
            if (J.find(J.filter(state.list("umeng:" + token, "aliases"), a -> "userId".equals(J.s(a, "type"))), "alias", J.s(user, "dkaUserIdEncrypted")) != null) {
                state.list("umeng:" + token, "inbox").add(message);
            }
        }
    }

    /** The user's pushes that reached no running app, as PushMessageBean (the extra's fields). */
    static List<JsonObject> missed(State state, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.list(userId, "pushes")) {
            if (!p.get("reached").getAsBoolean()) {
                JsonObject m = p.deepCopy();
                m.remove("reached");
                out.add(m);
            }
        }
        return out;
    }
}
