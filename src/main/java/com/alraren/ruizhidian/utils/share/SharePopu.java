/*
 * A bottom-sheet popup inflated from popu_share, with WeChat, timeline, save, copy link, poster
 * and cancel rows. Every constructor chains to the four-flag one, which hides or shows the save,
 * copy and poster rows. show slides the panel in, waiting 600 ms once when the activity window is
 * not active, and dismiss slides it out before closing. Taps go to onClick, which forwards them to
 * an IListener and in most cases dismisses. IListener is an abstract class with empty methods, so
 * a caller overrides only the callbacks it needs.
 */
package com.alraren.ruizhidian.utils.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享弹窗：微信，好友，复制链接，保存相册，生成海报
 */
public class SharePopu extends BasePopuWindow implements View.OnClickListener {

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipChangedListener;

    /**
     * May be null; without it the WeChat rows return silently, while save, copy and poster still
     * dismiss.
     */
    private IListener shareListener;

    /* 进入动画布局 */
    private View contentLayout;
    // 微信
    private LinearLayout wxContainer;
    // 微信朋友圈
    private LinearLayout friendContainer;
    // 保存到本地
    private LinearLayout saveLocalContainer;
    // 复制链接
    private LinearLayout copyContainer;
    // 生成海报
    private LinearLayout posterContainer;
    // 取消按钮
    private TextView cancelView;

    /**
     * 显示微信+复制链接+生成海报
     *
     * @param listener
     */
    public SharePopu(Context context, IListener listener) {
        // Same as passing isShowPoster true: save hidden, copy link and poster shown.
        this(context, true, listener);
    }

    /**
     * 显示微信+复制链接，生成海报为false则不显示
     *
     * @param isShowPoster 是否显示生成海报
     * @param listener
     */
    public SharePopu(Context context, boolean isShowPoster, IListener listener) {
        // On this path save is always hidden and copy link always shown.
        this(context, false, true, isShowPoster, listener);
    }

    public SharePopu(Context context, boolean needSave, boolean needCopyLink, boolean isShowPoster, IListener listener) {
        // contentView, used below, is the view BasePopuWindow provides for this layout.
        super(context, R.layout.popu_share);
        shareListener = listener;
        //绑定id
        contentLayout = contentView.findViewById(R.id.layout_content);
        wxContainer = (LinearLayout) contentView.findViewById(R.id.wx_container);
        friendContainer = (LinearLayout) contentView.findViewById(R.id.friend_container);
        saveLocalContainer = (LinearLayout) contentView.findViewById(R.id.save_local);
        copyContainer = (LinearLayout) contentView.findViewById(R.id.copy_container);
        cancelView = (TextView) contentView.findViewById(R.id.cancel_view);
        posterContainer = contentView.findViewById(R.id.ll_generate_poster);

        //点击事件
        contentView.setOnClickListener(this);
        // The panel gets a listener so that taps on it are consumed; its id has no case in
        // onClick, so such taps do nothing.
        contentLayout.setOnClickListener(this);
        wxContainer.setOnClickListener(this);
        friendContainer.setOnClickListener(this);
        saveLocalContainer.setOnClickListener(this);
        copyContainer.setOnClickListener(this);
        posterContainer.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // Only these three rows are toggled; the WeChat, timeline and cancel rows keep their
        // layout visibility.
        saveLocalContainer.setVisibility(needSave ? View.VISIBLE : View.GONE);
        copyContainer.setVisibility(needCopyLink ? View.VISIBLE : View.GONE);
        posterContainer.setVisibility(isShowPoster ? View.VISIBLE : View.GONE);
    }

    public void setShareListener(IListener shareListener) {
        this.shareListener = shareListener;
    }

    public void show() {
        // Reset to visible because dismiss leaves the panel invisible once its exit animation
        // ends.
        contentLayout.setVisibility(View.VISIBLE);
        // Showing needs an active window; otherwise showAnimated tries once more after 600 ms and
        // does nothing if the window is still inactive.
        if (((Activity) context).getWindow().isActive()) {
            this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation translateAnimation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            translateAnimation.setFillEnabled(true);
            // Fill-after keeps the panel at the animation's end position instead of letting it
            // snap back.
            translateAnimation.setFillAfter(true);
            contentLayout.startAnimation(translateAnimation);
        } else {
            // A Handler built without a looper argument posts to the looper of the thread that
            // called show.
            Handler handler = new Handler();
            handler.postDelayed(() -> showAnimated(), 600);
        }
    }

    private void showAnimated() {
        if (((Activity) context).getWindow().isActive()) {
            this.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation translateAnimation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            contentLayout.startAnimation(translateAnimation);
        }
    }

    @Override
    public void dismiss() {
        // Every close through this method, including each onClick path, plays the exit animation
        // first; dismissNow closes without it.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_out);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                // The real dismiss is posted rather than run inside onAnimationEnd, and any
                // exception it throws is ignored.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismissNow();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentLayout.startAnimation(animation);
    }


    /**
     * Closes immediately through the base class and skips the exit animation.
     */
    public void dismissNow() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_container:
                // With no listener the WeChat tap returns without dismissing; when WeChat is
                // missing, a toast shows and the popup stays open.
                if (shareListener == null) return;
                if (ShareWXUtil.getInstance().getWxApi().isWXAppInstalled()) {
                    shareListener.onShareToWeixin(SendMessageToWX.Req.WXSceneSession);
                    dismiss();
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.not_install_wx));
                }
                break;
            case R.id.friend_container:
                if (shareListener == null) return;
                if (ShareWXUtil.getInstance().getWxApi().isWXAppInstalled()) {
                    shareListener.onShareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
                    dismiss();
                } else {
                    ToastUtils.show(context.getResources().getString(R.string.not_install_wx));
                }
                break;
            case R.id.save_local:
                if (shareListener != null) {
                    shareListener.onSaveLocal();
                }
                dismiss();
                break;
            case R.id.copy_container:
                if (shareListener != null) {
                    shareListener.onCopyLink();
                }
                dismiss();
                break;
            case R.id.cancel_view:
            // Cancel and the container id only dismiss; no listener method is called.
            case R.id.container:
                dismiss();
                break;
            case R.id.ll_generate_poster:
                //点击生成海报
                if (EmptyUtils.isNotEmpty(shareListener)) {
                    shareListener.onGeneratePoster();
                }
                dismiss();
                break;
        }
    }

    /**
     * 监听
     */
    public static abstract class IListener {
        /**
         * @param to {@link SendMessageToWX.Req#WXSceneSession},{@link SendMessageToWX.Req#WXSceneTimeline}
         */
        public void onShareToWeixin(int to) {
        }

        /**
         * 保存本地
         */
        public void onSaveLocal() {
        }

        /**
         * 复制链接
         */
        public void onCopyLink() {
        }

        /**
         * 点击生成海报
         */
        public void onGeneratePoster() {

        }
    }
}
