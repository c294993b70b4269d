/*
 * Base type for every home-page module. HomeDeserializer reads homeType to choose the concrete
 * subclass, and the TYPE_ constants are the values it handles.
 */
package com.alraren.ruizhidian.bean;

/**
 * Title: HomeBaseBean
 */

public class HomeBaseBean {
    public static final int TYPE_BANNER=1;//banner
    public static final int TYPE_CATEGORY=2;//金刚区
    public static final int TYPE_RECOMMEND=3;//名师推荐
    public static final int TYPE_SUPER_BABY=4;//超长宝贝
    public static final int TYPE_OTHER_FLOW=5;//其它流
    public static final int TYPE_BANNER_ADVERTS=6;//顶部banner
    public static final int TYPE_ALL_PURCHASED_GOODS_LIST=7;//包购商品列表
    public static final int TYPE_TAOKE_ALL_PURCHASED_GOODS_LIST=8;//包购淘客商品列表
    public static final int TYPE_ZONE_ALL_PURCHASED_GOODS_LIST=9;//包购专区商品列表
    /**
     * Defaults to 0, which has no constant and which HomeDeserializer maps to null.
     */
    private int homeType;//首页子模块类型 1:首页banner,2:首页金刚区,3:首页推荐区(头部为固定一个模块一个坑位需要进行请求)

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
