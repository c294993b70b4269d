package com.alraren.ruizhidian.bean;

/**
 * The "add a picture" cell that ends a picture list.
 */
public class PicShowAddBean extends PicShowBean {
}
