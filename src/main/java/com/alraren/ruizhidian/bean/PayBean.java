/*
 * Mutable holder pairing display text with an icon resource id, a select flag and a textType
 * string.
 */
package com.alraren.ruizhidian.bean;

public class PayBean {

    private String payText;
    /**
     * This is 0 until set, and 0 is never a valid Android resource id.
     */
    private int iconResId;
    /**
     * Starts false, and only setSelect changes it.
     */
    private boolean select;
    private String textType;

    public String getPayText() {
        return payText;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelect() {
        return select;
    }

    public String getTextType() {
        return textType;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }
}
