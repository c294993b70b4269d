// Stand-in for the Polyv live SDK (com.plv.*): parses a socket message into an event, null when it doesn't parse.
package com.plv.socket.event;

import com.plv.foundationsdk.utils.PLVGsonUtil;

public class PLVEventHelper {
    public static <T> T toMessageEventModel(String message, Class<T> type) {
        return PLVGsonUtil.fromJson(type, message);
    }
}
