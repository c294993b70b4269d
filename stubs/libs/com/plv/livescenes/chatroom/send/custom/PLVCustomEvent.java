// Stand-in for the Polyv live SDK (com.plv.*): a custom chat event and its sender.
package com.plv.livescenes.chatroom.send.custom;

public class PLVCustomEvent {
    public static class UserBean {
    }
}
