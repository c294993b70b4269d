package com.alraren.ruizhidian.bean.event;

//新增自己的任务成功，通知底部的任务列表刷新任务列表
public class AddTaskSuccessEvent {
}
