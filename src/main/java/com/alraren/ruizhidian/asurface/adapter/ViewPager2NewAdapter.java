/*
 * Keeps its own list of fragment instances and hands them to ViewPager2 by position. Page ids are
 * fragment hash codes, and containsItem checks the same codes, so after setFragments or
 * clearFragments FragmentStateAdapter can tell which old pages are gone. getFragments returns a
 * copy, so callers cannot change the adapter's list directly.
 */
package com.alraren.ruizhidian.asurface.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 适配器
 */
public class ViewPager2NewAdapter extends FragmentStateAdapter {

    /**
     * The adapter owns this list, and later changes to the caller's list do not reach it.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * @param fragmentManager Fragment管理器
     * @param lifecycle       用于确保Fragment的生命周期与ViewPager2的生命周期同步
     * @param fragments       存储ViewPager2中所有Fragment的列表 ,
     */
    public ViewPager2NewAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        // A null argument leaves the list empty.
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    public ViewPager2NewAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<Fragment> getFragments() {
        // A new list each call, so changes to it do not affect paging.
        return new ArrayList<>(fragments);
    }

    public void clearFragments() {
        // Notifies so the pager drops its pages; containsItem then returns false for every old id.
        fragments.clear();
        notifyDataSetChanged();
    }

    /**
     * Fragment实例化
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one.
        return fragments.get(position);
    }

    /**
     * 设置碎片
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments.clear();
        // Null is treated as an empty list; the change is still notified.
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    /**
     * @return A value >= 0
     */
    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's hashCode, so it is stable for a given instance.
        // containsItem must keep the same rule.
        return fragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // A linear scan over the current fragments; it is true only when one has the same hash
        // code.
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
