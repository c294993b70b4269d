/*
 * Shows a tips dialog with a title, optional body text, one or two buttons and an optional close
 * icon, all driven by a nested Builder. The dialog keeps that Builder by reference and reads it
 * again when binding and on each click. Binding and click handling work as in the center variant,
 * but by default only the confirm button shows, because no left text is preset. In the default
 * vertical mode the window takes the base class's sizing. Only the non-vertical mode and landscape
 * rotation set a fixed 289dp width.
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
public class CommonTipsNoHtmlDialog extends BaseDialogFragment {

    /**
     * Null when created through the public no-arg constructor; initView then binds nothing and
     * buildLayoutParams uses base sizing.
     */
    private Builder dialogBuilder;

    /**
     * All five views are assigned only in initView when a Builder exists; bindContent assumes each
     * was found in the layout.
     */
    private TextView titleView;

    private TextView contentTextView;

    private ImageView closeView;

    private TextView leftButton;

    private TextView rightButton;

    /**
     * Only ever raises visibility, so with showClose false the close icon's state comes from the
     * layout alone.
     */
    private void setupCloseButton() {
        if (dialogBuilder.showClose) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this::onCloseClick);
        }
    }

    /**
     * Dismisses unconditionally after any close listener has run; autoDismiss does not apply to
     * the close icon.
     */
    private void onCloseClick(View view) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.closeListener)) {
            dialogBuilder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * When autoDismiss is off, the button's listener is responsible for closing the dialog.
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
     * Casts each child's layout params to LinearLayout.LayoutParams, which holds only while those
     * views are direct children of a LinearLayout in dialog_common_tips.
     */
    private void bindContent() {
        titleView.setText(dialogBuilder.titleText);
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLp.gravity = dialogBuilder.titleGravity;
        titleView.setLayoutParams(titleLp);
        // TextUtils.isEmpty treats null and empty alike: the body is collapsed with GONE and the
        // title loses its line cap.
        if (TextUtils.isEmpty(dialogBuilder.contentText)) {
            contentTextView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // Escaped newlines become real ones: each backslash followed by n, two characters, is
            // replaced by a single line-break character.
            contentTextView.setText(dialogBuilder.contentText.replace("\\n", "\n"));
            LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
            contentLp.gravity = dialogBuilder.contentGravity;
            contentTextView.setLayoutParams(contentLp);
        }
        // With the defaults (left text null, right 确定) this branch is skipped and the next check
        // hides the left button. The confirm button then shows alone at a fixed 140dp with weight
        // 0, so it does not stretch across the row.
        if (EmptyUtils.isEmpty(dialogBuilder.rightButtonText)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            lp.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            lp.weight = 0;
            leftButton.setLayoutParams(lp);
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(dialogBuilder.rightButtonText);
            // Style resources are looked up on contentView's context each time the content is
            // bound.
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
     * Unlike the center variant, vertical mode (the default) leaves sizing entirely to the base
     * class. The other mode sets the width to 289dp, e.g. 867 px at density 3, with wrap-content
     * height, and keeps the incoming gravity and dim.
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams p) {
        if (EmptyUtils.isEmpty(dialogBuilder)) {
            return super.buildLayoutParams(p);
        }
        if (dialogBuilder.vertical) {
            return super.buildLayoutParams(p);
        } else {
            // A null p gets fresh default params, skipping the 289dp width.
            if (EmptyUtils.isEmpty(p)) {
                return new WindowManager.LayoutParams();
            }
            p.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return p;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // No Builder means no view lookup and no binding.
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
     * Portrait resets the window through the base class's buildLayoutParams, bypassing this
     * override. Landscape forces a centered 289dp window with 0.6 dim and y at 0, whatever the
     * vertical flag says.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        int orientation;
        // From API 30 the code compares screen width and height itself, and a square screen counts
        // as landscape. Older releases take the orientation from the resources configuration,
        // where any value other than portrait also goes to the landscape branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            orientation = DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext())
                    ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        } else {
            orientation = getResources().getConfiguration().orientation;
        }
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // The dialog and its window are both checked before their attributes are touched.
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
     * Leaves dialogBuilder null, so initView binds nothing and buildLayoutParams falls back to
     * base sizing.
     */
    public CommonTipsNoHtmlDialog() {
    }

    /**
     * Reached from Builder.build(); the same builder goes to the base class and is kept here.
     */
    private CommonTipsNoHtmlDialog(Builder builder) {
        super(builder);
        this.dialogBuilder = builder;
    }

    /**
     * Resource pairs for button styling: the first constructor argument is the background
     * drawable, the second the text color. This is a separate type from the center variant's enum,
     * so the two are not interchangeable.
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
     * Defaults: centered title and body, no left text, right text 确定 in FIRST_STYLE, THIRD_STYLE
     * for a left button once it has text, auto-dismiss on, close icon off, and vertical mode on.
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<CommonTipsNoHtmlDialog.Builder, CommonTipsNoHtmlDialog> {
        private IOnDialogLeftButtonListener<CommonTipsNoHtmlDialog> leftListener;

        private IOnDialogRightButtonListener<CommonTipsNoHtmlDialog> rightListener;

        private IOnDialogCloseListener<CommonTipsNoHtmlDialog> closeListener;

        private String titleText;
        private String contentText;
        /**
         * Null by default, which keeps the left button hidden until a text is set.
         */
        private String leftButtonText;
        private boolean showClose;
        private String rightButtonText = "确定";
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;

        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;

        private boolean autoDismiss = true;

        private boolean vertical = true;

        /**
         * Resolves the string right away from the application resources, so a later configuration
         * change does not alter the stored text.
         */
        public Builder setContentResId(@StringRes int contentResId) {
            this.contentText = EducationApplication.getInstance().getResources().getString(contentResId);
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

        public Builder setCloseListener(IOnDialogCloseListener<CommonTipsNoHtmlDialog> listener) {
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

        public Builder setLeftListener(IOnDialogLeftButtonListener<CommonTipsNoHtmlDialog> listener) {
            this.leftListener = listener;
            return this;
        }

        /**
         * Stores one listener for both buttons, which compiles because its type is a subtype of
         * both single-button listener interfaces; a later single-side setter replaces only that
         * side.
         */
        public Builder setLeftRightListener(IOnDialogLeftRightButtonListener<CommonTipsNoHtmlDialog> listener) {
            this.leftListener = listener;
            this.rightListener = listener;
            return this;
        }

        public Builder setRightListener(IOnDialogRightButtonListener<CommonTipsNoHtmlDialog> listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Resolves through the given Context, while the other resource setters use the application
         * instance.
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
         * Builds a new dialog bound to this Builder instance; setter calls made afterwards are
         * still seen when that dialog binds or handles clicks.
         */
        @Override
        public CommonTipsNoHtmlDialog build() {
            return new CommonTipsNoHtmlDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    /**
     * Shares dialog_common_tips with the center variant; the ids used in initView must be present
     * there.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_tips;
    }
}
