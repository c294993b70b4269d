/*
 * Holds a contract short link together with its contract ID, count and expiry text. The two string
 * fields never read back as null, because the getters map null to "" and the setters store "" for
 * null. The numeric fields read as 0 until they are set.
 */
package com.alraren.ruizhidian.bean;

public class ShortLinkResponse {

    private long contractId;
    private int contractNum;
    private String expireTimeStr;
    private String shortLink;


    public long getContractId() {
        return contractId;
    }

    public int getContractNum() {
        return contractNum;
    }

    public String getExpireTimeStr() {
        return (expireTimeStr == null) ? "" : expireTimeStr;
    }

    public String getShortLink() {
        return (shortLink == null) ? "" : shortLink;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink == null ? "" : shortLink;
    }
}
