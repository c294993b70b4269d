package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName OfflineCloseDialogEvent
 * Description:回到登录页 关闭dialog
 */
public class OfflineCloseDialogEvent {
}
