/*
 * Shows a tip dialog with a title, optional HTML content, up to two styled buttons and an optional
 * close icon. It can also add a section listing course groups that are still missing from a bundle
 * discount. The Builder carries all settings. initView looks up the views and then calls
 * bindContent, which binds text and buttons and finally the discount section through
 * bindDiscounts. Window sizing depends on the builder's vertical flag: a centered card almost as
 * wide as the screen, or a fixed 289dp width. onConfigurationChanged resizes the open window again
 * when the orientation changes.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PkBuyDiscountAdapter;
import com.alraren.ruizhidian.bean.PKDiscountsGoodsBean;
import com.alraren.ruizhidian.bean.PKDiscountsGoodsGroupBean;
import com.alraren.ruizhidian.bean.PackBuyDiscountsBean;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogCloseListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogLeftRightButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;
import com.alraren.ruizhidian.utils.HomeLauncher;
import com.alraren.ruizhidian.viewModel.AllPurchasePkViewModel;

import java.util.ArrayList;
import java.util.List;

public class PkConditionTipsDialog extends BaseDialogFragment {

    private Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pkcondition_tips;
    }

    /**
     * These view fields are assigned in initView and are null before it runs or when there is no
     * builder.
     */
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private ImageView closeView;
    private RecyclerView courseList;
    private TextView conditionTitleView;
    private LinearLayout discountParent;

    private void setupCloseButton() {
        // The close icon only gets a listener when shown, so it stays inactive while hidden.
        if (builder.showClose) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> onCloseClick(v));
        }
    }

    private void bindDiscounts() {
        PackBuyDiscountsBean discountsBean = builder.discountsBean;
        // The discount section is hidden when there is no bean, or its group list is null or
        // empty.
        if (discountsBean == null || discountsBean.getPkDiscountsGoodsGroupList() == null || discountsBean.getPkDiscountsGoodsGroupList().isEmpty()) {
            discountParent.setVisibility(View.GONE);
            return;
        }
        List<PKDiscountsGoodsGroupBean> courseGroupList = new ArrayList<>();
        for (PKDiscountsGoodsGroupBean groupBean : discountsBean.getPkDiscountsGoodsGroupList()) {
            // Groups whose mustBuy is not 1 pass through unchanged.
            if (groupBean.getMustBuy() != 1) {
                courseGroupList.add(groupBean);
            } else {
                // 必购分组拆成每门课程单独一组
                for (PKDiscountsGoodsBean course : groupBean.getPkDiscountsGoodsList()) {
                    // A mustBuy == 1 group with three courses becomes three groups, each with one
                    // course and the original buyNum and mustBuy, so each required course appears
                    // on its own.
                    List<PKDiscountsGoodsBean> lists = new ArrayList<>();
                    lists.add(course);
                    courseGroupList.add(new PKDiscountsGoodsGroupBean(groupBean.getBuyNum(), groupBean.getMustBuy(), lists));
                }
            }
        }
        discountParent.setVisibility(View.VISIBLE);
        // A non-empty template replaces the built-in sentence. The default is "", so the built-in
        // text is used unless a template is set.
        if (builder.lackNumTemplate != null && !builder.lackNumTemplate.isEmpty()) {
            String tips;
            // Only a template containing "%d" gets lackNum substituted. For example, "差%d门" with
            // lackNum 2 becomes "差2门". A template without it is shown as is.
            if (builder.lackNumTemplate.contains("%d")) {
                tips = String.format(builder.lackNumTemplate, discountsBean.getLackNum());
            } else {
                tips = builder.lackNumTemplate;
            }
            conditionTitleView.setText(tips);
        } else {
            // courseType 20 picks the camp-condition wording and any other value the
            // bundle-discount wording, both showing lackNum.
            if (builder.courseType == 20) {
                conditionTitleView.setText("还差" + discountsBean.getLackNum() + "门即可满足“夏令营参与”条件");
            }else {
                conditionTitleView.setText("还差" + discountsBean.getLackNum() + "门即可满足“齐购学员优惠”条件");
            }
        }
        PkBuyDiscountAdapter adapter = new PkBuyDiscountAdapter(getContext(), courseGroupList);
        adapter.setDataClickListener(new PkBuyDiscountAdapter.OnDataClickListener() {
            @Override
            public void onGoodsClick(@NonNull PKDiscountsGoodsBean goodsBean) {
                // goodsType 1 opens the course detail page, and any other type opens the course
                // package page, both keyed by goodsId.
                if (goodsBean.getGoodsType() == 1) {
                    HomeLauncher.launch(getContext(), "", "", HomeLauncher.courseDetail, "", goodsBean.getGoodsId(), "");
                }else {
                    HomeLauncher.launch(getContext(), "", "", HomeLauncher.coursePackageDetail, "", goodsBean.getGoodsId(), "");
                }
            }
        });
        courseList.setAdapter(adapter);
    }

    private void onCloseClick(View view) {
        // Unlike the buttons, the close icon ignores autoDismiss: the listener runs first and the
        // dialog is always dismissed afterwards.
        if (EmptyUtils.isNotEmpty(builder.closeListener)) {
            builder.closeListener.onDialogClose(view, this);
        }
        dismiss();
    }

    private AllPurchasePkViewModel viewModel;

    private void onRightButtonClick(View view) {
        if (EmptyUtils.isNotEmpty(builder.rightListener)) {
            builder.rightListener.onRightButtonClick(view, this);
        }
        // With autoDismiss off, the listener decides whether to close the dialog through the
        // instance it receives.
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private void onLeftButtonClick(View view) {
        if (EmptyUtils.isNotEmpty(builder.leftListener)) {
            builder.leftListener.onLeftButtonClick(view, this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    /**
     * 绑定数据
     */
    private void bindContent() {
        titleView.setText(builder.titleText);
        // The casts assume the title, content and buttons sit inside a LinearLayout, so gravity
        // here is the layout gravity within that parent.
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.gravity = builder.titleGravity;
        titleView.setLayoutParams(titleLayoutParams);
        // Without content the content view is hidden and the title may wrap to any number of
        // lines.
        if (TextUtils.isEmpty(builder.contentText)) {
            contentView.setVisibility(View.GONE);
            titleView.setMaxLines(Integer.MAX_VALUE);
        } else {
            // Content is rendered as HTML through FontSpanUtil rather than as plain text.
            FontSpanUtil.setHtmlText(getContext(), contentView, builder.contentText);
            LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            contentLayoutParams.gravity = builder.contentGravity;
            contentView.setLayoutParams(contentLayoutParams);
        }
        // With no right text, the left button drops its weight and takes a fixed 140dp width while
        // the right button is hidden. The right text defaults to "确定", so this only happens when
        // it is set empty or null.
        if (EmptyUtils.isEmpty(builder.rightButtonText)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
            layoutParams.width = DeviceUtils.dpToPxRounded(leftButton.getContext(), 140);
            layoutParams.weight = 0;
            leftButton.setLayoutParams(layoutParams);
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setText(builder.rightButtonText);
            rightButton.setTextColor(ContextCompat.getColor(rightButton.getContext(), builder.rightButtonStyle.getTextColorResId()));
            rightButton.setBackground(ContextCompat.getDrawable(rightButton.getContext(), builder.rightButtonStyle.getBgResId()));
            rightButton.setOnClickListener(v -> onRightButtonClick(v));
        }
        // The left text defaults to null, so by default only the right button shows, fixed at
        // 140dp wide. If both texts are empty, both buttons are hidden.
        if (EmptyUtils.isEmpty(builder.leftButtonText)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
            layoutParams.width = DeviceUtils.dpToPxRounded(rightButton.getContext(), 140);
            layoutParams.weight = 0;
            rightButton.setLayoutParams(layoutParams);
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setText(builder.leftButtonText);
            leftButton.setTextColor(ContextCompat.getColor(leftButton.getContext(), builder.leftButtonStyle.getTextColorResId()));
            leftButton.setBackground(ContextCompat.getDrawable(leftButton.getContext(), builder.leftButtonStyle.getBgResId()));
            leftButton.setOnClickListener(v -> onLeftButtonClick(v));
        }
        setupCloseButton();
        bindDiscounts();
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams lp) {
        // Without a builder the base sizing applies.
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(lp);
        } else if (builder.vertical) {
            // Vertical mode, the default, takes the screen width minus 40dp. For example, a
            // 1080px-wide screen at density 3 gives 1080 - 120 = 960px, centered with a 0.6 dim.
            lp.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = .6f;
            return lp;
        } else {
            // Non-vertical mode returns fresh default params for a null input, and otherwise uses
            // a fixed 289dp width.
            if (EmptyUtils.isEmpty(lp)) {
                return new WindowManager.LayoutParams();
            }
            lp.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return lp;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A dialog restored through the no-argument constructor has no builder, so no views are
        // bound.
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        leftButton = view.findViewById(R.id.tv_left);
        rightButton = view.findViewById(R.id.tv_right);
        closeView = view.findViewById(R.id.iv_close);
        discountParent = view.findViewById(R.id.ll_discount_parent);
        courseList = view.findViewById(R.id.rv_course_list);
        conditionTitleView = view.findViewById(R.id.tv_condition_title);
        // Created each time the view is built.
        viewModel = new AllPurchasePkViewModel();
        bindContent();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (EmptyUtils.isEmpty(getContext())) {
            return;
        }
        boolean isPortrait;
        // From API 30 (R), portrait is decided by comparing the current screen width and height.
        // Earlier versions read the resource configuration's orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int width = DeviceUtils.getScreenWidth(getContext());
            int height = DeviceUtils.getScreenHeight(getContext());
            isPortrait = width < height;
        } else {
            isPortrait = getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT;
        }
        if (EmptyUtils.isEmpty(getDialog())) {
            return;
        }
        Window window = getDialog().getWindow();
        if (EmptyUtils.isEmpty(window)) {
            return;
        }
        if (isPortrait) {
            // Portrait calls the base class's buildLayoutParams directly, bypassing this class's
            // override, so the vertical and 289dp branches do not apply here.
            window.setAttributes(super.buildLayoutParams(window.getAttributes()));
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Landscape forces a centered 289dp-wide window with y reset to 0 and a 0.6 dim,
            // whatever the vertical flag says.
            lp.width = DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 289);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.y = 0;
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = .6f;
            window.setAttributes(lp);
        }
    }

    /**
     * Used when no builder is available. Every builder-dependent step then returns early.
     */
    public PkConditionTipsDialog() {
    }

    private PkConditionTipsDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseDialogFragment.BaseBuilder<Builder, PkConditionTipsDialog> {

        private String titleText;
        private String contentText;
        /**
         * Default right button text. Set it empty to hide the right button.
         */
        private String rightButtonText = "确定";
        private String leftButtonText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private IOnDialogLeftButtonListener<PkConditionTipsDialog> leftListener;
        private IOnDialogRightButtonListener<PkConditionTipsDialog> rightListener;
        private IOnDialogCloseListener<PkConditionTipsDialog> closeListener;
        /**
         * By default the left button uses THIRD_STYLE and the right button uses FIRST_STYLE.
         */
        private ButtonTextStyleEnum leftButtonStyle = ButtonTextStyleEnum.THIRD_STYLE;
        private ButtonTextStyleEnum rightButtonStyle = ButtonTextStyleEnum.FIRST_STYLE;
        /**
         * Controls only the left and right buttons, not the close icon.
         */
        private boolean autoDismiss = true;
        private boolean showClose;
        /**
         * Chooses between the centered near-full-width layout (true) and the fixed 289dp layout in
         * buildLayoutParams.
         */
        private boolean vertical = true;
        private PackBuyDiscountsBean discountsBean;
        /**
         * Only the value 20 changes behavior, selecting the camp wording in bindDiscounts.
         */
        private int courseType = 0;
        private String lackNumTemplate = "";

        public Builder() {
        }

        public Builder setLackNumTemplate(String lackNumTemplate) {
            this.lackNumTemplate = lackNumTemplate;
            return this;
        }

        public Builder setContentRes(@StringRes int contentTextId) {
            // Resolved at once through the application instance, so later resource or locale
            // changes do not update it.
            contentText = EducationApplication.getInstance().getResources().getString(contentTextId);
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setCourseType(int courseType) {
            this.courseType = courseType;
            return this;
        }

        public Builder setCloseListener(IOnDialogCloseListener<PkConditionTipsDialog> closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setLeftButtonTextRes(int leftButtonTextId) {
            leftButtonText = EducationApplication.getInstance().getResources().getString(leftButtonTextId);
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonStyle(ButtonTextStyleEnum leftButtonStyle) {
            this.leftButtonStyle = leftButtonStyle;
            return this;
        }

        public Builder setDiscountsBean(PackBuyDiscountsBean discountsBean) {
            this.discountsBean = discountsBean;
            return this;
        }

        public Builder setLeftButtonListener(IOnDialogLeftButtonListener<PkConditionTipsDialog> leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public Builder setLeftRightButtonListener(IOnDialogLeftRightButtonListener<PkConditionTipsDialog> leftRightListener) {
            // One object fills both slots, so a single callback receives taps from both buttons.
            leftListener = leftRightListener;
            rightListener = leftRightListener;
            return this;
        }

        public Builder setRightButtonListener(IOnDialogRightButtonListener<PkConditionTipsDialog> rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public Builder setRightButtonTextRes(Context context, int rightButtonTextId) {
            // Unlike the other resource setters, this one resolves the string through the given
            // context.
            rightButtonText = context.getResources().getString(rightButtonTextId);
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonStyle(ButtonTextStyleEnum rightButtonStyle) {
            this.rightButtonStyle = rightButtonStyle;
            return this;
        }

        public Builder setTitleRes(@StringRes int titleTextId) {
            titleText = EducationApplication.getInstance().getResources().getString(titleTextId);
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public PkConditionTipsDialog build() {
            return new PkConditionTipsDialog(this);
        }

    }

    /**
     * Each style pairs a background drawable with a text color resource. bindContent applies both
     * to a button through ContextCompat.
     */
    public enum ButtonTextStyleEnum {
        /**
         * 不同的按钮样式
         */
        FIRST_STYLE(R.drawable.soff5871ra10, R.color.white),
        SECOND_STYLE(R.drawable.stff5871ra10w1, R.color.rgbff5871),
        THIRD_STYLE(R.drawable.staaaaaara10, R.color.rgb333333);

        private final int bgResId;
        private final int textColorResId;

        ButtonTextStyleEnum(int bgResId, int textColorResId) {
            this.bgResId = bgResId;
            this.textColorResId = textColorResId;
        }

        public int getBgResId() {
            return bgResId;
        }

        public int getTextColorResId() {
            return textColorResId;
        }
    }
}
