/*
 * Shows one login option as a compound frame view: a title with a left icon and an optional
 * last-used label. It is styled from XML attributes and can be adjusted later through its setters.
 * Views are bound before attributes are applied because every setter writes to titleText or
 * lastTimeText.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.DeviceUtils;

public class LoginModeView extends FrameLayout {

	private TextView titleText;
	private TextView lastTimeText;

	public LoginModeView(@NonNull Context context) {
		this(context, null);
	}

	public LoginModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoginModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setup(context, attrs);
	}

	private void setup(Context context, @Nullable AttributeSet attrs) {
		bindViews();
		applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, @Nullable AttributeSet attrs) {
		// 获取自定义属性
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoginModeView);
		// Attributes are read by raw index, so these numbers must follow the attribute order in
		// the LoginModeView styleable. The defaults are white text, the pay_bind_wx_logo icon, 6
		// dp padding, no last label and a foreground.
		String loginText = array.getString(4);
		int textColor = array.getColor(5, Color.WHITE);
		int drawableLeft = array.getResourceId(0,
				R.mipmap.pay_bind_wx_logo);
		float loginTextDrawablePadding = array.getDimension(
				1,
				DeviceUtils.dpToPxRounded(context, 6));
		boolean isShowLast = array.getBoolean(3, false);
		boolean isShowForeground = array.getBoolean(2, true);
		setTvLoginText(loginText);
		setTvLoginTextColor(textColor);
		setTvLoginTextDrawableLeft(drawableLeft);
		setIconDrawablePadding(loginTextDrawablePadding);
		applyState(isShowLast, isShowForeground);
		array.recycle();
	}

	private void bindViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_login_mode_view, this, true);
		titleText = findViewById(R.id.tv_login_text);
		lastTimeText = findViewById(R.id.tv_last_time);
	}

	public void applyState(boolean isShowLast, boolean isShowForeground) {
		// The foreground is only ever set, never cleared, so passing false later keeps an earlier
		// one; the selected state follows the last label.
		if (isShowForeground)
			setForeground(
					AppCompatResources.getDrawable(getContext(), R.drawable.select_st10_w1_color8));
		lastTimeText.setVisibility(isShowLast ? View.VISIBLE : View.GONE);
		setSelected(isShowLast);
	}

	public void setIconDrawablePadding(float paddingPx) {
		// Truncates the pixel value; for example, 15.7 px becomes 15.
		titleText.setCompoundDrawablePadding((int) paddingPx);
	}

	/**
	 * Always reapplies the foreground along with the label visibility.
	 */
	public void setShowLast(boolean showLast) {
		applyState(showLast, true);
	}

	public void setTvLoginText(String text) {
		// Null or empty text is ignored, keeping what the view already shows.
		if (TextUtils.isEmpty(text)) return;
		titleText.setText(text);
	}

	public void setTvLoginTextColor(@ColorInt int color) {
		// Zero, which is fully transparent black, is ignored and the current color kept.
		if (color == 0) return;
		titleText.setTextColor(color);
	}

	public void setTvLoginTextDrawableLeft(int drawableResId) {
		// A zero resource id is ignored; otherwise the drawable replaces any left icon and clears
		// the other three sides.
		if (drawableResId == 0) return;
		titleText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), drawableResId), null, null, null);
	}
}
