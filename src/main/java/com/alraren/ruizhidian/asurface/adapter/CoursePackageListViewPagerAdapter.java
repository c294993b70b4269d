/*
 * Feeds a list of CustomizeListFragment pages to a ViewPager through FragmentPagerAdapter, one
 * page per fragment in list order. A null list is replaced with an empty one, which gives zero
 * pages.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alraren.ruizhidian.asurface.fragment.CustomizeListFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageListViewPagerAdapter extends FragmentPagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    /* 数据源 */
    private List<CustomizeListFragment> fragments;

    public CoursePackageListViewPagerAdapter(Context context, FragmentManager fm,  List<CustomizeListFragment> fragments) {
        super(fm);

        this.context = context;
        this.fragments = fragments;
        // Replacing null here means getCount and getItem can read the list without their own null
        // check.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position it has no fragment for yet, so each
        // instance in the list is handed to the fragment manager at most once per position.
        return fragments.get(position);
    }

}
