/*
 * One record in a list of gifted physical goods. It holds the receiver (nick name, avatar), the
 * goods (id, name, cover, plain text, price as text), the order, and the shipping details
 * (addressee, phone, address, advice). Status values such as available, hasAddress, hasPhysical,
 * isExpire, orderStatus and receiveStatus are raw ints with no meaning assigned in this class.
 * Every string is turned from null into "" on set and on get, and the class is Serializable.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

//赠送实物列表
public class GiftCourseBean implements Serializable {

    public static final int EMPTY = -1;
    public static final int NORMAL = 1;

    private String address;
    private String addressee;
    /**
     * Free text; like the other strings it reads "" when null.
     */
    private String advice;
    /**
     * Stays 0 when unset, and nothing here maps it to a boolean.
     */
    private int available; //是否可填写地址和手机号
    private String createTimeStr; //创建时间
    private String goodsCoverImgUrl;
    private String goodsId;
    private String goodsName;
    private String goodsPlain;
    /**
     * The price is kept as a preformatted string, so no arithmetic is done on it here.
     */
    private String goodsPriceStr;
    /**
     * 0 when unset; it is kept as an int, not converted to a boolean.
     */
    private int hasAddress; // 是否有收货地址
    private int hasPhysical; //是否派发实物
    private String headImgUrl;
    private int isExpire; //赠送实物是否已过期
    private String nickName;
    private String orderNo;
    /**
     * Raw int whose codes are not defined in this class.
     */
    private int orderStatus; // 订单状态
    private String phoneNum;
    /**
     * Raw int with no code table here; 0 when unset.
     */
    private int receiveStatus;
    /**
     * The time is kept as text, like createTimeStr, with no parsing.
     */
    private String receiveTimeStr;
    /**
     * "" when unset, so an empty id cannot be told apart from a missing one.
     */
    private String recordId;

    public String getAddress() {
        // Returns "" for null. The same rule repeats in every string getter and setter below, so
        // text fields can be shown or concatenated without checks.
        return address == null ? "" : address;
    }

    public String getAddressee() {
        return addressee == null ? "" : addressee;
    }

    public String getAdvice() {
        return advice == null ? "" : advice;
    }

    public int getAvailable() {
        return available;
    }

    public String getCreateTimeStr() {
        return createTimeStr == null ? "" : createTimeStr;
    }

    public String getGoodsCoverImgUrl() {
        return goodsCoverImgUrl == null ? "" : goodsCoverImgUrl;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public String getGoodsPlain() {
        return goodsPlain == null ? "" : goodsPlain;
    }

    public String getGoodsPriceStr() {
        return goodsPriceStr == null ? "" : goodsPriceStr;
    }

    public int getHasAddress() {
        return hasAddress;
    }

    public int getHasPhysical() {
        return hasPhysical;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public String getReceiveTimeStr() {
        return receiveTimeStr == null ? "" : receiveTimeStr;
    }

    public String getRecordId() {
        return recordId == null ? "" : recordId;
    }

    public void setAddress(String address) {
        // Storing "" for null means the getter's own check only matters for fields that were never
        // set.
        this.address = address == null ? "" : address;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee == null ? "" : addressee;
    }

    public void setAdvice(String advice) {
        this.advice = advice == null ? "" : advice;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr == null ? "" : createTimeStr;
    }

    public void setGoodsCoverImgUrl(String goodsCoverImgUrl) {
        this.goodsCoverImgUrl = goodsCoverImgUrl == null ? "" : goodsCoverImgUrl;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public void setGoodsPlain(String goodsPlain) {
        this.goodsPlain = goodsPlain == null ? "" : goodsPlain;
    }

    public void setGoodsPriceStr(String goodsPriceStr) {
        this.goodsPriceStr = goodsPriceStr == null ? "" : goodsPriceStr;
    }

    public void setHasAddress(int hasAddress) {
        this.hasAddress = hasAddress;
    }

    public void setHasPhysical(int hasPhysical) {
        this.hasPhysical = hasPhysical;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
    }

    /**
     * The name keeps the Is prefix from the field isExpire, so the pair is getIsExpire/setIsExpire
     * rather than a boolean is-accessor.
     */
    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum == null ? "" : phoneNum;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public void setReceiveTimeStr(String receiveTimeStr) {
        this.receiveTimeStr = receiveTimeStr == null ? "" : receiveTimeStr;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId == null ? "" : recordId;
    }
}
