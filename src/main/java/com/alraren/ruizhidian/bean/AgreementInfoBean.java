/*
 * One agreement entry: its position, code, title and link list. The code and title map null to ""
 * on read and write, but the link list is returned as stored and may be null.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.bean.agreement.AgreementLinkInfo;

import java.util.List;

public class AgreementInfoBean {
    /**
     * A plain int that reads 0 when it was never set.
     */
    private int agreementPosition;
    private String agreementCode;
    private String agreementTitle;
    private List<AgreementLinkInfo> agreementLinkInfoList;

    public String getAgreementCode() {
        return agreementCode == null ? "" : agreementCode;
    }

    /**
     * Unlike the String getters, this one has no null fallback, so callers must check the list for
     * null.
     */
    public List<AgreementLinkInfo> getAgreementLinkInfoList() {
        return agreementLinkInfoList;
    }

    public int getAgreementPosition() {
        return agreementPosition;
    }

    public String getAgreementTitle() {
        return agreementTitle == null ? "" : agreementTitle;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode == null ? "" : agreementCode;
    }

    public void setAgreementLinkInfoList(List<AgreementLinkInfo> agreementLinkInfoList) {
        this.agreementLinkInfoList = agreementLinkInfoList;
    }

    public void setAgreementPosition(int agreementPosition) {
        this.agreementPosition = agreementPosition;
    }

    public void setAgreementTitle(String agreementTitle) {
        this.agreementTitle = agreementTitle == null ? "" : agreementTitle;
    }
}
