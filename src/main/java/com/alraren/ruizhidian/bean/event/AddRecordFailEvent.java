package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AddRecordFailEvent
 * Description:普通练习提交/重新做题提交失败
 */
public class AddRecordFailEvent {
}
