package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName DomainChangeEvent
 * Description:域名改变
 */
public class DomainChangeEvent {
}
