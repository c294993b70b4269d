/*
 * One feedback config item keyed by module code and property column, with a display name and an
 * int value. Its strings are turned from null into "" on set and on get.
 */
package com.alraren.ruizhidian.bean;

//问题反馈子项配置信息
public class FeedBackConfigBean {
    private String moduleCode;
    private String propertyColumn;
    private String propertyName;
    private int propertyValue;

    public String getModuleCode() {
        return moduleCode == null ? "" : moduleCode;
    }

    public String getPropertyColumn() {
        return propertyColumn == null ? "" : propertyColumn;
    }

    public String getPropertyName() {
        return propertyName == null ? "" : propertyName;
    }

    /**
     * Primitive int, so a missing value reads as 0, which callers cannot tell apart from a real 0.
     */
    public int getPropertyValue() {
        return propertyValue;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode == null ? "" : moduleCode;
    }

    public void setPropertyColumn(String propertyColumn) {
        this.propertyColumn = propertyColumn == null ? "" : propertyColumn;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName == null ? "" : propertyName;
    }

    public void setPropertyValue(int propertyValue) {
        this.propertyValue = propertyValue;
    }
}
