// Stand-in for the Polyv live SDK (com.plv.*): which list a playback video comes from.
package com.plv.livescenes.playback.video;

public enum PLVPlaybackListType {
    PLAYBACK
}
