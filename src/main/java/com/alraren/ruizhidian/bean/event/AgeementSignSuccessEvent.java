package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AgeementSignSuccessEvent
 * Description:合同签署成功后发送
 */
public class AgeementSignSuccessEvent {
}
