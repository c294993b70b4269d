/*
 * Receives a list of PayBean items, or an error message when loading fails.
 */
package com.alraren.ruizhidian.asurface.iview;

import com.alraren.ruizhidian.bean.PayBean;

import java.util.List;

public interface IPayListView {
    void onPayListLoaded(List<PayBean> payList);

    void onPayListError(String message);
}
