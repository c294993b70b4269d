/*
 * Holds an alert message, a buy-type code and a list of goods entries. Each entry normalises its
 * strings to "" on both set and get and carries a local check flag. The outer getters return the
 * alert message as stored, possibly null, but never return a null list.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

public class CampPreCourseBean {

    private String alertMessage;
    private int goodsBuyType;
    private List<CampPreCourseListBean> preGoodsList;

    public String getAlertMessage() {
        return alertMessage;
    }

    public int getGoodsBuyType() {
        return goodsBuyType;
    }

    /**
     * When the field is null this returns a fresh empty list that is not stored, so items added to
     * it are lost. Otherwise it returns the stored list itself.
     */
    public List<CampPreCourseListBean> getPreGoodsList() {
        return preGoodsList == null ? new ArrayList<>() : preGoodsList;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setGoodsBuyType(int goodsBuyType) {
        this.goodsBuyType = goodsBuyType;
    }

    public void setPreGoodsList(List<CampPreCourseListBean> preGoodsList) {
        this.preGoodsList = preGoodsList;
    }

    /**
     * One goods entry. Its string fields come back as "" rather than null whether they were set to
     * null or never set, while its int fields default to 0.
     */
    public static class CampPreCourseListBean {

        private String goodsId;
        private String price;
        private int inShopCart;
        private int goodsStatus;
        private String goodsName;
        private int goodsType;
        /**
         * Changed only through setCheck and defaults to false.
         */
        private boolean isCheck;

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public int getInShopCart() {
            return inShopCart;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * The string setters store "" in place of null, and the getters also guard against null
         * for fields that were never set.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId == null ? "" : goodsId;
        }

        public void setPrice(String price) {
            this.price = price == null ? "" : price;
        }

        public void setInShopCart(int inShopCart) {
            this.inShopCart = inShopCart;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName == null ? "" : goodsName;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
