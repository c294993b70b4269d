// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player): player options.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public boolean mClearFrameWhenStop;
}
