package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName PkUserPreferentialChangeEvent
 * Description:刷新pk列表里面的最大优惠
 */
public class PkUserPreferentialChangeEvent {
}
