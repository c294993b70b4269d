/*
 * A bold pager title that can carry a left icon, which switches between a white and a plain
 * variant with selection. It adds only the icon switch to its superclass's selection callbacks,
 * running it after super so the icon is set last.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;

public class ScaleTransitionIconPagerTitleView extends ScaleTransitionPagerTitleView {

    /**
     * 设置图标
     */
    private boolean hasIcon = false;

    public ScaleTransitionIconPagerTitleView(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Takes effect at the next onSelected or onDeselected call, and until then no icon is shown.
     * Turning it off does not remove an icon that is already set.
     */
    public void setHasIcon(boolean hasIcon){
        this.hasIcon = hasIcon;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The selected tab gets the white icon in the left slot, which also clears the other three
        // compound drawable slots.
        if (hasIcon){
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_task_white), null, null, null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (hasIcon){
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_task), null, null, null);
        }
    }

}
