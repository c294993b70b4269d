package com.alraren.ruizhidian.view.expandabletextview;

/**
 * 处理超链接的类型
 */
public enum LinkType {
    /**
     * 超链接
     */
    LINK_TYPE,
    /**
     * @的高亮字段
     */
    MENTION_TYPE,
    /**
     * 自定义字段
     */
    SELF;
}
