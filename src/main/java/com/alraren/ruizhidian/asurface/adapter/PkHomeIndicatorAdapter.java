/*
 * Supplies the tabs of a MagicIndicator navigator, one title view per category bean with its name
 * and icon. setItems replaces the list and asks the navigator to rebuild, and getCount reports
 * zero until then. A tab tap passes its index and bean to the listener; this adapter does not
 * change pages itself.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.AllpurchasePkCategoryBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.PkHomeIndicatorItemLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PkHomeIndicatorAdapter extends CommonNavigatorAdapter {

    private final IndicatorItemClick listener;
    private final ViewPager2 viewPager;
    private List<AllpurchasePkCategoryBean> items;

    public PkHomeIndicatorAdapter(ViewPager2 viewPager, IndicatorItemClick listener) {
        this.viewPager = viewPager;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of zero, so getTitleView is never asked to index into
        // a missing list.
        return EmptyUtils.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        PkHomeIndicatorItemLayout item = new PkHomeIndicatorItemLayout(context);
        // The normal and selected colors use the same resource, so a title keeps its color when
        // its tab becomes selected.
        item.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        item.setSelectedColor(context.getResources().getColor(R.color.rgb6a6c70));
        AllpurchasePkCategoryBean bean = items.get(index);
        item.setTvTitle(bean.getCategoryName());
        item.setIvProjectIcon(bean.getCategoryIcon());
        // Each title view captures its own index; the index stays matched to the list because
        // setItems rebuilds every title.
        item.setOnClickListener(v -> onItemClick(index, v));
        return item;
    }

    /**
     * 导航栏每一项的点击方法
     */
    private void onItemClick(int index, View v) {
        if (EmptyUtils.isNotEmpty(listener)) {
            listener.onIndicatorClick(index, items.get(index));
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator line is drawn under the tabs.
        return null;
    }

    /**
     * 导航栏每一项的点击事件回调
     */
    public interface IndicatorItemClick {
        void onIndicatorClick(int position, AllpurchasePkCategoryBean bean);
    }

    public void setItems(List<AllpurchasePkCategoryBean> items) {
        // The list object itself is stored, so later changes to it appear only after another
        // notifyDataSetChanged.
        this.items = items;
        // 通知导航栏刷新
        notifyDataSetChanged();
    }
}
