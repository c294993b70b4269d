/*
 * Shows a protocol notice with a content text and three clickable views that all report to one
 * IProtocolButtonClickListener held by the Builder. initView finds the views in
 * dialog_protocol_tips, and bindContent fills them. Content is hidden when empty, set as plain
 * text by default, or passed to FontSpanUtil.setHtmlText when htmlContent is on. buildLayoutParams
 * makes the window the screen width less 40dp and lets it wrap its height.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.interfaces.IProtocolButtonClickListener;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.FontSpanUtil;

public class ProtocolTipsDialog extends BaseDialogFragment {
    private TextView contentTextView;
    private TextView agreeView;
    private TextView glanceOverView;
    private TextView exitView;

    private Builder builder;

    /**
     * tv_agree is bound to this handler, and it reports onRefuseClick.
     */
    private void onRefuseClick(View v) {
        // No null check is needed: bindContent attaches these three handlers only when
        // builder.listener is non-null.
        builder.listener.onRefuseClick(this);
    }

    /**
     * tv_glance_over is bound to this handler, and it reports onAgreeClick.
     */
    private void onAgreeClick(View v) {
        builder.listener.onAgreeClick(this);
    }

    /**
     * tv_exit is bound to this handler, and it reports onLinkClick.
     */
    private void onLinkClick(View v) {
        builder.listener.onLinkClick(this);
    }

    private void bindContent() {
        if (TextUtils.isEmpty(builder.contentText)) {
            contentTextView.setVisibility(View.GONE);
        } else if (!builder.htmlContent) {
            contentTextView.setText(builder.contentText);
        } else {
            FontSpanUtil.setHtmlText(getContext(), contentTextView, builder.contentText);
        }

        // The exit view shows by default because showExitButton starts as true.
        if (builder.showExitButton) {
            exitView.setVisibility(View.VISIBLE);
        } else {
            exitView.setVisibility(View.GONE);
        }

        // Without a listener, none of the three views gets a click handler, so tapping them does
        // nothing.
        if (builder.listener != null) {
            agreeView.setOnClickListener(this::onRefuseClick);
            glanceOverView.setOnClickListener(this::onAgreeClick);
            exitView.setOnClickListener(this::onLinkClick);
        }
    }

    @Override
    public WindowManager.LayoutParams buildLayoutParams(WindowManager.LayoutParams layoutParams) {
        if (EmptyUtils.isEmpty(builder)) {
            return super.buildLayoutParams(layoutParams);
        }

        if (EmptyUtils.isEmpty(layoutParams)) {
            return new WindowManager.LayoutParams();
        }
        layoutParams.width = DeviceUtils.getScreenWidth(EducationApplication.getInstance()) - DeviceUtils.dpToPxRounded(EducationApplication.getInstance(), 40);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        if (EmptyUtils.isEmpty(builder)) {
            return;
        }
        contentTextView = contentView.findViewById(R.id.tv_content);
        agreeView = contentView.findViewById(R.id.tv_agree);
        glanceOverView = contentView.findViewById(R.id.tv_glance_over);
        exitView = contentView.findViewById(R.id.tv_exit);

        bindContent();
    }

    @Override
    protected void onDialogReady(Dialog dialog) {
        super.onDialogReady(dialog);
    }

    /**
     * The framework re-creates the dialog through this constructor. builder then stays null, so
     * initView returns before any view is looked up.
     */
    public ProtocolTipsDialog() {
    }

    private ProtocolTipsDialog(Builder builder) {
        super(builder);
        this.builder = builder;
    }

    public static class Builder extends BaseBuilder<Builder, ProtocolTipsDialog> {
        private String contentText;

        private boolean showExitButton = true;

        /**
         * False by default, so content is set as plain text unless setHtmlContent(true) was
         * called.
         */
        private boolean htmlContent;

        private IProtocolButtonClickListener<ProtocolTipsDialog> listener;

        public Builder() {

        }
        /**
         * 内容文字(设置文本内容)
         */
        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /**
         * 内容是否为HTML(带链接的协议说明)
         */
        public Builder setHtmlContent(boolean htmlContent) {
            this.htmlContent = htmlContent;
            return this;
        }

        /**
         * 设置是否显示退出按钮
         */
        public Builder setShowExitButton(boolean showCloseButton) {
            this.showExitButton = showCloseButton;
            return this;
        }

        /**
         * 设置点击回调监听
         */
        public Builder setListener(IProtocolButtonClickListener<ProtocolTipsDialog> listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ProtocolTipsDialog build() {
            return new ProtocolTipsDialog(this);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_protocol_tips;
    }
}
