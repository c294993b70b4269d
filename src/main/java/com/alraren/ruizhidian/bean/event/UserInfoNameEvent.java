/*
 * Mutable event carrying a nickname, null until setNickName assigns it.
 */
package com.alraren.ruizhidian.bean.event;

public class UserInfoNameEvent {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
