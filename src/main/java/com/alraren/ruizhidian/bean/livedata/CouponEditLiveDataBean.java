/*
 * Pairs two flags, isEdit and isDelete, both set by the constructor; the fields are public, so
 * they can be changed directly as well as through the setters, and the getters simply return
 * whatever is there.
 */
package com.alraren.ruizhidian.bean.livedata;

public class CouponEditLiveDataBean {

    public CouponEditLiveDataBean(boolean isEdit, boolean isDelete) {
        this.isEdit = isEdit;
        this.isDelete = isDelete;
    }

    public boolean isDelete;
    public boolean isEdit;

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
