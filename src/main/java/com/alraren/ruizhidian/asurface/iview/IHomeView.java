/*
 * Receives a list of HomeBaseBean items, with separate argument-free start and complete signals.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.HomeBaseBean;

import java.util.List;

public interface IHomeView {
    void onHomeLoaded(List<HomeBaseBean> items);

    void onHomeStart();

    void onHomeComplete();
}
