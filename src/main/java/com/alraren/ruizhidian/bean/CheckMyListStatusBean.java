package com.alraren.ruizhidian.bean;

public class CheckMyListStatusBean {

    /**
     * Package-private, so classes in this package can access it directly.
     */
    int dataStatus;

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }
}
