// Part of the backend server stand-in: the live service's side (Polyv's), reached by the com.plv stand-ins: a channel's
// live status, a session's replay file, and the chat room's socket (its viewers' logins).
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * /plv/status?channelId=: live, waiting or end, from the channel's session; /plv/playback?videoId=: the session's replay
 * file (404 when it has none); /plv/login?channelId=&userId=&nick=&pic=: a viewer joins the chat room, and every viewer
 * in it (the one who joined too) gets its LOGIN message; /plv/poll?channelId=&userId=: the room's messages for that
 * viewer since the last poll ({event, message}), each handed out once; /plv/viewers?channelId=: how many viewers have
 * joined the room. A channel no session has gets 404.
 */
final class LiveHost {
    private LiveHost() {
    }

    static void serve(HttpExchange ex, String path, Map<String, String> params, State state) throws IOException {
        byte[] out = null;
        String type = "text/plain;charset=utf-8";
        synchronized (state) {
            String channel = params.get("channelId");
            JsonObject s = J.find(J.list(J.a(state.seed, "liveSessions")), path.equals("/playback") ? "videoId" : "channelId",
                    path.equals("/playback") ? params.get("videoId") : channel);
            // the chat room's viewers and each one's inbox, kept under the channel as the server keeps a user's lists
            List<JsonObject> viewers = state.list("plv:" + channel, "viewers");
            if (s == null) {
                out = null;
            } else if (path.equals("/status")) {
                int status = J.i(s, "sessionStatus");
                out = (status == 10 ? "live" : status == 20 ? "waiting" : "end").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/playback")) {
                String url = J.s(s, "playbackUrl");
                out = url == null || J.i(s, "playBackStatus") != 2 ? null : Pages.media(url.substring(url.indexOf("/media/")), state);
                type = "video/mp4";
            } else if (path.equals("/login")) {
                JsonObject user = J.obj("userId", params.get("userId"), "nick", params.get("nick"), "pic", params.get("pic"), "userType", "student",
                        "banned", false);
                viewers.remove(J.find(viewers, "userId", params.get("userId")));
                viewers.add(user);
                String login = J.obj("EVENT", "LOGIN", "user", user, "onlineUserNumber", viewers.size()).toString();
                for (JsonObject v : viewers) state.list("plv:" + channel + ":" + J.s(v, "userId"), "socket").add(J.obj("event", "LOGIN", "message", login));
                out = "ok".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/poll")) {
                List<JsonObject> inbox = state.list("plv:" + channel + ":" + params.get("userId"), "socket");
                out = StandInServer.GSON.toJson(new ArrayList<>(inbox)).getBytes(StandardCharsets.UTF_8);
                inbox.clear();
                type = "application/json;charset=utf-8";
            } else if (path.equals("/viewers")) {
                out = String.valueOf(viewers.size()).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        StandInServer.send(ex, type, out);
    }
}
