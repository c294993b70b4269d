/*
 * Holds one int, 0 until set, read and written through getInfo and setInfo.
 */
package com.alraren.ruizhidian.bean;

public class ContractCheckBean {

    private int info;

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }
}
