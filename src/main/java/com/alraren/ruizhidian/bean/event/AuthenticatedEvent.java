package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AuthenticatedEvent
 * Description:完成下单的身份验证
 */
public class AuthenticatedEvent {
}
