package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName DataErrorAgainRequestEvent
 * Description:背景状态继续请求数据
 */
public class DataErrorAgainRequestEvent {
}
