/*
 * Page transformer base that works out each page's offset on its own and passes the page to one of
 * three hooks that subclasses fill in. create picks the subclass from a Transformer value.
 */
package com.alraren.ruizhidian.view.xbanner.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    public abstract void transformOutside(View page, float position);

    public abstract void transformLeft(View page, float position);

    public abstract void transformRight(View page, float position);


    /**
     * Offset in page widths from the padded left edge. Example: page left 2160, scrollX 1080, no
     * padding and width 1080 give 1.0, one page to the right.
     */
    private float getPageFraction(ViewPager viewPager, View page) {
        final int offset = page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft();
        final int viewPagerSize = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        return (float) offset / (float) viewPagerSize;
    }

    @Override
    public void transformPage(View page, float position) {
        // Pages not inside a ViewPager are left untouched, and the position argument from the
        // framework is not used.
        if (page.getParent() instanceof ViewPager) {
            float pageFraction = getPageFraction((ViewPager) page.getParent(), page);
            if (pageFraction < -1) {
                transformOutside(page, pageFraction);
            } else if (pageFraction <= 0) {
                transformLeft(page, pageFraction);
            } else if (pageFraction <= 1) {
                transformRight(page, pageFraction);
            } else {
                transformOutside(page, pageFraction);
            }
        }
    }

    public static BasePageTransformer create(Transformer transformer) {
        switch (transformer) {
            case Scale:
                return new ScalePageTransformer();
            default:
                return new DefaultPageTransformer();
        }
    }

}
