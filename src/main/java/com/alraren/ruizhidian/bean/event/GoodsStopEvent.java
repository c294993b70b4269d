/*
 * Groups shopping cart goods ids into five separate sets by sale state. Each set is stored and
 * returned exactly as given, with no null check, so a getter returns null when its setter was
 * never called. Nothing here stops one id from appearing in more than one set.
 */
package com.alraren.ruizhidian.bean.event;

import java.util.Set;

/**
 * @ClassName GoodsStopEvent
 * Description:购物车商品停售处理
 */
public class GoodsStopEvent {

    /**
     * 正常商品集合(id)
     */
    private Set<String> normalSet;

    /**
     * 购物车停售商品
     */
    private Set<String> stopSet;

    /**
     * 购物车暂停销售
     */
    private Set<String> haltSalesSet;

    /**
     * 已购买ids
     */
    private Set<String> purchasedSet;

    /**
     * 没获取到商品
     */
    private Set<String> notSaleSet;

    /**
     * Returns the same Set reference that was passed to the setter, so changes a receiver makes
     * show through this event.
     */
    public Set<String> getHaltSalesSet() {
        return haltSalesSet;
    }

    public Set<String> getNormalSet() {
        return normalSet;
    }

    public Set<String> getNotSaleSet() {
        return notSaleSet;
    }

    public Set<String> getPurchasedSet() {
        return purchasedSet;
    }

    public Set<String> getStopSet() {
        return stopSet;
    }

    public void setHaltSalesSet(Set<String> haltSalesSet) {
        this.haltSalesSet = haltSalesSet;
    }

    public void setNormalSet(Set<String> normalSet) {
        this.normalSet = normalSet;
    }

    public void setNotSaleSet(Set<String> notSaleSet) {
        this.notSaleSet = notSaleSet;
    }

    public void setPurchasedSet(Set<String> purchasedSet) {
        this.purchasedSet = purchasedSet;
    }

    public void setStopSet(Set<String> stopSet) {
        this.stopSet = stopSet;
    }
}
