/*
 * Banner item placeholder whose image source and title are always null.
 */
package com.alraren.ruizhidian.view.xbanner.entity;

public class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
