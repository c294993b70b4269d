/*
 * Holds a contract id together with a count given both as an int and as a string. The two count
 * fields are set separately, so nothing keeps contractNumStr in line with contractNum, and only
 * the string is mapped from null to "".
 */
package com.alraren.ruizhidian.bean;

public class ContractToSignBean {
    private long contractId;
    private int contractNum;
    private String contractNumStr;

    public long getContractId() {
        return contractId;
    }

    public int getContractNum() {
        return contractNum;
    }

    public String getContractNumStr() {
        return contractNumStr == null ? "" : contractNumStr;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(int contractNum) {
        this.contractNum = contractNum;
    }

    public void setContractNumStr(String contractNumStr) {
        this.contractNumStr = contractNumStr == null ? "" : contractNumStr;
    }
}
