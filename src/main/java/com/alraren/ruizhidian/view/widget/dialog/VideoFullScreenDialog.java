/*
 * Shows a share panel docked at the right edge during landscape video, with WeChat, friend, copy
 * and optional poster actions. Builder collects the share listener, the dismiss listener and the
 * poster flag. Its build step applies the dialog style and passes itself to the private
 * constructor, which keeps it as dialogBuilder. initView wires the containers to the click
 * handlers only when that builder exists, and each handler dismisses first and then forwards to
 * the share listener. The window is 298dp wide, full height and undimmed, and the dialog closes
 * itself once the screen turns portrait.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * @desc   : 全屏播放时的分享对话框
 */
public class VideoFullScreenDialog extends BaseDialogFragment {
    /**
     * Only the builder constructor sets this. With the public no-arg constructor it stays null,
     * and initView then returns before wiring any button.
     */
    private Builder dialogBuilder;

    //微信分享点击
    private void onWechatClick(View view) {
        // dialogBuilder needs no null check here, because initView attaches this handler only
        // after confirming the builder exists.
        dismiss();
        // With no share listener set, a tap only closes the panel.
        if (EmptyUtils.isNotEmpty(dialogBuilder.shareIconClickListener)){
            dialogBuilder.shareIconClickListener.onWechatClick();
        }
    }

    //微信好友分享点击
    private void onFriendClick(View view) {
        dismiss();
        if (EmptyUtils.isNotEmpty(dialogBuilder.shareIconClickListener)){
            dialogBuilder.shareIconClickListener.onFriendClick();
        }
    }

    //复制图标点击
    private void onCopyClick(View view) {
        dismiss();
        if (EmptyUtils.isNotEmpty(dialogBuilder.shareIconClickListener)){
            dialogBuilder.shareIconClickListener.onCopyClick();
        }
    }

    //生成海报点击
    private void onPosterClick(View view) {
        dismiss();
        if (EmptyUtils.isNotEmpty(dialogBuilder.shareIconClickListener)){
            dialogBuilder.shareIconClickListener.onPosterClick();
        }
    }

    /**
     * Null params yield a fresh default LayoutParams without the sizing below; otherwise the given
     * object is changed in place and returned.
     */
    @Override public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams params) {
        if (EmptyUtils.isEmpty(params))
            return new WindowManager.LayoutParams();

        // 298 dp is turned into rounded pixels through the application context; at density 3.0
        // that is 894 px.
        params.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 298);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A dim amount of 0 leaves the content behind the panel undarkened.
        params.dimAmount = 0;
        return params;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(dialogBuilder)) return;
        LinearLayout wechat=view.findViewById(R.id.ll_wx_container);
        LinearLayout friend=view.findViewById(R.id.ll_friend_container);
        LinearLayout copy=view.findViewById(R.id.ll_copy_container);
        LinearLayout poster=view.findViewById(R.id.ll_generate_poster);
        wechat.setOnClickListener(v -> onWechatClick(v));
        friend.setOnClickListener(v -> onFriendClick(v));
        copy.setOnClickListener(v -> onCopyClick(v));
        // Only when showPoster is true is the poster container made visible and given a listener;
        // otherwise it keeps the layout's visibility and does nothing on tap.
        if (dialogBuilder.showPoster){
            poster.setVisibility(View.VISIBLE);
            poster.setOnClickListener(v -> onPosterClick(v));
        }
    }

    /**
     * END|BOTTOM gravity with the right-side animation docks the panel at the right edge. The
     * sized params are saved on the builder before the base style step runs, and only when a
     * builder exists.
     */
    @Override protected void applyWindowStyle(Window window) {
        window.setGravity(Gravity.END|Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_Animation_Right);
        //保存对话框布局参数
        if (EmptyUtils.isNotEmpty(dialogBuilder))
            dialogBuilder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without an attached context the screen size cannot be read, so no check is made.
        if (EmptyUtils.isEmpty(getContext()))
            return;
        // From Android R on, orientation comes from comparing screen width with height: 1080x2340
        // counts as portrait, and a square screen does not. Older versions read the
        // configuration's orientation instead.
        boolean portrait = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? DeviceUtils.getScreenWidth(getContext()) < DeviceUtils.getScreenHeight(getContext()) : getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (portrait) {//竖屏时关闭对话框
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismissal runs first; the caller's dismiss listener then receives the same
        // DialogInterface.
        super.onDismiss(dialog);
        // A dialog restored through the no-arg constructor has no builder and no listener.
        if (EmptyUtils.isNotEmpty(dialogBuilder) && EmptyUtils.isNotEmpty(dialogBuilder.dismissListener)){
            dialogBuilder.dismissListener.onDismiss(dialog);
        }
    }

    public VideoFullScreenDialog() {
        super();
    }

    private VideoFullScreenDialog(Builder builder) {
        super(builder);
        dialogBuilder = builder;
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_video_full_screen;
    }

    /**
     * Callbacks for the four share targets; each runs only after dismiss() has been called.
     */
    public interface IOnShareIconClickListener{

        //微信分享点击
        public void onWechatClick();

        //微信朋友分享点击
        public void onFriendClick();

        //复制图标点击
        public void onCopyClick();

        //生成海报点击
        public void onPosterClick();

    }

    /**
     * Every setter returns this for chaining. showPoster defaults to false and both listeners to
     * null, and the dialog treats a null listener as no callback.
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, VideoFullScreenDialog> {

        private DialogInterface.OnDismissListener dismissListener;

        private IOnShareIconClickListener shareIconClickListener;

        private boolean showPoster;

        @Override
        public VideoFullScreenDialog build() {
            // The no-title BottomCheckDialog style is set on the builder just before construction,
            // so every dialog built here gets it.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomCheckDialog);
            return new VideoFullScreenDialog(this);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setShareIconClickListener(IOnShareIconClickListener shareIconClickListener) {
            this.shareIconClickListener = shareIconClickListener;
            return this;
        }

        public Builder setShowPoster(boolean showPoster) {
            this.showPoster = showPoster;
            return this;
        }

        @Override public Builder self() {
            return this;
        }
    }

}
