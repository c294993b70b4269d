/*
 * Describes one grade entry that can be shown in a picker list. It has ten String fields, and
 * every getter and setter turns null into "". getPickerViewText exposes the grade name as the
 * label the picker displays.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.view.pickerview.interfaces.IPickerViewData;

/**
 * Title: GradeBean
 * <p>
 * Description: 年级bean
 */

public class GradeBean implements IPickerViewData{
    private String createTime;//创建时间
    private String doneTime;//完成时间
    private String gradeId;//年级信息ID
    private String gradeLevel;//级别
    private String gradeName;//年级名
    private String gradeParentId;//级别的父级Id
    /**
     * The sort value is text, so comparing it as a String puts "10" before "9"; parse it before
     * sorting numerically.
     */
    private String gradeSort;//排序
    private String opId;
    private String opName;
    private String remark;

    public String getCreateTime() {
        return null==createTime?"":createTime;
    }

    public String getDoneTime() {
        return null==doneTime?"":doneTime;
    }

    public String getGradeId() {
        return null==gradeId?"":gradeId;
    }

    public String getGradeLevel() {
        return null==gradeLevel?"":gradeLevel;
    }

    public String getGradeName() {
        return null==gradeName?"":gradeName;
    }

    public String getGradeParentId() {
        return null==gradeParentId?"":gradeParentId;
    }

    public String getGradeSort() {
        return null==gradeSort?"":gradeSort;
    }

    public String getOpId() {
        return null==opId?"":opId;
    }

    public String getOpName() {
        return null==opName?"":opName;
    }

    /**
     * Goes through getGradeName rather than the field, so a grade with no name yields an empty
     * label, never null.
     */
    @Override
    public String getPickerViewText() {
            return getGradeName();
    }

    public String getRemark() {
        return null==remark?"":remark;
    }

    /**
     * Like every setter here, null is stored as "", so the fields stay non-null once they have
     * been set through these methods.
     */
    public void setCreateTime(String createTime) {
        this.createTime = null==createTime?"":createTime;
    }

    public void setDoneTime(String doneTime) {
        this.doneTime = null==doneTime?"":doneTime;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = null==gradeId?"":gradeId;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = null==gradeLevel?"":gradeLevel;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = null==gradeName?"":gradeName;
    }

    public void setGradeParentId(String gradeParentId) {
        this.gradeParentId = null==gradeParentId?"":gradeParentId;
    }

    public void setGradeSort(String gradeSort) {
        this.gradeSort = null==gradeSort?"":gradeSort;
    }

    public void setOpId(String opId) {
        this.opId = null==opId?"":opId;
    }

    public void setOpName(String opName) {
        this.opName = null==opName?"":opName;
    }

    public void setRemark(String remark) {
        this.remark = null==remark?"":remark;
    }
}
