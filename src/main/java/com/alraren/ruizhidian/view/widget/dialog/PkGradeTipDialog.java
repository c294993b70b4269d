/*
 * Builds a grade-confirmation dialog from a Builder, which the private constructor stores in the
 * fragment. initView finds the views and setupViews fills them. The right button starts disabled
 * while a four-second CountDownTimer shows the remaining seconds on it; when the timer ends it
 * restores the label and enables the button. The left and middle clicks cancel that timer when
 * they have a listener, and onDestroyView cancels it as well. buildLayoutParams sizes the window
 * from the builder's vertical flag, and onConfigurationChanged resizes it when the screen turns.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogMiddleButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;

/**
 * Dialog that shows the selected grade; its right button is enabled after a countdown.
 */
public class PkGradeTipDialog extends BaseDialogFragment {

    /**
     * Set only by the private builder constructor. It is null after the system recreates the
     * fragment through the public no-argument constructor, which is why initView and
     * buildLayoutParams check it first.
     */
    private Builder builder;
    private TextView titleView, contentTextView, leftButton, middleButton, rightButton, gradeView;
    private ImageView closeImage;
    /**
     * Created in setupViews, so it stays null when initView returns early for a missing builder;
     * onDestroyView depends on that null check.
     */
    private CountDownTimer countDownTimer;

    /**
     * When showClose is false the close icon keeps whatever visibility the layout gives it; only
     * the true case shows it and wires the click.
     */
    private void initCloseButton() {
        if (builder.showClose) {
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(this::onCloseClicked);
        }
    }

    /**
     * Notifies the close listener before dismissing, so the listener still sees a live dialog. The
     * dismiss happens even with no listener and regardless of autoDismiss.
     */
    private void onCloseClicked(View view) {
        if (EmptyUtils.isNotEmpty(builder.closeListener)) {
            //noinspection ConstantConditions
            builder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * Does not touch the timer: the button is only enabled in onFinish, so the countdown has
     * already ended by the time a tap can reach this handler.
     */
    private void onRightClicked(View view) {
        if (EmptyUtils.isNotEmpty(builder.rightListener)) {
            //noinspection ConstantConditions
            builder.rightListener.onRightButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * The timer is cancelled only when a left listener exists, which stops onFinish from later
     * rewriting and enabling the right button. With no listener the countdown keeps running until
     * onDestroyView cancels it.
     */
    private void onLeftClicked(CountDownTimer countDownTimer, View view) {
        if (EmptyUtils.isNotEmpty(builder.leftListener)) {
            countDownTimer.cancel();
            builder.leftListener.onLeftButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * Same order as the left handler: cancel the countdown, call the middle listener, then dismiss
     * if autoDismiss is set.
     */
    private void onMiddleClicked(CountDownTimer countDownTimer, View view) {
        if (EmptyUtils.isNotEmpty(builder.middleListener)) {
            countDownTimer.cancel();
            builder.middleListener.onMiddleButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void setupViews() {


        // Runs 4000 ms in total with a tick every 1000 ms. The label shows whole seconds by
        // integer division, so 2500 ms left reads "(2s)". A null rightText is concatenated as the
        // word null.
        countDownTimer = new CountDownTimer(4*1000, 1000) {
            @Override
            public void onFinish() {
                // Restores the plain label without the seconds suffix and unlocks the button.
                rightButton.setText(builder.rightText);
                rightButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                rightButton.setText(builder.rightText+"("+millisUntilFinished/1000+"s)");
            }

        };


        // ---- Content.
        if (EmptyUtils.isEmpty(builder.contentText)) {
            contentTextView.setText("");
        } else {
            // Non-empty content goes through FontSpanUtil.setHtmlText instead of setText.
            FontSpanUtil.setHtmlText(getContext(), contentTextView, builder.contentText);

        }

        // ---- Right button.
        rightButton.setOnClickListener(this::onRightClicked);

        // The lambdas read the countDownTimer field at click time, so they use the timer built
        // above.
        leftButton.setOnClickListener(v->{onLeftClicked(countDownTimer,v);});

        // The middle button appears only when middleText is non-empty; otherwise it is GONE and
        // takes no space.
        if (EmptyUtils.isNotEmpty(builder.middleText)) {
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setText(builder.middleText);
            middleButton.setOnClickListener(v->{onMiddleClicked(countDownTimer,v);});
        }else {
            middleButton.setVisibility(View.GONE);
        }
        // String concatenation turns a gradeName that was never set on the builder into the text
        // null.
        gradeView.setText("您当前选择的年级是: "+builder.gradeName);

        initCloseButton();

        // Disabling the button before start keeps it untappable for the whole countdown; onFinish
        // is the only place that re-enables it.
        rightButton.setEnabled(false);
        countDownTimer.start();

    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {

        // Without a builder, as after system recreation, the base class decides the size.
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(layoutParams);
        }

        // Vertical mode, the builder default, fills the screen width minus 40 dp, centred with 60%
        // dim. For example, a 1080 px screen at density 3 gives 1080 − 120 = 960 px.
        if(builder.vertical) {
            layoutParams.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.6f;
            return layoutParams;
        }

        // In the non-vertical path a null parameter yields a fresh default LayoutParams instead of
        // the 289 dp width below.
        if (EmptyUtils.isEmpty(layoutParams)) {
            return new WindowManager.LayoutParams();
        }

        // Fixed 289 dp width converted to pixels, with the height following the content.
        layoutParams.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pkgrade_tips;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // With no builder nothing is looked up or set, so the views keep their layout defaults and
        // the timer is never created.
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }

        // ---- Find views.
        titleView = contentView.findViewById(R.id.tv_title);
        contentTextView = contentView.findViewById(R.id.tv_content);
        leftButton = contentView.findViewById(R.id.tv_left);
        middleButton = contentView.findViewById(R.id.tv_middle);
        rightButton = contentView.findViewById(R.id.tv_right);
        closeImage = contentView.findViewById(R.id.iv_close);
        gradeView = contentView.findViewById(R.id.tv_grade);

        setupViews();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so they do not write to views that are being torn down; the null
        // check covers the early return in initView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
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


        // Without a dialog or a window there is nothing to resize, so the change is ignored.
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window mWindow = getDialog().getWindow();
        if (EmptyUtils.isEmpty(mWindow)) {
            return;
        }

        // On API 30 and above, orientation is inferred by comparing screen width with height
        // (narrower counts as portrait); older versions read the configuration. Portrait applies
        // the base class parameters directly and skips this class's vertical sizing. Landscape
        // uses the fixed 289 dp centred layout.
        if (selfOrientation) {
            mWindow.setAttributes(super.buildLayoutParams(mWindow.getAttributes()));
        } else {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Zeroing y removes any vertical offset, so CENTER gravity places the window in the
            // middle.
            params.y = 0;
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0.6f;
            mWindow.setAttributes(params);
        }
    }

    public PkGradeTipDialog() {
    }

    /**
     * Hands the builder to the base constructor too, and keeps it here for the fields that only
     * this Builder declares.
     */
    private PkGradeTipDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, PkGradeTipDialog> {

        /**
         * Defaults to true, so left, middle and right clicks close the dialog unless this is
         * turned off.
         */
        private boolean autoDismiss = true;
        private boolean showClose;
        private IOnDialogCloseListener<PkGradeTipDialog> closeListener;
        private IOnDialogLeftButtonListener<PkGradeTipDialog> leftListener;
        private IOnDialogRightButtonListener<PkGradeTipDialog> rightListener;
        private IOnDialogMiddleButtonListener<PkGradeTipDialog> middleListener;

        private String rightText;
        private String middleText;
        private String contentText;
        /**
         * Defaults to true, so buildLayoutParams uses the screen-width sizing unless
         * setVertical(false) is called.
         */
        private boolean vertical = true;//是否竖屏
        private String gradeName;

        public Builder setCloseListener(IOnDialogCloseListener<PkGradeTipDialog> listener) {
            closeListener = listener;
            return this;
        }

        public Builder setGradeName(String gradeName){
            this.gradeName = gradeName;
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

        public Builder setMiddleText(String keepShopText) {
            middleText = keepShopText;
            return this;
        }

        /**
         * Set listener for left button click events.
         */
        public Builder setLeftListener(IOnDialogLeftButtonListener<PkGradeTipDialog> listener) {
            leftListener = listener;
            return this;
        }

        /**
         * Stores the one listener in both fields; this compiles only because the left-right
         * listener type is assignable to both the left and the right listener types.
         */
        public Builder setLeftRightListener(IOnDialogLeftRightButtonListener<PkGradeTipDialog> listener) {
            leftListener = listener;
            rightListener = listener;
            return this;
        }

        public Builder setMiddleListener(IOnDialogMiddleButtonListener<PkGradeTipDialog> listener) {
            middleListener = listener;
            return this;
        }

        /**
         * Set listener for right button click events.
         */
        public Builder setRightListener(IOnDialogRightButtonListener<PkGradeTipDialog> listener) {
            rightListener = listener;
            return this;
        }

        /**
         * Set right button text.
         */
        public Builder setRightText(String positiveText) {
            rightText = positiveText;
            return this;
        }


        @Override
        public PkGradeTipDialog build() {
            // Returns a new dialog that shares this Builder instance, so setter calls made after
            // build still reach that dialog through its fields.
            return new PkGradeTipDialog(this);
        }

        /**
         * Set text to show in dialog.
         *
         * @see #setContentText(String)
         */
        public Builder setContentText(@StringRes int resId) {
            // Resolved once through the application resources when this setter runs, so the stored
            // text does not follow later resource changes.
            contentText = EducationApplication.getInstance().getResources().getString(resId);
            return this;
        }

        /**
         * Set text to show in dialog.
         *
         * @param text Text to show in dialog.
         * @see #setContentText(int)
         */
        public Builder setContentText(String text) {
            contentText = text;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
