// Stand-in for the Polyv live SDK (com.plv.*): the kind of live channel (here always a PPT cloud class).
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    PPT
}
