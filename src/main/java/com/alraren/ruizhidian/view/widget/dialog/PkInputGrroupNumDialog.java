/*
 * Builds a dialog with an input field for a group number, configured through a Builder that the
 * private constructor stores. initView clears the dialog's key listener, finds the views and calls
 * setupViews. setupViews applies the title and content text with their gravities and lays out the
 * two buttons from their texts and styles. Each button click reads the input's current text and
 * passes it to its listener, then dismisses if autoDismiss is set. buildLayoutParams and
 * onConfigurationChanged size the window for vertical and landscape use, and ButtonTextStyleEnum
 * pairs a background drawable with a text colour for the buttons.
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
import com.alraren.ruizhidian.interfaces.IOnInputDialogLeftButtonListener;
import com.alraren.ruizhidian.interfaces.IOnInputDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * Dialog for entering a PK group number.
 */
public class PkInputGrroupNumDialog extends BaseDialogFragment {

    /**
     * Null after system recreation via the public constructor, which is why initView and
     * buildLayoutParams check it first.
     */
    private Builder builder;
    private TextView titleView, contentTextView, leftButton, rightButton, groupNumInput;
    private ImageView closeImage;

    /**
     * Shows and wires the close icon only when showClose is true; otherwise the layout's own
     * visibility stays.
     */
    private void initCloseButton() {
        if (builder.showClose) {
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(this::onCloseClicked);
        }
    }

    /**
     * Calls the close listener before dismissing; this path dismisses even when autoDismiss is
     * false.
     */
    private void onCloseClicked(View view) {
        if (EmptyUtils.isNotEmpty(builder.closeListener)) {
            //noinspection ConstantConditions
            builder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * The input is read at click time, so the listener gets whatever is typed, or an empty string
     * if nothing is. The text is not trimmed or checked here.
     */
    private void onRightClicked(View view) {
        if (EmptyUtils.isNotEmpty(builder.rightListener)) {
            //noinspection ConstantConditions
            String pkGroupNum = groupNumInput.getText().toString();
            builder.rightListener.onRightButtonClick(view, this, pkGroupNum);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * Mirrors the right handler: read the input, pass it to the left listener, then dismiss if
     * autoDismiss is set.
     */
    private void onLeftClicked(View view) {
        if (EmptyUtils.isNotEmpty(builder.leftListener)) {
            //noinspection ConstantConditions
            String pkGroupNum = groupNumInput.getText().toString();
            builder.leftListener.onLeftButtonClick(view, this,pkGroupNum);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void setupViews() {

        // ---- Title.
        titleView.setText(builder.titleText);
        // These casts require each text view to sit directly in a LinearLayout; any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleParams.gravity = builder.titleGravity;
        titleView.setLayoutParams(titleParams);

        // ---- Content.
        if (TextUtils.isEmpty(builder.contentText)) {
            // With no content the content view is removed, and the title may wrap across any
            // number of lines.
            contentTextView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            contentTextView.setText(builder.contentText);
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
            contentParams.gravity = builder.contentGravity;
            contentTextView.setLayoutParams(contentParams);
        }

        // ---- Right button.
        if (EmptyUtils.isEmpty(builder.rightText)) {
            // With no right label, the left button gets a fixed 140 dp width and zero weight, so
            // it stays narrow instead of stretching into the freed space. rightText has a
            // non-empty default, so this applies only when the caller clears it.
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            leftParams.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            leftParams.weight = 0;
            leftButton.setLayoutParams(leftParams);

            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(builder.rightText);
            // Colour and background come from the chosen style. contentView here is the inherited
            // root view, not the initView parameter.
            rightButton.setTextColor(ContextCompat.getColor(contentView.getContext(), builder.rightButtonStyle.getTextColorRes()));
            rightButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), builder.rightButtonStyle.getBackgroundRes()));
            rightButton.setOnClickListener(this::onRightClicked);
        }

        // ---- Left button.
        if (EmptyUtils.isEmpty(builder.leftText)) {
            // leftText has no default, so unless setLeftText is called the left button is hidden
            // and the right one is fixed at 140 dp. If both texts are empty, both buttons end up
            // GONE.
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            rightParams.width = DeviceUtils.dpToPxRounded(rightButton.getContext(), 140);
            rightParams.weight = 0;
            rightButton.setLayoutParams(rightParams);

            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(builder.leftText);
            leftButton.setTextColor(ContextCompat.getColor(contentView.getContext(), builder.leftButtonStyle.getTextColorRes()));
            leftButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), builder.leftButtonStyle.getBackgroundRes()));
            leftButton.setOnClickListener(this::onLeftClicked);
        }

        initCloseButton();
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {

        // Without a builder, as after system recreation, the base class sizes the window.
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(layoutParams);
        }

        // Unlike the grade dialog, vertical mode here keeps the base class sizing; only
        // non-vertical mode forces the 289 dp width.
        if(builder.vertical) {
            return super.buildLayoutParams(layoutParams);
        }

        // A null parameter in non-vertical mode yields a fresh default LayoutParams.
        if (EmptyUtils.isEmpty(layoutParams)) {
            return new WindowManager.LayoutParams();
        }

        layoutParams.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pk_input_groupnum;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }

        // Removes any key listener the dialog had before this point, so key events such as back go
        // to the Dialog's default handling.
        getDialog().setOnKeyListener(null);
        // ---- Find views.
        titleView = contentView.findViewById(R.id.tv_title);
        contentTextView = contentView.findViewById(R.id.tv_content);
        leftButton = contentView.findViewById(R.id.tv_left);
        rightButton = contentView.findViewById(R.id.tv_right);
        closeImage = contentView.findViewById(R.id.iv_close);
        groupNumInput = contentView.findViewById(R.id.et_groupnum);

        setupViews();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }

        // 1竖屏,2横屏
        int orientation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? (DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext()) ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE) : getResources().getConfiguration().orientation;
        //若是竖屏
        boolean selfOrientation = orientation == Configuration.ORIENTATION_PORTRAIT;


        // There is nothing to resize without a dialog or its window.
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window mWindow = getDialog().getWindow();
        if (EmptyUtils.isEmpty(mWindow)) {
            return;
        }

        // On API 30 and above, orientation comes from comparing screen width with height; older
        // versions read the configuration. Portrait restores the base class parameters. Landscape
        // sets a 289 dp wide, content-high window, centred with y reset to 0 and 60% dim.
        if (selfOrientation) {
            mWindow.setAttributes(super.buildLayoutParams(mWindow.getAttributes()));
        } else {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            params.y = 0;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.6f;
            mWindow.setAttributes(params);
        }
    }

    public PkInputGrroupNumDialog() {
    }

    /**
     * Keeps the builder for its own fields after passing it to the base constructor.
     */
    private PkInputGrroupNumDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, PkInputGrroupNumDialog> {

        /**
         * Defaults to true, so left and right clicks close the dialog after their listener runs
         * unless this is disabled.
         */
        private boolean autoDismiss = true;
        /**
         * Defaults to true, which makes buildLayoutParams defer to the base class.
         */
        private boolean vertical = true;
        private boolean showClose;
        private IOnDialogCloseListener<PkInputGrroupNumDialog> closeListener;
        private IOnInputDialogLeftButtonListener<PkInputGrroupNumDialog> leftListener;
        private IOnInputDialogRightButtonListener<PkInputGrroupNumDialog> rightListener;

        private String titleText;
        /**
         * Has a non-empty default, so the right button is shown unless the caller sets an empty or
         * null label.
         */
        private String rightText = "确定";

        /**
         * Has no default, so the left button stays hidden unless it is set.
         */
        private String leftText;
        private String contentText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        /**
         * By default the left button uses the third style and the right button the first;
         * setupViews applies them.
         */
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;
        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;

        /**
         * Resolved immediately through the application resources, so the stored string does not
         * follow later resource changes.
         */
        public Builder setContentText(@StringRes int resId) {
            contentText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        public Builder setContentText(String text) {
            contentText = text;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder setCloseListener(IOnDialogCloseListener<PkInputGrroupNumDialog> listener) {
            closeListener = listener;
            return this;
        }

        public Builder setAutoDismiss(boolean isAutoDismissDialog) {
            autoDismiss = isAutoDismissDialog;
            return this;
        }


        public Builder setShowClose(boolean isShowClose) {
            showClose = isShowClose;
            return this;
        }

        public Builder setVertical(boolean isVertical) {
            vertical = isVertical;
            return this;
        }

        /**
         * Set message to show in leftButton.
         */
        public Builder setLeftText(int resId) {
            // Resolved immediately through the application resources, like the other int overloads
            // that take no context.
            leftText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        /**
         * Set message to show in leftButton.
         */
        public Builder setLeftText(String message) {
            leftText = message;
            return this;
        }

        public Builder setLeftButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            leftButtonStyle = buttonTextStyle;
            return this;
        }

        /**
         * Set listener for left button click events.
         */
        public Builder setLeftListener(IOnInputDialogLeftButtonListener<PkInputGrroupNumDialog> listener) {
            leftListener = listener;
            return this;
        }

        /**
         * Set listener for right button click events.
         */
        public Builder setRightListener(IOnInputDialogRightButtonListener<PkInputGrroupNumDialog> listener) {
            rightListener = listener;
            return this;
        }

        /**
         * Set right button text.
         */
        public Builder setRightText(Context context, int positiveText) {
            // Unlike the other int overloads, this one resolves the string through the caller's
            // context, which must be non-null.
            rightText = context.getResources().getString(positiveText);
            return this;
        }

        /**
         * Set right button text.
         */
        public Builder setRightText(String positiveText) {
            rightText = positiveText;
            return this;
        }

        public Builder setRightButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            rightButtonStyle = buttonTextStyle;
            return this;
        }

        /**
         * Set text to show in dialog's title.
         *
         * @see #setTitleText(String)
         */
        public Builder setTitleText(@StringRes int resId) {
            titleText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        /**
         * Set text to show in dialog's title.
         *
         * @param text Text to show in dialog's title.
         * @see #setTitleText(int)
         */
        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }

        @Override
        public PkInputGrroupNumDialog build() {
            // The new dialog shares this Builder, so setters called after build still change what
            // the dialog reads during setupViews and on clicks.
            return new PkInputGrroupNumDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    public enum ButtonTextStyleEnum {
        /**
         * 风格1
         */
        FIRST_STYLE(R.drawable.soff5871ra10, R.color.white),

        /**
         * 风格2
         */
        SECOND_STYLE(R.drawable.stff5871ra10w1, R.color.rgbff5871),

        /**
         * 风格3
         */
        THIRD_STYLE(R.drawable.staaaaaara10, R.color.rgb333333);

        private final int backgroundRes;
        private final int textColorRes;

        /**
         * Takes the background drawable first and the text colour second, matching the getters
         * that setupViews reads.
         */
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

}
