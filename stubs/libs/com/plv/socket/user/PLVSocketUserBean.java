// Stand-in for the Polyv live SDK (com.plv.*): a chat-room user as the socket describes it.
package com.plv.socket.user;

import com.google.gson.Gson;

public class PLVSocketUserBean {
    private String nick;
    private String userId;
    private boolean banned;
    private String userType;
    private String actor;
    private String pic;

    public String getNick() {
        return nick;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBanned() {
        return banned;
    }

    public String getUserType() {
        return userType;
    }

    public String getActor() {
        return actor;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
