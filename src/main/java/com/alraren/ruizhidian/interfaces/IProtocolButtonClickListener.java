/*
 * Callbacks for agree, refuse and link clicks, each passed a caller-supplied value.
 */
package com.alraren.ruizhidian.interfaces;

public interface IProtocolButtonClickListener<T> {
    void onAgreeClick(T t);
    void onRefuseClick(T t);
    void onLinkClick(T t);
}
