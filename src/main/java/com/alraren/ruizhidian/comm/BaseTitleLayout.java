/*
 * Wraps a generated view binding for a title bar and exposes setters for its title, back button,
 * right text button, right icon and icon text, so pages change the bar without reaching its views.
 * Each constructor chains to the three-argument one, which inflates the binding with this view as
 * parent. Colors come two ways: @ColorRes ids resolved through ContextCompat, and strings parsed
 * by Color.parseColor.
 */
package com.alraren.ruizhidian.comm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.databinding.LayoutBaseTitleBinding;

/**
 * 页面标题栏：左侧返回、中间标题、右侧文字按钮和图标按钮
 */
public class BaseTitleLayout extends ConstraintLayout {

    private final LayoutBaseTitleBinding binding;

    public BaseTitleLayout(Context context) {
        this(context, null);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // binding is final and set here, so every method below may use it without a null check.
        binding = LayoutBaseTitleBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setTvTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    /**
     * 标题恢复初始状态：清空文字和左侧图标
     */
    public void reset() {
        binding.tvTitle.setText("");
        // Passing nulls to setCompoundDrawables clears all four sides of the title, not just the
        // left.
        binding.tvTitle.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Returns the title TextView itself, so callers can change any property these setters do not
     * cover.
     */
    public TextView getTvTile() {
        return binding.tvTitle;
    }

    public String getTvTitleText() {
        return binding.tvTitle.getText().toString();
    }

    /**
     * As for any View, alpha runs from 0 (transparent) to 1 (opaque).
     */
    public void setTvTitleAlpha(float alpha) {
        binding.tvTitle.setAlpha(alpha);
    }

    public void setTvTitleColor(@ColorRes int colorRes) {
        binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * @param color 形如"#333333"的颜色
     */
    public void setTvTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // "333333" without the leading #.
        binding.tvTitle.setTextColor(Color.parseColor(color));
    }

    public void setTitleBackground(@ColorRes int colorRes) {
        // Colors the whole bar's background, not just the title.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setFlBackClickListener(View.OnClickListener listener) {
        binding.flBack.setOnClickListener(listener);
    }

    public void setIvLeftDrawable(@DrawableRes int resId) {
        binding.ivBack.setImageResource(resId);
    }

    public void setIvLeftIconColor(String color) {
        // ImageView.setColorFilter(int) paints the color over the icon's opaque pixels; a bad
        // string throws, as with the title color.
        binding.ivBack.setColorFilter(Color.parseColor(color));
    }

    public void setIvBackColorFilter(String color) {
        // Same effect as setIvLeftIconColor, which it calls.
        setIvLeftIconColor(color);
    }

    public TextView getRightTitleText() {
        return binding.tvRightTitle;
    }

    public void setTvRightTitle(CharSequence text) {
        binding.tvRightTitle.setText(text);
    }

    public void setTvRightTitleVisibility(int visibility) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        binding.tvRightTitle.setVisibility(visibility);
    }

    public void setTvRightTitleClickListener(View.OnClickListener listener) {
        binding.tvRightTitle.setOnClickListener(listener);
    }

    public void setTvRightTitleColor(@ColorRes int colorRes) {
        binding.tvRightTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTvRightTitleTypeface(Typeface typeface) {
        binding.tvRightTitle.setTypeface(typeface);
    }

    public void setTvRightTitleEnable(boolean enable) {
        // A disabled right title does not fire the listener set by setTvRightTitleClickListener.
        binding.tvRightTitle.setEnabled(enable);
    }

    /**
     * 右侧文字按钮后面的小图标
     */
    public void setTvRightTitleDrawable(@DrawableRes int resId) {
        // The zeros mean no drawable on the other three sides, so this also clears any left, top
        // or bottom drawable; passing 0 as resId clears the right one too.
        binding.tvRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setIvRightIconVisibility(int visibility) {
        binding.ivRightIcon.setVisibility(visibility);
    }

    public void setIvRightIconClickListener(View.OnClickListener listener) {
        binding.ivRightIcon.setOnClickListener(listener);
    }

    public void setIvRightIconColor(String color) {
        // Same tint and parse rules as the left icon color.
        binding.ivRightIcon.setColorFilter(Color.parseColor(color));
    }

    public void setTvRightIconText(CharSequence text) {
        // Sets the text of tvRightIconText, a separate view from tvRightTitle.
        binding.tvRightIconText.setText(text);
    }
}
