/*
 * Holds one order's data: address parts, recipient and phone, money amounts kept as text, courier
 * details, dates, contract and refund flags, status codes with a display string, and the list of
 * OrderGoodsBean items, plus shared int and String constants. There is no constructor with
 * arguments; fields are filled by the setters and read by the getters, and nothing is computed
 * from other fields. Most String accessors turn null into an empty string, but a few pass null
 * through, so check each pair on its own. Being Serializable, an instance can be written whole,
 * goods list included.
 */
package com.alraren.ruizhidian.bean.pay;

import com.alraren.ruizhidian.bean.OrderGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * members changes it, and data serialized before the change can no longer be read back.
 * Serializing a non-null orderGoodsList also requires each of its elements to be Serializable.
 */
public class OrderBean implements Serializable {


    /**
     * Values overlap across groups: 1 is ORDERTYPEMINE, ORDERDATA and ORDERUNPAID; 2 is
     * ORDERTYPEGIFT and ORDERCANCEL; 3 is ORDER_TYPE_INVITATION_CODE and ORDERUNSEND. A stored int
     * therefore names a constant only together with the field it is compared against, and a switch
     * that mixes groups cannot use duplicate case labels.
     */
    public static final int ORDER_TYPE_INVITATION_CODE = 3;
    public static final int ORDERTYPEMINE = 1;
    public static final int ORDERTYPEGIFT = 2;
    public static final int ORDERALL = 0;
    public static final int ORDERDATA = 1;
    public static final int ORDERCANCEL = 2;
    public static final int ORDERUNPAID = 1;
    public static final int ORDERUNSEND = 3;
    public static final int ORDERSEND = 4;
    public static final int ORDEREND = 5;
    public static final int ORDERREFUND = 6;
    /**
     * At -1 it lies outside every other int constant here (0 to 6), so it cannot be mistaken for
     * any of them.
     */
    public static final int ORDEREMPTY = -1;
    /**
     * Nothing in this class reads these String constants; they are fixed text with no link to any
     * field.
     */
    public static final String ORDERGOODSIDS = "order_goods_ids";
    public static final String ORDERNUM = "orderNum";
    public static final String ORDERGIFT = "orderGift";
    public static final String ORDERMANAGER = "orderManager";
    public static final String ORDERMANAGERPAY = "orderPay";
    public static final String ORDERMANAGERCANCEL = "orderCancel";
    public static final String ORDERMANAGERELETE = "orderDelete";

    /**
     * 地址
     */
    private String address;
    /**
     * 收货人
     */
    private String addressee;
    /**
     * 区域
     */
    private String area;
    /**
     * 订单取消日期
     */
    private String cancelDate;
    /**
     * 城市
     */
    private String city;
    /**
     * 合同签约状态
     */
    private int contractStatus = -1;
    /**
     * 倒计时时间戳
     */
    private long countDownSeconds;
    /**
     * 优惠券优惠金额
     */
    private String couponAmount;
    /**
     * 快递公司名字
     */
    private String courierCompanyName;
    /**
     * 快递单号
     */
    private String courierNum;
    /**
     * 预付车尾款
     */
    private String depositAmount;
    /**
     * 运费
     */
    private String expressAmount;
    /**
     * 订单完成日期
     */
    private String finishTime;
    /**
     * 礼佰换购订单0不是，1是
     */
    private int goodsOrderType = 0;
    /**
     * 是否已退车 0为没退车，1为已退车
     */
    private int hasDown;
    /**
     * Separate from hasDown; like every int field here, any value is accepted and returned
     * unchanged.
     */
    private int hasRefund;
    /**
     * 下单日期
     */
    private String orderDate;
    /**
     * 订单里的商品列表
     */
    private List<OrderGoodsBean> orderGoodsList;
    /**
     * 订单Id
     */
    private String orderId;
    /**
     * 单号
     */
    private String orderNo;
    /**
     * 订单类型
     * 0 车辆
     * 1 商品
     */
    private int orderType;
    /**
     * 商品原价
     */
    private String originalAmount;
    /**
     * 套包立减金额
     */
    private String packBuyAmount;
    /**
     * 套包立减pk提车金额
     */
    private String packBuyPKAmount;
    /**
     * 支付金额
     */
    private String paidAmount;
    /**
     * 实付总额
     */
    private String payableAmount;
    /**
     * 电话
     */
    private String phoneNum;
    /**
     * 优惠金额,商品订单是多少是多少,车单是地推优惠金额
     */
    private String preferentialAmount;
    /**
     * 省
     */
    private String province;
    /**
     * 实退金额
     */
    private String refundAmount;
    /**
     * 退货时间
     */
    private String refundTime;
    /**
     * Null is turned into an empty string both when setting and when getting.
     */
    private String shippingAddressId;
    /**
     * 是否展示生成合同按钮
     */
    private int showBuildButton;
    /**
     * 状态显示
     */
    private String statusStr;
    /**
     * 状态
     */
    private int statusr;
    /**
     * 子状态
     */
    private int subStatusr;
    /**
     * 订单类型
     */
    private int type;

    /**
     * Like most String getters here, returns an empty string for a null field, so callers can call
     * length() or equals on the result directly; e.g. a newly built OrderBean gives an empty
     * string from getAddress().
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getAddressee() {
        return addressee == null ? "" : addressee;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCancelDate() {
        return cancelDate == null ? "" : cancelDate;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    /**
     * Returns -1 until setContractStatus is called, which keeps an unset status apart from a real
     * 0.
     */
    public int getContractStatus() {
        return contractStatus;
    }

    /**
     * Returned exactly as stored; nothing here subtracts elapsed time, so the value does not count
     * down by itself.
     */
    public long getCountDownSeconds() {
        return countDownSeconds;
    }

    /**
     * The getter guards null even though setCouponAmount stores null as given, so reads still
     * yield an empty string.
     */
    public String getCouponAmount() {
        return couponAmount == null ? "" : couponAmount;
    }

    public String getCourierCompanyName() {
        return courierCompanyName == null ? "" : courierCompanyName;
    }

    public String getCourierNum() {
        return courierNum == null ? "" : courierNum;
    }

    /**
     * No null guard: after setDepositAmount(null), or if the field is never set, this returns
     * null, so check before parsing or printing it.
     */
    public String getDepositAmount() {
        return depositAmount;
    }

    public String getExpressAmount() {
        return expressAmount == null ? "" : expressAmount;
    }

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    /**
     * Defaults to 0, and no setter checks that only 0 or 1 is stored.
     */
    public int getGoodsOrderType() {
        return goodsOrderType;
    }

    public int getHasDown() {
        return hasDown;
    }

    public int getHasRefund() {
        return hasRefund;
    }

    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    /**
     * When the list is null, a new empty ArrayList is returned on each call and is not kept, so
     * additions to it are lost; use setOrderGoodsList to attach a real list.
     */
    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList == null ? new ArrayList<>() : orderGoodsList;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    /**
     * orderType and type are independent fields, and neither setter validates its value.
     */
    public int getOrderType() {
        return orderType;
    }

    public String getOriginalAmount() {
        return originalAmount == null ? "" : originalAmount;
    }

    public String getPackBuyAmount() {
        return packBuyAmount == null ? "" : packBuyAmount;
    }

    /**
     * Unlike getPackBuyAmount, this passes null through, so it can return null.
     */
    public String getPackBuyPKAmount() {
        return packBuyPKAmount;
    }

    public String getPaidAmount() {
        return paidAmount == null ? "" : paidAmount;
    }

    public String getPayableAmount() {
        return payableAmount == null ? "" : payableAmount;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getPreferentialAmount() {
        return preferentialAmount == null ? "" : preferentialAmount;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getRefundAmount() {
        return refundAmount == null ? "" : refundAmount;
    }

    public String getRefundTime() {
        return refundTime == null ? "" : refundTime;
    }

    public String getShippingAddressId() {
        return shippingAddressId == null ? "" : shippingAddressId;
    }

    public int getShowBuildButton() {
        return showBuildButton;
    }

    public String getStatusStr() {
        return statusStr == null ? "" : statusStr;
    }

    /**
     * statusr and subStatusr are raw ints, and statusStr is separate text that is not derived from
     * them; setting one never updates the others.
     */
    public int getStatusr() {
        return statusr;
    }

    public int getSubStatusr() {
        return subStatusr;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee == null ? "" : addressee;
    }

    public void setArea(String area) {
        this.area = area == null ? "" : area;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate == null ? "" : cancelDate;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setCountDownSeconds(long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    /**
     * This setter and the courier and pack-buy setters below keep null as given. Their getters
     * still return an empty string, except getPackBuyPKAmount, which, like getDepositAmount,
     * returns null.
     */
    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCourierCompanyName(String courierCompanyName) {
        this.courierCompanyName = courierCompanyName;
    }

    public void setCourierNum(String courierNum) {
        this.courierNum = courierNum;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setExpressAmount(String expressAmount) {
        this.expressAmount = expressAmount == null ? "" : expressAmount;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime == null ? "" : finishTime;
    }

    public void setGoodsOrderType(int goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setHasDown(int hasDown) {
        this.hasDown = hasDown;
    }

    public void setHasRefund(int hasRefund) {
        this.hasRefund = hasRefund;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate == null ? "" : orderDate;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean;
     * null is allowed and is masked by the getter.
     */
    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? "" : orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo == null ? "" : orderNo;
    }

    /**
     * No range check, so values other than the 0 and 1 in the field comment are stored as they
     * are.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount == null ? "" : originalAmount;
    }

    public void setPackBuyAmount(String packBuyAmount) {
        this.packBuyAmount = packBuyAmount;
    }

    public void setPackBuyPKAmount(String packBuyPKAmount) {
        this.packBuyPKAmount = packBuyPKAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount == null ? "" : paidAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount == null ? "" : payableAmount;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum == null ? "" : phoneNum;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount == null ? "" : preferentialAmount;
    }

    public void setProvince(String province) {
        this.province = province == null ? "" : province;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount == null ? "" : refundAmount;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime == null ? "" : refundTime;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId == null ? "" : shippingAddressId;
    }

    public void setShowBuildButton(int showBuildButton) {
        this.showBuildButton = showBuildButton;
    }

    /**
     * Null is mapped to an empty string, so getStatusStr never returns null.
     */
    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr == null ? "" : statusStr;

    }

    public void setStatusr(int statusr) {
        this.statusr = statusr;
    }

    public void setSubStatusr(int subStatusr) {
        this.subStatusr = subStatusr;
    }

    public void setType(int type) {
        this.type = type;
    }
}
