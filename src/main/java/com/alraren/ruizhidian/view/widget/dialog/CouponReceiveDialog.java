/*
 * Shows a coupon-claim dialog built through its nested Builder, which carries a close listener and
 * the window info whose show content becomes a CouponBean. initView parses that content and fills
 * the price, rule, name and start-time views. It then binds the three click handlers and registers
 * with EventBus, and onDismiss unregisters it. Each click path dismisses the dialog. The coupon
 * link routes to the coupon page, the close icon notifies the listener first, and the use-now
 * button either switches MainActivity to its first tab or launches the coupon's landing target. A
 * DialogDismissEvent posted on the bus also closes it.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.MainActivity;
import com.alraren.ruizhidian.bean.CouponBean;
import com.alraren.ruizhidian.bean.WindowTypeInfoBean;
import com.alraren.ruizhidian.bean.event.DialogDismissEvent;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 当前脚本描述：领取优惠券的弹窗
 */
public class CouponReceiveDialog extends BaseDialogFragment {

    /**
     * Set only by the private constructor. The public no-arg one leaves it null, and
     * applyWindowStyle and initView then return early without touching any view, binding clicks or
     * registering with EventBus.
     */
    private Builder builder;
    private TextView seeCouponView;
    private Button useNowButton;
    private ImageView closeImage;
    /**
     * Null until initView parses it. It stays null if the builder has no window info or the JSON
     * conversion yields nothing.
     */
    private CouponBean coupon;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_receive;
    }

    /**
     * 查看我的优惠券
     * @param view view
     */
    private void openCouponCenter(View view) {
        // Routes to the coupon page through ARouter by path, then closes this dialog.
        ARouter.getInstance().build("/dkzs/coupon").navigation();
        dismiss();
    }

    /**
     * 关闭按钮点击
     * @param view view
     */
    private void onCloseClick(View view) {
        // The listener is called before dismiss, so it still receives the showing dialog and the
        // tapped view; with no listener the icon only closes the dialog.
        if (EmptyUtils.isNotEmpty(builder.closeListener)) {
            builder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    /**
     * 立即使用优惠券
     * @param view view
     */
    private void onUseNowClick(View view) {
        // Dismisses first, so the dialog closes even when there is no coupon to act on.
        dismiss();
        if (EmptyUtils.isEmpty(builder) || EmptyUtils.isEmpty(coupon)) {
            return;
        }
        Activity activity = EducationApplication.getInstance().getCurrentActivity();
        // A landing code equal to HomeLauncher.home while the current activity is MainActivity
        // switches that activity to tab 0 instead of starting a new screen. Any other code, or
        // home while another activity is in front, goes through HomeLauncher.launch with the
        // landing code and the content id turned into a string.
        if (TextUtils.equals(HomeLauncher.home, coupon.getLandingCode()) && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.selectTab(0);
        } else {
            //普通跳转逻辑
            HomeLauncher.launch(getContext(), "", "", coupon.getLandingCode(), "", String.valueOf(coupon.getContentId()), "");
        }
    }

    @Override
    protected void applyWindowStyle(Window window) {
        // Without a builder no gravity, size or base styling is applied.
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // The computed params are stored on the builder before the base class styling runs.
        builder.setLayoutParams(buildLayoutParams(window.getAttributes()));
        super.applyWindowStyle(window);
    }

    /**
     * 设置当前窗口的位置和宽高
     * @param lp lp
     * @return WindowManager.LayoutParams
     */
    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams lp) {
        // A null input yields fresh default params rather than the sized ones.
        if (EmptyUtils.isEmpty(lp)) {
            return new WindowManager.LayoutParams();
        }
        // Fixed width of 289 dp converted to whole pixels; the height follows the content.
        lp.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        TextView tvIntegerPrice = rootView.findViewById(R.id.tv_integer_price);
        TextView tvDecimalPrice = rootView.findViewById(R.id.tv_decimal_price);
        TextView couponRule = rootView.findViewById(R.id.tv_coupon_rule);
        TextView couponContent = rootView.findViewById(R.id.tv_coupon_content);
        useNowButton =  rootView.findViewById(R.id.btn_use_now);
        seeCouponView = rootView.findViewById(R.id.tv_see_coupon);
        closeImage = rootView.findViewById(R.id.iv_close);
        TextView couponTime = rootView.findViewById(R.id.tv_time);
        if (EmptyUtils.isNotEmpty(builder.windowTypeInfo)) {
            // The show content is serialized to JSON and read back as a CouponBean, so only fields
            // whose JSON names match that bean are carried over; without window info the views
            // keep their layout defaults.
            coupon = JsonUtils.fromJson(JsonUtils.toJson(builder.windowTypeInfo.getShowContent()), CouponBean.class);
            if (EmptyUtils.isNotEmpty(coupon)) {
                // A threshold of zero or less shows the no-limit text. Otherwise, for a threshold
                // string of 100, the rule reads 满¥100可用.
                if (coupon.getThresholdAmount() <= 0) {
                    couponRule.setText(EducationApplication.getInstance().getResources().getString(R.string.coupon_no_limit));
                } else {
                    couponRule.setText("满¥"+coupon.getThresholdAmountStr()+"可用");
                }
                couponContent.setText(coupon.getCouponName());
                // Only a hasStart of exactly 1 counts as started, showing the use-now button and
                // hiding the time. Any other value hides the button and shows the receive time.
                if (coupon.getHasStart() == 1) {
                    couponTime.setVisibility(View.GONE);
                    useNowButton.setVisibility(View.VISIBLE);
                } else {
                    couponTime.setVisibility(View.VISIBLE);
                    useNowButton.setVisibility(View.GONE);
                    couponTime.setText("生效时间："+coupon.getReceiveTime());
                }
                //设置优惠价格
                String price = coupon.getCouponAmountStr();
                if (EmptyUtils.isNotEmpty(price)) {
                    // Splits on a literal dot. For example, 12.50 gives 12 and .50 in the two
                    // views, while 20 or 12. gives one part (trailing empty parts are dropped), so
                    // the decimal view is hidden.
                    String[] split = price.split("\\.");
                    int length = split.length;
                    tvIntegerPrice.setText(split[0]);
                    if (length < 2) {
                        tvDecimalPrice.setVisibility(View.GONE);
                    } else {
                        tvDecimalPrice.setText("." + split[1]);
                    }
                }
            }
        }
        bindClickListeners();
        // Registered here so onDialogDismissEvent receives bus events while the dialog is showing.
        EventBus.getDefault().register(this);
    }

    //设置点击监听
    private void bindClickListeners() {
        // Method references keep each handler private while still serving as the click listener.
        seeCouponView.setOnClickListener(this::openCouponCenter);
        closeImage.setOnClickListener(this::onCloseClick);
        useNowButton.setOnClickListener(this::onUseNowClick);
    }

    //收到关闭事件时关闭当前弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogDismissEvent(DialogDismissEvent dismissEvent) {
        // Delivered on the main thread, so dismiss runs there whatever thread posted the event.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters after the base dismissal handling so no further bus events reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public no-arg constructor for system recreation; it leaves builder null.
     */
    public CouponReceiveDialog() {
    }

    /**
     * Used only by Builder.build; keeps the builder for the later lifecycle callbacks.
     */
    private CouponReceiveDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, CouponReceiveDialog> {
        private IOnDialogCloseListener<CouponReceiveDialog> closeListener;
        private WindowTypeInfoBean windowTypeInfo;

        public Builder() {
        }

        @Override
        public CouponReceiveDialog build() {
            return new CouponReceiveDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Optional; with none set, the close icon only dismisses.
         */
        public Builder setCloseListener(IOnDialogCloseListener<CouponReceiveDialog> listener) {
            this.closeListener = listener;
            return this;
        }

        /**
         * Supplies the show content parsed in initView. Without it the use-now button still
         * dismisses but does nothing else, because coupon stays null.
         */
        public Builder setWindowTypeInfo(WindowTypeInfoBean typeInfo) {
            this.windowTypeInfo = typeInfo;
            return this;
        }

    }
}
