// Stand-in for the Polyv live demo module (com.easefun.polyv.livecommon): the live scenes.
package com.easefun.polyv.livecommon.module.config;

public enum PLVLiveScene {
    CLOUDCLASS
}
