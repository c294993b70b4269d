/*
 * Builds MagicIndicator title views for a ViewPager and, on a tap, switches the page and notifies
 * an optional listener. Each title scales between 87% and full size and changes color with
 * selection. No indicator view is supplied, so only the titles are drawn. updateTitles swaps the
 * list and asks the navigator to rebuild.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager viewPager;
    private IndicatorItemClick itemClickListener;

    public CommIndicatorAdapter(List<String> titles, ViewPager viewPager, IndicatorItemClick listener) {
        this.titles = titles;
        this.viewPager = viewPager;
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty title list yields zero tabs.
        return EmptyUtils.isEmpty(titles) ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        titleView.setSelectedColor(context.getResources().getColor(R.color.rgbff5871));
        titleView.setTextSize(16);
        titleView.setText(titles.get(index));
        // Unselected titles shrink to 87% of full size.
        titleView.setMinScale(0.87F);
        // Padding is 10dp horizontally and 3dp vertically, converted to pixels for this device.
        int paddingHor = DeviceUtils.dpToPx(context, 10);
        int paddingVer = DeviceUtils.dpToPx(context, 3);
        titleView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        // Each view captures its own index for the click.
        titleView.setOnClickListener(v -> onTitleClick(index, v));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * Keeps the caller's list by reference and notifies the navigator so it rebuilds its titles.
     */
    public void updateTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    private void onTitleClick(int index, View v) {
        // The page switches first, then the listener is told which index was tapped.
        viewPager.setCurrentItem(index);
        if (EmptyUtils.isNotEmpty(itemClickListener)) {
            itemClickListener.onIndicatorClick(index);
        }
    }

    public interface IndicatorItemClick {
        void onIndicatorClick(int index);
    }
}
