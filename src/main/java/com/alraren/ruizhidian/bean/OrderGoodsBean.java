/*
 * Describes one goods item in an order: its name, cover URL, several price strings, level and gift
 * lists, type and status codes, and time strings. It is Serializable, and every accessor passes
 * values through without null checks.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.List;

public class OrderGoodsBean implements Serializable {

    private String goodsCoverUrl;
    /**
     * Prices are held as strings, so any arithmetic must parse them first. A null or non-numeric
     * value fails at that point, not here.
     */
    private String orgPrice;
    private String goodsName;
    private String payableAmount;
    private String goodsId;
    private String goodsPrice;
    /**
     * Both list fields are stored and returned by reference and are null when unset. Their
     * elements must be Serializable, or serializing this bean throws.
     */
    private List<OrderTaoKeItemLevelBean> goodsLevelList;
    private int goodsType;
    /**
     * isVirtual is an int rather than a boolean and defaults to 0 when unset, as goodsType and
     * goodsStatus do.
     */
    private int isVirtual;
    private String pkMemberPrice;
    /**
     * validTimeEnd and campTime are plain strings, and this class does no date parsing on them.
     */
    private String validTimeEnd;
    private List<GiftBean> physicalList;
    private String campTime;
    private int goodsStatus;

    public String getValidTimeEnd() {
        return validTimeEnd;
    }

    public String getCampTime() {
        return campTime;
    }

    public String getGoodsCoverUrl() {
        return goodsCoverUrl;
    }

    public List<OrderTaoKeItemLevelBean> getGoodsLevelList() {
        return goodsLevelList;
    }

    public String getOrgPrice() {
        return orgPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public String getPkMemberPrice() {
        return pkMemberPrice;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public List<GiftBean> getPhysicalList() {
        return physicalList;
    }

    public void setValidTimeEnd(String validTimeEnd) {
        this.validTimeEnd = validTimeEnd;
    }

    public void setCampTime(String campTime) {
        this.campTime = campTime;
    }

    public void setGoodsCoverUrl(String goodsCoverUrl) {
        this.goodsCoverUrl = goodsCoverUrl;
    }

    public void setGoodsLevelList(List<OrderTaoKeItemLevelBean> goodsLevelList) {
        this.goodsLevelList = goodsLevelList;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setPkMemberPrice(String pkMemberPrice) {
        this.pkMemberPrice = pkMemberPrice;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setPhysicalList(List<GiftBean> physicalList) {
        this.physicalList = physicalList;
    }
}
