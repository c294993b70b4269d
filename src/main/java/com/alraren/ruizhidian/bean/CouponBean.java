/*
 * Holds one coupon as a user sees it: amounts as numbers and as display strings, threshold, scope,
 * expiry and receive times, availability, plus UI state such as selection and whether a title row
 * is shown. Every String field is mapped from null to "" both when set and when read, so callers
 * can show or compare them without null checks. The int, double and boolean fields start at 0 or
 * false. Being Serializable, an instance can be written with Java serialization, which carries all
 * of its fields, the UI flags included.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    /**
     * DISABLE (0) and NORMAL (1) are int codes declared on the class; no method here compares any
     * field with them, so available, statusr and selectUse accept any int.
     */
    public static final int DISABLE = 0;  //失效

    private int available;
    private int couponId;
    private String expireTime;
    /**
     * Amounts are kept twice: couponAmount and thresholdAmount as doubles, couponAmountStr and
     * thresholdAmountStr as display strings. Each pair is set by separate setters, so a change to
     * one does not update the other.
     */
    private double couponAmount;
    private String couponName;
    private int applyType;
    private double thresholdAmount;
    private String couponAmountStr;
    private String thresholdAmountStr;
    /**
     * statusr and recevieTimeStr keep their spelling in their accessors as well (getStatusr,
     * getRecevieTimeStr), so a rename must change the field, the getter and the setter together.
     */
    private int statusr;
    private String recevieTimeStr;
    private int couponRecordId;
    private String expireTimeStr;
    private String couponScopeDesc;
    /**
     * receiveTime and recevieTimeStr, like expireTime and expireTimeStr, are separate fields that
     * are set separately; nothing here derives one from the other.
     */
    private String receiveTime;
    private String unAvailableStr;
    private int selectUse;

    /**
     * isSelect and isShowTitle are selection and title-row flags; their accessors follow the
     * boolean property pattern, isSelect/setSelect and isShowTitle/setShowTitle.
     */
    private boolean isSelect;//是否选择
    private boolean isShowTitle;//是否显示标题
    private String subjectName; //按科目分的科目名称
    private int contentId; //关联的id
    private String validityDesc; //有效期描述
    /**
     * hasStart is an int rather than a boolean, so callers compare it with a number; it defaults
     * to 0.
     */
    private int hasStart; //是否已开始
    private String landingCode; //落地页面code
    public static final int NORMAL = 1;
    
    public int getApplyType() {
        return applyType;
    }

    public int getAvailable() {
        return available;
    }

    public int getContentId() {
        return contentId;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    /**
     * Example: setCouponAmountStr(null) stores "", and an instance that was never given a value
     * still returns "" here because the getter repeats the null check.
     */
    public String getCouponAmountStr() {
        return couponAmountStr == null ? "" : couponAmountStr;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName == null ? "" : couponName;
    }

    public int getCouponRecordId() {
        return couponRecordId;
    }

    public String getCouponScopeDesc() {
        return couponScopeDesc == null ? "" : couponScopeDesc;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }

    public String getExpireTimeStr() {
        return expireTimeStr == null ? "" : expireTimeStr;
    }

    public int getHasStart() {
        return hasStart;
    }

    public String getLandingCode() {
        return landingCode == null ? "" : landingCode;
    }

    public String getReceiveTime() {
        return receiveTime == null ? "" : receiveTime;
    }

    public String getRecevieTimeStr() {
        return recevieTimeStr == null ? "" : recevieTimeStr;
    }

    public int getSelectUse() {
        return selectUse;
    }

    public int getStatusr() {
        return statusr;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public double getThresholdAmount() {
        return thresholdAmount;
    }

    public String getThresholdAmountStr() {
        return thresholdAmountStr == null ? "" : thresholdAmountStr;
    }

    public String getUnAvailableStr() {
        return unAvailableStr == null ? "" : unAvailableStr;
    }

    public String getValidityDesc() {
        return validityDesc == null ? "" : validityDesc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponAmountStr(String couponAmountStr) {
        this.couponAmountStr = couponAmountStr == null ? "" : couponAmountStr;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName == null ? "" : couponName;
    }

    public void setCouponRecordId(int couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    public void setCouponScopeDesc(String couponScopeDesc) {
        this.couponScopeDesc = couponScopeDesc == null ? "" : couponScopeDesc;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime == null ? "" : expireTime;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr == null ? "" : expireTimeStr;
    }

    public void setHasStart(int hasStart) {
        this.hasStart = hasStart;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode = landingCode == null ? "" : landingCode;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime == null ? "" : receiveTime;
    }

    public void setRecevieTimeStr(String recevieTimeStr) {
        this.recevieTimeStr = recevieTimeStr == null ? "" : recevieTimeStr;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectUse(int selectUse) {
        this.selectUse = selectUse;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setStatusr(int statusr) {
        this.statusr = statusr;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public void setThresholdAmount(double thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public void setThresholdAmountStr(String thresholdAmountStr) {
        this.thresholdAmountStr = thresholdAmountStr == null ? "" : thresholdAmountStr;
    }

    public void setUnAvailableStr(String unAvailableStr) {
        this.unAvailableStr = unAvailableStr == null ? "" : unAvailableStr;
    }

    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc == null ? "" : validityDesc;
    }
}
