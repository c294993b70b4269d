/*
 * Holds one int paid status; if it is never set it stays 0, the unpaid-or-failed code.
 */
package com.alraren.ruizhidian.bean.pay;

public class CheckOrderPayResultResponse {

    /**
     *   0:未支付或支付失败
     *   1:已支付
     *   2:支付异常：已支付未成功
     */
    private int paid;

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

}
