/*
 * Asks the user to choose between teen mode and a parent route, and reports the outcome to the
 * builder's close listener. Each of the three options first checks login. Without a user id, the
 * dialog marks itself selected, toasts a login prompt and closes. Teen mode stores select state 2,
 * posts a YoungModelEvent and closes; the parent and no-tip options open
 * ParentModelVerifyActivity, the no-tip one with its flag true. A YoungModelSelectStateEvent,
 * received while registered, stores state 1 and, when asked, the no-tip flag, then closes.
 * onDismiss unregisters and passes youngModelView to the close listener when selected is true,
 * else null.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.ParentModelVerifyActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.event.YoungModelEvent;
import com.alraren.ruizhidian.bean.event.YoungModelSelectStateEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc   : 青少年模式选择对话框
 */
public class YoungModelSelectDialog extends BaseDialogFragment {
    private Builder dialogBuilder;
    /**
     * Set true by the teen-mode choice and by the not-logged-in path; onDismiss turns it into the
     * close listener's first argument.
     */
    private boolean selected = false;
    private TextView youngModelView;
    private TextView parentModelView;
    private TextView noTipView;
    private TextView limitTimeView;

    private void dismissForLogin() {
        // Marking selected means a not-logged-in dismissal reports youngModelView to the close
        // listener, just as choosing teen mode does.
        selected = true;
        ToastUtils.showToast("请您登录后再尝试");
        dismiss();
    }

    private boolean isLoggedIn() {
        // Login is judged only by a non-empty user id from UserInformation.
        return !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId());
    }

    private void onParentModelClick(View view) {
        if (!isLoggedIn()) {
            dismissForLogin();
            return;
        }
        // The dialog stays open during verification; if a YoungModelSelectStateEvent arrives, the
        // handler below closes it.
        startActivity(ParentModelVerifyActivity.createIntent(getContext(), UserInformation.getInstance().getPhoneNum(), false));
    }

    private void onYoungModelClick(View view) {
        if (!isLoggedIn()) {
            dismissForLogin();
            return;
        }
        ToastUtils.showToast(getResources().getString(R.string.text_young_model_has_use));
        // selected is set before dismiss so onDismiss reports the choice; state 2 is both stored
        // and posted in a YoungModelEvent.
        selected = true;
        SharedPreferenceUtil.putInt("current_young_model_select", 2);
        EventBus.getDefault().post(new YoungModelEvent(2));
        dismiss();
    }

    private void onNoTipClick(View view) {
        if (!isLoggedIn()) {
            dismissForLogin();
            return;
        }
        // Same verification screen as the parent option, with its boolean true instead of false.
        startActivity(ParentModelVerifyActivity.createIntent(getContext(), UserInformation.getInstance().getPhoneNum(), true));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        // Registration follows the builder check, so a re-created dialog never registers.
        EventBus.getDefault().register(this);
        youngModelView = view.findViewById(R.id.tvYoungModel);
        parentModelView = view.findViewById(R.id.tvParentModel);
        noTipView = view.findViewById(R.id.tvNoTip);
        limitTimeView = view.findViewById(R.id.tvYoungLimitTime);
        String youngTime = UserInformation.getInstance().getUnderageUseTime();
        if (!EmptyUtils.isEmpty(youngTime) && youngTime.contains("-")) {
            // "08:00-20:00" splits into start "08:00" and end "20:00" for the two placeholders; a
            // null string or one without "-" hides the time line instead.
            String start = youngTime.split("-")[0];
            String end = youngTime.split("-")[1];
            limitTimeView.setText(String.format(getResources().getString(R.string.text_young_model_time_tip), start, end));
        } else {
            limitTimeView.setVisibility(View.GONE);
        }
        parentModelView.setOnClickListener(this::onParentModelClick);
        youngModelView.setOnClickListener(this::onYoungModelClick);
        noTipView.setOnClickListener(this::onNoTipClick);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first and unregistering follows even without a builder; only the
        // listener call needs one.
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        if (dialogBuilder.closeListener != null) {
            dialogBuilder.closeListener.onDialogClose(selected ? youngModelView : null, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYoungModelVerify(YoungModelSelectStateEvent event) {
        // The no-tip flag is saved only when the event carries it, and state 1 is stored either
        // way. selected is left unchanged, so after this path alone the close listener gets null.
        if (event.isNoTip()) {
            SharedPreferenceUtil.putBoolean("no_tip_young_model_select_again", Boolean.TRUE);
        }
        SharedPreferenceUtil.putInt("current_young_model_select", 1);
        dismiss();
    }

    /**
     * The framework re-creates the dialog through this. dialogBuilder then stays null, so
     * initView and onDismiss return early.
     */
    public YoungModelSelectDialog() {
    }

    /**
     * Used by Builder.build().
     */
    private YoungModelSelectDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_young_mode_select;
    }

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, YoungModelSelectDialog> {

        private IOnDialogLeftButtonListener<YoungModelSelectDialog> leftButtonListener;
        private IOnDialogRightButtonListener<YoungModelSelectDialog> rightButtonListener;
        private IOnDialogCloseListener<YoungModelSelectDialog> closeListener;

        @Override
        public YoungModelSelectDialog build() {
            return new YoungModelSelectDialog(this);
        }

        public Builder setOnCloseListener(IOnDialogCloseListener<YoungModelSelectDialog> closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setOnLeftButtonListener(IOnDialogLeftButtonListener<YoungModelSelectDialog> leftButtonListener) {
            this.leftButtonListener = leftButtonListener;
            return this;
        }

        public Builder setOnRightButtonListener(IOnDialogRightButtonListener<YoungModelSelectDialog> rightButtonListener) {
            this.rightButtonListener = rightButtonListener;
            return this;
        }

        @Override public Builder self() {
            return this;
        }
    }
}
