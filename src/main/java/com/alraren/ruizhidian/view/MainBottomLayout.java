/*
 * A bottom tab bar that keeps four child tabs in sync so that exactly one looks selected and bold.
 * It also reports each tab change to an optional listener. After inflation, onFinishInflate
 * collects the children into tabItems, ordered by the tab constants, and routes their clicks
 * through onClick into setSelectTab. setSelectTab restyles every tab and records currentPosition.
 * Callers can also call setSelectTab directly to switch tabs from code.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 底部bar
 */
public class MainBottomLayout extends MagicLayout implements View.OnClickListener {

    /**
     * Each constant doubles as an index into tabItems, so the values must stay 0..3 in the same
     * order the items are added.
     */
    @IntDef({TAB_HOME, TAB_PK, TAB_STUDY, TAB_MINE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface TabPosition {
    }

    /**
     * 首页
     */
    public static final int TAB_HOME = 0;

    /**
     * PK
     */
    public static final int TAB_PK = 1;

    /**
     * 学习
     */
    public static final int TAB_STUDY = 2;

    /**
     * 个人中心
     */
    public static final int TAB_MINE = 3;

    /**
     * Filled only in onFinishInflate, so setSelectTab before inflation finishes loops over
     * nothing.
     */
    private final List<MainBottomItemLayout> tabItems = new ArrayList<>(4);

    private IOnMainTabClickListener tabClickListener;
    /**
     * Starts at TAB_HOME to match the home tab that onFinishInflate marks as selected.
     */
    private int currentPosition = TAB_HOME;

    public MainBottomLayout(Context context) {
        super(context);
    }

    public MainBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onClick(View v) {
        // Any clicked id other than study, pk or mine falls through to TAB_HOME.
        setSelectTab(v.getId() == R.id.study_tab ? TAB_STUDY :
                v.getId() == R.id.pk_tab ? TAB_PK :
                        v.getId() == R.id.mine_tab ? TAB_MINE :
                                TAB_HOME);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final MainBottomItemLayout home = findViewById(R.id.home_tab);
        final MainBottomItemLayout study = findViewById(R.id.study_tab);
        final MainBottomItemLayout mine = findViewById(R.id.mine_tab);
        final MainBottomItemLayout pk = findViewById(R.id.pk_tab);
        home.setOnClickListener(this);
        study.setOnClickListener(this);
        mine.setOnClickListener(this);
        pk.setOnClickListener(this);
        // The add order home, pk, study, mine must match TAB_HOME=0, TAB_PK=1, TAB_STUDY=2,
        // TAB_MINE=3. setSelectTab compares list indices with positions.
        tabItems.add(home);
        tabItems.add(pk);
        tabItems.add(study);
        tabItems.add(mine);
        // The initial style is set directly, not through setSelectTab. That call would return
        // early because currentPosition is already TAB_HOME, and the listener is not told.
        home.setSelected(true);
        home.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setOnMainTabClickListener(IOnMainTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setSelectTab(final int position) {
        // Tapping the current tab again does nothing and does not call the listener.
        if (position == currentPosition) {
            return;
        }
        final int size = tabItems.size();
        // A position outside 0..3 leaves every tab unselected with the default typeface, while
        // currentPosition and the listener stay untouched.
        for (int i = 0; i < size; i++) {
            MainBottomItemLayout child = tabItems.get(i);
            child.setSelected(i == position);
            child.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The listener runs before currentPosition updates, so getCurrentPosition() inside the
            // callback still returns the previous tab. Without a listener the styling changes and
            // currentPosition still updates.
            if (i == position) {
                if (EmptyUtils.isNotEmpty(tabClickListener)) {
                    tabClickListener.onTabClick(child, position);
                }
                currentPosition = position;
            }
        }
    }

    public interface IOnMainTabClickListener {
        /**
         * @param v        当前tab
         * @param position 当前下标
         */
        void onTabClick(MainBottomItemLayout v, @TabPosition int position);
    }
}
