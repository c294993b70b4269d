/*
 * Pager adapter backed by an internal fragment list and a parallel title list: the page count and
 * the pages come from the fragment list, and titles come from the title list wherever it has an
 * entry.
 */
package com.alraren.ruizhidian.comm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Fragment适配器基类
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * 存放所有添加的fragment
     */
    private final List<Fragment> fragments = new LinkedList<>();

    /**
     * Returns the live list, so changes made through it change what the adapter serves;
     * notifyDataSetChanged must follow them.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 存放所有的Tab标题
     */
    private final List<String> titles = new LinkedList<>();

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages; positions past the end of the title list fall back
        // to the superclass title.
        return position < titles.size() ? titles.get(position) : super.getPageTitle(position);
    }

}
