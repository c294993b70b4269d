/*
 * A tappable control that shows the ascending or descending order of course sections as a label
 * plus an icon. A tap does not change the state: it passes the current order to the listener,
 * which decides whether to call toggleSortState or setSortState. Only setSortState updates the
 * label and icon. setWhiteIcon has to come before it for the white icons and grey text to apply.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * 类描述：课程章节排序控件
 */
public class CourseSectionsSortLayout extends LinearLayout {
    private TextView sortTextView;
    private ImageView sortIconView;
    /**
     * Starts as ascending, but the label and icon match it only after setSortState has run.
     */
    private boolean positiveSequence = true;
    private IOnSortClickListener sortClickListener;
    private boolean whiteIcon;

    public CourseSectionsSortLayout(Context context) {
        this(context, null);
    }

    public CourseSectionsSortLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseSectionsSortLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_section_sort, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        sortIconView = findViewById(R.id.iv_sort_icon);
        sortTextView = findViewById(R.id.tv_sort);
        // The whole layout is the touch target, not just the icon or the label.
        setOnClickListener(this::onLayoutClick);
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void onLayoutClick(View v) {
        if (EmptyUtils.isNotEmpty(sortClickListener)) {
            sortClickListener.onSortClick(positiveSequence);
        }
    }

    public boolean isPositiveSequence() {
        return positiveSequence;
    }

    /**
     * 切换为水平排列
     */
    public void setHorizontalStyle() {
        // Switches to a row with 14 sp text and a 4 dp gap to the right of the icon.
        setOrientation(HORIZONTAL);
        sortTextView.setTextSize(14);
        LinearLayout.LayoutParams iconParams = (LayoutParams) sortIconView.getLayoutParams();
        iconParams.rightMargin = DeviceUtils.dpToPxRounded(getContext(),4);
        sortIconView.setLayoutParams(iconParams);
    }

    public void toggleSortState() {
        setSortState(!positiveSequence);
    }

    public void setOnSortClickListener(IOnSortClickListener listener) {
        this.sortClickListener = listener;
    }

    public interface IOnSortClickListener {
        void onSortClick(boolean positiveSequence);
    }

    public void setSortState(boolean positiveSequence) {
        this.positiveSequence = positiveSequence;
        this.sortTextView.setText(positiveSequence ? "正序" : "倒序");
        // In white mode the text colour is also set to grey; the default branch changes only the
        // icon.
        if (whiteIcon) {
            sortIconView.setImageResource(positiveSequence ? R.mipmap.icon_positive_white : R.mipmap.icon_reverse_white);
            sortTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.rgbc4c6cb));
        } else {
            this.sortIconView.setImageResource(positiveSequence ? R.mipmap.icon_positive : R.mipmap.icon_reverse);
        }
    }

    /**
     * Takes effect at the next setSortState call; the icon on screen stays as it is until then.
     */
    public void setWhiteIcon(boolean whiteIcon) {
        this.whiteIcon = whiteIcon;
    }
}
