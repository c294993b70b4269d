/*
 * A pager tab for a MagicIndicator navigator, built from an inflated layout of a project icon, a
 * title and a selection marker stacked vertically. The navigator changes it only through
 * onSelected and onDeselected. These switch the title between the two colours the caller set and
 * show or hide the marker, while onEnter and onLeave leave the view unchanged during swipes. The
 * colour setters must run before the first selection, because both colours start as 0, which is
 * fully transparent.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class PkHomeIndicatorItemLayout extends LinearLayout implements IPagerTitleView {

    private int selectedColor;
    private int normalColor;
    private TextView tvTitle;
    private ImageView ivSelectIcon;
    private ImageView ivProjectIcon;

    public PkHomeIndicatorItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public PkHomeIndicatorItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkHomeIndicatorItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pkhome_indicator_item, this);
        setOrientation(VERTICAL);
        // The 6 dp right padding spaces neighbouring tabs apart, and the vertical orientation
        // stacks the inflated children top to bottom.
        setPadding(0, 0, DeviceUtils.dpToPxRounded(getContext(), 6), 0);
        ivProjectIcon = findViewById(R.id.iv_project_icon);
        tvTitle = findViewById(R.id.tv_title);
        ivSelectIcon = findViewById(R.id.iv_select_icon);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {
        tvTitle.setTextColor(selectedColor);
        setSelect(true);
        // Only the first tab gets a 16 dp left margin, applied on its first selection and never
        // removed afterwards. The equality check skips setLayoutParams, and the layout pass it
        // triggers, when the margin is already in place. The cast requires the parent to supply
        // LinearLayout.LayoutParams.
        if (index == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams.leftMargin != DeviceUtils.dpToPx(getContext(), 16.0F)) {
                layoutParams.leftMargin = DeviceUtils.dpToPx(getContext(), 16.0F);
                setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        tvTitle.setTextColor(normalColor);
        setSelect(false);
    }

    /**
     * 设置标题
     *
     * @param title 标题名称
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置项目图标
     */
    public void setIvProjectIcon(String iconUrl) {
        // An empty URL shows the default circular icon and the literal string "new" shows the
        // new-item badge. Any other value is loaded through Glide, with the default circular icon
        // as its fallback.
        if (EmptyUtils.isEmpty(iconUrl)) {
            ivProjectIcon.setImageResource(R.mipmap.icon_circular_default);
        } else if ("new".equals(iconUrl)) {
            ivProjectIcon.setImageResource(R.mipmap.icon_pkhome_new);
        } else {
            GlideUtil.loadImageWithContext(getContext(), iconUrl, ivProjectIcon, R.mipmap.icon_circular_default);
        }
    }

    /**
     * 设置选中颜色
     *
     * @param selectedColor selectedColor
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * 设置未选中颜色
     *
     * @param normalColor normalColor
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * 设置为选中状态
     *
     * @param select 是否选中
     */
    public void setSelect(boolean select) {
        // INVISIBLE rather than GONE keeps the marker's space, so the tab's height is the same
        // whether or not it is selected.
        ivSelectIcon.setVisibility(select ? VISIBLE : INVISIBLE);
    }
}
