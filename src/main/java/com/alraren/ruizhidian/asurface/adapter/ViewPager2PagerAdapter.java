/*
 * Pages through a list of fragments that the caller owns and passes in by reference.
 * clearFragments removes each fragment from the list and at once from the FragmentManager through
 * commitNow, then notifies the pager. setFragments only swaps the reference and does not notify.
 */
package com.alraren.ruizhidian.asurface.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 适用于ViewPager2 多页面切换适配器
 */
public class ViewPager2PagerAdapter extends FragmentStateAdapter {

    //Fragment 集合
    private List<Fragment> fragments;

    //Fragment管理器
    private FragmentManager fragmentManager;

    /**
     * @param fragmentActivity 必须是FragmentActivity或者是其的子类
     * @param fragments        Fragment 集合
     * @param fragmentManager  Fragment管理器
     */
    public ViewPager2PagerAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, @NonNull
    FragmentManager fragmentManager) {
        super(fragmentActivity);
        this.fragmentManager = fragmentManager;
        // The caller's list is stored, not copied, so changes the caller makes to it show up in
        // paging.
        this.fragments = fragments;
    }

    /**
     * commitNow runs the removal at once, so the fragment is gone before the pager is notified.
     */
    private void removeFragment(Fragment fragment) {
        //每次更新都创建一个新的FragmentTransaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitNow();
    }

    public void clearFragments() {
        //移除之前的fragment
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // The loop walks from the end so each removal does not shift the entries still to be
            // visited.
            Fragment oldFragment = fragments.get(i);
            fragments.remove(oldFragment);
            removeFragment(oldFragment);
        }
        // Notifies the pager after the list is empty and every removal has already run.
        notifyDataSetChanged();
    }

    /**
     * 根据position 获取对应的Fragment
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    /**
     * 设置Fragment数据源
     */
    public void setFragments(List<Fragment> fragments) {
        // The pager is not notified, so callers refresh it themselves.
        this.fragments = fragments;
    }

    /**
     * 获取 Fragment 总个数
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

}
