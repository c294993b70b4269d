/*
 * Holds one boolean payment-success flag, false until setSuccess is called; nothing else.
 */
package com.alraren.ruizhidian.bean.event;

public class WXPaySuccessEvent {

    //微信支付成功的标记
    private boolean isSuccess;


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

}
