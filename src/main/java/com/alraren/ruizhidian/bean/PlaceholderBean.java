/*
 * Declares a final class with no members, so it holds no data and cannot be subclassed.
 */
package com.alraren.ruizhidian.bean;

public final class PlaceholderBean {
}
