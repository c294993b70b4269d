/*
 * Carries a new head image string. Both the setter and the getter map null to an empty string.
 */
package com.alraren.ruizhidian.bean.event;

/**
 * @ClassName UserInfoIconEvent
 * Description:用户信息头像修改
 */
public class UserInfoIconEvent {

    private String headImg;

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg == null ? "" : headImg;
    }
}
