/*
 * Names the two screen modes a player view can be in, Small and Full.
 */
package com.alraren.ruizhidian.view.media;

public enum AliyunScreenMode {
    Small, Full
}
