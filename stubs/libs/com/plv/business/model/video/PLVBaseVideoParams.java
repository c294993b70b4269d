// Stand-in for the Polyv live SDK (com.plv.*): what to play, with named options.
package com.plv.business.model.video;

import java.util.HashMap;
import java.util.Map;

public class PLVBaseVideoParams {
    private final Map<String, Object> options = new HashMap<>();

    public PLVBaseVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }
}
