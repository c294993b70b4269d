/*
 * A horizontal scroll container that places a video pane and a menu pane side by side. When the
 * finger lifts, it snaps either fully closed at offset 0 or fully open at one screen width.
 * onMeasure sizes both panes from the screen dimensions, once per screen-mode change, and onLayout
 * resets to closed whenever the layout changes. Touches are refused, with an optional toast, in
 * landscape mode or when sliding is disabled. The open and close paths notify a listener, passing
 * the open state held before the change.
 */
package com.alraren.ruizhidian.videoflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alraren.ruizhidian.utils.ScreenUtils;
import com.alraren.ruizhidian.utils.ToastUtils;

public class SlidingMenu extends HorizontalScrollView {

    private int menuWidth;//打开菜单时的滚动距离
    /**
     * Half the screen width. A finger lift at or below this scroll offset closes the menu.
     */
    private  int snapThreshold;
    private final int screenWidth;
    private final int screenHeight;
    private boolean isMenuOpen;//菜单的打开状态
    private boolean isVerticalScreen = true;
    private boolean measured;
    private boolean slideEnabled = true;
    private boolean showToastEnabled = true;
    private OnMenuOpenListener menuOpenListener;
    /**
     * Set by hideMenu. It forces the next finger lift to close the menu and is then cleared.
     */
    private boolean albumListClicked = false;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    /**
     * The flag is stored even when the menu is already closed, so it still governs the next touch
     * release.
     */
    public void hideMenu(boolean isClickAlbumList) {
        this.albumListClicked = isClickAlbumList;

        if (isMenuOpen) {
            this.smoothScrollTo(0, 0);
            isMenuOpen = false;
        }
    }

    //菜单是否是打开的
    public boolean isMenuOpen() {
        return isMenuOpen;
    }

    public void openMenu() {
        if (isMenuOpen) return;
        this.smoothScrollTo(menuWidth, 0);
        isMenuOpen = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //关闭菜单 侧滑菜单不可见
        this.smoothScrollTo(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any change in size or position closes the menu without animation. It also marks the
        // panes as measured, so onMeasure stops recomputing widths until setScreenMode clears the
        // flag.
        if (changed) {
            this.scrollTo(0, 0);
            isMenuOpen = false;
            //主动设置
            measured = true;
        }
    }

    // 设置视频容器与专辑列表容器的宽度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measured) {
            // Expects one LinearLayout child whose first two children are the video and menu
            // containers. Any other structure makes these casts fail.
            LinearLayout linearLayout = (LinearLayout) getChildAt(0);
            ViewGroup videoContent = (ViewGroup) linearLayout.getChildAt(0); // 视频布局容器
            ViewGroup menuContent = (ViewGroup) linearLayout.getChildAt(1); // 专辑列表布局容器

            menuWidth = screenWidth;
            snapThreshold = screenWidth / 2;

            //视频容器宽度 (横屏时取屏幕高度)
            ViewGroup.LayoutParams contentParam = videoContent.getLayoutParams();
            // Example for a 1080x2340 screen: in portrait the video pane is 1080 wide, in
            // landscape it takes the height, 2340. The menu pane stays 1080 in both modes.
            contentParam.width = isVerticalScreen ? menuWidth : screenHeight;

            //专辑列表容器宽度
            ViewGroup.LayoutParams menuParam = menuContent.getLayoutParams();
            menuParam.width = screenWidth;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    // 手指抬起时根据滑动距离决定打开或关闭菜单
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch event is consumed as refused here, so dragging cannot change the scroll
        // position, and a toast appears for each refused event while enabled.
        if (!isVerticalScreen || !slideEnabled) {
            //横屏或禁止滑动时提示
            if (showToastEnabled) {
                ToastUtils.showToast("该视频没有所属专辑");
            }
            return false;
        }

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP://手指抬起

                //滑动未过半或点击了专辑列表时关闭菜单
                if (getScrollX() <= snapThreshold || albumListClicked) {
                    //滚动到0的位置
                    if (menuOpenListener != null)
                        menuOpenListener.onMenuClosed(isMenuOpen);
                    this.smoothScrollTo(0, 0);
                    isMenuOpen = false;
                } else {
                    if (menuOpenListener != null)
                        menuOpenListener.onMenuOpened(isMenuOpen);
                    this.smoothScrollTo(menuWidth, 0);
                    isMenuOpen = true;
                }

                // The album-click override applies to one release only.
                albumListClicked = false;
                return true;
        }

        // Down and move events go to HorizontalScrollView, which performs the actual dragging.
        return super.onTouchEvent(ev);
    }

    public void setIsShowToast(boolean isShowToast) {
        this.showToastEnabled = isShowToast;
    }

    public void setOnMenuOpenListener(OnMenuOpenListener listener) {
        this.menuOpenListener = listener;
    }

    /**
     * Clearing measured makes the next onMeasure recompute the pane widths for the new mode.
     */
    public void setScreenMode(boolean isVerticalScreen) {
        measured = false;
        this.isVerticalScreen = isVerticalScreen;
    }

    public void setSlide(boolean slide) {
        slideEnabled = slide;
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //屏幕宽度
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }


    public interface OnMenuOpenListener {
        void onMenuOpened(boolean isAlbumListOpened);

        void onMenuClosed(boolean isAlbumListOpened);
    }
}
