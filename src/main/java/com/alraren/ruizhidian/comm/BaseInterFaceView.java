/*
 * Callbacks a view exposes for reporting errors: by string resource id, by code and text, as a
 * network failure, as plain text, or by code and resource id.
 */
package com.alraren.ruizhidian.comm;

public interface BaseInterFaceView {
    /**
     * 显示错误信息
     */
    void showErrorRes(int msg);
    /**
     * 显示错误信息
     */
    void showError(int errorCode, String msg);


    /**
     * 显示网络错误信息
     */
    void getNetFail();

    /**
     * 显示错误消息
     */
    void showErrorText(String msg);


    /**
     * 显示错误消息
     */
    void showErrorWithRes(int code,int msg);

}
