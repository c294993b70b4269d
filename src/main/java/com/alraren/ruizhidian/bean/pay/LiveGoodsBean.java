/*
 * Models one page of goods records: paging fields (current, size, total, maxLimit, countId and two
 * query flags) plus a records list of LiveGoodsInfoBean entries. String accessors in both classes
 * turn null into an empty string, so callers can use the values without null checks. The records
 * getter never returns null either, but its empty fallback is a new list on each call.
 */
package com.alraren.ruizhidian.bean.pay;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsBean {


    /**
     * countId :
     * current : 1
     * maxLimit :
     * optimizeCountSql : true
     * records : []
     * searchCount : true
     * size : 10
     * total : 10
     */

    private String countId;
    /**
     * current is kept as a String even though the field comment shows a page number like 1, so
     * compare or parse it as text.
     */
    private String current;
    private String maxLimit;
    private boolean optimizeCountSql;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Can be null when never set or after setRecords(null); getRecords hides that from callers.
     */
    private List<LiveGoodsInfoBean> records;

    public String getCountId() {
        return countId == null ? "" : countId;
    }

    public String getCurrent() {
        return current == null ? "" : current;
    }

    public String getMaxLimit() {
        return maxLimit == null ? "" : maxLimit;
    }

    /**
     * When records is null, a new empty ArrayList is returned on each call and is not stored back,
     * so items added to it are lost; attach a list with setRecords before filling it.
     */
    public List<LiveGoodsInfoBean> getRecords() {
        return records == null ? new ArrayList<>() : records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    /**
     * Null is stored as an empty string, so the getter's null branch matters only for a field that
     * was never set through this setter.
     */
    public void setCountId(String countId) {
        this.countId = countId == null ? "" : countId;
    }

    public void setCurrent(String current) {
        this.current = current == null ? "" : current;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit == null ? "" : maxLimit;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setRecords(List<LiveGoodsInfoBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One goods entry; goodsPrice is kept as text and is never parsed into a number here.
     */
    public static class LiveGoodsInfoBean {
        /**
         * goodsBuyState : 1
         * goodsDetailImg :
         * goodsId :
         * goodsName :
         * goodsPrice :
         * goodsType : 1
         */

        private int goodsBuyState;
        private String goodsDetailImg;
        private String goodsId;
        private String goodsName;
        private String goodsPrice;
        private int goodsType;
        /**
         * Has a getter but no setter in this class, so nothing here writes it and it reads 0
         * unless it is filled some other way.
         */
        private int pushContentType;


        public int getGoodsBuyState() {
            return goodsBuyState;
        }

        /**
         * Same rule as the outer class: a null field reads as an empty string, e.g. a new entry
         * gives an empty string from getGoodsDetailImg().
         */
        public String getGoodsDetailImg() {
            return goodsDetailImg == null ? "" : goodsDetailImg;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice == null ? "" : goodsPrice;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getPushContentType() {
            return pushContentType;
        }

        public void setGoodsBuyState(int goodsBuyState) {
            this.goodsBuyState = goodsBuyState;
        }

        public void setGoodsDetailImg(String goodsDetailImg) {
            this.goodsDetailImg = goodsDetailImg == null ? "" : goodsDetailImg;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId == null ? "" : goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName == null ? "" : goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice == null ? "" : goodsPrice;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
