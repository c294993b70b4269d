/*
 * Holds the detail of one sellable goods item: cover and detail links, prices as strings, age and
 * grade range, status and type codes, gift, service and tag lists, validity durations, sale time
 * text and a nested bundle-purchase object. Most String getters return the stored value, possibly
 * null; only goodsDetail, theatreH5Url and lectureInfo map null to "" on read, and only
 * goodsDetail's setter maps it on write. No setter validates or links fields, so consistency
 * between flags and lists is left to whoever fills the object.
 */
package com.alraren.ruizhidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so GiftBean and PackBuyGoodsResultBean instances held here must also be
 * Serializable for Java serialization to succeed, or NotSerializableException is thrown. With no
 * serialVersionUID declared, any change to the member list changes the derived id.
 */
public class CoursePackageDetailResponse implements Serializable {
    /**
     * Declared as a public constant only; no method in this class compares a status field against
     * it.
     */
    public static final int STOPSELL = 410;   //抢购未开始

    private String coverUrl; //封面
    private String detailUrl; //内容描述
    private String discountPrice; //活动价
    private String fitAge; //适合年龄
    private String price; //原价

    /**
     * goodsStatus and saleStatus are separate codes with separate setters; updating one leaves the
     * other as it was.
     */
    private int goodsStatus;
    private int saleStatus;
    private String goodsDetail; //商品简介
    private List<GiftBean> giftGoodsList;   //赠品课程列表
    private String goodsExplain; //说明
    private String goodsId; //商品id
    private String grade; //阶位

    /**
     * hasGive and giftGoodsList are set independently, so hasGive can read 1 while giftGoodsList
     * is null or empty; check the list itself before iterating.
     */
    private int hasGive; //是否有赠品
    private int hasPackage; //是否有讲包
    private String groupValideTime; //拼团有效期(时长)
    private int goodsType; //商品类型
    private int goodsPackageType;
    private List<String> serverList; //服务内容
    private List<String> tagList;    //标签
    private String theatreH5Url; //课程详情链接
    private String goodsValideTime; //商品有效期(时长)
    private String goodsName; //名称
    private String subjectName; //课程科目
    private String gradeEndId; //结束阶位
    /**
     * Start and end grades are free strings with no ordering check between them.
     */
    private String gradeStartId; //开始阶位


    private int liveStatus; //直播状态
    private int saleType; //售卖类型
    private int hasRelatedAiPk; //是否存在关联pk
    private String matId; //mat标识
    private PackBuyGoodsResultBean packBuyGoodsResult;
    private String saleTimeStr;
    private String lectureInfo;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getFitAge() {
        return fitAge;
    }

    public void setFitAge(String fitAge) {
        this.fitAge = fitAge;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getGoodsDetail() {
        // Null is mapped to "" on both read and write here, so this getter never returns null.
        return goodsDetail == null ? "" : goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail == null ? "" : goodsDetail;
    }

    public String getGoodsExplain() {
        return goodsExplain;
    }

    public void setGoodsExplain(String goodsExplain) {
        this.goodsExplain = goodsExplain;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getHasGive() {
        return hasGive;
    }

    public void setHasGive(int hasGive) {
        this.hasGive = hasGive;
    }

    public int getHasPackage() {
        return hasPackage;
    }

    public void setHasPackage(int hasPackage) {
        this.hasPackage = hasPackage;
    }

    public String getGroupValideTime() {
        return groupValideTime;
    }

    public void setGroupValideTime(String groupValideTime) {
        this.groupValideTime = groupValideTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public List<String> getServerList() {
        // List getters return the stored reference, not a copy, so caller edits change this
        // object; the value is null when unset.
        return serverList;
    }

    public void setServerList(List<String> serverList) {
        this.serverList = serverList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getTheatreH5Url() {
        // theatreH5Url has no setter, yet its getter still maps null to "", so callers get an
        // empty link rather than null when it was never filled.
        return theatreH5Url == null ? "" : theatreH5Url;
    }

    public String getGoodsValideTime() {
        return goodsValideTime;
    }

    public void setGoodsValideTime(String goodsValideTime) {
        this.goodsValideTime = goodsValideTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getGradeEndId() {
        return gradeEndId;
    }

    public void setGradeEndId(String gradeEndId) {
        this.gradeEndId = gradeEndId;
    }

    public String getGradeStartId() {
        return gradeStartId;
    }

    public void setGradeStartId(String gradeStartId) {
        this.gradeStartId = gradeStartId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public List<GiftBean> getGiftGoodsList() {
        return giftGoodsList;
    }

    public void setGiftGoodsList(List<GiftBean> giftGoodsList) {
        this.giftGoodsList = giftGoodsList;
    }

    public int getHasRelatedAiPk() {
        return hasRelatedAiPk;
    }

    public void setHasRelatedAiPk(int hasRelatedAiPk) {
        this.hasRelatedAiPk = hasRelatedAiPk;
    }

    public String getMatId() {
        return matId;
    }

    public void setMatId(String matId) {
        this.matId = matId;
    }

    public PackBuyGoodsResultBean getPackBuyGoodsResult() {
        return packBuyGoodsResult;
    }

    public void setPackBuyGoodsResult(PackBuyGoodsResultBean packBuyGoodsResult) {
        this.packBuyGoodsResult = packBuyGoodsResult;
    }

    public int getGoodsPackageType() {
        // goodsPackageType and liveStatus have getters only and read 0 unless assigned from
        // outside these methods.
        return goodsPackageType;
    }

    public String getSaleTimeStr() {
        return saleTimeStr;
    }

    public void setSaleTimeStr(String saleTimeStr) {
        this.saleTimeStr = saleTimeStr;
    }

    public String getLectureInfo() {
        // lectureInfo has no setter; this getter returns "" when it is unset.
        return lectureInfo == null ? "" : lectureInfo;
    }
}
