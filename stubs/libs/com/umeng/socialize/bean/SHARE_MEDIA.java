// Stand-in for Umeng share (com.umeng.socialize): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
