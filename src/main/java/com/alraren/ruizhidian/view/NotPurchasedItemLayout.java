/*
 * Horizontal prompt row shown when a package has not been bought, with a tip text, a project icon
 * and a see-course button. It starts hidden and becomes visible only when setTvBuyCourseTips
 * receives non-empty text, so callers control its visibility through that method. Clicks on the
 * see-course button go to whatever listener was set last, and are ignored if none is set.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;

/**
 * 当未购买套餐的提示样式
 */
public class NotPurchasedItemLayout extends LinearLayout {
    private TextView buyTipsText;
    private ImageView projectIcon;
    /**
     * Handler supplied by the caller; each setter call replaces it, and it may stay null.
     */
    private OnClickListener seeCourseClickListener;

    public NotPurchasedItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public NotPurchasedItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotPurchasedItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_not_purchased_item, this);
        setOrientation(HORIZONTAL);
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.soffffffra10, getContext().getTheme()));
        // 10dp on the left and right and 5dp on the top and bottom, each converted to whole
        // pixels.
        setPadding(
                DeviceUtils.dpToPxRounded(getContext(), 10),
                DeviceUtils.dpToPxRounded(getContext(), 5),
                DeviceUtils.dpToPxRounded(getContext(), 10),
                DeviceUtils.dpToPxRounded(getContext(), 5)
        );
        // Hidden until tip text arrives; see setTvBuyCourseTips.
        setVisibility(GONE);
        // 文本
        buyTipsText = findViewById(R.id.tv_buy_course_tips);
        // 查看课程按钮
        LinearLayout seeCourseLayout = findViewById(R.id.ll_see_course);
        // 课程Icon
        projectIcon = findViewById(R.id.iv_project_icon);
        seeCourseLayout.setOnClickListener(this::onSeeCourseClick);
    }

    /**
     * 查看课程
     */
    private void onSeeCourseClick(View view) {
        if (EmptyUtils.isNotEmpty(seeCourseClickListener)) {
            seeCourseClickListener.onClick(view);
        }
    }

    /**
     * 设置ICON
     */
    public void setIvProjectIcon(String iconUrl) {
        // A null or empty URL leaves the current image untouched rather than clearing it.
        if (EmptyUtils.isEmpty(iconUrl)) {
            return;
        }
        // Loaded through GlideUtil with the view's context, passing the default circular icon
        // resource along.
        GlideUtil.loadImageWithContext(getContext(), iconUrl, projectIcon, R.mipmap.icon_circular_default);
    }

    /**
     * 设置查看课程事件
     */
    public void setSeeCourseClickListener(OnClickListener seeCourseClickListener) {
        this.seeCourseClickListener = seeCourseClickListener;
    }

    public void setTvBuyCourseTips(String buyCourseTips) {
        // Null or empty text hides the whole row, so clearing the tip also hides the icon and the
        // button; any other text shows the row.
        if (EmptyUtils.isEmpty(buyCourseTips)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        buyTipsText.setText(buyCourseTips);
    }
}
