/*
 * Shows a purchase prompt for a course, filled from a Builder that carries the image, name, price,
 * type and a right-button listener. initView writes those values into the views and wires the
 * cancel and buy texts. Both taps dismiss the dialog, and buy first hands the tapped view and the
 * dialog to the listener. The window is centred at a fixed width with a content-sized height.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.CourseCountImageLayout;

/**
 * 当前脚本描述：
 * 购买课程的提示窗
 */
public class CourseBuyDialog extends BaseDialogFragment {

    /**
     * Null with the no-arg constructor. initView then returns before binding clicks, so
     * onBuyClick only runs with a builder.
     */
    private Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_course_buy;
    }

    /**
     * Cancel only closes the dialog; the listener is never called.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onBuyClick(View view) {
        // The listener runs before dismiss; with none set, buy behaves like cancel.
        if (EmptyUtils.isNotEmpty(builder.listener)) {
            builder.listener.onRightButtonClick(view, this);
        }
        dismiss();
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
        // 310 dp in whole pixels, wider than the 289 dp used by the other dialogs here; the height
        // wraps the content.
        lp.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 310);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        CourseCountImageLayout layout = rootView.findViewById(R.id.image_layout);
        TextView tvName = rootView.findViewById(R.id.tv_goods_name);
        TextView tvPrice = rootView.findViewById(R.id.tv_goods_price);
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        TextView tvBug = rootView.findViewById(R.id.tv_buy);
        TextView tvBuyTips = rootView.findViewById(R.id.tv_buy_tips);
        // Builder values are read only here, when the view is created, so setter calls after that
        // have no visible effect.
        layout.setIvIcon(builder.imageUrl);
        tvName.setText(builder.goodsName);
        // The price string is prefixed with ¥ without any formatting, so a price of 39.9 shows as
        // ¥39.9.
        tvPrice.setText("¥"+builder.goodsPrice);
        // Only goodsType 1 shows the full-content tip. Every other value, including the default 0,
        // says the course is sold only in a bundle.
        if (builder.goodsType == 1) {
            tvBuyTips.setText("学习完整内容");
        } else {
            tvBuyTips.setText("当前课程不单独售卖，请购买打包课");
        }
        tvCancel.setOnClickListener(this::onCancelClick);
        tvBug.setOnClickListener(this::onBuyClick);
    }

    public CourseBuyDialog() {
    }

    /**
     * Only Builder.build calls this, so a dialog with a builder always comes from the fluent
     * chain.
     */
    private CourseBuyDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    /**
     * Fields stay null or 0 until their setters run. build passes this same instance to the
     * dialog, which reads it later in initView.
     */
    public static class Builder extends BaseBuilder<Builder, CourseBuyDialog> {
        private String imageUrl;
        private String goodsName;
        private String goodsPrice;
        private int goodsType;
        private IOnDialogRightButtonListener<CourseBuyDialog> listener;


        public Builder() {
        }

        @Override
        public CourseBuyDialog build() {
            return new CourseBuyDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setGoodsName(String maGoodsName) {
            this.goodsName = maGoodsName;
            return this;
        }

        public Builder setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
            return this;
        }

        public Builder setGoodsType(int goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public Builder setListener(IOnDialogRightButtonListener<CourseBuyDialog> listener) {
            this.listener = listener;
            return this;
        }
    }
}
