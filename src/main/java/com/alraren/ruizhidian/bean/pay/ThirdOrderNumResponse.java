/*
 * Read-only payment order data: appid, partnerid, prepayid, noncestr, timestamp and sign form one
 * set of order parameters, and alipayOrderString is a separate order string. All are strings,
 * timestamp included, and none has a setter.
 */
package com.alraren.ruizhidian.bean.pay;

public class ThirdOrderNumResponse {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String alipayOrderString;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAlipayOrderString() {
        return alipayOrderString;
    }
}
