/*
 * Holds one popup's numeric id, type code, title and message text. All four values come only from
 * the constructor, since the class has no setters and the values are not changed after
 * construction.
 */
package com.alraren.ruizhidian.bean;

public class PopTypeInfoBean {
    private long popupId;//弹窗ID
    private String popupCode;//弹窗类型
    private String dialogTitle;//标题
    private String dialogMessage;//内容

    public PopTypeInfoBean(long popupId, String popupCode, String dialogTitle, String dialogMessage) {
        this.popupId = popupId;
        this.popupCode = popupCode;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }
}
