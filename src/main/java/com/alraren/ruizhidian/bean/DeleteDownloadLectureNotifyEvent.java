package com.alraren.ruizhidian.bean;

//删除已下载课程后的事件通知bean
public class DeleteDownloadLectureNotifyEvent {
}
