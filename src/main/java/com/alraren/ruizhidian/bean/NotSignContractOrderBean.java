/*
 * Wraps a list of order entries, each with an order number, a title, a cover image URL and a date
 * string. The nested class is static, so entries are built without an outer instance. Nothing
 * handles null, so the list may be null.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class NotSignContractOrderBean {

    private List<OrderDetailBean> list;

    public List<OrderDetailBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailBean> list) {
        this.list = list;
    }

    /**
     * Dates are kept as strings exactly as supplied; no parsing or format check happens here.
     */
    public static class OrderDetailBean {

        private String orderNo;
        private String orderTitle;
        private String goodsCoverUrl;
        private String orderDate;

        public String getGoodsCoverUrl() {
            return goodsCoverUrl;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setGoodsCoverUrl(String goodsCoverUrl) {
            this.goodsCoverUrl = goodsCoverUrl;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }
    }
}
