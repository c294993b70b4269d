/*
 * Holds one goods item with price strings, a buy type, a minimum count, an alert message and a
 * list of further goods entries, all read-only. Each nested PkPreGoodsListBean is read-only too,
 * apart from goodsId and a local isCheck flag, which have setters.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class PkPreCourseBean {

    private String goodsId;
    private String goodsName;
    private String coverImgUrl;
    /**
     * price and memberPrice are strings, so any arithmetic needs parsing first.
     */
    private String price;
    private String memberPrice;
    private String alertMessage;
    private int goodsBuyType;
    private int minCount;
    private List<PkPreGoodsListBean> preGoodsList;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public int getGoodsBuyType() {
        return goodsBuyType;
    }

    public int getMinCount() {
        return minCount;
    }

    public List<PkPreGoodsListBean> getPreGoodsList() {
        return preGoodsList;
    }

    /**
     * Static, so entries hold no reference to an enclosing PkPreCourseBean.
     */
    public static class PkPreGoodsListBean {

        private String goodsId;
        private String goodsName;
        private int goodsType;
        private String price;
        private int onlineState;
        private int saleStatus;
        private int inShopCart;
        /**
         * A list of goods ids as strings. It is null when never set, and there is no setter here.
         */
        private List<String> addPurchaseGoodsIdList;
        /**
         * Defaults to false. It is read with isCheck() and changed only through setCheck.
         */
        private boolean isCheck;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getPrice() {
            return price;
        }

        public int getOnlineState() {
            return onlineState;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getInShopCart() {
            return inShopCart;
        }

        public List<String> getAddPurchaseGoodsIdList() {
            return addPurchaseGoodsIdList;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * goodsId is the only other nested field with a setter.
         */
        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
