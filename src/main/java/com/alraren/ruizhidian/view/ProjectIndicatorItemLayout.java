/*
 * A pager tab for a MagicIndicator navigator that stacks a project icon, a title and a selection
 * marker vertically. Selection and deselection are the only callbacks that change it: they switch
 * the title between the caller's two colours and show or hide the marker, and scroll progress is
 * ignored. Both colours start as 0, which is transparent, so the colour setters must run before
 * the first selection.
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

public class ProjectIndicatorItemLayout extends LinearLayout implements IPagerTitleView {

    private int selectedColor;
    private int normalColor;
    private TextView tvTitle;
    private ImageView ivSelectIcon;
    private ImageView ivProjectIcon;

    public ProjectIndicatorItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public ProjectIndicatorItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectIndicatorItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_project_indicator_item, this);
        setOrientation(VERTICAL);
        // The 5 dp right padding spaces neighbouring tabs apart, and the vertical orientation
        // stacks the inflated children.
        setPadding(0, 0, DeviceUtils.dpToPxRounded(getContext(), 5), 0);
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
        // The first tab receives a 16 dp left margin on its first selection and keeps it from then
        // on. Comparing first avoids a needless layout request. The parent must supply
        // LinearLayout.LayoutParams, or the cast fails.
        if (index == 0) {
            LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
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
        // An empty URL returns early and leaves whatever image the icon already shows. Otherwise
        // Glide loads the URL, with the default circular icon as its fallback.
        if (EmptyUtils.isEmpty(iconUrl)) {
            return;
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
        // INVISIBLE keeps the marker's space, so the tab's size stays the same whether or not it
        // is selected.
        ivSelectIcon.setVisibility(select ? VISIBLE : INVISIBLE);
    }
}
