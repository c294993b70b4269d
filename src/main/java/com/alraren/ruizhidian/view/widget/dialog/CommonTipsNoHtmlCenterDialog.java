/*
 * Shows a centered tips dialog with a title, optional body text, up to two action buttons and an
 * optional close icon, all set up through the nested Builder. build() passes that same Builder to
 * the private constructor, and the dialog keeps it by reference. The dialog then reads it when
 * binding views and on every click, so Builder edits made after build() still take effect.
 * initView looks up the views in the view it is given, and bindContent applies the texts,
 * gravities and styles and wires the clicks. buildLayoutParams sizes the window when it is
 * created, and onConfigurationChanged resizes it on rotation.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

/**
 * 通用提示弹窗
 */
public class CommonTipsNoHtmlCenterDialog extends BaseDialogFragment {

    /**
     * Null when the dialog was made through the public no-arg constructor; buildLayoutParams and
     * initView then fall back to base sizing or bind nothing.
     */
    private Builder dialogBuilder;

    /**
     * These view fields are assigned only in initView when a Builder exists; bindContent and the
     * click handlers assume each id was found in the layout.
     */
    private TextView titleView;

    private TextView contentTextView;

    private ImageView closeView;

    private TextView leftButton;

    private TextView rightButton;

    /**
     * Only ever makes the close icon visible and clickable and never hides it, so with showClose
     * false the icon keeps whatever visibility the layout gives it.
     */
    private void setupCloseButton() {
        if (dialogBuilder.showClose) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this::onCloseClick);
        }
    }

    /**
     * Close always dismisses, whatever autoDismiss says; the close listener runs first, while the
     * dialog is still showing.
     */
    private void onCloseClick(View view) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.closeListener)) {
            dialogBuilder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * With autoDismiss false the dialog stays open after the listener returns, so the listener
     * must call dismiss() itself; handleLeftClick follows the same rule.
     */
    private void handleRightClick(View view) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.rightListener)) {
            dialogBuilder.rightListener.onRightButtonClick(view, this);
        }
        if (dialogBuilder.autoDismiss) {
            dismiss();
        }
    }

    private void handleLeftClick(View view) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.leftListener)) {
            dialogBuilder.leftListener.onLeftButtonClick(view, this);
        }
        if (dialogBuilder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * The casts to LinearLayout.LayoutParams hold only while the title, content and both buttons
     * are direct children of a LinearLayout; otherwise a ClassCastException is thrown.
     */
    private void bindContent() {
        titleView.setText(dialogBuilder.titleText);
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLp.gravity = dialogBuilder.titleGravity;
        titleView.setLayoutParams(titleLp);
        // With no body text the content view is collapsed (GONE) and the title may grow to any
        // number of lines, so a long title on its own still shows in full.
        if (TextUtils.isEmpty(dialogBuilder.contentText)) {
            contentTextView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // Turns each two-character sequence of a backslash followed by n into a real line
            // break, so text stored as a, backslash, n, b shows a and b on two lines. Null never
            // reaches this call, because TextUtils.isEmpty above already filtered it.
            contentTextView.setText(dialogBuilder.contentText.replace("\\n", "\n"));
            LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
            contentLp.gravity = dialogBuilder.contentGravity;
            contentTextView.setLayoutParams(contentLp);
        }
        // The two button checks are independent. An empty right text gives the left button a fixed
        // 140dp width with zero weight, so it no longer stretches across the row, and an empty
        // left text does the same for the right button. If both texts are empty, both buttons end
        // up hidden. With the default texts, both buttons show at their layout widths.
        if (EmptyUtils.isEmpty(dialogBuilder.rightButtonText)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            lp.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            lp.weight = 0;
            leftButton.setLayoutParams(lp);
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(dialogBuilder.rightButtonText);
            // Color and drawable come from the chosen style's resource pair, resolved against
            // contentView's context; a click handler is attached only to a button that stays
            // visible.
            rightButton.setTextColor(ContextCompat.getColor(contentView.getContext(), dialogBuilder.rightButtonStyle.getTextColorRes()));
            rightButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), dialogBuilder.rightButtonStyle.getBackgroundRes()));
            rightButton.setOnClickListener(this::handleRightClick);
        }
        if (EmptyUtils.isEmpty(dialogBuilder.leftButtonText)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            lp.width = DeviceUtils.dpToPxRounded(rightButton.getContext(), 140);
            lp.weight = 0;
            rightButton.setLayoutParams(lp);
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(dialogBuilder.leftButtonText);
            leftButton.setTextColor(ContextCompat.getColor(contentView.getContext(), dialogBuilder.leftButtonStyle.getTextColorRes()));
            leftButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), dialogBuilder.leftButtonStyle.getBackgroundRes()));
            leftButton.setOnClickListener(this::handleLeftClick);
        }
        setupCloseButton();
    }

    /**
     * Without a Builder the base sizing applies. In vertical mode, the default, the window is the
     * screen width less 40dp, e.g. 1080 - 120 = 960 px at density 3, centered with 0.6 dim.
     * Otherwise it is a fixed 289dp wide (578 px at density 2), centered, and keeps the incoming
     * dim amount.
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams p) {
        if (EmptyUtils.isEmpty(dialogBuilder)) {
            return super.buildLayoutParams(p);
        }
        if (dialogBuilder.vertical) {
            p.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.gravity = Gravity.CENTER;
            p.dimAmount = 0.6f;
            return p;
        } else {
            // A null p gets fresh default LayoutParams without the 289dp width below.
            if (EmptyUtils.isEmpty(p)) {
                return new WindowManager.LayoutParams();
            }
            p.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            p.gravity = Gravity.CENTER;
            return p;
        }
    }

    /**
     * Returns before any view lookup when there is no Builder, so the views stay null and neither
     * bindContent nor the click handlers are reached.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) {
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        contentTextView = view.findViewById(R.id.tv_content);
        leftButton = view.findViewById(R.id.tv_left);
        rightButton = view.findViewById(R.id.tv_right);
        closeView = view.findViewById(R.id.iv_close);
        bindContent();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    /**
     * Portrait passes the current attributes to the base class's buildLayoutParams, not to this
     * class's override, so the vertical width rule is not reapplied. Every other orientation gets
     * a 289dp centered window with 0.6 dim and y reset to 0. The vertical flag is not read here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        int orientation;
        // From API 30 the orientation comes from the measured screen size: only width strictly
        // less than height counts as portrait, so 1080x2400 is portrait while a square screen is
        // landscape. Older releases read the orientation from the current resources configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            orientation = DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext())
                    ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        } else {
            orientation = getResources().getConfiguration().orientation;
        }
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // Nothing is applied unless both the dialog and its window exist.
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window window = getDialog().getWindow();
        if (EmptyUtils.isEmpty(window)) {
            return;
        }
        if (isPortrait) {
            window.setAttributes(super.buildLayoutParams(window.getAttributes()));
        } else {
            WindowManager.LayoutParams p = window.getAttributes();
            // 窗口的宽度
            p.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            // 窗口的高度
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 窗口的y坐标
            p.y = 0;
            p.gravity = Gravity.CENTER;
            p.dimAmount = 0.6f;
            window.setAttributes(p);
        }
    }

    /**
     * Leaves dialogBuilder null, so the inflated layout shows with no bound text or click handlers
     * and with base window sizing.
     */
    public CommonTipsNoHtmlCenterDialog() {
    }

    /**
     * Reachable only through Builder.build(); the builder goes to the base class and is also kept
     * here by reference.
     */
    private CommonTipsNoHtmlCenterDialog(Builder builder) {
        super(builder);
        this.dialogBuilder = builder;
    }

    /**
     * Pairs a button background drawable with a text color resource, which bindContent reads
     * through the getters; the constructor takes the drawable first and the color second.
     */
    public enum ButtonTextStyleEnum {

        /**
         * 第一种按钮样式
         */
        FIRST_STYLE(R.drawable.soff5871ra10, R.color.white),

        /**
         * 第二种按钮样式
         */
        SECOND_STYLE(R.drawable.stff5871ra10w1, R.color.rgbff5871),

        /**
         * 第三种按钮样式
         */
        THIRD_STYLE(R.drawable.staaaaaara10, R.color.rgb333333);

        private final int backgroundRes;

        private final int textColorRes;

        ButtonTextStyleEnum(int textBgId, int textColorId) {
            backgroundRes = textBgId;
            textColorRes = textColorId;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }
    }

    /**
     * Defaults give a centered title and body, two buttons labelled 取消 (THIRD_STYLE) and 确定
     * (FIRST_STYLE), auto-dismiss on button clicks, no close icon, and vertical window sizing.
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<CommonTipsNoHtmlCenterDialog.Builder, CommonTipsNoHtmlCenterDialog> {
        private IOnDialogLeftButtonListener<CommonTipsNoHtmlCenterDialog> leftListener;

        private IOnDialogRightButtonListener<CommonTipsNoHtmlCenterDialog> rightListener;

        private IOnDialogCloseListener<CommonTipsNoHtmlCenterDialog> closeListener;

        private String titleText;
        private String contentText;
        private String leftButtonText = "取消";
        private boolean showClose;
        private String rightButtonText = "确定";
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;

        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;

        private boolean autoDismiss = true;

        /**
         * True selects the screen-width-minus-40dp sizing in buildLayoutParams; false selects the
         * fixed 289dp width.
         */
        private boolean vertical = true;

        /**
         * Resource setters resolve the string immediately from the application's resources, so the
         * text is fixed when the setter is called, not when the dialog shows.
         */
        public Builder setContentResId(@StringRes int contentResId) {
            this.contentText = EducationApplication.getInstance().getResources().getString(contentResId);
            return this;
        }

        /**
         * A null or empty value hides the content view and lets the title wrap without a line
         * limit.
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setCloseListener(IOnDialogCloseListener<CommonTipsNoHtmlCenterDialog> listener) {
            this.closeListener = listener;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        /**
         * A null or empty left text hides the left button and fixes the right one at 140dp.
         */
        public Builder setLeftButtonResId(int resId) {
            this.leftButtonText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            this.leftButtonStyle = buttonTextStyle;
            return this;
        }

        public Builder setLeftListener(IOnDialogLeftButtonListener<CommonTipsNoHtmlCenterDialog> listener) {
            this.leftListener = listener;
            return this;
        }

        /**
         * Assigns one object to both slots, which compiles only because
         * IOnDialogLeftRightButtonListener is a subtype of both single-button listener interfaces;
         * a later setLeftListener or setRightListener replaces just one side.
         */
        public Builder setLeftRightListener(IOnDialogLeftRightButtonListener<CommonTipsNoHtmlCenterDialog> listener) {
            this.leftListener = listener;
            this.rightListener = listener;
            return this;
        }

        public Builder setRightListener(IOnDialogRightButtonListener<CommonTipsNoHtmlCenterDialog> listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Unlike the other resource setters, this one resolves through the supplied context, so
         * that context's configuration decides which string is picked.
         */
        public Builder setRightButtonResId(Context context, int resId) {
            this.rightButtonText = context.getResources().getString(resId);
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            this.rightButtonStyle = buttonTextStyle;
            return this;
        }

        public Builder setTitleResId(@StringRes int titleResId) {
            this.titleText = EducationApplication.getInstance().getResources().getString(titleResId);
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this Builder, so later setter calls change what
         * that dialog binds and how it handles clicks.
         */
        @Override
        public CommonTipsNoHtmlCenterDialog build() {
            return new CommonTipsNoHtmlCenterDialog(this);
        }

        /**
         * Returns the concrete Builder type so that chained calls from the base builder come back
         * typed as this Builder.
         */
        @Override
        public Builder self() {
            return this;
        }
    }

    /**
     * The title, content, button and close-icon ids looked up in initView must all exist in this
     * layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_tips;
    }
}
