/*
 * Shows a tip dialog built from Builder settings: a title, optional content passed through
 * FontSpanUtil.setHtmlText with its own alignment, up to two styled buttons and an optional close
 * icon. build() passes the builder to the private constructor. initView then binds the views and
 * renderContent applies the stored builder to them, wiring clicks to handlers that call the stored
 * listeners and may dismiss. buildLayoutParams defers to the base class in vertical mode and fixes
 * a 289dp width otherwise, and onConfigurationChanged resizes the window on rotation. Three nested
 * listener interfaces turn the generic left/right callbacks into simpler method shapes.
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

public class CommonTipsDialog extends BaseDialogFragment {

    /**
     * Stays null when Android recreates the fragment through the public no-arg constructor;
     * initView and buildLayoutParams guard against that.
     */
    private Builder dialogBuilder;
    /**
     * Bound by id in initView; they stay null whenever there is no builder, since initView returns
     * first.
     */
    private TextView titleView;
    private TextView contentTextView;
    private TextView leftButton;
    private TextView rightButton;
    private ImageView closeView;

    /**
     * When showClose is false nothing is changed here, so the icon keeps the layout's visibility
     * and has no click handler.
     */
    private void initCloseButton() {
        if (dialogBuilder.showClose) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> onCloseClicked(v));
        }
    }

    /**
     * Always dismisses, regardless of autoDismiss; closeListener, if set, is called first while
     * the dialog is still up.
     */
    private void onCloseClicked(View v) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.closeListener)) {
            dialogBuilder.closeListener.onDialogClose(v, this);
        }
        dismiss();
    }

    /**
     * rightListener runs before any dismissal. If autoDismiss is false, the dialog stays open
     * unless the listener dismisses it.
     */
    private void onRightButtonClicked(View v) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.rightListener)) {
            dialogBuilder.rightListener.onRightButtonClick(v, this);
        }
        if (dialogBuilder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * Left counterpart of onRightButtonClicked: leftListener first, then dismiss only when
     * autoDismiss is true.
     */
    private void onLeftButtonClicked(View v) {
        if (EmptyUtils.isNotEmpty(dialogBuilder.leftListener)) {
            dialogBuilder.leftListener.onLeftButtonClick(v, this);
        }
        if (dialogBuilder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * Uses the view fields bound in initView, so it must run after them.
     */
    private void renderContent() {
        titleView.setText(dialogBuilder.titleText);
        LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        // Gravity on LinearLayout params places the title view inside its parent; the default is
        // Gravity.CENTER.
        paramsTitle.gravity = dialogBuilder.titleGravity;
        titleView.setLayoutParams(paramsTitle);
        // Null and "" both count as empty. The content view is then removed and the title's max
        // lines raised to Integer.MAX_VALUE, so the title can wrap fully on its own.
        if (TextUtils.isEmpty(dialogBuilder.contentText)) {
            contentTextView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // Content goes to FontSpanUtil.setHtmlText with the fragment's context instead of a
            // plain setText.
            FontSpanUtil.setHtmlText(getContext(), contentTextView, dialogBuilder.contentText);
            // contentGravity, which defaults to centre, becomes the content view's layout gravity
            // within its LinearLayout parent.
            LinearLayout.LayoutParams paramsContent = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
            paramsContent.gravity = dialogBuilder.contentGravity;
            contentTextView.setLayoutParams(paramsContent);
        }
        // With no right text, the left button takes a fixed 140dp width and weight 0 and the right
        // button is removed. rightText starts non-empty, so this needs an explicit null or empty
        // value. When both texts are empty, both buttons are hidden.
        if (EmptyUtils.isEmpty(dialogBuilder.rightText)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            params.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            params.weight = 0;
            leftButton.setLayoutParams(params);
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(dialogBuilder.rightText);
            // Colour and background resource ids come from the selected style and are resolved
            // with the content view's context.
            rightButton.setTextColor(ContextCompat.getColor(contentView.getContext(), dialogBuilder.rightStyle.getTextColorRes()));
            rightButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), dialogBuilder.rightStyle.getBgRes()));
            rightButton.setOnClickListener(v -> onRightButtonClicked(v));
        }
        // An empty leftText, which is the default, fixes the right button at 140dp and hides the
        // left one, so a plain build shows a single right button.
        if (EmptyUtils.isEmpty(dialogBuilder.leftText)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            params.width = DeviceUtils.dpToPxRounded(rightButton.getContext(), 140);
            params.weight = 0;
            rightButton.setLayoutParams(params);
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(dialogBuilder.leftText);
            leftButton.setTextColor(ContextCompat.getColor(contentView.getContext(), dialogBuilder.leftStyle.getTextColorRes()));
            leftButton.setBackground(ContextCompat.getDrawable(contentView.getContext(), dialogBuilder.leftStyle.getBgRes()));
            leftButton.setOnClickListener(v -> onLeftButtonClicked(v));
        }
        initCloseButton();
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams attrs) {
        // A missing builder means the base class decides the window size.
        if (EmptyUtils.isEmpty(dialogBuilder)) {
            return super.buildLayoutParams(attrs);
        }
        // Vertical mode, the default, leaves sizing entirely to the base class. Because it is
        // tested before the null check, a null attrs in this mode goes to super as it is.
        if (dialogBuilder.vertical) {
            return super.buildLayoutParams(attrs);
        }
        // Only the fixed-width path reaches here; a null attrs gets fresh default params.
        if (EmptyUtils.isEmpty(attrs)) {
            return new WindowManager.LayoutParams();
        }

        // The fixed width is 289dp, e.g. 578px at density 2; height wraps the content, and attrs
        // is changed in place and returned.
        attrs.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return attrs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_tips;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Without a builder no view is bound and nothing is rendered.
        if (EmptyUtils.isEmpty(dialogBuilder)) {
            return;
        }
        titleView = rootView.findViewById(R.id.tv_title);
        contentTextView = rootView.findViewById(R.id.tv_content);
        leftButton = rootView.findViewById(R.id.tv_left);
        rightButton = rootView.findViewById(R.id.tv_right);
        closeView = rootView.findViewById(R.id.iv_close);
        // Must follow the findViewById calls, because renderContent dereferences every view field.
        renderContent();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        // Adds nothing to the base behaviour.
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        //横竖屏判断
        boolean vertical;
        // On API 30 and later, orientation is inferred from screen size: width strictly below
        // height is portrait, so a square screen counts as landscape. Earlier versions read the
        // resource configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int screenOrientation;
            if (DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext())) {
                screenOrientation = Configuration.ORIENTATION_PORTRAIT;
            } else {
                screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
            }
            vertical = screenOrientation == Configuration.ORIENTATION_PORTRAIT;
        } else {
            vertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }
        // No dialog or no window means there is nothing to resize, so the method returns.
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window window = getDialog().getWindow();
        if (EmptyUtils.isEmpty(window)) {
            return;
        }
        if (vertical) {
            // Portrait calls super.buildLayoutParams directly and skips this class's override.
            // After rotating back to portrait, the base sizing is used even when the builder's
            // vertical flag is false.
            window.setAttributes(super.buildLayoutParams(window.getAttributes()));
        } else {
            // Landscape always uses 289dp width, wrapped height, offset 0, centred gravity and a
            // 0.6 dim, whatever the builder says.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.y = 0;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.6f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Left and right buttons under the names the tourist prompts use: cancel is the left button.
     */
    public interface OnLeftRightButtonClickListener extends IOnDialogLeftRightButtonListener<CommonTipsDialog> {
        /**
         * Receives neither the clicked view nor the dialog.
         */
        void onTouristDialogRightClick();

        void onTouristDialogCancelClick();

        /**
         * Both defaults drop the view and dialog arguments. An implementer that must dismiss by
         * hand, for example with autoDismiss false, needs its own reference to the dialog.
         */
        @Override
        default void onLeftButtonClick(View view, CommonTipsDialog dialog) {
            onTouristDialogCancelClick();
        }

        @Override
        default void onRightButtonClick(View view, CommonTipsDialog dialog) {
            onTouristDialogRightClick();
        }
    }

    /**
     * Left and right buttons, each told the view clicked and this dialog.
     */
    public interface OnLeftRightClickListener extends IOnDialogLeftRightButtonListener<CommonTipsDialog> {
        /**
         * Called with the clicked view and this dialog, passed unchanged by the default
         * onLeftButtonClick.
         */
        void onLeftClick(View view, CommonTipsDialog dialog);

        void onRightClick(View view, CommonTipsDialog dialog);

        /**
         * The defaults forward the generic callbacks with their arguments, so implementers only
         * write onLeftClick and onRightClick.
         */
        @Override
        default void onLeftButtonClick(View view, CommonTipsDialog dialog) {
            onLeftClick(view, dialog);
        }

        @Override
        default void onRightButtonClick(View view, CommonTipsDialog dialog) {
            onRightClick(view, dialog);
        }
    }

    /**
     * One handler for whichever button it is set on.
     */
    public interface AlertDialogListener extends IOnDialogLeftButtonListener<CommonTipsDialog>,
            IOnDialogRightButtonListener<CommonTipsDialog> {
        /**
         * Both defaults call this one method, so an instance set on both buttons must tell them
         * apart by the view argument. It can be given to setLeftButtonListener and
         * setRightButtonListener, but not to setLeftRightButtonListener, because it does not
         * extend IOnDialogLeftRightButtonListener.
         */
        void onClick(View view, CommonTipsDialog dialog);

        @Override
        default void onLeftButtonClick(View view, CommonTipsDialog dialog) {
            onClick(view, dialog);
        }

        @Override
        default void onRightButtonClick(View view, CommonTipsDialog dialog) {
            onClick(view, dialog);
        }
    }

    /**
     * Leaves dialogBuilder null; instances from build() go through the private constructor.
     */
    public CommonTipsDialog() {
    }

    /**
     * Keeps the builder by reference, so later changes to it are visible when it is read again.
     */
    private CommonTipsDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    /**
     * Fluent builder; self() returns this for the self-typed BaseBuilder. By default the title and
     * content are centred, the right button has a preset label in FIRST_STYLE, there is no left
     * button, autoDismiss is on, the close icon is off and vertical mode is on.
     */
    public static class Builder extends BaseBuilder<Builder, CommonTipsDialog> {

        private String titleText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private String contentText;
        private String leftText;
        private ButtonTextStyleEnum leftStyle = ButtonTextStyleEnum.THIRD_STYLE;
        private IOnDialogLeftButtonListener<CommonTipsDialog> leftListener;
        private String rightText = "确定";
        private ButtonTextStyleEnum rightStyle = ButtonTextStyleEnum.FIRST_STYLE;
        private IOnDialogRightButtonListener<CommonTipsDialog> rightListener;
        private IOnDialogCloseListener<CommonTipsDialog> closeListener;
        private boolean autoDismiss = true;
        private boolean showClose;
        /**
         * true lets buildLayoutParams defer to the base class; false fixes the width at 289dp.
         */
        private boolean vertical = true;

        @Override
        public Builder self() {
            return this;
        }

        /**
         * 设置内容文本。
         *
         * @param contentTextId 文本资源id。
         * @return 建造者。
         */
        public Builder setContentRes(@StringRes int contentTextId) {
            // Resolved immediately through the application instance's resources.
            contentText = EducationApplication.getInstance().getResources().getString(contentTextId);
            return this;
        }

        /**
         * 设置内容文本。
         *
         * @param contentText 文本。
         * @return 建造者。
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * 设置内容对齐方式。
         *
         * @param gravity 对齐方式。
         * @return 建造者。
         */
        public Builder setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        /**
         * 设置关闭按钮点击回调。
         *
         * @param listener 回调。
         * @return 建造者。
         */
        public Builder setCloseListener(IOnDialogCloseListener<CommonTipsDialog> listener) {
            closeListener = listener;
            return this;
        }

        /**
         * 设置点击按钮时是否自动关闭对话框。
         *
         * @param isAutoDismissDialog true自动，false手动。
         * @return 建造者。
         */
        public Builder setAutoDismiss(boolean isAutoDismissDialog) {
            autoDismiss = isAutoDismissDialog;
            return this;
        }

        /**
         * 设置是否显示关闭按钮。
         *
         * @param isShowClose true显示，false不显示。
         * @return 建造者。
         */
        public Builder setShowClose(boolean isShowClose) {
            showClose = isShowClose;
            return this;
        }

        /**
         * 设置对话框宽度模式。
         *
         * @param isVertical true使用默认布局参数，false为固定宽度。
         * @return 建造者。
         */
        public Builder setVertical(boolean isVertical) {
            vertical = isVertical;
            return this;
        }

        /**
         * 设置左按钮文本。
         *
         * @param leftButtonTextId 文本资源id。
         * @return 建造者。
         */
        public Builder setLeftButtonRes(int leftButtonTextId) {
            leftText = EducationApplication.getInstance().getResources().getString(leftButtonTextId);
            return this;
        }

        /**
         * 设置左按钮文本。
         *
         * @param leftButtonText 文本。
         * @return 建造者。
         */
        public Builder setLeftButtonText(String leftButtonText) {
            leftText = leftButtonText;
            return this;
        }

        /**
         * 设置左按钮样式。
         *
         * @param buttonTextStyle 样式枚举。
         * @return 建造者。
         */
        public Builder setLeftButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            leftStyle = buttonTextStyle;
            return this;
        }

        /**
         * 设置左按钮监听。
         *
         * @param listener 监听。
         * @return 建造者。
         */
        public Builder setLeftButtonListener(IOnDialogLeftButtonListener<CommonTipsDialog> listener) {
            leftListener = listener;
            return this;
        }

        /**
         * One object fills both listener fields; this compiles only because
         * IOnDialogLeftRightButtonListener is a subtype of both listener interfaces.
         */
        public Builder setLeftRightButtonListener(IOnDialogLeftRightButtonListener<CommonTipsDialog> listener) {
            leftListener = listener;
            rightListener = listener;
            return this;
        }

        /**
         * 设置右按钮监听。
         *
         * @param listener 监听。
         * @return 建造者。
         */
        public Builder setRightButtonListener(IOnDialogRightButtonListener<CommonTipsDialog> listener) {
            rightListener = listener;
            return this;
        }

        /**
         * 设置右按钮文本。
         *
         * @param context 上下文。
         * @param rightButtonTextId 文本资源id。
         * @return 建造者。
         */
        public Builder setRightButtonRes(Context context, int rightButtonTextId) {
            // The only resource setter that resolves through the caller's context instead of the
            // application instance.
            rightText = context.getResources().getString(rightButtonTextId);
            return this;
        }

        /**
         * 设置右按钮文本。
         *
         * @param rightButtonText 文本。
         * @return 建造者。
         */
        public Builder setRightButtonText(String rightButtonText) {
            rightText = rightButtonText;
            return this;
        }

        /**
         * 设置右按钮样式。
         *
         * @param buttonTextStyle 样式枚举。
         * @return 建造者。
         */
        public Builder setRightButtonStyle(ButtonTextStyleEnum buttonTextStyle) {
            rightStyle = buttonTextStyle;
            return this;
        }

        /**
         * 设置标题内容。
         *
         * @param titleTextId 文本资源id。
         * @return 建造者。
         */
        public Builder setTitleRes(@StringRes int titleTextId) {
            titleText = EducationApplication.getInstance().getResources().getString(titleTextId);
            return this;
        }

        /**
         * 设置标题内容。
         *
         * @param titleText 标题。
         * @return 建造者。
         */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * 设置标题对齐方式。
         *
         * @param gravity 对齐方式。
         * @return 建造者。
         */
        public Builder setTitleGravity(int gravity) {
            titleGravity = gravity;
            return this;
        }

        @Override
        public CommonTipsDialog build() {
            // Every call yields a new dialog sharing this builder instance.
            return new CommonTipsDialog(this);
        }
    }

    /**
     * Each constant pairs a background drawable with a text colour resource, and the constructor
     * takes the background first. The left button defaults to THIRD_STYLE and the right button to
     * FIRST_STYLE.
     */
    public enum ButtonTextStyleEnum {

        FIRST_STYLE(R.drawable.soff5871ra10, R.color.white),
        SECOND_STYLE(R.drawable.stff5871ra10w1, R.color.rgbff5871),
        THIRD_STYLE(R.drawable.staaaaaara10, R.color.rgb333333),
        ;

        private final int bgResId;
        private final int textColorResId;

        ButtonTextStyleEnum(int textBgId, int textColorId) {
            bgResId = textBgId;
            textColorResId = textColorId;
        }

        public int getBgRes() {
            return bgResId;
        }

        public int getTextColorRes() {
            return textColorResId;
        }
    }
}
