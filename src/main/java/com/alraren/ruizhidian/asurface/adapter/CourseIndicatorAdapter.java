/*
 * Supplies tab title views to a MagicIndicator CommonNavigator linked to a ViewPager2. Each title
 * is a custom text view with a background, normal and selected colors and padding, and only the
 * first tab carries an icon. Tapping a tab moves the pager to that index and then tells the
 * optional click listener. setTitles swaps the list and asks the navigator to rebuild.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.ScaleTransitionIconPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CourseIndicatorAdapter extends CommonNavigatorAdapter {

    private final ViewPager2 viewPager;

    /**
     * Called after the pager has been asked to move to the tapped index.
     */
    public interface IndicatorItemClick {

        void onIndicatorClick(int index);
    }

    private final IndicatorItemClick clickListener;

    /**
     * Not final, so setTitles can replace it. It may be null or empty, and getCount treats both as
     * zero tabs.
     */
    private List<String> titles;
    public CourseIndicatorAdapter(List<String> titles, ViewPager2 viewPager, IndicatorItemClick clickListener) {

        this.titles = titles;
        this.viewPager = viewPager;

        this.clickListener = clickListener;
    }


    @Override
    public int getCount() {
        // The EmptyUtils check returns 0 for a null or empty list, so the navigator has no titles
        // to request.
        int count = 0;

        if (EmptyUtils.isEmpty(titles)) {
            count  = 0;
        } else {
            count  = titles.size();
        }
        return count;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionIconPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionIconPagerTitleView(context);

        // Only index 0 gets an icon, with 4dp between the drawable and the text. Other tabs clear
        // the icon flag explicitly, because each view is built fresh from this call.
        if (index == 0) {
            colorTransitionPagerTitleView.setCompoundDrawablePadding(DeviceUtils.dpToPx(context,4));
            colorTransitionPagerTitleView.setHasIcon(true);
        } else {
            colorTransitionPagerTitleView.setHasIcon(false);
        }

        colorTransitionPagerTitleView.setLeftMargin(16);
        colorTransitionPagerTitleView.setTextViewBackgroundResource(R.drawable.soff5871ra6);
        // Unselected titles use grey text and the selected title uses white text, drawn over the
        // shared background resource.
        colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.rgb6a6c70));
        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
        colorTransitionPagerTitleView.setTextSize(16.0f);
        colorTransitionPagerTitleView.setText(titles.get(index));

        colorTransitionPagerTitleView.setMinScale(0.87f);

        // The padding of 8dp horizontal and 3dp vertical is converted to pixels for the current
        // screen density.
        int horizontal = DeviceUtils.dpToPx(context, 8);
        int vertical = DeviceUtils.dpToPx(context, 3);
        colorTransitionPagerTitleView.setPadding(horizontal, vertical, horizontal, vertical);

        // index is captured as final, so each title's listener sends its own position.
        colorTransitionPagerTitleView.setOnClickListener(v -> onTabClick(index, v));
        return colorTransitionPagerTitleView;
    }

    private void onTabClick(int index, View v) {

        // The page change is requested before the listener runs, so the callback fires with the
        // pager already told which page to show.
        viewPager.setCurrentItem(index);

        // The listener is optional; without one, a tap only moves the pager.
        if (EmptyUtils.isNotEmpty(clickListener)) {

            clickListener.onIndicatorClick(index);
        }
    }

    /**
     * No indicator is supplied, so the selected state shows only through the title views
     * themselves.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {

        return null;
    }

    public void setTitles(List<String> titles) {

        this.titles = titles;

        // Notifies the navigator this adapter is attached to, so it rebuilds its titles from the
        // new list.
        notifyDataSetChanged();
    }
}
