/*
 * A centered dialog fragment that shows a promotional image configured through its Builder.
 * applyWindowStyle centers the window and sets it to 289dp wide with wrap-content height before
 * the base styling runs. initView turns the builder's show content into an ActivityInfoBean. It
 * gives the content frame a 10:9 placeholder and loads the picture with Glide, then resizes the
 * frame and its scroll container to the image's proportions. Tapping the image opens either a web
 * popup or a HomeLauncher destination. The close button calls an optional listener and then
 * dismisses. A DialogDismissEvent on EventBus also dismisses the dialog, and the registration made
 * in initView is removed again in onDismiss.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.WebPopupActivity;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.bean.event.DialogDismissEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.JsonUtils;
import com.alraren.ruizhidian.web.WebViewLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动提示弹窗
 * ActivityTipsDialog
 */
public class ActivityTipsDialog extends BaseDialogFragment {

    /**
     * Stays null when the public no-argument constructor is used. initView and applyWindowStyle
     * then return early.
     */
    private Builder builder;

    public ActivityTipsDialog() {
    }

    /**
     * Only Builder.build uses this constructor. super(builder) passes the common settings to
     * BaseDialogFragment, and the builder is kept by reference, so its fields are read later in
     * initView and onCloseClick.
     */
    private ActivityTipsDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    /**
     * 重新布局参数
     *
     * @param attrs 布局参数
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams attrs) {
        if (EmptyUtils.isEmpty(attrs)) {
            // With empty attrs, a new default LayoutParams is returned without the 289dp width.
            return new WindowManager.LayoutParams();
        }
        // 289dp rounded to pixels, for example 867px at density 3. The same width is used for the
        // image sizing in initView.
        attrs.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return attrs;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_activity_tips;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(this.builder)) {
            return;
        }
        ImageView ivClose = view.findViewById(R.id.iv_close);
        final FrameLayout contentLayout = view.findViewById(R.id.fl_content);
        final ScrollView contentScroll = view.findViewById(R.id.sv_content);
        if (EmptyUtils.isNotEmpty(this.builder.windowInfo)) {
            // The show content is converted to ActivityInfoBean by a JSON round trip. If that
            // gives nothing, this wires the close button, registers with EventBus and returns
            // without loading content.
            final WindowTypeInfoBean.ActivityInfoBean activityInfoBean =
                JsonUtils.fromJson(JsonUtils.toJson(this.builder.windowInfo.getShowContent()), WindowTypeInfoBean.ActivityInfoBean.class);
            if (EmptyUtils.isEmpty(activityInfoBean)) {
                ivClose.setOnClickListener(v -> onCloseClick(v));
                EventBus.getDefault().register(this);
                return;
            }
            contentLayout.setBackgroundResource(R.mipmap.default_10_9);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            // Integer division keeps the 10:9 placeholder ratio: 867 / 10 = 86, then 86 * 9 =
            // 774px.
            layoutParams.height = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289) / 10 * 9;
            contentLayout.setLayoutParams(layoutParams);
            // The placeholder and error image are the same 10:9 picture, so if the load fails the
            // frame keeps its 774px-style height.
            Glide.with(this).load(GlideUtil.toGlideUrl(activityInfoBean.getWindowShowPic())).error(R.mipmap.default_10_9).placeholder(R.mipmap.default_10_9).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Every loaded drawable becomes the background, but the frame is only resized
                    // for BitmapDrawable results.
                    contentLayout.setBackground(resource);
                    if (resource instanceof BitmapDrawable) {
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // imageHeight is the height at full 289dp width. A 1000x1200 image gives
                        // aspectRatio ≈ 0.833, so 867px / 0.833 ≈ 1040px.
                        float aspectRatio = resource.getIntrinsicWidth() / (float) intrinsicHeight;
                        int imageHeight = (int) (DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289) / aspectRatio);
                        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) contentScroll.getLayoutParams();
                        // The frame takes the full image height, while the scroll view is capped
                        // at 420dp, so tall images scroll. For example, a 1000x2000 image at
                        // density 3 gives 867 / 0.5 = 1734px for the frame, and the scroll view is
                        // capped at 1260px.
                        fl.height = Math.min(imageHeight, DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 420));
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                        layoutParams.height = imageHeight;
                        contentLayout.setLayoutParams(layoutParams);
                        contentScroll.setLayoutParams(fl);
                    }
                }
            });
            // The tap handler is attached only when the activity info was parsed.
            contentLayout.setOnClickListener(v -> onActivityClick(activityInfoBean, v));
        }
        ivClose.setOnClickListener(v -> onCloseClick(v));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void applyWindowStyle(Window window) {
        if (EmptyUtils.isEmpty(this.builder)) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // buildLayoutParams changes the window's current attributes in place, and the result is
        // stored on the builder before super.applyWindowStyle runs.
        builder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    private void onActivityClick(final WindowTypeInfoBean.ActivityInfoBean activityInfoBean, View view) {
        // With neither a URL nor a booth there is nothing to open, so the tap does nothing and the
        // dialog stays open.
        if (EmptyUtils.isEmpty(activityInfoBean.getShowPlaceUrl()) && EmptyUtils.isEmpty(activityInfoBean.getShowPlaceBooth())) {
            return;
        }
        // The dialog closes unless the booth is packBuy and the user id is empty. In that one case
        // it stays visible while HomeLauncher handles the tap.
        if (!TextUtils.equals(activityInfoBean.getShowPlaceBooth(), HomeLauncher.packBuy) || !TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {
            dismiss();
        }
        // The webViewH5 booth opens the URL in WebPopupActivity, titled with the window name. Any
        // other booth goes to HomeLauncher, which receives the booth id as a string in two places.
        if (TextUtils.equals(activityInfoBean.getShowPlaceBooth(), HomeLauncher.webViewH5)) {
            WebViewLauncher.create(getContext()).setUrl(activityInfoBean.getShowPlaceUrl()).setTitle(activityInfoBean.getWindowShowName())
                .setActivityClass(WebPopupActivity.class).start();
            return;
        }
        HomeLauncher.launch(view.getContext(), "", String.valueOf(activityInfoBean.getBoothId()), activityInfoBean.getShowPlaceBooth(),
            activityInfoBean.getShowPlaceUrl(), String.valueOf(activityInfoBean.getBoothId()), activityInfoBean.getWindowShowName());
    }

    private void onCloseClick(View v) {
        // The listener is optional and runs before dismiss, so it sees the dialog still showing.
        if (EmptyUtils.isNotEmpty(this.builder.closeListener)) {
            this.builder.closeListener.onDialogClose(v, this);
        }
        dismiss();
    }

    /**
     * 关闭当前页面
     *
     * @param borderEvent 关闭页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogDismissEvent(DialogDismissEvent borderEvent) {
        // Any posted DialogDismissEvent closes this dialog, and the handler runs on the main
        // thread.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Balances the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ActivityTipsDialog
     */
    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, ActivityTipsDialog> {

        /**
         * If left null, initView skips all content loading and only sets up the close button and
         * the EventBus registration.
         */
        private WindowTypeInfoBean windowInfo;
        private IOnDialogCloseListener<ActivityTipsDialog> closeListener;

        @Override
        public ActivityTipsDialog build() {
            // The new dialog keeps this builder, so later calls to the setters still change what
            // that dialog uses.
            return new ActivityTipsDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder setCloseListener(IOnDialogCloseListener<ActivityTipsDialog> closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setWindowInfo(WindowTypeInfoBean windowTypeInfoBean) {
            this.windowInfo = windowTypeInfoBean;
            return this;
        }
    }
}
