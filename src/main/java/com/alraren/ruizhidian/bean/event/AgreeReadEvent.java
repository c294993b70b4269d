package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AgreeReadEvent
 * Description:同意签署协议
 */
public class AgreeReadEvent {
}
