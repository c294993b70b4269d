/*
 * Single-value reply holding an int amount, which reads 0 when the field was never set.
 */
package com.alraren.ruizhidian.bean;

//提现金额对应的手续费
public class DistributionFeeResponse {
    private int expressAmount;

    public int getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(int expressAmount) {
        this.expressAmount = expressAmount;
    }
}
