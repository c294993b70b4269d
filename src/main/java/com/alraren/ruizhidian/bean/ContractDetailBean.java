/*
 * Holds a contract's generation flag, an op code and a URL; the URL is turned from null into an
 * empty string both when it is set and when it is read.
 */
package com.alraren.ruizhidian.bean;

public class ContractDetailBean {
    private int contractGenerate; //合同是否已生成
    private int opCode;
    private String url;

    public int getContractGenerate() {
        return contractGenerate;
    }

    public int getOpCode() {
        return opCode;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setContractGenerate(int contractGenerate) {
        this.contractGenerate = contractGenerate;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
