/*
 * A SmartRefreshLayout with refresh and automatic load-more both turned on and a FooterView always
 * installed. It reads no custom attributes and sets no header itself.
 */
package com.alraren.ruizhidian.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class CustomSmartRefreshLayout1 extends SmartRefreshLayout {


    public CustomSmartRefreshLayout1(Context context) {
        this(context,null);
    }

    public CustomSmartRefreshLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setEnableRefresh(true);
        setEnableAutoLoadMore(true);
        // A new footer for each instance. No reference is kept, so its text cannot be changed
        // later through this class.
        RefreshFooter footer = new FooterView(context);
        setRefreshFooter(footer);
    }

}
