package com.alraren.ruizhidian.bean;

/**
 * description：缩小屏幕
 */
public class LiveSmallScreenEvent {
}
