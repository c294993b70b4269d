package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AgainPlayEvent
 * Description:重新播放成功
 */
public class AgainPlayEvent {
}
