package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName ContractAuthEvent
 * Description:合同认证
 */
public class ContractAuthEvent {
}
