/*
 * One package-purchase module on the home page. It extends HomeBaseBean, and HomeDeserializer
 * creates it for homeType 7, 8 and 9. Most getters map null to "", but getContentDetail and
 * getDiscountMountName return their fields unchanged.
 */
package com.alraren.ruizhidian.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: HomeAllPurchasedGoodsListResponse
 * <p>
 * Description: 包购商品列表
 */

public class HomeAllPurchasedGoodsListResponse extends HomeBaseBean {
    private List<HomeAllPurchasedGoodsListBean> activityGoodsInfoList;
    private String activityMount;//价格 目前传 -1 就可以不显示
    private int activityType;//类型：1 包购 2 专区打包购买 3 淘客 9 组合
    private String backGroundUrl;//背景图片地址
    private String contentDetail;//包购描述
    private String discountMount;
    private String discountMountName;
    private String packBuyId;//包购ID 为跳专区的packId
    private String packName;//包购名称
    private String skipWebUrl;//跳转专区配置的跳转链接
    private String subMount;//划线价

    /**
     * When the list is absent, each call returns a new empty ArrayList that is not stored, so
     * items added to it are lost. When the list is present, the field itself is returned and
     * changes to it persist.
     */
    public List<HomeAllPurchasedGoodsListBean> getActivityGoodsInfoList() {
        return null==activityGoodsInfoList?new ArrayList<>():activityGoodsInfoList;
    }

    public String getActivityMount() {
        return null == activityMount ? "" : activityMount;
    }

    /**
     * Stays 0 when never filled, and 0 matches none of the types listed for this field.
     */
    public int getActivityType() {
        return activityType;
    }

    public String getBackGroundUrl() {
        return null == backGroundUrl ? "" : backGroundUrl;
    }

    /**
     * Unlike most getters in this class, this one can return null.
     */
    public String getContentDetail() {
        return contentDetail;
    }

    public String getDiscountMount() {
        return null == discountMount ? "" : discountMount;
    }

    /**
     * May return null; the setter below also stores null unchanged.
     */
    public String getDiscountMountName() {
        return discountMountName;
    }

    public String getPackBuyId() {
        return null == packBuyId ? "" : packBuyId;
    }

    public String getPackName() {
        return null == packName ? "" : packName;
    }

    public String getSkipWebUrl() {
        return null==skipWebUrl?"":skipWebUrl;
    }

    public String getSubMount() {
        return null == subMount ? "" : subMount;
    }

    public void setDiscountMountName(String discountMountName) {
        this.discountMountName = discountMountName;
    }
}
