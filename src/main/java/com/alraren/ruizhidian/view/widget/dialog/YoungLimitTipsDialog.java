/*
 * Shows the teen-mode usage-limit alert with two ways out. The right button opens parent
 * verification for a logged-in user, and the left one dismisses the dialog and exits the app.
 * initView finds the views, registers the fragment on the default EventBus and fills the message;
 * onDismiss unregisters it. An offline-close event dismisses the dialog, and a young-mode
 * verification event stores select state 1 before dismissing. Window size follows the builder's
 * vertical flag at creation and the screen orientation on each configuration change: base params
 * in portrait, and a centered 289dp wrap-content box in landscape.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.ParentModelVerifyActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.OfflineCloseDialogEvent;
import com.alraren.ruizhidian.bean.event.YoungModelSelectStateEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.AppManager;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.AutoWrapTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoungLimitTipsDialog extends BaseDialogFragment {

    private AutoWrapTextView contentView; //内容
    private TextView leftButton;  //左按钮
    private TextView rightButton; //右按钮
    private Builder dialogBuilder;

    //点击家长处切换
    private void onParentVerifyClick(View view) {
        // A non-empty user id counts as logged in. A logged-in user goes to verification while
        // this dialog stays open; anyone else gets a login toast and the dialog closes.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            startActivity(ParentModelVerifyActivity.createIntent(getContext(), UserInformation.getInstance().getPhoneNum(), false));
        } else {
            ToastUtils.showToast("请您登录后再尝试");
            dismiss();
        }
    }

    //点击关闭
    private void onCloseClick(View view) {
        // Closing does more than dismiss: AppManager then exits the app.
        dismiss();
        AppManager.getInstance().exitApp();
    }

    //初始化数据
    private void initContent() {
        String youngTime = UserInformation.getInstance().getUnderageUseTime();
        //青少年模式限制提示
        if (!EmptyUtils.isEmpty(youngTime) && youngTime.contains("-")) {
            contentView.setText(String.format(getResources().getString(R.string.text_young_model_limit_alert), youngTime));
        } else {
            contentView.setText(String.format(getResources().getString(R.string.text_young_model_limit_alert), ""));
        }
        //点击监听
        rightButton.setOnClickListener(this::onParentVerifyClick);
        leftButton.setOnClickListener(this::onCloseClick);
    }

    @Override public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams params) {
        // A re-created dialog has no builder and falls back to the base params.
        if (EmptyUtils.isEmpty(dialogBuilder))
            return super.buildLayoutParams(params);

        // Vertical mode, the default, also keeps the base params.
        if (dialogBuilder.vertical)
            return super.buildLayoutParams(params);

        if (EmptyUtils.isEmpty(params))
            return new WindowManager.LayoutParams();

        // Landscape size is 289dp wide with content height; unlike the rotation path below, no
        // gravity or dim is set here.
        params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        contentView = view.findViewById(R.id.tv_content);
        leftButton = view.findViewById(R.id.tv_left);
        rightButton = view.findViewById(R.id.tv_right);
        // Registration happens only past the builder check, so a builder-less dialog never
        // receives the events handled below.
        EventBus.getDefault().register(this);
        initContent();
    }

    @Override protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext()))
            return;
        // Orientation is judged as in the video dialogs, but here it resizes the open window
        // instead of closing it.
        boolean portrait = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext()) : getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // With no dialog or window yet, there is nothing to resize.
        if (EmptyUtils.isEmpty(getDialog())) return;
        Window window = getDialog().getWindow();
        if (EmptyUtils.isEmpty(window)) return;
        if (portrait) {//竖屏
            // Portrait calls the base builder directly and skips this class's override, so the
            // vertical flag plays no part here.
            window.setAttributes(super.buildLayoutParams(window.getAttributes()));
        } else {
            {//横屏
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // y is reset and gravity centered so the box sits mid-screen, with a 0.6 dim
                // behind it.
                params.y = 0;
                params.gravity = Gravity.CENTER;
                params.dimAmount = 0.6f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Unregistering before the base dismissal stops further events from reaching the closing
        // dialog.
        EventBus.getDefault().unregister(this);
        super.onDismiss(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineCloseEvent(OfflineCloseDialogEvent event) {
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYoungModelVerify(YoungModelSelectStateEvent event) {
        // Stores select state 1 under current_young_model_select, then closes without exiting the
        // app.
        SharedPreferenceUtil.putInt("current_young_model_select", 1);
        dismiss();
    }

    public YoungLimitTipsDialog() {
        super();
    }

    private YoungLimitTipsDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_young_limit_tips;
    }

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, YoungLimitTipsDialog> {

        /**
         * vertical defaults to true, so buildLayoutParams keeps the base params unless
         * setVertical(false) is called.
         */
        private boolean vertical = true;

        @Override
        public YoungLimitTipsDialog build() {
            return new YoungLimitTipsDialog(this);
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
