/*
 * Banner item contract: an image source object and a title.
 */
package com.alraren.ruizhidian.view.xbanner.entity;

public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
