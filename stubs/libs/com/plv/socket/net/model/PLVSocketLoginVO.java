// Stand-in for the Polyv live SDK (com.plv.*): who the chat socket is logged in as.
package com.plv.socket.net.model;

public class PLVSocketLoginVO {
    private final String userId;
    private final String nickName;
    private final String avatarUrl;

    public PLVSocketLoginVO(String userId, String nickName, String avatarUrl) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
