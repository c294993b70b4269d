/*
 * Holds a list of contract summaries, each a nested ContractListBean with number, name, status,
 * cover image URL, paid time and id. String fields and the list never come back null from their
 * getters: a null becomes an empty string or an empty list.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class ContractInfoBean {

    private List<ContractListBean> info;

    public List<ContractListBean> getInfo() {
        // A null list yields a new empty ArrayList on each call that is not stored, so items added
        // to it are lost; call setInfo to keep a list.
        return info == null ? new ArrayList<>() : info;
    }

    public void setInfo(List<ContractListBean> info) {
        this.info = info;
    }

    /**
     * The setters change null strings to "" as they store them, and the getters repeat the check
     * for fields that were never set; contractStatus and contractId default to 0.
     */
    public static class ContractListBean {
        private String paidTime;
        private String contractNo;
        private int contractStatus;
        private String contractName;
        private String goodsCoverUrl;
        private long contractId;

        public long getContractId() {
            return contractId;
        }

        public String getContractName() {
            return contractName == null ? "" : contractName;
        }

        public String getContractNo() {
            return contractNo == null ? "" : contractNo;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getGoodsCoverUrl() {
            return goodsCoverUrl == null ? "" : goodsCoverUrl;
        }

        public String getPaidTime() {
            return paidTime == null ? "" : paidTime;
        }

        public void setContractId(long contractId) {
            this.contractId = contractId;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName == null ? "" : contractName;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo == null ? "" : contractNo;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setGoodsCoverUrl(String goodsCoverUrl) {
            this.goodsCoverUrl = goodsCoverUrl == null ? "" : goodsCoverUrl;
        }

        public void setPaidTime(String paidTime) {
            this.paidTime = paidTime == null ? "" : paidTime;
        }
    }
}
