/*
 * Holds one image URL string, readable only through getImageUrl.
 */
package com.alraren.ruizhidian.bean;

public class ImageBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
