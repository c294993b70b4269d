/*
 * Shows a tip dialog whose title, HTML body, up to two buttons and close icon are all set through
 * the nested Builder. The dialog keeps that Builder and reads it when the views are bound and
 * again on every click. getLayoutId names the layout, initView looks up the views, and bindViews
 * then applies the Builder's text, gravity, button styles and listeners. Window size follows
 * Builder.vertical when params are first built, and onConfigurationChanged later resizes the
 * window from the device's actual orientation. ButtonTextStyleEnum pairs a background drawable
 * with a text colour for each button.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;

/**
 * Tip dialog with a title, scrollable content, up to two buttons and an optional close icon, all
 * driven by Builder. The no-arg constructor leaves builder null, so initView and
 * buildLayoutParams then fall back to doing nothing or to base behavior.
 */
public class CommonTipsScrollDialog extends BaseDialogFragment {

    public CommonTipsScrollDialog() {
    }

    /**
     * Passes the builder to the base class and also keeps it here, because every bind and click
     * handler reads its fields directly.
     */
    private CommonTipsScrollDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private ImageView closeView;
    /**
     * Null only after the no-arg constructor. initView and buildLayoutParams check it, but the
     * bind and click helpers dereference it without a check, so they may run only after initView
     * found it non-empty.
     */
    private Builder builder;

    /**
     * The close icon is made visible and wired only when showClose is set; otherwise its
     * visibility stays as the layout declares it.
     */
    private void bindCloseButton() {
        if (builder.showClose) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this::onCloseClick);
        }
    }

    /**
     * Notifies the close listener first and then always dismisses, so the close icon closes the
     * dialog even when autoDismiss is false.
     */
    private void onCloseClick(View view) {
        if (EmptyUtils.isNotEmpty(builder.closeListener)) {
            builder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * Runs the right listener before the optional dismiss, so the listener sees the dialog still
     * showing. With autoDismiss false the dialog stays open unless the listener closes the
     * instance it is handed.
     */
    private void onRightButtonClick(View view) {
        if (EmptyUtils.isNotEmpty(builder.rightListener)) {
            builder.rightListener.onRightButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void onLeftButtonClick(View view) {
        if (EmptyUtils.isNotEmpty(builder.leftListener)) {
            builder.leftListener.onLeftButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * Must run after initView has assigned all five views. Title and content gravity are set
     * through LinearLayout params, so both views must sit directly in a LinearLayout or the casts
     * fail.
     */
    private void bindViews() {
        titleView.setText(builder.titleText);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.gravity = builder.titleGravity;
        titleView.setLayoutParams(layoutParams);

        // With no body text the content view is removed, and the title may then wrap to any number
        // of lines.
        if (TextUtils.isEmpty(builder.contentText)) {
            contentView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // The body is rendered as HTML through FontSpanUtil, and the ScrollingMovementMethod
            // set in initView lets a long body scroll inside the view.
            FontSpanUtil.setHtmlText(getContext(), contentView, builder.contentText);
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            contentParams.gravity = builder.contentGravity;
            contentView.setLayoutParams(contentParams);
        }

        // Missing right text hides that button and pins the left one to 140dp with weight 0, so it
        // does not stretch across the freed row. rightButtonText defaults to a non-empty label, so
        // this branch runs only when a caller sets it to empty or null.
        if (EmptyUtils.isEmpty(builder.rightButtonText)) {

            LinearLayout.LayoutParams leftButtonParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            leftButtonParams.width = DeviceUtils.dp2px(leftButton.getContext(), 140);
            leftButtonParams.weight = 0;
            leftButton.setLayoutParams(leftButtonParams);
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(builder.rightButtonText);
            rightButton.setTextColor(ContextCompat.getColor(rightButton.getContext(), builder.rightButtonStyle.getTextColorResId()));
            rightButton.setBackground(ContextCompat.getDrawable(rightButton.getContext(), builder.rightButtonStyle.getBgResId()));
            rightButton.setOnClickListener(this::onRightButtonClick);
        }

        // Mirrors the branch above. leftButtonText has no default, so a builder that never sets it
        // produces a single right button fixed at 140dp.
        if (EmptyUtils.isEmpty(builder.leftButtonText)) {
            LinearLayout.LayoutParams rightButtonParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            rightButtonParams.width = DeviceUtils.dp2px(rightButton.getContext(), 140);
            rightButtonParams.weight = 0;
            rightButton.setLayoutParams(rightButtonParams);
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(builder.leftButtonText);
            leftButton.setTextColor(ContextCompat.getColor(rightButton.getContext(), builder.leftButtonStyle.getTextColorResId()));
            leftButton.setBackground(ContextCompat.getDrawable(rightButton.getContext(), builder.leftButtonStyle.getBgResId()));
            leftButton.setOnClickListener(this::onLeftButtonClick);
        }
        bindCloseButton();
    }

    /**
     * An empty builder, or vertical mode (the default), keeps the base sizing. Only horizontal
     * mode fixes the width at 289dp and lets the height wrap its content. Null params yield a
     * fresh default object instead of a modified one.
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(layoutParams);
        }
        if (builder.vertical) {
            return super.buildLayoutParams(layoutParams);
        }
        if (EmptyUtils.isEmpty(layoutParams)) {
            return new WindowManager.LayoutParams();
        }
        layoutParams.width = DeviceUtils.dp2px(EducationApplication.getInstance(), 289);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    /**
     * Views are looked up only when a builder exists. A dialog built through the no-arg
     * constructor, as the framework does when it recreates a fragment, shows the raw layout with
     * no text or listeners.
     */
    @Override
    protected void initView(View view, Bundle b) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        leftButton = view.findViewById(R.id.tv_left);
        rightButton = view.findViewById(R.id.tv_right);
        closeView = view.findViewById(R.id.iv_close);
        bindViews();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_scroll_tips;
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //当前Context没有Attach到Activity
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        boolean isVertical;
        // From API 30 the orientation is judged by comparing the screen width and height from
        // DeviceUtils; older versions read the configuration's orientation flag. Example: width
        // 1080 against height 2340 gives isVertical true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            isVertical = DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext());
        } else {
            isVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window window = getDialog().getWindow();
        if (EmptyUtils.isEmpty(window)) {
            return;
        }
        // Portrait hands the current attributes back to the base sizing. Landscape repeats the
        // horizontal branch of buildLayoutParams and also centres the window, clears the y offset
        // and sets a 0.6 dim.
        if (isVertical) {
            window.setAttributes(super.buildLayoutParams(window.getAttributes()));
        } else {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DeviceUtils.dp2px(EducationApplication.getInstance(), 289);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.y = 0;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.6F;
            window.setAttributes(params);
        }
    }

    /**
     * Defaults give a centred title and body, a right button with a preset label in FIRST_STYLE,
     * no left button, no close icon, auto-dismiss on and vertical sizing.
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, CommonTipsScrollDialog> {
        private String titleText;
        private String contentText;
        private String rightButtonText = "确定";
        private String leftButtonText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;
        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;

        private IOnDialogRightButtonListener<CommonTipsScrollDialog> rightListener;
        private IOnDialogLeftButtonListener<CommonTipsScrollDialog> leftListener;
        private IOnDialogCloseListener<CommonTipsScrollDialog> closeListener;
        private boolean autoDismiss = true;
        private boolean showClose;
        private boolean vertical = true;

        /**
         * The string-resource setters resolve the text at once through the application's resources
         * and store the resulting String.
         */
        public Builder setContentText(@StringRes int resId) {
            contentText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setOnCloseListener(IOnDialogCloseListener<CommonTipsScrollDialog> listener) {
            closeListener = listener;
            return this;
        }

        public Builder setAutoDismiss(boolean value) {
            autoDismiss = value;
            return this;
        }

        public Builder setShowClose(boolean closeEnable) {
            this.showClose = closeEnable;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setLeftButtonText(int resId) {
            this.leftButtonText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonStyle(ButtonTextStyleEnum style) {
            leftButtonStyle = style;
            return this;
        }

        public Builder setOnLeftButtonListener(IOnDialogLeftButtonListener<CommonTipsScrollDialog> listener) {
            leftListener = listener;
            return this;
        }

        /**
         * One listener object is stored for both buttons, so a later setOnLeftButtonListener or
         * setOnRightButtonListener call replaces only one side of it.
         */
        public Builder setOnLeftRightButtonListener(IOnDialogLeftRightButtonListener<CommonTipsScrollDialog> listener) {
            leftListener = listener;
            this.rightListener = listener;
            return this;
        }

        public Builder setOnRightButtonListener(IOnDialogRightButtonListener<CommonTipsScrollDialog> listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Unlike the other resource setters, this one resolves the text through the caller's
         * Context rather than the application instance.
         */
        public Builder setRightButtonText(Context context, int resId) {
            this.rightButtonText = context.getResources().getString(resId);
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonStyle(ButtonTextStyleEnum style) {
            rightButtonStyle = style;
            return this;
        }

        public Builder setTitleText(@StringRes int resId) {
            this.titleText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }


        /**
         * Each call returns a new dialog that shares this Builder. Listeners and autoDismiss are
         * read at click time, so later setter calls still reach dialogs already built.
         */
        @Override
        public CommonTipsScrollDialog build() {
            return new CommonTipsScrollDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    /**
     * Each constant pairs a background drawable resource with a text colour resource. bindViews
     * resolves both through ContextCompat for the button it styles.
     */
    public enum ButtonTextStyleEnum {
        FIRST_STYLE(R.drawable.soff5871ra10, R.color.white),
        SECOND_STYLE(R.drawable.stff5871ra10w1, R.color.rgbff5871),
        THIRD_STYLE(R.drawable.staaaaaara10, R.color.rgb333333);
        private final int bgResId;
        private final int textColorResId;

        ButtonTextStyleEnum(int bgResId, int textColorResId) {
            this.bgResId = bgResId;
            this.textColorResId = textColorResId;
        }

        public int getBgResId() {
            return bgResId;
        }

        public int getTextColorResId() {
            return textColorResId;
        }
    }

}
