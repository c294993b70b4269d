package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AddRecordSuccessEvent
 * Description:普通练习提交/重新做题提交成功
 */
public class AddRecordSuccessEvent {
}
