package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName HomeGetConfigCompleteEvent
 * Description:主页获取配置信息完成
 */
public class HomeGetConfigCompleteEvent {
}
