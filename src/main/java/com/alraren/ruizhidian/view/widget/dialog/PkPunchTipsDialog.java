/*
 * Shows a configurable tip dialog: a Builder collects the title, the content, up to two styled
 * buttons, an optional close icon, the listeners and the layout flags, and build() hands itself to
 * the private constructor. When dialog_common_tips is inflated, initView looks up the views and
 * bindContent applies the Builder's values, hiding parts that are absent and resizing the button
 * that remains. Button clicks call the Builder's listeners and dismiss only when autoDismiss is
 * on. Window size comes from buildLayoutParams and is set again on configuration changes according
 * to orientation. The dialog registers on the default EventBus in initView and unregisters in
 * onDismiss.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.alraren.ruizhidian.bean.event.DialogDismissEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用的提示弹框
 * */
public class PkPunchTipsDialog extends BaseDialogFragment {
    private TextView titleView;
    private TextView contentTextView;
    private TextView leftButton;
    private TextView rightButton;
    private ImageView closeIcon;

    /**
     * Holds every setting that the binding and click code reads. It is null when the framework
     * re-creates the fragment through the public constructor, which is why initView and
     * buildLayoutParams check it first.
     */
    private Builder builder;
    /**
     * 绑定关闭按钮
     * */
    private void bindCloseButton(){
        // The icon is only ever made VISIBLE here. When showCloseButton is false, it keeps the
        // visibility the layout gives it and gets no click handler.
        if(builder.showCloseButton){
            closeIcon.setVisibility(View.VISIBLE);
            // 绑定点击事件
            closeIcon.setOnClickListener(this::onCloseClick);
        }
    }

    /**
     * The close icon dismisses whatever autoDismiss says. The close listener, if one is set, runs
     * before dismiss(), so it is called while the dialog is still showing.
     */
    private void onCloseClick(View v){
        if(EmptyUtils.isNotEmpty(builder.closeListener)){
            builder.closeListener.onDialogClose(v, this);
        }
        dismiss();
    }
    /**
     * With autoDismiss off, closing the dialog is left to the right listener, which receives this
     * dialog so it can call dismiss() itself.
     */
    private void onRightClick(View v){
        if(EmptyUtils.isNotEmpty(builder.rightButtonListener)){
            builder.rightButtonListener.onRightButtonClick(v, this);
        }
        if(builder.autoDismiss){
            dismiss();
        }
    }

    /**
     * Same order as the right button: the listener runs first, then dismiss happens only when
     * autoDismiss is true.
     */
    private void onLeftClick(View v){
        if(EmptyUtils.isNotEmpty(builder.leftButtonListener)){
            builder.leftButtonListener.onLeftButtonClick(v, this);
        }

        if(builder.autoDismiss){
            dismiss();
        }
    }

    /**
     * Each button's branch resizes the other button when its own text is empty. For example, if
     * the left text is never set and the right text keeps its default, only the right button
     * shows, at a fixed 140dp width with weight 0 instead of sharing the row. If both texts are
     * empty, both buttons end up hidden.
     */
    private void bindContent(){
        titleView.setText(builder.titleText);
        LinearLayout.LayoutParams titleLayoutParam = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParam.gravity = builder.titleGravity;
        titleView.setLayoutParams(titleLayoutParam);

        // Without content, the content view is removed and the title may wrap onto any number of
        // lines.
        if(TextUtils.isEmpty(builder.contentText)){
            contentTextView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        }else{
            // Content goes through FontSpanUtil.setHtmlText, whereas the title above is set with
            // plain setText.
            FontSpanUtil.setHtmlText(getContext(), contentTextView, builder.contentText);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentTextView.getLayoutParams();
            layoutParams.gravity = builder.contentGravity;
            contentTextView.setLayoutParams(layoutParams);
        }


        //动态设置右侧按钮
        if(EmptyUtils.isEmpty(builder.rightButtonText)){
            // The lone left button gets a fixed width so it does not stretch over the space left
            // by the hidden right button. Weight 0 stops layout weight from overriding that width.
            LinearLayout.LayoutParams leftRightParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            leftRightParams.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            leftRightParams.weight = 0;
            leftButton.setLayoutParams(leftRightParams);
            rightButton.setVisibility(View.GONE);
        } else{
            rightButton.setText(builder.rightButtonText);
            // Text colour and background both come from the chosen ButtonTextStyleEnum and are
            // resolved against the content view's context.
            rightButton.setTextColor(ContextCompat.getColor(contentView.getContext(),
                    builder.rightButtonStyle.getTextColorResId()));
            rightButton.setBackground(ContextCompat.getDrawable(contentView.getContext(),
                    builder.rightButtonStyle.getBgResId()));
            rightButton.setOnClickListener(this::onRightClick);
        }

        //动态设置左侧按钮
        if(EmptyUtils.isEmpty(builder.leftButtonText)){
            // Mirror of the right-button case: the right button alone is fixed at 140dp with
            // weight 0, and the left one is hidden.
            LinearLayout.LayoutParams leftRightParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            leftRightParams.width = DeviceUtils.dpToPxRounded(rightButton.getContext(), 140);
            leftRightParams.weight = 0;
            rightButton.setLayoutParams(leftRightParams);

            leftButton.setVisibility(View.GONE);
        } else{
            leftButton.setText(builder.leftButtonText);
            leftButton.setTextColor(ContextCompat.getColor(contentView.getContext(),
                    builder.leftButtonStyle.getTextColorResId()));
            leftButton.setBackground(ContextCompat.getDrawable(contentView.getContext(),
                    builder.leftButtonStyle.getBgResId()));
            leftButton.setOnClickListener(this::onLeftClick);
        }
        bindCloseButton();
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if(EmptyUtils.isEmpty(builder)){
            return super.buildLayoutParams(layoutParams);
        }

        if(builder.vertical){
            return super.buildLayoutParams(layoutParams);
        } else{
            if(EmptyUtils.isEmpty(layoutParams)){
                return new WindowManager.LayoutParams();
            }
            layoutParams.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return layoutParams;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if(EmptyUtils.isEmpty(builder)){
            return;
        }
        titleView = contentView.findViewById(R.id.tv_title);
        contentTextView = contentView.findViewById(R.id.tv_content);
        leftButton = contentView.findViewById(R.id.tv_left);
        rightButton = contentView.findViewById(R.id.tv_right);
        closeIcon = contentView.findViewById(R.id.iv_close);

        bindContent();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(EmptyUtils.isEmpty(getContext())){
            return;
        }
        // 判断横竖屏
        int currentOrientation;
        // On Android 11 (API 30) and later, orientation is derived by comparing the screen
        // dimensions instead of reading the resource configuration. For example, 1080 by 2340
        // gives portrait, while a square screen, where width is not less than height, counts as
        // landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int width = DeviceUtils.getScreenWidth(getContext());
            int height = DeviceUtils.getScreenHeight(getContext());
            currentOrientation = width < height ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        } else {
            currentOrientation = getResources().getConfiguration().orientation;
        }

        boolean isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT;

        if(EmptyUtils.isEmpty(getDialog())){
            return;
        }
        Window window = getDialog().getWindow();
        if(EmptyUtils.isEmpty(window)){
            return;
        }

        if(isPortrait){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Calls the base implementation directly and skips this class's override, so the
            // portrait size never takes the 289dp branch.
            layoutParams = super.buildLayoutParams(layoutParams);
            window.setAttributes(layoutParams);
        } else{
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Clearing y and centring the gravity place the landscape window in the middle of the
            // screen, and dimAmount 0.6 keeps the background darkened behind it.
            layoutParams.y = 0;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.6f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Any DialogDismissEvent posted on the default EventBus closes this dialog. MAIN thread mode
     * makes dismiss() run on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogDismissEvent(DialogDismissEvent dialogDismissEvent) {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the registration in initView, so a dismissed dialog no longer receives
        // DialogDismissEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The framework re-creates the fragment through this constructor. The builder then stays null,
     * so initView binds nothing and buildLayoutParams falls back to the base sizing.
     */
    public PkPunchTipsDialog() {
    }

    private PkPunchTipsDialog(Builder builder){
        // Reached only through Builder.build(). The Builder goes to the base constructor and is
        // also kept here for the fields that only this class reads.
        super(builder);
        this.builder = builder;
    }

    /**
     * 按钮的Style枚举
     *  1. 橙色背景白色字体
     *  2. 白色背景橙色字体
     *  3. 白色背景灰色字体
     * */
    public enum ButtonTextStyleEnum {
        /**
         * Each constant pairs a background drawable with a text colour resource, in the order of
         * the constructor's (textBgId, textColorId) parameters.
         */
        FIRST_STYLE(R.drawable.soff5871ra10,R.color.white),
        SECOND_STYLE(R.drawable.stff5871ra10w1,R.color.rgbff5871),
        THIRD_STYLE(R.drawable.staaaaaara10,R.color.rgb333333),
        ;
        private final int bgResId;
        private final int textColorResId;

        ButtonTextStyleEnum(int textBgId, int textColorId){
            this.bgResId = textBgId;
            this.textColorResId = textColorId;
        }

        public int getBgResId(){
            return bgResId;
        }

        public int getTextColorResId(){
            return textColorResId;
        }
    }

    /**
     * Every setter returns this, and self() keeps BaseBuilder's chained calls typed as this
     * Builder. No value is checked until bindContent reads it.
     */
    public static class Builder extends BaseBuilder<Builder, PkPunchTipsDialog> {
        private String titleText;
        private String contentText;
        private String leftButtonText;
        private IOnDialogLeftButtonListener<PkPunchTipsDialog> leftButtonListener;

        private IOnDialogRightButtonListener<PkPunchTipsDialog> rightButtonListener;

        private IOnDialogCloseListener<PkPunchTipsDialog> closeListener;


        /**
         * Because this defaults to a non-empty label, the right button shows unless the caller
         * sets it to null or empty. leftButtonText has no default, so a plain Builder produces a
         * single right button at fixed width.
         */
        private String rightButtonText = "确定";

        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;

        /**
         * 是否显示关闭Icon
         * */
        private boolean showCloseButton;


        /**
         *左右按钮的样式，默认左侧使用第三种样式（白色背景灰色字体）
         *                右侧使用第一种样式（橙色背景白色字体）
         * */
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;
        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;
        /**
         * 是否开启按钮事件点击后就自动消失对话框的功能，默认true，
         *【如果设置为false，则需要在左右按钮的点击回调中手动关闭对话框】
         * */
        private boolean autoDismiss = true;

        /**
         * 是否竖屏显示
         * */
        private boolean vertical = true;

        public Builder() {

        }
        /**
         * 内容文字(设置文本内容)
         */
        public Builder setContentTextId(@StringRes int contentTextId) {
            // The string is resolved once, right away, through the application instance. The
            // Builder keeps the resulting text, not the resource id.
            this.contentText = EducationApplication.getInstance()
                    .getResources()
                    .getString(contentTextId);
            return this;
        }

        /**
         * 内容文字(设置文本内容)
         */
        public Builder setContentText(String contentText){
            this.contentText = contentText;
            return this;
        }

        /**
         * 内容文字(设置文本对其方式)
         */
        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setCloseListener(IOnDialogCloseListener<PkPunchTipsDialog> dialogListener) {
            this.closeListener = dialogListener;
            return this;
        }
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }
        /**
         * 设置是否显示关闭按钮
         * */
        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        /**
         * 设置是否垂直显示
         * */
        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }
        /**
         * 左按钮的文字
         */
        public Builder setLeftButtonTextId(int resId) {
            this.leftButtonText = EducationApplication.getInstance()
                    .getResources()
                    .getString(resId);
            return this;
        }

        /**
         * 左按钮的文字
         */
        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        /**
         * 左按钮的样式
         * */
        public Builder setLeftButtonStyle(ButtonTextStyleEnum leftButtonStyle) {
            this.leftButtonStyle = leftButtonStyle;
            return this;
        }

        /**
         * 左按钮的点击事件
         */
        public Builder setLeftButtonListener(IOnDialogLeftButtonListener<PkPunchTipsDialog> leftButtonListener) {
            this.leftButtonListener = leftButtonListener;
            return this;
        }

        /**
         * 左按钮的点击事件，和右边是同一个回调
         */
        public Builder setLeftRightButtonListener(IOnDialogLeftRightButtonListener<PkPunchTipsDialog> leftButtonListener) {
            // One object is stored in both listener fields. That compiles only because
            // IOnDialogLeftRightButtonListener is assignable to both the left and the right
            // listener types, and each button then calls its own method on that object.
            this.leftButtonListener = leftButtonListener;
            this.rightButtonListener = leftButtonListener;
            return this;
        }
        /**
         * 右按钮的点击事件
         */
        public Builder setRightButtonListener(IOnDialogRightButtonListener<PkPunchTipsDialog> rightButtonListener) {
            this.rightButtonListener = rightButtonListener;
            return this;
        }

        /**
         * 右按钮的文字
         */
        public Builder setRightButtonTextId(Context context, int resId) {
            // Unlike the other *TextId setters, this one resolves the string through the given
            // context instead of the application instance.
            this.rightButtonText = context.getResources().getString(resId);
            return this;
        }

        /**
         * 右按钮的文字
         */
        public Builder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        /**
         * 右按钮的样式
         * */
        public Builder setRightButtonStyle(ButtonTextStyleEnum leftButtonStyle) {
            this.rightButtonStyle = leftButtonStyle;
            return this;
        }

        /**
         * 标题文字
         */
        public Builder setTitleTextId(@StringRes int titleTextId) {
            this.titleText = EducationApplication.getInstance()
                    .getResources()
                    .getString(titleTextId);
            return this;
        }


        /**
         * 标题文字
         */
        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * 标题文字 (设置文本对其方式)
         */
        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        @Override
        public PkPunchTipsDialog build() {
            return new PkPunchTipsDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }


    }


    @Override
    protected int getLayoutId() {
        // The layout must provide tv_title, tv_content, tv_left, tv_right and iv_close, which
        // initView looks up by id.
        return R.layout.dialog_common_tips;
    }

}
