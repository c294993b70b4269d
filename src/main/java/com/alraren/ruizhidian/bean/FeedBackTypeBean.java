/*
 * One feedback type option shown in a picker. getPickerViewText returns the description, so the
 * picker lists enumDesc, while the code, value, sort number and selection flag are kept alongside.
 * Strings are turned from null into "".
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

//意见反馈类型
public class FeedBackTypeBean implements IPickerViewData {
    private String enumCode;
    private String enumDesc;
    private String enumValue;
    private boolean isSelected;
    private int sortNum;

    public String getEnumCode() {
        return enumCode == null ? "" : enumCode;
    }

    public String getEnumDesc() {
        return enumDesc == null ? "" : enumDesc;
    }

    public String getEnumValue() {
        return enumValue == null ? "" : enumValue;
    }

    @Override
    public String getPickerViewText() {
        // Goes through getEnumDesc, so a missing description shows as an empty row instead of
        // null.
        return getEnumDesc();
    }

    public int getSortNum() {
        return sortNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEnumCode(String enumCode) {
        this.enumCode = enumCode == null ? "" : enumCode;
    }

    public void setEnumDesc(String enumDesc) {
        this.enumDesc = enumDesc == null ? "" : enumDesc;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue == null ? "" : enumValue;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Stored only; nothing here sorts by it.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
