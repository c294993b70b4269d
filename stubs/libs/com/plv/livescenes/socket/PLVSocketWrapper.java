// Stand-in for the Polyv live SDK (com.plv.*): the chat socket. Its login joins the channel's chat room at the live service
// (PLVLiveServiceClient); then the room's messages for this viewer (such as each viewer's LOGIN, this one's too) are fetched
// every 200 ms until the socket is destroyed, and each goes to the observer's listeners as a "message". What is emitted goes
// nowhere.
package com.plv.livescenes.socket;

import com.easefun.polyv.livescenes.socket.PolyvSocketWrapper;
import com.plv.foundationsdk.net.PLVLiveServiceClient;
import com.plv.socket.impl.PLVSocketMessageObserver;
import com.plv.socket.net.model.PLVSocketLoginVO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PLVSocketWrapper {
    private static final long POLL_MS = 200;
    private final PLVSocketMessageObserver observer = new PLVSocketMessageObserver();
    private PLVSocketLoginVO loginVO;
    /** Counts logins and ends: a poll of an earlier login stops. */
    private int session;

    protected PLVSocketWrapper() {
    }

    public static PLVSocketWrapper getInstance() {
        return PolyvSocketWrapper.getInstance();
    }

    public PLVSocketMessageObserver getSocketObserver() {
        return observer;
    }

    public PLVSocketLoginVO getLoginVO() {
        return loginVO;
    }

    /** Logs in to the channel's chat room as this viewer. */
    public void login(PLVSocketLoginVO loginVO, String channelId) {
        this.loginVO = loginVO;
        int login = ++session;
        String room = "channelId=" + PLVLiveServiceClient.enc(channelId) + "&userId=" + PLVLiveServiceClient.enc(loginVO.getUserId());
        PLVLiveServiceClient.ask("login?" + room + "&nick=" + PLVLiveServiceClient.enc(loginVO.getNickName())
                + "&pic=" + PLVLiveServiceClient.enc(loginVO.getAvatarUrl()), 0, body -> {
            if (body != null && login == session) {
                poll(login, "poll?" + room);
            }
        });
    }

    private void poll(int login, String query) {
        PLVLiveServiceClient.ask(query, POLL_MS, body -> {
            if (body == null || login != session) {
                return;
            }
            try {
                JSONArray messages = new JSONArray(new String(body, StandardCharsets.UTF_8));
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    observer.onMessage("message", m.getString("event"), m.getString("message"));
                }
            } catch (JSONException e) {
                return;
            }
            poll(login, query);
        });
    }

    public void emit(String event, String message) {
    }

    public void destroy() {
        session++;
        loginVO = null;
    }
}
