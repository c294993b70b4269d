/*
 * Feeds a MagicIndicator CommonNavigator one scaling title view per string in titleNames and one
 * fixed-width line indicator. getCount, getIndicator and getTitleView are the overrides the
 * navigator uses to build the tabs. A title tap reaches the listener set through setClickListener,
 * together with that tab's position.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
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

public class SingleTabNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    private List<String> titleNames;
    private TabClickListener clickListener;
    private TabClickListener extraClickListener;
    /**
     * Read when each title view is created, so setTextSize only affects title views built after it
     * is called.
     */
    private float textSize = 16f;

    public SingleTabNavigatorAdapter(Context context, List<String> titleNames) {
        this.titleNames = titleNames;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titleNames.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Uses the context given to the constructor, not the parameter. MODE_EXACTLY makes the
        // line exactly lineWidth wide (26dp) instead of following the width of the title.
        LinePagerIndicator indicator = new LinePagerIndicator(this.context);
        indicator.setColors(this.context.getResources().getColor(R.color.indicor));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DeviceUtils.dpToPx(this.context, 26));
        indicator.setLineHeight(DeviceUtils.dpToPx(this.context, 3));
        indicator.setRoundRadius(DeviceUtils.dpToPx(this.context, 2));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        ScaleTransitionTitleView titleView = new ScaleTransitionTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        titleView.setSelectedColor(context.getResources().getColor(R.color.rgb333333));
        titleView.setTextSize(textSize);
        titleView.setText(titleNames.get(position));
        // The listener field is read at tap time, so a listener set after the views exist still
        // gets taps. position is the one this view was created for.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.onTabClick(position);
            }
        });
        return titleView;
    }

    public List<String> getTitleNames(){
        // Returns a new empty list when titleNames is null, and otherwise the stored list itself,
        // so changes made to it are seen by getCount and getTitleView.
        return titleNames == null ? new ArrayList<String>() : titleNames;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setClickListener(TabClickListener listener) {
        this.clickListener = listener;
    }

    public void setTitleNames(List<String> names) {
        this.titleNames = names;
    }

    public interface TabClickListener  {
        void onTabClick(int position);
    }

}
