/*
 * A pull-to-refresh header for SmartRefreshLayout, built from layout_refresh_header with an arrow
 * icon, a progress bar and a title. onStateChanged turns the arrow toward the release position and
 * back, and swaps the arrow for the spinner while refreshing. onFinish hides the spinner and shows
 * the result text, which the layout keeps on screen for the returned delay. The other
 * RefreshHeader callbacks do nothing.
 */
package com.alraren.ruizhidian.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alraren.ruizhidian.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class HeaderView extends LinearLayout implements RefreshHeader {

    private ImageView arrowIcon;
    private ProgressBar progressBar;
    private TextView titleText;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated into this view. An id missing from the layout leaves its field null.
        View view = View.inflate(context, R.layout.layout_refresh_header, this);
        arrowIcon = view.findViewById(R.id.ivRefreshIcon);
        progressBar = view.findViewById(R.id.refreshProgress);
        titleText = view.findViewById(R.id.tvRefreshTitle);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The arrow stays hidden here. It becomes visible again when the state returns to None or
        // PullDownToRefresh.
        progressBar.setVisibility(GONE);
        if (success) {
            titleText.setText("刷新完成");
        } else {
            titleText.setText("刷新失败");
        }
        // The layout waits 500 ms before closing the header, so the result text stays visible.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh share one reset: the arrow is shown and animated back to
            // 0 degrees, and the spinner is hidden.
            case None:
            case PullDownToRefresh:
                titleText.setText("下拉刷新");
                arrowIcon.setVisibility(VISIBLE);
                // rotation animates to an absolute angle, so repeated pulls switch between 0 and
                // 180 degrees instead of adding turns.
                arrowIcon.animate().rotation(0);
                progressBar.setVisibility(GONE);
                break;
            case Refreshing:
                titleText.setText("正在刷新数据中");
                progressBar.setVisibility(VISIBLE);
                arrowIcon.setVisibility(GONE);
                break;
            // Only the text and the arrow angle change. Visibility is left as the pull-down state
            // set it.
            case ReleaseToRefresh:
                titleText.setText("松开刷新数据");
                arrowIcon.animate().rotation(180);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header stays fixed behind the content while the content is pulled down.
        return SpinnerStyle.FixedBehind;
    }
}
