package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName AccountMergeClickEvent
 * Description:账号合并，切换账号
 */
public class AccountMergeClickEvent {
}
