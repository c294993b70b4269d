/*
 * Builds one bottom-bar tab as a vertical, horizontally centered stack of icon and title with 10
 * dp top and bottom padding. Its content comes from XML attributes and can be changed through its
 * setters.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

public class MainBottomItemLayout extends LinearLayout {

	private TextView titleView;
	private ImageView iconView;

	public MainBottomItemLayout(Context context) {
		this(context, null);
	}

	public MainBottomItemLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainBottomItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup(context, attrs);
	}

	private void setup(Context context, @Nullable AttributeSet attrs) {
		// Inflation must come before the findViewById calls, and both before applyAttributes,
		// whose setters use the found views.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_main_bottom_item, this, true);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setPadding(0, DeviceUtils.dpToPxRounded(getContext(), 10), 0,
				DeviceUtils.dpToPxRounded(getContext(), 10));
		titleView = findViewById(R.id.tv_title);
		iconView = findViewById(R.id.iv_icon);
		applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, @Nullable AttributeSet attrs) {
		// 获取自定义属性
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainBottomItemLayout);
		// Read by raw index, so 1 and 0 must match the attribute order in the MainBottomItemLayout
		// styleable. A missing icon falls back to tab_home_bg, and a missing title yields null
		// text.
		String text = array.getString(1);
		int iconResId = array.getResourceId(0,
				R.drawable.tab_home_bg);
		setText(text);
		setTabIcon(iconResId);
		array.recycle();
	}

	public void setTabIcon(@DrawableRes int iconResId) {
		// The icon goes into the background rather than the image source, so it stretches to the
		// ImageView's bounds.
		iconView.setBackgroundResource(iconResId);
	}

	public void setText(String text) {
		titleView.setText(text);
	}

	public void setTypeface(Typeface typeface) {
		titleView.setTypeface(typeface);
	}

}
