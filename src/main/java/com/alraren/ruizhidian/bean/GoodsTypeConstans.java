package com.alraren.ruizhidian.bean;

import java.util.Arrays;
import java.util.List;

/**
 * Title: GoodsTypeConstans
 * <p>
 * Description: 商品类型常量类
 */

public class GoodsTypeConstans {
    public static final int COURSE = 1;//课程
    public static final int COURSE_PACKAGE = 2;//课程包
    public static final int PHYSICAL = 3;//实物
    public static final int SINGLE_COURSE = 4;//单节课程

    public static final int PK_GOODS_TYPE = 10;//pk商品
    public static final int PK_GOODS_TYPE_1 = 11;//pk商品
    /**
     * This is a fixed-size list of boxed values: contains(Integer) works, but add or remove throws
     * UnsupportedOperationException. PK_GOODS_DEPOSIT is not in it.
     */
    public static final List<Integer> PK_GOODS_TYPES = Arrays.asList(PK_GOODS_TYPE, PK_GOODS_TYPE_1);
    public static final int PK_GOODS_DEPOSIT = 50;//pk押金商品

    public static final int CAMP_GOODS_TYPE = 20;//训练营商品类型

    public static final int TAO_KE_TYPE=30;//淘客类型

    public static final int ZONE_TYPE=40;//专区

}
