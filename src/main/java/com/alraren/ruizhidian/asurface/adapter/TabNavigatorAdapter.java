/*
 * Supplies tab titles and the underline indicator for a MagicIndicator CommonNavigator that drives
 * a ViewPager2. The tab count and each title come from the titles list, and tapping a title moves
 * the pager to that index. setTitles and setTitleTextSize only change fields, so title views that
 * already exist keep their old text and size until the navigator asks for views again.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.view.ScaleTransitionTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Can be replaced with setTitles; getTitles returns an empty list instead of null.
     */
    private List<String> titles;
    private Context context;
    /**
     * Default of 16, applied to each title view when it is created.
     */
    private float titleTextSize = 16;
    private ViewPager2 viewPager;

    public TabNavigatorAdapter(Context context, List<String> titles, ViewPager2 viewPager) {
        this.titles = titles;
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Uses the context given to the constructor, not the parameter. MODE_EXACTLY draws a line
        // of fixed width: 26 dp wide and 3 dp high, with a 2 dp corner radius.
        LinePagerIndicator indicator = new LinePagerIndicator(this.context);
        indicator.setColors(this.context.getResources().getColor(R.color.indicor));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DeviceUtils.dpToPx(this.context, 26));
        indicator.setLineHeight(DeviceUtils.dpToPx(this.context, 3));
        indicator.setRoundRadius(DeviceUtils.dpToPx(this.context, 2));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // ScaleTransitionTitleView switches between the normal and selected colors as the
        // selection moves.
        ScaleTransitionTitleView titleView = new ScaleTransitionTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        titleView.setSelectedColor(context.getResources().getColor(R.color.rgb333333));
        titleView.setTextSize(titleTextSize);
        titleView.setText(titles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each view captures its own index, so a tap selects the matching page directly.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    public List<String> getTitles() {
        // Returns the live list, not a copy, when one is set.
        if (titles == null) return new ArrayList<>();
        return titles;
    }

    public void setTitleTextSize(float titleTextSize) {
        // Affects only title views created after the call.
        this.titleTextSize = titleTextSize;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
