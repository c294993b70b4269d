package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName TokenExpiredEvent
 * Description:token过期事件
 */
public class TokenExpiredEvent {
}
