/*
 * A top-level agreement response with an opCode, agreement entries, a switch value and a URL.
 * Strings map null to "".
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class AgreementResponse {
    private String opCode;
    private List<AgreementInfoBean> info;
    /**
     * A plain int that reads 0 when the value was absent.
     */
    private int contractSwitch;
    private String url;

    public int getContractSwitch() {
        return contractSwitch;
    }

    /**
     * When info is null, each call returns a new empty list that is not stored, so adding to it
     * has no lasting effect.
     */
    public List<AgreementInfoBean> getInfo() {
        return info == null ? new ArrayList<>() : info;
    }

    public String getOpCode() {
        return opCode == null ? "" : opCode;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setContractSwitch(int contractSwitch) {
        this.contractSwitch = contractSwitch;
    }

    public void setInfo(List<AgreementInfoBean> info) {
        this.info = info;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode == null ? "" : opCode;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }
}
