package com.alraren.ruizhidian.bean;

/**
 * Subclasses supply the tag text. Selection state lives here and starts false.
 */
public abstract class TagSelectBaseBean {

    /**
     * 获取 tagName
     * @return
     */
    public abstract String getTagName();

    /**
     * 是否选中
     * @return
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * 设置 是否选中
     * @param select
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

}
