// Stand-in for the Polyv live SDK (com.plv.*): the chat room's feature switches.
package com.plv.livescenes.model;

public class PLVChatFunctionSwitchVO {
    public static class DataBean {
    }
}
