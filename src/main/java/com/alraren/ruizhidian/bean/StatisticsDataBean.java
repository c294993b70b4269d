/*
 * Holds one statistics event as typed fields and turns it into a string-keyed parameter map.
 * Callers fill fields through the setters, then call packParams, which copies each set field into
 * one reused map under a key spelled like the field. The same bean can also be serialized whole,
 * since the map field is transient and the rest are plain private fields.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.utils.EmptyUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsDataBean {
    /**
     * Each String field is copied by packParams only when EmptyUtils.isNotEmpty accepts it, so
     * unset fields add no key.
     */
    private String pageTag;
    /**
     * Time fields are plain longs, so an unset value is 0 and packParams leaves it out.
     */
    private long startTime;
    private long endTime;
    private String orderNo;
    private String orderType;
    private String orderState;
    private String goodsId;
    private String goodsType;
    private String sectionId;
    private String plateId;
    private String subjectId;
    /**
     * Held as a String, not a number, so it gets the same emptiness check as the ids rather than
     * the greater-than-zero check used for the two long times.
     */
    private String durationTime;
    private String problemListId;
    private String sentType;
    private String shareType;
    private String cycleType;
    private String speedType;
    private String playType;
    private String couponId;
    private String commonTag;
    private String cn;
    private String packGoodsId;
    private String courseGoodsId;
    private String clickTag;

    /**
     * Built once per bean and filled in place by packParams; transient keeps it out of Java
     * serialization and out of serializers that skip transient fields, so only the typed fields
     * travel when the bean is serialized.
     */
    private transient final Map<String, String> mParamsMap = new HashMap<>();

    public String getPackGoodsId() {
        return packGoodsId;
    }

    public String getCourseGoodsId() {
        return courseGoodsId;
    }

    public void setCourseGoodsId(String courseGoodsId) {
        this.courseGoodsId = courseGoodsId;
    }

    public void setPackGoodsId(String packGoodsId) {
        this.packGoodsId = packGoodsId;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getCommonTag() {
        return commonTag;
    }

    public void setCommonTag(String commonTag) {
        this.commonTag = commonTag;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getProblemListId() {
        return problemListId;
    }

    public void setProblemListId(String problemListId) {
        this.problemListId = problemListId;
    }

    public String getSentType() {
        return sentType;
    }

    public void setSentType(String sentType) {
        this.sentType = sentType;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getSpeedType() {
        return speedType;
    }

    public void setSpeedType(String speedType) {
        this.speedType = speedType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getClickTag() {
        return clickTag;
    }

    public void setClickTag(String clickTag) {
        this.clickTag = clickTag;
    }

    /**
     * Returns the bean's own map, not a fresh copy, so later calls and any changes made by the
     * caller act on the same instance. Entries are never removed: if goodsId was "7" on one call
     * and is set to null before the next, the "goodsId" entry stays "7".
     */
    public Map<String, String> packParams() {
        if (EmptyUtils.isNotEmpty(pageTag)) mParamsMap.put("pageTag", pageTag);
        // Only strictly positive times are added: startTime 0 or -5 gives no entry, while
        // startTime 1500 gives "startTime" mapped to "1500".
        if (startTime > 0) mParamsMap.put("startTime", String.valueOf(startTime));
        if (endTime > 0) mParamsMap.put("endTime", String.valueOf(endTime));
        if (EmptyUtils.isNotEmpty(orderNo)) mParamsMap.put("orderNo", orderNo);
        if (EmptyUtils.isNotEmpty(orderType)) mParamsMap.put("orderType", orderType);
        if (EmptyUtils.isNotEmpty(orderState)) mParamsMap.put("orderState", orderState);
        if (EmptyUtils.isNotEmpty(goodsId)) mParamsMap.put("goodsId", goodsId);
        if (EmptyUtils.isNotEmpty(goodsType)) mParamsMap.put("goodsType", goodsType);
        if (EmptyUtils.isNotEmpty(sectionId)) mParamsMap.put("sectionId", sectionId);
        if (EmptyUtils.isNotEmpty(plateId)) mParamsMap.put("plateId", plateId);
        if (EmptyUtils.isNotEmpty(subjectId)) mParamsMap.put("subjectId", subjectId);
        if (EmptyUtils.isNotEmpty(durationTime))
            mParamsMap.put("durationTime", durationTime);
        if (EmptyUtils.isNotEmpty(problemListId))
            mParamsMap.put("problemListId", problemListId);
        if (EmptyUtils.isNotEmpty(sentType)) mParamsMap.put("sentType", sentType);
        if (EmptyUtils.isNotEmpty(shareType)) mParamsMap.put("shareType", shareType);
        if (EmptyUtils.isNotEmpty(cycleType)) mParamsMap.put("cycleType", cycleType);
        if (EmptyUtils.isNotEmpty(speedType)) mParamsMap.put("speedType", speedType);
        if (EmptyUtils.isNotEmpty(playType)) mParamsMap.put("playType", playType);
        if (EmptyUtils.isNotEmpty(couponId)) mParamsMap.put("couponId", couponId);
        if (EmptyUtils.isNotEmpty(commonTag)) mParamsMap.put("commonTag", commonTag);
        if (EmptyUtils.isNotEmpty(cn)) mParamsMap.put("cn", cn);
        if (EmptyUtils.isNotEmpty(packGoodsId)) mParamsMap.put("packGoodsId", packGoodsId);
        if (EmptyUtils.isNotEmpty(courseGoodsId)) mParamsMap.put("courseGoodsId", courseGoodsId);
        if (EmptyUtils.isNotEmpty(clickTag)) mParamsMap.put("clickTag", clickTag);
        // Key order is not kept, since the backing map is a HashMap.
        return mParamsMap;
    }
}
