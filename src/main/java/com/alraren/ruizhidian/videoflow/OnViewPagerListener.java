/*
 * Callbacks from the paging layout manager when a page settles, leaves the window, or first
 * appears.
 */
package com.alraren.ruizhidian.videoflow;

import android.view.View;

public interface OnViewPagerListener {
    //滑动停止后选中某个item时调用
    void onPageSelected(int position, boolean isBottom,View itemView);

    //item从窗口移除时调用
    void onPageDetached(boolean isNext, int position,View itemView);

    //当第一次被拉起时调用
    void onFirstPageAttached();
}
