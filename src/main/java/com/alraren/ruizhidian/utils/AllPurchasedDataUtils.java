/*
 * An eagerly created singleton holding two references shared between screens: the course groups
 * and the added goods ids. The lists are stored and returned as the same objects, and clear resets
 * both to null.
 */
package com.alraren.ruizhidian.utils;

import com.alraren.ruizhidian.bean.AllPurchasedCourseGroupInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 齐购页与选课弹窗之间共享的数据：可选课程分组与已加购的商品，离开齐购页时清空
 */
public class AllPurchasedDataUtils {

    private static final AllPurchasedDataUtils INSTANCE = new AllPurchasedDataUtils();

    /**
     * Both are null until set and again after clear, so readers must handle null.
     */
    private List<AllPurchasedCourseGroupInfoBean> courseGroups;
    private ArrayList<String> purchasedGoodsIds;

    private AllPurchasedDataUtils() {
    }

    public static AllPurchasedDataUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The list itself is kept, so later changes by its owner are seen by readers.
     */
    public void setGroupList(List<AllPurchasedCourseGroupInfoBean> groups) {
        this.courseGroups = groups;
    }

    public List<AllPurchasedCourseGroupInfoBean> getCourseGroups() {
        return courseGroups;
    }

    public void setAddPurchase(ArrayList<String> goodsIds) {
        this.purchasedGoodsIds = goodsIds;
    }

    public ArrayList<String> getPurchasedGoodsIds() {
        return purchasedGoodsIds;
    }

    public void clear() {
        courseGroups = null;
        purchasedGoodsIds = null;
    }
}
