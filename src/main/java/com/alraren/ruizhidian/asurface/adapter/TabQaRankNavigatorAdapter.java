/*
 * Supplies tab titles and the underline indicator for a MagicIndicator CommonNavigator used on a
 * ranking screen. It differs from a pager-bound navigator in that a tap is only reported to a
 * TabItemClickListener, so the caller decides what switching means. Title size and bold style are
 * read each time a title view is built, so setBold and setTitleTextSize must be called before the
 * navigator creates its views.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.view.ScaleTransitionTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabQaRankNavigatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private Context context;
    /**
     * Default of 18, applied to each title view when it is created.
     */
    private float titleTextSize = 18;
    /**
     * When true, every title is bold whether or not it is selected.
     */
    private boolean bold = false;
    /**
     * May be null, in which case taps on titles do nothing.
     */
    private TabItemClickListener itemClickListener;

    public TabQaRankNavigatorAdapter(Context context, List<String> titles) {
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Uses the context given to the constructor. The line is a fixed 23 dp wide and 3 dp high,
        // with a 2 dp corner radius.
        LinePagerIndicator indicator = new LinePagerIndicator(this.context);
        indicator.setColors(this.context.getResources().getColor(R.color.indicor));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DeviceUtils.dpToPx(this.context, 23));
        indicator.setLineHeight(DeviceUtils.dpToPx(this.context, 3));
        indicator.setRoundRadius(DeviceUtils.dpToPx(this.context, 2));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Colors switch between normal and selected as the selection moves.
        ScaleTransitionTitleView titleView = new ScaleTransitionTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        titleView.setSelectedColor(context.getResources().getColor(R.color.rgb333333));
        titleView.setTextSize(titleTextSize);
        if (bold) {
            // A null family keeps the view's current typeface and only applies the bold style.
            titleView.setTypeface(null, Typeface.BOLD);
        }
        titleView.setText(titles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tapped index; the adapter itself does not change the selection.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index);
                }
            }
        });
        return titleView;
    }

    public List<String> getTitles() {
        // Returns an empty list in place of null, otherwise the live list.
        if (titles == null) return new ArrayList<>();
        return titles;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItemClickListener(TabItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * Receives the position of the tapped title.
     */
    public interface TabItemClickListener {
        void onItemClick(int index);
    }

}
