package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName StartMinePkEvent
 * Description:创建pk成功，启动pk列表页
 */
public class StartMinePkEvent {
}
