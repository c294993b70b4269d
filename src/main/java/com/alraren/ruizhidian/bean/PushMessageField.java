package com.alraren.ruizhidian.bean;

/**
 * Description: 这里定义所有的自定义消息参数
 */
public class PushMessageField {
    //跳小程序填的页面链接地址
    public static final String landingCode = "landingCode";
    //跳H5页面的标题
    public static final String h5Title = "h5Title";
    //跳H5页面的链接地址
    public static final String h5Url = "h5Url";
    //自定义消息id
    public static final String businessId = "businessId";
    //消息标题
    public static final String title = "title";
    //消息内容
    public static final String text = "text";
    //ext数据
    public static final String extraType = "extraType";
    //任务
    public static final String taskId = "taskId";
}
