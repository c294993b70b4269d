/*
 * Represents one goods item, such as a row of RecommendListResponse, and combines server data with
 * UI flags for selection and expansion. Several getters derive their values instead of returning
 * raw fields: the count is raised to at least 1, and the title and original price fall back to
 * other fields when they are empty. Java serialization of this bean works only if its list element
 * types are also serializable.
 */
package com.alraren.ruizhidian.bean;

import com.alraren.ruizhidian.utils.EmptyUtils;

import java.io.Serializable;
import java.util.List;

public class ShopBusBean implements Serializable {

    private String campTime;    //培训时间
    private String shopcartGoodsRelatId;    //购物车关联id
    private int goodsStatus;    //商品状态
    private int isGiftPackBuyMaterial; //礼包列表类型
    private int relatType;//关联商品类型

    private List<OrderTaoKeItemLevelBean> goodsLevelList;
    private String coverImgUrl; //商品封面图片地址
    private String goodsId; //商品Id
    private String goodsName; //商品名
    private String goodsTitle; //商品标题
    private String pkMemberPrice; //价格
    private String orgPrice; //原价
    private int goodsType; //商品类型
    private int relatId;
    private int versionId;//版本

    //自定义字段数据
    private boolean isChecked;  //界面的选中状态

    //自定义字段数据
    private boolean isExpend;   //界面的推广，展开

    //礼包列表
    private List<GiftBean> giftGoodsList;//礼品数据


    /**
     * Plain goods price; getOrgPrice also returns this value when orgPrice is empty.
     */
    private String goodsPrice;//商品价格

    /**
     * Raw count; read it through getGoodsCount, which never reports less than 1.
     */
    private int goodsCount; //商品数量


    public String getCampTime() {
        return campTime;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public List<GiftBean> getGiftGoodsList() {
        return giftGoodsList;
    }

    /**
     * Normalises the count when it is read: a value of 0 or below is overwritten with 1 and
     * stored. A new bean with count 0 therefore returns 1 and keeps 1 from then on. The class has
     * no setter for the count, so this is its only write here.
     */
    public int getGoodsCount() {
        if (goodsCount <= 0) goodsCount = 1;
        return goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<OrderTaoKeItemLevelBean> getGoodsLevelList() {
        return goodsLevelList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    /**
     * Returns goodsTitle when EmptyUtils.isNotEmpty accepts it, and otherwise goodsName, which may
     * itself be null.
     */
    public String getGoodsTitle() {
        if (EmptyUtils.isNotEmpty(goodsTitle)) {
            return goodsTitle;
        } else {
            return goodsName;
        }
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsGiftPackBuyMaterial() {
        return isGiftPackBuyMaterial;
    }

    /**
     * Returns orgPrice when EmptyUtils.isNotEmpty accepts it, and otherwise goodsPrice, so an item
     * with no original price shows its current price; pkMemberPrice plays no part in this
     * fallback.
     */
    public String getOrgPrice() {
        if (EmptyUtils.isNotEmpty(orgPrice)) {
            return orgPrice;
        } else {
            return goodsPrice;
        }
    }

    public String getPkMemberPrice() {
        return pkMemberPrice;
    }

    public int getRelatId() {
        return relatId;
    }

    public int getRelatType() {
        return relatType;
    }

    public String getShopcartGoodsRelatId() {
        return shopcartGoodsRelatId;
    }

    public int getVersionId() {
        return versionId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setCampTime(String campTime) {
        this.campTime = campTime;
    }

    /**
     * Selection state for the list UI; it lives on the bean, so a reused bean keeps its earlier
     * selection.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setGiftGoodsList(List<GiftBean> giftGoodsList) {
        this.giftGoodsList = giftGoodsList;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsLevelList(List<OrderTaoKeItemLevelBean> goodsLevelList) {
        this.goodsLevelList = goodsLevelList;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * Stores the raw title only; getGoodsTitle may still return goodsName when this value is
     * empty.
     */
    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsGiftPackBuyMaterial(int isGiftPackBuyMaterial) {
        this.isGiftPackBuyMaterial = isGiftPackBuyMaterial;
    }

    public void setOrgPrice(String orgPrice) {
        this.orgPrice = orgPrice;
    }

    public void setPkMemberPrice(String pkMemberPrice) {
        this.pkMemberPrice = pkMemberPrice;
    }

    public void setRelatId(int relatId) {
        this.relatId = relatId;
    }

    public void setRelatType(int relatType) {
        this.relatType = relatType;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }
}
