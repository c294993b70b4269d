/*
 * Pairs a goods id with a landing code. Both setters and both getters turn null into an empty
 * string, so callers never read null, even for fields that were never set.
 */
package com.alraren.ruizhidian.bean;

public class LandingPageBean {
    private String goodsId;
    private String landingCode;

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getLandingCode() {
        return landingCode == null ? "" : landingCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId =  goodsId == null ? "" : goodsId;
    }

    public void setLandingCode(String landingCode) {
        this.landingCode =  landingCode == null ? "" : landingCode;
    }
}
