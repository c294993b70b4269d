package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName MediaPlayProgressEvent
 * Description:媒体播放进度
 */
public class MediaPlayProgressEvent {
}
