/*
 * Gives a ViewPager its GiftCourseFragment pages through FragmentPagerAdapter. The list passed in
 * is kept by reference, not copied, and a null list becomes an empty one, so the count is then 0.
 */
package com.alraren.ruizhidian.asurface.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alraren.ruizhidian.asurface.fragment.GiftCourseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GiftCourseViewpagerAdapter extends FragmentPagerAdapter {

    private List<GiftCourseFragment> fragments;

    /**
     * The behavior flag is passed unchanged to FragmentPagerAdapter and sets the lifecycle state
     * of off-screen pages.
     */
    public GiftCourseViewpagerAdapter(@NonNull FragmentManager fm, int behavior, List<GiftCourseFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached. The position must lie in [0, getCount()).
        return fragments.get(position);
    }
}
