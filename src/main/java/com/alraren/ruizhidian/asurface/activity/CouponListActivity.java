/*
 * Coupon page with three tabs whose titles carry counts loaded by CouponQuantityPresenter.
 * onCreate starts the count load, builds the fragments and an indicator with no titles, and leaves
 * the pager without an adapter. The first successful onQuantitiesLoaded builds the titles,
 * attaches the pager adapter and keeps the navigator's title container. Later loads rewrite those
 * title views in place. The unused-coupon fragment calls reloadCounts when its data changes, so
 * the counts stay current.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CommIndicatorAdapter;
import com.alraren.ruizhidian.asurface.fragment.CouponHistoryFragment;
import com.alraren.ruizhidian.asurface.fragment.CouponUnusedFragment;
import com.alraren.ruizhidian.asurface.iview.ICouponQuantityView;
import com.alraren.ruizhidian.bean.CouponQuantityBean;
import com.alraren.ruizhidian.comm.BaseActivity;
import com.alraren.ruizhidian.presenter.CouponQuantityPresenter;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 优惠券页面
 */
@Route(path = "/dkzs/coupon")
public class CouponListActivity extends BaseActivity implements ICouponQuantityView {

    /**
     * Passed to the fragments as their state argument, and CouponHistoryActivity uses them as
     * well.
     */
    public static int STATE_ALL_COUNT = 0;
    public static int STATE_UNUSED = 1;
    public static int STATE_EXPIRED = 3;
    public static int STATE_HISTORY = 4;

    private CouponQuantityPresenter presenter;

    private CommonNavigator navigator;
    private CommIndicatorAdapter indicatorAdapter;
    private ViewPager viewPager;
    private LinearLayout titleContainer;
    /**
     * Stays empty until the first count result, and onQuantitiesLoaded uses that emptiness to tell
     * the first load from later ones.
     */
    private final List<String> tabTitles = new ArrayList<>(3);
    private CouponHistoryPagerAdapter pagerAdapter;
    private final List<Fragment> tabFragments = new ArrayList<>(3);

    private void loadQuantity() {
        presenter.loadQuantities();
    }

    /**
     * Pairs the i-th count with the i-th title view. It does nothing before the first load, when
     * titleContainer is still null, or when the number of views differs from tabTitles.
     * couponBeans must have at least childCount entries. State 1 with count "5" gives 待使用(5); a
     * state other than 1 to 3 leaves that view's text as it was.
     */
    private void updateTabTitles(List<CouponQuantityBean> couponBeans) {
        if (EmptyUtils.isEmpty(couponBeans)) return;
        if (EmptyUtils.isNotEmpty(titleContainer)) {
            int childCount = titleContainer.getChildCount();
            if (tabTitles.size() != childCount) {
                return;
            }
            for (int i = 0; i < childCount; i++) {
                View child = titleContainer.getChildAt(i);
                if (child instanceof ScaleTransitionPagerTitleView) {
                    CouponQuantityBean liveData = couponBeans.get(i);
                    String count = liveData.getCourseCount();
                    TextView childTextView = (ScaleTransitionPagerTitleView) child;
                    // couponState: 1 待使用, 2 已使用, 3 已过期
                    if (liveData.couponState == 1) {
                        childTextView.setText("待使用(" + count + ")");
                    } else if (liveData.couponState == 2) {
                        childTextView.setText("已使用(" + count + ")");
                    } else if (liveData.couponState == 3) {
                        childTextView.setText("已过期(" + count + ")");
                    }
                }
            }
        }
    }

    @Override
    public void onQuantitiesLoaded(List<CouponQuantityBean> couponBeans) {
        dismissLoading();
        refreshContent();
        // First load. Only states 1 to 3 produce a title, so any other state leaves tabTitles
        // shorter than tabFragments.
        if (tabTitles.isEmpty()) {
            for (int i = 0; i < couponBeans.size(); i++) {
                CouponQuantityBean liveData = couponBeans.get(i);
                if (liveData.couponState == 1) {
                    tabTitles.add("待使用(" + liveData.getCourseCount() + ")");
                } else if (liveData.couponState == 2) {
                    tabTitles.add("已使用(" + liveData.getCourseCount() + ")");
                } else if (liveData.couponState == 3) {
                    tabTitles.add("已过期(" + liveData.getCourseCount() + ")");
                }
            }

            // Attached once, here, so the pager shows no pages until counts arrive at least once.
            if (EmptyUtils.isEmpty(pagerAdapter)) {
                pagerAdapter = new CouponHistoryPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabFragments);
                viewPager.setAdapter(pagerAdapter);
            }
            indicatorAdapter.updateTitles(tabTitles);
            // Read after updateTitles. Later loads use this container for in-place updates.
            titleContainer = navigator.getTitleContainer();
        } else {
            updateTabTitles(couponBeans);
        }
    }

    @Override
    public void onQuantityEmpty() {
        dismissLoading();
        // Tapping retry runs loadQuantity again.
        setNetErrorListener(this::loadQuantity);
    }

    /**
     * Called by the unused fragment's data-change listener to refresh the counts shown in the
     * titles.
     */
    public void reloadCounts() {
        presenter.loadQuantities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        titleLayout.setTvTitle("优惠券");
        titleLayout.setTvRightTitle(getString(R.string.coupon_right_edit));
        MagicIndicator mInicator = findViewById(R.id.mi_coupon);
        viewPager = findViewById(R.id.vp_coupon);

        presenter = new CouponQuantityPresenter(this, this);
        // onQuantitiesLoaded uses viewPager, navigator and indicatorAdapter, which are set later
        // in this method. It therefore depends on the result being delivered after onCreate
        // returns.
        presenter.loadQuantities();

        CouponUnusedFragment unusedFragment = CouponUnusedFragment.newInstance(STATE_ALL_COUNT);
        tabFragments.add(unusedFragment);
        tabFragments.add(CouponHistoryFragment.newInstance(STATE_EXPIRED));
        tabFragments.add(CouponHistoryFragment.newInstance(STATE_HISTORY));

        // Keeps all three pages alive beside the current one.
        viewPager.setOffscreenPageLimit(2);
        navigator = new CommonNavigator(this) {
            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
            }
        };
        // Starts with no titles. The first count result supplies them through updateTitles.
        indicatorAdapter = new CommIndicatorAdapter(new ArrayList<>(), viewPager, null);
        navigator.setSkimOver(true);
        navigator.setAdapter(indicatorAdapter);
        mInicator.setNavigator(navigator);
        ViewPagerHelper.bind(mInicator, viewPager);

        // Covers the fragment made just above. The loop below covers instances the fragment
        // manager restored, which the pager shows in place of the new one.
        unusedFragment.setDataChangeListener(() -> reloadCounts());
        // After recreation the pager shows the fragment restored by the fragment manager.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof CouponUnusedFragment) {
                ((CouponUnusedFragment) restored).setDataChangeListener(() -> reloadCounts());
            }
        }
    }

    /**
     * Serves the fragments in tabFragments by position, and the page count is the size of that
     * list.
     */
    private static class CouponHistoryPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments;

        public CouponHistoryPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
            super(fm, behavior);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
