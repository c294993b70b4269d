// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): a player over a list of URLs keyed by uid.
package com.aliyun.player;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {
    private final Map<String, String> urls = new HashMap<>();

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    /** Switches to the uid's URL and prepares it (it plays at once with auto-play on). */
    public void moveTo(String uid) {
        String url = urls.get(uid);
        if (url == null) {
            reportError("no url for " + uid);
            return;
        }
        setSource(url);
        prepare();
    }
}
