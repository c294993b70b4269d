/*
 * Shows a list of BaseBannerInfo items as ViewPager pages, with a row of dots laid over the
 * bottom. setBannerData copies the list, installs a fresh adapter and rebuilds the dots. Each page
 * is inflated on demand and handed, with its item, to the caller's XBannerAdapter, and clicks go
 * to the OnItemClickListener. Auto-play is one Runnable on a main-thread Handler that advances a
 * page and reposts itself; it is stopped and restarted on data, flag, touch and attach changes.
 */
package com.alraren.ruizhidian.view.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.databinding.ItemBannerViewBinding;
import com.alraren.ruizhidian.view.xbanner.entity.BaseBannerInfo;
import com.alraren.ruizhidian.view.xbanner.transformers.BasePageTransformer;
import com.alraren.ruizhidian.view.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages (one item_banner_view per item, its image loaded by the caller's XBannerAdapter)
 * with dots below. With auto-play on, it turns to the next page every interval and back to the
 * first after the last one; touching it holds it.
 */
public class XBanner extends FrameLayout {

    /**
     * Fills a freshly inflated page with its item; model is the BaseBannerInfo at position.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * Delay between page turns, in milliseconds.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout pointContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlayAble = true;

    /**
     * Reposts itself on every run, even with one page or none, so the cycle ends only through
     * stopAutoPlay. The index wraps with modulo: with 3 items, page 2 moves to (2 + 1) % 3 = 0.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size(), true);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setPageTransformer(true, BasePageTransformer.create(Transformer.Default));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
        // The pager is added before the dots, so the dots are drawn above the pages.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pointContainer = new LinearLayout(context);
        int margin = dp(8);
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = margin;
        addView(pointContainer, pointParams);
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 + 0.5, which truncates to 17
        // px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Loads each page's image; called as the page is made.
     */
    public void loadImage(XBannerAdapter adapter) {
        // Only stored here. It is applied to pages as they are instantiated, so pages already made
        // are not reloaded.
        bannerAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    public void setBannerData(List<? extends BaseBannerInfo> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // A new adapter each time makes the pager rebuild its pages from the new data.
        viewPager.setAdapter(new BannerPagerAdapter());
        pointContainer.removeAllViews();
        // A single item or an empty list gets no dots, because the loop's condition fails for
        // them.
        for (int i = 0; i < data.size() && data.size() > 1; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            pointContainer.addView(point, params);
        }
        updatePoints(0);
        startAutoPlay();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            // The selected dot is opaque white and the others are white at half alpha.
            pointContainer.getChildAt(i).setBackgroundColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    public void startAutoPlay() {
        // Removing the task first keeps at most one pending, so repeated calls from touch release,
        // attach or new data never speed up the cycle.
        stopAutoPlay();
        if (autoPlayAble && data.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A press holds the banner, and release or cancel restarts the full interval. Because the
        // raw action is compared, secondary-pointer events change nothing.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops the handler from turning a banner that is no longer on
        // screen.
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = ItemBannerViewBinding.inflate(LayoutInflater.from(getContext()), container, false).getRoot();
            // model and position are captured for this page's click handler.
            Object model = data.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            page.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
