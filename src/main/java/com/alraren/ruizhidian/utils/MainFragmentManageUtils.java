/*
 * Switches the main screen between four tab fragments that share one container. It keeps each
 * fragment alive and toggles it with hide and show rather than replacing it. Fragments sit in a
 * static cache keyed by tab index, beside a static current-fragment reference, so both outlive any
 * single call. clearCache resets both, for example before a new host activity starts switching.
 * switchTabWithArgs drives each switch and notifies fragments that implement
 * MainFragmentVisibleListener.
 */
package com.alraren.ruizhidian.utils;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.fragment.AllpurchasePkFragment;
import com.alraren.ruizhidian.asurface.fragment.HomeFragment;
import com.alraren.ruizhidian.asurface.fragment.MineFragment;
import com.alraren.ruizhidian.asurface.fragment.StudyFragment;

public final class MainFragmentManageUtils {

    public static final int TAB_HOME = 0;

    public static final int TAB_PK = 1;
    public static final int TAB_STUDY = 2;

    public static final int TAB_MINE = 3;
    /**
     * Range that hideAllFragments scans; tab indices 0 to 3 map to the four tabs.
     */
    private static final int TAB_COUNT = 4;

    // 缓存Fragment实例
    private static final SparseArray<Fragment> fragmentCache = new SparseArray<>(TAB_COUNT);
    private static Fragment currentFragment;

    private MainFragmentManageUtils() {
    }

    public static void clearCache() {
        fragmentCache.clear();
        currentFragment = null;
    }

    /**
     * An unknown index creates a HomeFragment and caches it under that index. The bundle becomes
     * the arguments only when a fragment is created; for a tab that is already cached it is
     * ignored.
     */
    private static Fragment getOrCreateFragment(int tabIndex, Bundle bundle) {
        Fragment fragment = fragmentCache.get(tabIndex);
        if (EmptyUtils.isEmpty(fragment)) {
            if (tabIndex == TAB_HOME) {
                fragment = new HomeFragment();
            } else if (tabIndex == TAB_PK) {
                fragment = new AllpurchasePkFragment();
            } else if (tabIndex == TAB_STUDY) {
                fragment = new StudyFragment();
            } else if (tabIndex == TAB_MINE) {
                fragment = new MineFragment();
            } else {
                fragment = new HomeFragment();
            }
            if (EmptyUtils.isNotEmpty(fragment)) {
                fragment.setArguments(bundle);
                fragmentCache.put(tabIndex, fragment);
            }
        }
        return fragment;
    }


    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Hides only fragments that are cached and already added; indices from 0 to TAB_COUNT - 1 are
     * the only ones visited.
     */
    private static void hideAllFragments(FragmentTransaction ft) {
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment fragment = fragmentCache.get(i);
            if (EmptyUtils.isNotEmpty(fragment) && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
    }

    public static void switchTabWithArgs(int tabIndex, Bundle bundle, FragmentManager fragmentManager) {


        // A null manager makes the call a no-op.
        if (EmptyUtils.isEmpty(fragmentManager)) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);

        Fragment targetFragment = fragmentCache.get(tabIndex);
        boolean isNewlyCreated = false;
        // isNewlyCreated stops onShow from being called for a fragment that is being added for the
        // first time.
        if (EmptyUtils.isEmpty(targetFragment)) {
            targetFragment = getOrCreateFragment(tabIndex, bundle);
            isNewlyCreated = true;
        }

        Fragment previousFragment = currentFragment;
        currentFragment = targetFragment;

        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.activity_main_content, targetFragment);
        }

        // commitAllowingStateLoss lets a switch happen after the activity has saved its state, and
        // a change made then can be lost on restore. The commit is applied later, so the onHide
        // and onShow calls below run before the transaction takes effect.
        transaction.commitAllowingStateLoss();


        // When the tab that is already current is chosen again, the same fragment gets onHide and
        // then onShow.
        if (previousFragment instanceof MainFragmentVisibleListener) {
            ((MainFragmentVisibleListener) previousFragment).onHide();
        }

        if (!isNewlyCreated && targetFragment instanceof MainFragmentVisibleListener) {
            ((MainFragmentVisibleListener) targetFragment).onShow();
        }

    }


    public static void switchTab(int tabIndex, FragmentManager fragmentManager) {
        switchTabWithArgs(tabIndex, null, fragmentManager);
    }

    /**
     * Optional callbacks for tab fragments; a fragment gets no onShow on its first display.
     */
    public interface MainFragmentVisibleListener {
        void onShow();

        void onHide();
    }
}
