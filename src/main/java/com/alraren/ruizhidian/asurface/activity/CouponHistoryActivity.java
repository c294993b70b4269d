/*
 * Shows past coupons in two swipeable tabs. Each tab is a CouponHistoryFragment created with a
 * state constant from CouponListActivity. A ViewPager holds the fragments, and a MagicIndicator
 * bound to it shows the tab titles. The fragment list and the title list are paired by index.
 */
package com.alraren.ruizhidian.asurface.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CommIndicatorAdapter;
import com.alraren.ruizhidian.asurface.fragment.CouponHistoryFragment;
import com.alraren.ruizhidian.comm.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 历史优惠券
 */
@Route(path = "/dkzs/couponHistory")
public class CouponHistoryActivity extends BaseActivity {

    private void initTabs() {
        titleLayout.setTvTitle("历史优惠券");
        MagicIndicator mInicator = findViewById(R.id.couponHistoryIndicator);
        ViewPager vpHistoryCoupon = findViewById(R.id.couponHistoryViewPager);

        List<Fragment> tabFragments = new ArrayList<>(2);
        tabFragments.add(CouponHistoryFragment.newInstance(CouponListActivity.STATE_EXPIRED));
        tabFragments.add(CouponHistoryFragment.newInstance(CouponListActivity.STATE_HISTORY));

        // A limit of 2 keeps both pages alive. With this pager behaviour only the visible fragment
        // is moved to resumed, and the other one stays started.
        vpHistoryCoupon.setOffscreenPageLimit(2);
        vpHistoryCoupon.setAdapter(new CouponHistoryPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabFragments));
        // These titles label pages by position, so their order must follow tabFragments.
        List<String> mTitles = new ArrayList<>(2); //标题
        mTitles.add("已使用");
        mTitles.add("已过期");
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommIndicatorAdapter(mTitles, vpHistoryCoupon, null));
        mInicator.setNavigator(navigator);
        // Keeps the indicator's highlight in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(mInicator, vpHistoryCoupon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history);

        initTabs();
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter reuses a fragment already
     * attached at a position, so getItem is only asked for pages that have not been created yet.
     */
    static class CouponHistoryPagerAdapter extends FragmentPagerAdapter {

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

    @Override
    public String getPageTag() {
        return "hisCouponPage";
    }
}
