/*
 * Holds a two-level list that comes back for a pre-course query: info holds courses, and each
 * course holds its own list of goods in preGoodsList, which in turn lists gifts. Every field is
 * read through a getter. isCheck is the only field with a setter, so selection state is kept on
 * the goods bean itself. Lists are returned as the stored instances and stay null until filled.
 */
package com.alraren.ruizhidian.bean;

import java.util.List;

public class PreCourseBean {

    /**
     * Null until filled; getInfo hands back this list itself, so callers read and change the same
     * instance.
     */
    private List<PreCourseListBean> info;

    public List<PreCourseListBean> getInfo() {
        return info;
    }

    public static class PreCourseListBean {

        private String goodsId;
        private String goodsName;
        private String coverImgUrl;
        /**
         * Prices are strings here and in PreGoodsListBean, so any sum or comparison has to parse
         * them first.
         */
        private String price;
        private String discountPrice;
        private List<PreGoodsListBean> preGoodsList;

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

        public String getDiscountPrice() {
            return discountPrice;
        }

        public List<PreGoodsListBean> getPreGoodsList() {
            return preGoodsList;
        }
    }

    public static class PreGoodsListBean {

        private String goodsId;
        private String goodsName;
        private int goodsType;
        private String coverImgUrl;
        private String price;
        private String discountPrice;
        private int inShopCart;
        private List<GiftBean> giftGoodsList;
        /**
         * Follows the bean naming for a boolean called isCheck: the getter is isCheck() and the
         * setter is setCheck(), and both change this object in place.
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

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getInShopCart() {
            return inShopCart;
        }

        public List<GiftBean> getGiftGoodsList() {
            return giftGoodsList;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
