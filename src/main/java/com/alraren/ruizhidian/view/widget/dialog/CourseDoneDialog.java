/*
 * Shows an end-of-course prompt with a study-again action, centred at a fixed width. Its Builder
 * chooses the close-icon layout and supplies a right-button listener and a dismiss listener.
 * initView shows either the top close icon with its close area or a tinted bottom close icon,
 * depending on the vertical flag, and binds every tap to dismiss. The dialog reports that back-key
 * cancel is not allowed and outside-tap cancel is. onDismiss forwards each dismissal to the
 * builder's dismiss listener when one is set.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * 课程走完后弹窗
 */
public class CourseDoneDialog extends BaseDialogFragment {

    /**
     * Null with the no-arg constructor. initView and applyWindowStyle then return early, and no
     * click handler is bound.
     */
    private Builder builder;

    /**
     * 竖屏时关闭按钮点击处理
     */
    private void onTopCloseClick(View view) {
        // Bound only when vertical is true.
        dismiss();
    }

    /**
     * 非竖屏时关闭按钮点击处理
     */
    private void onBottomCloseClick(View view) {
        // Bound only when vertical is false.
        dismiss();
    }

    /**
     * 再学一次点击
     */
    private void onStudyAgainClick(View view) {
        // The listener runs before dismiss, so it receives the still-showing dialog.
        if (EmptyUtils.isNotEmpty(builder.rightButtonListener)) {
            builder.rightButtonListener.onRightButtonClick(view, this);
        }
        dismiss();
    }

    /**
     * Bound to the close area in both modes, though that area is hidden when vertical is false.
     */
    private void onCloseAreaClick(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_course_done;
    }

    @Override
    protected void applyWindowStyle(Window window) {
        // Without a builder the window keeps its default gravity and size, and the base styling is
        // skipped.
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        builder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams lp) {
        if (EmptyUtils.isEmpty(lp)) {
            return new WindowManager.LayoutParams();
        }
        // 289 dp wide in whole pixels; the height follows the content.
        lp.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        TextView tvStudyAgain = rootView.findViewById(R.id.tv_study_again);
        FrameLayout closeContent = rootView.findViewById(R.id.fl_close_content);
        ImageView imageView = rootView.findViewById(R.id.iv_close);
        ImageView bottomCloseView = rootView.findViewById(R.id.iv_close1);
        // vertical defaults to true in the Builder, so the top icon and its close area show unless
        // setVertical(false) was called.
        if (builder.vertical) {
            closeContent.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            bottomCloseView.setVisibility(View.GONE);
            imageView.setOnClickListener(this::onTopCloseClick);
        } else {
            closeContent.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            // In non-vertical mode the bottom icon is tinted white with alpha 0x99, which is 153
            // of 255, about 60 percent opaque.
            bottomCloseView.setColorFilter(Color.parseColor("#99ffffff"));
            bottomCloseView.setVisibility(View.VISIBLE);
            bottomCloseView.setOnClickListener(this::onBottomCloseClick);
        }

        tvStudyAgain.setOnClickListener(this::onStudyAgainClick);
        // Set after the branch so it applies in both modes.
        closeContent.setOnClickListener(this::onCloseAreaClick);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base handling. The builder check covers the no-arg constructor, where
        // builder is null.
        if (EmptyUtils.isNotEmpty(builder) && EmptyUtils.isNotEmpty(builder.dismissListener)) {
            builder.dismissListener.onDismiss(dialog);
        }
    }


    public CourseDoneDialog() {
    }

    private CourseDoneDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    /**
     * Returns false, so this dialog reports that the back key may not cancel it.
     */
    @Override
    protected boolean allowBackCancel() {
        return false;
    }

    /**
     * Returns true, so a tap outside the window is reported as allowed to cancel it.
     */
    @Override
    protected boolean allowOutsideCancel() {
        return true;
    }

    public static class Builder extends BaseBuilder<Builder, CourseDoneDialog> {
        /**
         * Defaults to true, so the top-close layout is used unless the caller opts out.
         */
        private boolean vertical = true;
        private IOnDialogRightButtonListener<CourseDoneDialog> rightButtonListener;
        /**
         * Called from onDismiss with the dialog interface, after the base class has handled the
         * dismissal.
         */
        private DialogInterface.OnDismissListener dismissListener;

        public Builder() {
        }

        @Override
        public CourseDoneDialog build() {
            return new CourseDoneDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setRightButtonListener(IOnDialogRightButtonListener<CourseDoneDialog> listener) {
            this.rightButtonListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

    }
}
