// Stand-in for the Polyv live SDK (com.plv.*): a playback error.
package com.plv.business.api.common.player;

public class PLVPlayError {
    private final String message;

    public PLVPlayError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
