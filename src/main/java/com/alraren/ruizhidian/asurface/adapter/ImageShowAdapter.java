/*
 * Pages a fixed list of prebuilt fragments in a ViewPager2. createFragment returns the list entry
 * at each position, and a null list counts as zero pages.
 */
package com.alraren.ruizhidian.asurface.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ImageShowAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ImageShowAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
