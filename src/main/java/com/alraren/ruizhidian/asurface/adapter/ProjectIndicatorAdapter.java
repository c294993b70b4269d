/*
 * Supplies the tabs of a MagicIndicator navigator from study-center categories, one title view per
 * category with its name and icon, and ties each tab to a ViewPager2 page. A tapped tab moves the
 * pager to the same index and then passes the index to the listener. setItems replaces the list
 * and rebuilds the titles, and getCount is zero until then.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.StudyCenterFirstCategoryBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.ProjectIndicatorItemLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ProjectIndicatorAdapter extends CommonNavigatorAdapter {

    private final IndicatorItemClick listener;
    private final ViewPager2 viewPager;
    private List<StudyCenterFirstCategoryBean> items;

    public ProjectIndicatorAdapter(ViewPager2 viewPager, IndicatorItemClick listener) {
        this.viewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of zero, so no title view is built before setItems.
        return EmptyUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ProjectIndicatorItemLayout item = new ProjectIndicatorItemLayout(context);
        item.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        // The normal and selected colors are different resources, so a title changes color when
        // its tab is selected.
        item.setSelectedColor(context.getResources().getColor(R.color.rgb333333));
        StudyCenterFirstCategoryBean bean = items.get(index);
        item.setTvTitle(bean.getCategoryName());
        item.setIvProjectIcon(bean.getIconImageUrl());
        item.setOnClickListener(v -> onItemClick(index, v));
        return item;
    }

    /**
     * 导航栏每一项的点击方法
     */
    private void onItemClick(int index, View v) {
        // The tab index is used directly as the page index, so the pager needs one page per
        // category in the same order; false jumps to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
        if (EmptyUtils.isNotEmpty(listener)) {
            // The listener gets only the index; it can read the bean from the list it passed to
            // setItems.
            listener.onIndicatorClick(index);
        }
    }

    /**
     * Returning null means no indicator line is drawn under the tabs.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * 导航栏每一项的点击事件回调
     */
    public interface IndicatorItemClick {
        void onIndicatorClick(int position);
    }

    public void setItems(List<StudyCenterFirstCategoryBean> items) {
        // The list object itself is stored, so later changes to it appear only after another
        // notifyDataSetChanged.
        this.items = items;
        // 通知导航栏刷新
        notifyDataSetChanged();
    }
}
