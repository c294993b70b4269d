/*
 * Shows one of two error panels over a page: a network-error panel with a retry area, or a
 * no-content panel with an icon, a label and an optional routed action button. Each panel sits
 * behind a ViewStub from error_layout and is inflated and bound the first time it is shown. After
 * that, show calls only change visibility, so icons, labels, listeners and background colors
 * passed later are not applied. Showing one panel hides the other, and hideAll hides whichever
 * panels have been inflated.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

/**
 * 页面错误布局，包括：网络异常布局，空数据布局。
 */
public class FailView extends FrameLayout {

    private final Context context;
    /**
     * Zero means no background override. It is read only when a panel is first bound, so it has to
     * be set before the first show call.
     */
    private int bgColor;
    /**
     * Null until the network stub is first inflated; a non-null value marks the panel as created
     * and bound.
     */
    private View networkErrorView;
    private ViewStub networkErrorStub;

    /**
     * Same lifecycle as networkErrorView, for the no-content stub.
     */
    private View noContentView;
    private ViewStub noContentStub;


    public FailView(@NonNull Context context) {
        this(context, null);
    }

    public FailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.error_layout, this);
        this.networkErrorStub = findViewById(R.id.network_error);
        this.noContentStub = findViewById(R.id.no_content);
    }

    /**
     * 隐藏全部Error布局
     */
    public void hideAll() {
        if (this.networkErrorView != null) {
            this.networkErrorView.setVisibility(GONE);
        }
        if (this.noContentView != null) {
            this.noContentView.setVisibility(GONE);
        }
    }

    public void showDefaultNoContent() {
        showNoContent(R.mipmap.icon_no_content_default, "暂无内容");
    }

    /**
     * 显示空数据布局
     */
    public void showNoContent(@DrawableRes int iconRes, String label) {
        // Passes empty action and route strings, which bindNoContentView checks with
        // EmptyUtils.isNotEmpty before it reveals the action button.
        showNoContentWithAction(iconRes, label, "", "");
    }

    /**
     * 显示空数据布局
     */
    public void showNoContentWithAction(@DrawableRes int iconRes, String label,
                                        String actionStr, String routerStr) {

        if (this.networkErrorView != null) {
            this.networkErrorView.setVisibility(GONE);
        }

        // ViewStub.inflate replaces the stub in the hierarchy and can't be called a second time,
        // so the panel is inflated and bound once. A later call with other arguments reuses that
        // first binding.
        if (this.noContentView == null) {
            this.noContentView = this.noContentStub.inflate();
            bindNoContentView(this.noContentView, iconRes, label, actionStr, routerStr);
        }
        this.noContentView.setVisibility(VISIBLE);
    }

    /**
     * 显示网络异常布局
     */
    public void showNetworkError(final OnNetErrorClickListener clickListener) {
        if (this.noContentView != null) {
            this.noContentView.setVisibility(GONE);
        }

        // Inflated once, like the no-content panel, so the retry listener from the first call is
        // the one that stays attached.
        if (this.networkErrorView == null) {
            this.networkErrorView = this.networkErrorStub.inflate();
            bindNetworkErrorView(this.networkErrorView, clickListener);
        }
        this.networkErrorView.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The stubs are also found in the constructor, so views created in code can use the
        // show methods.
        this.networkErrorStub = findViewById(R.id.network_error);
        this.noContentStub = findViewById(R.id.no_content);
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(@ColorInt int color) {
        this.bgColor = color;
    }

    private void bindNetworkErrorView(View networkErrorView, final OnNetErrorClickListener listener) {
        MagicLayout errorLayout = networkErrorView.findViewById(R.id.netWorkErrorLayout);
        LinearLayout errorRefreshLayout = networkErrorView.findViewById(R.id.llNetWorkErrorLayout);
        ImageView ivErrorIcon = networkErrorView.findViewById(R.id.ivErrorIcon);
        TextView tvErrorLabel = networkErrorView.findViewById(R.id.tvNetWorkErrorLabel);

        if (this.bgColor != 0) {
            errorLayout.setLayoutBackground(this.bgColor);
        }

        // A null listener is allowed; the retry area then does nothing when clicked.
        errorRefreshLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetry();
            }
        });

        ivErrorIcon.setImageResource(R.mipmap.icon_network_error);

        String errorString = "网络加载异常~\n点击页面刷新";

        SpannableString spanString = new SpannableString(errorString);
        // Indices 12 to 14 cover the last two characters of errorString, counting the newline at
        // index 7, so only those two are tinted #FF5871.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5871")), 12, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvErrorLabel.setText(spanString);
    }

    private void bindNoContentView(View noContentView,
                                   @DrawableRes int iconRes, String label,
                                   final String noContentAction, final String noContentRouter) {
        MagicLayout noContentLayout = noContentView.findViewById(R.id.noContentLayout);
        ImageView ivNoContentIcon = noContentView.findViewById(R.id.ivNoContentIcon);
        TextView tvNoContentLabel = noContentView.findViewById(R.id.tvNoContentLabel);
        MagicLayout noContentAct = noContentView.findViewById(R.id.mlNoContentAction);
        TextView tvNoContentAction = noContentView.findViewById(R.id.tvNoContentAction);

        if (bgColor != 0) {
            noContentLayout.setLayoutBackground(bgColor);
        }

        // A zero icon or an empty label keeps whatever the inflated layout already shows.
        if (iconRes != 0) {
            ivNoContentIcon.setImageResource(iconRes);
        }

        if (!TextUtils.isEmpty(label)) {
            tvNoContentLabel.setText(label);
        }

        // The action button appears only when both its text and the route path are non-empty.
        // Clicking it navigates to that route through ARouter.
        if (EmptyUtils.isNotEmpty(noContentAction) && EmptyUtils.isNotEmpty(noContentRouter)) {
            noContentAct.setVisibility(VISIBLE);
            tvNoContentAction.setText(noContentAction);
            tvNoContentAction.setOnClickListener(view -> openRoute(noContentRouter, view));
        }
    }

    private static void openRoute(String routerStr, View view) {
        ARouter.getInstance().build(routerStr).navigation();
    }


    public interface OnNetErrorClickListener {
        void onRetry();
    }

}
