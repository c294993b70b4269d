/*
 * Receives a list of FeedBackMenuBean items, or an int code and message on error.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.FeedBackMenuBean;

import java.util.List;

public interface FeedBackMenuView {
    void onMenusLoaded(List<FeedBackMenuBean> menus);

    void onMenuError(int code, String message);
}
