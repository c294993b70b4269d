/*
 * A SmartRefreshLayout that chooses its header and footer from three XML attributes read in the
 * constructor. showHeader (default true) installs a header, or when false turns on pure scroll
 * mode. showFooter (default false) installs a footer. layoutStyle 1 selects the video-list
 * variants, and any other value selects HeaderView and FooterView. Automatic load-more is turned
 * off.
 */
package com.alraren.ruizhidian.view.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {
    private boolean showHeader = true;
    private boolean showFooter = false;
    private int layoutStyle = 0;
    /**
     * Stays null unless showFooter was true when the view was built.
     */
    RefreshFooter footer;
    public CustomSmartRefreshLayout(Context context) {
        this(context,null);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSmartRefreshLayout);
        if (typedArray != null) {
            // Each attribute falls back to the field's initial value when it is absent.
            showHeader = typedArray.getBoolean(2, showHeader);
            showFooter = typedArray.getBoolean(0, showFooter);
            layoutStyle = typedArray.getInteger(1, layoutStyle);

            typedArray.recycle();
        }
        // Must run after the attributes are read, because it branches on them. The one-argument
        // constructor passes null attrs, so all defaults apply.
        initView(context);
    }

    private void initView(Context context) {
        setEnableRefresh(true);
        setEnableAutoLoadMore(false);
        if (showHeader) {
            setRefreshHeader(layoutStyle == 1 ? new VideoListHeaderView(context) : new HeaderView(context));
        } else {
            setEnablePureScrollMode(true);
        }
        if (showFooter) {
            if (layoutStyle == 1) {
                this.footer = new VideoListFooterView(context);
            } else {
                this.footer = new FooterView(context);
            }
            setRefreshFooter(footer);
        }
    }

    /**
     * Sets the footer's no-more-data text. Does nothing unless both footer and text pass the
     * EmptyUtils checks.
     */
    public void setFooterNoDataText(String text) {
        if (EmptyUtils.isNotEmpty(footer) && EmptyUtils.isNotEmpty(text)) {
            ((FooterView) footer).setNoMoreDataText(text);
        }
    }
}
