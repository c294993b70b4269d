/*
 * A Serializable shipping address record that carries both the address fields and screen state
 * flags for list selection and editing. Every String accessor maps null to "" on both read and
 * write, so callers never get null text from it. The int and boolean fields take their Java
 * defaults of 0 and false until set.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    /**
     * Being static, this string belongs to the class and is not written out when an instance is
     * serialized.
     */
    public static String ADDRESSDATA = "addressBean";

    /**
     * All String fields start as null and only become "" through a setter. The getters therefore
     * check for null again, instead of trusting the setters alone.
     */
    private String shippingAddressId;
    private String addressee; //收货人
    private String phoneNum; //手机号
    private String provinceName; //省
    private String cityName; //市
    private String areaName; //区
    private String address; //详细地址
    /**
     * A plain int with no checks, so any value is stored and it reads 0 until set.
     */
    private int defaultAddress;

    /**
     * These three sit beside the provinceName, cityName and areaName fields; the class stores both
     * sets separately and never copies one into the other.
     */
    private String province; //省
    private String city; //市
    private String area; //区
    private String country;

    private String intactAddress;

    private String orderNum;

    private int manage;

    private String firstPinYin;

    /**
     * Not part of the address data: these flags hold UI state for the list, are not null-guarded,
     * and start false.
     */
    private boolean isSelect;
    private boolean isAddressEdit;
    private boolean isInfoReceive;

    /**
     * For example, a bean whose address was never set returns "" here, not null, so string
     * concatenation or length calls are safe.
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

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }

    public String getFirstPinYin() {
        return firstPinYin == null ? "" : firstPinYin;
    }

    public String getIntactAddress() {
        return intactAddress == null ? "" : intactAddress;
    }

    public int getManage() {
        return manage;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public String getPhoneNum() {
        return phoneNum == null ? "" : phoneNum;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getShippingAddressId() {
        return shippingAddressId == null ? "" : shippingAddressId;
    }

    public boolean isAddressEdit() {
        return isAddressEdit;
    }

    public boolean isInfoReceive() {
        return isInfoReceive;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Passing null stores "", so a later getAddress() still returns "".
     */
    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public void setAddressEdit(boolean addressEdit) {
        isAddressEdit = addressEdit;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee == null ? "" : addressee;
    }

    public void setArea(String area) {
        this.area = area == null ? "" : area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? "" : areaName;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setDefaultAddress(int defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin == null ? "" : firstPinYin;
    }

    public void setInfoReceive(boolean infoReceive) {
        isInfoReceive = infoReceive;
    }

    public void setIntactAddress(String intactAddress) {
        this.intactAddress = intactAddress == null ? "" : intactAddress;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum == null ? "" : orderNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum == null ? "" : phoneNum;
    }

    public void setProvince(String province) {
        this.province = province == null ? "" : province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName == null ? "" : provinceName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId == null ? "" : shippingAddressId;
    }
}
